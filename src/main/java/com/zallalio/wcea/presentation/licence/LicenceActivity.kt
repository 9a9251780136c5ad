/*
 * Shows the licences of one council as a checkable list and saves the checked ones as a JSON
 * string array in preferences. The council index arrives as an intent extra and is pushed into
 * LicenceModelView, whose licences LiveData refills licenceArray, the same list instance the
 * adapter reads. Earlier saved selections are preselected only when no council position is stored
 * or it equals the passed one. Taps reach itemClicked, which toggles the licence in selectedItems
 * and asks the adapter to toggle its own checked set, so both change together. Save writes
 * selectedItems, starts the dashboard and finishes.
 */
package com.zallalio.wcea.presentation.licence

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.IntentConstant
import com.pixplicity.easyprefs.library.Prefs
import dagger.android.AndroidInjection
import javax.inject.Inject

class LicenceActivity : BaseActivity(), RecyclerViewClickListener {
    @Inject
    lateinit var viewModelFactory : DaggerViewModelFactory

    @Inject lateinit var gson: Gson

    private lateinit var viewModel: LicenceModelView
    private lateinit var licenceRecyclerViewAdapter: LicenceRecyclerViewAdapter
    /**
     * Handed to the adapter by reference, so the observer must change its contents in place rather
     * than assign a new list.
     */
    private var licenceArray : ArrayList<String> = ArrayList()
    var selectedItems : ArrayList<String>? = ArrayList()
    private var selectedBundlesList : String? = null
    private var bundleList: ArrayList<String>? = null
    var savedSelectedPosition=-1
    var prevSelectedPosition = 0
    override fun getLayoutId(): Int {
        return R.layout.licence_activity
    }

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
           setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
           supportActionBar?.setDisplayHomeAsUpEnabled(true)
           val recyclerView = findViewById<RecyclerView>(R.id.licence_recyclerview)
           setRecyclerViewOrientation(recyclerView)
          viewModel = ViewModelProviders.of(this,viewModelFactory)[LicenceModelView::class.java]
        // A missing extra leaves prevSelectedPosition at 0 and the view model at its default 0; an
        // extra of -1 leaves the view model unchanged.
        if(intent.hasExtra(IntentConstant.POSITION)){
            prevSelectedPosition= intent.getIntExtra(IntentConstant.POSITION,-1)
            if(prevSelectedPosition!=-1) {
                viewModel.selectedCouncilPosition.value = prevSelectedPosition
            }
        }
        savedSelectedPosition=Prefs.getInt(Extras.COUNCIL_POSITION,-1)
        selectedBundlesList = com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this)
        // Gson returns null for a null string, so with nothing stored bundleList is null and
        // nothing is preselected.
        bundleList = Gson().fromJson(selectedBundlesList,object : TypeToken<ArrayList<String>>() {}.type)
        licenceRecyclerViewAdapter = LicenceRecyclerViewAdapter(this , licenceArray)
        // Example: stored 2 and passed 1 gives the adapter the still empty selectedItems, so
        // nothing is checked; stored 1 and passed 1, or nothing stored (-1), copies the saved
        // bundles into selectedItems and checks them.
        if(savedSelectedPosition!=-1 && savedSelectedPosition!=prevSelectedPosition){
           selectedItems?.let { licenceRecyclerViewAdapter.setPreSelectedList(it) }
        }else{
            if(bundleList!=null){
                selectedItems!!.addAll(bundleList!!)
                licenceRecyclerViewAdapter.setPreSelectedList(selectedItems!!)
            }
        }
        licenceRecyclerViewAdapter.setClickListener(this)
        val recyclerViewForLicence =
            findViewById<RecyclerView>(R.id.licence_recyclerview)
        recyclerViewForLicence.adapter = licenceRecyclerViewAdapter
        // Fires again whenever the council changes; the adapter's checked set is matched by
        // string, so it still applies to the new list.
        viewModel.licences.observe(this){
            licenceArray.clear()
            licenceArray.addAll(it)
            removeDuplicates()
            licenceRecyclerViewAdapter.notifyDataSetChanged()
        }
        findViewById<Button>(R.id.save).setOnClickListener {
            if(savedSelectedPosition!=-1 && savedSelectedPosition!=prevSelectedPosition) {
                val selectedBundlesList = gson.toJson(selectedItems)
                com.zallalio.wcea.prefs.Prefs.setSelectedBundles(this, selectedBundlesList)
            }else{
                val selectedBundlesList = gson.toJson(selectedItems)
                com.zallalio.wcea.prefs.Prefs.setSelectedBundles(this, selectedBundlesList)
            }
            startActivity(Intent(this, DashBoardActivity::class.java))
            finish()
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    /**
     * Going through a HashSet drops repeated names, but the rows then follow the set's iteration
     * order, not the council's group order.
     */
    private fun removeDuplicates() {
        val licenceSet = HashSet<String>()
        licenceSet.addAll(licenceArray)
        licenceArray.clear()
        licenceArray.addAll(licenceSet)
    }

    private fun setRecyclerViewOrientation(recyclerView: RecyclerView) {
        recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Toggles by the licence string at this position; the adapter's selectedIndex applies the same
     * toggle to its own list and rebinds.
     */
    override fun itemClicked(position: Int) {
        if((selectedItems)!!.contains(licenceArray[position])){
            (selectedItems)!!.remove(licenceArray[position])
        }else{
            (selectedItems)!!.add(licenceArray[position])
        }
        licenceRecyclerViewAdapter.selectedIndex(position)
    }
}
