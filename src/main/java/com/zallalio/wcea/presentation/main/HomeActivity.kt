package com.zallalio.wcea.presentation.main

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pixplicity.easyprefs.library.Prefs
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Buckets
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.model.NewFilters
import com.zallalio.wcea.data.model.data_count.UserDataCountResponse
import com.zallalio.wcea.databinding.ActivityHomeBinding
import com.zallalio.wcea.download.DownloadHandler
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.network.models.SuccessResponse
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.preview.PreviewActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.Urls
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click

import dagger.android.AndroidInjection

import java.io.File
import java.net.URLEncoder

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The catalogue: one paged list of courses, articles, webinars, live events or learning paths (one
 * tab at a time) with the search box, the filter screens, the advanced-filter drawer and listing
 * ads. Requests are built as baseurl + filters + licences + query + page; while intentData is null
 * the list is unfiltered and pages go through getCoursesListBasedOnUrl, otherwise through
 * getCoursesListBasedOnBundles with getAppendUrl() (HomeActivityScrollListener builds the later
 * pages the same way).
 */
class HomeActivity : ListingActivity(), CourseAdapter.ClickListenerHome, RecyclerViewClickListener {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var downloadHandler: DownloadHandler

    @Inject
    lateinit var apiInterface: ApiInterface

    lateinit var viewModel: HomeViewModel

    private lateinit var courseAdapter: CourseAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The list the adapter shows. The adapter inserts null ad slots into it, so a position always
     * indexes this list, ads included.
     */
    private val coursesList = ArrayList<Course?>()

    /**
     * Ids of courses whose package is on the device; the adapter reads it for the download icon.
     */
    private val idsList = ArrayList<String>()

    /**
     * Base URL of the selected tab. It ends with "&", so licences and filters follow directly.
     */
    var baseurl: String? = Urls.BASE_URL

    private var selectedTab = TAB_COURSES
    private var userDataCount: UserDataCountResponse? = null
    private var showWebinarTab = false

    // advanced filters (the drawer, ItemBottomSheetDialogFragment and its listeners)
    var advancedFilterData: NewFilters? = null
    var selectedSpecialties: MutableList<Buckets> = mutableListOf()
    var selectedTopic: MutableList<Buckets> = mutableListOf()
    var selectedGroup: MutableList<Buckets> = mutableListOf()
    var selectedEducators: MutableList<Buckets> = mutableListOf()
    var selectedAccreditors: MutableList<Buckets> = mutableListOf()
    var finalAdvanceQuery: String = ""
    private val currentSpecialties = Ref.ObjectRef<String>()
    private val currentTopic = Ref.ObjectRef<String>()
    private val currentGroup = Ref.ObjectRef<String>()
    private val currentEducators = Ref.ObjectRef<String>()
    private val currentAccreditors = Ref.ObjectRef<String>()

    /**
     * Courses whose package URL was asked for, by id, until the download starts or fails.
     */
    private val pendingDownloads = HashMap<String, Course>()

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        binding = ActivityHomeBinding.bind(findViewById<FrameLayout>(R.id.baseFrame)!!.getChildAt(0))
        viewModel = ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]

        readExtras()
        setUpRecyclerView()
        setUpObservers()
        setUpSearch()
        setUpTabs()
        setUpFilters()
        setUpAdvancedFilters()
        setUpBottomTabs()

        if (map.isEmpty()) {
            getAllRegisteredWebinars()
        }
        if (userDataCount == null) {
            viewModel.getUsersCountData(MobileAppAPIUrls.MobileAppsUrl.USER_DATA_COUNT)
        }
        when {
            intent.getBooleanExtra(Extras.IS_VIEW_ALL_ARTICLES, false) -> selectTab(TAB_ARTICLES)
            intent.getBooleanExtra(Extras.IS_VIEW_ALL_LIVE_EVENTS, false) -> selectTab(TAB_LIVE_EVENTS)
            intent.getBooleanExtra(Extras.IS_VIEW_ALL_LEARNING_PATH, false) -> selectTab(TAB_LEARNING_PATH)
            intent.getBooleanExtra("is_webinar", false) -> selectTab(TAB_WEBINARS)
            else -> selectTab(TAB_COURSES)
        }
    }

    /**
     * The extras the starters pass: content counts, pending webinar exams, whether webinars are
     * shown, the registered-webinar map, and for an ad search "query_data" and "description". The
     * filters of an earlier visit are restored from DataHolder.
     */
    private fun readExtras() {
        val countJson = intent.getStringExtra(Extras.CONTENT_DATA_COUNT)
        if (!countJson.isNullOrBlank() && countJson != "null") {
            userDataCount = gson.fromJson(countJson, UserDataCountResponse::class.java)
        }
        showWebinarTab = intent.getBooleanExtra("show_webinar", DataHolder.showWebinarTab)
        readRegisteredWebinars()
        if (intent.hasExtra("query_data")) {
            // an ad search: its parameters are sent with every page
            intentData = intent
        }
        intentData = filterCarrier()
        val description = intent.getStringExtra("description")
        if (!description.isNullOrEmpty()) {
            binding.descriptionView.visibility = View.VISIBLE
            binding.description.text = description
        } else {
            binding.descriptionView.visibility = View.GONE
        }
        showRoleFilterText()
        showFilterCount()
    }

    private fun setUpRecyclerView() {
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        courseAdapter = CourseAdapter(this, coursesList, idsList, DataHolder.profileData)
        courseAdapter.setAPIInterface(apiInterface)
        courseAdapter.setClickListener(this)
        courseAdapter.setClickListenerForCourse(this)
        courseAdapter.setMap(map)
        binding.recyclerView.adapter = courseAdapter
        resetScrollListener()
    }

    /**
     * A fresh listener for every new list, so its item counts start again from the first page.
     */
    private fun resetScrollListener() {
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(HomeActivityScrollListener(layoutManager, this))
    }

    private fun setUpObservers() {
        viewModel.coursesList.observe(this) { list -> showCourses(list) }
        viewModel.articles.observe(this) { list -> showCourses(list) }
        viewModel.error.observe(this) {
            // only a failed page changes the list; facet requests fail quietly
            if (!isLoading) return@observe
            pageFailed(coursesList)
        }
        viewModel.newFilterData.observe(this) { filters ->
            // the facets of an unfiltered search; once advanced filters are chosen, filterUpdate
            // keeps them with their selection
            if (filters != null && finalAdvanceQuery.isEmpty()) {
                advancedFilterData = filters
            }
        }
        viewModel.filterUpdate.observe(this) { filters ->
            if (filters != null) {
                advancedFilterData = filters
            }
        }
        viewModel.savedCoursesList.observe(this) { list ->
            checkSavedFiles(list)
        }
        viewModel.courseUrlData.observe(this) { response ->
            when (response.status) {
                STATUS.SUCCESS -> {
                    val success = response.data as? SuccessResponse
                    val course = pendingDownloads.remove(success?.courseId.toString())
                    val result = success?.data as? EncryptCourseResultModel
                    if (course != null) {
                        val courseUrl = result?.data?.encryptedcoursezipurl
                        val examUrl = result?.data?.examzipurl
                        if (!courseUrl.isNullOrBlank()) {
                            DataHolder.downloadList.add(course.id)
                            downloadHandler.startDownload(applicationContext, courseUrl, course, true)
                            if (!examUrl.isNullOrBlank()) {
                                downloadHandler.startDownload(applicationContext, examUrl, course, false)
                            }
                            Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_LONG).show()
                        } else {
                            downloadFailed(course.id)
                        }
                    }
                }
                STATUS.ERROR -> {
                    val error = response.data as? ErrprResponse
                    val course = pendingDownloads.remove(error?.result.toString())
                    if (course != null) {
                        if (error!!.msg.contains("500")) {
                            Utils.getLatestToken(this, true, "HomeActivity")
                        }
                        downloadFailed(course.id)
                    }
                }
                else -> {}
            }
        }
        viewModel.registerResponseLiveData.observe(this) { onRegistered(it) }
        viewModel.allRegisteredResponseLiveData.observe(this) {
            if (createMap(it)) {
                courseAdapter.setMap(map)
            }
        }
        viewModel.usersDataCountLiveData.observe(this) {
            if (it.status == STATUS.SUCCESS && it.data != null) {
                userDataCount = it.data as UserDataCountResponse
                DataHolder.userDataCountContentType = userDataCount
                updateTabsVisibility()
            }
        }
    }

    /**
     * A page of the list (showPage); a first page starts the ads again.
     */
    private fun showCourses(list: List<Course>?) {
        if (page == 1) {
            courseAdapter.resetAdsIddata()
        }
        showPage(coursesList, list, viewModel.total.value)
        courseAdapter.notifyDataSetChanged()
        if (page == 1 && coursesList.isNotEmpty()) {
            courseAdapter.adapterRefresh()
        }
    }

    /**
     * The search box, and the close of an ad search's description.
     */
    override fun setUpSearch() {
        super.setUpSearch()
        binding.clearDescription.click {
            // drops the ad search; the other filters stay
            binding.descriptionView.visibility = View.GONE
            intentData?.removeExtra("query_data")
            intentData?.removeExtra("description")
            if (getAppendUrl().isNullOrEmpty()) {
                intentData = null
            }
            reloadList()
        }
    }

    private fun setUpTabs() {
        binding.courses.click { selectTab(TAB_COURSES) }
        binding.articles.click { selectTab(TAB_ARTICLES) }
        binding.webinars.click { selectTab(TAB_WEBINARS) }
        binding.liveEvents.click { selectTab(TAB_LIVE_EVENTS) }
        binding.learningPath.click { selectTab(TAB_LEARNING_PATH) }
        updateTabsVisibility()
    }

    /**
     * A content type with no items for the user loses its tab; webinars are shown only when the
     * starter says there are some.
     */
    private fun updateTabsVisibility() {
        val counts = userDataCount?.payload
        binding.courses.visibility = tabVisibility(counts == null || counts.coursesCount != 0)
        binding.articles.visibility = tabVisibility(counts == null || counts.articlesCount != 0)
        binding.webinars.visibility =
            tabVisibility(showWebinarTab && (counts == null || counts.webinarsCount != 0))
        binding.liveEvents.visibility = tabVisibility(counts == null || counts.liveEventsPathCount != 0)
        binding.learningPath.visibility = tabVisibility(counts == null || counts.learningPathCount != 0)
    }

    private fun tabVisibility(show: Boolean) = if (show) View.VISIBLE else View.GONE

    private fun selectTab(tab: Int) {
        selectedTab = tab
        val tabs = listOf<Button>(
            binding.courses, binding.articles, binding.webinars, binding.liveEvents, binding.learningPath
        )
        tabs.forEachIndexed { index, button -> button.isSelected = index == tab }
        baseurl = when (tab) {
            TAB_ARTICLES -> Urls.BASE_URL_ARTICLES
            TAB_WEBINARS -> WEBINARS_BASE_URL
            TAB_LIVE_EVENTS -> Urls.BASE_URL_LIVE_EVENTS
            TAB_LEARNING_PATH -> Urls.BASE_URL_LEARNING_PATH
            else -> Urls.BASE_URL
        }
        // webinars and live events use the webinar rows of the adapter
        courseAdapter.setIsArticle(tab == TAB_WEBINARS || tab == TAB_LIVE_EVENTS)
        if (finalAdvanceQuery.isNotEmpty()) {
            preformAdvanceSearch()
        } else {
            reloadList()
            viewModel.getInitialFilters(getFilterUrl())
        }
    }

    /**
     * Starts the list again from page 1 with the current tab, filters and query.
     */
    override fun reloadList() {
        page = 1
        isLoading = true
        loadMore = true
        coursesList.clear()
        courseAdapter.resetAdsIddata()
        courseAdapter.notifyDataSetChanged()
        resetScrollListener()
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
            apiUrl = baseurl + licences + queryPart + "&page=" + page
            if (selectedTab == TAB_ARTICLES) {
                viewModel.getCoursesListBasedOnBundlesArticles(apiUrl)
            } else {
                viewModel.getCoursesListBasedOnUrl(apiUrl)
            }
        } else {
            apiUrl = baseurl + "&" + getAppendUrl() + licences + queryPart + "&page=" + page
            viewModel.getCoursesListBasedOnBundles(apiUrl)
        }
    }

    /**
     * The filter part of the URL: the FILTER_MAP of intentData as "key[]=value&" (keys lower-cased,
     * as the filter screens send them), the ad search of intentData, and the advanced filters.
     */
    fun getAppendUrl(): String? {
        val append = StringBuilder()
        val mapString = intentData?.getStringExtra(Extras.FILTER_MAP)
        if (!mapString.isNullOrBlank()) {
            val selections: HashMap<String?, ArrayList<String?>?>? =
                gson.fromJson(mapString, HomeActivityGetAppendUrlMapType().type)
            selections?.forEach { (key, values) ->
                values?.forEach { value ->
                    append.append(key?.lowercase()).append("[]=").append(value).append("&")
                }
            }
        }
        val queryData = intentData?.getStringExtra("query_data")
        if (!queryData.isNullOrBlank()) {
            append.append(queryData.removePrefix("&")).append("&")
        }
        append.append(finalAdvanceQuery)
        return append.toString()
    }

    /**
     * The URL whose response carries the facets for the drawer: the list's URL without the advanced
     * filters and the page.
     */
    private fun getFilterUrl(): String {
        val queryPart = if (query != null) "&query=$query" else ""
        val mapAndAd = getAppendUrl()!!.removeSuffix(finalAdvanceQuery)
        return baseurl + "&" + mapAndAd + getLicences() + queryPart
    }

    // filter screens

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // every filter screen answers with result code 100
        if (resultCode != 100 || data == null) {
            return
        }
        when (requestCode) {
            FILTER_REQUEST -> {
                val selections: HashMap<String?, ArrayList<String?>?>? =
                    gson.fromJson(data.getStringExtra(Extras.FILTER_MAP), HomeActivityOnActivityResultMapType().type)
                applyFilterMap(selections)
                DataHolder.isSpecialityFilterApplied = SPECIALITY_KEYS.any { !filterMap[it].isNullOrEmpty() }
                reloadFiltered()
            }
            ROLE_FILTER_REQUEST, ROLE_FILTER_DRAWER_REQUEST -> {
                val text = data.getStringExtra(Extras.ROLE_FILTER_TEXT)
                if (text.isNullOrEmpty()) {
                    // the screen's reset: its map already lacks the role levels
                    val selections: HashMap<String?, ArrayList<String?>?>? =
                        gson.fromJson(data.getStringExtra(Extras.FILTER_MAP), HomeActivityOnActivityResultType3().type)
                    applyFilterMap(selections)
                    resetRoleFilterWithoutPopup()
                } else {
                    roleFilterText = text
                    DataHolder.roleString = text
                    showRoleFilterText()
                    applyRoleFilter(data.getStringExtra(Extras.FILTER_MAP))
                }
            }
        }
    }

    /**
     * The role (topology) levels chosen in a role filter screen replace the earlier ones; the
     * other selections are kept.
     */
    private fun applyRoleFilter(mapString: String?) {
        val selections: HashMap<String?, ArrayList<String?>?>? =
            gson.fromJson(mapString, HomeActivityApplyRoleFilterMapType().type)
        applyFilterMap(selections)
        reloadFiltered()
    }

    /**
     * The returned selections become the list's filters; intentData carries them from now on.
     */
    private fun applyFilterMap(selections: HashMap<String?, ArrayList<String?>?>?) {
        val newMap = HashMap<String, ArrayList<String>>()
        selections?.forEach { (key, values) ->
            if (key != null) newMap[key] = ArrayList(values?.filterNotNull() ?: emptyList())
        }
        filterMap = newMap
        DataHolder.hashMap = newMap
        showFilterCount()
        intentData = filterCarrier()
    }

    /**
     * An intent with the current FILTER_MAP (and the ad search, if any), or null when nothing
     * filters the list.
     */
    private fun filterCarrier(): Intent? {
        val queryData = intentData?.getStringExtra("query_data")
        if (filterMap.values.all { it.isEmpty() } && queryData.isNullOrEmpty() && finalAdvanceQuery.isEmpty()) {
            return null
        }
        val carrier = Intent().putExtra(Extras.FILTER_MAP, gson.toJson(filterMap))
        if (!queryData.isNullOrEmpty()) carrier.putExtra("query_data", queryData)
        return carrier
    }

    private fun reloadFiltered() {
        if (finalAdvanceQuery.isNotEmpty()) {
            preformAdvanceSearch()
        } else {
            reloadList()
            viewModel.getInitialFilters(getFilterUrl())
        }
    }

    /**
     * Asks first; then clears the role levels.
     */
    override fun resetRoleFilter() {
        DialogUtils.showPopUp(this, R.string.app_name, R.string.reset_filter, R.string.yes, R.string.no,
            DialogInterface.OnClickListener { _, _ ->
                resetRoleFilterWithoutPopup()
                Toast.makeText(this, getString(R.string.filter_reset_sucessfully), Toast.LENGTH_LONG).show()
            }, null)
    }

    /**
     * Drops the three role levels from the selections (Specialty, Accreditor and Organization stay,
     * as in the role filter screens) and reloads.
     */
    private fun resetRoleFilterWithoutPopup() {
        val kept: HashMap<String?, ArrayList<String?>?>? =
            gson.fromJson(gson.toJson(filterMap), HomeActivityResetRoleFilterWithoutPopupMapType().type)
        ROLE_KEYS.forEach { kept?.remove(it) }
        roleFilterText = ""
        DataHolder.roleString = ""
        showRoleFilterText()
        applyFilterMap(kept)
        reloadFiltered()
    }

    private fun showFilterCount() {
        val count = filterMap.values.sumOf { it.size }
        binding.specialityFilterCount.text = count.toString()
        binding.specialityFilterCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        val advancedCount = selectedSpecialties.size + selectedTopic.size + selectedGroup.size +
                selectedEducators.size + selectedAccreditors.size
        binding.filterCount.text = advancedCount.toString()
        binding.filterCount.visibility = if (advancedCount > 0) View.VISIBLE else View.GONE
    }

    // advanced filters: the drawer (course_filter) with one bottom sheet per facet

    private fun setUpAdvancedFilters() {
        binding.idParentLay.addDrawerListener(HomeActivityDrawerListener())
        binding.filter.click { openAdvancedFilters() }
        binding.fabFilter.click { openAdvancedFilters() }
        binding.filterButton.click { openAdvancedFilters() }
        findViewById<Button>(R.id.filter_close_btn)?.click {
            binding.idParentLay.closeDrawer(GravityCompat.END)
        }
        findViewById<Button>(R.id.filter_reset_btn)?.click {
            resetAdvancedFilters()
            binding.idParentLay.closeDrawer(GravityCompat.END)
        }

        findViewById<LinearLayout>(R.id.select_specialties)?.click {
            advancedFilterData?.specialties?.let {
                showFilterSheet(it.buckets, true, SearchFilterItemsListener(this, currentSpecialties))
            }
        }
        findViewById<LinearLayout>(R.id.select_topic)?.click {
            advancedFilterData?.topologyLevel3?.let {
                showFilterSheet(it.buckets, false, HomeActivityTopicFilterListener(this, currentTopic))
            }
        }
        findViewById<LinearLayout>(R.id.select_group)?.click {
            advancedFilterData?.topologyLevel2?.let {
                showFilterSheet(it.buckets, false, HomeActivityGroupFilterListener(this, currentGroup))
            }
        }
        findViewById<LinearLayout>(R.id.select_educators)?.click {
            advancedFilterData?.organizations?.let {
                showFilterSheet(it.buckets, true, HomeActivityEducatorsFilterListener(this, currentEducators))
            }
        }
        findViewById<LinearLayout>(R.id.select_accreditors)?.click {
            advancedFilterData?.accreditors?.let {
                showFilterSheet(it.buckets, true, HomeActivityAccreditorsFilterListener(this, currentAccreditors))
            }
        }

        // the clear buttons in the drawer and on the chips under the search bar
        val clearSpecialties = {
            advancedFilterData?.specialties?.let { clearFacet(it.buckets, SearchFilterItemsListener(this, currentSpecialties)) }
        }
        val clearTopic = {
            advancedFilterData?.topologyLevel3?.let { clearFacet(it.buckets, HomeActivityTopicFilterListener(this, currentTopic)) }
        }
        val clearGroup = {
            advancedFilterData?.topologyLevel2?.let { clearFacet(it.buckets, HomeActivityGroupFilterListener(this, currentGroup)) }
        }
        val clearEducators = {
            advancedFilterData?.organizations?.let { clearFacet(it.buckets, HomeActivityEducatorsFilterListener(this, currentEducators)) }
        }
        val clearAccreditors = {
            advancedFilterData?.accreditors?.let { clearFacet(it.buckets, HomeActivityAccreditorsFilterListener(this, currentAccreditors)) }
        }
        findViewById<ImageView>(R.id.clear_specialties)?.click { clearSpecialties() }
        findViewById<ImageView>(R.id.clear_topic)?.click { clearTopic() }
        findViewById<ImageView>(R.id.clear_group)?.click { clearGroup() }
        findViewById<ImageView>(R.id.clear_educators)?.click { clearEducators() }
        findViewById<ImageView>(R.id.clear_accreditors)?.click { clearAccreditors() }
        binding.closeSpecialties.click { clearSpecialties() }
        binding.closeTopics.click { clearTopic() }
        binding.closeGroups.click { clearGroup() }
        binding.closeEducators.click { clearEducators() }
        binding.closeAccreditors.click { clearAccreditors() }
    }

    private fun openAdvancedFilters() {
        if (advancedFilterData == null) {
            viewModel.getInitialFilters(getFilterUrl())
        }
        binding.idParentLay.openDrawer(GravityCompat.END)
    }

    private fun showFilterSheet(
        buckets: ArrayList<Buckets>,
        isMultiple: Boolean,
        listener: ItemBottomSheetDialogFragment.OnItemsSelectedListener
    ) {
        val sheet = ItemBottomSheetDialogFragment(buckets, isMultiple)
        sheet.listener = listener
        sheet.show(supportFragmentManager, ItemBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Clearing a facet is an empty selection passed through the facet's own listener.
     */
    private fun clearFacet(buckets: ArrayList<Buckets>, listener: ItemBottomSheetDialogFragment.OnItemsSelectedListener) {
        buckets.forEach { it.isSelected = false }
        listener.onItemsSelected(emptyList(), buckets)
    }

    private fun resetAdvancedFilters() {
        if (finalAdvanceQuery.isEmpty()) {
            return
        }
        advancedFilterData?.let { filters ->
            filters.specialties?.buckets?.forEach { it.isSelected = false }
            filters.topologyLevel3?.buckets?.forEach { it.isSelected = false }
            filters.topologyLevel2?.buckets?.forEach { it.isSelected = false }
            filters.organizations?.buckets?.forEach { it.isSelected = false }
            filters.accreditors?.buckets?.forEach { it.isSelected = false }
        }
        selectedSpecialties = mutableListOf()
        selectedTopic = mutableListOf()
        selectedGroup = mutableListOf()
        selectedEducators = mutableListOf()
        selectedAccreditors = mutableListOf()
        listOf(currentSpecialties, currentTopic, currentGroup, currentEducators, currentAccreditors)
            .forEach { it.element = "" }
        listOf(
            R.id.selectSpecialtiesText, R.id.selectTopicText, R.id.selectGroupText,
            R.id.selectEducatorsText, R.id.selectAccreditorsText
        ).forEach { findViewById<TextView>(it)?.text = "" }
        listOf(binding.specialties, binding.topics, binding.groups, binding.educators, binding.accreditors)
            .forEach { it.text = "" }
        listOf(binding.specialtiesView, binding.topicsView, binding.groupView, binding.educatorsView, binding.accreditorsView)
            .forEach { it.visibility = View.GONE }
        finalAdvanceQuery = ""
        showFilterCount()
        intentData = filterCarrier()
        reloadList()
        viewModel.getInitialFilters(getFilterUrl())
    }

    /**
     * True when both lists hold the same bucket keys, in any order.
     */
    fun areExactlyEqual(first: MutableList<Buckets>?, second: MutableList<Buckets>): Boolean {
        if (first == null || first.size != second.size) {
            return false
        }
        return first.map { it.key }.toSet() == second.map { it.key }.toSet()
    }

    /**
     * The chosen keys, comma separated, for the drawer row and the chip; "" for none.
     */
    fun getGeneratedFilterText(selectedItems: List<Buckets>): String {
        return selectedItems.joinToString(", ") { it.key }
    }

    /**
     * All advanced selections as "&key[]=value", in the parameter names HomeViewModel expects.
     */
    fun generateAdvanceQuery(): String {
        return advanceQueries().joinToString("")
    }

    /**
     * One query per facet with a selection. Each carries its own separators, as
     * HomeViewModel.getUpdatedFilters joins them without one.
     */
    private fun advanceQueries(): List<String> {
        return listOf(
            facetQuery("specialty", selectedSpecialties),
            facetQuery("topology_level_3", selectedTopic),
            facetQuery("topology_level_2", selectedGroup),
            facetQuery("organization", selectedEducators),
            facetQuery("accreditor", selectedAccreditors)
        ).filter { it.isNotEmpty() }
    }

    private fun facetQuery(name: String, selected: List<Buckets>): String {
        val facet = StringBuilder()
        selected.forEach { facet.append("&").append(name).append("[]=").append(URLEncoder.encode(it.key, "UTF-8")) }
        return facet.toString()
    }

    /**
     * Runs the list with the advanced filters from page 1, and asks for facet counts that take
     * the other facets' selections into account.
     */
    fun preformAdvanceSearch() {
        showFilterCount()
        // the advanced query travels through getAppendUrl(), which only the filtered path reads
        if (intentData == null) {
            intentData = filterCarrier() ?: Intent()
        }
        val filters = advancedFilterData
        if (filters != null && finalAdvanceQuery.isNotEmpty()) {
            viewModel.getUpdatedFilters(getFilterUrl(), advanceQueries(), filters, 0)
        } else {
            viewModel.getInitialFilters(getFilterUrl())
        }
        reloadList()
    }

    // list actions (CourseAdapter)

    /**
     * A row opens the screen for its content type.
     */
    override fun courseClicked(position: Int, isDownloaded: Boolean) {
        val course = coursesList.getOrNull(position) ?: return
        val courseJson = gson.toJson(course)
        val bundle = getLicences().removePrefix("&")
        val detailIntent: Intent
        when (course.content_type) {
            1 -> detailIntent = webinarDetailIntent(course)
            4 -> {
                detailIntent = Intent(this, LiveEventDetailActivity::class.java)
                detailIntent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isDownloaded)
                detailIntent.putExtra(Extras.MY_BUNDLE, bundle)
                detailIntent.putExtra(Extras.PAGE, page)
            }
            3 -> {
                detailIntent = Intent(this, LearningPathDetailActivity::class.java)
                detailIntent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isDownloaded)
                detailIntent.putExtra("COURSE_ID", course.id)
                detailIntent.putExtra(Extras.MY_BUNDLE, bundle)
                detailIntent.putExtra(Extras.PAGE, page)
            }
            else -> {
                detailIntent = Intent(this, PreviewActivity::class.java)
                detailIntent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isDownloaded)
                detailIntent.putExtra(Extras.MY_BUNDLE, bundle)
                detailIntent.putExtra(Extras.PAGE, page)
                // after a delete the preview comes back here with CLEAR_TOP
                detailIntent.putExtra("IS_FROM", "home")
            }
        }
        detailIntent.putExtra(Extras.COURSE, courseJson)
        startActivity(detailIntent)
    }

    /**
     * The download icon of a row. A premium course that is not bought opens the purchase dialog
     * instead.
     */
    override fun itemClicked(position: Int) {
        val course = coursesList.getOrNull(position) ?: return
        if (premiumPackageHelper.openPurchaseDialogIfLocked(course, this)) {
            courseAdapter.setIndexForDownloaded(position)
            return
        }
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // from Android 13 these permissions are no longer granted; the download goes on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || report?.areAllPermissionsGranted() == true) {
                        pendingDownloads[course.id] = course
                        viewModel.getEncryptCourse(course.id.toInt())
                    } else {
                        courseAdapter.setIndexForDownloaded(position)
                        Toast.makeText(
                            this@HomeActivity,
                            getString(R.string.storage_permission_required_to_download_course),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    override fun registerToWebinar(token: String, url: String) {
        viewModel.registerToWebinar(token, url)
    }

    override fun getAllActive(token: String, url: String) {
        viewModel.getAllActive(token, url)
    }

    private fun downloadFailed(courseId: String) {
        val index = coursesList.indexOfFirst { it?.id == courseId }
        if (index >= 0) {
            courseAdapter.setIndexForDownloaded(index)
        }
        Toast.makeText(this, getString(R.string.download_error_str), Toast.LENGTH_LONG).show()
    }

    /**
     * Only packages that are really on the device count as downloaded.
     */
    private fun checkSavedFiles(list: List<Course>?) {
        idsList.clear()
        val directory = applicationContext.getDir("wcea", Context.MODE_PRIVATE)
        list?.forEach { course ->
            val file = File(directory, course.id + ".zip")
            if (file.exists() && file.length() != 0L) {
                idsList.add(course.id)
            }
        }
        courseAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getSavedCourses()
        // pass and fail icons from the stored exam results
        val results = Prefs.getString("certificate_data", "")
        if (!results.isNullOrEmpty()) {
            val passFail: HashMap<String?, String?>? =
                gson.fromJson(results, HomeActivityOnResumePassFailMapType().type)
            if (passFail != null) {
                val statusMap = HashMap<String, String>()
                passFail.forEach { (id, status) -> if (id != null && status != null) statusMap[id] = status }
                courseAdapter.updateCourseData(statusMap)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A finished course download: the row shows the done icon and the course is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status.equals("Complete", true) && !event.isFinalExamOrPreTest) {
            val id = event.id ?: return
            val index = coursesList.indexOfFirst { it?.id == id }
            if (!idsList.contains(id)) {
                idsList.add(id)
            }
            if (index >= 0) {
                coursesList[index]?.let { viewModel.insertCourse(it) }
                courseAdapter.setIndexForDownloaded(index)
            }
        }
    }

    override fun onBackPressed() {
        if (binding.idParentLay.isDrawerOpen(GravityCompat.END)) {
            binding.idParentLay.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Filter-screen URLs waiting their turn; HomeViewModel and WebinarListingViewModel request
         * the head and drop it when it is answered.
         */
        val listUrl = ArrayList<String>()

        private const val TAB_COURSES = 0
        private const val TAB_ARTICLES = 1
        private const val TAB_WEBINARS = 2
        private const val TAB_LIVE_EVENTS = 3
        private const val TAB_LEARNING_PATH = 4

        private val SPECIALITY_KEYS = listOf("Specialty", "Accreditor", "Organization")
    }
}
