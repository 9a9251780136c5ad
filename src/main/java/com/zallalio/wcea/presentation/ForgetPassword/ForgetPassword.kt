/*
 * Serves two recovery flows, chosen by the FROM intent extra: resetting a password by username, or
 * recovering a username by email. initializeViews injects dependencies, gets the view model and
 * shows only the field for the chosen flow. On the button click it copies both fields into the
 * view model and calls the matching request. It observes forgetResponseLiveData: IN_PROGRESS shows
 * the loader, ERROR hides it and toasts the message, and SUCCESS hides it and shows an alert whose
 * button closes the screen.
 */
package com.zallalio.wcea.presentation.ForgetPassword

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.zallalio.wcea.R
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.click

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPassword : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_forget_password
    lateinit var from: String
    var isFromPass = false
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: ForgetPasswordViewModel

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection has to run before viewModelFactory is read on the next line. It happens here
        // because BaseActivity.onCreate calls initializeViews only after inflating the layout.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ForgetPasswordViewModel::class.java)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent.hasExtra(IntentConstant.FROM))
            from = intent.getStringExtra(IntentConstant.FROM).toString()

        // The comparison ignores case, and any value other than FORGET_PASS selects the
        // username-recovery flow.
        if (from.equals(IntentConstant.FORGET_PASS, true)) {
            isFromPass = true
            et_username.visibility = View.VISIBLE
            et_email.visibility = View.GONE
            toolbar.title = resources.getString(R.string.forget_password)
        } else {
            isFromPass = false
            et_username.visibility = View.GONE
            et_email.visibility = View.VISIBLE
            toolbar.title = resources.getString(R.string.forget_userName)
        }


        reset_password.click {
            // Both fields are copied whichever one is visible; each view model method reads only
            // the field it needs.
            viewModel.username.value = et_username.text.toString()
            viewModel.email.value = et_email.text.toString()
            if (isFromPass)
            viewModel.forgetPassword()
            else
                viewModel.forgetUserName()
        }
        toolbar.setNavigationOnClickListener {
            finish()

        }
        // The live data starts as NOT_REQUESTED, which falls into the empty else branch, so
        // nothing happens until a request is made.
        viewModel.forgetResponseLiveData.observe(this) {
            when (it.status) {
                STATUS.IN_PROGRESS -> showLoader()

                STATUS.ERROR -> {
                    hideLoader()
                    // An ERROR without an ErrprResponse payload hides the loader but shows no
                    // message.
                    val msg = it.data as? ErrprResponse
                    if (msg != null)
                    Toast.makeText(this@ForgetPassword,msg.msg,Toast.LENGTH_LONG).show()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    // Only a String payload opens the alert; its text depends on isFromPass, and
                    // its button closes the activity.
                    val response = (it.data as? String)
                    if (response!=null)
                    {
                        DialogUtils.showAlert(this@ForgetPassword,
                            R.string.app_name,
                            if (isFromPass)R.string.reset_msg_success else R.string.username_msg_success,
                            R.string.done){ _, _->
                            finish()
                        }

                    }

                }
                else -> {
                }
            }
        }
    }


}
