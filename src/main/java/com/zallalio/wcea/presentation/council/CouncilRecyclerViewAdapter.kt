/*
 * Binds each council to a row that shows its name and its logo, loaded with Glide, and passes row
 * taps to the listener given to setClickListener as positions. A null list reports zero items, so
 * onBindViewHolder is never called without data. The context must be an Activity, because binding
 * casts it to read the display metrics and to start Glide.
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
import com.zallalio.wcea.data.model.Council

class CouncilRecyclerViewAdapter(
    private val context: Context,
    private val councilList: List<Council>?
) : RecyclerView.Adapter<CouncilRecyclerViewAdapter.CouncilViewHolder>() {
    private var recyclerViewClickListener: RecyclerViewClickListener? = null
lateinit var v: View
    /**
     * Looks up the name and logo views once for each inflated row, so rebinding reuses them.
     */
    inner class CouncilViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var councilTextView: TextView? = itemView.findViewById<View>(R.id.council_textview) as TextView
        var council_iv: ImageView? =itemView.findViewById<View>(R.id.council_iv) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouncilViewHolder {
         v = LayoutInflater.from(context).inflate(R.layout.council_recycler_view_item, parent, false)
        return CouncilViewHolder(v)
    }

    override fun onBindViewHolder(holder: CouncilViewHolder, position: Int) {
        if (councilList != null) {
            councilList.let { holder.councilTextView?.setText(it[position].councilName) }

            // Each logo takes a quarter of the screen height
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // For example, a 2000-pixel-tall display gives each logo a height of 500 pixels;
            // integer division drops any remainder.
            val height = displayMetrics.heightPixels /4
            holder.council_iv!!.getLayoutParams().height = height
            // The new height takes effect only after this layout request.
            holder.council_iv!!.requestLayout();

            if (holder.council_iv != null) {
                Glide.with(context as Activity)
                    .load(councilList[position].logo)
                    .into(holder.council_iv!!)
            }
        }
        // The listener receives the position captured at bind time and is dereferenced with !!, so
        // setClickListener must be called before any row can be tapped.
        holder.itemView.setOnClickListener {
            recyclerViewClickListener!!.itemClicked(position)
        }
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener){
        this.recyclerViewClickListener = recyclerViewClickListener

    }


    /**
     * A null list is treated as empty.
     */
    override fun getItemCount(): Int {
        return councilList?.size ?: 0
    }
}
