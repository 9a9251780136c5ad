/*
 * Shows filter buckets as rows labelled with the key and document count, each with a checked or
 * unchecked indicator, and reports taps to a listener along with the adapter's type string. A row
 * counts as selected when its key is in selectedItems or its bucket's isSelected flag is set.
 * Tapping a row keeps at most one selection: all flags and keys are cleared, and the tapped bucket
 * is then marked unless it was already selected. selectedIndex instead toggles keys by index and
 * records them in list, so several can be selected that way.
 */
package com.zallalio.wcea.presentation.role_filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets

class CourseBucketAdapter(
    private val context: Context,
    private var bucketsList: List<Buckets>?,
    val type: String
) : RecyclerView.Adapter<CourseBucketAdapter.BucketViewHolder>() {


    /**
     * Indexes chosen through selectedIndex; only that method keeps them in step with
     * selectedItems.
     */
    var list: ArrayList<Int> = arrayListOf()
    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    /**
     * Keys of the selected buckets; onBindViewHolder checks these together with each bucket's
     * isSelected flag.
     */
    var selectedItems = arrayListOf<String>()


    interface RecyclerViewClickListener {
        fun courseClicked(type: String, position: Int)
    }

    inner class BucketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var bucketsTextView: TextView
        var checkBoxForFilter: ImageView? = null

        init {
            bucketsTextView = itemView.findViewById<View>(R.id.bucket_textview) as TextView
            checkBoxForFilter = itemView.findViewById<View>(R.id.checkbox) as ImageView
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder {
        val inflater = LayoutInflater.from(context)
        return BucketViewHolder(inflater.inflate(R.layout.layout_bucket_item, parent, false))
    }

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        if (bucketsList != null) {
            var key = bucketsList!!.get(position).key
            if(selectedItems.contains(key) || bucketsList!!.get(position).isSelected){
                holder.checkBoxForFilter?.setBackgroundResource(R.drawable.checkbox_on_light) }
            else{
                holder.checkBoxForFilter?.setBackgroundResource(R.drawable.radio_off_light) }
            // For key "A" and doc_count 12 the label reads "A(12)".
            holder.bucketsTextView.setText(bucketsList!!.get(position).key + "(" + bucketsList!!.get(position).doc_count + ")")
        }
        // The listener captures the position given at bind time, so each tap is handled for that
        // index.
        holder.itemView.setOnClickListener {
            var key = bucketsList?.get(position)?.key
            // Tapping a selected key deselects everything; tapping any other key replaces the
            // selection with that key alone.
            if(selectedItems.contains(key)){
                selectedItems.clear()
                updateList()
                bucketsList?.get(position)?.isSelected = false
            }
            else {
                selectedItems.clear()
                updateList()
                bucketsList?.get(position)?.isSelected = true
                bucketsList?.get(position)?.key?.let { selectedItems.add(it) }
            }
            notifyDataSetChanged()
            // setClickListener must be called before the first tap, because the listener is
            // dereferenced with !!.
            recyclerViewClickListener!!.courseClicked(type,position)
        }
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun getItemCount(): Int {
        return if (bucketsList != null) bucketsList!!.size else 0
    }

    fun updateList(bucketsList: ArrayList<Buckets>?) {
        this.bucketsList = bucketsList
        notifyDataSetChanged()
    }


    fun setSelectedItemArray(list: ArrayList<String>) {
        selectedItems.clear()
        selectedItems.addAll(list)
        notifyDataSetChanged()
    }
    fun setSelectedItemArrayList(list: ArrayList<String>,buckets: List<Buckets>?) {
        selectedItems.clear()
        selectedItems.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedIndexesArray(list: ArrayList<Int>) {
        this.list = list
    }

    /**
     * Toggles the bucket at selectedIndex in both list and selectedItems, so several can be
     * selected; for example, calling it with 2 twice adds that bucket's key and then removes it.
     */
    fun selectedIndex(selectedIndex: Int) {
        if (list.contains(selectedIndex)) {
            selectedItems.remove(bucketsList!!.get(selectedIndex).key!!)
            list.remove(selectedIndex)
        } else {
            selectedItems.add(bucketsList!!.get(selectedIndex).key!!)
            list.add(selectedIndex)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears the keys, the indexes and every bucket's isSelected flag, so every row renders
     * unchecked after the refresh.
     */
    fun resetFilter() {
        selectedItems.clear()
        list.clear()
        bucketsList?.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * Clears every bucket's isSelected flag without refreshing the view; callers notify
     * afterwards.
     */
    fun updateList() {
        for (i in 0 until (bucketsList as ArrayList<Buckets>).size) {
            (bucketsList as ArrayList<Buckets>).get(i).isSelected = false
        }
    }


}
