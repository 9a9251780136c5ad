/*
 * Shows a mutable list of Buckets as filter rows labelled with each bucket's key and doc_count, in
 * either a multi-select or a single-select mode. In multi-select mode a radio button toggles each
 * bucket's isSelected flag in place and nothing is reported back. In single-select mode, tapping a
 * row selects only the tapped bucket, redraws every row and hands the same list to the dismiss
 * listener.
 */
package com.zallalio.wcea.presentation.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets
import com.zallalio.wcea.utils.click

class AdvancedFilterItemAdapter(
    private val items: MutableList<Buckets>,
    private var isMultiple: Boolean,
    private var onDismiss: ItemBottomSheetDialogFragment.OnDialogDismissListener
) :
    RecyclerView.Adapter<AdvancedFilterItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.new_course_filter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Both views get the same label, so a bucket with key "Nursing" and doc_count 12 reads
        // "Nursing (12)".
        holder.checkbox.text = "${item.key} (${item.doc_count})"
        holder.titleView.text = "${item.key} (${item.doc_count})"
        holder.checkbox.isChecked = item.isSelected
        // Rows are recycled, so both branches set the check mark's visibility; otherwise a reused
        // row could keep the previous bucket's mark.
        if (!isMultiple) {
            holder.checkbox.visibility = View.GONE
            holder.singleSelectionView.visibility = View.VISIBLE
            if(item.isSelected){
                holder.checked.visibility= View.VISIBLE
            }else{
                holder.checked.visibility= View.GONE

            }
        } else {
            holder.checkbox.visibility = View.VISIBLE
        }
        holder.checkbox.setOnClickListener {
            // A RadioButton never unchecks itself when clicked again, so the flag is flipped here
            // and the button is re-synced from it.
            item.isSelected = !item.isSelected
            holder.checkbox.isChecked = item.isSelected
        }
        // Single selection: select only the tapped bucket, then report the list back
        holder.singleSelectionView.click {
            items.forEach { v->
                v.isSelected= item.key == v.key
            }
            // A full refresh is needed because the row that was selected before, possibly off
            // screen, must hide its mark.
            notifyDataSetChanged()
            onDismiss.onDismiss(items)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkbox: RadioButton = itemView.findViewById(R.id.checkbox)
        val checked: ImageView = itemView.findViewById(R.id.checked)
        val singleSelectionView: LinearLayout = itemView.findViewById(R.id.singleSelectionView)
        val titleView: TextView = itemView.findViewById(R.id.titleView)
    }
}
