package com.zallalio.wcea.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Alert dialogs built from string resources. */
object DialogUtils {

    /** A message with one button; it can only be left through the button. */
    fun showAlert(context: Context, title: Int, message: Int, positive: Int, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive, listener)
            .setCancelable(false)
            .show()
    }

    /** A question with a positive and a negative button; a null listener only closes the dialog. */
    fun showPopUp(
        context: Context, title: Int, message: Int, positive: Int, negative: Int,
        positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive, positiveListener)
            .setNegativeButton(negative, negativeListener)
            .show()
    }
}
