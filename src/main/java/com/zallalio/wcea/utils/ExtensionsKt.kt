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

// The same as plain calls, toast(message, context). Their JVM names differ from the extensions',
// which Java calls as ExtensionsKt.toast(message, context).
@JvmName("toastMessage")
fun toast(message: String, context: Context) = message.toast(context)

@JvmName("customToastMessage")
fun customToast(message: String, context: Context) = message.customToast(context)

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
