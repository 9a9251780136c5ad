/*
 * Shows a paged list of webinars and live events in the home layout, with the tabs, filter button,
 * filter drawer and description hidden. initializeViews runs injection and binding, then sets up
 * the adapter, the observers, and the search, filter and bottom-tab set-up. It ends with
 * reloadList, which resets paging and asks the view model for page 1. Filter and role screens
 * return their selections through onActivityResult; applyFilterMap stores them in filterMap and
 * DataHolder, rebuilds intentData only when some selection is non-empty, and reloads. So a null
 * intentData picks the unfiltered URL. Row taps open a detail screen chosen by content_type, and
 * register and join calls go straight to the view model.
 */
package com.zallalio.wcea.presentation.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.databinding.ActivityHomeBinding
import com.zallalio.wcea.download.DownloadHandler
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.webinars.AllNewWebinarListingAdapter
import com.zallalio.wcea.presentation.webinars.WebinarListingViewModel
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras

import dagger.android.AndroidInjection


import javax.inject.Inject

/**
 * The webinar and live-event listing: HomeActivity's list, search and filter screens for webinars
 * alone, in the activity_home layout, with AllNewWebinarListingAdapter rows (register, join).
 * InitEndlessScrollListener builds the later pages from getBaseurl(), getLicences(),
 * getAppendUrl() and query.
 */
class WebinarNewListingActivity : ListingActivity(), AllNewWebinarListingAdapter.ClickListener {

    /**
     * Filled by AndroidInjection.inject at the top of initializeViews, which must run before this
     * factory builds the WebinarListingViewModel a few statements later.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var downloadHandler: DownloadHandler

    lateinit var viewModel: WebinarListingViewModel

    private lateinit var webinarAdapter: AllNewWebinarListingAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The list the adapter holds: reloadList empties it, and the coursesList observer fills it
     * through showPage. Each change is followed by notifyDataSetChanged.
     */
    private val webinarList = ArrayList<Course>()

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Has to come first: it fills viewModelFactory and gson, and both are read further down in
        // this method.
        AndroidInjection.inject(this)
        // The activity_home content sits as the first child of baseFrame, so the binding is made
        // from that child rather than from the whole window.
        binding = ActivityHomeBinding.bind(findViewById<FrameLayout>(R.id.baseFrame)!!.getChildAt(0))
        viewModel = ViewModelProviders.of(this, viewModelFactory)[WebinarListingViewModel::class.java]

        readRegisteredWebinars()
        // A filter already in filterMap is turned into intentData here, so the first reloadList
        // already builds the filtered URL. When every value list is empty, intentData is left as
        // it was.
        if (filterMap.values.any { it.isNotEmpty() }) {
            intentData = Intent().putExtra(Extras.FILTER_MAP, gson.toJson(filterMap))
        }

        // one content type and no facet search here: no tabs and no advanced-filter drawer
        binding.tabLayout.visibility = View.GONE
        binding.fabFilter.visibility = View.GONE
        binding.filter.visibility = View.GONE
        binding.advanceFilterDetailsView.visibility = View.GONE
        binding.descriptionView.visibility = View.GONE
        // Locked closed, so its hidden filter content cannot be swiped into view.
        binding.idParentLay.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.idParentLay.addDrawerListener(InitializeViewsDrawerListener())

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter reads webinarList and map directly. A later registrations answer replaces
        // its map through setMap.
        webinarAdapter = AllNewWebinarListingAdapter(this, webinarList, map)
        webinarAdapter.setClickListener(this)
        binding.recyclerView.adapter = webinarAdapter

        setUpObservers()
        setUpSearch()
        setUpFilters()
        setUpBottomTabs()
        showRoleFilterText()
        // Registrations are fetched only while map is empty; a filled map is kept as it is.
        if (map.isEmpty()) {
            getAllRegisteredWebinars()
        }
        reloadList()
    }

    private fun setUpObservers() {
        // Each delivered page is merged into webinarList by showPage together with the reported
        // total, and then the whole list is redrawn.
        viewModel.coursesList.observe(this) { list ->
            showPage(webinarList, list, viewModel.total.value)
            webinarAdapter.notifyDataSetChanged()
        }
        // Any error hands the current list to pageFailed.
        viewModel.error.observe(this) { pageFailed(webinarList) }
        viewModel.registerResponseLiveData.observe(this) { onRegistered(it) }
        viewModel.allRegisteredResponseLiveData.observe(this) {
            // The adapter gets the map again only when createMap returns true.
            if (createMap(it)) {
                webinarAdapter.setMap(map)
            }
        }
    }

    /**
     * Page 1 of the list with the current filters and query.
     */
    override fun reloadList() {
        // Paging state is reset before the list is emptied, so the scroll listener added below
        // starts again from page 1.
        page = 1
        isLoading = true
        loadMore = true
        webinarList.clear()
        webinarAdapter.notifyDataSetChanged()
        // Old listeners are removed first so that repeated reloads do not stack several
        // endless-scroll listeners on one RecyclerView.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(InitEndlessScrollListener(layoutManager, this))
        // Offline, isLoading is cleared again, the empty view shows, and no request goes out, so
        // the list stays empty.
        if (!InternetConnectionHelper.isConnected(this)) {
            isLoading = false
            showEmptyView(true)
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_LONG).show()
            return
        }
        showLoader()
        val licences = getLicences()
        // A null query adds nothing. Otherwise the query is appended as it stands: "nurse" gives
        // "&query=nurse".
        val queryPart = if (query != null) "&query=$query" else ""
        if (intentData == null) {
            viewModel.getCoursesListBasedOnUrl(getBaseurl() + licences + queryPart + "&page=" + page)
        } else {
            // The filter pairs go between the base URL and the licences. Example: base B, filters
            // "role[]=x&", licences L, no query and page 1 give "B&role[]=x&&L&page=1". The URL is
            // kept in apiUrl.
            apiUrl = getBaseurl() + "&" + getAppendUrl() + "&" + licences + queryPart + "&page=" + page
            viewModel.getCoursesListBasedOnBundles(apiUrl)
        }
    }

    fun getBaseurl(): String? = WEBINARS_BASE_URL

    /**
     * The FILTER_MAP of intentData as "key[]=value&" with lower-cased keys, as the filter screens
     * send them.
     */
    fun getAppendUrl(): String? {
        val mapString = intentData?.getStringExtra(Extras.FILTER_MAP)
        if (mapString.isNullOrBlank()) {
            return null
        }
        // Each value of each list becomes its own pair, and only the key is lower-cased:
        // {"Role":["a","B"]} gives "role[]=a&role[]=B&".
        val selections: HashMap<String, ArrayList<String>>? = gson.fromJson(mapString, GetAppendUrlMapToken().type)
        val append = StringBuilder()
        selections?.forEach { (key, values) ->
            values.forEach { value -> append.append(key.lowercase()).append("[]=").append(value).append("&") }
        }
        return append.toString()
    }

    // filter screens

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 with data is read, so a screen closed any other way leaves the
        // filters unchanged.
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
                // A missing text becomes "", and the same text is copied to DataHolder.roleString.
                roleFilterText = data.getStringExtra(Extras.ROLE_FILTER_TEXT) ?: ""
                DataHolder.roleString = roleFilterText
                showRoleFilterText()
                // The role screens also return the whole filter map, which replaces filterMap just
                // as a FILTER_REQUEST result does.
                applyRoleFilter(data.getStringExtra(Extras.FILTER_MAP))
            }
        }
    }

    private fun applyRoleFilter(mapString: String?) {
        val selections: HashMap<String, ArrayList<String>>? = gson.fromJson(mapString, ApplyRoleFilterMapToken().type)
        applyFilterMap(selections)
    }

    private fun applyFilterMap(selections: HashMap<String, ArrayList<String>>?) {
        // A null map (no extra, or JSON "null") means no filter.
        filterMap = selections ?: HashMap()
        // DataHolder.hashMap now refers to the same map object as filterMap, so a change made
        // through either one shows in both.
        DataHolder.hashMap = filterMap
        // When every list is empty, for example {"Role":[]}, intentData becomes null and
        // reloadList uses the unfiltered URL.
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
    override fun resetRoleFilter() {
        DialogUtils.showPopUp(this, R.string.app_name, R.string.reset_filter, R.string.yes, R.string.no,
            DialogInterface.OnClickListener { _, _ ->
                val kept: HashMap<String, ArrayList<String>>? =
                    gson.fromJson(gson.toJson(filterMap), ResetRoleFilterHashMapToken().type)
                // The JSON round trip yields a separate copy, so filterMap itself stays untouched
                // until applyFilterMap replaces it. Removing the ROLE_KEYS entries leaves every
                // other selection.
                ROLE_KEYS.forEach { kept?.remove(it) }
                roleFilterText = ""
                DataHolder.roleString = ""
                showRoleFilterText()
                Toast.makeText(this, getString(R.string.filter_reset_sucessfully), Toast.LENGTH_LONG).show()
                applyFilterMap(kept)
            }, null)
    }

    // rows (AllNewWebinarListingAdapter)

    override fun clickedItem(dataItem: Course) {
        // content_type 1 opens the intent built by webinarDetailIntent; any other value opens
        // LiveEventDetailActivity. Either screen gets the course as JSON under Extras.COURSE.
        val detailIntent = if (dataItem.content_type == 1) {
            webinarDetailIntent(dataItem)
        } else {
            Intent(this, LiveEventDetailActivity::class.java)
        }
        detailIntent.putExtra(Extras.COURSE, gson.toJson(dataItem))
        startActivity(detailIntent)
    }

    /**
     * The result comes back on registerResponseLiveData, whose observer passes it to onRegistered.
     */
    override fun registerToWebinar(token: String, url: String) {
        viewModel.registerToWebinar(token, url)
    }

    override fun getAllActive(token: String, url: String) {
        viewModel.getAllActive(token, url)
    }
}
