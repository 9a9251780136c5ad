/*
 * Binds up to three courses into dashboard article cards: onCreateViewHolder inflates the course
 * item layout, and onBindViewHolder fills name, cover and description, wires the row click and
 * adds either premium packages or a free banner to the card. The saved-course id list, replaceable
 * through setSavedCourseList, sets the saved flag passed to the course click listener. Row clicks
 * do nothing until setClickListenerForCourse is called.
 */
package com.zallalio.wcea.presentation.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.common.RecyclerViewClickListenerForCourseWithCourseData
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.PremiumPackageHelper

class ArticlesAdapter(
    private val context: Context,
    private val courseList: List<Course>?,
    private var savedCourseIdList: ArrayList<String>
) :
    RecyclerView.Adapter<ArticlesAdapterViewHolder>() {
    /**
     * Stays null until setClickListenerForCourse runs; the safe calls in the click handler skip
     * the callback while it is null.
     */
    private var recyclerViewClickListenerForCourse: RecyclerViewClickListenerForCourseWithCourseData? =
        null
    private var premiumPackageHelper = PremiumPackageHelper()
    fun setClickListenerForCourse(recyclerViewClickListenerForCourse: RecyclerViewClickListenerForCourseWithCourseData) {
        this.recyclerViewClickListenerForCourse = recyclerViewClickListenerForCourse
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticlesAdapterViewHolder {
        return ArticlesAdapterViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.recomended_course_recycler_view_item, parent, false)
        )

    }

    fun setSavedCourseList(list: ArrayList<String>) {
        this.savedCourseIdList = list

        // Rebinds every row so each one reflects the new list.
        notifyDataSetChanged()
    }

    // Shows at most three articles.
    override fun getItemCount(): Int {
        // courseList must be non-null, or the !! throws. For example, 5 courses give 3 rows, so
        // the courses at positions 3 and 4 are never bound.
        return if (courseList!!.size > 3) {
            3
        } else {
            courseList.size
        }
    }


    override fun onBindViewHolder(
        holder: ArticlesAdapterViewHolder,
        position: Int
    ) {
        val course: Course = courseList!![position]
        holder.courseName.text = course.name
        if (courseList != null) {

            Glide.with(context)
                .load("https:" + course.training_cover)
                .into(holder.courseImage)

        }
        holder.courseDesc.text = course.description
        holder.itemView.setOnClickListener {
            // The saved flag comes from the current savedCourseIdList at click time, not at bind
            // time.
            if (savedCourseIdList.contains(course.id)) {
                recyclerViewClickListenerForCourse?.courseClicked(course, true)
            } else {
                recyclerViewClickListenerForCourse?.courseClicked(course, false)
            }
        }

        // Packages and the free banner are handled only when the course has non-null codes.
        course.codes?.let {
            var isFree = false
            // If reading the profile fails, for example because there is no profile data or the
            // councils list is empty, isFree stays false.
            try {
                val data = DataHolder.profileData!!
                isFree = data.councils[0].showFreeIcon

            } catch (e: Exception) {

            }
            var premiumPackageList = premiumPackageHelper.getPremiumPackages(course)
            // Packages take priority. The golden border is applied unless the first council shows
            // the free icon, and the package strip is made visible. The free banner is checked
            // only when there are no packages.
            if (premiumPackageList.isNotEmpty()) {
                if (!isFree)
                    holder.itemView.findViewById<LinearLayout>(R.id.mainView).background =
                        context.getDrawable(R.drawable.golden_border)
                holder.itemView.findViewById<LinearLayout>(R.id.packageView).visibility =
                    View.VISIBLE
                // The nested package list scrolls horizontally, and each bind creates a new layout
                // manager and adapter.
                var linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).layoutManager =
                    linearLayoutManager
                holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).itemAnimator =
                    DefaultItemAnimator()
                val adapter = PremiumPackageAdapter(premiumPackageList, context, object :
                    RecyclerViewClickListener {
                    // A package click only prints its position.
                    override fun itemClicked(position: Int) {
                        println(position)
                    }
                })
                holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).adapter = adapter
            } else {
                if (isFree) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.freeBannerView).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<RelativeLayout>(R.id.freeBannerView).visibility =
                        View.GONE
                }
            }


        }
    }

}
