/*
 * Shows three drill-down lists of filter buckets (topology levels 1 to 3) in a drawer and returns
 * the user's choices to the caller. initializeViews reads any earlier selections from the
 * FILTER_MAP extra into returnedMap, asks RoleViewModel for filter data, and observes the
 * response. On success, observerFiterData binds each non-empty level to its own RoleBucketAdapter.
 * Each item click in roleClicked updates returnedMap and fetches again with the selections in the
 * query. After a level-3 click and a successful refresh, the activity finishes with result code
 * 100, the map as JSON and a breadcrumb text; reset returns only the Specialty, Accreditor and
 * Organization selections.
 */
package com.zallalio.wcea.presentation.role_filter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.Buckets
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.click
import dagger.android.AndroidInjection
import java.net.URLEncoder
import kotlinx.android.synthetic.main.role_filter_drawer.*
import javax.inject.Inject

class RoleFilterDrawerActivity : BaseActivity(), RoleBucketAdapter.RecyclerViewClickListener {

    private lateinit var viewModel: RoleViewModel
    private var mapInString: String? = null
    /**
     * Selection state keyed by filter type. It is seeded from the FILTER_MAP extra, changed by
     * roleClicked, used to build query parameters, and serialized back to the caller on finish.
     */
    private var returnedMap = hashMapOf<String, ArrayList<String>>()
    /**
     * Filled only by the reset handler, which puts in the surviving keys, and by
     * createBlankHashmap; it is the map the reset result sends back.
     */
    private var hashMap = hashMapOf<String, ArrayList<String>>()
    private var baseurl =
        "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=0&"
    /**
     * Buckets from the latest response, one list per level; roleClicked indexes these by the
     * adapter position it receives.
     */
    private var roleBucket = listOf<Buckets>()
    private var courseBucket = listOf<Buckets>()
    private var topicBucket = listOf<Buckets>()
    /**
     * Set by getFilter when a level-3 click triggered the fetch; the next filter data to arrive
     * then closes the screen with a result.
     */
    var isTopicFilterApply = false
    /**
     * Holds whichever adapter updateFilterAdapter created last, so after binding it is the adapter
     * of the last non-empty level.
     */
    private lateinit var roleBucketAdapter: RoleBucketAdapter
    var layoutManager = LinearLayoutManager(this)
    var layoutManager1 = LinearLayoutManager(this)
    var layoutManager2 = LinearLayoutManager(this)
    lateinit var urlCourseIdAppended: StringBuilder
    /**
     * The first three entries are the list levels that every when-branch compares against; all six
     * are keys for createBlankHashmap and createBlankHashmapForIndex.
     */
    var filtersTypes = arrayOf("topology_level_1", "topology_level_2", "topology_level_3",
        "Specialty", "Accreditor", "Organization")
    /**
     * Breadcrumb parts joined with arrow; for example role "A", course "B" and topic "C" give
     * "All-> A-> B-> C".
     */
    var selectedFilterText = "All"
    var roleFilterText = ""
    var courseFilterText = ""
    var topicFilterText = ""
    var arrow = "-> "
    var selectedType: String? = filtersTypes[0]
    private var selectedBundlesList: String? = null
    private lateinit var countrySelectedBuyUser: String
    private var hashMapForIndex = hashMapOf<String, ArrayList<Int>>()
    /**
     * The last URL passed to the view model.
     */
    private lateinit var apiUrl: String

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory


    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must run before the next line reads viewModelFactory, which is lateinit and
        // would throw if unset.
        AndroidInjection.inject(this)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RoleViewModel::class.java)
        // A missing extra leaves returnedMap empty, so nothing is preselected.
        mapInString = intent.getStringExtra(Extras.FILTER_MAP)
        if (mapInString != null) {
            val type = object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
            returnedMap = Gson().fromJson(mapInString, type)
        }
        setUpRecyclerView()
        // Both preferences must be read before getFilter, which builds the URL from them;
        // countrySelectedBuyUser is lateinit.
        countrySelectedBuyUser = Prefs.getCountry(this).toString()
        selectedBundlesList = Prefs.getSelectedBundles(this)
        // The first request passes isFirst = true, so earlier selections are not sent in the
        // query. They are only used to mark items in the adapters.
        getFilter(filtersTypes[0], true)

        // ERROR shows the message only when data is an ErrprResponse. SUCCESS subscribes to
        // filterData through observerFiterData, which binds the lists.
        viewModel.filterResponseLiveData.observe(this, { response ->
            when (response.status) {
                STATUS.IN_PROGRESS -> showLoader()
                STATUS.ERROR -> {
                    val data = response.data as? ErrprResponse
                    data?.let {
                        Toast.makeText(this, it.msg, Toast.LENGTH_LONG).show()
                    }
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    observerFiterData()
                }
                else -> {
                }
            }
        })

        // Accordion behaviour: opening one list hides the other two and resets their arrows, while
        // closing only hides this list.
        role_filter_txt.click {
            if (role_list.visibility == View.VISIBLE) {
                role_list.visibility = View.GONE
                role_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
            } else {
                role_list.visibility = View.VISIBLE
                course_list.visibility = View.GONE
                topic_list.visibility = View.GONE
                role_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
                course_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
                topic_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
            }
        }

        course_filter_txt.click {
            if (course_list.visibility == View.VISIBLE) {
                course_list.visibility = View.GONE
                course_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
            } else {
                role_list.visibility = View.GONE
                course_list.visibility = View.VISIBLE
                topic_list.visibility = View.GONE
                role_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
                course_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
                topic_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
            }
        }

        topic_filter_txt.click {
            if (topic_list.visibility == View.VISIBLE) {
                topic_list.visibility = View.GONE
                topic_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
            } else {
                role_list.visibility = View.GONE
                course_list.visibility = View.GONE
                topic_list.visibility = View.VISIBLE
                role_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
                course_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_arrow,
                    0
                )
                topic_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            }
        }
        id_reset.click {
            // The positive callback builds the reset result; the negative one is null, so the
            // dialog just closes.
            DialogUtils.showPopUp(this, R.string.app_name, R.string.reset_filter, R.string.yes,
                R.string.no, { dialog, which ->
                    hashMap = hashMapOf()
                    // With no earlier selections, hashMap stays empty, the result carries "{}" and
                    // no toast is shown.
                    if (returnedMap.size > 0) {
                        // Only the Specialty, Accreditor and Organization selections survive a reset
                        for (key in returnedMap.keys) {
                            if (key == "Specialty" || key == "Accreditor" || key == "Organization") {
                                returnedMap[key]?.let { hashMap.put(key, it) }
                            }
                        }
                        Toast.makeText(
                            this, getString(R.string.filter_reset_sucessfully), Toast
                                .LENGTH_LONG
                        ).show()
                        // Clears selections only in the adapter held in roleBucketAdapter, the one
                        // created last.
                        roleBucketAdapter.resetFilter()
                    }
                    // The launching intent is reused as the result, with result code 100 and an
                    // empty breadcrumb.
                    val returnIntent = intent
                    val mapToString = Gson().toJson(hashMap)
                    returnIntent.putExtra(Extras.ROLE_FILTER_TEXT, "")
                    returnIntent.putExtra(Extras.FILTER_MAP, mapToString)
                    setResult(100, returnIntent)
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                }, null)
        }
        // Closes without setResult, so the caller receives no new map.
        id_role_main.click {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
    }

    private fun setUpRecyclerView() {
        // Each list gets its own LinearLayoutManager because one layout manager cannot be attached
        // to two RecyclerViews.
        role_list.layoutManager = layoutManager
        course_list.layoutManager = layoutManager1
        topic_list.layoutManager = layoutManager2
    }

    //API call to get filter data
    private fun getFilter(type: String, isFirst: Boolean) {
        val selectedBundle = selectedBundlesList
        // selectedBundlesList is parsed as a JSON array of strings; ["12","34"] gives
        // "bundle[]=12&bundle[]=34".
        val courseIdList = Gson().fromJson<ArrayList<String>>(
            selectedBundle,
            object : TypeToken<ArrayList<String>>() {}.type
        )
        urlCourseIdAppended = StringBuilder()
        for (l in courseIdList.indices) {
            if (l == 0) urlCourseIdAppended.append("bundle[]=" + courseIdList.get(l)) else urlCourseIdAppended.append(
                "&bundle[]=" + courseIdList.get(l)
            )
        }
        var updatedUrl = ""
        // Every value of every key becomes "key[]=value&" with the value URL-encoded;
        // {"topology_level_1":["A B"]} gives "topology_level_1[]=A+B&". Keys with empty lists add
        // nothing.
        if (!returnedMap.isEmpty()) {
            for ((key, value) in returnedMap) {
                if (value.size > 0) {
                    for (p in value.indices) {
                        updatedUrl = updatedUrl + key?.toLowerCase() + "[]=" + URLEncoder.encode(value[p], "UTF-8") + '&'
                    }
                }
            }
        }

        // On the first call, or when no value is selected, the query has only bundles, country and
        // page. Otherwise the selection parameters come after the bundles; updatedUrl already ends
        // in '&', so "mobile=..." follows it directly.
        apiUrl = if (isFirst || updatedUrl.isEmpty()) {
            baseurl+urlCourseIdAppended+"&mobile=true&is_mobile_available=true&country[]="+countrySelectedBuyUser+"&page=1"
        } else {
            baseurl+urlCourseIdAppended+'&'+updatedUrl+"mobile=true&is_mobile_available=true&country[]="+countrySelectedBuyUser+"&page=1"
        }
        // The outcome arrives asynchronously through filterResponseLiveData, which the observer
        // set up in initializeViews handles.
        viewModel.getCoursesListFilterScreen(apiUrl)
        // Only a level-3 click sets the flag; level 1 and 2 clicks refresh the lists and keep the
        // drawer open.
        if (type == filtersTypes[2]) {
            isTopicFilterApply = true
        }
    }

    //Observer to get filter data
    private fun observerFiterData() {
        viewModel.filterData.observe(this, { filterData ->
            roleBucket = filterData.filters?.topology_level_1?.buckets!!
            courseBucket = filterData.filters?.topology_level_2?.buckets!!
            topicBucket = filterData.filters?.topology_level_3?.buckets!!
            // A level with no buckets keeps whatever adapter its list already had.
            if (roleBucket.size > 0) {
                val role_list: RecyclerView = role_list
                updateFilterAdapter(
                    roleBucket,
                    role_list,
                    filtersTypes[0]
                )
                role_filter_txt.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            }
            if (courseBucket.size > 0) {
                val role_list: RecyclerView = course_list
                updateFilterAdapter(
                    courseBucket,
                    role_list,
                    filtersTypes[1]
                )
            }
            if (topicBucket.size > 0) {
                val role_list: RecyclerView = topic_list
                updateFilterAdapter(
                    topicBucket,
                    role_list,
                    filtersTypes[2]
                )
            }
            // Returns the breadcrumb and the JSON of returnedMap with code 100, then closes.
            if (isTopicFilterApply) {
                val returnIntent = intent
                val typeIn = Gson()
                val filterText =
                    selectedFilterText + arrow + roleFilterText + arrow + courseFilterText + arrow + topicFilterText
                val mapToString = typeIn.toJson(returnedMap)
                returnIntent.putExtra(Extras.ROLE_FILTER_TEXT, filterText)
                returnIntent.putExtra(Extras.FILTER_MAP, mapToString)
                setResult(100, returnIntent)
                finish()
            }
        })
    }

    fun updateFilterAdapter(
        buckets: List<Buckets>?,
        recyclerView: RecyclerView,
        type: String
    ) {
        // Each call creates a fresh adapter and registers this activity for clicks; the selections
        // stored for the type in returnedMap are then marked as selected.
        roleBucketAdapter = RoleBucketAdapter(this, buckets, type)
        recyclerView.adapter = roleBucketAdapter
        roleBucketAdapter.setClickListener(this)
        val arrayListFilter = returnedMap[type]
        arrayListFilter?.let { roleBucketAdapter.setSelectedItemArray(it) }
    }

    //Filter item click
    override fun roleClicked(type: String, position: Int) {
        // position indexes the bucket list of the clicked level; a type not among the first three
        // leaves tempList empty.
        var tempList: List<Buckets> = arrayListOf()
        when (type) {
            filtersTypes[0] -> {
                tempList = roleBucket
            }
            filtersTypes[1] -> {
                tempList = courseBucket
            }
            filtersTypes[2] -> {
                tempList = topicBucket
            }
        }
        // Earlier choices for this level come from returnedMap. A level with none starts with a
        // new list.
        val arrayList = if (returnedMap[type] == null) {
            ArrayList()
        } else {
            returnedMap[type]
        }
        // One choice per level: clicking the selected key removes it and leaves the level empty,
        // and clicking another key replaces it. For example ["A"] plus a click on A gives [],
        // while a click on B gives ["B"]. The breadcrumb is updated only when a key is selected.
        arrayList?.let {
            if (it.contains(tempList[position].key.toString())) {
                it.remove(tempList[position].key.toString())
            } else {
                it.clear()
                it.add(tempList[position].key.toString())
                getFilterText(type, tempList[position].key.toString())
            }
            // Writes the list back so that a level created in this click is stored too.
            returnedMap[type] = it
            // The clicked list's own adapter is refreshed, since roleBucketAdapter may belong to
            // another level.
            val clickedList = when (type) { filtersTypes[0] -> role_list; filtersTypes[1] -> course_list; else -> topic_list }
            (clickedList.adapter as? RoleBucketAdapter)?.setSelectedItemArray(it)
            if (!returnedMap.isEmpty()) {
                // Fetches with isFirst = false, so all current selections go into the query and
                // the three lists are rebuilt from the response.
                getFilter(type, false)
            }
        } ?: kotlin.run {
            createBlankHashmap()
            createBlankHashmapForIndex()
        }
    }

    private fun createBlankHashmap() {
        // Puts an empty list under each of the six filter types.
        for (h in filtersTypes.indices) {
            hashMap[filtersTypes[h]] = ArrayList()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.role_filter_drawer
    }

    private fun createBlankHashmapForIndex() {
        for (h in filtersTypes.indices) {
            hashMapForIndex[filtersTypes[h]] = ArrayList()
        }
    }

    override fun onBackPressed() {
        // Ends without setting a result, so the caller keeps its earlier filter state.
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun getFilterText(type: String, text: String) {
        // Stores the breadcrumb part for levels 1 to 3; any other type is ignored.
        when (type) {
            filtersTypes[0] -> {
                roleFilterText = text
            }
            filtersTypes[1] -> {
                courseFilterText = text
            }
            filtersTypes[2] -> {
                topicFilterText = text
            }
        }
    }


}
