/*
 * Uses the same base layout and loader as BaseActivity, but with data binding. onCreate sets the
 * shared layout, binds the subclass layout straight into baseFrame and stores the binding before
 * calling initializeViews, so subclasses can read binding there. Unlike BaseActivity, exceptions
 * from these steps are not caught.
 */
package com.zallalio.wcea.presentation

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.zallalio.wcea.R

import kotlinx.android.synthetic.main.activity_base.*

abstract class DataBindingBaseActivity : AppCompatActivity() {

    // Typed as Any, so subclasses must cast it to their generated binding class before use.
    protected lateinit var binding: Any

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initializeViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // With attachToRoot true, the bound view is added to baseFrame, its only copy.
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                getLayoutId(),
                baseFrame,
                true
            )
        initializeViews(savedInstanceState)

    }

    fun showLoader() {
        showLoader(0)
    }

    // A msg of 0 hides the message text; any other value is shown as a string resource id along
    // with the overlay.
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
}
