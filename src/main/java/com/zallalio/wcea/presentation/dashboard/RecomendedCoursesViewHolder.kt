/*
 * Holds the name, image and description views of one recommended-course row, looked up once so an
 * adapter can bind data without searching the layout again.
 */
package com.zallalio.wcea.presentation.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalio.wcea.R

class RecomendedCoursesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Lookups run when the holder is built, so a layout without these ids fails at that point.
     */
    var courseName: TextView = itemView.findViewById<View>(R.id.course_name) as TextView
    var courseImage: ImageView = itemView.findViewById<View>(R.id.course_image) as ImageView
    var courseDesc: TextView = itemView.findViewById(R.id.course_desc)

}
