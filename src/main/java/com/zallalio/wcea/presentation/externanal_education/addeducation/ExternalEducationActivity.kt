/*
 * Shows the user's education records as a list that can be narrowed by a from/to date range, with
 * a points total, a report download and a drill-down into pathway modules. callApi asks the view
 * model for records, and the externalV2MutableLiveData observer stores the response in DataHolder
 * only when both date fields are empty, so the cache holds the whole unfiltered list. Picking or
 * clearing a date runs checkForApiCall and then prepareData, which filters that cache locally
 * before setData binds it. The two date TextViews are the shared state: callApi, the filter and
 * Prefs all read them. Expanding a pathway loads its modules into a dialog, and their summed hours
 * are written back into the cached pathway entry.
 */
package com.zallalio.wcea.presentation.externanal_education.addeducation

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.RecyclerViewListenerForExternal
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.PayloadV2
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.prefs.Prefs
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent
import com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist.ExternalEducationViewModel
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.my_notification.ExternalEducationAdapter
import com.zallalio.wcea.presentation.profile.ProfileActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.wallet.WalletActivity
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.customToast
import com.zallalio.wcea.utils.toast

import dagger.android.AndroidInjection

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Hosts the list and receives row clicks from ExternalEducationAdapter through
 * RecyclerViewListenerForExternal, both for the main list and for the pathway dialog.
 */
class ExternalEducationActivity : BaseActivity(), RecyclerViewListenerForExternal {

    private lateinit var viewModel: ExternalEducationViewModel

    /**
     * Shown in place of the list when there is nothing to display, or when the server answers "Not
     * Found".
     */
    lateinit var viewEmpty: LinearLayout

    /**
     * Injected by AndroidInjection.inject at the start of initializeViews, so it must not be read
     * before that call.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory


    /**
     * The list currently bound to the main RecyclerView, after filtering and sorting; row
     * positions from itemClicked and expandClicked index into this list.
     */
    var payLoadsV2List: List<PayloadV2> = ArrayList()

    /**
     * Modules of the last expanded pathway, in the same order as the dialog's adapter, so
     * dialogItemClicked positions index into it.
     */
    var payLoadsV2ListDialog: List<PayloadV2> = ArrayList()

    /**
     * Request code for AddLiveEvent, matched in onActivityResult to decide whether to reload.
     */
    var liveEventCode: Int = 876


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Wires the bottom navigation bar; each tab opens its screen with
     * FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance forward instead of
     * stacking a new one.
     */
    private fun setUpBottomTabs() {

        // hide the community tab when social is disabled or unset
        if (Prefs.getIsSocialEnabled(applicationContext) != "false") {
            // The community tab is hidden when the social pref is "" or "false"; any other value
            // leaves it visible.
            if (Prefs.getIsSocialEnabled(applicationContext) == "")
                findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
        }

        findViewById<RelativeLayout>(R.id.home).setOnClickListener {
            startActivity(
                Intent(this, DashBoardActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                })
        }

        // The search tab passes DataHolder's counts and registered webinars to HomeActivity as
        // Gson JSON strings, plus the pending webinar list and the webinar-tab flag.
        findViewById<RelativeLayout>(R.id.search).setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            val contentDataCount = Gson().toJson(DataHolder.userDataCountContentType)
            intent.putExtra(Extras.CONTENT_DATA_COUNT, contentDataCount)
            intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, DataHolder.pendingWebinarList)
            val json = Gson().toJson(DataHolder.payloadItemMap)
            intent.putExtra("show_webinar", DataHolder.showWebinarTab)
            intent.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, json)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.profile_bottom_view).setOnClickListener {
            startActivity(
                Intent(this, ProfileActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                })
        }

        findViewById<RelativeLayout>(R.id.wallet_bottom_view).setOnClickListener {
            startActivity(
                Intent(this, WalletActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                })
        }

        // The community screen opens only when a connection is present; otherwise a long toast is
        // shown and nothing starts.
        findViewById<RelativeLayout>(R.id.community).setOnClickListener {
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                val intent = Intent(applicationContext, SocialGroupActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } else Toast.makeText(
                applicationContext, getString(R.string.no_internet_connection), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Order matters here: injection comes first so viewModelFactory is set, the view model comes
     * next, and the observers are attached before callApi or prepareData can trigger any data.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val bundle = Bundle()
        // Logs the screen view with an empty bundle.
        FireBaseAnalyticsHandler.logCustomEvent(applicationContext, "certificate_screen", bundle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewEmpty = findViewById(R.id.view_empty)

        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ExternalEducationViewModel::class.java)

        // One Calendar is shared by both pickers, so whichever date was picked last becomes the
        // starting date of the next picker, whether it is the from-field or the to-field.
        val c = Calendar.getInstance()

        val dateSetListener =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                c.set(Calendar.YEAR, year)
                c.set(Calendar.MONTH, monthOfYear)
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // Dates are written as yyyy-MM-dd with Locale.US, the same pattern toDate and
                // checkForApiCall parse back.
                findViewById<TextView>(R.id.from_date).text = simpleDateFormat.format(c.time)
                checkForApiCall()
            }

        findViewById<RelativeLayout>(R.id.from_date_layout).setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                dateSetListener,
                // open the picker at the calendar's current date
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
            // Caps the picker at the current moment so no future date can be chosen.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        val dateSetListener1 =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                c.set(Calendar.YEAR, year)
                c.set(Calendar.MONTH, monthOfYear)
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                findViewById<TextView>(R.id.to_date).text = simpleDateFormat.format(c.time)
                checkForApiCall()
            }

        // Clearing a field reruns the filter, and an empty field drops that bound from the filter.
        findViewById<ImageView>(R.id.cancel_from_date).setOnClickListener {
            findViewById<TextView>(R.id.from_date).text = ""
            checkForApiCall()
        }

        findViewById<ImageView>(R.id.cancel_to_date).setOnClickListener {
            findViewById<TextView>(R.id.to_date).text = ""
            checkForApiCall()
        }

        findViewById<RelativeLayout>(R.id.to_date_layout).setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                dateSetListener1,
                // open the picker at the calendar's current date
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        // The report is requested only while the displayed list has at least one item.
        findViewById<Button>(R.id.download).setOnClickListener {
            if (payLoadsV2List.isNotEmpty()) {
                downloadCPDReportAPI()
            }
        }

        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.add_btn).setOnClickListener {
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                startActivity(Intent(this, AddExternalEducationActivity::class.java))
            } else {
                customToast(
                    resources.getString(R.string.please_check_internet_connection),
                    this
                )
            }
        }

        val data = DataHolder.profileData

        // Only the first council of the profile is consulted; live events are offered when its
        // allowLiveEvents is true.
        findViewById<ImageView>(R.id.add_event).visibility =
            if (data?.councils?.get(0)?.allowLiveEvents == true) View.VISIBLE else View.GONE


        // check for AllowExternalEducation flag
        findViewById<ImageView>(R.id.add_btn).visibility =
            if (data != null && data.councils?.get(0)?.allowExternalEducation == null || data?.councils?.get(0)?.allowExternalEducation == true) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.add_event).setOnClickListener {
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                // Started for a result so onActivityResult can reload the list after a live event
                // is added.
                startActivityForResult(Intent(this, AddLiveEvent::class.java), liveEventCode)
            } else {
                customToast(
                    resources.getString(R.string.please_check_internet_connection),
                    this
                )
            }
        }



        // observe liveData
        observeLivedata()

        observeCPDReportResponse()

        observeLoader()

        observeError()

        // Restores the saved range into the fields before the first load, so callApi or
        // prepareData below uses it.
        setDates()

        // With a cached list the date filter is applied locally and no request is made; otherwise
        // the records are fetched.
        if (DataHolder.externalEducationData == null) {
            callApi()
        } else {
            prepareData()
        }

        toolbar.setNavigationOnClickListener { finish() }


        // Receives each records response from callApi.
        viewModel.externalV2MutableLiveData.observe(this) {

            // Only a response fetched with both fields empty is cached, so the cache always holds
            // the unfiltered list and later range changes can filter it without a request.
            if (findViewById<TextView>(R.id.from_date).text.isEmpty() && findViewById<TextView>(
                    R.id.to_date
                ).text.isEmpty()
            ) {
                DataHolder.externalEducationData = it
                DataHolder.externalV2MutableLiveData.value = it
            }
            setData(it)
        }

        // Clears the range in Prefs and on screen and then fetches again; because the fields are
        // empty, the fresh response replaces the cache.
        findViewById<ImageView>(R.id.refreshBtn).setOnClickListener {
            Prefs.setStartDate(applicationContext, "")
            Prefs.setEndDate(applicationContext, "")
            findViewById<TextView>(R.id.from_date).text = ""
            findViewById<TextView>(R.id.to_date).text = ""
            callApi()
        }

        setUpBottomTabs()

    }

    /**
     * Re-applies the current date range to the cached list each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        if (DataHolder.externalEducationData != null) {
            prepareData()
        }
    }

    /**
     * Filters the cached list by the date fields, both bounds inclusive, and redraws. Without a
     * cached list it requests one for the current range; a cached payload must be non-null. An empty from-field falls
     * back to the epoch, which leaves only the to-bound in effect.
     */
    private fun prepareData() {

        // With no cache, callApi fetches the list, and the observer at the top of initializeViews
        // draws it when it arrives.
        val data = DataHolder.externalEducationData ?: run {
            callApi()
            return
        }

        val fromDate = if (findViewById<TextView>(R.id.from_date).text.isEmpty()) "1970-01-01" else
            findViewById<TextView>(R.id.from_date).text.toString()
        val startDate = toDate(fromDate)

        val endDate = if (findViewById<TextView>(R.id.to_date).text.isNotEmpty())
            toDate(findViewById<TextView>(R.id.to_date).text.toString()) else null

        val finalResponse = ExternalEducationV2Response()
        finalResponse.payload = listOf()

        // Each record's date is training_date, or last_time_taken when that is null.
        data.payload!!.forEach {
            val pathDateStr = it.training_date ?: it.last_time_taken
            val payloadDate = toDate(pathDateStr)

            // toDate yields midnight of the given day, so a record dated the same day as the
            // to-field equals endDate and is kept.
            if (payloadDate.time >= startDate.time) {
                if (endDate != null) {
                    if (endDate.time >= payloadDate.time) finalResponse.payload =
                        finalResponse.payload!! + it
                } else finalResponse.payload = finalResponse.payload!! + it
            }

        }
        setData(finalResponse)

    }

    /** get date **/
    private fun toDate(date: String): Date =
        SimpleDateFormat("yyyy-MM-dd").parse(date)

    /**
     * Copies the saved range from Prefs into the date fields; a saved "" clears the field.
     */
    private fun setDates() {
        if (Prefs.getStartDate(applicationContext) != "") {
            findViewById<TextView>(R.id.from_date).text = Prefs.getStartDate(applicationContext)
        } else {
            findViewById<TextView>(R.id.from_date).text = ""
        }

        if (Prefs.getEndDate(applicationContext) != "") {
            findViewById<TextView>(R.id.to_date).text = Prefs.getEndDate(applicationContext)
        } else {
            findViewById<TextView>(R.id.to_date).text = ""
        }
    }

    /**
     * Reacts to the report response from downloadCPDReportAPI.
     */
    private fun observeCPDReportResponse() {
        viewModel.cpdReportResponse.observe(this) {
            it?.let {
                val bundle = Bundle()
                FireBaseAnalyticsHandler.logCustomEvent(
                    applicationContext, "certificate_downloaded", bundle
                )
                // "https:" is put before the payload, so the payload is expected to be a
                // scheme-relative address beginning with "//".
                val pdfUrl = "https:" + it.payload
                // ACTION_VIEW hands the PDF address to whatever app on the device handles it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                startActivity(intent)
            }
        }
    }

    /**
     * Fetches the records for the range in the date fields, and does nothing when no user data is
     * stored.
     */
    private fun callApi() {
        val token = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null) ?: return
        if (InternetConnectionHelper.isConnected(this)) {
            val body = ExternalEducationBody()
            // Only non-empty fields are sent, so an empty field leaves that bound unset in the
            // request body.
            if (findViewById<TextView>(R.id.from_date).text.isNotEmpty()) {
                body.startDate = findViewById<TextView>(R.id.from_date).text.toString()
            }
            if (findViewById<TextView>(R.id.to_date).text.isNotEmpty()) {
                body.endDate = findViewById<TextView>(R.id.to_date).text.toString()
            }
            // Both fields are saved even when empty, so an empty field also clears the saved bound
            // that setDates restores later.
            Prefs.setStartDate(applicationContext, findViewById<TextView>(R.id.from_date).text.toString())
            Prefs.setEndDate(applicationContext, findViewById<TextView>(R.id.to_date).text.toString())
            viewModel.getAllEducations(token, this, body)
        } else {
            customToast(
                this.resources.getString(R.string.please_check_internet_connection),
                this
            )
        }
    }


    /**
     * Requests the report for the current range; unlike callApi, it saves a bound to Prefs only
     * when its field is non-empty, so clearing a field here keeps the old saved value.
     */
    private fun downloadCPDReportAPI() {
        val token = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null) ?: return
        if (InternetConnectionHelper.isConnected(this)) {
            val body = ExternalEducationBody()
            if (findViewById<TextView>(R.id.from_date).text.toString().isNotEmpty()) {
                body.startDate = findViewById<TextView>(R.id.from_date).text.toString()
                Prefs.setStartDate(applicationContext, findViewById<TextView>(R.id.from_date).text.toString())
            }
            if (findViewById<TextView>(R.id.to_date).text.toString().isNotEmpty()) {
                body.endDate = findViewById<TextView>(R.id.to_date).text.toString()
                Prefs.setEndDate(applicationContext, findViewById<TextView>(R.id.to_date).text.toString())
            }
            viewModel.getUserCPDReport(token, this, body)
        } else {
            customToast(
                this.resources.getString(R.string.please_check_internet_connection),
                this
            )
        }
    }

    /**
     * Runs after every date pick or clear: it checks the range, saves it to Prefs and filters the
     * cached list through prepareData, which fetches only when there is no cache.
     */
    private fun checkForApiCall() {
        // Nothing happens at all when no user data is stored.
        if (com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null) == null) return
        if (InternetConnectionHelper.isConnected(this)) {

            if (findViewById<TextView>(R.id.from_date).text.toString().isNotEmpty() && findViewById<TextView>(
                    R.id.to_date
                ).text.toString().isNotEmpty()
            ) {
                val startDate = SimpleDateFormat("yyyy-MM-dd").parse(
                    findViewById<TextView>(R.id.from_date).text.toString()
                )
                val endDate = SimpleDateFormat("yyyy-MM-dd").parse(
                    findViewById<TextView>(R.id.to_date).text.toString()
                )

                // The range is rejected only when the end comes before the start; the same day on
                // both sides passes, because the two parse to equal dates.
                if (!endDate.after(startDate) && endDate != startDate) {
                    // On rejection the fields keep the picked values but Prefs and the displayed
                    // list stay unchanged.
                    toast(
                        this.resources.getString(R.string.please_select_end_date_greater_than_start_date),
                        this
                    )
                } else {
                    val body = ExternalEducationBody()
                    if (findViewById<TextView>(R.id.from_date).text.toString().isNotEmpty()) {
                        body.startDate = findViewById<TextView>(R.id.from_date).text.toString()
                    }
                    if (findViewById<TextView>(R.id.to_date).text.toString().isNotEmpty()) {
                        body.endDate = findViewById<TextView>(R.id.to_date).text.toString()
                    }
                    Prefs.setStartDate(applicationContext, findViewById<TextView>(R.id.from_date).text.toString())
                    Prefs.setEndDate(applicationContext, findViewById<TextView>(R.id.to_date).text.toString())
                    prepareData()
                }

            } else {
                // With one or both fields empty there is no ordering to check, so the range is
                // saved and applied directly.
                val body = ExternalEducationBody()
                if (findViewById<TextView>(R.id.from_date).text.toString().isNotEmpty()) {
                    body.startDate = findViewById<TextView>(R.id.from_date).text.toString()
                }
                if (findViewById<TextView>(R.id.to_date).text.toString().isNotEmpty()) {
                    body.endDate = findViewById<TextView>(R.id.to_date).text.toString()
                }
                Prefs.setStartDate(applicationContext, findViewById<TextView>(R.id.from_date).text.toString())
                Prefs.setEndDate(applicationContext, findViewById<TextView>(R.id.to_date).text.toString())
                prepareData()
            }
        } else {
            customToast(
                this.resources.getString(R.string.please_check_internet_connection),
                this
            )
        }
    }

    /**
     * Any error hides the list and shows zero points.
     */
    private fun observeError() {
        viewModel.error.observe(this) {
            findViewById<RecyclerView>(R.id.education_item_recyclerview).visibility = View.GONE
            findViewById<TextView>(R.id.units).text = "0 ${getString(R.string.points)}"
            if (it == "Server Error") {
                // A "Server Error" message asks Utils for a new token, tagged with this screen's
                // name.
                Utils.getLatestToken(this, true, "External_Education_Activity")
            }
            // Only "Not Found" also shows the empty view; other messages leave only the hidden
            // list and the zero total.
            if (it == "Not Found") {
                findViewById<RecyclerView>(R.id.education_item_recyclerview).visibility = View.GONE
                viewEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ties the base activity's loader to the view model's progress flag.
     */
    private fun observeLoader() {
        viewModel.progressShow.observe(this) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from AddLiveEvent resets the range and fetches again, which
        // refills the cache with the full list.
        if (resultCode == Activity.RESULT_OK && requestCode == liveEventCode) {

            Prefs.setStartDate(applicationContext, "")
            Prefs.setEndDate(applicationContext, "")
            findViewById<TextView>(R.id.from_date).text = ""
            findViewById<TextView>(R.id.to_date).text = ""
            callApi()
        }
    }

    /**
     * Inflates the toolbar menu whose add entry is handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu1, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Same behaviour as the add button: opens the add screen only when a connection is
            // present.
            R.id.add -> {
                if (InternetConnectionHelper.isConnected(applicationContext)) {
                    startActivity(Intent(this, AddExternalEducationActivity::class.java))
                } else {
                    customToast(
                        resources.getString(R.string.please_check_internet_connection),
                        this
                    )
                }
            }

            else -> {
            }
        }

        // Always defers to the base handler, so the add item is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The observer is always attached. When offline at the time this runs, a toast is also
     * shown.
     */
    private fun observeLivedata() {
        // Receives the modules of a pathway expanded through expandClicked; an empty result opens
        // no dialog.
        viewModel.externalV2MutableLiveDataLearningPath.observe(this) {
            if (it.payload!!.isNotEmpty()) {
                payLoadsV2ListDialog = it.payload!!
                try {
                    // Newest first, by last_time_taken or else training_date; if sorting throws,
                    // the server order is kept and the dialog still opens.
                    payLoadsV2ListDialog = payLoadsV2ListDialog.sortedByDescending { pathway->
                        pathway.last_time_taken?:pathway.training_date
                    }
                }catch (e:Exception){ }

                raiseDialogForLearningPathModule(payLoadsV2ListDialog)
            }
        }
        // This check runs once, when the observer is attached, not on each response.
        if (!InternetConnectionHelper.isConnected(applicationContext)) {
        customToast(
            resources.getString(R.string.please_check_internet_connection),
            this
        )
        }
    }


    /**
     * An empty payload shows the empty view and zero points. Otherwise the
     * list is filtered, summed, sorted newest first and rebound. The units text changes only when
     * at least one item survives the filter.
     */
    private fun setData(externalEducationResponse: ExternalEducationV2Response) {
        // Stores the empty payload so the download button sees an empty list.
        if (externalEducationResponse.payload!!.isEmpty()) {
            payLoadsV2List = externalEducationResponse.payload!!
            findViewById<TextView>(R.id.units).text = "0 ${getString(R.string.points)}"
            viewEmpty.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.education_item_recyclerview).visibility = View.GONE
        } else {
            payLoadsV2List = externalEducationResponse.payload!!
            // Records that are neither completed nor of a pathway or internal type are removed
            // before they are summed or shown.
            payLoadsV2List = excludeFailedCertificates(payLoadsV2List)

            if (payLoadsV2List.isNotEmpty()) {
                calculateUnitsSum(payLoadsV2List)
            }
            viewEmpty.visibility = View.GONE
            findViewById<RecyclerView>(R.id.education_item_recyclerview).visibility = View.VISIBLE
            // Sorting compares the date strings, preferring last_time_taken, which is the reverse
            // of the preference in prepareData; string order matches date order only for a
            // fixed-width format such as yyyy-MM-dd.
            payLoadsV2List = payLoadsV2List.sortedByDescending {
                it.last_time_taken ?: it.training_date
            }
            val linearLayoutManager =
                LinearLayoutManager(this@ExternalEducationActivity, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.education_item_recyclerview).layoutManager =
                linearLayoutManager
            // The false flag marks this adapter as the main list; the dialog passes true.
            val adapter = ExternalEducationAdapter(this, payLoadsV2List, false)
            adapter.setClickListener(this)
            findViewById<RecyclerView>(R.id.education_item_recyclerview).adapter = adapter
        }
    }

    /**
     * Keeps a record when its training_status is "C" or its training_type is "PATHWAY" or
     * "INTERNAL". For example, status "F" with type "EXTERNAL" is dropped, while status null with
     * type "PATHWAY" is kept.
     */
    private fun excludeFailedCertificates(payLoadsV2List: List<PayloadV2>): List<PayloadV2> {
        val filteredList = arrayListOf<PayloadV2>()
        for (payloadV2 in payLoadsV2List) {
            val status = payloadV2.training_status
            val type = payloadV2.training_type

            if (status != null && status == "C" || type != null && type == "PATHWAY" || type != null && type == "INTERNAL") {
                filteredList.add(payloadV2)
            }
        }
        return filteredList
    }

    /**
     * Writes the modules' total hours into the matching cached pathway and then shows the modules
     * in a dialog.
     */
    private fun raiseDialogForLearningPathModule(payLoadsV2ListDialog: List<PayloadV2>) {

        // Update units with webinar's hours

        try {
            DataHolder.externalEducationData?.let { externalEducationResponse ->
                for (pathwayModule in 0 until externalEducationResponse.payload!!.size) {
                    // The pathway is found by matching its training_id to the first module's
                    // pathway_id, so the list must not be empty; the observer only calls this with
                    // a non-empty list.
                    if (externalEducationResponse.payload!![pathwayModule].training_id == payLoadsV2ListDialog[0].pathway_id) {
                        var totalWebinarHours = 0.0
                        // Module hours are trimmed and parsed as doubles. For example, " 1.5" and
                        // "2" give 3.5, stored as "3.5".
                        payLoadsV2ListDialog.indices.forEach { webinar ->
                            totalWebinarHours += payLoadsV2ListDialog[webinar].hours.trim()
                                .toDouble()
                        }
                        // The comparison is on strings, so a cached "3.50" differs from "3.5" and
                        // is rewritten; when the strings match, nothing is rewritten or redrawn.
                        if (externalEducationResponse.payload!![pathwayModule].hours != totalWebinarHours.toString()) {
                            externalEducationResponse.payload!![pathwayModule].hours =
                                totalWebinarHours.toString()
                            DataHolder.externalEducationData = externalEducationResponse
                            // Redraws the main list so the pathway row and the points total show
                            // the new hours.
                            prepareData()
                        }
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }

        val alertdialogbuilder = AlertDialog.Builder(this)
        // The dialog cannot be dismissed by back or by an outside tap; only the close icon
        // dismisses it.
        alertdialogbuilder.setCancelable(false)

        val root = LayoutInflater.from(this).inflate(R.layout.pathway_cert_dialog, null)
        alertdialogbuilder.setView(root)

        val recyclerview = root.findViewById<RecyclerView>(R.id.pathway_cert_recyclerview)
        recyclerview.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = ExternalEducationAdapter(this, payLoadsV2ListDialog, true)
        adapter.setClickListener(this)
        val close = root.findViewById<ImageView>(R.id.cancel_dialog)
        recyclerview.adapter = adapter
        val alertDialog = alertdialogbuilder.create()
        close.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()

    }

    /**
     * Writes the sum of all hours and the first record's measurement to the units field; records
     * with null hours are skipped.
     */
    private fun calculateUnitsSum(payLoadsV2List: List<PayloadV2>) {
        // The sum is a Float. For example, "1.5" and "2" give "3.5 <measurement>", and "2" and "1"
        // give "3.0 <measurement>".
        var sum = 0.0f
        val measurement = if (payLoadsV2List[0].measurement != null) {
            payLoadsV2List[0].measurement
        } else {
            ""
        }
        for (i in payLoadsV2List.indices) {
            if (payLoadsV2List[i].hours != null) {
                sum += payLoadsV2List[i].hours.toFloat()
            }
        }
        findViewById<TextView>(R.id.units).text = "$sum $measurement"
    }

    /**
     * Internal, pathway and live-event rows open their certificate, and only when its URL is
     * non-empty; any other type opens the add screen with the record so it can be edited.
     */
    override fun itemClicked(position: Int, typeOfTraining: String) {
        if (InternetConnectionHelper.isConnected(this)) {
            val externalEducationResponse = payLoadsV2List[position]
            if (typeOfTraining == "INTERNAL" || typeOfTraining == "PATHWAY" || typeOfTraining == "LIVEEVENT") {
                if (externalEducationResponse.certificate_image_file_url != null) {
                    if (externalEducationResponse.certificate_image_file_url.isNotEmpty()) {
                        showCertificate(externalEducationResponse)
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putSerializable(Extras.PAYLOAD,externalEducationResponse)
                val intent = Intent(applicationContext, AddExternalEducationActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else {
            customToast(this.resources.getString(R.string.please_check_internet_connection), this)
        }
    }

    /**
     * Passes the whole record as a Serializable extra to the certificate viewer.
     */
    private fun showCertificate(externalEducationResponse: PayloadV2) {
        val bundle = Bundle()
        bundle.putSerializable(Extras.PAYLOAD, externalEducationResponse)
        val intent = Intent(applicationContext, CertificateViewer::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Loads the modules of the pathway at this position; the result arrives through the observer
     * in observeLivedata.
     */
    override fun expandClicked(position: Int) {
        callGetCertificateBasedOnLearningPath(payLoadsV2List[position])
    }

    /**
     * Same as itemClicked, but for rows in the pathway dialog, and without the live-event case, so
     * a live-event module goes to the add screen.
     */
    override fun dialogItemClicked(position: Int, typeOfTraining: String) {
        if (InternetConnectionHelper.isConnected(this)) {
            val externalEducationResponse = payLoadsV2ListDialog[position]
            if (typeOfTraining == "INTERNAL" || typeOfTraining == "PATHWAY") {
                if (externalEducationResponse.certificate_image_file_url != null) {
                    if (externalEducationResponse.certificate_image_file_url.isNotEmpty()) {
                        showCertificate(externalEducationResponse)
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putSerializable(Extras.PAYLOAD,externalEducationResponse)
                val intent = Intent(applicationContext, AddExternalEducationActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else {
            customToast(this.resources.getString(R.string.please_check_internet_connection), this)
        }
    }

    private fun callGetCertificateBasedOnLearningPath(payloadV2: PayloadV2?) {
        // Does nothing for a null record or a record with no training_id.
        if (payloadV2 != null && payloadV2.training_id != null) {
            val url = getUrl(
                "https://api.learning.example/mobileApp/learningPath/id/${payloadV2.training_id}/userPathwayModules"
            )
            val token = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null)
            viewModel.getAllEducationsBasedOnLearningPath(
                token,
                applicationContext,
                url
            )
        }
    }

    /**
     * Adds a groupId query parameter when the stored group_id is set and is neither "" nor "0".
     * For example, group "12" gives "…/userPathwayModules?groupId=12", and group "0" returns the
     * address unchanged.
     */
    private fun getUrl(url: String): String {
        val groupId = com.pixplicity.easyprefs.library.Prefs.getString("group_id", "")
        return when (groupId != null && groupId != "" && groupId != "0") {
            true -> {
                "$url?groupId=${com.pixplicity.easyprefs.library.Prefs.getString("group_id", "")}"
            }
            false -> {
                url
            }
        }
    }

    /**
     * Supplies the layout that the base activity inflates for this screen.
     */
    override fun getLayoutId(): Int {

        return R.layout.external_education_activity
    }
}
