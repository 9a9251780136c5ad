/*
 * Displays the learner's profile, drawing it from DataHolder.profileData and falling back to
 * stored preferences, and lets the learner pick a council, refresh the data, renew and move to
 * other screens. initializeViews performs the dependency injection, binds the layout and restores
 * the council position, then subscribes to ProfileViewModel and fills every view. Tapping a
 * council row changes selectedPosition and redraws only that council's packages and renewal state.
 * A refresh, whether started by a tap or by a successful payment or verification result, travels
 * through the view model. On success the profile is saved to preferences and DataHolder before the
 * screen is redrawn. The network receiver is registered only between onResume and onPause.
 */
package com.zallalio.wcea.presentation.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.data.model.PremiumPackage
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.databinding.ProfileActivityBinding
import com.zallalio.wcea.db.AppdataBase
import com.zallalio.wcea.db.ScormDb
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.presentation.licence.LicenceActivity
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity
import com.zallalio.wcea.presentation.wallet.WalletActivity
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs as EasyPrefs

import dagger.android.AndroidInjection

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/**
 * The learner's profile: name, councils, selected licences and country, the council logo and the
 * app version, the council's premium packages with their expiry dates, and the renewal banner.
 * It leads to change password, licence selection, the live-event QR scanner, account
 * verification, renewal (payment) and logout, and carries the bottom tabs.
 */
class ProfileActivity : BaseActivity(), RecyclerViewClickListener {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Registered in onResume and unregistered in onPause, so it listens only while the screen is
     * in the foreground.
     */
    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    @Inject
    lateinit var appDatabase: AppdataBase

    @Inject
    lateinit var scomDatabase: ScormDb

    /**
     * Its profileResponseLiveData is the only path by which refreshed profile data reaches
     * onProfileResponse.
     */
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var apiInterface: ApiInterface

    /**
     * Assigned in initializeViews; any access before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileActivityBinding

    /**
     * Stays null until showProfile creates the adapter; it is held so itemClicked can redraw the
     * check marks.
     */
    private var councilAdapter: ProfileRecyclerViewAdapter? = null

    /**
     * The council whose row is checked; ProfileRecyclerViewAdapter reads it while binding rows.
     * It starts at the stored council and is what LicenceActivity receives as its position.
     */
    var selectedPosition: Int = 0

    override fun getLayoutId() = R.layout.profile_activity

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Must run first, because the lines below already use the injected profileViewModel.
        AndroidInjection.inject(this)
        // BaseActivity has inflated profile_activity into baseFrame; binding its root keeps the
        // loader overlay of the base layout.
        binding = ProfileActivityBinding.bind(findViewById<ViewGroup>(R.id.baseFrame)!!.getChildAt(0))

        // The stored council position wins; DataHolder.selectedPosition is only the fallback when
        // nothing has been stored.
        selectedPosition = EasyPrefs.getInt(Extras.COUNCIL_POSITION, DataHolder.selectedPosition)
        // A negative value such as -1, which saveProfile treats as "nothing stored", becomes the
        // first council.
        if (selectedPosition < 0) {
            selectedPosition = 0
        }

        // Subscribed before any refresh can start, so IN_PROGRESS, SUCCESS and ERROR all reach
        // onProfileResponse while the activity's lifecycle is active.
        profileViewModel.profileResponseLiveData.observe(this) { onProfileResponse(it) }

        // Layout managers are set here, once, before showProfile attaches adapters; the adapters
        // are recreated on every refresh.
        binding.councilListView.layoutManager = LinearLayoutManager(this)
        binding.premiumPackages.layoutManager = LinearLayoutManager(this)

        showAppVersion()
        showCouncilLogo()
        showProfile()
        setUpActions()
        setUpBottomTabs()
    }

    private fun showAppVersion() {
        // If the package info lookup fails, the exception is only logged and the version text
        // keeps its layout default.
        try {
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            binding.appVersion.text = versionName
        } catch (e: Exception) {
            Log.d(ProfileActivity::class.java.simpleName, e.message.toString())
        }
    }

    /**
     * The selected council's logo replaces the default one, as on the dashboard.
     */
    private fun showCouncilLogo() {
        val logo = Prefs.getSelectedLogo(this)
        // Offline, or with a null or empty logo, the default council logo remains visible and
        // nothing is loaded.
        if (InternetConnectionHelper.isConnected(applicationContext) && logo != null && logo != "") {
            binding.nursingCouncilTypeLogoProfile.visibility = View.GONE
            binding.selectedLogo.visibility = View.VISIBLE
            Glide.with(this).load(logo).into(binding.selectedLogo)
        }
    }

    private fun showProfile() {
        val profile = DataHolder.profileData
        // Each name falls back to preferences when there is no profile in memory or that field is
        // null.
        binding.firstNameTextView.setText(profile?.firstname ?: Prefs.getFirstName(this))
        binding.lastNameTextView.setText(profile?.lastname ?: Prefs.getLastName(this))
        binding.countryName.setText(Prefs.getCountry(this) ?: "")
        showSelectedLicences()

        val councils: List<Council>? = profile?.councils
        // A position left over from a longer list is reset; for example, with 3 councils and
        // position 5 the first council is checked. A null list leaves the position unchanged, and
        // getOrNull in showCouncilDetails covers that case.
        if (councils != null && selectedPosition >= councils.size) {
            selectedPosition = 0
        }
        val adapter = ProfileRecyclerViewAdapter(this, councils)
        adapter.setClickListener(this)
        councilAdapter = adapter
        binding.councilListView.adapter = adapter

        showCouncilDetails(profile)

        // The verification form needs the token the profile carries.
        binding.verifyAccount.visibility =
            if (profile?.uToken != null && profile.username != null) View.VISIBLE else View.GONE
    }

    private fun showSelectedLicences() {
        // Gson returns null for a null or empty preference, which leaves the text empty. A stored
        // ["A","B"] is shown as "A, B".
        val selected: ArrayList<String>? = Gson().fromJson(
            Prefs.getSelectedBundles(this),
            object : TypeToken<ArrayList<String>>() {}.type
        )
        binding.selectedLicenceTextview.text = selected?.joinToString(", ") ?: ""
    }

    /**
     * Premium packages with their expiry dates, and the renewal state, of the checked council.
     */
    private fun showCouncilDetails(profile: ProfileResponse?) {
        // getOrNull covers both a null list and an out-of-range position; in either case both
        // sections are hidden.
        val council = profile?.councils?.getOrNull(selectedPosition)
        if (council == null) {
            binding.premiumPlans.visibility = View.GONE
            binding.renewNowLayoutProfile.visibility = View.GONE
            return
        }

        val subscriptions = profile.leadSubscription
        // Packages are listed only when the profile has subscriptions and the council has
        // packages. The list is copied into an ArrayList for the adapter.
        if (subscriptions.isNotEmpty() && council.premiumPackage.isNotEmpty()) {
            binding.premiumPlans.visibility = View.VISIBLE
            binding.premiumPackages.adapter = PackageViewAdapter(
                this,
                ArrayList<PremiumPackage>(council.premiumPackage),
                subscriptions
            )
        } else {
            binding.premiumPlans.visibility = View.GONE
        }

        // When renewalText is null, the text view keeps whatever it showed before.
        if (council.renewalText != null) {
            binding.subscriptionsRenewalTextProfile.text = council.renewalText
        }
        val renewalDate = council.renewalDate
        var strDate: Date? = null
        if (renewalDate != null) {
            try {
                // A date in yyyy-MM-dd form is parsed as local midnight and shown in dd MMM yyyy
                // form after the expiry_date string. If parsing fails, strDate stays null and the
                // text is not changed.
                strDate = SimpleDateFormat("yyyy-MM-dd").parse(renewalDate)
                binding.expiryDateProfile.text =
                    getString(R.string.expiry_date) + SimpleDateFormat("dd MMM yyyy").format(strDate)
            } catch (e: Exception) {
                Log.d(ProfileActivity::class.java.simpleName, e.message.toString())
            }
        }
        // As on the dashboard: a chargeable council shows "renew now" in the 20 days before its
        // renewal date.
        val timeLeft = (strDate?.time ?: 0L) - Date().time
        if (council.chargeable == true && timeLeft > 0 && timeLeft <= RENEWAL_WINDOW) {
            binding.renewNowLayoutProfile.visibility = View.VISIBLE
        } else {
            binding.renewNowLayoutProfile.visibility = View.GONE
        }
    }

    /**
     * A council row was tapped: it becomes the checked one, and its packages and renewal show.
     */
    override fun itemClicked(position: Int) {
        selectedPosition = position
        // The adapter reads selectedPosition while binding, so every row is redrawn to move the
        // check mark. The tap is not stored in preferences.
        councilAdapter?.notifyDataSetChanged()
        showCouncilDetails(DataHolder.profileData)
    }

    private fun setUpActions() {
        binding.idChangePassword.setOnClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            // ChangePasswordActivity receives "profile" under the key "from".
            intent.putExtra("from", "profile")
            startActivity(intent)
        }
        binding.selectedLicenceLayout.setOnClickListener { openLicences() }
        binding.refreshLicenses.setOnClickListener { refreshProfile() }
        binding.scan.setOnClickListener {
            startActivity(Intent(this, BarCodeScannerActivity::class.java))
        }
        binding.verifyAccount.setOnClickListener { openVerification() }
        binding.renewNowProfile.setOnClickListener { renew() }
        // Logout is handled entirely by DashBoardActivity.doLogout.
        binding.idLogout.setOnClickListener { DashBoardActivity.doLogout(this) }
    }

    private fun openLicences() {
        val intent = Intent(this, LicenceActivity::class.java)
        // The tapped council is passed along, which may differ from the position stored in
        // preferences.
        intent.putExtra(IntentConstant.POSITION, selectedPosition)
        startActivity(intent)
    }

    /**
     * Reads the profile again; the licences are saved from it as the service that refreshes them
     * does.
     */
    private fun refreshProfile() {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            // The result arrives later through the observer registered in initializeViews, not
            // from this call.
            profileViewModel.getProfile(this)
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun onProfileResponse(response: NetworkResponse) {
        when (response.status) {
            STATUS.IN_PROGRESS -> showLoader()
            STATUS.SUCCESS -> {
                hideLoader()
                // A safe cast is used, so success data of any other type only hides the loader and
                // leaves the screen unchanged.
                val profile = response.data as? ProfileResponse
                if (profile != null) {
                    // Saving comes first, because showProfile reads DataHolder.profileData, which
                    // saveProfile sets.
                    saveProfile(profile)
                    showProfile()
                }
            }
            STATUS.ERROR -> {
                hideLoader()
                Toast.makeText(
                    applicationContext,
                    getString(R.string.some_error_occurred_str),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Stores a fresh profile the way UpdateLicenceService does: packages in their order, the
     * profile for the other screens, and the licences of the stored council.
     */
    private fun saveProfile(profile: ProfileResponse) {
        val councils = profile.councils
        if (councils != null && councils.isNotEmpty()) {
            // Only the first council's packages are sorted by packageOrder; the lists of the other
            // councils keep their order from the response.
            councils[0].premiumPackage = ArrayList(councils[0].premiumPackage.sortedBy { it.packageOrder })
        }
        val json = Gson().toJson(profile)
        // The same JSON is written under two keys; is_data_refreshed and the save time mark the
        // data as fresh.
        EasyPrefs.putString("profile_object", json)
        EasyPrefs.putString(Extras.PROFILE_DATA, json)
        EasyPrefs.putBoolean("is_data_refreshed", true)
        DataHolder.profileData = profile
        Prefs.setLastTimeSaved(applicationContext, Date().time)

        // Here -1 means no council position has been stored, and then the saved licences are left
        // as they are.
        val councilPosition = EasyPrefs.getInt(Extras.COUNCIL_POSITION, -1)
        if (councils != null && councilPosition != -1 && councils.size > councilPosition) {
            val licences = ArrayList<String>()
            // Licences from all of the council's groups are flattened in order; for example,
            // groups [a,b] and [c] give [a,b,c].
            for (group in councils[councilPosition].groups) {
                licences.addAll(group.licences)
            }
            Prefs.setIsLicencesUpdated(applicationContext, true)
            Utils.saveLicences(applicationContext, licences)
        }
    }

    private fun openVerification() {
        // Without a profile or a token the tap does nothing. The username may still be null and is
        // sent as is.
        val profile = DataHolder.profileData ?: return
        if (profile.uToken == null) {
            return
        }
        val intent = Intent(applicationContext, ValidationFormActivity::class.java)
        intent.putExtra("utoken", profile.uToken)
        intent.putExtra("username", profile.username)
        // A RESULT_OK from this activity triggers a profile refresh in onActivityResult.
        startActivityForResult(intent, REQUEST_VERIFICATION)
    }

    /**
     * The council's collectAppPaymentValue decides, as on the dashboard: 1 pays in the app, 2 pays
     * on the web page, 0 shows the council's message.
     */
    private fun renew() {
        val council = DataHolder.profileData?.councils?.getOrNull(selectedPosition) ?: return
        // Councils that are not chargeable ignore the tap; so does any value other than 0, 1 or 2
        // in the when block below.
        if (council.chargeable != true) {
            return
        }
        when (council.collectAppPaymentValue) {
            1 -> startActivityForResult(
                Intent(applicationContext, PaymentFormActivity::class.java),
                REQUEST_PAYMENT
            )
            2 -> {
                // The dialog is shown and the browser is opened right away, so the message sits
                // behind the web page. The page address is PAYMENT_PAGE_URL followed by the stored
                // username.
                showMessage(council.stopMessage)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(PAYMENT_PAGE_URL + Prefs.getUserName(this))
                startActivity(intent)
            }
            0 -> showMessage(council.stopMessage)
        }
    }

    private fun showMessage(message: String?) {
        // A null or empty message shows no dialog, so value 0 with no message does nothing
        // visible.
        if (message.isNullOrEmpty()) {
            return
        }
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from payment or verification refreshes the profile; a cancel leaves the
        // screen as it is.
        if ((requestCode == REQUEST_PAYMENT || requestCode == REQUEST_VERIFICATION) &&
            resultCode == Activity.RESULT_OK
        ) {
            refreshProfile()
        }
    }

    private fun setUpBottomTabs() {
        // "false" and an empty value both hide the community tab.
        val socialEnabled = Prefs.getIsSocialEnabled(applicationContext)
        if (socialEnabled == "false" || socialEnabled == "") {
            binding.community.visibility = View.GONE
        }
        binding.home.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of the target activity forward instead
            // of stacking a new copy; each tab does the same.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        binding.search.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // The home screen receives the cached counts and webinar data from DataHolder,
            // serialized to JSON, so it has no need to fetch them again.
            intent.putExtra(
                Extras.CONTENT_DATA_COUNT,
                Gson().toJson(DataHolder.userDataCountContentType)
            )
            intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, DataHolder.pendingWebinarList)
            intent.putExtra("show_webinar", DataHolder.showWebinarTab)
            intent.putExtra(
                Extras.REGISTERED_WEBINAR_RESPONSE,
                Gson().toJson(DataHolder.payloadItemMap)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        binding.externalEduction.setOnClickListener {
            val intent = Intent(this, ExternalEducationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        binding.walletBottomView.setOnClickListener {
            val intent = Intent(this, WalletActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        binding.community.setOnClickListener {
            // The community tab also checks connectivity when tapped, because it may have been
            // left visible while offline.
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                val intent = Intent(applicationContext, SocialGroupActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // LicenceActivity may have changed the selection.
        showSelectedLicences()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The registerReceiver overload with an export flag exists only from API 33, so older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetworkReceiver, filter, null, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mNetworkReceiver, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is only logged here.
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            Log.d(ProfileActivity::class.java.simpleName, e.message.toString())
        }
    }

    companion object {
        /**
         * Both request codes are checked in onActivityResult, so they must stay distinct.
         */
        private const val REQUEST_PAYMENT = 199
        private const val REQUEST_VERIFICATION = 299
        /**
         * 20 × 24 × 60 × 60 × 1000 = 1,728,000,000 ms, compared against timeLeft in
         * showCouncilDetails.
         */
        private const val RENEWAL_WINDOW = 20L * 24 * 60 * 60 * 1000
        private const val PAYMENT_PAGE_URL = "https://cpd.learning.example/?u="
    }
}
