/*
 * Starts up the app process. onCreate builds the Dagger graph and injects this object. It then
 * sets up debugging, OneSignal push, preferences, a download-complete broadcast receiver and a
 * crash hook, in that order. Every activity created after registration gets a secure window
 * through the lifecycle callbacks. A tapped push notification is copied into a NotificationData,
 * saved through the DAO and passed to SplashActivity as JSON. The static component is set only
 * once onCreate has run initDI.
 */
package com.zallalio.wcea.common

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.work.WorkManager
import com.facebook.stetho.Stetho
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.dao.NotificationDao
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.injection.component.AppComponent
import com.zallalio.wcea.injection.component.DaggerAppComponent
import com.zallalio.wcea.injection.module.AppModule
import com.zallalio.wcea.one_signal.UpdateOneSignalDataHelper
import com.zallalio.wcea.presentation.splash.SplashActivity
import com.zallalio.wcea.receiver.DownloadCompleteReceiver
import com.zallalio.wcea.utils.Extras
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.pixplicity.easyprefs.library.Prefs
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplicationClass : Application(), HasActivityInjector, Application.ActivityLifecycleCallbacks,
    HasBroadcastReceiverInjector, HasServiceInjector, ExceptionListener {


    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>
    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>
    @Inject
    lateinit var notificatioDao: NotificationDao
    @Inject
    lateinit var workManager: WorkManager
    @Inject
    lateinit var downloadComplete: DownloadCompleteReceiver

    /**
     * Assigned in initDI; reading it before Application.onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var component: AppComponent
    }

    /**
     * Runs for each activity created after registerActivityLifecycleCallbacks in onCreate.
     * FLAG_SECURE keeps that window out of screenshots, screen recordings and non-secure displays.
     */
    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
        p0.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onActivityStarted(p0: Activity) {
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    override fun onCreate() {
        // Injection runs first so that fields such as downloadComplete and notificatioDao are set
        // before the code below or any listener uses them.
        initDI()
        super.onCreate()
        Stetho.initializeWithDefaults(this)
        registerActivityLifecycleCallbacks(this)

        OneSignal.Debug.logLevel = LogLevel.VERBOSE

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

        // requestPermission suspends, so it runs in a coroutine and onCreate does not wait for the
        // user's answer.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(false)
        }

        // Only notification taps reach handleOpenNotification.
        OneSignal.Notifications.addClickListener(object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                handleOpenNotification(event.notification)
            }
        })

        OneSignal.Notifications.addForegroundLifecycleListener(object : INotificationLifecycleListener {
            override fun onWillDisplay(event: INotificationWillDisplayEvent) {

            }
        })

        Log.d("OneSignal Push Id",OneSignal.User.pushSubscription.id)

        Prefs.Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName(this.packageName)
            .setUseDefaultSharedPreference(true)
            .build()

        val intentFilter = IntentFilter()
        intentFilter.addAction("wcea.download.complete.Receiver")
        // The overload that takes flags exists from API 33. With RECEIVER_NOT_EXPORTED, the
        // receiver accepts broadcasts only from this app. Older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(downloadComplete, intentFilter, null, null, Context.RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(downloadComplete, intentFilter)

        // The handler is installed late in onCreate, so the chained default is whichever handler
        // was set by the time this line runs.
        setupExceptionHandler()
        UpdateOneSignalDataHelper.updateOneSignal()
    }

    /**
     * Round-trips the OneSignal notification through Gson, so NotificationData gets only the
     * fields whose JSON names match. It then marks the copy unread and stamps it with the Android
     * notification id and the current time in milliseconds. Any failure is caught and printed, and
     * then no activity is started.
     */
    private fun handleOpenNotification(result: INotification) {

        println("Notification data when opened = ${(Gson().toJson(result))}")

        try {
            val model =
                (Gson().fromJson(
                    Gson().toJson(result),
                    (object : TypeToken<NotificationData>() {}.type)
                ) as NotificationData).apply {
                    isAlreadyRead = false
                    notificationID = result.androidNotificationId.toString()
                    time = System.currentTimeMillis()
                }

            val jsonModel: String = Gson().toJson(model)
            // If insert throws, the catch below logs the error and SplashActivity is never
            // launched.
            notificatioDao.insert(model)

            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra(Extras.NOTIFICATION_DATA, jsonModel)
            // Starting an activity from the application context, outside any activity, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

        } catch (e: Exception) {
            println("Notification open error = ${e.message}\n${e.stackTraceToString()}")
            e.printStackTrace()
        }

    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels every WorkManager job before unregistering. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and the catch prints
        // that error.
        workManager.cancelAllWork()
        try {
            unregisterReceiver(downloadComplete)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun getApplicationContextOfApp(): Context {
        return applicationContext
    }

    private fun initDI() {
        component = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()
        component.inject(this)
    }

    /**
     * dagger.android calls these three methods when activities, receivers and services inject
     * themselves. Each returns the dispatcher filled in by component.inject.
     */
    override fun activityInjector(): AndroidInjector<Activity> {
        return activityInjector
    }

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> {
        return broadcastReceiverInjector
    }

    override fun serviceInjector(): AndroidInjector<Service> {
        return dispatchingServiceInjector
    }

    /**
     * Only logs the message, and a throwable without a message logs nothing. Ending the process is
     * left to the chained handler.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        throwable.message?.let { Log.d("App Crashed", it) }
    }

    private fun setupExceptionHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Wraps the earlier default handler so the crash is logged first and then handled as
        // before. With no earlier handler, only the log runs.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            uncaughtException(thread, throwable)
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
