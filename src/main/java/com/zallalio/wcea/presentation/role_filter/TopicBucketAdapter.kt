/*
 * Binds Buckets to rows that show a check icon and a key-with-count label, and passes each row tap
 * to the listener's topicClicked with the adapter's type and position. A row shows checked when
 * its key is in selectedItems or its isSelected flag is set, so both must be cleared to uncheck
 * it. Taps keep a single selection. selectedIndex toggles several keys by position alongside the
 * index list, and the set methods replace the selection from outside.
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

class TopicBucketAdapter(
    private val context: Context,
    private var bucketsList: List<Buckets>?,
    val type: String
) : RecyclerView.Adapter<TopicBucketAdapter.BucketViewHolder>() {

    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    /**
     * Positions added or removed by selectedIndex. Taps do not update it.
     */
    var list: ArrayList<Int> = arrayListOf()
    var selectedItems: ArrayList<String> = arrayListOf()

    interface RecyclerViewClickListener {
        fun topicClicked(type: String, position: Int)
    }

    inner class BucketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bucketsTextView: TextView = itemView.findViewById(R.id.bucket_textview)
        var checkBoxForFilter: ImageView? = itemView.findViewById<View>(R.id.checkbox) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_bucket_item, parent, false)
        return BucketViewHolder(view)
    }

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        if (bucketsList != null) {
            if (selectedItems.contains(bucketsList!![position].key) || bucketsList!![position].isSelected)
                holder.checkBoxForFilter?.setBackgroundResource(R.drawable.checkbox_on_light)
            else
                holder.checkBoxForFilter?.setBackgroundResource(R.drawable.radio_off_light)

            // A key of B with doc_count 3 renders as B(3).
            holder.bucketsTextView.text =
                bucketsList!![position].key + "(" + bucketsList!![position].doc_count + ")"
        }



        holder.itemView.setOnClickListener {
            // A tap on an unselected row clears all keys and flags, then marks only this row. A
            // tap on a selected row clears everything.
            if (!selectedItems.contains(bucketsList?.get(position)?.key)) {
                selectedItems.clear()
                updateList()
                bucketsList?.get(position)?.isSelected = true
                bucketsList?.get(position)?.key?.let { it1 -> selectedItems.add(it1) }
            } else {
                selectedItems.clear()
                updateList()
                bucketsList?.get(position)?.isSelected = false
            }
            notifyDataSetChanged()
            // Throws if no listener was set through setClickListener.
            recyclerViewClickListener!!.topicClicked(type,position)
        }
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun getItemCount() = bucketsList?.size ?: 0

    fun updateList(bucketsList: ArrayList<Buckets>) {
        this.bucketsList = bucketsList
        notifyDataSetChanged()
    }

    /**
     * Replaces the selected keys. isSelected flags and the index list stay as they are, so a
     * flagged row still shows checked.
     */
    fun setSelectedItemArray(list: ArrayList<String>) {
        this.selectedItems.clear()
        this.selectedItems.addAll(list)
        notifyDataSetChanged()

    }
    fun setSelectedItemArrayList(list: ArrayList<String>,buckets: List<Buckets>) {
        this.selectedItems.clear()
        this.selectedItems.addAll(list)
        notifyDataSetChanged()

    }

    /**
     * Keeps a reference to the caller's list rather than copying it.
     */
    fun setSelectedIndexesArray(list: ArrayList<Int>) {
        this.list=list
    }

    /**
     * Adds or removes both the key and the position. The key must be non-null.
     */
    fun selectedIndex(selectedIndex:Int) {
        if(list.contains(selectedIndex)){
            selectedItems.remove(bucketsList!![selectedIndex].key!!)
            list.remove(selectedIndex)
        }
        else{
            selectedItems.add(bucketsList!![selectedIndex].key!!)
            list.add(selectedIndex)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears keys, indexes and isSelected flags, so no row keeps showing checked.
     */
    fun resetFilter(){
        selectedItems.clear()
        list.clear()
        bucketsList?.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
    /**
     * Unlike resetFilter, this leaves selectedItems and the index list alone, and it needs
     * bucketsList to be non-null.
     */
    fun updateList() {
        for(bucket in bucketsList!!){
            bucket.isSelected=false
        }
    }
}
