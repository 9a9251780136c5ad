/*
 * Shows up to three recommended courses with name, cover image and description, and marks premium
 * or free content. A tap reports the row position to the listener set through
 * setClickListenerForCourse, together with whether the course id is in savedCourseIdList. For
 * courses with codes, PremiumPackageHelper supplies package ids that fill a horizontal nested
 * list. When that helper returns no packages, a free banner is shown or hidden depending on the
 * first council's showFreeIcon flag in DataHolder.profileData.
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
import com.zallalio.wcea.common.RecyclerViewClickListenerForCourse
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.presentation.main.PremiumPackageAdapter
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.PremiumPackageHelper

/**
 * savedCourseIdList holds ids of courses the user has already saved; it decides the flag passed on
 * each tap.
 */
class RecomendedCoursesAdapter(
    private val context: Context,
    private val courseList: List<Course>?,
    private var savedCourseIdList: ArrayList<String>
) :
    RecyclerView.Adapter<RecomendedCoursesViewHolder>() {
    /**
     * When no listener is set, taps do nothing because of the safe call.
     */
    private var recyclerViewClickListenerForCourse: RecyclerViewClickListenerForCourse? = null
    private var premiumPackageHelper: PremiumPackageHelper = PremiumPackageHelper()

    fun setClickListenerForCourse(recyclerViewClickListenerForCourse: RecyclerViewClickListenerForCourse) {
        this.recyclerViewClickListenerForCourse = recyclerViewClickListenerForCourse
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomendedCoursesViewHolder {
        return RecomendedCoursesViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.recomended_course_recycler_view_item,
                parent, false
            )
        )
    }

    /**
     * The list is capped at three rows: five courses give 3 rows, two give 2.
     */
    override fun getItemCount(): Int {
        return if (courseList!!.size > 3) {
            3
        } else {
            courseList!!.size
        }
    }

    override fun onBindViewHolder(holder: RecomendedCoursesViewHolder, position: Int) {
        val course = courseList!![position]
        holder.courseName.text = course.name
        if (courseList != null) {
            // The cover is prefixed with "https:", so training_cover is expected in
            // scheme-relative form such as "//host/path".
            Glide.with(context)
                .load("https:" + course.training_cover)
                .into(holder.courseImage)
        }

        holder.courseDesc.text = course.description

        holder.itemView.setOnClickListener {

            // Membership is checked at tap time, so changes to the list after binding are
            // reflected.
            if(savedCourseIdList.contains(course.id)){
                recyclerViewClickListenerForCourse?.courseClicked(position, true)
            }
            else{
                recyclerViewClickListenerForCourse?.courseClicked(position, false)
            }
        }
        // Premium and free styling is applied only when codes is non-null.
        if(course.codes != null) {
            var isFree = false;
            // isFree stays false when the profile or its councils are missing, because any
            // exception is swallowed. Only the first council is read, not the selected one.
            try {
                var data = DataHolder.profileData!!
                var council = data.councils[0]
                isFree = council.showFreeIcon;
            }catch (e:Exception){
                
            }

                val codes_ids = premiumPackageHelper.getPremiumPackages(course)
            // A non-empty package list gets the golden border unless the council shows the free
            // icon, and the package row is shown.
            if (codes_ids.isNotEmpty()) {

                if(!isFree) {
                    holder.itemView.findViewById<LinearLayout>(R.id.mainView).background =
                        context.getDrawable(R.drawable.golden_border)
                }


                holder.itemView.findViewById<LinearLayout>(R.id.packageView).visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).layoutManager = layoutManager
                holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).itemAnimator = DefaultItemAnimator()

                // Taps on package items only print their index.
                val recommendedCoursesAdapter = PremiumPackageAdapter(codes_ids, context,object :
                    RecyclerViewClickListener{
                    override fun itemClicked(i: Int) {
                        println(i)
                    }

                })
                holder.itemView.findViewById<RecyclerView>(R.id.premiumPackages).adapter = recommendedCoursesAdapter
            }else{
                // Without packages, the free banner follows isFree: visible when true, gone when
                // false.
                if(isFree){
                    holder.itemView.findViewById<RelativeLayout>(R.id.freeBannerView).visibility = View.VISIBLE

                }else{
                    holder.itemView.findViewById<RelativeLayout>(R.id.freeBannerView).visibility = View.GONE
                }

            }
        }
    }

}
