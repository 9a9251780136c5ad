/*
 * Shows a list of buckets as toggleable filter rows, each labelled with its key and count and
 * marked with a checked or unchecked drawable. Selection lives in two parallel lists:
 * selectedItems holds bucket keys and list holds row indexes. selectedIndex toggles both lists
 * together and resetFilter empties both, and each change redraws every row through
 * notifyDataSetChanged. A row click only forwards its position to the listener, so the caller
 * decides when to call selectedIndex.
 */
package com.zallalio.wcea.presentation.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.Buckets

class BucketsRecyclerViewAdapter(private val context: Context, private val bucketsList: List<Buckets>?)
    : RecyclerView.Adapter<BucketsRecyclerViewAdapter.BucketViewHolder>() {

    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    /**
     * Bucket keys currently checked; onBindViewHolder matches each row's key against this list, so
     * two buckets with the same key are checked or unchecked together.
     */
    var selectedItems: ArrayList<String> = ArrayList()

    var list: ArrayList<Int> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_bucket_item, parent, false)
        return BucketViewHolder(view)
    }

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {

        bucketsList?.let {
            val key = it[position].key!!
            if (selectedItems.contains(key))
                holder.checkBoxForFilter?.setBackgroundResource(R.drawable.checkbox_on_light)
            else
                holder.checkBoxForFilter?.setBackgroundResource(R.drawable.radio_off_light)

            // The label is the key followed by the count in parentheses, so key "ICU" with
            // doc_count 7 shows "ICU(7)".
            holder.bucketsTextView.text = bucketsList[position].key + "(" + bucketsList[position].doc_count + ")"

        }

        holder.itemView.setOnClickListener {
            // setClickListener must have been called before any row is tapped, or the !! throws.
            recyclerViewClickListener!!.itemClicked(position)

        }

    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun getItemCount(): Int {
        return bucketsList?.size ?: 0
    }

    inner class BucketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bucketsTextView: TextView = itemView.findViewById(R.id.bucket_textview)
        var checkBoxForFilter: ImageView? = itemView.findViewById(R.id.checkbox) as ImageView

    }

    fun setSelectedItemArray(list: ArrayList<String>) {
        // Keeps the caller's list itself, so later toggles and resetFilter change that same list.
        this.selectedItems = list
        notifyDataSetChanged()
    }

    fun setSelectedIndexesArray(list: ArrayList<Int>) {
        // Does not redraw, because the checkmarks depend only on selectedItems.
        this.list = list
    }

    fun selectedIndex(selectedIndex: Int) {

        if (list.contains(selectedIndex)) {
            selectedItems.remove(bucketsList!![selectedIndex].key!!)
            // Removes the value selectedIndex, not the element at that position: list [4, 2] with
            // selectedIndex 2 becomes [4].
            list.remove(selectedIndex)

        } else {
            selectedItems.add(bucketsList!![selectedIndex].key!!)
            list.add(selectedIndex)
        }

        notifyDataSetChanged()
    }

    fun resetFilter() {
        selectedItems.clear()
        list.clear()
        notifyDataSetChanged()
    }

}
