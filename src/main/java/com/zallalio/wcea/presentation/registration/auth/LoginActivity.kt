/*
 * Runs the sign-in screen and decides where a user goes next, either after a fresh login or when
 * the app reopens with a cached session. Three LiveData streams from LoginViewModel drive it. The
 * login result stores the password and opts into push. The zipped stream delivers the
 * ProfileResponse that navigateToNext routes on. The council-categories stream finishes the path
 * into the dashboard. navigateToNext writes a session-status string into Prefs, and onCreate reads
 * it back on a later launch to resume at the matching step. Profile, council position and
 * categories are also kept in the shared DataHolder object for the screens that follow.
 */
package com.zallalio.wcea.presentation.registration.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.common.encryption.EncryptionUtils
import com.zallalio.wcea.data.model.MauticOneSignalResponse
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.databinding.ActivityLoginBinding
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.one_signal.UpdateOneSignalDataHelper
import com.zallalio.wcea.presentation.DataBindingBaseActivity
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity
import com.zallalio.wcea.presentation.council.CouncilActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.my_notification.ImageNotificationActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity
import com.zallalio.wcea.utils.click
import com.zallalio.wcea.utils.notNull
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.Utils
import com.onesignal.OneSignal
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Screen state lives in the view model, and this activity only observes it and navigates; the
 * binding is cast to ActivityLoginBinding wherever views are needed.
 */
class LoginActivity : DataBindingBaseActivity() {
    private lateinit var viewModel: LoginViewModel
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    @Inject
    lateinit var gson:Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]
        (binding as? ActivityLoginBinding)?.viewmodel = viewModel
        // Pre-fills the username field from the value saved by a previous login.
        setUserName()
        viewModel.councilCategories.observe(this, Observer {
            hideLoader()
            DataHolder.councilCategories = it
            com.zallalio.wcea.prefs.Prefs.setCouncilCategories(this, it)
            openDashboard()
        })
        viewModel.loginResponseLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.SUCCESS -> {
                    // Success data is expected to be a String; anything else skips both blocks
                    // below, and the loader shown during IN_PROGRESS stays on screen.
                    val result = it.data as? String
                    result?.let{
                        // Requires password.value to be non-null; the same password is written
                        // twice through the app's own Prefs and a third time, encrypted, under the
                        // library Prefs key "password".
                        com.zallalio.wcea.prefs.Prefs.setPassword(this,viewModel.password.value!!)
                        com.zallalio.wcea.prefs.Prefs.setNewPassword(this,viewModel.password.value!!)
                    Prefs.putString("password", EncryptionUtils.encrypt(this, viewModel.password.value!!))
                        // Push opt-in sits in its own try block so that an SDK exception only
                        // prints a stack trace and does not stop the login flow below.
                        try {
                            OneSignal.User.pushSubscription.optIn()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    result?.let { data: String ->
                        viewModel.initialize()
                        // A case-insensitive match on "Register" (for example "REGISTER") marks
                        // the session as coming from registration; any other string marks it as a
                        // login.
                        if (data.equals("Register", ignoreCase = true)) {
                            DataHolder.fromRegister = "register"
                        } else {
                            DataHolder.fromRegister = "login"
                        }
                    }
                }

                // A toast appears only when an ErrprResponse with a non-empty msg is present, and
                // it shows the fixed incorrect-credentials text, not the server message.
                STATUS.ERROR -> {
                    hideLoader()
                    val errprResponse = it.data as? ErrprResponse
                    if (errprResponse != null && errprResponse.msg != "") {
                        Toast.makeText(
                            this,
                            getString(R.string.incorrect_username_or_password),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                else -> {
                }
            }
        })

        // The zipped stream can carry either a ProfileResponse or a MauticOneSignalResponse, so
        // each success is tested by type.
        viewModel.getZippedLiveData().observe(this, Observer {

            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }

                STATUS.SUCCESS -> {
                    hideLoader()
                    var response = it.data as? ProfileResponse
                    // This comparison is true when data is a ProfileResponse, and also when data
                    // is null because null equals null; the let below then does nothing for null.
                    // A MauticOneSignalResponse fails it and reaches the empty else-if branch.
                    if (it.data == response) {
                        (it.data as? ProfileResponse)?.let { data: ProfileResponse ->
                            Toast.makeText(
                                this,
                                resources.getString(R.string.success_str),
                                Toast.LENGTH_LONG
                            ).show()
                            // Country, first name and last name are persisted separately, each
                            // guarded by notNull, before navigation reads the rest of the profile.
                            data.country.notNull{
                                com.zallalio.wcea.prefs.Prefs.setCountry(this, data.country)
                            }
                            data.firstname.notNull{
                                com.zallalio.wcea.prefs.Prefs.setFirstName(this, data.firstname)
                            }
                            data.lastname.notNull{
                                com.zallalio.wcea.prefs.Prefs.setLastname(this, data.lastname)
                            }
                            UpdateOneSignalDataHelper.updateOneSignal()
                            // The Firebase id is stored only when the profile carries one.
                            data.firebaseUuid?.let { firebaseUuid: String ->
                                com.zallalio.wcea.prefs.Prefs.setFID(this, firebaseUuid)
                            }
                            navigateToNext(data)
                        }
                    } else if (it.data == it.data as? MauticOneSignalResponse) {
                    }
                }
                STATUS.ERROR -> {
                    val errprResponse = it.data as? ErrprResponse
                    errprResponse?.let { it1 -> Toast.makeText(this, it1.msg, Toast.LENGTH_LONG).show() }
                    hideLoader()
                }

                else -> {
                }
            }
        })

        (binding as? ActivityLoginBinding)?.idForgetPassword?.let {
            it.click {

                val intent = Intent(this@LoginActivity, ForgetPassword::class.java)
                // Both links open the same ForgetPassword screen, and the FROM extra tells it
                // whether to run the password flow or the username flow.
                intent.putExtra(IntentConstant.FROM, IntentConstant.FORGET_PASS)
                startActivity(intent)
            }
        }
        (binding as? ActivityLoginBinding)?.idForgetUser?.let {
            it.click {
                val intent = Intent(this@LoginActivity, ForgetPassword::class.java)
                intent.putExtra(IntentConstant.FROM, IntentConstant.FORGET_USER)
                startActivity(intent)
            }
        }


        // A clear_data extra wipes the cached user data, so the auto-resume branch below is
        // skipped and the user must log in again.
        if (intent.hasExtra("clear_data")) {
            Prefs.putString(Extras.USER_DATA, null)
        } else {
            // Auto-resume runs only when user data was cached earlier; a council position of -1 is
            // the default for nothing stored, so DataHolder keeps its current value.
            if (Prefs.getString(Extras.USER_DATA, null) != null) {
                val position = Prefs.getInt(Extras.COUNCIL_POSITION, -1)
                if (position != -1) {
                    DataHolder.selectedPosition = position
                }
                val profile = Prefs.getString(Extras.PROFILE_DATA, null)
                if (profile != null) {
                    // Restores the profile from the JSON cached under PROFILE_DATA.
                    DataHolder.profileData = Gson().fromJson(profile, ProfileResponse::class.java)

                    DataHolder.councilCategories = com.zallalio.wcea.prefs.Prefs.getCouncilCategories(this)

                    // A profile with no councils and no LMS groups leads to the no-council dialog
                    // instead of any screen.
                    val councilSize: Int = DataHolder.profileData?.councils?.size ?: 0
                    val lmsCoursesSize: Int = DataHolder.profileData?.lmsUser?.groups?.size ?: 0

                    if (councilSize > 0 || lmsCoursesSize > 0) {
                        // Resumes at the step recorded by navigateToNext; a status that matches
                        // none of the branches leaves the user on this screen.
                        when (Prefs.getString(Extras.SESSION_STATUS, "")) {
                            Extras.LOGIN_DONE -> {
                                val intent = Intent(this@LoginActivity, ChangePasswordActivity::class.java)
                                intent.putExtra("wceaRegisteredFlag", DataHolder.profileData!!.wceaRegistered)
                                intent.putExtra("from", "login")
                                startActivity(intent)
                            }

                            Extras.CHANGE_PASSWORD_DONE -> {
                                val intent = Intent(this@LoginActivity, TermAndConditionActivity::class.java)
                                startActivity(intent)
                            }

                            // With exactly one council, position 0 is selected, licences from all
                            // its groups are flattened and saved, and its logo is stored before
                            // the dashboard opens. Zero or several councils go to the picker, and
                            // a null list (an LMS-only profile) goes straight to the dashboard.
                            Extras.TERMS_ACCEPT_DONE -> {
                                val councils = DataHolder.profileData?.councils

                                if (councils != null) {
                                    if (councils.size == 1) {
                                        Prefs.putInt(Extras.COUNCIL_POSITION, 0)
                                        DataHolder.profileData?.councils?.get(0)?.let { council ->
                                            val licences = ArrayList<String>()
                                            council.groups.forEach { group ->
                                                licences.addAll(group.licences)
                                            }
                                            Utils.saveLicences(this, licences)
                                            council.logo?.let { logo ->
                                                com.zallalio.wcea.prefs.Prefs.setSelectedLogo(this, logo)
                                            }
                                        }
                                        openDashboard()
                                    } else {
                                        val intent = Intent(this@LoginActivity, CouncilActivity::class.java)
                                        intent.putExtra(IntentConstant.FROM, "login")
                                        startActivity(intent)
                                    }
                                } else {
                                    openDashboard()
                                }
                            }

                            // Same as TERMS_ACCEPT_DONE, except that a null council list does
                            // nothing and the user stays on the login screen.
                            Extras.BLANK -> {
                                val councils = DataHolder.profileData?.councils

                                if (councils != null) {
                                    if (councils.size == 1) {
                                        Prefs.putInt(Extras.COUNCIL_POSITION, 0)
                                        DataHolder.profileData?.councils?.get(0)?.let { council ->
                                            val licences = ArrayList<String>()
                                            council.groups.forEach { group ->
                                                licences.addAll(group.licences)
                                            }
                                            Utils.saveLicences(this, licences)
                                            council.logo?.let { logo ->
                                                com.zallalio.wcea.prefs.Prefs.setSelectedLogo(this, logo)
                                            }
                                        }
                                        openDashboard()
                                    } else {
                                        val intent = Intent(this@LoginActivity, CouncilActivity::class.java)
                                        intent.putExtra(IntentConstant.FROM, "login")
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    } else {
                        showDialog()
                    }
                }
            }
        }

        (binding as? ActivityLoginBinding)?.registerWcea?.setOnClickListener {
            // Opens the external registration page in whatever app handles ACTION_VIEW for the
            // URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.example/register")))
        }

    }

    /**
     * Starts the dashboard, and when this activity was opened from a notification, also starts
     * ImageNotificationActivity with the forwarded payload and a clicked flag. That screen is
     * started second, so it sits above the dashboard; finish removes the login screen from the
     * back stack.
     */
    private fun openDashboard() {
        startActivity(Intent(this, DashBoardActivity::class.java))
        if (intent.hasExtra(Extras.NOTIFICATION_DATA)) {
            //OS open notification screen
            val data = intent.getStringExtra(Extras.NOTIFICATION_DATA)
            // This local intent shadows the activity's intent, which is why the payload is read
            // into data on the line before.
            val intent = Intent(this, ImageNotificationActivity::class.java)
            intent.putExtra(Extras.NOTIFICATION_DATA, data)
            intent.putExtra(Extras.IS_NOTIFICATION_CLICKED, true)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Routes a freshly fetched profile. When isFirstLogin is false, the user goes to change
     * password. Otherwise, if wceaRegistered is "yes", the user goes to council selection or the
     * dashboard, and if not, to terms and conditions. Each branch records its step in
     * SESSION_STATUS for resume in onCreate.
     */
    private fun navigateToNext(
        response: ProfileResponse
    ) {
        val councilSize: Int = response.councils?.size ?: 0
        val lmsGroups: Int = response.lmsUser?.groups?.size ?: 0

        // Check if either a council or LMS user exists
        if (councilSize > 0 || lmsGroups > 0) {
            val isFirstLogin = response.isFirstLogin
            if (!isFirstLogin) {
                Prefs.putString(Extras.SESSION_STATUS, Extras.LOGIN_DONE)
                viewModel.setFirst()
                // The council parent name is saved only when the first council's first group has a
                // non-null groupName.
                if (response.councils?.firstOrNull()?.groups?.firstOrNull()?.groupName != null) {
                    com.zallalio.wcea.prefs.Prefs.setCouncil(
                        this,
                        response.councils!!.get(0).councilGroupParentName
                    )
                }
                val intent = Intent(this, ChangePasswordActivity::class.java)
                intent.putExtra(
                    "wceaRegisteredFlag",
                    response.wceaRegistered
                )
                intent.putExtra("from", "login")
                startActivity(intent)
                finish()
            } else {
                viewModel.setFirst()
                // Determine council or LMS group
                if (response.councils?.firstOrNull()?.groups?.firstOrNull()?.groupName != null) {
                    // If the first council's first group has no name, the code falls back to the
                    // first LMS group's name; this requires lmsUser to be non-null with at least
                    // one group.
                    com.zallalio.wcea.prefs.Prefs.setCouncil(this, response.councils!!.get(0).councilGroupParentName)
                } else {
                    com.zallalio.wcea.prefs.Prefs.setCouncil(this, response.lmsUser!!.groups[0].groupName)
                }
                // The match is case-insensitive, so "Yes" or "YES" also counts as registered.
                if ("yes".equals(response.wceaRegistered, ignoreCase = true)) {
                    Prefs.putString(Extras.SESSION_STATUS, Extras.TERMS_ACCEPT_DONE)
                    // Councils are checked before LMS groups; more than one of either opens the
                    // picker. For example, 1 council with 3 LMS groups goes to the single-choice
                    // branch, because councils is non-null and not larger than 1.
                    if (response.councils != null && response.councils!!.size > 1) {
                        val intent = Intent(this, CouncilActivity::class.java)
                        intent.putExtra(IntentConstant.FROM, "login")
                        startActivity(intent)
                        finish()
                    } else if (response.lmsUser != null && response.lmsUser!!.groups.size > 1) {
                        Prefs.putBoolean("is_lms_user", true)
                        val intent = Intent(this, CouncilActivity::class.java)
                        intent.putExtra(IntentConstant.FROM, "login")
                        startActivity(intent)
                        finish()
                    } else {
                        // Only one council or LMS group is left, so it is selected at position 0
                        // and its logo is stored.
                        Prefs.putInt(Extras.COUNCIL_POSITION, 0)
                        if(!response.councils.isNullOrEmpty()) {
                            response.councils!![0].logo?.let {
                                com.zallalio.wcea.prefs.Prefs.setSelectedLogo(
                                    this,
                                    it
                                )
                            }
                        }
                        else{
                            com.zallalio.wcea.prefs.Prefs.setSelectedLogo(
                                this,
                                response.lmsUser!!.groups[0].groupLogo
                            )
                        }
                        // Handle council or LMS user logic
                        if (!response.councils.isNullOrEmpty()) {
                            // The licences of all groups in the first council are flattened into
                            // one list. For example, groups holding [a, b] and [c] are saved as
                            // [a, b, c].
                            response.councils!![0]?.let { council ->
                                val licenses = mutableListOf<String>()
                                council.groups.forEach { group ->
                                    licenses.addAll(group.licences)
                                }
                                Utils.saveLicences(this, licenses)
                                Prefs.getBoolean("is_lms_user", false)
                            }
                        } else {
                            // For LMS-only users, the course groups and their combined licenses
                            // are saved, and is_lms_user is set for later screens.
                            val licenses = mutableListOf<String>()
                            if (response.lmsUser!!.groups != null && response.lmsUser!!.groups.size > 0) {
                                for (item in response.lmsUser!!.groups) {
                                    licenses.addAll(item.licenses)
                                }
                            }
                            Utils.saveCoursesLicences(this, response.lmsUser!!.groups)
                            Utils.saveLicences(this, licenses)
                            Prefs.putBoolean("is_lms_user", true)
                        }
                        showLoader()
                        // Fetch council categories for council data
                        val firstCouncil = response.councils?.firstOrNull()
                        if (firstCouncil != null) {
                            // The endpoint is the COUNCIL_CATEGORIES constant with the council id
                            // appended; for example, an id of 42 adds "42" to the end of the
                            // constant.
                            val categoriesApi = MobileAppAPIUrls.MobileAppsUrl.COUNCIL_CATEGORIES + firstCouncil.councilId
                            viewModel.getCouncilCategories(categoriesApi)
                        } else {
                            hideLoader()
                            openDashboard()
                        }
                    }
                } else {
                    // Not registered: the status is recorded as CHANGE_PASSWORD_DONE, so a
                    // relaunch also resumes at the terms screen.
                    Prefs.putString(Extras.SESSION_STATUS, Extras.CHANGE_PASSWORD_DONE)
                    startActivity(Intent(this, TermAndConditionActivity::class.java))
                    finish()
                }
            }
        } else {
            showDialog()
        }
    }


    private fun setUserName() {
        // Loads the stored username into the bound LiveData that the layout displays.
        viewModel.username.value = com.zallalio.wcea.prefs.Prefs.getUserName(this)
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.create().setCancelable(false)
        builder.create().setCanceledOnTouchOutside(false)

        // The layout is inflated with a null root because the AlertDialog supplies the parent.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_no_council, null)
        val btnOk: Button = dialogView.findViewById(R.id.ok_btn)
        builder.setView(dialogView)
        val dialog = builder.create()
        btnOk.setOnClickListener {
            // finishAffinity closes this activity and every activity below it in the task with the
            // same affinity, so pressing OK leaves the app's screens.
            finishAffinity()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getLayoutId(): Int {
        // The layout resource for this screen; the binding cast throughout onCreate expects it to
        // produce an ActivityLoginBinding.
        return R.layout.activity_login
    }

    override fun initializeViews(savedInstanceState: Bundle?) {
    }

}
