/*
 * Shows a list of Course items in a RecyclerView using two row layouts, one for ordinary courses
 * and one for webinars (content_type 1). getItemViewType picks the kind for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Course rows
 * look up their views by id on every bind, while webinar rows read view references cached in
 * WebinarViewHolder. Row taps and delete taps are passed by position to two listener interfaces,
 * which the owner sets through the two setters. Cover images load through one Glide RequestManager
 * made from the adapter's context.
 */
package com.zallalio.wcea.presentation.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.common.RecyclerViewClickListenerForCourse
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.utils.DateFormat
import com.zallalio.wcea.utils.DateTimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class WalletRecyclerViewAdapter(
    private val context: Context,
    private val coursesList: List<Course>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var glideRequests: RequestManager? = null

    init {
        // Created once here so that every bind reuses one RequestManager tied to the context
        // passed to the constructor.
        glideRequests = Glide.with(context)
    }

    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    private var recyclerViewClickListenerForCourse: RecyclerViewClickListenerForCourse? = null

    /**
     * View type codes: getItemViewType returns one of them, and onCreateViewHolder checks only for
     * viewTypeWebinar, treating any other value as a course row.
     */
    private var viewTypeCourse = 0
    private var viewTypeWebinar = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == viewTypeWebinar) {
            val viewWebinar = LayoutInflater.from(context).inflate(
                R.layout.webinar_layout_item, parent,
                false
            )
            return WebinarViewHolder(viewWebinar)

        } else {
            val view = LayoutInflater.from(context).inflate(
                R.layout.wallet_recyclerview_item, parent,
                false
            )
            return ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return coursesList.size
    }

    override fun getItemViewType(position: Int): Int {
        val course = coursesList.get(position)

        // Only a content_type of exactly 1 gives a webinar row; null or any other number, such as
        // 0 or 2, gives a course row.
        return if (course.content_type == null || course.content_type != 1) {
            viewTypeCourse
        } else {
            viewTypeWebinar
        }
    }

    /**
     * This listener receives delete-icon taps from course rows; if it is never set, those taps do
     * nothing.
     */
    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    /**
     * This listener receives row taps of both kinds, with true for a course and false for a
     * webinar; a webinar row tap throws through the !! if this was never set.
     */
    fun setClickListenerForCourse(recyclerViewClickListenerForCourse: RecyclerViewClickListenerForCourse) {
        this.recyclerViewClickListenerForCourse = recyclerViewClickListenerForCourse
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {

            val course = coursesList[position]
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = course.name

            holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = course.author.name

            holder.itemView.findViewById<TextView>(R.id.tvDetails).text = course.description

            val lastUpdatedDate = DateTimeUtils.convertStrDate(
                course.date_updated, DateFormat.DATE_TIME_FORMAT_ISO,
                DateFormat.DATE_TIME_FORMAT
            )

            holder.itemView.findViewById<TextView>(R.id.tvLastUpdate).text = lastUpdatedDate
            holder.itemView.findViewById<TextView>(R.id.tvReference).text = course.id
            holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = course.rating.toFloat()
            // The position is captured when the row is bound, and the listener receives that index
            // into coursesList.
            holder.itemView.findViewById<ImageView>(R.id.delete).setOnClickListener {
                recyclerViewClickListener?.itemClicked(position)
            }
            holder.itemView.setOnClickListener {
                recyclerViewClickListenerForCourse?.courseClicked(position, true)
            }
            glideRequests!!
                .load("https:" + course.training_cover)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))

            // Builds the label followed by the specialties joined with " | ": ["A", "B"] gives the
            // label plus "A | B", and an empty list leaves only the label.
            val specialityBuilder = StringBuilder()
            specialityBuilder.append("${context.getString(R.string.specilities)}")
            //specialities
            if (course.specialties.isNotEmpty()) {
                for (i in course.specialties.indices) {
                    val speciality = course.specialties[i]
                    if (i > 0) {
                        specialityBuilder.append(" | ")
                    }
                    specialityBuilder.append(speciality)
                }
            }

            holder.itemView.findViewById<TextView>(R.id.tvSpeciality).text =
                specialityBuilder.toString()
        }else{
            val webinarViewHolder: WebinarViewHolder = holder as WebinarViewHolder
            val course = coursesList[position]
            course.id.toString()
            // The register button is hidden on every webinar row.
            webinarViewHolder.mRegisterButton.visibility = View.GONE

            webinarViewHolder.mGroupName.text = course.name


            webinarViewHolder.mDescription.text = course.description
            // The raw start string is shown first, so it stays visible even when the parsing below
            // fails.
            webinarViewHolder.mDateTime.text = course.webinar_start_time
            val strCurrentDate = course.webinar_start_time
            // start time is stored in UTC
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Pins the parser to UTC so the string is read as UTC wall time rather than as the
            // device's local time.
            format.timeZone = TimeZone.getTimeZone("UTC");
            var newDate: Date? = null
            try {
                newDate = format.parse(strCurrentDate)
                // format2 writes the instant as wall time in the device default zone and reads it
                // back with that same zone; the day, month and time formatters below also use the
                // default zone, so every label shows local time.
                val format2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val timeZoneOutput: TimeZone? = TimeZone.getDefault()
                format2.timeZone = timeZoneOutput
                val dateString: String = format2.format(newDate)

                val convertedDate: Date? = format2.parse(dateString)
                // The end time is the start plus duration seconds: a duration of "5400" adds
                // 5,400,000 ms, so a 10:00 AM start ends at 11:30 AM.
                var todayEnd = convertedDate!!.time
                // duration is given in seconds
                val toDate: Date? = Date(todayEnd + Integer.parseInt(course.duration) * 1000L)

                val day = SimpleDateFormat("dd").format(convertedDate)
                val month = SimpleDateFormat("MMM").format(convertedDate)
                val startTime = SimpleDateFormat("hh:mm aa").format(convertedDate)
                val endTime = SimpleDateFormat("hh:mm aa").format(toDate)

                webinarViewHolder.mDay.text = day
                webinarViewHolder.mMonth.text = month
                // The zone label comes from the webinar date and the default zone. An example
                // result is "10:00 AM - 11:30 AM GMT".
                val durationDate = "$startTime - $endTime ${ SimpleDateFormat("z").format(convertedDate)}"

                println("TimeLabel $durationDate")
                webinarViewHolder.mTime.text = durationDate

                // Splits the seconds into whole hours and leftover whole minutes, dropping any
                // remaining seconds: "5400" gives 1 and 30, "3600" gives 1 and 0, and "45" gives 0
                // and 0.
                val hours = Integer.parseInt(course.duration) / 3600
                val minutes = Integer.parseInt(course.duration) % 3600 / 60

                var duration = ""
                // Minutes are left out only when hours are non-zero and minutes are zero, so 1 h 0
                // min shows the hour text alone and 0 h 0 min shows "0" with the minutes text; the
                // chosen text is then upper-cased.
                duration = if (hours != 0) {
                    if (minutes != 0) {
                        hours.toString() + " " + context.getString(R.string.hour) + minutes + " " + context.getString(
                            R.string.minutes
                        )
                    } else hours.toString() + " " + context.getString(R.string.hour)
                } else {
                    minutes.toString() + " " + context.getString(R.string.minutes)
                }
                webinarViewHolder.mDuration.text = duration.toUpperCase()

            } catch (e: ParseException) {
                // After a parse failure, mDay, mMonth, mTime and mDuration are cleared in this
                // bind.
                webinarViewHolder.mDay.text = ""
                webinarViewHolder.mMonth.text = ""
                webinarViewHolder.mTime.text = ""
                webinarViewHolder.mDuration.text = ""
                e.printStackTrace()
            }

            webinarViewHolder.itemView.setOnClickListener {
                recyclerViewClickListenerForCourse!!.courseClicked(position, false)
            }
        }


    }


    /**
     * Course rows keep no view references; onBindViewHolder finds each view by id on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

    /**
     * Looks up every webinar view once when the holder is created, so later binds reuse these
     * references instead of searching the view tree.
     */
    class WebinarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mWebinarItemLayout: RelativeLayout
        var mGroupName: TextView
        var mDescription: TextView
        var mDateTime: TextView
        var mJoinButton: Button
        var mRegisterButton: Button
        var mDay: TextView
        var mMonth: TextView
        var mTime: TextView
        var mDuration: TextView

        init {

            mGroupName = itemView.findViewById(R.id.group_name)
            mDescription = itemView.findViewById(R.id.description)
            mDateTime = itemView.findViewById(R.id.date_time)
            mRegisterButton = itemView.findViewById(R.id.register_button)
            mDay = itemView.findViewById(R.id.day)
            mMonth = itemView.findViewById(R.id.month)
            mTime = itemView.findViewById(R.id.time_listing)
            mWebinarItemLayout = itemView.findViewById(R.id.webinar_item)
            mJoinButton = itemView.findViewById(R.id.join_button)
            mDuration = itemView.findViewById(R.id.duration_webinar_listing)
        }


    }

}
