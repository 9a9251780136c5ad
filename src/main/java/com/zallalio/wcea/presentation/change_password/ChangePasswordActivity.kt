/*
 * Lets a signed-in user set a new password through ChangePasswordViewModel, which is bound into
 * the layout and prefilled with the stored username and password. The activity watches the view
 * model's response LiveData and shows a loader while the request is in progress. On error it shows
 * a toast with the message. On success it saves the new password, advances the session status and
 * routes onward based on the "from" and "wceaRegisteredFlag" extras. A NetworkChangeReceiver and
 * an EventBus subscription are registered in onResume and torn down in onPause, and again in
 * onStop. Incoming network events toggle a no-internet banner.
 */
package com.zallalio.wcea.presentation.change_password

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.databinding.AcitivityChangePasswordBinding
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.DataBindingBaseActivity
import com.zallalio.wcea.presentation.council.CouncilActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangePasswordActivity : DataBindingBaseActivity() {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var gson: Gson
    /**
     * Read from the "from" extra. A missing extra becomes the string "null" via toString, which
     * matches neither "profile" nor "login", so a successful change then just finishes.
     */
    lateinit var fromScreen: String
    /**
     * Stays empty unless DataHolder has profile councils. Its size later decides between the
     * dashboard and the council picker.
     */
    var listCouncil: List<Council> = ArrayList()
    /**
     * Only a value equal to "yes", ignoring case, skips the terms screen after a change started
     * from login.
     */
    var wceaRegistered = "No"
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must run before viewModelFactory and mNetworkReceiver are touched, since both are
        // lateinit fields filled by this injection.
        AndroidInjection.inject(this)

        // Safe casts leave the binding null if the base class holds a different binding type, so
        // the toolbar and back button are then skipped instead of crashing.
        val binding: AcitivityChangePasswordBinding? = this.binding as? AcitivityChangePasswordBinding
        setSupportActionBar(binding?.toolbar)
        fromScreen = intent.getStringExtra("from").toString()
        if (DataHolder.profileData != null) {
            if (DataHolder.profileData!!.councils != null) {
                listCouncil = DataHolder.profileData!!.councils as List<Council>
            }
        }
        if (intent.hasExtra("wceaRegisteredFlag")) {
            wceaRegistered = intent.getStringExtra("wceaRegisteredFlag").toString()
        }
        // Only an entry from the profile shows the back control.
        if (fromScreen == "profile") {
            val binding1: AcitivityChangePasswordBinding? = this.binding as? AcitivityChangePasswordBinding
            binding1?.idBackChange?.visibility = View.VISIBLE
        }
        // Scoped to this activity through the injected factory, so the same view model instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        val binding2: AcitivityChangePasswordBinding? = this.binding as? AcitivityChangePasswordBinding
        binding2?.viewmodel = viewModel
        viewModel.username.value = Prefs.getUserName(this)
        viewModel.oldPassword.value = Prefs.getPassword(this)
        viewModel.changePasswordResponseLiveData.observe(this) { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }

                STATUS.ERROR -> {
                    // The message is shown only when the payload is an ErrprResponse. Any other
                    // payload just hides the loader with no feedback.
                    val data = response.data as? ErrprResponse
                    if (data != null) {
                        Toast.makeText(this@ChangePasswordActivity, data.msg, Toast.LENGTH_LONG).show()
                    }
                    hideLoader()
                }

                STATUS.SUCCESS -> {
                    FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "reset_password_success", Bundle())
                    hideLoader()
                    Toast.makeText(this@ChangePasswordActivity, resources.getString(R.string.password_updated_successfully_str), Toast.LENGTH_LONG).show()
                    // Throws if new_password has no value at success time. The same value is
                    // written under both password keys.
                    Prefs.setPassword(applicationContext, viewModel.new_password.value!!)
                    Prefs.setNewPassword(applicationContext, viewModel.new_password.value!!)
                    // Session status is first set to CHANGE_PASSWORD_DONE. A registered login user
                    // then has it overwritten with TERMS_ACCEPT_DONE just below.
                    EasyPrefs.putString(Extras.SESSION_STATUS, Extras.CHANGE_PASSWORD_DONE)
                    if (fromScreen == "login") {
                        if (wceaRegistered.equals("yes", ignoreCase = true)) {
                            EasyPrefs.putString(Extras.SESSION_STATUS, Extras.TERMS_ACCEPT_DONE)
                            // A single council goes straight to the dashboard, otherwise the user picks one
                            if (listCouncil.isNotEmpty() && listCouncil.size == 1) {
                                // Index 0 is the only valid position when exactly one council
                                // exists. For 0 or 3 councils the else branch opens
                                // CouncilActivity instead.
                                EasyPrefs.putInt(Extras.COUNCIL_POSITION, 0)
                                if (listCouncil[0].logo != null) {
                                    Prefs.setSelectedLogo(this@ChangePasswordActivity, listCouncil[0].logo)
                                }
                                val council = listCouncil[0]
                                if (council != null) {
                                    // Flattens licences from every group of the council into one
                                    // list. For example, groups holding [a, b] and [c] save [a, b,
                                    // c].
                                    val list = ArrayList<String>()
                                    for (group in council.groups) {
                                        list.addAll(group.licences as Collection<String>)
                                    }
                                    Utils.saveLicences(this@ChangePasswordActivity, list)

                                }
                                startActivity(Intent(this@ChangePasswordActivity, DashBoardActivity::class.java))

                            } else {
                                val intent = Intent(this@ChangePasswordActivity, CouncilActivity::class.java)
                                intent.putExtra(IntentConstant.FROM, "term")
                                startActivity(intent)
                            }
                        } else {
                            // An unregistered user from login goes to terms and conditions, with
                            // the session status left at CHANGE_PASSWORD_DONE.
                            startActivity(Intent(this@ChangePasswordActivity, TermAndConditionActivity::class.java))
                        }
                    } else {

                        // Any other entry point just returns to the previous screen.
                        finish()
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * Click handler that closes the screen without touching the view model.
     */
    fun onClickBack(v: View?) {
        finish()
    }

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

        // Context.RECEIVER_EXPORTED exists only from API 33, so older versions use the overload
        // without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetworkReceiver, IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) },
                null, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mNetworkReceiver, IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) })
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // Guards against IllegalArgumentException, which unregisterReceiver throws for a receiver
        // that is not currently registered.
        try {
            //unregister the broadcast receiver
            unregisterReceiver(mNetworkReceiver)
        }catch (e:IllegalArgumentException){
            e.printStackTrace()
        }

    }

    /**
     * Runs after onPause has already unregistered the receiver, so this unregisterReceiver call
     * normally throws and the catch absorbs it.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            //unregister the broadcast receiver
            unregisterReceiver(mNetworkReceiver)
        }catch (e:IllegalArgumentException){
            e.printStackTrace()
        }
    }

    /**
     * MAIN thread mode is required because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Perform an action with the event data
        if (event.status.equals(Extras.IS_NET_CONNECTED, ignoreCase = false)) {
            // Connectivity is re-checked here rather than read from the event, which only signals
            // that the network state changed.
            if (InternetConnectionHelper.isConnected(this)) {
                findViewById<TextView>(R.id.id_no_internet_txt).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.id_no_internet_txt).visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.acitivity_change_password

    override fun initializeViews(savedInstanceState: Bundle?) {

    }


}
