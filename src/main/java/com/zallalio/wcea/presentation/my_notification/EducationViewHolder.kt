/*
 * Holds the views of one education row so that adapters such as ExternalEducationAdapter can set
 * text and visibility without searching the layout again. Each field is tied to one view id in the
 * inflated item layout.
 */
package com.zallalio.wcea.presentation.my_notification

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R

class EducationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var educationName: TextView
    var categoryName:TextView
    var id_internal_tag: TextView
    var date: TextView
    var units: TextView
    var disableView: View
    var icon: ImageView
    var expand: ImageView
    var categoryView: LinearLayout


    /**
     * Every view is looked up once, when the holder is created. Later binds of a recycled holder
     * reuse these references, so the layout must contain all nine ids.
     */
    init {
        educationName = itemView.findViewById(R.id.education_name)
        id_internal_tag = itemView.findViewById(R.id.id_internal_tag)
        date = itemView.findViewById(R.id.date)
        disableView = itemView.findViewById(R.id.disableView)
        units = itemView.findViewById(R.id.units)
        icon = itemView.findViewById(R.id.icon)
        expand = itemView.findViewById(R.id.expand)
        categoryView = itemView.findViewById(R.id.category_view)
        categoryName=itemView.findViewById(R.id.category_name)
    }
}
