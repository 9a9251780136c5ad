/*
 * Shows a list of councils as selectable rows, each with a name, a logo and a radio button. The
 * adapter keeps no selection of its own. On every bind it reads ProfileActivity.selectedPosition,
 * so the host updates that field and rebinds to move the check. A tap on the row or on its radio
 * button goes to the listener registered through setClickListener, along with the row's position.
 */
package com.zallalio.wcea.presentation.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.utils.Utils

class ProfileRecyclerViewAdapter(
    private val context: Context,
    private val councilList: List<Council>?
) : RecyclerView.Adapter<ProfileRecyclerViewAdapter.CouncilViewHolder>() {
    private var recyclerViewClickListener: RecyclerViewClickListener? = null


    /**
     * The click handlers dereference this listener with !!, so it must be set before any row can
     * be tapped.
     */
    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }
    lateinit var v: View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouncilViewHolder {
        v = LayoutInflater.from(context)
            .inflate(R.layout.itemview_profile_council, parent, false)
        return CouncilViewHolder(v)
    }

    override fun onBindViewHolder(holder: CouncilViewHolder, position: Int) {
        councilList?.let {
            holder.councilTextView?.text = councilList[position].councilName
            holder.council_iv?.let { imageView ->
                Utils.loadImage(context, councilList[position].logo, imageView)
            }
        }
        // The context is cast to ProfileActivity here, so the adapter must be built with that
        // activity as its context.
        if (position == (context as ProfileActivity).selectedPosition) {
            // Both branches assign isChecked because a recycled holder would otherwise keep the
            // check state of the row it showed before.
            holder.council_radio_button?.isChecked = true
        } else {
            holder.council_radio_button?.isChecked = false
        }
        holder.itemView.setOnClickListener {
            recyclerViewClickListener!!.itemClicked(
                position
            )
        }
        // The radio button gets the same handler as the row, so tapping either reports one
        // selection for this position.
        holder.council_radio_button?.setOnClickListener {
            recyclerViewClickListener!!.itemClicked(
                position
            )
        }
    }

    /**
     * A null list gives zero rows, so onBindViewHolder never runs against a null list.
     */
    override fun getItemCount(): Int = councilList?.size ?: 0


    inner class CouncilViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var council_iv: ImageView? = null
        var councilTextView: TextView? = null
        var council_radio_button: RadioButton? = null

        init {
            council_iv = itemView.findViewById<View>(R.id.council_iv) as ImageView
            councilTextView = itemView.findViewById<View>(R.id.council_tv) as TextView
            council_radio_button = itemView.findViewById<View>(R.id.council_radio_button) as RadioButton
        }
    }
}
