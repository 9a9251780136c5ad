/*
 * Runs a three-step drill-down where the user picks one role, then one course, then one topic from
 * filter buckets, and hands the picks back as a JSON map. On start it restores any earlier map
 * from the intent, builds a course query URL from the saved bundles and country, and asks the view
 * model to load filters. A SUCCESS status starts observing filterData, which fills the three
 * bucket lists and shows the role level. Row clicks record one key and update the breadcrumb text,
 * and the apply button stores that key under the current level and moves on. On the last level,
 * and after a confirmed reset, it returns the map with result code 100.
 */
package com.zallalio.wcea.presentation.role_filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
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
import kotlinx.android.synthetic.main.activity_role_filter.*
import javax.inject.Inject

class RoleFilterActivity : BaseActivity(), RoleBucketAdapter.RecyclerViewClickListener {
    /**
     * The key picked on the current level. It is null until a row is clicked and is cleared
     * whenever a level is shown, so pressing apply without a click leaves that level's map entry
     * unchanged.
     */
    var selectedList: ArrayList<String>? = null
    private var baseurl = "https://api.coursehub.example/courses?mobile=true&is_mobile_available=true&content_type=0&"
    private var roleBucket: List<Buckets> = ArrayList()
    private var courseBucket: List<Buckets> = ArrayList()
    private var topicBucket: List<Buckets> = ArrayList()
    var previousSelectedRoleFilter: ArrayList<String> = ArrayList()
    /**
     * Maps each level name to its chosen keys. It is restored from the FILTER_MAP JSON or filled
     * with empty lists, and it is serialized back into the result intent.
     */
    private var hashMap: HashMap<String, ArrayList<String>> = HashMap()
    private var mapInString: String? = null
    private var filterText: String? = null
    private lateinit var apiUrl: String
    private var selectedBundlesList: String? = null
    lateinit var urlCourseIdAppended: StringBuilder
    private lateinit var countrySelectedBuyUser: String
    /**
     * These names serve as adapter types, as map keys and as response field names, and their order
     * sets the role, course, topic flow.
     */
    var filtersTypes = arrayOf("topology_level_1", "topology_level_2", "topology_level_3")
    var selectedType = filtersTypes[0]
    /**
     * The level the toolbar up button returns from. roleClicked advances it (2 after a role, 3
     * after a course), not the apply button.
     */
    var currentPage = 1
    private var isReset = false
    var selectedFilterText = "All"
    var roleFilterText = ""
    var courseFilterText = ""
    var topicFilterText = ""
    /**
     * Prefix for each breadcrumb segment, so a role key "Nurse" gives "All-> Nurse".
     */
    var arrow = "-> "

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: RoleViewModel

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            // Each step shows the level above and rebuilds the breadcrumb for it before clearing
            // the deeper segment. From level 3, the text keeps role and course and loses the
            // topic.
            when (currentPage) {
                1 -> finish()
                2 -> {
                    toolbar.title = getString(R.string.select_role_str)
                    populateRecyclerView(filtersTypes[0])
                    currentPage = 1
                    id_apply.text = "Next"
                    addRemoveString(1)
                    courseFilterText = ""
                }
                3 -> {
                    toolbar.title = getString(R.string.select_course_str)
                    populateRecyclerView(filtersTypes[1])
                    currentPage = 2
                    id_apply.text = "Next"
                    addRemoveString(2)
                    topicFilterText = ""
                }
            }
        }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RoleViewModel::class.java)
        mapInString = intent.getStringExtra(Extras.FILTER_MAP)
        filterText = intent.getStringExtra(Extras.ROLE_FILTER_TEXT)
        if (filterText.isNullOrBlank().not()) {
            selection_text.text = filterText
        }
        // An absent or "{}" map falls back to empty lists, so all three level keys exist.
        if (mapInString != null && mapInString != "{}") {
            val type = object : TypeToken<HashMap<String, ArrayList<String>>>() {
            }.type
            hashMap = Gson().fromJson(mapInString, type)
        } else {
            createBlankHashmap()
        }

        // Saves the current pick under selectedType, then advances by level. Picking role "X"
        // stores ["X"] under topology_level_1 and then shows the course buckets.
        id_apply.click {
            if (!isReset) {
                val selectedList = selectedList
                if (selectedList != null)
                    hashMap[selectedType] = selectedList
                // One button to apply
                if (selectedType == filtersTypes[0]) {
                    toolbar.setTitle(getString(R.string.select_course_str))
                    populateRecyclerView(filtersTypes[1])
                } else if (selectedType == filtersTypes[1]) {
                    toolbar.setTitle(getString(R.string.select_topic_str))
                    id_apply.text = getString(R.string.apply_str)
                    populateRecyclerView(filtersTypes[2])
                } else if (selectedType == filtersTypes[2]) {
                    // On the topic level, the map JSON and the breadcrumb go back on the launching
                    // intent with result code 100.
                    val intent = intent
                    val bundle = Gson().toJson(hashMap)
                    val filterText = selection_text.text.toString()
                    intent.putExtra(Extras.ROLE_FILTER_TEXT, filterText)
                    intent.putExtra(Extras.FILTER_MAP, bundle)
                    setResult(100, intent)
                    finish()
                }
            }
        }

        setUpRecyclerView(role_recycler_view)
        // The country and the bundle list JSON read from Prefs feed getFilter's query string.
        countrySelectedBuyUser = Prefs.getCountry(this).toString()
        selectedBundlesList = Prefs.getSelectedBundles(this)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val bundles: ArrayList<String> = Gson().fromJson(selectedBundlesList, type)
        getFilter(bundles)
        // While IN_PROGRESS the loader is shown. On ERROR a toast shows msg only when data is an
        // ErrprResponse. On SUCCESS the filter buckets are read.
        viewModel.filterResponseLiveData.observe(this, Observer {
            when (it.status) {
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                STATUS.ERROR -> {
                    (it.data as? ErrprResponse)?. let {
                        Toast.makeText(this, it.msg, Toast.LENGTH_LONG).show()
                    }
                    hideLoader()
                }
                STATUS.SUCCESS -> {
                    hideLoader()
                    observerFiterData()
                }
                else -> {}
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_role_filter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reset, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_reset -> {
                resetRoleFiter()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The response must hold all three topology levels, because each !! throws when a bucket list
     * is absent. Only the role level is shown here, and the course and topic lists wait for later
     * steps.
     */
    private fun observerFiterData() {
        viewModel.filterData.observe(this, Observer {
            roleBucket = it.filters?.topology_level_1?.buckets!!
            courseBucket = it.filters?.topology_level_2?.buckets!!
            topicBucket = it.filters?.topology_level_3?.buckets!!
            if (roleBucket.isNotEmpty())
                updateFilterAdapter(roleBucket, role_recycler_view, filtersTypes[0])
        })
    }

    private fun setUpRecyclerView(roleRecyclerView: RecyclerView) {
        roleRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * With bundles ["a","b"] and country "US", this appends
     * "bundle[]=a&bundle[]=b&mobile=true&is_mobile_available=true&country[]=US&page=1" to baseurl,
     * which already ends in "&". An empty or null list adds no bundle parameters.
     */
    private fun getFilter(bundlesList: ArrayList<String>?) {
        urlCourseIdAppended = StringBuilder()
        if (bundlesList != null)
            for (i in 0 until bundlesList.size) {
                if (i == 0)
                    urlCourseIdAppended.append("bundle[]=${bundlesList[i]}")
                else
                    urlCourseIdAppended.append("&bundle[]=${bundlesList[i]}")
            }
        apiUrl = baseurl + urlCourseIdAppended + "&mobile=true&is_mobile_available=true&country[]="
        apiUrl += countrySelectedBuyUser
        apiUrl += "&page=1"
        viewModel.getCoursesListFilterScreen(apiUrl)
    }

    /**
     * Selection is single-choice: each click replaces selectedList with the clicked bucket's key.
     * position indexes the bucket list for the given type.
     */
    override fun roleClicked(type: String, position: Int) {
        if (type == filtersTypes[0]) {
            selectedList = arrayListOf("${roleBucket[position].key}")
            selectedType = filtersTypes[0]
            currentPage = 2
            roleFilterText = arrow + roleBucket[position].key
            addRemoveString(1)
        } else if (type == filtersTypes[1]) {
            selectedList = arrayListOf("${courseBucket[position].key}")
            selectedType = filtersTypes[1]
            currentPage = 3
            courseFilterText = arrow + courseBucket[position].key
            addRemoveString(2)
        } else if (type == filtersTypes[2]) {
            selectedList = arrayListOf("${topicBucket[position].key}")
            selectedType = filtersTypes[2]
            topicFilterText = arrow + topicBucket[position].key
            addRemoveString(3)
        }
    }

    /**
     * Clearing selectedList here keeps a pick from another level from being stored under this one.
     */
    private fun populateRecyclerView(type: String) {
        selectedType = type
        selectedList = null
        if (type == filtersTypes[0])
            updateFilterAdapter(roleBucket, role_recycler_view, filtersTypes[0])
        else if (type == filtersTypes[1])
            updateFilterAdapter(courseBucket, role_recycler_view, filtersTypes[1])
        else if (type == filtersTypes[2])
            updateFilterAdapter(topicBucket, role_recycler_view, filtersTypes[2])
    }

    private fun createBlankHashmap() {
        for (filter in filtersTypes) {
            hashMap[filter] = ArrayList()
        }
    }

    private lateinit var roleBucketAdapter: RoleBucketAdapter

    /**
     * Builds a fresh adapter on each call and preselects the keys already saved in hashMap for
     * that level, so choices reappear when the user steps back.
     */
    fun updateFilterAdapter(bucket: List<Buckets>, recyclerView: RecyclerView, type: String) {
        roleBucketAdapter = RoleBucketAdapter(this, bucket, type)
        recyclerView.adapter = roleBucketAdapter
        roleBucketAdapter.setClickListener(this)
        val list: ArrayList<String>? = hashMap[type]
        if (list != null) {
            roleBucketAdapter.setSelectedItemArray(list)
        }
    }

    fun addRemoveString(position: Int) {
        selection_text.text = getFilterText(position)
    }

    /**
     * Joins the segments up to the given level. At position 2, with role "Nurse" and course "ICU",
     * it yields "All-> Nurse-> ICU". Any other position gives an empty string.
     */
    fun getFilterText(position: Int): String {
        return when (position) {
            1 -> {
                //Role
                selectedFilterText + roleFilterText
            }
            2 -> {
                //Course
                selectedFilterText + roleFilterText + courseFilterText
            }
            3 -> {
                selectedFilterText + roleFilterText + courseFilterText + topicFilterText
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Once Yes is confirmed, a non-empty map is replaced by an empty one, a toast confirms the
     * reset and the adapter's marks are cleared when an adapter exists. In every case the map JSON
     * (for example "{}") and empty text go back with code 100 and the screen closes.
     */
    fun resetRoleFiter() {
        DialogUtils.showPopUp(this, R.string.app_name, R.string.reset_filter, R.string.yes, R.string.no,
                DialogInterface.OnClickListener { dialog, which ->
                    if (hashMap.size > 0) {
                        for (key in hashMap.keys) {
                            if (key == "Specialty" || key == "Accreditor" || key == "Organization") {
                                val value: ArrayList<String>? = hashMap[key]
                                if (value != null) {
                                    hashMap[key] = value
                                }
                            }
                        }
                        hashMap = HashMap()
                        Toast.makeText(this, getString(R.string.filter_reset_sucessfully), Toast.LENGTH_LONG).show()
                        if (::roleBucketAdapter.isInitialized)
                            roleBucketAdapter.resetFilter()
                    }
                    val intent = intent
                    val bundle = Gson().toJson(hashMap)
                    intent.putExtra(Extras.ROLE_FILTER_TEXT, "")
                    intent.putExtra(Extras.FILTER_MAP, bundle)
                    setResult(100, intent)

                    finish()
                }, null)


    }


}
