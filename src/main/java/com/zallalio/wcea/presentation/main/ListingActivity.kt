package com.zallalio.wcea.presentation.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.databinding.ActivityHomeBinding
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.NetworkResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.presentation.filter.FilterActivity
import com.zallalio.wcea.presentation.profile.ProfileActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity
import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.wallet.WalletActivity
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.WebinarUtils
import com.zallalio.wcea.utils.click

import java.net.URLEncoder

import javax.inject.Inject

/**
 * What the catalogue (HomeActivity) and the webinar listing (WebinarNewListingActivity) share on the
 * activity_home layout: the paging state, the search box, the filter screens and the role-filter
 * line, the licences of each request, the user's webinar registrations (register, join), the bottom
 * tabs and the network receiver.
 */
abstract class ListingActivity : BaseActivity() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    protected lateinit var binding: ActivityHomeBinding

    /**
     * Registered webinars keyed by course id; drives the register and join buttons. Also read by
     * MultiAdsAdapter (map) and by AdbutlerUtils and BarCodeScannerActivity (getMap()) when an ad
     * opens a webinar.
     */
    @get:JvmName("getRegisteredWebinarMap")
    var map: HashMap<String, PayloadItem> = HashMap()

    fun getMap(): HashMap<String, PayloadItem> = map

    protected var pendingWebinarList: ArrayList<String> = ArrayList()

    // paging, read and advanced by the scroll listeners
    var isLoading = false
    var loadMore: Boolean = true
    var page = 1
    var apiUrl: String = ""

    /**
     * The text of the search box once submitted, or null.
     */
    var query: String? = null

    /**
     * Carries the filters of the list (FILTER_MAP of the filter screens, and in the catalogue an
     * ad search's "query_data"). Null means an unfiltered list.
     */
    var intentData: Intent? = null

    protected var filterMap: HashMap<String, ArrayList<String>> = HashMap()
    protected var roleFilterText: String = ""
    protected val premiumPackageHelper = PremiumPackageHelper()
    private var mArrayList: ArrayList<NetworkChangeReceiver> = ArrayList()

    /**
     * Starts the list again from page 1 with the current filters and query.
     */
    protected abstract fun reloadList()

    /**
     * The view model's calls for a registration and for the user's registered webinars.
     */
    protected abstract fun registerToWebinar(token: String, url: String)
    protected abstract fun getAllActive(token: String, url: String)

    /**
     * The extras of the starters: pending webinar exams and the registered-webinar map (else the
     * one of the last load); the filters of an earlier visit come from DataHolder.
     */
    protected fun readRegisteredWebinars() {
        intent.getStringArrayListExtra(Extras.PENDING_WEBINARS)?.let { pendingWebinarList = it }
        val mapJson = intent.getStringExtra(Extras.REGISTERED_WEBINAR_RESPONSE)
        if (!mapJson.isNullOrBlank() && mapJson != "null") {
            val registered: HashMap<String?, PayloadItem?>? =
                gson.fromJson(mapJson, HomeActivityInitializeViewsType().type)
            registered?.forEach { (key, value) ->
                if (key != null && value != null) map[key] = value
            }
        } else {
            map.putAll(DataHolder.payloadItemMap)
        }
        filterMap = DataHolder.hashMap
        roleFilterText = DataHolder.roleString
    }

    /**
     * A registration's answer; the dashboard reloads its webinars when it comes back.
     */
    protected fun onRegistered(response: NetworkResponse) {
        when (response.status) {
            STATUS.IN_PROGRESS -> showLoader()
            STATUS.SUCCESS -> {
                hideLoader()
                Prefs.putBoolean(Extras.REFRESH_TO_WEBINARS, true)
                Toast.makeText(this, getString(R.string.successfully_register_to_webinar), Toast.LENGTH_LONG).show()
                getAllRegisteredWebinars()
            }
            STATUS.ERROR -> {
                hideLoader()
                Toast.makeText(this, getString(R.string.server_error_str), Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    /**
     * The user's registrations keyed by course id; a failed or empty answer keeps the map as it
     * is. Answers whether the map was filled.
     */
    protected fun createMap(response: NetworkResponse): Boolean {
        val payload = (response.data as? RegisteredWebinarsResponse)?.payload
        if (response.status != STATUS.SUCCESS || payload.isNullOrEmpty()) {
            return false
        }
        map.clear()
        payload.forEach { item -> item.courseId?.let { map[it] = item } }
        DataHolder.payloadItemMap = map
        return true
    }

    protected fun getAllRegisteredWebinars() {
        if (!InternetConnectionHelper.isConnected(this)) {
            return
        }
        val groupId = Prefs.getString("group_id", "")
        val url = if (groupId != null && groupId != "" && groupId != "0") {
            "https://api.learning.example/mobileApp/user/webinars?groupId=$groupId"
        } else {
            "https://api.learning.example/mobileApp/user/webinars"
        }
        getAllActive(Prefs.getString(Extras.USER_DATA, ""), url)
    }

    /**
     * A webinar row's register (while the webinar has not ended): a premium webinar not bought
     * shows the purchase dialog instead. It serves the click listeners of both lists' adapters.
     */
    fun registerClicked(dataItem: Course) {
        if (!premiumPackageHelper.openPurchaseDialogIfLocked(dataItem, this)) {
            WebinarUtils.register(this, dataItem) { token, url -> registerToWebinar(token, url) }
        }
    }

    fun joinNowClicked(dataItem: Course) {
        if (!premiumPackageHelper.openPurchaseDialogIfLocked(dataItem, this)) {
            WebinarUtils.join(this, dataItem, map)
        }
    }

    /**
     * A webinar row's detail screen, told whether the user is registered (with the join link) and
     * which webinar exams are pending.
     */
    protected fun webinarDetailIntent(course: Course): Intent {
        val detailIntent = Intent(this, WebinarDetailActivity::class.java)
        detailIntent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
        val registered = map[course.id]
        detailIntent.putExtra(Extras.IS_REGISTERED_TO_WEBINAR, registered != null)
        if (registered != null) {
            detailIntent.putExtra("zoom_link", registered.webinarZoomJoinUrl)
        }
        return detailIntent
    }

    /**
     * A page's answer: page 1 replaces the shown list, later pages are appended. Paging stops at
     * the last page the response reports.
     */
    protected fun <T> showPage(shown: MutableList<T>, list: List<T>?, lastPage: Int?) {
        isLoading = false
        hideLoader()
        binding.dotProgress.visibility = View.GONE
        if (page == 1) {
            shown.clear()
        }
        if (list != null) {
            shown.addAll(list)
        }
        loadMore = page < (lastPage ?: page) && !list.isNullOrEmpty()
        showEmptyView(shown.isEmpty())
    }

    /**
     * A failed page is asked for again on the next scroll; a failed first page of an empty list
     * shows the empty view.
     */
    protected fun pageFailed(shown: List<*>) {
        isLoading = false
        hideLoader()
        binding.dotProgress.visibility = View.GONE
        if (page > 1) {
            page--
        } else if (shown.isEmpty()) {
            showEmptyView(true)
        }
    }

    protected fun showEmptyView(isEmpty: Boolean) {
        binding.viewEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    protected open fun setUpSearch() {
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.etSearch.text.toString().trim()
                query = if (text.isEmpty()) null else URLEncoder.encode(text, "UTF-8")
                hideKeyboard()
                reloadList()
                true
            } else {
                false
            }
        }
        binding.ivClose.click {
            binding.etSearch.setText("")
            hideKeyboard()
            if (query != null) {
                query = null
                reloadList()
            }
        }
        binding.ivBack.click {
            onBackPressed()
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * The selected bundles, and for an LMS user the courses of the group (course[]=0 for none),
     * each as "&bundle[]=x" or "&course[]=y".
     */
    fun getLicences(): String {
        val licences = StringBuilder()
        val bundles: ArrayList<String?>? = gson.fromJson(
            com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this),
            HomeActivityGetLicencesListType().type
        )
        bundles?.forEach { licences.append("&bundle[]=").append(it) }
        if (Prefs.getBoolean("is_lms_user", false)) {
            val courses: ArrayList<String?>? = gson.fromJson(
                com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this),
                HomeActivityGetLicencesCoursesListType().type
            )
            if (courses.isNullOrEmpty()) {
                licences.append("&course[]=0")
            } else {
                courses.forEach { licences.append("&course[]=").append(it) }
            }
        }
        return licences.toString()
    }

    // filter screens

    protected fun setUpFilters() {
        binding.specialityFilter.click {
            startActivityForResult(filterScreenIntent(FilterActivity::class.java), FILTER_REQUEST)
        }
        binding.idRole.click {
            startActivityForResult(filterScreenIntent(RoleFilterDrawerActivity::class.java), ROLE_FILTER_DRAWER_REQUEST)
        }
        binding.selectionTextView.click {
            startActivityForResult(filterScreenIntent(RoleFilterActivity::class.java), ROLE_FILTER_REQUEST)
        }
        binding.resetRoleFilter.click {
            resetRoleFilter()
        }
    }

    /**
     * Asks first; then drops the role levels (the other selections stay).
     */
    protected abstract fun resetRoleFilter()

    /**
     * The filter screens return this intent with their FILTER_MAP and ROLE_FILTER_TEXT, so an ad
     * search rides along and stays in intentData.
     */
    private fun filterScreenIntent(screen: Class<*>): Intent {
        val filterIntent = Intent(this, screen)
        filterIntent.putExtra(Extras.FILTER_MAP, gson.toJson(filterMap))
        filterIntent.putExtra(Extras.ROLE_FILTER_TEXT, roleFilterText)
        intentData?.getStringExtra("query_data")?.let { filterIntent.putExtra("query_data", it) }
        return filterIntent
    }

    protected fun showRoleFilterText() {
        binding.selectionText.text = roleFilterText
        binding.resetRoleFilter.visibility = if (roleFilterText.isEmpty()) View.GONE else View.VISIBLE
    }

    protected fun setUpBottomTabs() {
        val social = com.zallalio.wcea.prefs.Prefs.getIsSocialEnabled(applicationContext)
        if (social == "false" || social == "") {
            binding.community.visibility = View.GONE
        }
        binding.homeLayout.click {
            startActivity(Intent(this, DashBoardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
        binding.profile.click {
            startActivity(Intent(this, ProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
        binding.wallet.click {
            val wallet = Intent(this, WalletActivity::class.java)
            if (this is HomeActivity) {
                // after a delete the wallet comes back to the catalogue with CLEAR_TOP
                wallet.putExtra("IS_FROM", "home")
            } else {
                wallet.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            startActivity(wallet)
        }
        binding.externalEduction.click {
            startActivity(Intent(this, ExternalEducationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
        binding.community.click {
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                startActivity(Intent(applicationContext, SocialGroupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            } else {
                Toast.makeText(applicationContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (Prefs.getBoolean(Extras.REFRESH_TO_WEBINARS, false)) {
            getAllRegisteredWebinars()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!mArrayList.contains(mNetworkReceiver)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mNetworkReceiver, intentFilter, null, null, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(mNetworkReceiver, intentFilter)
            }
            mArrayList.add(mNetworkReceiver)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            if (mArrayList.contains(mNetworkReceiver)) {
                unregisterReceiver(mNetworkReceiver)
                mArrayList.remove(mNetworkReceiver)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val FILTER_REQUEST = 101
        const val ROLE_FILTER_REQUEST = 102
        const val ROLE_FILTER_DRAWER_REQUEST = 103

        /**
         * Webinars and live events by start time (Urls.WEBINARS without its fixed page).
         */
        const val WEBINARS_BASE_URL =
            "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&sort=webinar_start_time-asc&content_type[]=1&content_type[]=4&"

        val ROLE_KEYS = listOf("topology_level_1", "topology_level_2", "topology_level_3")
    }
}
