package com.zallalio.wcea.presentation.main

import android.util.Log
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

/**
 * DrawerListener is an interface, so all four callbacks are implemented. Each one only logs under
 * "TAG".
 */
class InitializeViewsDrawerListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Called when the drawer's position changes.
        // The slide offset will be a float value from 0 to 1.
        Log.d("TAG", "onDrawerSlide")
    }

    override fun onDrawerOpened(drawerView: View) {
        // Called when a drawer has settled in an opened state.
        Log.d("TAG", "onDrawerOpened")
    }

    override fun onDrawerClosed(drawerView: View) {
        // Called when a drawer has settled in a closed state.
        Log.d("TAG", "onDrawerClosed")
    }

    override fun onDrawerStateChanged(newState: Int) {
        // Called when the drawer state changes.
        Log.d("TAG", "onDrawerStateChanged")
    }

}
