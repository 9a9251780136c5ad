/*
 * Shows a vertical list of the profile's councils, or of its LMS groups when the view model's
 * council list is null, and turns a tap into stored selection state before moving on to the
 * dashboard. initializeViews wires the view model's LiveData. councilList picks which adapter
 * fills the recycler view. councilCategories is triggered by getCouncilCategories after a tap; it
 * hides the loader, saves the categories to DataHolder and prefs, opens DashBoardActivity and
 * finishes. Profile data is copied from DataHolder into the view model before the observers are
 * registered, so the LMS fallback can read it.
 */
package com.zallalio.wcea.presentation.council

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.common.RecyclerViewClickListener
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.data.model.GroupsItem
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.AdbutlerPrefsHandler
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs
import dagger.android.AndroidInjection
import javax.inject.Inject

class CouncilActivity : BaseActivity(), RecyclerViewClickListener {

    private lateinit var viewModel: CouncilViewModel
    lateinit var councilRecyclerViewAdapter : CouncilRecyclerViewAdapter
    private lateinit var councilArray: ArrayList<String>
    var from: String = "from"

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var gson: Gson
    private var councilList: List<Council>? = null

    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val recyclerView = findViewById<RecyclerView>(R.id.council_recyclerview)
        setRecyclerViewLayoutManager(recyclerView)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Without the extra, from keeps its default "from", which never equals "dashboard", so the
        // up arrow stays hidden.
        if (intent.hasExtra(IntentConstant.FROM)) {
            from = intent.getStringExtra(IntentConstant.FROM).toString()
        }
        if (from == "dashboard") {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        }

        viewModel = ViewModelProviders.of(this, viewModelFactory)[CouncilViewModel::class.java]

        // Set before observing councilList, so setLMSRecyclerViewAdapter can already read lmsUser
        // when the list emits null.
        viewModel.profileData.value = DataHolder.profileData

        // Without councils, fall back to the LMS groups of the profile
        viewModel.councilList.observe(this, Observer {
            if (it != null) {
                setupRecyclerView(it)
            } else {
                setLMSRecyclerViewAdapter()
            }
        })

        // Both tap paths end up here once the categories call returns, so the user reaches the
        // dashboard only after the categories have been saved.
        viewModel.councilCategories.observe(this, Observer {
            hideLoader()
            DataHolder.councilCategories = it
            com.zallalio.wcea.prefs.Prefs.setCouncilCategories(this,it)
            val intent = Intent(this, DashBoardActivity::class.java)
            startActivity(intent)
            finish()
        })
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Restores the last chosen council index from prefs; -1 means no council has been picked
        // yet.
        DataHolder.selectedPosition = Prefs.getInt(Extras.COUNCIL_POSITION, -1)

    }

    /**
     * The group list is built only when both profile data and its lmsUser are present; otherwise
     * the recycler view is left with no adapter.
     */
    private fun setLMSRecyclerViewAdapter() {
        if (viewModel.profileData.value != null) {
            if (viewModel.profileData?.value?.lmsUser != null) {
                val lms = CouncilRecyclerViewAdapterForLMS(
                    this,
                    viewModel.profileData.value!!.lmsUser.groups
                )

                lms.setClickListener(object : RecyclerViewClickListener {
                    override fun itemClicked(position: Int) {
                        // Every value saved below is read from lmsUser.groups at the tapped
                        // position, so the adapter's rows must follow that list's order.
                        Prefs.putInt(Extras.LMS_GROUP_INDEX, position)

                        val groupLogo = viewModel.profileData.value!!.lmsUser.groups[position].groupLogo
                        com.zallalio.wcea.prefs.Prefs.setSelectedLogo(applicationContext, groupLogo)

                        val licenses = ArrayList<String>()
                        val groups = ArrayList<GroupsItem>()

                        Prefs.putString("group_id", viewModel.profileData.value!!.lmsUser.groups[position].groupId)

                        licenses.addAll(viewModel.profileData.value!!.lmsUser.groups[position].licenses)
                        // The tapped group is saved as a one-element list, so only its courses and
                        // licences are stored.
                        groups.add(viewModel.profileData.value!!.lmsUser.groups[position])
                        Utils.saveCoursesLicences(applicationContext,groups)
                        Utils.saveLicences(applicationContext,licenses)
                        AdbutlerPrefsHandler.setPrefsForAdbutlerForCouncilSelected(viewModel.profileData.value,position)
                        // The loader stays visible until councilCategories emits, where hideLoader
                        // runs. Without a council there are no categories to fetch.
                        val council = viewModel.profileData.value!!.councils.firstOrNull()
                        if (council != null) {
                            showLoader()
                            viewModel.getCouncilCategories(MobileAppAPIUrls.MobileAppsUrl.COUNCIL_CATEGORIES + council.councilId)
                        } else {
                            startActivity(Intent(this@CouncilActivity, DashBoardActivity::class.java))
                            finish()
                        }


                    }
                })
                findViewById<RecyclerView>(R.id.council_recyclerview).adapter = lms

            }
        }
    }

    /**
     * The list is kept so itemClicked can read the logo of the tapped row.
     */
    private fun setupRecyclerView(councilList: List<Council>?) {
        this.councilList = councilList
        councilRecyclerViewAdapter =
            CouncilRecyclerViewAdapter(context = this, councilList = councilList)
        councilRecyclerViewAdapter.setClickListener(this)
        findViewById<RecyclerView>(R.id.council_recyclerview).adapter = councilRecyclerViewAdapter
    }

    private fun setRecyclerViewLayoutManager(recyclerView: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        recyclerView.layoutManager = linearLayoutManager
    }

    /**
     * The same position indexes both this adapter's councilList and
     * DataHolder.profileData.councils, so the two lists must be in the same order.
     */
    override fun itemClicked(position: Int) {
        DataHolder.selectedPosition = position
        Prefs.putInt(Extras.COUNCIL_POSITION, position)

        // The logo is saved only when the council has one; otherwise any earlier saved logo is
        // left in place.
        if (councilList?.get(position)?.logo != null) {
            com.zallalio.wcea.prefs.Prefs.setSelectedLogo(this, councilList?.get(position)?.logo.toString())
        }

        viewModel.council.value = DataHolder.profileData?.councils?.get(position)
        AdbutlerPrefsHandler.setPrefsForAdbutlerForCouncilSelected(viewModel.profileData.value,position)
        // Each licences emission is copied into a fresh list before being passed to
        // Utils.removeDuplicates.
        viewModel.licences.observe(this, Observer<ArrayList<String>> {
            val ar = ArrayList<String>()
            ar.addAll(it)
            Utils.removeDuplicates(this,ar)
        })
        // The loader stays visible until the councilCategories observer calls hideLoader.
        showLoader()
        // The request URL is the categories base with the council id appended; for example, an id
        // of 7 adds "7" to the end.
        viewModel.getCouncilCategories(MobileAppAPIUrls.MobileAppsUrl.COUNCIL_CATEGORIES + viewModel.profileData.value!!.councils[position].councilId)
    }

    override fun getLayoutId() = R.layout.council_activity
}
