/*
 * Hosts a subclass's layout inside a shared base layout that also holds a loading overlay, and
 * passes runtime permission results on to a callback. onCreate sets the base layout, inflates
 * getLayoutId() into baseFrame and then calls initializeViews. Any exception from those steps is
 * printed and swallowed, so the activity stays open. checkAndRequestPermission stores one
 * callback, which onRequestPermissionsResult later calls with a map of each permission to its
 * result.
 */
package com.zallalio.wcea.presentation

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.zallalio.wcea.R

import java.io.UnsupportedEncodingException
import java.text.ParseException

import kotlinx.android.synthetic.main.activity_base.*

abstract class BaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int
    @Throws(PackageManager.NameNotFoundException::class, UnsupportedEncodingException::class, ParseException::class)
    abstract fun initializeViews(savedInstanceState: Bundle?)
    private var afterPermissionFunc: ((Map<String, Int>) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        try {
            // With a null parent, the root layout_* attributes of the inflated layout are not
            // turned into layout params, so addView gives the view baseFrame's default params.
            val view = layoutInflater.inflate(getLayoutId(), null)
            baseFrame.addView(view)
            initializeViews(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoader() {
        showLoader(0)
    }

    // A msg of 0 means no text, so only the overlay shows; any nonzero value is used as a string
    // resource id.
    fun showLoader(msg: Int) {
        if (msg != 0) {
            progressMessage.setText(msg)
            progressMessage.visibility = View.VISIBLE
        } else {
            progressMessage.visibility = View.GONE
        }
        overlay.visibility = View.VISIBLE
    }

    fun hideLoader() {
        overlay.visibility = View.GONE
    }


    // The callback replaces any earlier one. Below API 23 no request is made, so the callback is
    // stored but not called from here.
    fun checkAndRequestPermission(permissions: Array<String>, permissionCode: Int, param: ((Map<String, Int>) -> Unit)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, permissionCode)
        }
        afterPermissionFunc = param


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var map = mutableMapOf<String, Int>()

        var i = 0
        // Pairs each permission with the grant result at the same index, e.g. [CAMERA] with
        // [PERMISSION_GRANTED] gives {CAMERA=0}. A permission named twice keeps its last result.
        permissions.forEach {
            map.put(it, grantResults.get(i))
            i++
        }


        // This fires for every request code and uses the callback from the latest
        // checkAndRequestPermission, if this activity made one.
        afterPermissionFunc?.invoke(map)

    }
}
