/*
 * Implements every DrawerLayout callback by logging a debug line under the tag "TAG" and does
 * nothing else. onDrawerSlide fires many times during a single drag, so it logs heavily.
 */
package com.zallalio.wcea.presentation.main

import android.util.Log
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

public class HomeActivityDrawerListener : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
        Log.d("TAG", "onDrawerStateChanged")
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        Log.d("TAG", "onDrawerSlide")
    }

    override fun onDrawerClosed(drawerView: View) {
        Log.d("TAG", "onDrawerClosed")
    }

    override fun onDrawerOpened(drawerView: View) {
        Log.d("TAG", "onDrawerOpened")
    }
}
