/*
 * Shows notification entries in a RecyclerView and caps the list at three rows when
 * isFromDashboard is true. onCreateViewHolder inflates each row into a MyNotificationViewHolder,
 * and onBindViewHolder fills that row from the backing list. The backing list must be non-null
 * before getItemCount or binding runs. setClickListener must be called before any row is tapped,
 * because both click handlers dereference the listener with !!. A row tap marks the item read and
 * rebinds it, then reports the tap, and a tap on the right view reports a delete request.
 */
package com.zallalio.wcea.presentation.my_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.utils.click
import com.zallalio.wcea.utils.Utils

class MyNotificationRecyclerViewAdapter(
    private val context: Context,
    private var notificationList: ArrayList<NotificationData>?,
    val isFromDashboard: Boolean
) : RecyclerView.Adapter<MyNotificationViewHolder>() {

    /**
     * Read with !! by both click handlers, so it must be set through setClickListener before a
     * tap.
     */
    private var recyclerViewClickListener: RecyclerViewClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyNotificationViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.my_notification_recycler_view_item, parent, false)
        return MyNotificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The dashboard shows at most three notifications
        if(isFromDashboard){
            // For example, with 5 notifications on the dashboard this returns 3, so only positions
            // 0 to 2 are bound, while elsewhere all 5 rows show.
            if (notificationList!!.size > 3) return 3 else return notificationList!!.size
        }else{
            return notificationList!!.size
        }
    }

    override fun onBindViewHolder(holder: MyNotificationViewHolder, position: Int) {
        // This local val shadows the field, so below notificationList is the single item, and the
        // click handler uses this.notificationList to reach the backing list.
        val notificationList = notificationList!![position]
        holder.notification.text = notificationList.title
        holder.id_noti_time.text = Utils.getTimeDiff(notificationList.time)
        holder.id_notification_desc.text = notificationList.body
        if (notificationList.bigPicture.isNullOrBlank() && notificationList.largeIcon.isNullOrBlank() && notificationList.smallIcon.isNullOrBlank()) {
            // Reached only when all three image fields are null or blank, and loads the error
            // image with an empty path.
            Utils.loadErrorImage(context, "", holder.id_noti_img)
        } else {
            // Only the first available image is loaded, preferring bigPicture, then largeIcon,
            // then smallIcon.
            if (!notificationList.bigPicture.isNullOrBlank()) {
                Utils.loadImage(context, notificationList.bigPicture, holder.id_noti_img)
            } else if (!notificationList.largeIcon.isNullOrBlank()) {
                Utils.loadImage(context, notificationList.largeIcon, holder.id_noti_img)
            } else if (!notificationList.smallIcon.isNullOrBlank()) {
                Utils.loadImage(context, notificationList.smallIcon, holder.id_noti_img)
            }
        }

        if (!notificationList.body.isNullOrBlank()) {
            holder.id_notification_desc.visibility = View.VISIBLE
        }
        // Both branches set visibility so a recycled row never keeps the marker of an earlier
        // item.
        if (!notificationList.isAlreadyRead) {
            holder.unread.visibility = View.VISIBLE
        } else {
            holder.unread.visibility = View.GONE
        }
        holder.noti_main_lay.click {
            // The read flag changes only on the in-memory item, and notifyItemChanged rebinds the
            // row so the unread marker disappears before the listener is called.
            this.notificationList!![position].isAlreadyRead = true
            this.notifyItemChanged(position)
            // position is the index captured when this row was bound.
            recyclerViewClickListener!!.itemClicked(notificationList.notificationID, position)
        }
        holder.rightView.click {
            // The item stays in the adapter's list, because only updateList replaces it.
            recyclerViewClickListener!!.deleteItemClicked(notificationList.notificationID, position)
        }
    }

    interface RecyclerViewClickListener {
        fun itemClicked(id: String, position: Int)
        fun deleteItemClicked(id: String, position: Int)
    }

    fun setClickListener(recyclerViewClickListener: RecyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener
    }

    fun updateList(newList: List<NotificationData>?) {
        // Copies newList into a fresh ArrayList, so later changes to the caller's list don't reach
        // the adapter, and a null newList leaves an empty list.
        notificationList = ArrayList()
        if (newList != null) {
            notificationList!!.addAll(newList)
            notifyDataSetChanged()
        }
    }

}
