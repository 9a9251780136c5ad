package com.zallalio.wcea.presentation.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.analytics.FireBaseAnalyticsHandler
import com.zallalio.wcea.common.DashboardAdLoadedListener
import com.zallalio.wcea.common.MultiAdsFetcherInterface
import com.zallalio.wcea.common.RecyclerViewClickListenerForCourse
import com.zallalio.wcea.common.RecyclerViewClickListenerForCourseWithCourseData
import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.ExternalEducationBody
import com.zallalio.wcea.data.model.EvaluationModel
import com.zallalio.wcea.data.model.ExamRequestModel
import com.zallalio.wcea.data.model.ExternalEducationV2Response
import com.zallalio.wcea.data.model.GroupsItem
import com.zallalio.wcea.data.model.MessageEvent
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.data.model.PayloadV2
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.data.model.RatingModel
import com.zallalio.wcea.data.model.data_count.UserDataCountResponse
import com.zallalio.wcea.data.model.webinar.CoursesP
import com.zallalio.wcea.data.model.webinar.PayloadItem
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse
import com.zallalio.wcea.data.model.webinar.WebinarsResponse
import com.zallalio.wcea.data.model.webinar_exam.WebinarExamResponse
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.network.models.ErrprResponse
import com.zallalio.wcea.network.models.STATUS
import com.zallalio.wcea.one_signal.UpdateOneSignalDataHelper
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer
import com.zallalio.wcea.presentation.council.CouncilActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.my_notification.ImageNotificationActivity
import com.zallalio.wcea.presentation.my_notification.MyNotificationActivity
import com.zallalio.wcea.presentation.my_notification.MyNotificationRecyclerViewAdapter
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.preview.PreviewActivity
import com.zallalio.wcea.presentation.profile.ProfileActivity
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity
import com.zallalio.wcea.presentation.registration.auth.LoginActivity
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity
import com.zallalio.wcea.presentation.wallet.WalletActivity
import com.zallalio.wcea.presentation.webinars.CertificateAdapter
import com.zallalio.wcea.presentation.webinars.WebinarAdapterForDashboard
import com.zallalio.wcea.receiver.NetworkChangeReceiver
import com.zallalio.wcea.utils.ADBUTLER_CONSTANTS
import com.zallalio.wcea.utils.AdbutlerPrefsHandler
import com.zallalio.wcea.utils.AdbutlerUtils
import com.zallalio.wcea.utils.CustomToast
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.FilePath
import com.zallalio.wcea.utils.IntentConstant
import com.zallalio.wcea.utils.MobileAppAPIUrls
import com.zallalio.wcea.utils.UrlUtils
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.WebinarUtils
import com.zallalio.wcea.worker.RefreshTokenWorker
import com.pixplicity.easyprefs.library.Prefs
import com.sparklit.adbutler.AdButler
import com.sparklit.adbutler.Placement

import dagger.android.AndroidInjection

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashBoardActivity: BaseActivity(),RecyclerViewClickListenerForCourse, MyNotificationRecyclerViewAdapter.RecyclerViewClickListener {
    /**
     * Ids of webinars with a pending exam, taken from the pending-webinar response payload. It is
     * mirrored into DataHolder, passed to HomeActivity as PENDING_WEBINARS and given to
     * WebinarUtils.excludeExpireWebinars when the webinar list is filtered.
     */
    var pendingWebinarList = ArrayList<String>()
    private lateinit var allWebinarsAdapter: WebinarAdapterForDashboard
    private lateinit var recomendedCoursesAdapter: RecomendedCoursesAdapter
    private lateinit var certificateAdapter: CertificateAdapter
    private var recApiUrl: String? = null
    /**
     * Shared query fragment of bundle[] and course[] parameters. It is rebuilt by updateLicence
     * and by every createUrlOfBundles* method, so the click handlers pass whichever fragment was
     * built last as MY_BUNDLE. At least one of those builders must have run before a click reads
     * it.
     */
    private lateinit var recUrlWithCourseIdAppended:StringBuilder
    private var courseList: List<Course>? = null
    private var articleList: List<Course>? = null
    private var learningPathList: List<Course>? = null
    private var liveEventsList: List<Course>? = null
    /**
     * Cached content-count response. Once it is set, reloadData reuses it through
     * updateAndLoadDataBasedOnCount instead of requesting counts again, and every navigation to
     * HomeActivity serializes it into CONTENT_DATA_COUNT.
     */
    private var userDataCountContentType: UserDataCountResponse? = null

    private var allRegisteredWebinarResponse : RegisteredWebinarsResponse? = null
    private var selectedRecBundlesList:String? = null
    private var recbundleList: ArrayList<String>? = null
    /**
     * Page number, always 1. It is appended as &page= to the course, article and live event URLs
     * and passed to detail screens as the PAGE extra.
     */
    private val page = 1
    /**
     * Base query for recommended courses with content_type=0. The trailing & lets
     * createUrlOfBundles append the bundle fragment directly before adding &page=.
     */
    val baseurl =
        "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=0&"
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    lateinit var dashBoardViewModel: DashBoardViewModel
    private var isAdsDisplayed: Boolean =  false
    /**
     * Guard for checkData, so that a resume during an in-flight profile check or reload does not
     * start another one. The profile observer and onActivityResult reset it to false.
     */
    var isChecking = false
    /**
     * Banner id of the last single home-page ad, stored when the AdButler placement loads in
     * displayAds.
     */
    private var bannerId:Int = 0
    /**
     * Set once the payment form returns RESULT_OK. Every payment-form and stop-dialog branch in
     * handlePaymentForm checks it, so a completed payment does not trigger them again before the
     * refreshed profile arrives.
     */
    private var isFromPayment: Boolean = false
    /**
     * True only when the filtered webinar list has at least one entry. It is mirrored into
     * DataHolder and sent to HomeActivity as "show_webinar" to decide the webinar tab.
     */
    private var showWebinarTab: Boolean = false
    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var apiInterface: ApiInterface

    /**
     * Prevents startWork from arming a second timer. startWork sets it, and so does the profile
     * error path before it enqueues the refresh work directly.
     */
    var isWorkerRunning: Boolean = false
    /**
     * Webinars left after expired ones are filtered out. It is cleared and refilled on each
     * successful webinar response, and its size decides whether updateAndLoadDataBasedOnCount
     * hides the webinar card or the live event card.
     */
    private var dataListWithWebinars = ArrayList<Course>()
    private var notificationList: ArrayList<NotificationData> = ArrayList()
    lateinit var myNotificationRecyclerViewAdapter: MyNotificationRecyclerViewAdapter
    /**
     * Ids of courses whose zip is present in the private app directory. The same list object is
     * handed to the course, article and ad adapters and to AdbutlerUtils, so entries added later
     * are visible to them.
     */
    private var idListList: ArrayList<String> = ArrayList()
    /**
     * Holds mNetworkReceiver only while it is registered. onStart checks it to avoid double
     * registration, and onPause and onStop check it so they unregister only a registered receiver.
     */
    private var mArrayList: ArrayList<NetworkChangeReceiver> = ArrayList()

    @Inject
    lateinit var mNetworkReceiver: NetworkChangeReceiver
    private var webinarExamResponse: WebinarExamResponse? = null
    /**
     * True while the stop dialog that re-checks the profile is up. While it is set, neither the
     * profile observer nor checkData calls reloadData. It is cleared in the dialog's OK path when
     * the process is not killed.
     */
    var isStopMessageShowing = false
    /**
     * True while ValidationFormActivity is open for request 299. checkData skips reloading while
     * it is set, and it is cleared on any profile response or on a non-OK validation result.
     */
    var isInVerificationPage = false
    /**
     * Registered webinars keyed by course id, rebuilt by createMap. The adapter and WebinarUtils
     * read the map itself, while the navigation intents carry it as a JSON string under
     * REGISTERED_WEBINAR_RESPONSE.
     */
    var map: HashMap<String, PayloadItem> = HashMap()

    /**
     * Runs once when the screen is created. It sets up injection, ads and the ViewModel, registers
     * all LiveData observers and click handlers, replays any pending offline results, and starts
     * the requests that do not depend on content counts (learning paths, live events, ads and
     * certificates). Counts, articles, courses and webinars are requested later through onResume,
     * checkData and reloadData.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must come first: viewModelFactory, workManager, apiInterface and
        // mNetworkReceiver are lateinit and are used further down in this method.
        AndroidInjection.inject(this)
        AdButler.initialize(this)
        AdButler.resetUniqueDelivery()
        dashBoardViewModel = ViewModelProviders.of(this,viewModelFactory)[DashBoardViewModel::class.java]
        // The stored LMS group id, or empty when none is saved, selects which URL set UrlUtils
        // uses before any request is built.
        UrlUtils.changeUrlForLmsUser(Prefs.getString("group_id", ""))

        // When launched from a notification, the payload is forwarded to
        // ImageNotificationActivity, which opens on top of the dashboard while this screen
        // continues its setup.
        if (intent.hasExtra(Extras.NOTIFICATION_DATA)) {
            val notificationData: String? = intent.getStringExtra(Extras.NOTIFICATION_DATA)
            val intent1 = Intent(this, ImageNotificationActivity::class.java)
            intent1.putExtra(Extras.NOTIFICATION_DATA,notificationData)
            startActivity(intent1)
        }
        // Created around the still-empty notificationList, so that setupNotificationView can
        // attach it before data arrives. The notification observer later pushes the real list
        // through updateList.
        myNotificationRecyclerViewAdapter = MyNotificationRecyclerViewAdapter(
            this,
            notificationList,
            true
        )
        myNotificationRecyclerViewAdapter.setClickListener(this)
        allWebinarsAdapter = WebinarAdapterForDashboard()

        selectedRecBundlesList = com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this)

        // Gson returns null for a null or empty string, so recbundleList can be null when no
        // bundles are saved. Every later use checks for that.
        recbundleList = Gson().fromJson(selectedRecBundlesList, object : TypeToken<ArrayList<String>>() {}.type)

        // The fragment is built up front only when at least one bundle is selected, so that clicks
        // made before any fetch still have a MY_BUNDLE value.
        if (recbundleList != null) {
            if (recbundleList!!.size > 0) {
                updateLicence(recbundleList!!)
            }
        }
        // The community entry stays visible only when the stored social flag is neither "false"
        // nor empty. For example, "true" keeps it, while "" or "false" hides it.
        if(com.zallalio.wcea.prefs.Prefs.getIsSocialEnabled(applicationContext) != "false"){
            if(com.zallalio.wcea.prefs.Prefs.getIsSocialEnabled(applicationContext) == ""){
                findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
            }
        }else{
            findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
        }
        // Re-reads the flag after 4000 ms, so a value written in the meantime, for example by
        // updatePrefences after a profile response, can still hide the entry. This delayed check
        // can only hide it, never show it again.
        Handler().postDelayed({
            if(com.zallalio.wcea.prefs.Prefs.getIsSocialEnabled(applicationContext) != "false"){
                if(com.zallalio.wcea.prefs.Prefs.getIsSocialEnabled(applicationContext) != ""){

                }else{
                    findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
                }
            }else{
                findViewById<RelativeLayout>(R.id.community).visibility = View.GONE
            }
        },4000)
        // A custom logo replaces the default council image only when the device is online and a
        // non-empty logo value is stored. Its height is set to a quarter of the screen height; for
        // example, a 2000 px tall display gives 500 px. Glide then loads the stored value into it.
        if(InternetConnectionHelper.isConnected(this) && com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this) != null && com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this) != "" ) {
            findViewById<ImageView>(R.id.nursing_council_type).visibility = View.GONE
            findViewById<ImageView>(R.id.selected_logo_dashboard).visibility = View.VISIBLE
            val bitmap = com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this)

            var displayMetrics: DisplayMetrics = DisplayMetrics()

            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            findViewById<ImageView>(R.id.selected_logo_dashboard).layoutParams.height = height/4
            findViewById<ImageView>(R.id.selected_logo_dashboard).requestLayout()
            println("bitmap logo " + bitmap)
            Glide.with(this).load(com.zallalio.wcea.prefs.Prefs.getSelectedLogo(this)).into(findViewById(R.id.selected_logo_dashboard))
        }
        dashBoardViewModel.progressShow.observe(this) { isShowing ->
            if (isShowing == true) {
                showLoader()
            } else {
                hideLoader()
            }
        }


        // On success the recommended-course list is shown. If the certificate cache is a day or
        // more old, or was never saved, all educations are also refetched when online. On error,
        // the "no course" text replaces the list.
        dashBoardViewModel.courseResponseLiveData.observe(this) { val1 ->
            when (val1.status) {
                STATUS.SUCCESS -> {
                    findViewById<TextView>(R.id.no_recomend_course).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).visibility =
                        View.VISIBLE
                    if(checkTimeForCertificate()){
                        val token = Prefs.getString(Extras.USER_DATA, "")
                        if(InternetConnectionHelper.isConnected(applicationContext)){
                            dashBoardViewModel.getAllEducations(token)
                        }
                    }
                }
                STATUS.ERROR -> {
                    findViewById<TextView>(R.id.no_recomend_course).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).visibility =
                        View.GONE
                }
                else -> {}
            }
        }
        // The list is kept in courseList because courseClicked looks the clicked course up by
        // adapter position in this same list.
        dashBoardViewModel.recommendedCoursesList.observe(this) { value ->
            courseList = value
            updateRecyclerView(value)
        }
        dashBoardViewModel.articlesList.observe(this) { value ->
            articleList = value
            // An empty list hides the article card. Any other value, including null, is handed to
            // updateRecyclerViewForArticles. The live event and learning path observers below
            // follow the same rule for their own cards.
            if (articleList != null && articleList!!.size == 0) {
                findViewById<CardView>(R.id.article_cardview).visibility = View.GONE
            } else {
                updateRecyclerViewForArticles(articleList)
            }
        }

        dashBoardViewModel.liveEventsList.observe(this) { value ->
            liveEventsList = value
            if (liveEventsList != null && liveEventsList!!.size == 0) {
                findViewById<CardView>(R.id.live_event_cardview).visibility = View.GONE
            } else {
                updateRecyclerViewForLiveEvents(liveEventsList)
            }
        }

        Log.d("CouncilCategories data",Gson().toJson(DataHolder.councilCategories))

        dashBoardViewModel.learningPathList.observe(this) { value ->
            learningPathList = value
            if (learningPathList != null && learningPathList!!.size == 0) {
                findViewById<CardView>(R.id.learning_path_cardview).visibility = View.GONE
            } else {
                updateRecyclerViewForLearningPath(learningPathList)
            }
        }

        // Any article error hides the whole article card; the error value itself is not inspected.
        dashBoardViewModel.articleError.observe(this) { value ->
            findViewById<CardView>(R.id.article_cardview).visibility = View.GONE
        }

        // The notification RecyclerView gets its layout manager and adapter before the observer
        // below can deliver data.
        setupNotificationView()
        dashBoardViewModel.notificationList.observe(this) { value ->
            notificationList = value as ArrayList<NotificationData>
            if (notificationList.isNotEmpty()) {
                myNotificationRecyclerViewAdapter.updateList(notificationList)
                findViewById<TextView>(R.id.no_notification).visibility = View.GONE
                findViewById<RecyclerView>(R.id.my_notification_recyclerview).visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id.no_notification).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.my_notification_recyclerview).visibility =
                    View.GONE
            }
        }
        dashBoardViewModel.savedCoursesList.observe(this) {
            // Each saved-course emission records downloaded course ids and moves valid external
            // zips into private storage (see createIdListForSavedCourses).
            createIdListForSavedCourses(it)

        }
        // On success, counts are cached in this activity and in DataHolder and then decide which
        // sections load. On error, articles, learning paths and courses are requested without
        // counts. The article call parses the saved bundles again, while the other two reuse
        // recbundleList.
        dashBoardViewModel.usersDataCountLiveData.observe(this) { it ->
            when (it.status) {
                STATUS.SUCCESS -> {
                    if (it.data != null) {
                        userDataCountContentType = it.data as UserDataCountResponse
                        DataHolder.userDataCountContentType = userDataCountContentType
                        updateAndLoadDataBasedOnCount(userDataCountContentType as UserDataCountResponse)
                    }
                }
                STATUS.ERROR -> {
                    val bundleList: ArrayList<String> =
                        Gson().fromJson(
                            com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this),
                            object : TypeToken<ArrayList<String>>() {}.type
                        )
                    createUrlOfBundlesForArticles(bundleList)
                    createUrlOfBundlesForLearningPath(recbundleList)
                    createUrlOfBundles(recbundleList)
                }

                else -> {}
            }
        }
        // A successful pending-webinar response with a non-empty payload stores the pending ids,
        // shows the webinar card and requests those specific webinars. Success and error both then
        // call getAllWebinars. The pending-list request and the dated-list request both go through
        // dashBoardViewModel.getAllWebinars.
        dashBoardViewModel.webinarExamResponseLiveData.observe(this) { it ->
            when (it.status){
                STATUS.SUCCESS -> {
                    hideLoader()
                    if(it != null){
                        webinarExamResponse = it.data as WebinarExamResponse
                        if(webinarExamResponse != null && webinarExamResponse!!.payload != null && webinarExamResponse!!.payload!!.size > 0 ) {
                            pendingWebinarList = webinarExamResponse!!.payload as ArrayList<String>
                            DataHolder.pendingWebinarList = pendingWebinarList
                            findViewById<CardView>(R.id.webinar_card_view).visibility =
                                View.VISIBLE
                            getPendingWebinarList(webinarExamResponse!!)
                        }
                    }
                    getAllWebinars()
                }
                STATUS.ERROR -> {
                    hideLoader()
                    getAllWebinars()
                }
                STATUS.IN_PROGRESS -> {
                    showLoader()
                }
                else -> {}
            }
        }
        // Each "view all" handler passes the same state to HomeActivity: counts, pending webinar
        // ids, the webinar-tab flag and the registered map as JSON. Inside `val map =
        // Gson().toJson(map)` the right-hand map is still the field, because the local name is not
        // in scope until its declaration ends.
        findViewById<TextView>(R.id.view_all_recomended_courses).setOnClickListener {
            FireBaseAnalyticsHandler.logCustomEvent(this.applicationContext,
                "view_all_course_clicked", Bundle())
            val homeIntent = Intent(this@DashBoardActivity, HomeActivity::class.java)
            homeIntent.putExtra(Extras.CONTENT_DATA_COUNT,Gson().toJson(userDataCountContentType))
            homeIntent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
            homeIntent.putExtra("show_webinar",showWebinarTab)
            val map = Gson().toJson(map)
            homeIntent.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, map)
            startActivity(homeIntent)
        }
        findViewById<TextView>(R.id.view_all_articles_courses).setOnClickListener {
            FireBaseAnalyticsHandler.logCustomEvent(this.applicationContext,
                "view_all_artcle_clicked", Bundle())
            val intentToArticles = Intent(applicationContext, HomeActivity::class.java)
            intentToArticles.putExtra(Extras.IS_VIEW_ALL_ARTICLES,true)
            intentToArticles.putExtra(Extras.CONTENT_DATA_COUNT,Gson().toJson(userDataCountContentType))
            intentToArticles.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
            val map = Gson().toJson(map)
            intentToArticles.putExtra("show_webinar",showWebinarTab)
            intentToArticles.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, map)
            startActivity(intentToArticles)
        }
        // Opens HomeActivity on its live events view, with the articles view explicitly turned
        // off.
        findViewById<TextView>(R.id.view_all_live_events).setOnClickListener {
            val intentToLiveEvents = Intent(applicationContext, HomeActivity::class.java)
            intentToLiveEvents.putExtra(Extras.IS_VIEW_ALL_LIVE_EVENTS,true)
            intentToLiveEvents.putExtra(Extras.IS_VIEW_ALL_ARTICLES,false)
            intentToLiveEvents.putExtra(Extras.CONTENT_DATA_COUNT,Gson().toJson(userDataCountContentType))
            intentToLiveEvents.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
            val map = Gson().toJson(map)
            intentToLiveEvents.putExtra("show_webinar",showWebinarTab)
            intentToLiveEvents.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, map)
            startActivity(intentToLiveEvents)
        }

        findViewById<TextView>(R.id.view_all_learning_path).setOnClickListener {
            FireBaseAnalyticsHandler.logCustomEvent(this.applicationContext,
                "view_all_artcle_clicked", Bundle())
            navigateToLearningPath()
        }
        findViewById<TextView>(R.id.view_all_my_notification).setOnClickListener {
            val intentToMyNotificationList = Intent(this, MyNotificationActivity::class.java)
            startActivity(intentToMyNotificationList)
        }
        findViewById<RelativeLayout>(R.id.search).setOnClickListener {
            navigateToHomeUsingSearchIcon()
        }

        findViewById<RelativeLayout>(R.id.profile_bottom_view).setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.wallet_bottom_view).setOnClickListener {
            val intent = Intent(this, WalletActivity::class.java)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.external_eduction).setOnClickListener {
            val intent = Intent(this, ExternalEducationActivity::class.java)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.viewAllCertificates).setOnClickListener {
            val intent = Intent(this, ExternalEducationActivity::class.java)
            startActivity(intent)
        }
        // The webinars entry additionally sets "is_webinar" so that HomeActivity opens on
        // webinars.
        findViewById<TextView>(R.id.view_all_my_webinars).setOnClickListener {
            FireBaseAnalyticsHandler.logCustomEvent(this.applicationContext,
                "view_all_webinar_clicked", Bundle())
            val intent = Intent(this@DashBoardActivity, HomeActivity::class.java)
            intent.putExtra("is_webinar", true)
            intent.putExtra(Extras.CONTENT_DATA_COUNT,Gson().toJson(userDataCountContentType))
            val list = Gson().toJson(pendingWebinarList)
            intent.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
            val map = Gson().toJson(map)
            intent.putExtra("show_webinar",showWebinarTab)
            intent.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, map)
            startActivity(intent)
        }
        // Opens the council screen with FROM set to "dashboard".
        findViewById<RelativeLayout>(R.id.home).setOnClickListener {
            val intent = Intent(this,
                CouncilActivity::class.java)
            intent.putExtra(IntentConstant.FROM,"dashboard")
            startActivity(intent)
        }
        // When online, exam, rating and evaluation results saved in preferences are replayed
        // through getLatestTokenThenCall if any of the three lists is non-empty. Lists that are
        // null are sent as empty. For example, with only ratings stored, the exam and evaluation
        // arguments are empty lists.
        if(InternetConnectionHelper.isConnected(this.applicationContext)) {
            val certificateData = com.zallalio.wcea.prefs.Prefs.getExamResult(this)
            val certificateDataConfirm = com.zallalio.wcea.prefs.Prefs.getRatingResult(this)
            val certificateDataEvaluation =
                com.zallalio.wcea.prefs.Prefs.getEvaluationResult(this)
            val examResultList = Gson().fromJson<ArrayList<ExamRequestModel>>(
                certificateData,
                object : TypeToken<ArrayList<ExamRequestModel>>() {}.type
            )
            val ratingResultList = Gson().fromJson<ArrayList<RatingModel>>(
                certificateDataConfirm,
                object : TypeToken<ArrayList<RatingModel>>() {}.type
            )
            val evaluationResultList = Gson().fromJson<ArrayList<EvaluationModel>>(
                certificateDataEvaluation,
                object : TypeToken<ArrayList<EvaluationModel>>() {}.type
            )

            if ((examResultList != null && examResultList.size > 0) ||
                (ratingResultList != null && ratingResultList.size > 0) ||
                (evaluationResultList != null && evaluationResultList.size > 0)
            ) {
                dashBoardViewModel.getLatestTokenThenCall(applicationContext,examResultList ?: ArrayList(),ratingResultList ?: ArrayList(),evaluationResultList ?: ArrayList())
            }
        }
        // The community screen opens only when online; otherwise a long toast is shown.
        findViewById<RelativeLayout>(R.id.community).setOnClickListener {

            if(InternetConnectionHelper.isConnected(applicationContext)){
                val intent = Intent(applicationContext,SocialGroupActivity::class.java)
                startActivity(intent)
            }else{
                Toast.makeText(applicationContext,getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
            }
        }
        // Each external education V2 result refreshes the cached Pass/Fail map in
        // createDataForExam.
        dashBoardViewModel.externalV2MutableLiveData.observe(this,{
            createDataForExam(it)
        })

        // The ViewModel's education data and the shared DataHolder LiveData both render the
        // certificate card, so a result posted by either one refreshes it.
        dashBoardViewModel.externalEducationData.observe(this,{
            showLatestCertificates(it)
        })
        DataHolder.externalV2MutableLiveData.observe(this,{
            showLatestCertificates(it)
        })
        // A successful webinar response replaces dataListWithWebinars with the courses that
        // WebinarUtils keeps, given the registered map and the pending ids. A non-empty result
        // shows the card, sets the webinar-tab flags and builds a new adapter. Any exception,
        // including missing nested data hit by the !! calls, hides the card.
        dashBoardViewModel.webinarResponseLiveData.observe(this) { it ->
            when (it.status) {
                STATUS.SUCCESS -> try {
                    val response = it.data as WebinarsResponse
                    dataListWithWebinars.clear()
                    val coursesP: CoursesP = response.data!!.coursesP!!
                    dataListWithWebinars.addAll(WebinarUtils.excludeExpireWebinars(coursesP.data!!,map,pendingWebinarList))

                    if (dataListWithWebinars.size > 0) {
                        findViewById<CardView>(R.id.webinar_card_view).visibility = View.VISIBLE
                        showWebinarTab = true
                        DataHolder.showWebinarTab = true
                        allWebinarsAdapter = WebinarAdapterForDashboard(this,dataListWithWebinars,map)
                        findViewById<RecyclerView>(R.id.my_webinars_recyclerview).adapter =
                            allWebinarsAdapter
                        allWebinarsAdapter.setClickListener(DashBoardActivityInitializeViewsClickListener(this))
                    } else {
                        showWebinarTab = false
                        DataHolder.showWebinarTab = false
                        findViewById<CardView>(R.id.webinar_card_view).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    findViewById<CardView>(R.id.webinar_card_view).visibility = View.GONE
                    println("Data Error = " + e.message + "\n" + e.stackTraceToString())
                }
                else -> {}
            }
        }
        dashBoardViewModel.allRegisteredResponseLiveData.observe(this) { it ->
            when (it.status) {
                STATUS.SUCCESS -> {

                    if(it.data != null){
                        allRegisteredWebinarResponse = it.data as RegisteredWebinarsResponse
                        // Only non-null data rebuilds the registered-webinar map; other statuses
                        // are ignored.
                        createMap(allRegisteredWebinarResponse)
                    }
                }
                else -> {}
            }
        }

        // On a successful profile, preferences and DataHolder are updated, the first council's
        // premium packages are sorted by packageOrder, and the profile is cached as JSON with a
        // fresh timestamp. A renewal date of today or later hides the renew layout. Then
        // reloadData runs unless a stop dialog is up. isChecking is left true after that reload,
        // so later resumes skip checkData until something resets it.
        dashBoardViewModel.profileResponseLiveData.observe(this) { it ->
            when (it.status) {
                STATUS.SUCCESS -> {
                    isChecking = false
                    val response: ProfileResponse? = it.data as ProfileResponse?
                    if (response != null) {

                        updatePrefences(response)
                        // Requires the first council and its premium package list to be present;
                        // the !! calls throw otherwise.
                        val sortedPackages = response.councils!![0].premiumPackage!!.sortedBy { it.packageOrder }
                        response.councils!![0].premiumPackage = ArrayList(sortedPackages)

                        Prefs.putString("profile_object", Gson().toJson(response))
                        Prefs.putBoolean("is_data_refreshed", true)
                        DataHolder.profileData = response
                        val finalPosition = DataHolder.selectedPosition
                        val councilData = response.councils
                        com.zallalio.wcea.prefs.Prefs.setLastTimeSaved(applicationContext,Date().time)
                        if (councilData != null && councilData.size > 0) {
                            val renewalDate = councilData.get(finalPosition).renewalDate
                            if (renewalDate != null) {
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                val strDate: Date? = sdf.parse(renewalDate)
                                val eventDate: Date? = strDate
                                // compareTo returns -1, 0 or 1, so "< 1" holds when now is not
                                // after the renewal date. For example, a renewal tomorrow hides
                                // the renew layout.
                                if (Date().compareTo(eventDate) < 1) {
                                    findViewById<LinearLayout>(R.id.renew_now_layout).visibility =
                                        View.GONE
                                }
                            }
                        }
                        if(!isStopMessageShowing) {
                            isChecking = true
                            reloadData()
                        }

                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.api_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    isInVerificationPage = false
                }
                // When the error carries an ErrprResponse body, the refresh-token work is enqueued
                // at once, and isWorkerRunning is set so that startWork will not arm its timer
                // later.
                STATUS.ERROR -> {
                    isChecking = false
                    val response = it.data as? ErrprResponse
                    if (response != null) {
                        isWorkerRunning = true
                        runWorker()
                        response.msg.toLowerCase().contains("401")
                    }
                    isInVerificationPage = false
                }
                else -> {}
            }
        }

        // scrollTo takes (x, y); the y value here is the scroll view's own top, which returns the
        // dashboard to its start.
        findViewById<ImageView>(R.id.up_arrow).setOnClickListener {
            findViewById<NestedScrollView>(R.id.scroll).scrollTo(findViewById<NestedScrollView>(R.id.scroll).bottom,findViewById<NestedScrollView>(R.id.scroll).top)
        }

        findViewById<ImageView>(R.id.down_arrow).setOnClickListener {
            // Scrolls down so that the bottom edge of the notification card is the target y
            // position.
            findViewById<NestedScrollView>(R.id.scroll).scrollTo(findViewById<NestedScrollView>(R.id.scroll).top,findViewById<CardView>(R.id.notification_card_view).bottom)
        }
        // The renew button acts on the first council when it is chargeable, based on
        // collectAppPaymentValue. With 0 it shows only the stop dialog. With 2 it shows the stop
        // dialog that re-checks the profile and opens the external renewal page with the user
        // name. With 1 it opens the payment form with request code 199. Any other value does
        // nothing.
        findViewById<Button>(R.id.renew_now).setOnClickListener {
            val customProfileData = DataHolder.profileData
            val customCouncilData =
                customProfileData?.councils?.get(0)
            val isChargeableCustom =
                customCouncilData?.chargeable
            if (customCouncilData != null && customCouncilData.collectAppPaymentValue == 0 && isChargeableCustom != null && isChargeableCustom == true) {
                val message = customCouncilData.stopMessage
                showStopMessageDialog(message!!)

            } else if (customCouncilData != null && customCouncilData.collectAppPaymentValue == 2 && isChargeableCustom != null && isChargeableCustom == true) {
                val message = customCouncilData.stopMessage
                showStopMessageDialog(message!!,true)
                val url: String = "https://cpd.learning.example/?u=" + com.zallalio.wcea.prefs.Prefs.getUserName(this@DashBoardActivity)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)

            } else if (customCouncilData != null && customCouncilData.collectAppPaymentValue == 1 && isChargeableCustom != null && isChargeableCustom == true) {
                startActivityForResult(
                    Intent(
                        applicationContext,
                        PaymentFormActivity::class.java
                    ),
                    199
                )

            }
        }
        val selectedBundles = com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this)
        var selectedBundlesList =
            Gson().fromJson(selectedBundles, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String>
        // Learning paths and live events are requested at startup regardless of counts. Articles
        // and courses wait for reloadData and the count response.
        createUrlOfBundlesForLearningPath(recbundleList)
        createUrlOfBundlesForLiveEvents(recbundleList)
        // The multi-ad list uses a two-column grid with a horizontal divider; fetchMultipleAds
        // fills it once placements arrive.
        val multiAdsRecyclerView = findViewById<RecyclerView>(R.id.multi_ads_recyclerview)
        setUpRecyclerViewForDate(multiAdsRecyclerView,this)
        fetchMultipleAds()
        // Requests external education records, which the certificate observers render.
        fetchCertificates()
    }

    companion object {
        /**
         * Logout: clears the session's state and opens LoginActivity with clear_data. The profile
         * screen's logout button calls it.
         */
        fun doLogout(activity: Activity) {
            FireBaseAnalyticsHandler.logCustomEvent(activity.applicationContext,
                "logout_clicked", Bundle())
            // Clears push-notification user data and resets the shared DataHolder state, so the
            // next login does not see the previous user's profile, filters or certificates.
            UpdateOneSignalDataHelper.logout()
            DataHolder.profileData = null
            DataHolder.filterData = null
            DataHolder.hashMap = HashMap()
            DataHolder.isSpecialityFilterApplied = false
            DataHolder.filterApplied = false
            DataHolder.showChangePassword = false
            DataHolder.selectedPosition = 0
            DataHolder.fromRegister = "login"
            DataHolder.isInternetConnected = true
            DataHolder.externalEducationData = null
            val user_name = com.zallalio.wcea.prefs.Prefs.getUserName(activity)
            com.zallalio.wcea.prefs.Prefs.setUserName(activity, user_name!!)
            val intent = Intent(activity, LoginActivity::class.java)
            // clear_data tells LoginActivity to wipe stored data. finishAffinity then closes this
            // activity and every activity below it in the same task.
            intent.putExtra("clear_data", true)
            activity.startActivity(intent)
            activity.finishAffinity()
        }
    }

    /**
     * Copies profile settings into preferences. With councils, it sets DataHolder, ad preferences,
     * a missing group id, and the social and strict flags of the first council. Otherwise it takes
     * the social and strict flags from the first LMS group. Then it stores licences, either from
     * the council at COUNCIL_POSITION or from the LMS groups.
     */
    private fun updatePrefences(body: ProfileResponse?) {
        val day = Date(System.currentTimeMillis())

        if (body != null && body.councils != null && body.councils!!.size > 0) {
            DataHolder.profileData = body
            AdbutlerPrefsHandler.setPrefsForAdbutler(body)
            println("social_enabled")

            // The council's LMS group id is stored only when no group id is saved, or when the
            // saved one is "0", so an existing group choice is kept.
            if(Prefs.getString("group_id","") == "" || Prefs.getString("group_id","") == "0") {
                Prefs.putString("group_id",body.councils!![0].lmsGroupId.toString())
            }

            com.zallalio.wcea.prefs.Prefs.setSocialEnabled(applicationContext,body.councils!![0]!!.socialEnabled.toString() )
            com.zallalio.wcea.prefs.Prefs.setStrictMode(applicationContext, body.councils!![0]!!.strictMode)
        }else{
            // Without councils, the profile must have an LMS user with at least one group, because
            // groups[0] is read directly.
            com.zallalio.wcea.prefs.Prefs.setSocialEnabled(applicationContext,body!!.lmsUser.groups[0].isSocialEnabled.toString() )
            com.zallalio.wcea.prefs.Prefs.setStrictMode(applicationContext, body.lmsUser.groups[0].isStrictMode)
        }
        // A non-null but empty councils list still takes this branch; it saves the timestamp and
        // skips licences, because the position check then fails.
        if (body.councils != null) {
            val last_time_saved = day.time
            com.zallalio.wcea.prefs.Prefs.setLastTimeSaved(applicationContext, last_time_saved)
            com.zallalio.wcea.prefs.Prefs.setIsLicencesUpdated(applicationContext,true)
            var selected_position = Prefs.getInt(Extras.COUNCIL_POSITION,-1)
            // Licences come only from the saved council position, and all licences of every group
            // in that council are flattened into one list.
            if (selected_position != -1 && body.councils!!.size >= selected_position) {
                val councilData =
                    body.councils!!.get(selected_position)
                if (councilData != null) {
                    val groupIdList = ArrayList<String>()
                    for (groupData in councilData.groups) {
                        groupIdList.addAll(groupData.licences)
                    }
                    Utils.saveLicences(applicationContext, groupIdList)
                }
            }
        } else {
            // With no LMS group index saved, the licences and course licences of every group are
            // stored. With an index, only that group's are stored. For example, index 1 stores
            // only groups[1].
            val lmsGroupIndex = Prefs.getInt(Extras.LMS_GROUP_INDEX,-1)
            if(lmsGroupIndex == -1){
                val groupIdList = ArrayList<String>()
                if (body.lmsUser!!.groups != null && body.lmsUser!!.groups.size > 0) {
                    for (groupData in body.lmsUser!!.groups) {
                        groupIdList.addAll(groupData.licenses)
                    }
                }
                Utils.saveCoursesLicences(this,body.lmsUser.groups)
                Utils.saveLicences(this, groupIdList)
            }else{
                val groupIdList = ArrayList<String>()
                val item = ArrayList<GroupsItem>()
                groupIdList.addAll(body.lmsUser!!.groups[lmsGroupIndex].licenses)
                item.add(body.lmsUser.groups[lmsGroupIndex])
                Utils.saveCoursesLicences(applicationContext,item)
                Utils.saveLicences(applicationContext, groupIdList)
            }
        }
    }

    private fun fetchCertificates() {
        var body = ExternalEducationBody()
        // The token may be null when none is saved; the body is sent empty.
        val token = Prefs.getString(Extras.USER_DATA, null)
        dashBoardViewModel.getExternalLibraries(token, body)
    }

    /**
     * Shows at most two certificates, newest first by last_time_taken (else training_date).
     * PATHWAY counts only with a certificate image URL and hours above 0. INTERNAL and LIVEEVENT
     * always count, and other types are skipped. Example: PATHWAY with hours "0", INTERNAL, LIVEEVENT gives the INTERNAL
     * and LIVEEVENT entries. The sorted list is written back into the response stored in
     * DataHolder.externalEducationData.
     */
    private fun showLatestCertificates(externalEducationResponse: ExternalEducationV2Response?) {
        DataHolder.externalEducationData = externalEducationResponse
        if (externalEducationResponse != null && externalEducationResponse.payload != null && externalEducationResponse.payload!!.isNotEmpty()) {

            findViewById<CardView>(R.id.certificateView).visibility = View.VISIBLE
            val certificateList = ArrayList<PayloadV2>()
            // newest certificates first
            externalEducationResponse.payload = externalEducationResponse.payload!!.sortedByDescending { it.last_time_taken ?: it.training_date }
            // limit is the last valid index; the payload was already null-checked, so the 0
            // fallback is not reached here.
            var limit =
                if (externalEducationResponse.payload != null) externalEducationResponse.payload!!.size - 1 else 0
            val trainingTypeArr = arrayOf("PATHWAY", "INTERNAL", "LIVEEVENT")
            if (limit >= 0) {
                for (i in 0..limit) {
                    val confirmed_certificate_status =
                        externalEducationResponse.payload!![i].training_status
                    val trainingType = externalEducationResponse.payload!![i].training_type
                    when (trainingType) {
                        "PATHWAY" -> {
                            if (externalEducationResponse.payload!![i].certificate_image_file_url != null && externalEducationResponse.payload!![i].certificate_image_file_url.length > 0 && externalEducationResponse.payload!![i]?.hours != null) {
                                var hoursValue = 0.0
                                try {
                                    // Hours that do not parse as a number stay at 0.0, so that
                                    // PATHWAY entry is skipped. For example, "abc" is skipped,
                                    // while "1.5" is kept.
                                    hoursValue = externalEducationResponse.payload!![i]?.hours!!.toDouble()
                                } catch (ex: Exception) {
                                }
                                if (hoursValue > (0.0)) certificateList.add(
                                    externalEducationResponse.payload!![i]
                                )
                            }
                        }
                        "INTERNAL" -> certificateList.add(externalEducationResponse.payload!![i])
                        "LIVEEVENT" -> certificateList.add(externalEducationResponse.payload!![i])
                    }


                    // Stops as soon as two certificates are collected; the second check ends the
                    // loop at the last index.
                    if (certificateList.size == 2) break
                    if (i == limit) break
                }
            }

            // Two certificates lay out side by side in a two-column grid, while a single
            // certificate uses a vertical list.
            if (certificateList.size > 1) {
                val layoutManager = GridLayoutManager(this, 2)
                findViewById<RecyclerView>(R.id.certificateList).layoutManager = layoutManager
            } else {
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                findViewById<RecyclerView>(R.id.certificateList).layoutManager = layoutManager
            }

            certificateAdapter = CertificateAdapter(certificateList)
            findViewById<RecyclerView>(R.id.certificateList).adapter = certificateAdapter
            // Tapping an INTERNAL, PATHWAY or LIVEEVENT certificate opens CertificateViewer only
            // when it has an image URL. Without one, the tap does nothing.
            certificateAdapter.setClickListener(
                ClickListener { position: Int ->
                    if (certificateList[position].training_type == "INTERNAL" || certificateList[position].training_type == "PATHWAY" || certificateList[position].training_type == "LIVEEVENT") {
                        if (certificateList[position].certificate_image_file_url != null && certificateList[position].certificate_image_file_url.length > 0) {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                Extras.PAYLOAD,
                                certificateList[position]
                            )
                            val intent = Intent(applicationContext, CertificateViewer::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable(Extras.PAYLOAD, certificateList)
                        val intent =
                            Intent(applicationContext, AddExternalEducationActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                })
        }

    }

    /**
     * Shared by the search entry and by ad links with the search marker. It opens HomeActivity
     * with the same counts, pending ids, webinar flag and registered map that the view-all buttons
     * send.
     */
    fun navigateToHomeUsingSearchIcon() {
        val intent1 = Intent(this@DashBoardActivity, HomeActivity::class.java)
        intent1.putExtra(Extras.CONTENT_DATA_COUNT,Gson().toJson(userDataCountContentType))
        intent1.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
        val map = Gson().toJson(map)
        intent1.putExtra("show_webinar",showWebinarTab)
        intent1.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, map)
        startActivity(intent1)
    }

    /**
     * Opens HomeActivity on the learning path view with the articles view turned off. It is used
     * by the learning path "view all" button and by ad links with the learning path marker.
     */
    private fun navigateToLearningPath() {
        val intentToArticles = Intent(applicationContext,
            HomeActivity::class.java)
        intentToArticles.putExtra(Extras.IS_VIEW_ALL_ARTICLES, false)
        intentToArticles.putExtra(Extras.IS_VIEW_ALL_LEARNING_PATH, true)
        intentToArticles.putExtra(Extras.CONTENT_DATA_COUNT,Gson().toJson(userDataCountContentType))
        intentToArticles.putStringArrayListExtra(Extras.PENDING_WEBINARS, pendingWebinarList)
        val map = Gson().toJson(map)
        intentToArticles.putExtra("show_webinar",showWebinarTab)
        intentToArticles.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, map)
        startActivity(intentToArticles)
    }

    /**
     * Builds a courses query for content types 4 and 1 with one course[] parameter per pending id.
     * For example, a payload of ["12","34"] ends in &course[]=12&course[]=34. The request is sent
     * only when the payload is non-empty.
     */
    private fun getPendingWebinarList(webinarExamResponse: WebinarExamResponse) {
        val pendingWebinarList = webinarExamResponse.payload!!
        var url =
            "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type[]=4&content_type[]=1"
        for (item in pendingWebinarList) {
            url = "$url&course[]=$item"
        }
        if (webinarExamResponse != null && webinarExamResponse.payload != null && webinarExamResponse.payload.size > 0) {
            dashBoardViewModel.getAllWebinars(url)
        }

    }
    /**
     * Two-column grid with a horizontal divider drawn from line_divider. The drawable must exist,
     * because it is force-unwrapped.
     */
    private fun setUpRecyclerViewForDate(recyclerView: RecyclerView, context: Context?) {
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        val itemDecor = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
        itemDecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider)!!)
        recyclerView.addItemDecoration(itemDecor)
    }
    /**
     * Loads sections according to the counts. Articles with a non-zero count reuse a loaded list
     * or are fetched, and a zero count hides the card. Courses with a non-zero count refresh the
     * existing adapter when courseList is loaded, or are fetched, and a zero count hides the card.
     */
    private fun updateAndLoadDataBasedOnCount(userDataCountResponse: UserDataCountResponse) {
        if (userDataCountResponse.payload.articlesCount != 0) {
            if (articleList != null && articleList!!.size > 0) {
                updateRecyclerViewForArticles(articleList)
            } else {
                val bundleList: ArrayList<String> =
                    Gson().fromJson(
                        com.zallalio.wcea.prefs.Prefs.getSelectedBundles(this),
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
                createUrlOfBundlesForArticles(bundleList)
            }
        } else {
            findViewById<CardView>(R.id.article_cardview).visibility = View.GONE

        }
        // Only one of the webinar and live event cards survives this step: no filtered webinars
        // hides the webinar card, otherwise the live event card is hidden.
        if (dataListWithWebinars.size == 0) {
            findViewById<CardView>(R.id.webinar_card_view).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.live_event_cardview).visibility = View.GONE
        }
        if (userDataCountResponse.payload.coursesCount != 0) {
            // courseList and recomendedCoursesAdapter are both set by the recommended-courses
            // observer, so a non-null list means the adapter is initialized.
            if(courseList != null){
                recomendedCoursesAdapter.notifyDataSetChanged()
            } else{
                createUrlOfBundles(recbundleList)
            }

        } else {
            findViewById<CardView>(R.id.courses_cardview).visibility = View.GONE
        }
    }

    /**
     * Requests webinars with pending exams, adding groupId when a real group id (not empty and not
     * "0") is saved. The result arrives in webinarExamResponseLiveData.
     */
    fun getPendingWebinar() {
        val webinarUrl: String
        val groupId = Prefs.getString("group_id","")
        if(groupId != null && groupId != "" && groupId != "0"){
            webinarUrl = "https://api.learning.example/mobileApp/user/webinars/pending?groupId=$groupId"
        }else{
            webinarUrl =
                "https://api.learning.example/mobileApp/user/webinars/pending"
        }

        if (Prefs.getString(Extras.USER_DATA, "") != null) {
            val token = Prefs.getString(Extras.USER_DATA, null)
            dashBoardViewModel.getWebinarsExam(token, webinarUrl)
        }
    }

    /**
     * Requests page 1 of webinar content types 1 and 4, sorted by start time ascending and limited
     * to the user's bundles. Only webinars starting from today's local midnight are included.
     */
    private fun getAllWebinars() {
        val webinarUrl =
            "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&sort=webinar_start_time-asc&page=1&content_type[]=1&content_type[]=4&"+ getLicencesForWebinars()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val currentDateTime = sdf.format(date)
        val startDate = "$currentDateTime 00:00:00"
        val dateFormatterUtc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // local midnight, sent as UTC
        val pastDate: Date = dateFormatterUtc.parse(startDate)
        // The formatter parsed local midnight before its zone was changed, so formatting now gives
        // the same instant in UTC. For example, at UTC+2 local 00:00:00 is sent as 22:00:00 on the
        // previous day.
        dateFormatterUtc.timeZone = TimeZone.getTimeZone("UTC")
        val webinarStartDate = webinarUrl +"&webinar_start_time-gte=" + dateFormatterUtc.format(pastDate)

        dashBoardViewModel.getAllWebinars(webinarStartDate)
    }
    /**
     * Builds the bundle[] fragment, and for LMS users adds the stored course ids, or course[]=0
     * when there are none. For example, bundles [a, b] for an LMS user with no courses give
     * "bundle[]=a&bundle[]=b&course[]=0". Without bundles it returns an empty string, even for LMS
     * users.
     */
    fun getLicencesForWebinars(): String {
        if (recbundleList != null && recbundleList!!.isNotEmpty()) {
            val sb = StringBuilder()
            for (i in 0 until recbundleList!!.size) {
                if (i == 0) {
                    sb.append("bundle[]=" + recbundleList!!.get(i))
                } else {
                    sb.append("&bundle[]=" + recbundleList!!.get(i))
                }
            }
            if (Prefs.getBoolean("is_lms_user", false)) {
                val listOfCoursesForLms: ArrayList<String> = Gson().fromJson(
                    com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this),
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                if (listOfCoursesForLms.size > 0) {
                    for (i in 0 until listOfCoursesForLms.size) {
                        if (i == 0) {
                            sb.append("&course[]=" + listOfCoursesForLms.get(i))
                        } else {
                            sb.append("&course[]=" + listOfCoursesForLms.get(i))
                        }
                    }
                } else if (listOfCoursesForLms.size == 0) {
                    sb.append("&course[]=0")
                }
            }
            return sb.toString()
        } else {
            return ""
        }
    }
    /**
     * Rebuilds the course-id map only when the payload has entries, so an empty payload leaves the
     * previous map in place. Items without a course id are skipped, and for a repeated id the
     * later item wins. The same map is pushed to the webinar adapter and to DataHolder.
     */
    private fun createMap(response: RegisteredWebinarsResponse?) {
        if(response != null){
            if(response.payload!!.size > 0){
                map.clear()
                for(item in response.payload!!){
                    if(item != null){
                        item.courseId?.let { map.put(it,item) }
                    }
                }
                allWebinarsAdapter.setMap(map)
                DataHolder.payloadItemMap = map
            }
        }
    }
    /**
     * Uses whole days by integer division of the elapsed milliseconds. For example, 30 hours gives
     * 1, so it returns true, while 23 hours gives 0, so it returns false. A missing timestamp (0)
     * also returns true.
     */
    private fun checkTimeForCertificate() : Boolean{
        val lastTimeSaved = Prefs.getLong("certificate_last_saved_time", 0L)
        if(lastTimeSaved != 0L){
            val oldTimeStamp = Date(lastTimeSaved)
            val currentTimeStamp = Date()
            val daysBetweenTime = (currentTimeStamp.time - oldTimeStamp.time) / (1000 * 60 * 60 * 24)
            return (daysBetweenTime >=1);
        }else{
            return true
        }
    }
    /**
     * Maps each training_id to "Pass" when training_status is "C", or to "Fail" when status is "S"
     * and exam_attempts is above 0. Other entries get no mark. The map and its timestamp are saved
     * only when at least one entry is marked, so until then checkTimeForCertificate keeps allowing
     * refreshes. The payload must not be null.
     */
    private fun createDataForExam(externalEducationResponse: ExternalEducationV2Response?) {
        val certificateIdList = ArrayList<String>()
        val certificateHashMap = HashMap<String, String>()
        for (item in externalEducationResponse!!.payload!!) {
            val certificateId = item.training_id
            certificateIdList.add(certificateId)
            if (item.training_status != null && item.training_status == "C") {
                certificateHashMap[certificateId] = "Pass"
            } else if (item.exam_attempts != null && item.exam_attempts.toInt() > 0) {
                if (item.training_status != null && item.training_status == "S") {
                    certificateHashMap[certificateId] = "Fail"
                }
            }

        }
        if (certificateHashMap != null && certificateHashMap.size > 0) {

            val strJson = Gson().toJson(certificateHashMap)
            Prefs.putString("certificate_data", strJson)
            Log.d("Certificate Updated:", strJson)
            val day = Date(System.currentTimeMillis())
            Prefs.putLong("certificate_last_saved_time", day.time)
        }
    }
    private fun convertString64ToImage(base64String: String): Bitmap {
        // Flag 0 is Base64.DEFAULT; the decoded bytes are then turned into a Bitmap by
        // BitmapFactory.
        val decodedByte: ByteArray = Base64.decode(base64String, 0)
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    }
    /**
     * Initializes the shared query fragment from the bundles. For LMS users it also appends the
     * stored course ids, or course[]=0 when that list is empty. For example, bundles [7] with no
     * LMS courses give "bundle[]=7&course[]=0".
     */
    private fun updateLicence(recbundleList: ArrayList<String>?) {

        if (recbundleList != null) {
            recUrlWithCourseIdAppended = StringBuilder()
            for (i in 0 until recbundleList!!.size) {
                if (i == 0) {
                    recUrlWithCourseIdAppended.append("bundle[]=" + recbundleList!!.get(i))
                } else {
                    recUrlWithCourseIdAppended.append("&bundle[]=" + recbundleList!!.get(i))
                }
            }

        }
        if(Prefs.getBoolean("is_lms_user",false)) {
            val listOfCoursesForLms: ArrayList<String> = Gson().fromJson(
                com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this),
                object : TypeToken<ArrayList<String>>() {}.type
            )
            if (listOfCoursesForLms.size > 0) {
                for (i in 0 until listOfCoursesForLms.size) {
                    if (i == 0) {
                        recUrlWithCourseIdAppended.append("&course[]=" + listOfCoursesForLms.get(i))
                    } else {
                        recUrlWithCourseIdAppended.append("&course[]=" + listOfCoursesForLms.get(i))
                    }
                }
            } else if (listOfCoursesForLms.size == 0) {
                recUrlWithCourseIdAppended.append("&course[]=0")
            }
        }


    }
    /**
     * Every return to the dashboard, including the first start, goes through checkData.
     */
    override fun onResume() {
        super.onResume()
        checkData()
    }
    /**
     * While isChecking is false, the first step is to set it. Data a day or more old triggers a
     * profile fetch, whose observer then reloads. Otherwise the screen reloads directly, unless a
     * stop dialog or the validation form is open; in that case isChecking stays true.
     */
    private fun checkData() {
        if (!isChecking) {
            isChecking = true
            if (isAppOpenedAfter24Hours()) {
                callMeApi()
            } else {
                if (!isStopMessageShowing && !isInVerificationPage) {
                    isChecking = false
                    reloadData()
                }
            }
        }
    }
    /**
     * Same whole-day rule as checkTimeForCertificate, applied to the last profile save time. A
     * missing timestamp counts as expired, so the first run always fetches the profile.
     */
    private fun isAppOpenedAfter24Hours(): Boolean {
        val lastTimeSaved = com.zallalio.wcea.prefs.Prefs.getLastTimeSaved(applicationContext)
        if (lastTimeSaved != 0L) {
            val oldTimeStamp = Date(lastTimeSaved!!)
            val currentTimeStamp = Date()
            val daysBetweenTime =
                (currentTimeStamp.time - oldTimeStamp.time) / (1000 * 60 * 60 * 24)
            return (daysBetweenTime >= 1);
        } else {
            return true;
        }

    }
    /**
     * Runs the payment and renewal checks first. It then scrolls to the top and requests saved
     * courses and notifications. The first pass requests pending and registered webinars, while
     * later passes reuse the cached pending response. Counts are reused or fetched, a pending
     * webinar refresh flag is handled, and finally ads and the token timer start.
     */
    private fun reloadData() {

        handlePaymentForm()
        findViewById<NestedScrollView>(R.id.scroll).scrollTo(findViewById<NestedScrollView>(R.id.scroll).bottom, findViewById<NestedScrollView>(R.id.scroll).top)
        dashBoardViewModel.getSavedCourses()
        dashBoardViewModel.getSaveNotification()
        Log.d("TAG", "" + notificationList.size)
        if (webinarExamResponse == null) {
            getPendingWebinar()
            getAllRegisteredWebinars()
        } else {
            // With a cached response, only the pending ids are restored and the card is shown; no
            // new webinar request is made on this path.
            if (webinarExamResponse!!.payload != null && webinarExamResponse!!.payload!!.size > 0 ) {
                pendingWebinarList = webinarExamResponse!!.payload as ArrayList<String>
                DataHolder.pendingWebinarList = pendingWebinarList
            }
            findViewById<CardView>(R.id.webinar_card_view).visibility = View.VISIBLE

        }
        if (userDataCountContentType != null) {
            updateAndLoadDataBasedOnCount(userDataCountContentType as UserDataCountResponse)
        } else {
            dashBoardViewModel.getUsersCountData(MobileAppAPIUrls.MobileAppsUrl.USER_DATA_COUNT)
        }
        // The flag is consumed once: registered webinars are refetched, then the flag is cleared.
        if (Prefs.getBoolean(Extras.REFRESH_TO_WEBINARS, false)) {
            getAllRegisteredWebinars()
            Prefs.putBoolean(Extras.REFRESH_TO_WEBINARS, false)
        }
        displayAds()
        startWork()
    }

    /**
     * Applies the renewal rules for the council at DataHolder.selectedPosition, using the cached
     * profile, which must exist because parsing is force-unwrapped. An expired renewal can open
     * the payment form, show a stop dialog, or open the external renewal page, and then returns
     * early. Otherwise it sets the renew layout, handles a missing renewal date the same way, or,
     * when a verification date is present, may open the validation form.
     */
    private fun handlePaymentForm() {
        val strJson = Prefs.getString("profile_object", null)
        val profileDataResponse = Gson().fromJson(strJson, ProfileResponse::class.java)!!
        val councilData = profileDataResponse.councils
        val finalPosition = DataHolder.selectedPosition

        if (councilData != null && councilData.size > 0) {
            val renewalDate = councilData.get(finalPosition).renewalDate
            if (councilData.get(finalPosition).renewalText != null) {
                findViewById<TextView>(R.id.subscriptions_renewal_text).text =
                    councilData.get(finalPosition).renewalText
            }
            val isChargeable = councilData.get(finalPosition).chargeable
            val collectAppPayment = councilData.get(finalPosition).collectAppPayment
            val collectAppPaymentValue = councilData.get(finalPosition).collectAppPaymentValue
            val stopMessage = councilData.get(finalPosition).stopMessage
            val verificationDate = profileDataResponse.verificationDate
            // A missing renewal date is replaced by a fixed fallback date before parsing.
            val strDate = SimpleDateFormat("yyyy-MM-dd").parse(renewalDate ?: "2022-01-01")

            if (strDate == null || strDate.before(Date())) {
                try {
                    findViewById<TextView>(R.id.expiry_date).setText(
                        getString(R.string.expiry_date) + SimpleDateFormat("dd MMM yyyy").format(
                            strDate
                        )
                    )
                } catch (e: Exception) {

                }
                // Chargeable councils with payment value 1 go to the payment form (request 199),
                // unless a payment has just completed.
                if (isChargeable != null && collectAppPayment != null && isChargeable && collectAppPaymentValue == 1 &&
                    !isFromPayment && Date().compareTo(strDate) > 0
                ) {
                    val i = Intent(
                        applicationContext,
                        PaymentFormActivity::class.java
                    )
                    startActivityForResult(i, 199)
                    return
                }
                if (isChargeable != null && isChargeable && collectAppPaymentValue == 0 && !isFromPayment) {
                    showStopMessageDialog(stopMessage!!)
                    return
                }
                if (isChargeable != null && isChargeable && collectAppPaymentValue == 2 && !isFromPayment) {
                    // The flag is set before the external page opens, so the profile observer and
                    // checkData do not reload behind the dialog. The value-0 stop dialog above
                    // does not set it.
                    isStopMessageShowing = true
                    showStopMessageDialog(stopMessage!!, true)
                    val url: String =
                        "https://cpd.learning.example/?u=" + com.zallalio.wcea.prefs.Prefs.getUserName(
                            applicationContext
                        )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return
                }
            }
            // renewal is due within the next 20 days
            if (isChargeable != null && isChargeable && ((strDate?.time ?: 0L) - Date().time > 0 && (strDate?.time ?: 0L) - Date().time <= (20L * 24 * 60 * 60 * 1000))){
                findViewById<LinearLayout>(R.id.renew_now_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.renew_now_layout).visibility = View.GONE
            }
            // These branches repeat the expired-date actions when the council has no renewal date
            // at all.
            if (!isFromPayment && isChargeable != null && isChargeable && collectAppPaymentValue == 1 && renewalDate == null) {
                val i = Intent(
                    applicationContext,
                    PaymentFormActivity::class.java
                )
                startActivityForResult(i, 199)
            } else if (isChargeable != null && isChargeable && collectAppPaymentValue == 0 && !isFromPayment && renewalDate == null) {
                showStopMessageDialog(stopMessage!!)
            } else if (isChargeable != null && isChargeable && collectAppPaymentValue == 2 && !isFromPayment && renewalDate == null) {
                isStopMessageShowing = true
                showStopMessageDialog(stopMessage!!, true)
                val url: String =
                    "https://cpd.learning.example/?u=" + com.zallalio.wcea.prefs.Prefs.getUserName(
                        applicationContext
                    )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else if (verificationDate != null) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val verificationStrDate: Date? = sdf.parse(verificationDate.toString())
                    val currentDate = Date()
                    val sdfCurrent = SimpleDateFormat("yyyy-MM-dd")
                    val currentDateForm = sdfCurrent.format(currentDate)
                    if (DataHolder.profileData!!.uToken != null) {
                        if (DataHolder.profileData!!.username != null && !isFromPayment && verificationStrDate != null && verificationDate != currentDateForm && verificationStrDate.before(
                                currentDate
                            )
                        ) {
                            isInVerificationPage = true
                            val i = Intent(
                                applicationContext,
                                ValidationFormActivity::class.java
                            )
                            i.putExtra("utoken", DataHolder.profileData!!.uToken)
                            i.putExtra("username", DataHolder.profileData!!.username)
                            startActivityForResult(i, 299)
                        }
                    }

                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Reads the saved zones map (name to zone id) and picks the LMS listing zone when a real group
     * id is saved, otherwise the normal listing zone. AdbutlerUtils then loads that many
     * placements, and updateMultiAdsAdapter shows them. Any exception, such as unreadable zones
     * JSON, sends the user to LoginActivity with clear_data and finishes this screen.
     */
    private fun fetchMultipleAds() {
        try {
            var multiAdsString = Prefs.getString(ADBUTLER_CONSTANTS.ZONES, "")
            if (multiAdsString != null && multiAdsString != "") {
                var type = object : TypeToken<Map<String, Int>>() {}.type
                var multiAdsHashMap = Gson().fromJson(
                    multiAdsString,
                    type
                ) as Map<String, Int>
                if (multiAdsHashMap != null && multiAdsHashMap.size > 0) {
                    val groupId = Prefs.getString("group_id", "")
                    if (groupId != null && groupId != "" && groupId != "0") {
                        var multiAdsZone = multiAdsHashMap[ADBUTLER_CONSTANTS.LMS_HOME_PAGE_LISTING]
                        if (multiAdsZone != null) {
                            val sortedArray = multiAdsZone.toInt()

                            AdbutlerUtils.displayNAdsOnHomePage(
                                findViewById(R.id.home_page_ad),
                                sortedArray,
                                this,
                                apiInterface,
                                idListList,
                                object : MultiAdsFetcherInterface {
                                    override fun adsFetched(placementList: ArrayList<Placement>) {
                                        updateMultiAdsAdapter(placementList)
                                        println("")
                                    }

                                }
                            )
                        }
                    } else {
                        var multiAdsZone = multiAdsHashMap[ADBUTLER_CONSTANTS.HOME_PAGE_LISTING]
                        if (multiAdsZone != null) {
                            val sortedArray = multiAdsZone.toInt()

                            AdbutlerUtils.displayNAdsOnHomePage(
                                findViewById(R.id.home_page_ad),
                                sortedArray,
                                this,
                                apiInterface,
                                idListList,
                                object : MultiAdsFetcherInterface {
                                    override fun adsFetched(placementList: ArrayList<Placement>) {
                                        updateMultiAdsAdapter(placementList)
                                        println("")
                                    }

                                }
                            )
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.putExtra("clear_data", true)
            startActivity(intent)
            finish()

        }
    }

    /**
     * Builds a new adapter for each batch of placements, sharing idListList. Item clicks are
     * routed through handleMappingOfUrl. The list must not be null.
     */
    private fun updateMultiAdsAdapter(list: ArrayList<Placement>?) {
        println("size_of_placements " + list!!.size)
        val multiAdsAdapter: MultiAdsAdapter =
            MultiAdsAdapter(this, list, apiInterface, idListList)
        multiAdsAdapter.setItemClickListener(object :
            MultiAdsAdapter.RecyclerViewClickListener {
            override fun itemClicked(url: String) {
                handleMappingOfUrl(url)
            }
        })
        findViewById<RecyclerView>(R.id.multi_ads_recyclerview).adapter = multiAdsAdapter
        multiAdsAdapter.notifyDataSetChanged()

    }



    /**
     * Maps an ad's click URL to an in-app screen by the marker it contains. The markers are
     * checked in order (search, tracker, community, profile, learning path, wallet), and the first
     * match wins. URLs with none of them are ignored.
     */
    private fun handleMappingOfUrl(url: String) {
        when {
            url.contains("ajasearch") -> {
                navigateToHomeUsingSearchIcon()
            }
            url.contains("ajatracker") -> {
                val intent_for_certificate = Intent(this, ExternalEducationActivity::class.java)
                startActivity(intent_for_certificate)
            }
            url.contains("ajacommunity") -> {
                if(InternetConnectionHelper.isConnected(applicationContext)){
                    val intent = Intent(applicationContext,SocialGroupActivity::class.java)
                    startActivity(intent)
                }else{
                    Toast.makeText(applicationContext,getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                }
            }
            url.contains("ajaprofile") -> {
                val intent = Intent(this, ProfileActivity::class.java)
                startActivity(intent)
            }
            url.contains("ajalearningpath") -> {
                navigateToLearningPath()
            }
            url.contains("ajawallet") -> {
                val intent = Intent(this, WalletActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Shows one home-page banner from the LMS zone or the normal zone, chosen the same way as in
     * fetchMultipleAds. When the banner loads, its id is stored and the page scrolls back to the
     * top after 3000 ms, so the banner appears in view.
     */
    private fun displayAds() {
        val multiAdsString = Prefs.getString(ADBUTLER_CONSTANTS.ZONES, "")
        if (multiAdsString != null && multiAdsString != "") {
            val multiAdsHashMap: Map<String, Int> = Gson().fromJson(
                multiAdsString,
                object : TypeToken<Map<String, Int>>() {}.type
            )

            if (multiAdsHashMap != null && multiAdsHashMap.size > 0) {
                val groupId = Prefs.getString("group_id", "")
                if (groupId != null && groupId != "" && groupId != "0") {
                    val multiAdsZone = multiAdsHashMap[ADBUTLER_CONSTANTS.LMS_HOME_PAGE_ZONE]
                    if (multiAdsZone != null) {
                        val sortedArray = multiAdsZone.toInt()
                        AdbutlerUtils.displayAdsOnHomePage(
                            findViewById<ImageView>(R.id.home_page_ad), sortedArray, this,
                            apiInterface, idListList, object : DashboardAdLoadedListener {
                                override fun adLoadedOnDashboard(placement: Placement?) {
                                    bannerId = placement!!.bannerId
                                    val handler = Handler()
                                    handler.postDelayed({
                                        findViewById<NestedScrollView>(R.id.scroll).scrollTo(
                                            findViewById<NestedScrollView>(R.id.scroll).bottom,
                                            findViewById<NestedScrollView>(R.id.scroll).top
                                        )

                                    }, 3000)
                                }
                            }
                        )
                    }
                } else {
                    val multiAdsZone = multiAdsHashMap[ADBUTLER_CONSTANTS.HOME_PAGE_ZONE]
                    if (multiAdsZone != null) {
                        val sortedArray = multiAdsZone!!.toInt()
                        AdbutlerUtils.displayAdsOnHomePage(
                            findViewById<ImageView>(R.id.home_page_ad), sortedArray, this,
                            apiInterface, idListList, object : DashboardAdLoadedListener {
                                override fun adLoadedOnDashboard(placement: Placement?) {
                                    bannerId = placement!!.bannerId
                                    val handler = Handler()
                                    handler.postDelayed({
                                        findViewById<NestedScrollView>(R.id.scroll).scrollTo(
                                            findViewById<NestedScrollView>(R.id.scroll).bottom,
                                            findViewById<NestedScrollView>(R.id.scroll).top
                                        )
                                    }, 3000)
                                }
                            }
                        )

                    }
                }
            }
        }
    }

    /**
     * Requests the user's registered webinars only when online, adding groupId for a real group
     * id. The result reaches createMap through allRegisteredResponseLiveData.
     */
    private fun getAllRegisteredWebinars() {

        if (InternetConnectionHelper.isConnected(this)) {
            val webinarUrl: String
            val groupId = Prefs.getString("group_id", "")
            if (groupId != null && groupId != "" && groupId != "0") {
                webinarUrl =
                    "https://api.learning.example/mobileApp/user/webinars?groupId=" + Prefs.getString(
                        "group_id",
                        ""
                    )
            } else {
                webinarUrl =
                    "https://api.learning.example/mobileApp/user/webinars"
            }

            if (Prefs.getString(Extras.USER_DATA, "") != null) {
                val token = Prefs.getString(Extras.USER_DATA, "")
                dashBoardViewModel.getAllActiveWebinars(token, webinarUrl)
            }
        }

    }

    /**
     * For each saved course, a non-empty zip in the private app directory marks the course as
     * downloaded, and a copy on external storage that opens as a zip is deleted. Without a private
     * copy, a valid external zip is copied in, deleted, and the course is marked. IOExceptions are
     * reported and the loop moves on. Null entries in the list are not allowed.
     */
    private fun createIdListForSavedCourses(listOfCoursesSaved: List<Course?>?) {
        if (listOfCoursesSaved != null) {
            for (courseData in listOfCoursesSaved) {
                // getDir creates the private directory when it does not exist yet.
                val wceaDir = this.applicationContext.getDir("wcea", Context.MODE_PRIVATE)
                val savedZipFile = File(wceaDir, courseData!!.id + ".zip")

                if (savedZipFile.exists() && savedZipFile.length() != 0L) {
                    idListList.add(courseData.id)
                    val savedAudioFilePath = Environment.getExternalStorageDirectory().absolutePath + "/" + FilePath.FILE_PATH + "/" + courseData.id + ".zip"
                    val oldAudioFile = File(savedAudioFilePath)
                    if (oldAudioFile.exists()) {
                        var isAudioFileValid = isValid(oldAudioFile)
                        if (isAudioFileValid) {
                            oldAudioFile.delete()
                        }
                    }
                } else {
                    try {
                        // move a valid zip from external storage into the private app directory
                        val savedAudioFilePath = Environment.getExternalStorageDirectory().absolutePath + "/" + FilePath.FILE_PATH + "/" + courseData.id + ".zip"
                        val oldAudioFile = File(savedAudioFilePath)
                        if (oldAudioFile.exists()) {
                            var isAudioFileValid = isValid(oldAudioFile)
                            if(isAudioFileValid){
                                val newZipLocationFile = File(wceaDir, oldAudioFile.name)
                                val out = FileOutputStream(newZipLocationFile)

                                // The whole file is read into one buffer sized from its length,
                                // then written to the new location before the original is removed.
                                val size = oldAudioFile.length().toInt()
                                val bytes = ByteArray(size)
                                val input = FileInputStream(oldAudioFile)
                                input.read(bytes)
                                input.close()
                                out.write(bytes)
                                out.close()
                                oldAudioFile.delete()
                                idListList.add(courseData.id)
                            }
                        }

                    } catch (e: IOException) {
                        Utils.sendUncaughtExceptionFirebase(this, e)
                        e.printStackTrace()
                    }
                }
            }
        }

    }
    /**
     * A file counts as valid when java.util.zip.ZipFile can open it, meaning its zip structure is
     * readable. Entry contents are not checked, and a failure to close is ignored.
     */
    fun isValid(file: File): Boolean {
        val zip: ZipFile
        try {
            zip = ZipFile(file)
        } catch (e: IOException) {
            return false
        }
        try {
            zip.close()
        } catch (e: IOException) {
        }
        return true
    }

    /**
     * Builds a new adapter on each emission. The shared idListList lets items show whether they
     * are downloaded, and this activity receives the clicks through courseClicked by position.
     */
    private fun updateRecyclerView(listOfCourse: List<Course>?) {
        findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recomendedCoursesAdapter = RecomendedCoursesAdapter(this, listOfCourse, idListList)
        recomendedCoursesAdapter.setClickListenerForCourse(this)
        findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).adapter =
            recomendedCoursesAdapter

    }

    private fun updateRecyclerViewForArticles(listOfCourse: List<Course>?) {
        findViewById<RecyclerView>(R.id.articles_recycler_view).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Articles use ArticlesAdapter, whose callback passes the course itself, so the click does
        // not depend on a stored list.
        val articlesAdapter = ArticlesAdapter(this, listOfCourse, idListList)
        articlesAdapter.setClickListenerForCourse(object :
            RecyclerViewClickListenerForCourseWithCourseData {
            override fun courseClicked(course: Course?, isCourseDownloaded: Boolean) {
                articleClicked(course!!, isCourseDownloaded)
            }

        })
        findViewById<RecyclerView>(R.id.articles_recycler_view).adapter = articlesAdapter

    }
    private fun updateRecyclerViewForLiveEvents(listOfCourse: List<Course>?) {
        findViewById<RecyclerView>(R.id.live_events_recyclerview_dashboard).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Live events reuse ArticlesAdapter, but their clicks open LiveEventDetailActivity.
        val liveEventAdapter = ArticlesAdapter(this, listOfCourse, idListList)
        liveEventAdapter.setClickListenerForCourse(object :
            RecyclerViewClickListenerForCourseWithCourseData {
            override fun courseClicked(course: Course?, isCourseDownloaded: Boolean) {
                liveEventClicked(course!!, isCourseDownloaded)
            }

        })
        findViewById<RecyclerView>(R.id.live_events_recyclerview_dashboard).adapter = liveEventAdapter

    }
    private fun updateRecyclerViewForLearningPath(listOfCourse: List<Course>?) {
        findViewById<RecyclerView>(R.id.learning_path_recyclerview_dashboard).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Learning paths are shown sorted by id, highest first by the id's own ordering. A null
        // list is not accepted here.
        val tempList: List<Course> = listOfCourse!!.sortedByDescending { it.id }
        val learningPathAdapter = ArticlesAdapter(this, tempList, idListList)
        learningPathAdapter.setClickListenerForCourse(object :
            RecyclerViewClickListenerForCourseWithCourseData {
            override fun courseClicked(course: Course?, isCourseDownloaded: Boolean) {
                learningPathClicked(course!!, isCourseDownloaded)
            }

        })
        findViewById<RecyclerView>(R.id.learning_path_recyclerview_dashboard).adapter = learningPathAdapter

    }

    /**
     * Builds the bundle fragment, and for LMS users the course ids or course[]=0, then requests
     * recommended courses. For example, bundles [5, 8] for a non-LMS user give baseurl +
     * "bundle[]=5&bundle[]=8&page=1". Without bundles the "no course" text is shown instead.
     * Offline, it only shows a toast.
     */
    private fun createUrlOfBundles(recbundleList: ArrayList<String>?) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            recUrlWithCourseIdAppended = StringBuilder()
            if (recbundleList != null) {
                for (i in 0 until recbundleList!!.size) {
                    if (i == 0) {
                        recUrlWithCourseIdAppended.append("bundle[]=" + recbundleList!!.get(i))
                    } else {
                        recUrlWithCourseIdAppended.append("&bundle[]=" + recbundleList!!.get(i))
                    }
                }
            }

            if (Prefs.getBoolean("is_lms_user", false)) {
                val licencesForLMS = com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this)
                val listOfCoursesForLms: ArrayList<String> = Gson().fromJson(
                    licencesForLMS,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                if (listOfCoursesForLms.size > 0) {
                    for (i in 0 until listOfCoursesForLms.size) {
                        recUrlWithCourseIdAppended.append("&course[]=" + listOfCoursesForLms.get(i))
                    }
                } else if (listOfCoursesForLms.size == 0) {
                    recUrlWithCourseIdAppended.append("&course[]=0")
                }
            }


            if (recbundleList != null && recbundleList!!.size > 0) {
                recApiUrl =
                    baseurl + recUrlWithCourseIdAppended + "&page=" + page
                dashBoardViewModel.getRecCoursesListBasedOnBundles(recApiUrl!!)
            } else {
                findViewById<TextView>(R.id.no_recomend_course).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).visibility =
                    View.GONE
            }
        } else {
            CustomToast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

    }
    /**
     * Same as createUrlOfBundles, but for content_type=2 sorted by most recently updated. For an
     * LMS user with no courses, no course[] parameter is added. Missing bundles show the
     * recommended-course placeholder.
     */
    private fun createUrlOfBundlesForArticles(recbundleList: ArrayList<String>?) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            recUrlWithCourseIdAppended = StringBuilder()
            if (recbundleList != null) {
                for (i in 0 until recbundleList!!.size) {
                    if (i == 0) {
                        recUrlWithCourseIdAppended.append("bundle[]=" + recbundleList!!.get(i))
                    } else {
                        recUrlWithCourseIdAppended.append("&bundle[]=" + recbundleList!!.get(i))
                    }
                }
            }

            if (Prefs.getBoolean("is_lms_user", false)) {
                val listOfCoursesForLms: ArrayList<String> = Gson().fromJson(
                    com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this),
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                if (listOfCoursesForLms.size > 0) {
                    for (i in 0 until listOfCoursesForLms.size) {
                        recUrlWithCourseIdAppended.append("&course[]=" + listOfCoursesForLms.get(i))
                    }
                }

            }


            if (recbundleList != null && recbundleList!!.size > 0) {
                recApiUrl =
                    "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=2&sort=date_updated-desc&" + recUrlWithCourseIdAppended + "&page=" + page
                dashBoardViewModel.getRecCoursesListBasedOnBundlesArticles(recApiUrl!!)
            } else {
                findViewById<TextView>(R.id.no_recomend_course).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).visibility =
                    View.GONE
            }
        } else {
            CustomToast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

    }
    /**
     * Live event variant with content_type=4, newest update first and page 1. The fallback and
     * offline handling match the article builder.
     */
    private fun createUrlOfBundlesForLiveEvents(recbundleList: ArrayList<String>?) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            recUrlWithCourseIdAppended = StringBuilder()
            if (recbundleList != null) {
                for (i in 0 until recbundleList!!.size) {
                    if (i == 0) {
                        recUrlWithCourseIdAppended.append("bundle[]=" + recbundleList!!.get(i))
                    } else {
                        recUrlWithCourseIdAppended.append("&bundle[]=" + recbundleList!!.get(i))
                    }
                }
            }

            if (Prefs.getBoolean("is_lms_user", false)) {
                val listOfCoursesForLms: ArrayList<String> = Gson().fromJson(
                    com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this),
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                if (listOfCoursesForLms.size > 0) {
                    for (i in 0 until listOfCoursesForLms.size) {
                        recUrlWithCourseIdAppended.append("&course[]=" + listOfCoursesForLms.get(i))
                    }
                }

            }


            if (recbundleList != null && recbundleList!!.size > 0) {
                recApiUrl =
                    "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=4&sort=date_updated-desc&" + recUrlWithCourseIdAppended + "&page=" + page
                println("live event_url is $recApiUrl")
                dashBoardViewModel.getLiveEvents(recApiUrl!!)
            } else {
                findViewById<TextView>(R.id.no_recomend_course).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recomended_courses_recyclerview_adapter).visibility =
                    View.GONE
            }
        } else {
            CustomToast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

    }
    /**
     * Learning path variant with content_type=3 and no page parameter. Unlike the other builders,
     * it still sends a request without any bundle filter when no bundles are selected.
     */
    private fun createUrlOfBundlesForLearningPath(recbundleList: ArrayList<String>?) {
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            recUrlWithCourseIdAppended = StringBuilder()
            if (recbundleList != null) {
                for (i in 0 until recbundleList!!.size) {
                    if (i == 0) {
                        recUrlWithCourseIdAppended.append("bundle[]=" + recbundleList!!.get(i))
                    } else {
                        recUrlWithCourseIdAppended.append("&bundle[]=" + recbundleList!!.get(i))
                    }
                }
            }

            if (Prefs.getBoolean("is_lms_user", false)) {
                val listOfCoursesForLms: ArrayList<String> = Gson().fromJson(
                    com.zallalio.wcea.prefs.Prefs.getCoursesForLMS(this),
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                if (listOfCoursesForLms.size > 0) {
                    for (i in 0 until listOfCoursesForLms.size) {
                        recUrlWithCourseIdAppended.append("&course[]=" + listOfCoursesForLms.get(i))
                    }
                }
            }
            if (recbundleList != null && recbundleList!!.size > 0) {
                recApiUrl =
                    "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=3&" + recUrlWithCourseIdAppended
                dashBoardViewModel.getRecCoursesListBasedOnBundlesLearningPath(recApiUrl!!)
            } else {
                recApiUrl =
                    "https://courses.learning.example/courses?mobile=true&is_mobile_available=true&content_type=3&"
                dashBoardViewModel.getRecCoursesListBasedOnBundlesLearningPath(recApiUrl!!)
            }
        } else {
            CustomToast.makeText(
                this,
                getString(R.string.please_check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun courseClicked(position: Int, isCourseDownloaded: Boolean) {
        // Assigning intent replaces the activity's own intent through setIntent before the preview
        // opens. The position indexes courseList, the list the adapter was built from.
        intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra(Extras.COURSE, Gson().toJson(courseList?.get(position)))
        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isCourseDownloaded)
        intent.putExtra(Extras.MY_BUNDLE, recUrlWithCourseIdAppended.toString())
        intent.putExtra(Extras.PAGE, page)
        startActivity(intent)
    }
    fun articleClicked(course: Course, isCourseDownloaded: Boolean) {
        intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra(Extras.COURSE, Gson().toJson(course))
        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isCourseDownloaded)
        intent.putExtra(Extras.MY_BUNDLE, recUrlWithCourseIdAppended.toString())
        intent.putExtra(Extras.PAGE, page)
        startActivity(intent)
    }
    fun liveEventClicked(course: Course, isCourseDownloaded: Boolean) {
        intent = Intent(this, LiveEventDetailActivity::class.java)
        intent.putExtra(Extras.COURSE, Gson().toJson(course))
        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isCourseDownloaded)
        intent.putExtra(Extras.MY_BUNDLE, recUrlWithCourseIdAppended.toString())
        intent.putExtra(Extras.PAGE, page)
        startActivity(intent)
    }
    fun learningPathClicked(course: Course, isCourseDownloaded: Boolean) {
        // Learning paths also pass the course id separately as COURSE_ID.
        intent = Intent(this, LearningPathDetailActivity::class.java)
        intent.putExtra(Extras.COURSE, Gson().toJson(course))
        intent.putExtra(Extras.IS_ALREADY_DOWNLOADED, isCourseDownloaded)
        intent.putExtra("COURSE_ID", course.id)
        intent.putExtra(Extras.MY_BUNDLE, recUrlWithCourseIdAppended.toString())
        intent.putExtra(Extras.PAGE, page)
        startActivity(intent)
    }

    /**
     * Confirming the exit sends a HOME intent instead of finishing, so the dashboard stays in its
     * task. "No" has no listener and just closes the popup.
     */
    override fun onBackPressed() {
        DialogUtils.showPopUp(this, R.string.app_name, R.string.sure_exit,R.string.yes,R.string.no,
            { _: DialogInterface?, _: Int ->
                val cancelIntent = Intent(Intent.ACTION_MAIN)
                cancelIntent.addCategory(Intent.CATEGORY_HOME)
                cancelIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(cancelIntent)
            }, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.dashboard_activity
    }

    /**
     * Subscribes to EventBus and registers the connectivity receiver. On Android 13 and later an
     * export flag is required, and the receiver is registered as exported. Because this
     * registration happens only in onStart, a pause without a stop leaves both off until the next
     * onStart.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        if (!mArrayList.contains(mNetworkReceiver)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mNetworkReceiver, intentFilter, null, null, Context.RECEIVER_EXPORTED )
            }else{
                registerReceiver(mNetworkReceiver, intentFilter)
            }
            mArrayList.add(mNetworkReceiver)
        }
    }

    /**
     * Unregisters the EventBus subscription and the receiver when the screen pauses. The list
     * check plus the IllegalArgumentException catch keeps a second unregister in onStop from
     * failing.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        try {
            if (mArrayList.contains(mNetworkReceiver)) {
                unregisterReceiver(mNetworkReceiver)
                mArrayList.remove(mNetworkReceiver)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            if (mArrayList.contains(mNetworkReceiver)) {
                unregisterReceiver(mNetworkReceiver)
                mArrayList.remove(mNetworkReceiver)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Connectivity events toggle the "no internet" banner by checking the current connection
     * again, not by reading the event's payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == Extras.IS_NET_CONNECTED) {
            if (InternetConnectionHelper.isConnected(this)) {
                findViewById<TextView>(R.id.id_no_internet_txt).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.id_no_internet_txt).visibility = View.VISIBLE
            }
        }
    }

    fun setupNotificationView(){
        val layoutManager = LinearLayoutManager(this@DashBoardActivity,RecyclerView.VERTICAL,false)
        val imageArray = resources.getStringArray(R.array.notification_array)
        findViewById<RecyclerView>(R.id.my_notification_recyclerview).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.my_notification_recyclerview).adapter = myNotificationRecyclerViewAdapter
    }

    /**
     * The tapped notification is serialized before it is removed, so the detail screen gets the
     * right item. It is then dropped from the local list and the adapter, and the ViewModel is
     * told its id.
     */
    override fun itemClicked(id: String, position: Int) {
        val data = Gson().toJson(notificationList[position])
        val intent = Intent(this, ImageNotificationActivity::class.java)
        intent.putExtra(Extras.NOTIFICATION_DATA, data)
        startActivity(intent)
        if (notificationList.size > 0) {
            notificationList.removeAt(position)
            myNotificationRecyclerViewAdapter.updateList(notificationList)
            dashBoardViewModel.updateNotificationList(id)
        }
    }

    override fun deleteItemClicked(id: String, position: Int) {
        TODO("not implemented")
    }
    /**
     * The token refresh work runs only with a network connection and when neither the battery nor
     * the storage is low.
     */
    fun createConstraints():Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(true)
        .setRequiresStorageNotLow(true)
        .build()

    /**
     * @return : Returns the PeriodicWorkRequest for the token refresh work
     */
    fun createWorkRequest(data: androidx.work.Data):PeriodicWorkRequest = PeriodicWorkRequest.Builder(
        RefreshTokenWorker::class.java,25,
        TimeUnit.MINUTES)
        .setInputData(data)
        .setConstraints(createConstraints())
        .setBackoffCriteria(
            BackoffPolicy.LINEAR,
            WorkRequest.MIN_BACKOFF_MILLIS,
            TimeUnit.MILLISECONDS
        )
        .build()

    /**
     * Starts the worker
     */
    fun startWork(){
        // Arms the timer only once per activity; later reloads return here immediately.
        if(isWorkerRunning){
            return
        }else{
            isWorkerRunning = true
        }
        Log.d("RefreshTokenWorker","start work")
        // 1,500,000 ms is 25 minutes, ticking every second with no per-tick work. When the time is
        // up, the refresh work is enqueued.
        val countDownTimer = object : CountDownTimer(1500000, 1000) {

            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                 }

            // Callback function, fired
            // when the time is up
            override fun onFinish() {
                runWorker()
            }
        }.start()
    }
    /**
     * Enqueues the 25-minute periodic refresh under a fixed unique name with empty input data, and
     * observes its state while this activity is alive.
     */
    fun runWorker(){
        val myData = androidx.work.Data.EMPTY
        val myWork = createWorkRequest(myData)

        // REPLACE cancels any periodic work already queued under that name, so each call restarts
        // the schedule.
        workManager.enqueueUniquePeriodicWork(getString(R.string.refresh_token_work_str), ExistingPeriodicWorkPolicy.REPLACE, myWork)

        workManager.getWorkInfoByIdLiveData(myWork.id)
            .observe(this,  { workInfo ->
                if (workInfo != null) {
                    val workState = workInfo.state
                    if(workState == WorkInfo.State.SUCCEEDED){
                    }
                }
            })
    }


    /**
     * Any result resets isChecking, so the onResume that follows can run checkData again. Request
     * 199 is the payment form: success marks isFromPayment and refetches the profile. Request 299
     * is the validation form: success refetches the profile, and any other result clears
     * isInVerificationPage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        System.out.println("requestCode = " +requestCode)
        System.out.println("resultCode = " +resultCode)
        isChecking = false
        when (requestCode) {
            199 -> {
                // Make sure the request was successful
                if (resultCode == Activity.RESULT_OK) {
                    isFromPayment = true
                    callMeApi()
                }
            }
            299 -> {
                if (resultCode == Activity.RESULT_OK) {
                    callMeApi()
                }  else{
                    isInVerificationPage = false
                }
            }
        }

    }

    private fun callMeApi() {
        // The profile result arrives in profileResponseLiveData, whose observer updates
        // preferences and reloads the screen.
        dashBoardViewModel.getProfile(this)
    }

    /**
     * Shows a dialog that cannot be cancelled. OK shows the loader, observes the profile and
     * requests it again. If the refreshed first council is chargeable and its renewal date is past
     * or unparsable, the whole process is killed. Otherwise the expiry text and renew layout are
     * updated, the stop flag is cleared and the dialog closes.
     */
    private fun showStopMessageDialog(message: String, checkMeApi : Boolean = false) {
        val builder = AlertDialog.Builder(this@DashBoardActivity)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, id ->
                showLoader()
                dashBoardViewModel.profileLiveData.observe(this@DashBoardActivity) {
                    hideLoader()
                    DataHolder.profileData = it
                    val strJson: String = Gson().toJson(DataHolder.profileData)
                    Prefs.putString(Extras.PROFILE_DATA, strJson)
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val renewalDate = it.councils!!.get(0).renewalDate
                    val strDate: Date? = sdf.parse(renewalDate ?: "2022-01-01")
                    try {
                        findViewById<TextView>(R.id.expiry_date).setText(
                            getString(R.string.expiry_date) + SimpleDateFormat(
                                "dd MMM yyyy"
                            ).format(strDate)
                        )
                    } catch (e: Exception) {

                    }
                    // Same 20-day window as handlePaymentForm: a renewal 10 days away shows the
                    // renew layout, while one 25 days away or already past hides it.
                    if ((strDate?.time ?: 0L) - Date().time > 0 && (strDate?.time ?: 0L) - Date().time <= (20L * 24 * 60 * 60 * 1000)) {
                        findViewById<LinearLayout>(R.id.renew_now_layout).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.renew_now_layout).visibility = View.GONE
                    }
                    if((strDate == null || strDate.before(Date())) && it.councils!![0]!!.chargeable != null && it.councils!![0]!!.chargeable == true) {
                        android.os.Process.killProcess(android.os.Process.myPid())
                    } else {
                        isStopMessageShowing = false
                        dialog.dismiss()
                    }
                }
                dashBoardViewModel.getProfile(this,true)
            }
        val alert = builder.create()
        alert.show()
    }
}
