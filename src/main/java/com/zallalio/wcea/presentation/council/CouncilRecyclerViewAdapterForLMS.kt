/*
 * Builds one row per group item, inflating the council item layout, stretching its logo image to a
 * quarter of the screen height and loading the group's logo into it with Glide. Row taps are
 * passed on by position to the listener stored through setClickListener, so that method must be
 * called before any row can be tapped. The context must be an Activity, because binding reads the
 * display size from its window manager.
 */
package com.zallalio.wcea.presentation.council

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.GroupsItem

class CouncilRecyclerViewAdapterForLMS(
    private val context: Context,
    private val councilList: List<GroupsItem>?
) :
    RecyclerView.Adapter<CouncilRecyclerViewAdapterForLMS.CouncilViewHolder>() {
    /**
     * Holds only the view inflated last, overwritten on each onCreateViewHolder call.
     */
    lateinit var v: View
    private var recyclerViewClickListener: RecyclerViewClickListener? = null

    /**
     * View holder class for initialise view components
     */
    inner class CouncilViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var councilTextView: TextView
        var council_iv: ImageView?

        init {
            councilTextView = itemView.findViewById(R.id.council_textview) as TextView
            council_iv = itemView.findViewById(R.id.council_iv) as ImageView

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouncilViewHolder {
        // Passing false attaches nothing now, leaving the RecyclerView to add the row itself.
        v = LayoutInflater.from(context).inflate(R.layout.council_recycler_view_item, parent, false)
        return CouncilViewHolder(v)
    }

    override fun onBindViewHolder(holder: CouncilViewHolder, position: Int) {

        councilList?.let {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // For example, a 2000-pixel-high display gives each logo a height of 500 pixels.
            val height = (displayMetrics.heightPixels / 4)
            holder.council_iv!!.layoutParams.height =height
            // Needed so the changed height is applied to a view that may already have been laid
            // out.
            holder.council_iv!!.requestLayout()

            holder.council_iv?.let {
                Glide.with(context).load( councilList[position].groupLogo).into(it)
            }
        }

        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, and the listener is dereferenced
            // with !!.
            recyclerViewClickListener!!.itemClicked(position)
        }
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    override fun getItemCount(): Int {
        // A null list is shown as an empty list with zero rows.
        return if (councilList != null) councilList.size else 0
    }


}
