/*
 * Binds a list of Buckets to rows that show a check icon and a key-with-count label, and reports
 * row taps to a registered listener. Selection is kept in two places, the selectedItems keys and
 * each bucket's isSelected flag, and a row shows checked if either one marks it. A tap makes the
 * selection single-choice. selectedIndex toggles keys by position alongside the index list, and
 * resetFilter clears all of it.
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

class SpecilityBucketAdapter(
    private val context: Context,
    private var bucketsList: List<Buckets>?,
    val type: String
) : RecyclerView.Adapter<SpecilityBucketAdapter.BucketViewHolder>() {

    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    /**
     * Positions toggled through selectedIndex, kept in step with their keys in selectedItems.
     */
    var list: ArrayList<Int> = arrayListOf()
    var selectedItems: ArrayList<String> = arrayListOf()

    interface RecyclerViewClickListener {

        fun specilityClicked(type: String, position: Int)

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


            // A bucket with key A and doc_count 5 shows as A(5).
            holder.bucketsTextView.text =
                bucketsList!![position].key + "(" + bucketsList!![position].doc_count + ")"
        }



        holder.itemView.setOnClickListener {
            // Tapping an unselected row first clears every key and flag, so only that row's key
            // remains selected. Tapping the selected row clears all selection.
            if (!selectedItems.contains(bucketsList?.get(position)?.key)) {
                selectedItems.clear()
                updateList()
                bucketsList?.get(position)?.isSelected = true
                bucketsList?.get(position)?.key?.let { it1 -> selectedItems.add(it1) }
            } else {
                selectedItems.clear()
                updateList()
            }
            notifyDataSetChanged()
            // setClickListener must have been called before any tap, or this throws.
            recyclerViewClickListener!!.specilityClicked(type,position)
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
     * Replaces the selected keys wholesale. The index list is left unchanged.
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
     * Stores the caller's list itself, so later changes to it show here too.
     */
    fun setSelectedIndexesArray(list: ArrayList<Int>) {
        this.list=list
    }

    /**
     * Toggles a position: removes its key and index if present, otherwise adds both. bucketsList
     * and the key must be non-null.
     */
    fun selectedIndex(selectedIndex: Int) {
        if (list.contains(selectedIndex)) {
            selectedItems.remove(bucketsList!![selectedIndex].key!!)
            list.remove(selectedIndex)
        } else {
            selectedItems.add(bucketsList!![selectedIndex].key!!)
            list.add(selectedIndex)
        }
        notifyDataSetChanged()
    }

    fun resetFilter() {
        updateList()
        selectedItems.clear()
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears only the isSelected flags, not selectedItems. bucketsList must be non-null.
     */
    fun updateList() {
        for (bucket in bucketsList!!) {
            bucket.isSelected = false
        }
    }
}
