/*
 * Lets the user pick course filters by category, shows how many values are picked in each
 * category, and sends the chosen filters back to the screen that opened it. All selections live in
 * returnedMap, which maps a filter key to the values picked for it. The map comes in as JSON in
 * the launching intent and is merged with results from FilterListActivity. Each change rebuilds a
 * course query from the bundles stored in Prefs plus the map, hands it to the view model, and
 * refreshes the counters. Apply returns the map as JSON with result code 100.
 */
package com.zallalio.wcea.presentation.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.Extras
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.filter_activity.*
import javax.inject.Inject

class FilterActivity : BaseActivity() {


    private lateinit var viewModel: FilterViewModel

    private lateinit var filterData: FilterData

    private var intentData: Intent? = null

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private var specilityRecyclerViewAdapter: SpecilityRecyclerViewAdapter? = null

    private var bucketsRecyclerViewAdapter: BucketsRecyclerViewAdapter? = null

    /**
     * Keys are entries of filtersTypes. It drives the counters, the query string and the returned
     * result. It is replaced by a parsed map or a copy rather than edited, except for putAll in
     * onActivityResult.
     */
    private var returnedMap: HashMap<String, ArrayList<String>> = HashMap()

    /**
     * Scratch map used only by reset to gather the topic selections that are kept.
     */
    private var returnedFilteredMap: HashMap<String, ArrayList<String>> = HashMap()

    private var selectedType: String = ""

    private var selectedItems = arrayListOf<String>()

    private var hashMap: HashMap<String, ArrayList<String>> = HashMap()

    private var hashMapForIndex: HashMap<String, ArrayList<Int>> = HashMap()

    var arr = arrayOf<String>()

    override fun getLayoutId() = R.layout.filter_activity

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        selectedType = filtersTypes[0]

        // Null when the caller passed no filter map; returnedMap then stays empty.
        mapInString = intent.getStringExtra(Extras.FILTER_MAP)
        if (mapInString != null) {
            val gsonData = Gson()
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // HashMap<String, ArrayList<String>> rather than untyped maps.
            val mapType: java.lang.reflect.Type = object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
            returnedMap = gsonData.fromJson(mapInString, mapType)
        }

        // The view model has to exist before createUrlOfBundles runs below, because that method
        // calls it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel::class.java)
        showLoader()

        val gson = Gson()
        val type: java.lang.reflect.Type = object : TypeToken<ArrayList<String>>() {}.type
        // The stored value is a JSON array of bundle ids; !! throws if Prefs returns null.
        selectedBundlesList = Prefs.getSelectedBundles(this)!!

        val bundleArrList: ArrayList<String> = gson.fromJson(selectedBundlesList, type)
        createUrlOfBundles(bundleArrList, returnedMap)

        // Each emission ends the loader and replaces filterData, which navigateToFilterList
        // serializes for the list screen.
        viewModel.filterData.observe(this@FilterActivity, Observer {

            hideLoader()
            filterData = it
        })

        close.setOnClickListener {
            finish()
        }

        apply.setOnClickListener {
            // Reuses the launching intent, so its original extras go back with the updated map and
            // role text.
            val intent = intent
            val jsonString = Gson().toJson(returnedMap)
            intent.putExtra(Extras.FILTER_MAP, jsonString)
            intent.putExtra(Extras.ROLE_FILTER_TEXT, ROLE_FILTER_TEXT)
            setResult(100, intent)
            finish()

        }

        reset.setOnClickListener {

            // With nothing selected, reset does nothing and shows no toast.
            if (returnedMap.size > 0) {
                returnedFilteredMap.clear()
                for (key in returnedMap.keys) {
                    // Topic filters survive a reset
                    if (key == "topology_level_1" || key == "topology_level_2" || key == "topology_level_3") {
                        val returnedList = returnedMap.get(key)
                        if (returnedList != null) {
                            returnedFilteredMap.put(key, returnedList)
                        }
                    }
                }
                returnedMap = HashMap()
                // returnedMap gets its own copy of the kept selections, so later putAll calls
                // do not change returnedFilteredMap.
                returnedMap = HashMap(returnedFilteredMap)
                // All six counters are hidden, then updateCounters shows again the ones for kept
                // keys with non-empty lists. The kept topology keys are filtersTypes 3 to 5, so
                // only the role, course group and topic counters can reappear. Reset does not send
                // a new query.
                specilization_counter.visibility = View.GONE
                accreditors_counter.visibility = View.GONE
                organization_counter.visibility = View.GONE
                role_counter.visibility = View.GONE
                course_group_counter.visibility = View.GONE
                topic_counter.visibility = View.GONE
                updateCounters()
                Toast.makeText(this, getString(R.string.filter_reset_sucessfully), Toast.LENGTH_LONG).show()
                // Sent back on Apply as ROLE_FILTER_TEXT.
                ROLE_FILTER_TEXT = "reset"
            }


        }

        // Each row passes the filtersTypes entry whose index matches its counter in
        // updateCounters.
        specility_layout.setOnClickListener {
            navigateToFilterList(
                filtersTypes[0])
        }

        accreditors_layout.setOnClickListener {

            navigateToFilterList(filtersTypes[1])
        }

        educators_layout.setOnClickListener {

            navigateToFilterList(filtersTypes[2])
        }

        role_layout.setOnClickListener {

            navigateToFilterList(filtersTypes[3])
        }

        course_group_layout.setOnClickListener {

            navigateToFilterList(filtersTypes[4])
        }

        topic_layout.setOnClickListener {

            navigateToFilterList(filtersTypes[5])
        }

        updateCounters()
    }

    /**
     * For each of the six keys, the counter shows the list size when the key is present with a
     * non-empty list; otherwise it is hidden. Example: {"Accreditor": ["p","q"]} shows "2" on
     * accreditors_counter and hides the other five.
     */
    private fun updateCounters() {

        if (returnedMap.containsKey(filtersTypes[0])) {
            if (returnedMap.get(filtersTypes[0])?.size!! > 0) {
                val size = returnedMap.get(filtersTypes[0])?.size!!
                specilization_counter.visibility = View.VISIBLE
                specilization_counter.text = size.toString()

            } else {
                specilization_counter.visibility = View.GONE
            }

        } else {
            specilization_counter.visibility = View.GONE
        }

        if (returnedMap.containsKey(filtersTypes[1])) {
            if (returnedMap.get(filtersTypes[1])?.size!! > 0) {
                val size = returnedMap.get(filtersTypes[1])?.size!!
                accreditors_counter.visibility = View.VISIBLE
                accreditors_counter.text = size.toString()

            } else {
                accreditors_counter.visibility = View.GONE
            }

        } else {
            accreditors_counter.visibility = View.GONE
        }

        if (returnedMap.containsKey(filtersTypes[2])) {
            if (returnedMap.get(filtersTypes[2])?.size!! > 0) {
                val size = returnedMap.get(filtersTypes[2])?.size!!
                organization_counter.visibility = View.VISIBLE
                organization_counter.text = size.toString()

            } else {
                organization_counter.visibility = View.GONE
            }

        } else {
            organization_counter.visibility = View.GONE
        }

        if (returnedMap.containsKey(filtersTypes[3])) {
            if (returnedMap.get(filtersTypes[3])?.size!! > 0) {
                val size = returnedMap.get(filtersTypes[3])?.size!!
                role_counter.visibility = View.VISIBLE
                role_counter.text = size.toString()

            } else {
                role_counter.visibility = View.GONE
            }

        } else {
            role_counter.visibility = View.GONE
        }

        if (returnedMap.containsKey(filtersTypes[4])) {
            if (returnedMap.get(filtersTypes[4])?.size!! > 0) {
                val size = returnedMap.get(filtersTypes[4])?.size!!
                course_group_counter.visibility = View.VISIBLE
                course_group_counter.text = size.toString()

            } else {
                course_group_counter.visibility = View.GONE
            }

        } else {
            course_group_counter.visibility = View.GONE
        }

        if (returnedMap.containsKey(filtersTypes[5])) {
            if (returnedMap.get(filtersTypes[5])?.size!! > 0) {
                val size = returnedMap.get(filtersTypes[5])?.size!!
                topic_counter.visibility = View.VISIBLE
                topic_counter.text = size.toString()

            } else {
                topic_counter.visibility = View.GONE
            }

        } else {
            topic_counter.visibility = View.GONE
        }

    }


    var filters = arrayOf("Specialties", "Accreditors", "Educators", "Role", "Course Group", "Topic")

    /**
     * Used as the keys of returnedMap, as the FILTER_TYPE sent to the list screen, and,
     * lowercased, as query parameter names. Index order ties each key to its layout row and
     * counter.
     */
    var filtersTypes = arrayOf("Specialty", "Accreditor", "Organization", "topology_level_1", "topology_level_2", "topology_level_3")


    /**
     * Retargets this activity's own intent instead of making a new one, so earlier extras are
     * forwarded. The FILTER_DATA and FILTER_TYPE extras added here stay on that intent and are
     * also returned later by Apply. Request code 200 is matched in onActivityResult.
     */
    private fun navigateToFilterList(type: String) {
        val intent = getIntent()
        intent.setClass(this@FilterActivity, FilterListActivity::class.java)

        val gson = Gson()
        val json = gson.toJson(filterData)

        val jsonString = Gson().toJson(returnedMap)
        intent.putExtra(Extras.FILTER_MAP, jsonString)

        intent.putExtra(Extras.FILTER_DATA, json)
        intent.putExtra(Extras.FILTER_TYPE, type)
        startActivityForResult(intent, 200)
    }

    private lateinit var apiUrl: String
    private lateinit var urlWithCourseIdAppended: StringBuilder
    /**
     * Ends with "&", so the bundle parameters are appended directly.
     */
    val baseurl: String = "https://courses.training-portal.example/courses?mobile=true&is_mobile_available=true&content_type=0&"

    /**
     * Builds "bundle[]=" parameters joined by "&" (none when the list is null), then one
     * "key[]=value&" pair per selected value with the key lowercased. Example: {"Specialty":
     * ["x","y"]} gives "specialty[]=x&specialty[]=y&". HashMap iteration order sets the order of
     * the keys.
     */
    private fun createUrlOfBundles(bundleArrList: java.util.ArrayList<String>?, returnedMap: HashMap<String, ArrayList<String>>) {
        urlWithCourseIdAppended = StringBuilder()
        var selectedBundles = ""
        bundleArrList?.let {
            for (i in it.indices) {
                if (i == 0) {
                    urlWithCourseIdAppended.append("bundle[]=" + it[i])
                } else {
                    urlWithCourseIdAppended.append("&bundle[]=" + it[i])
                }
            }
        }

        // This parameter shadows the field of the same name.
        if (!returnedMap.isEmpty()) {
            val returnedMapItr = returnedMap.entries.iterator()
            while (returnedMapItr.hasNext()) {
                val keyValuePair = returnedMapItr.next()
                val key = keyValuePair.key
                val tempList = keyValuePair.value
                if (tempList.size > 0) {
                    tempList.size
                    for (counterItem in tempList) {
                        selectedBundles = "$selectedBundles${key?.toLowerCase()}[]=$counterItem&"
                    }
                }
            }
        }

        // With no selections, the query holds only the bundles and the page number.
        if (selectedBundles.isEmpty()) {
            apiUrl = baseurl + urlWithCourseIdAppended + "&page=1"
        } else {
            apiUrl = baseurl + urlWithCourseIdAppended + "&" + selectedBundles + "&page=1"

        }
        viewModel.getCoursesListFilterScreen(apiUrl)
    }

    /**
     * Only request code 200 with non-null data is handled; resultCode is not examined.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200 && data != null) {
            intentData = data
            val stringExtra = data.getStringExtra(Extras.FILTER_MAP)
            // An empty map is simply replaced. Otherwise putAll swaps whole lists per key and
            // keeps keys the result lacks. Example: {"Specialty":[a]} merged with
            // {"Accreditor":[b]} keeps both, while merging {"Specialty":[]} empties Specialty and
            // hides its counter.
            if (returnedMap.isEmpty()) {
                val gson = Gson()
                val mapType: java.lang.reflect.Type = object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
                returnedMap = gson.fromJson(stringExtra, mapType)
            } else {
                returnedMap.putAll(
                    Gson().fromJson(
                        (stringExtra),
                        object : TypeToken<HashMap<String?, ArrayList<String?>?>?>() {}.type
                    )
                )
            }
            // Re-queries with the merged map before the counters are refreshed.
            updateFilter(returnedMap)
            updateCounters()

        }
    }

    private lateinit var selectedBundlesList: String
    /**
     * Same query as createUrlOfBundles, but it re-reads the bundles from Prefs on every call and
     * places "page=1" right after the selections' trailing "&". Example: bundles [a] with
     * Specialty [x] gives "bundle[]=a&specialty[]=x&page=1"; with no selections it gives
     * "bundle[]=a&page=1".
     */
    fun updateFilter(returnedMap: HashMap<String, ArrayList<String>>) {
        // !! throws if Prefs has no stored bundles.
        selectedBundlesList = Prefs.getSelectedBundles(this)!!
        val gson = Gson()
        val type: java.lang.reflect.Type = object : TypeToken<ArrayList<String>>() {}.type
        val bundleArrList: ArrayList<String> = gson.fromJson(selectedBundlesList, type)
        var selectedBundles = ""
        if (!returnedMap.isEmpty()) {
            val returnedMapItr = returnedMap.entries.iterator()
            while (returnedMapItr.hasNext()) {
                val keyValuePair = returnedMapItr.next()
                val key = keyValuePair.key
                val tempList = keyValuePair.value
                if (tempList.size > 0) {
                    tempList.size
                    for (counterItem in tempList) {
                        selectedBundles = "$selectedBundles${key?.toLowerCase()}[]=$counterItem&"
                    }
                }
            }
        }
        urlWithCourseIdAppended = StringBuilder()
        bundleArrList.let {
            for (i in it.indices) {
                if (i == 0) {
                    urlWithCourseIdAppended.append("bundle[]=" + it[i])
                } else {
                    urlWithCourseIdAppended.append("&bundle[]=" + it[i])
                }
            }
        }
        apiUrl = baseurl + urlWithCourseIdAppended + "&" + selectedBundles + "page=1"

        viewModel.getCoursesListFilterScreen(apiUrl)


    }

    /**
     * Empty until reset sets it to "reset"; Apply returns it under Extras.ROLE_FILTER_TEXT.
     */
    var ROLE_FILTER_TEXT: String = ""
    /**
     * Raw JSON of the filter map from the launching intent, kept only for parsing in
     * initializeViews.
     */
    private var mapInString: String? = null


}
