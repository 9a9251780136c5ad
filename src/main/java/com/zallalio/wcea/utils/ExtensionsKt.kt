@file:JvmName("ExtensionsKt")

package com.zallalio.wcea.utils

import android.content.Context
import android.view.View
import android.widget.Toast

fun String.toast(context: Context){
    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
}

fun String.customToast(context: Context){
    CustomToast.makeText(context, this, Toast.LENGTH_LONG).show()
}

fun View.click(function: () -> Unit) {
    setOnClickListener {
        function()
    }
}
fun <T> T?.notNull(f: () -> Unit) {
    if (this != null) {
        f.invoke()
    }
}
