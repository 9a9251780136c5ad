/*
 * Shows one notification in detail from a NotificationData passed as JSON in the launching intent.
 * initializeViews parses the extra with Gson and puts the title on the toolbar. It turns bare URLs
 * in the body into HTML anchors through checkAndConvertTextToHyperlink and fromHtml, and makes
 * them tappable with LinkMovementMethod. It loads a single image chosen from the notification's
 * image fields, and tapping that image opens launchURL through ACTION_VIEW. Toolbar navigation and
 * back both just finish the activity.
 */
package com.zallalio.wcea.presentation.my_notification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.click

class ImageNotificationActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_image_notification
    }

    var mActivity: Activity? = null
    /**
     * Read from the IS_NOTIFICATION_CLICKED extra and false when that extra is absent, as when
     * MyNotificationActivity opens this screen.
     */
    var isFromNotificationClicked:Boolean=false
    val TAG:String = "ImageNotificationActivity"
    override fun initializeViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        mActivity = this
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        isFromNotificationClicked = intent.getBooleanExtra(Extras.IS_NOTIFICATION_CLICKED, false)
        val bundle = intent
        // Precondition: the intent carries NOTIFICATION_DATA as a JSON string of a
        // NotificationData, and the fields below are read straight from the parsed object.
        val notificationData = bundle.getStringExtra(Extras.NOTIFICATION_DATA)
        val gson = Gson()
        val type = object : TypeToken<NotificationData>() {}.getType()
        val notificationdata = gson.fromJson<NotificationData>(notificationData, type)

        val title = notificationdata.title
        var body = notificationdata.body
        var bigPicture = notificationdata.bigPicture
         var launchURL = notificationdata.launchURL
         Log.d(TAG, " notificationData : $notificationdata ")

        // Through the activity title: the support action bar puts the activity title on the toolbar after onCreate.
        setTitle(title)
        // The body first gets anchors added and is then parsed as HTML, so the anchors become link
        // spans. The movement method set on the next line is what lets taps on them open the
        // links.
        findViewById<TextView>(R.id.id_notification_msg).text = fromHtml(checkAndConvertTextToHyperlink(body))
        findViewById<TextView>(R.id.id_notification_msg).movementMethod = LinkMovementMethod.getInstance()

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        findViewById<ImageView>(R.id.id_notification_image).click {
            // launchURL is checked at tap time, so a blank or null value makes the tap do nothing.
            if (!launchURL.isNullOrBlank()) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(launchURL))
                startActivity(browserIntent)
            }
        }
        // The error image is used only when all three image fields are blank. Otherwise only the
        // first non-blank one is loaded, preferring bigPicture, then largeIcon, then smallIcon.
        if(notificationdata.bigPicture.isNullOrBlank() && notificationdata.largeIcon.isNullOrBlank() && notificationdata.smallIcon.isNullOrBlank()){
            Utils.loadErrorImage(this,"",findViewById(R.id.id_notification_image))
        }else {
            if(!notificationdata.bigPicture.isNullOrBlank()){
                val imageURL = notificationdata.bigPicture
                Utils.loadImage(this, imageURL, findViewById(R.id.id_notification_image))
            } else if(!notificationdata.largeIcon.isNullOrBlank()){
                val imageURL = notificationdata.largeIcon
                Utils.loadImage(this, imageURL, findViewById(R.id.id_notification_image))
            } else if(!notificationdata.smallIcon.isNullOrBlank()){
                val imageURL = notificationdata.smallIcon
                Utils.loadImage(this, imageURL, findViewById(R.id.id_notification_image))
            }
        }
    }

    private fun checkAndConvertTextToHyperlink(inputString: String): String {

        Log.d(TAG, " inputString : $inputString ")
        val parts: List<String> = inputString.split(" ")
        var string = ""
        for (part in parts) {
            Log.d(TAG, " String part : $part ")
            if (Patterns.WEB_URL.matcher(part).matches()) {
                string += if (!(part.startsWith("http") || part.startsWith("https"))) {
                    " <a href='https://$part'>$part</a>"
                } else {
                    " <a href='$part'>$part</a>"
                }
            } else {
                string += " $part"
            }
        }
        Log.d(TAG, "string : $string")
        return string
    }

    @Suppress("DEPRECATION")
    fun fromHtml(source: String): Spanned {
        // API 24 and later need a mode flag, and FROM_HTML_MODE_LEGACY matches the one-argument
        // form used on earlier versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        else Html.fromHtml(source)
    }

    override fun onBackPressed() {

         finish()
    }
}
