/*
 * Lets the user write a message about a course and post it, with the course image, to a social
 * timeline. The course name, image path and GUID come from intent extras, and a text watcher
 * enables and colours the post button only while the message is non-empty. On tap, after a
 * connectivity check, the click handler builds the text fields as multipart bodies and re-encodes
 * the image shown in ivImage as a JPEG part. It passes both to PostToTimelineViewModel.createPost.
 * The response LiveData, observed before any post can be sent, hides the loader and then either
 * finishes on code "100" or shows the returned message.
 */
package com.zallalio.wcea.presentation.social_group

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.zallalio.wcea.R
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.SocialConnectConstants
import dagger.android.AndroidInjection
import java.io.ByteArrayOutputStream
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PostToTimeLineActivity : BaseActivity() {
    private lateinit var viewModel: PostToTimelineViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must run before the next line reads viewModelFactory; otherwise the lateinit
        // property throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PostToTimelineViewModel::class.java)

        var courseName = intent.getStringExtra(Extras.COURSE_NAME)
        var url = intent.getStringExtra(Extras.IMAGE_URI)
        var guid = intent.getStringExtra(Extras.GUID)
        findViewById<EditText>(R.id.message).requestFocus()
        Glide.with(this).load("https:" + url)
            .into(findViewById<ImageView>(R.id.ivImage))
        findViewById<TextView>(R.id.tvTitle).setText(courseName)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard at once for the message field focused above.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        findViewById<EditText>(R.id.message).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The button state is worked out again from the whole field on each change; deleting
            // the last character gives length 0, so the button turns grey and is disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.message)!!.text.toString()
                        .length > 0
                ) {
                    findViewById<Button>(R.id.post_to_timeline_btn).setBackgroundColor(
                        resources.getColor(
                            R.color.green_color
                        )
                    )
                    findViewById<Button>(R.id.post_to_timeline_btn).isEnabled = true
                } else {
                    findViewById<Button>(R.id.post_to_timeline_btn).setBackgroundColor(
                        resources.getColor(
                            R.color.gray_500
                        )
                    )
                    findViewById<Button>(R.id.post_to_timeline_btn).isEnabled = false
                }
            }
        })
        findViewById<Button>(R.id.cancel_btn).setOnClickListener { finish() }
        // The observer is registered once, before the post button can fire, so every response
        // reaches it.
        observeWriteToTimelineResponse()

        findViewById<Button>(R.id.post_to_timeline_btn).setOnClickListener {
            // When offline, a toast is shown and nothing is built or sent.
            if (InternetConnectionHelper.isConnected(applicationContext)) {
                var message = findViewById<EditText>(R.id.message).text.toString()
                // This repeats the empty-message guard that the disabled button already provides.
                if (message.length > 0) {
                    val map = HashMap<String, RequestBody>()
                    val apiKey: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        SocialConnectConstants.API_KEY_TOKEN
                    )
                    // The owner and poster fields carry the same guid from the intent.
                    val ownerGUID: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), guid
                    )
                    val posterGUID: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), guid
                    )
                    // The post text is the course name, a newline, then the message, for example
                    // "Safety 101\nGreat course".
                    val post: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), courseName + "\n" + message
                    )
                    val type: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), "user"
                    )
                    val privacy: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), "2"
                    )
                    map["api_key_token"] = apiKey
                    map["owner_guid"] = ownerGUID
                    map["poster_guid"] = posterGUID
                    map["post"] = post
                    map["type"] = type
                    map["privacy"] = privacy
                    // ivImage must hold a BitmapDrawable here; with any other drawable, or null before
                    // Glide finishes loading, the post is not sent.
                    var drawable = findViewById<ImageView>(R.id.ivImage).drawable
                    val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
                    val stream = ByteArrayOutputStream()
                    // The bytes come from the bitmap held by the view, not from the file at the
                    // URL, and are encoded at maximum JPEG quality.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val byteArray: ByteArray = stream.toByteArray()
                    var body = toMultiPartFile("ossn_photo", byteArray)
                    // The loader stays up until the response observer hides it, on both success
                    // and error.
                    showLoader()
                    viewModel.createPost(
                        "https://social.example/api/v1.0/wall_add",
                        map, body
                    )
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.please_fill_to_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()

            }
        }
    }

    private fun observeWriteToTimelineResponse() {
        viewModel.writeToTimeLineResponse.observe(this, Observer {
            hideLoader()
            // The comparison is exact and case-sensitive; any response other than "100", including
            // the error response from the view model, shows its message and keeps the screen open.
            if (it.code.equals("100", ignoreCase = false)) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.successfully_posted),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            } else {
                Toast.makeText(
                    applicationContext,
                    it.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Wraps the bytes as a form file part under the given field name, with the fixed file name
     * "MyImage.jpeg" and type image/jpeg.
     */
    fun toMultiPartFile(name: String, byteArray: ByteArray): MultipartBody.Part {
        val body: MultipartBody.Part = MultipartBody.Part.createFormData(
            name,
            "MyImage.jpeg",
            RequestBody.create(MediaType.parse("image/jpeg"), byteArray)
        )
        return body
    }

    override fun getLayoutId(): Int {
        return R.layout.post_to_timeline_activity
    }


}
