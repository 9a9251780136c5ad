/*
 * Shows the buckets of one filter type, lets the user search and toggle them, and returns the
 * chosen keys in the result intent. The launching intent supplies the filter data as JSON, the
 * type to show, and a JSON map from type to selected keys. initializeViews parses these,
 * updateList picks the type's buckets, and updateFilterAdapter builds the adapter. Clicks edit the
 * list stored in hashMap for the current type. Done or Reset writes hashMap back into the same
 * intent with result code 200, while Back closes without setting a result.
 */
package com.zallalio.wcea.presentation.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.Buckets
import com.zallalio.wcea.data.model.FilterData
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.Extras
import dagger.android.AndroidInjection
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class FilterListActivity : BaseActivity() {
    /**
     * Buckets of the current type, assigned in updateList. Because it is lateinit, reading it
     * before then throws, and a type outside filtersTypes leaves it unassigned.
     */
    private lateinit var buckets: List<Buckets>

    private lateinit var bucketsRecyclerViewAdapter: BucketsRecyclerViewAdapter
    private lateinit var selectedType: String
    /**
     * Working list of the last click. When it is taken from hashMap it is the same list object, so
     * edits through it change the map directly.
     */
    var selectedList: ArrayList<String>? = null
    private var filterData: FilterData? = null
    private var mapInString: String? = null
    /**
     * Filter type name to chosen bucket keys; this is the map returned as FILTER_MAP.
     */
    private var hashMap: HashMap<String, ArrayList<String>> = HashMap()

    private var selectedListForIndex: ArrayList<Int>? = null
    /**
     * Filter type to clicked positions. It is only filled with empty lists on a blank-map start,
     * so when a map is passed in it stays empty and index lookups give null.
     */
    private var hashMapForIndex: HashMap<String, ArrayList<Int>> = HashMap()

    /**
     * Order matters: indexes 0 to 5 select the branches in updateList and the null checks in the
     * click handler.
     */
    var filtersTypes = arrayOf(
            "Specialty",
            "Accreditor",
            "Organization",
            "topology_level_1",
            "topology_level_2",
            "topology_level_3"
    )

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val filterItemsRecyclerView = findViewById<RecyclerView>(R.id.filter_items_recyclerview)
        setRecyclerViewOrientation(filterItemsRecyclerView)
        val filterData = intent.getStringExtra(Extras.FILTER_DATA)
        // A missing extra becomes the text "null", which equals no entry of filtersTypes.
        selectedType = intent.getStringExtra(Extras.FILTER_TYPE).toString()
        this.filterData = Gson().fromJson(filterData, object : TypeToken<FilterData>() {}.type)
        mapInString = intent.getStringExtra(Extras.FILTER_MAP)
        // Both null and "{}" lead to blank maps with an empty list per type. Any other text is
        // parsed into hashMap alone.
        if (mapInString != "{}" && mapInString != null) {
            hashMap = Gson().fromJson(mapInString, object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type)
        } else {
            createBlankHashmap()
            createBlankHashmapForIndex()
        }
        findViewById<TextView>(R.id.done).setOnClickListener {
            // Reuses the launching intent, so the result also carries the incoming extras;
            // putExtra replaces FILTER_MAP with the new map.
            val returnIntent = intent
            val mapResult = Gson().toJson(hashMap)
            // selectedList is null until a bucket is clicked. In that case the count falls back to
            // the current type's stored list, or 0 if the passed map has no entry for it.
            if (selectedList == null) {
                returnIntent.putExtra(Extras.FILTER_COUNT, hashMap[selectedType]?.size ?: 0)
            } else {
                returnIntent.putExtra(Extras.FILTER_COUNT, selectedList!!.size)
            }
            returnIntent.putExtra(Extras.FILTER_MAP, mapResult)
            returnIntent.putExtra(Extras.ROLE_FILTER_TEXT, "")
            // Result code 200 is used rather than Activity.RESULT_OK.
            setResult(200, returnIntent)
            finish()
        }
        // Must follow the parsing above, because updateFilterAdapter reads filterData and hashMap.
        // The watcher and close button below read the buckets set here.
        updateList(selectedType)
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Matches against the current text; clearing it redisplays all buckets of the
                // type.
                if (findViewById<EditText>(R.id.etSearch).text.toString().isNotEmpty()) {
                    searchFilterItems(findViewById<EditText>(R.id.etSearch).text.toString())
                } else {
                    updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Clearing the text also fires the watcher above, which already restores the full
            // list.
            if (findViewById<EditText>(R.id.etSearch).text.toString().isNotEmpty()) {
                findViewById<EditText>(R.id.etSearch).setText("")
                findViewById<EditText>(R.id.etSearch).setHint(getString(R.string.search))
                updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // No result is set here, so the caller gets the default canceled result and no map.
            finish()
        }
        findViewById<TextView>(R.id.reset).setOnClickListener {
            val returnIntent = intent
            val gson = Gson()
            // Only the current type's selection is cleared; the other types keep their lists in
            // the returned map.
            hashMap[selectedType] = arrayListOf()
            val mapResult = gson.toJson(hashMap)
            returnIntent.putExtra(Extras.FILTER_MAP, mapResult)
            returnIntent.putExtra(Extras.FILTER_COUNT, 0)
            setResult(200, returnIntent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.filter_list_activity
    }

    /**
     * Case-insensitive substring match on the key using the default locale, e.g. "card" keeps
     * "Cardiology"; a null key throws. The adapter is rebuilt from the matches, so click positions
     * then refer to this shorter list.
     */
    private fun searchFilterItems(search: String) {
        val searchedList = ArrayList<Buckets>()
        for (filteredItem in buckets) {
            if (filteredItem.key!!.lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault()))) {
                searchedList.add(filteredItem)
            }
        }
        updateFilterAdapter(searchedList, findViewById(R.id.filter_items_recyclerview))
    }

    /**
     * Each type reads its own section of filterData. A missing section or bucket list throws at
     * !!, and an unknown type changes nothing.
     */
    private fun updateList(selectedType: String) {

        if (selectedType == filtersTypes[0]) {
            buckets = filterData?.filters?.specialties?.buckets!!
            updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
        } else if (selectedType == filtersTypes[1]) {
            buckets = filterData?.filters?.accreditors?.buckets!!
            updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
        } else if (selectedType == filtersTypes[2]) {
            buckets = filterData?.filters?.organizations?.getBuckets()!!
            updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
        } else if (selectedType == filtersTypes[3]) {
            buckets = filterData?.filters?.topology_level_1?.buckets!!
            updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
        } else if (selectedType == filtersTypes[4]) {
            buckets = filterData?.filters?.topology_level_2?.buckets!!
            updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
        } else if (selectedType == filtersTypes[5]) {
            buckets = filterData?.filters?.topology_level_3?.buckets!!
            updateFilterAdapter(buckets, findViewById(R.id.filter_items_recyclerview))
        }
    }

    private fun createBlankHashmap() {
        for (filterType in filtersTypes)
            hashMap[filterType] = arrayListOf()
    }

    private fun createBlankHashmapForIndex() {
        for (filterType in filtersTypes)
            hashMapForIndex[filterType] = arrayListOf()
    }


    private fun setRecyclerViewOrientation(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }


    /**
     * A new adapter is made on each call and given the stored selection of selectedType, so marks
     * survive searching. The click listener captures the buckets parameter, not the field, so
     * positions index the list on screen. A null list throws at !!, while an empty one hides the
     * list and shows id_no_filter.
     */
    fun updateFilterAdapter(buckets: List<Buckets>?, recyclerView: RecyclerView) {
        if (buckets!!.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.filter_items_recyclerview).visibility = View.VISIBLE
            findViewById<TextView>(R.id.id_no_filter).visibility = View.GONE
            bucketsRecyclerViewAdapter = BucketsRecyclerViewAdapter(this, buckets)
            recyclerView.adapter = bucketsRecyclerViewAdapter
            val filterArray: ArrayList<String>? = hashMap[selectedType]
            val filterArrayForIndex: ArrayList<Int>? = hashMapForIndex[selectedType]
            if (filterArray != null) {
                if (filterArrayForIndex != null) {
                    // Set only when the item list for the type also exists.
                    bucketsRecyclerViewAdapter.setSelectedIndexesArray(filterArrayForIndex)

                }
                bucketsRecyclerViewAdapter.setSelectedItemArray(filterArray)
            }
            bucketsRecyclerViewAdapter.setClickListener(object : RecyclerViewClickListener {
                // Toggles the clicked bucket in the selection of the current filter type
                override fun itemClicked(position: Int) {
                    selectedList = null
                    selectedListForIndex = null
                    // If the three topology keys are all absent, the current type's stored list is
                    // used. If instead the first three keys are all absent, the stored list (or a
                    // fresh one) and a fresh index list are used. After a blank-map start, all six
                    // keys exist and the last branch runs.
                    if (hashMap[filtersTypes[3]] == null && hashMap[filtersTypes[4]] == null && hashMap[filtersTypes[5]] == null) {
                        selectedList = hashMap[selectedType]
                        selectedListForIndex = hashMapForIndex[selectedType]
                    } else if (hashMap[filtersTypes[0]] == null && hashMap[filtersTypes[1]] == null && hashMap[filtersTypes[2]] == null) {
                        selectedList = hashMap[selectedType] ?: arrayListOf()
                        selectedListForIndex = arrayListOf()
                    } else {
                        selectedList = hashMap[selectedType]
                        selectedListForIndex = hashMapForIndex[selectedType]
                    }

                    // A null list means the map has no entry for selectedType. A new list holding
                    // the clicked key is then started for it.
                    if (selectedList == null) {
                        // The index list is left as it is in this case.
                        selectedList = arrayListOf(buckets!![position].key.toString())
                    } else {
                        // Example: with stored ["A"] and a click on key "B" at position 2, the
                        // list becomes ["A","B"] and 2 is added to the index list. A second click
                        // on it removes both again.
                        if (selectedList!!.contains(buckets!![position].key.toString())) {
                            if (selectedListForIndex != null) {
                                // On a list of Int, remove takes the value, so this removes the
                                // stored position itself rather than the element at that index.
                                selectedListForIndex!!.remove(position)
                            }
                            if (selectedList != null) {
                                selectedList!!.remove(buckets!![position].key.toString())
                            }

                        } else {
                            if (selectedListForIndex != null) {
                                selectedListForIndex!!.add(position)
                            }
                            if (selectedList != null) {
                                selectedList!!.add(buckets!![position].key.toString())
                            }
                        }
                    }
                    if (selectedList != null) {
                        // Registers a newly started list; for a list taken from the map it puts
                        // back the same object.
                        hashMap[selectedType] = selectedList!!
                        if (selectedListForIndex != null) {
                            bucketsRecyclerViewAdapter.setSelectedIndexesArray(selectedListForIndex!!)
                        }
                        bucketsRecyclerViewAdapter.setSelectedItemArray(selectedList!!)

                    }
                }
            })
        } else {
            findViewById<RecyclerView>(R.id.filter_items_recyclerview).visibility = View.GONE
            findViewById<TextView>(R.id.id_no_filter).visibility = View.VISIBLE

        }
    }

    /**
     * Only entries containing "&" are URL-encoded as UTF-8, e.g. "A & B" becomes "A+%26+B". Other
     * entries are copied unchanged, keeping their order in a new list.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun encodeArray(array: ArrayList<String>): ArrayList<String> {
        val tempList = arrayListOf<String>()
        array.forEach {
            if (it.contains("&")) {
                val encodedValue = URLEncoder.encode(it, "UTF-8")
                tempList.add(encodedValue)
            } else {
                tempList.add(it)
            }
        }
        return tempList
    }

}
