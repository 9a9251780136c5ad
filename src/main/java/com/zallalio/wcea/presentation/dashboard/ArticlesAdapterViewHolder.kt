/*
 * Holds one row's name, cover image and description views. They are looked up once when the holder
 * is built, so each bind can fill them without searching the layout again.
 */
package com.zallalio.wcea.presentation.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R

class ArticlesAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var courseName: TextView
    lateinit var courseImage: ImageView
    lateinit var courseDesc: TextView

    init {
        courseName = itemView.findViewById(R.id.course_name)
        courseImage = itemView.findViewById(R.id.course_image)
        courseDesc = itemView.findViewById(R.id.course_desc)
    }
}
