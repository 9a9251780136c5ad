/*
 * Lists role filter buckets as rows labelled with the key and document count. Each row has an
 * indicator that is checked when its key is in selectedItems or its bucket's isSelected flag is
 * set. Taps are forwarded through roleClicked with the adapter's type. Taps keep a single
 * selection, while selectedIndex toggles keys by index and can select several. resetFilter and the
 * no-argument updateList clear the flags that taps set.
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

class RoleBucketAdapter(
    private val context: Context,
    private var bucketsList: List<Buckets>?,
    val type: String
) : RecyclerView.Adapter<RoleBucketAdapter.BucketViewHolder>() {

    /**
     * Indexes toggled through selectedIndex, paired with the keys it adds to selectedItems.
     */
    var list: ArrayList<Int> = arrayListOf()
    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    var selectedItems = arrayListOf<String>()


    interface RecyclerViewClickListener {
        fun roleClicked(type: String, position: Int)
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
           // A row is checked if its key came in through selectedItems or its flag was set by a
           // tap; both sources must be cleared to uncheck it.
           if(selectedItems.contains(key) || bucketsList!!.get(position).isSelected){
               holder.checkBoxForFilter?.setBackgroundResource(R.drawable.checkbox_on_light) }
            else{
               holder.checkBoxForFilter?.setBackgroundResource(R.drawable.radio_off_light) }
            holder.bucketsTextView.setText(bucketsList!!.get(position).key + "(" + bucketsList!!.get(position).doc_count + ")")
        }
        holder.itemView.setOnClickListener {
            var key = bucketsList?.get(position)?.key
            // Tapping the selected key clears all keys and flags, leaving nothing selected; no
            // flag is set again.
            if(selectedItems.contains(key)){
                selectedItems.clear()
                updateList()
                notifyDataSetChanged()
            }
            else {
               // Otherwise the previous selection is dropped and only the tapped bucket is flagged
               // and its key recorded; for example, tapping row 1 after row 0 leaves only row 1's
               // key.
               selectedItems.clear()
                updateList()
                bucketsList?.get(position)?.isSelected = true
                bucketsList?.get(position)?.key?.let { selectedItems.add(it) }
                notifyDataSetChanged()
            }

            // The tap is reported after the refresh is requested; a listener must already be set
            // through setClickListener.
            recyclerViewClickListener!!.roleClicked(
                type, position)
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
     * An index already in list is removed together with its key; otherwise both are added.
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
     * Flags are cleared first, then the keys and indexes, so a single refresh shows every row
     * unchecked.
     */
    fun resetFilter() {
        updateList()
        selectedItems.clear()
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Resets isSelected on every bucket but does not notify, so callers refresh the view
     * themselves.
     */
    fun updateList() {
        for (i in 0 until (bucketsList as ArrayList<Buckets>).size) {
            (bucketsList as ArrayList<Buckets>).get(i).isSelected = false
        }
    }


}
