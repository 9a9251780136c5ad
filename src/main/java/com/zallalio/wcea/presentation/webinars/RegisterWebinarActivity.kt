/*
 * Shows the register_webinar layout through BaseActivity and does no further view setup after
 * creation.
 */
package com.zallalio.wcea.presentation.webinars

import android.os.Bundle

import com.zallalio.wcea.R
import com.zallalio.wcea.presentation.BaseActivity

class RegisterWebinarActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.register_webinar
    override fun initializeViews(savedInstanceState: Bundle?) {
    }
}
