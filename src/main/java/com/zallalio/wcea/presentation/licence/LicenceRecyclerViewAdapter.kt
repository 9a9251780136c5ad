/*
 * Binds each licence string to a row with a text label and a checkbox, checking the box when the
 * string is in list. A row tap sends its position to the registered listener; the activity's
 * listener then calls selectedIndex, which toggles the string in list and selectedItems and
 * rebinds every row.
 */
package com.zallalio.wcea.presentation.licence

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener

class LicenceRecyclerViewAdapter(
    private val context: Context,
    private val licenceList: MutableList<String>?
    ) : RecyclerView.Adapter<LicenceRecyclerViewAdapter.LicenceViewHolder>() {

    private var recyclerViewClickListener : RecyclerViewClickListener? = null
    /**
     * The checked set used for display, filled by setPreSelectedList and changed by selectedIndex.
     */
    var list = ArrayList<String>()
    var selectedItems : ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenceRecyclerViewAdapter.LicenceViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.licence_recycler_view_item,parent,false)
        return LicenceViewHolder(view)
    }

    /**
     * Checked state comes from the string, not the position, so a recycled holder is always reset
     * from list.
     */
    override fun onBindViewHolder(holder: LicenceRecyclerViewAdapter.LicenceViewHolder, position: Int) {
       licenceList?.let {
           if (list.contains(licenceList[position])) {
               holder.checkBoxForFilter?.isChecked = true
           } else {
               holder.checkBoxForFilter?.isChecked = false
           }
           holder.licenceTextView?.text = licenceList[position]
       }
        // The position is captured at bind time; notifyDataSetChanged rebinds all rows, keeping it
        // current. A tap before setClickListener throws.
        holder.itemView.setOnClickListener {
            recyclerViewClickListener!!.itemClicked(position)
        }
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun getItemCount(): Int {
        return licenceList?.size?: 0
    }

    fun selectedIndex(selectedIndex : Int){
        if(list.contains(licenceList!![selectedIndex])){
            selectedItems.remove(licenceList[selectedIndex])
            list.remove(licenceList[selectedIndex])
        }else{
            selectedItems.add(licenceList[selectedIndex])
            list.add(licenceList[selectedIndex])
        }
        notifyDataSetChanged()
    }

    /**
     * Adds to the current set without clearing it.
     */
    fun setPreSelectedList(list:ArrayList<String>){
        this.list.addAll(list)
    }

    inner class LicenceViewHolder(itemView : View): RecyclerView.ViewHolder(itemView){
        var licenceTextView: TextView? = null
        var checkBoxForFilter: CheckBox? = null

        init {
            licenceTextView = itemView.findViewById<View>(R.id.licence_textview) as TextView
            checkBoxForFilter = itemView.findViewById<View>(R.id.checkbox) as CheckBox
        }
    }
}
