/*
 * Builds a toast that shows a message in an inflated custom layout, stretched across the bottom of
 * the screen, with a close button that cancels it early.
 */
package com.zallalio.wcea.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.zallalio.wcea.R

class CustomToast private constructor(context: Context) : Toast(context) {

    companion object {
        /**
         * The constructor is private, so this is the only way to get a CustomToast. The y offset
         * of 100 lifts it above the bottom edge.
         */
        fun makeText(context: Context, message: String, duration: Int): CustomToast {
            val toast = CustomToast(context)
            val layout =
                LayoutInflater.from(context).inflate(R.layout.custom_toast, null)

            layout.findViewById<TextView>(R.id.tv_toast_message).text = message

            toast.duration = duration
            toast.view = layout
            toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 100)

            layout.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
                toast.cancel()
            }
            return toast
        }
    }
}
