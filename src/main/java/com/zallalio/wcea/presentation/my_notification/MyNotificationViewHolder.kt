/*
 * Holds the views of one notification row, looked up by id once when the holder is built so each
 * bind in the adapter reuses them.
 */
package com.zallalio.wcea.presentation.my_notification

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R

import de.hdodenhof.circleimageview.CircleImageView

class MyNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var notification: TextView = itemView.findViewById(R.id.notification)
    var id_noti_time: TextView = itemView.findViewById(R.id.id_noti_time)
    /**
     * The adapter loads the notification picture or the error image into this circular view.
     */
    var id_noti_img: CircleImageView = itemView.findViewById(R.id.id_noti_img)
    var id_notification_desc: TextView = itemView.findViewById(R.id.id_notification_desc)
    var unread: ImageView = itemView.findViewById(R.id.unread)
    /**
     * The adapter sends taps here to deleteItemClicked, and taps on noti_main_lay to itemClicked.
     */
    var rightView: ImageView = itemView.findViewById(R.id.right_view)
    var noti_main_lay: LinearLayout = itemView.findViewById(R.id.noti_main_lay)

}
