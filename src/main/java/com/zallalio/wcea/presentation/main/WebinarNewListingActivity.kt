package com.zallalio.wcea.presentation.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.databinding.ActivityHomeBinding
import com.zallalio.wcea.download.DownloadHandler
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.presentation.filter.FilterActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.profile.ProfileActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity
import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.wallet.WalletActivity
import com.zallalio.wcea.presentation.webinars.AllNewWebinarListingAdapter
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity
import com.zallalio.wcea.presentation.webinars.WebinarListingViewModel
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.PremiumPackageHelper
import com.zallalio.wcea.utils.click

import dagger.android.AndroidInjection

import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

/**
 * The webinar and live-event listing: HomeActivity's list, search and filter screens for webinars
 * alone, in the activity_home layout, with AllNewWebinarListingAdapter rows (register, join).
 * InitEndlessScrollListener builds the later pages from getBaseurl(), getLicences(),
 * getAppendUrl() and query.
 */
class WebinarNewListingActivity : BaseActivity(), AllNewWebinarListingAdapter.ClickListener {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var downloadHandler: DownloadHandler

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver

    lateinit var viewModel: WebinarListingViewModel

    private lateinit var binding: ActivityHomeBinding

    private lateinit var webinarAdapter: AllNewWebinarListingAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private val webinarList = ArrayList<Course>()

    /**
     * Registered webinars keyed by course id; drives the register and join buttons.
     */
    private var map: HashMap<String, PayloadItem> = HashMap()

    private var pendingWebinarList: ArrayList<String> = ArrayList()

    // paging, read and advanced by InitEndlessScrollListener
    var isLoading = false
    var loadMore = true
    var page = 1
    var apiUrl: String = ""

    /**
     * The submitted search text, or null.
     */
    var query: String? = null

    /**
     * The result intent of the filter screens (FILTER_MAP); null means an unfiltered list.
     */
    var intentData: Intent? = null

    private var filterMap: HashMap<String, ArrayList<String>> = HashMap()
    private var roleFilterText: String = ""
    private val premiumPackageHelper = PremiumPackageHelper()
    private var mArrayList: ArrayList<NetworkChangeReceiver> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        binding = ActivityHomeBinding.bind(findViewById<FrameLayout>(R.id.baseFrame)!!.getChildAt(0))
        viewModel = ViewModelProviders.of(this, viewModelFactory)[WebinarListingViewModel::class.java]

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
        if (filterMap.values.any { it.isNotEmpty() }) {
            intentData = Intent().putExtra(Extras.FILTER_MAP, gson.toJson(filterMap))
        }

        // one content type and no facet search here: no tabs and no advanced-filter drawer
        binding.tabLayout.visibility = View.GONE
        binding.fabFilter.visibility = View.GONE
        binding.filter.visibility = View.GONE
        binding.advanceFilterDetailsView.visibility = View.GONE
        binding.descriptionView.visibility = View.GONE
        binding.idParentLay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.idParentLay.addDrawerListener(InitializeViewsDrawerListener())

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        webinarAdapter = AllNewWebinarListingAdapter(this, webinarList, map)
        webinarAdapter.setClickListener(this)
        binding.recyclerView.adapter = webinarAdapter

        setUpObservers()
        setUpSearch()
        setUpFilters()
        setUpBottomTabs()
        showRoleFilterText()
        if (map.isEmpty()) {
            getAllRegisteredWebinars()
        }
        reloadList()
    }

    private fun setUpObservers() {
        viewModel.coursesList.observe(this) { list ->
            isLoading = false
            hideLoader()
            binding.dotProgress.visibility = View.GONE
            if (page == 1) {
                webinarList.clear()
            }
            if (list != null) {
                webinarList.addAll(list)
            }
            val lastPage = viewModel.total.value ?: page
            loadMore = page < lastPage && !list.isNullOrEmpty()
            showEmptyView(webinarList.isEmpty())
            webinarAdapter.notifyDataSetChanged()
        }
        viewModel.error.observe(this) {
            isLoading = false
            hideLoader()
            binding.dotProgress.visibility = View.GONE
            if (page > 1) {
                page--
            } else if (webinarList.isEmpty()) {
                showEmptyView(true)
            }
        }
        viewModel.registerResponseLiveData.observe(this) {
            when (it.status) {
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
        viewModel.allRegisteredResponseLiveData.observe(this) {
            val response = it.data as? RegisteredWebinarsResponse
            if (it.status == STATUS.SUCCESS && response?.payload != null && response.payload.isNotEmpty()) {
                map.clear()
                response.payload.forEach { item -> item.courseId?.let { id -> map[id] = item } }
                DataHolder.payloadItemMap = map
                webinarAdapter.setMap(map)
            }
        }
    }

    private fun showEmptyView(isEmpty: Boolean) {
        binding.viewEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun setUpSearch() {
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
        binding.ivBack.click { onBackPressed() }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * Page 1 of the list with the current filters and query.
     */
    private fun reloadList() {
        page = 1
        isLoading = true
        loadMore = true
        webinarList.clear()
        webinarAdapter.notifyDataSetChanged()
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(InitEndlessScrollListener(layoutManager, this))
        if (!InternetConnectionHelper.isConnected(this)) {
            isLoading = false
            showEmptyView(true)
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        showLoader()
        val licences = getLicences()
        val queryPart = if (query != null) "&query=$query" else ""
        if (intentData == null) {
            viewModel.getCoursesListBasedOnUrl(getBaseurl() + licences + queryPart + "&page=" + page)
        } else {
            apiUrl = getBaseurl() + "&" + getAppendUrl() + "&" + licences + queryPart + "&page=" + page
            viewModel.getCoursesListBasedOnBundles(apiUrl)
        }
    }

    fun getBaseurl(): String? = WEBINARS_BASE_URL

    /**
     * The selected bundles and, for an LMS user, the group's courses (course[]=0 for none).
     */
    fun getLicences(): String {
        val licences = StringBuilder()
        val bundles: ArrayList<String>? = gson.fromJson(
            com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this), GetLicencesListToken().type
        )
        bundles?.forEach { licences.append("&bundle[]=").append(it) }
        if (Prefs.getBoolean("is_lms_user", false)) {
            val courses: ArrayList<String>? = gson.fromJson(
                com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this), GetLicencesCoursesListToken().type
            )
            if (courses.isNullOrEmpty()) {
                licences.append("&course[]=0")
            } else {
                courses.forEach { licences.append("&course[]=").append(it) }
            }
        }
        return licences.toString()
    }

    /**
     * The FILTER_MAP of intentData as "key[]=value&" with lower-cased keys, as the filter screens
     * send them.
     */
    fun getAppendUrl(): String? {
        val mapString = intentData?.getStringExtra(Extras.FILTER_MAP)
        if (mapString.isNullOrBlank()) {
            return null
        }
        val selections: HashMap<String, ArrayList<String>>? = gson.fromJson(mapString, GetAppendUrlMapToken().type)
        val append = StringBuilder()
        selections?.forEach { (key, values) ->
            values.forEach { value -> append.append(key.lowercase()).append("[]=").append(value).append("&") }
        }
        return append.toString()
    }

    // filter screens

    private fun setUpFilters() {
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

    private fun filterScreenIntent(screen: Class<*>): Intent {
        val filterIntent = Intent(this, screen)
        filterIntent.putExtra(Extras.FILTER_MAP, gson.toJson(filterMap))
        filterIntent.putExtra(Extras.ROLE_FILTER_TEXT, roleFilterText)
        return filterIntent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != 100 || data == null) {
            return
        }
        when (requestCode) {
            FILTER_REQUEST -> {
                val selections: HashMap<String, ArrayList<String>>? =
                    gson.fromJson(data.getStringExtra(Extras.FILTER_MAP), OnActivityResultMapToken().type)
                applyFilterMap(selections)
            }
            ROLE_FILTER_REQUEST, ROLE_FILTER_DRAWER_REQUEST -> {
                roleFilterText = data.getStringExtra(Extras.ROLE_FILTER_TEXT) ?: ""
                DataHolder.roleString = roleFilterText
                showRoleFilterText()
                applyRoleFilter(data.getStringExtra(Extras.FILTER_MAP))
            }
        }
    }

    private fun applyRoleFilter(mapString: String?) {
        val selections: HashMap<String, ArrayList<String>>? = gson.fromJson(mapString, ApplyRoleFilterMapToken().type)
        applyFilterMap(selections)
    }

    private fun applyFilterMap(selections: HashMap<String, ArrayList<String>>?) {
        filterMap = selections ?: HashMap()
        DataHolder.hashMap = filterMap
        intentData = if (filterMap.values.any { it.isNotEmpty() }) {
            Intent().putExtra(Extras.FILTER_MAP, gson.toJson(filterMap))
        } else {
            null
        }
        reloadList()
    }

    /**
     * Asks first; then drops the role levels (the other selections stay).
     */
    private fun resetRoleFilter() {
        DialogUtils.showPopUp(this, R.string.app_name, R.string.reset_filter, R.string.yes, R.string.no,
            DialogInterface.OnClickListener { _, _ ->
                val kept: HashMap<String, ArrayList<String>>? =
                    gson.fromJson(gson.toJson(filterMap), ResetRoleFilterHashMapToken().type)
                ROLE_KEYS.forEach { kept?.remove(it) }
                roleFilterText = ""
                DataHolder.roleString = ""
                showRoleFilterText()
                Toast.makeText(this, getString(R.string.filter_reset_sucessfully), Toast.LENGTH_LONG).show()
                applyFilterMap(kept)
            }, null)
    }

    private fun showRoleFilterText() {
        binding.selectionText.text = roleFilterText
        binding.resetRoleFilter.visibility = if (roleFilterText.isEmpty()) View.GONE else View.VISIBLE
    }

    // rows (AllNewWebinarListingAdapter)

    override fun clickedItem(dataItem: Course) {
        val detailIntent: Intent
        if (dataItem.content_type == 1) {
            detailIntent = Intent(this, WebinarDetailActivity::class.java)
            detailIntent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
            val registered = map[dataItem.id]
            detailIntent.putExtra(Extras.IS_REGISTERED_TO_WEBINAR, registered != null)
            if (registered != null) {
                detailIntent.putExtra("zoom_link", registered.webinarZoomJoinUrl)
            }
        } else {
            detailIntent = Intent(this, LiveEventDetailActivity::class.java)
        }
        detailIntent.putExtra(Extras.COURSE, gson.toJson(dataItem))
        startActivity(detailIntent)
    }

    /**
     * Registration while the webinar has not ended; a premium webinar not bought shows the
     * purchase dialog instead.
     */
    override fun registerClicked(datItem: Course) {
        if (isLockedPremium(datItem)) {
            return
        }
        if (!InternetConnectionHelper.isConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        try {
            val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            utc.timeZone = TimeZone.getTimeZone("UTC")
            val start = utc.parse(datItem.webinar_start_time)
            val end = Date(start.time + datItem.duration.toInt() * 1000L)
            if (Date().before(end)) {
                val groupId = Prefs.getString("group_id", "")
                var url = "https://api.learning.example/mobileApp/webinars/courseId/${datItem.id}/registrants"
                if (groupId != null && groupId != "" && groupId != "0") {
                    url += "?groupId=$groupId"
                }
                viewModel.registerToWebinar(Prefs.getString(Extras.USER_DATA, ""), url)
            } else {
                Toast.makeText(this, getString(R.string.webinar_expired), Toast.LENGTH_LONG).show()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun joinNowClicked(dataItem: Course) {
        if (isLockedPremium(dataItem)) {
            return
        }
        val url = map[dataItem.id]?.webinarZoomJoinUrl ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun isLockedPremium(course: Course): Boolean {
        if (course.codes == null) {
            return false
        }
        val packages = premiumPackageHelper.getPremiumPackages(course)
        if (packages.isNotEmpty() && !premiumPackageHelper.isPurchasedAny(course)) {
            premiumPackageHelper.openPurchaseDialog(packages, this)
            return true
        }
        return false
    }

    private fun getAllRegisteredWebinars() {
        if (!InternetConnectionHelper.isConnected(this)) {
            return
        }
        val groupId = Prefs.getString("group_id", "")
        val url = if (groupId != null && groupId != "" && groupId != "0") {
            "https://api.learning.example/mobileApp/user/webinars?groupId=$groupId"
        } else {
            "https://api.learning.example/mobileApp/user/webinars"
        }
        viewModel.getAllActive(Prefs.getString(Extras.USER_DATA, ""), url)
    }

    private fun setUpBottomTabs() {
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
            startActivity(Intent(this, WalletActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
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
        private const val FILTER_REQUEST = 101
        private const val ROLE_FILTER_REQUEST = 102
        private const val ROLE_FILTER_DRAWER_REQUEST = 103

        private const val WEBINARS_BASE_URL =
            "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&sort=webinar_start_time-asc&content_type[]=1&content_type[]=4&"

        private val ROLE_KEYS = listOf("topology_level_1", "topology_level_2", "topology_level_3")
    }
}
