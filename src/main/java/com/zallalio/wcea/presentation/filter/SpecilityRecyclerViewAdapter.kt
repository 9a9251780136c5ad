/*
 * Shows an array of strings as a single-choice list. The row at selectedIndex gets a fixed
 * background colour and every other row is transparent. A tap on a row first reports its position
 * to the listener, then moves the selection there and redraws all rows.
 */
package com.zallalio.wcea.presentation.filter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener

class SpecilityRecyclerViewAdapter(private val context: Context, private val specilityArray:Array<String>) :
    RecyclerView.Adapter<SpecilityRecyclerViewAdapter.SpecilityViewHolder>() {

    /**
     * setClickListener must run before any row is tapped, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerViewClickListener: RecyclerViewClickListener
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectedIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecilityViewHolder {
        val view: View =
            LayoutInflater.from(
                context
            ).inflate(R.layout.layout_specility_item, parent, false)
        return SpecilityViewHolder(view)
    }
    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }
    override fun onBindViewHolder(
        holder: SpecilityViewHolder,
        position: Int
    ) {
        holder.specilityTextView.text = specilityArray[position]

        if (position == selectedIndex)
            holder.specilityTextView.setBackgroundColor(Color.parseColor("#008577"))
        else
            holder.specilityTextView.setBackgroundColor(Color.TRANSPARENT)

        holder.specilityTextView.setOnClickListener {
            // The listener runs before selectedIndex changes, so it can still read the previous
            // selection from this adapter.
            recyclerViewClickListener.itemClicked(position)
            selectedIndex = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return specilityArray.size
    }

    inner class SpecilityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var specilityTextView: TextView = itemView.findViewById(R.id.specility_textview)

    }
}
