/*
 * Lets the user record a training entry (name, completion date, duration, format and optional exam
 * result) and attach a certificate file, or view an existing entry passed in the launching intent.
 * initializeViews wires the spinners, date picker and listeners, and registers observers on the
 * view model's live data. When a PayloadV2 arrives under Extras.PAYLOAD, it fills the form and
 * hides the submit button. Submitting runs createEducation and then the view model; the response
 * observer uploads selectedFiles through addCertificate using the returned id, and both paths end
 * by opening ExternalEducationActivity and finishing. For a viewed entry, download_certificate
 * fetches the file through the view model, saveFile writes it under Downloads/WCEA, and openFile
 * hands it to a viewer.
 */
package com.zallalio.wcea.presentation.externanal_education.addeducation

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.AddExternalEducationBody
import com.zallalio.wcea.data.model.AddExternalEducationData
import com.zallalio.wcea.data.model.PayloadV2
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddEducationFragment
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddEducationViewModel
import com.zallalio.wcea.presentation.my_notification.Filesdapter
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.FileUtils
import com.zallalio.wcea.utils.Utils
import com.zallalio.wcea.utils.customToast
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.add_education_fragment.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen state lives in fields. The view model is created in initializeViews and must exist before
 * any observe call or button handler runs.
 */
class AddExternalEducationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Mirrors the pass-exam spinner: it is true only while the second item (yes) is selected.
     * createEducation reads it to decide whether the exam fields are required.
     */
    private var isExamPassed: Boolean = false
    /**
     * Completion date as yyyy-MM-dd, set only by the date picker listener; createEducation refuses
     * to submit while it is null.
     */
    private var dateCompletion: String? = null
    /**
     * Text of the chosen attempts item, assigned by the exam_attempts listener and parsed to an
     * Int in createEducation when the exam was passed.
     */
    private lateinit var numberofAttempts: String
    private lateinit var viewModel: AddEducationViewModel
    /**
     * Items of the format spinner in display order. updateUI finds a saved format by its index
     * here, and the chosen text is both sent and looked up in map for its key.
     */
    val listOfevent = listOf(
        "Live CPD Workshop",
        "Online Course",
        "Conference",
        "Internal Course",
        "Seminar",
        "Webinar",
        "Live Clinical Training",
        "Writing Research Article",
        "Other"
    )
    /**
     * Attempts choices 1 to 10. The spinner position indexes this list, and updateUI maps a saved
     * count back to a position with indexOf.
     */
    val examAttemptsList = listOf("1", "2", "3", "4", "5", "6", "7", "8","9","10")
    /**
     * Entry being viewed, taken from the intent; null when adding a new one. Downloading, file
     * saving and the immediate certificate upload after picking depend on it.
     */
    private var payload: PayloadV2? = null
    /**
     * Maps format key to format name, filled by createMap; getKeyUsingValue searches it by value.
     */
    val map = HashMap<Int, String>()

    companion object {
        // Request code for the file chooser result handled in onActivityResult.
        const val PICKFILE_REQUEST_CODE = 1
        // Permission request code that EasyPermissions uses to re-run pickFileFromGallery once
        // read access is granted. It shares the value 1 with the chooser code, but permission
        // results and activity results arrive through separate callbacks.
        const val READ_PERMISSION = 1
        fun newInstance() = AddEducationFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.add_education_fragment
    }

    /**
     * Order matters here. Injection comes first so viewModelFactory is set, and the view model
     * must exist before the observe calls. The payload check runs last so updateUI can set spinner
     * positions after their adapters are attached.
     */
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        createMap()
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AddEducationViewModel::class.java)
        requestPermission()
        observeError()
        observeLoader()
        observeResponse()
        observeCertificateResponse()
        observeFileDownload()
        val formatAdapter = ArrayAdapter(
            this@AddExternalEducationActivity,
            android.R.layout.simple_spinner_item, listOfevent
        )
        formatAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        format.adapter = formatAdapter

        // No comes first, so position 1 means yes; the did_you_pass_exam listener and updateUI
        // both rely on this order.
        val radioList = listOf(resources.getString(R.string.no_str), resources.getString(R.string.yes_str))
        val did_you_pass_examAdapter = ArrayAdapter(
            this@AddExternalEducationActivity,
            android.R.layout.simple_spinner_item, radioList
        )
        did_you_pass_examAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        did_you_pass_exam.adapter = did_you_pass_examAdapter

        val examAttemptsAdapter = ArrayAdapter(this@AddExternalEducationActivity, android.R.layout.simple_spinner_item, examAttemptsList)
        examAttemptsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        exam_attempts.adapter = examAttemptsAdapter

        val date_edit_text = findViewById<EditText>(R.id.date_edit_text)

        // One Calendar is shared by both openers and the listener, so the dialog reopens on the
        // last picked date.
        val cal = Calendar.getInstance()
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // The same date is stored for submission and shown in the field, both as yyyy-MM-dd
            // with a US locale so the digits stay ASCII whatever the device language.
            dateCompletion = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            date_edit_text.setText(format.format(cal.time))
        }


        date_icon.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this@AddExternalEducationActivity, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))

            // Caps the picker at the current moment, so no future completion date can be chosen.
            datePickerDialog?.datePicker?.maxDate = Date().time
            datePickerDialog.show()

        }

        // Tapping the whole date row opens the same picker as the icon.
        date_layout.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this@AddExternalEducationActivity, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
            )

            datePickerDialog?.datePicker?.maxDate = Date().time

            datePickerDialog.show()
        }

        // Yes on q3 reveals the upload section and no hides it; any other id leaves visibility as
        // it is.
        q3.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                y_3.id -> {
                    upload_layout.visibility = View.VISIBLE
                }
                n_3.id -> {
                    upload_layout.visibility = View.GONE
                }
                else -> {

                }
            }
        }

        add_file.setOnClickListener { pickFileFromGallery() }

        files.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter holds the selectedFiles list itself, so any change to that list needs a
        // notifyDataSetChanged call before it shows up.
        files.adapter = Filesdapter(this@AddExternalEducationActivity, selectedFiles, object :
            Filesdapter.FilesAdapterListener {
            override fun onDelete(file: File) {
                selectedFiles.remove(file)
                files.adapter?.notifyDataSetChanged()
            }
        })

        // Position 1 (yes) sets isExamPassed and reveals the exam fields; any other position
        // clears both.
        did_you_pass_exam?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 == 1) {
                    isExamPassed = true
                    exam_layout_if_yes.visibility = View.VISIBLE
                } else {
                    isExamPassed = false
                    exam_layout_if_yes.visibility = View.GONE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        exam_attempts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Stores the text at the chosen position; for example, position 2 gives "3".
                numberofAttempts = examAttemptsList[p2]
            }
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }

        submut.setOnClickListener {
            createEducation()
        }

        // With a payload, the screen becomes a view of an existing entry: the form is filled and
        // submit is hidden. Internal entries also hide the upload area and textView3.
        if (intent != null && intent.getSerializableExtra(Extras.PAYLOAD) != null) {
            payload = intent.getSerializableExtra(Extras.PAYLOAD) as PayloadV2
            if (payload!!.training_type.equals("INTERNAL",ignoreCase = true)){
                toolbar.setTitle(getString(R.string.view_internal_education))
                textView3.visibility = View.GONE
                upload_layout.visibility = View.GONE
            }else{
                toolbar.setTitle(getString(R.string.view_external_education))
            }
            updateUI(payload)
            submut.visibility = View.GONE
        } else {
            payload = null
        }

        // Only usable when a payload is present; updateUI makes download_certificate visible when
        // the entry has a certificate URL.
        download_certificate.setOnClickListener {
            downloadCertificate(payload)
        }
    }

    /**
     * Keys are the numeric format ids sent alongside the format name in createEducation. Every
     * name in listOfevent has one entry, so the default 3 in getKeyUsingValue is reached only for
     * text outside that list.
     */
    private fun createMap() {

        map[3] = "Live CPD Workshop"
        map[4] = "Online Course"
        map[5] = "Conference"
        map[6] = "Internal Course"
        map[7] = "Seminar"
        map[8] = "Webinar"
        map[9] = "Other"
        map[17] = "Live Clinical Training"
        map[18] = "Writing Research Article"
    }

    /**
     * Writes the downloaded body under the payload's original certificate file name; when that
     * name is null, nothing is saved.
     */
    private fun observeFileDownload() {
        viewModel.fileDataMutableLiveData.observe(this) { body ->
            payload!!.certificate_file_original_name?.let {
                saveFile(this, it, body)
            }
        }
    }

    /**
     * Before Android 13, asks for the write access that saveFile needs. The annotation makes
     * EasyPermissions call this again once request 2 is granted; at that point the check passes
     * and nothing more happens.
     */
    @AfterPermissionGranted(2)
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!EasyPermissions.hasPermissions(
                    this, *perms
                )
            ) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.on_no_permission),
                    2,
                    *perms
                )
            }
        }
    }

    /**
     * Checks connectivity before asking the view model for the file at certificate_file_url. The
     * result arrives through observeFileDownload, not as a return value.
     */
    private fun downloadCertificate(payload: PayloadV2?) {
        if (InternetConnectionHelper.isConnected(this)) {
            viewModel.downloadCertificate(payload!!.certificate_file_url)

        } else {
            customToast(
                resources.getString(R.string.please_check_internet_connection),
                this@AddExternalEducationActivity
            )
        }
    }

    private fun updateUI(payload: PayloadV2?) {
        if (payload != null) {

            findViewById<EditText>(R.id.name).setText(payload?.training_name)
            findViewById<EditText>(R.id.date_edit_text).setText(payload?.training_date)

            // Duration is in seconds. For example, 5415 gives h = 1 and m = (5415 - 3600) / 60 =
            // 30; the leftover 15 seconds are not shown.
            val d: Int = payload?.duration!!.toInt()
            val h = d / 3600
            findViewById<EditText>(R.id.hour).setText(h.toString())

            val m = (d - h * 60 * 60) / 60
            findViewById<EditText>(R.id.mins).setText(m.toString())

            if (payload.training_format != null && payload.training_format!!.isNotBlank()){
                try {
                    // indexOf gives the position of the saved format name in listOfevent, which is
                    // also the spinner order.
                    val index = listOfevent.indexOf(payload.training_format)
                    findViewById<Spinner>(R.id.format).setSelection(index)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            // Any attempts value other than "0" counts as a passed exam: the pass spinner is set
            // to yes and the marks and attempts are restored.
            if (!payload.exam_attempts.equals("0")) {
                did_you_pass_exam.setSelection(1)
                findViewById<EditText>(R.id.passrate).setText(payload.exam_mark)
                findViewById<EditText>(R.id.out_of_edittext).setText(payload.exam_total)
                val index1 = examAttemptsList.indexOf(payload.exam_attempts)
                findViewById<Spinner>(R.id.exam_attempts).setSelection(index1)
            }

            // An existing certificate replaces the add-file control with the download button.
            if (payload.certificate_file_url != null) {
                download_certificate.visibility = View.VISIBLE
                add_file.visibility = View.GONE
                textView3.visibility = View.GONE
            }
        }
    }

    /**
     * A true value means the upload finished, so the user is sent to ExternalEducationActivity and
     * this screen closes. False is ignored.
     */
    private fun observeCertificateResponse() {
        viewModel.isAddCertificateUploaded.observe(this) { it ->
            if (it) {
                Toast.makeText(
                    this@AddExternalEducationActivity,
                    getString(R.string.certificate_added_succesfully), Toast.LENGTH_LONG
                ).show()
                startActivity(
                    Intent(
                        this@AddExternalEducationActivity,
                        ExternalEducationActivity::class.java
                    )
                )
                finish()
            }
        }
    }

    /**
     * Builds a multipart upload: the entry id as an "id" text part, plus one "file" part per entry
     * in selectedFiles, each declared image/jpeg whatever its real type. These go to the view
     * model with the stored user data. It is called with the new id from observeResponse, or with
     * training_id from onActivityResult.
     */
    fun addCertificate(idOfEducation: String) {

        if (InternetConnectionHelper.isConnected(this)) {
            val requestBody: HashMap<String, RequestBody> = HashMap()
            val requestURLPart = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                idOfEducation
            )
            requestBody["id"] = requestURLPart

            val requestUrl: ArrayList<MultipartBody.Part?> =
                ArrayList()
            for (i in 0 until selectedFiles.size) {
                val file =
                    RequestBody.create(MediaType.parse("image/jpeg"), selectedFiles[i])
                val part = MultipartBody.Part.createFormData("file", selectedFiles[i].name, file)
                requestUrl.add(part)
            }

            // User data saved in preferences under USER_DATA, or null when nothing was stored.
            val user_Data = Prefs.getString(Extras.USER_DATA, null)

            viewModel.addCertificate(user_Data, requestBody, requestUrl)

        } else {
            customToast(
                resources.getString(R.string.please_check_internet_connection),
                this@AddExternalEducationActivity
            )
        }
    }

    /**
     * Validates the form, converts it to one AddExternalEducationData and sends it; success is
     * handled in observeResponse.
     */
    private fun createEducation() {

        val spinner_data = findViewById<Spinner>(R.id.format).selectedItem.toString()

        val name = findViewById<EditText>(R.id.name).text.toString()

        val hour = findViewById<EditText>(R.id.hour).text.toString()
        val min = findViewById<EditText>(R.id.mins).text.toString()
        val sec = findViewById<EditText>(R.id.seconds).text.toString()

        var isExamAttempted = 0
        var durationData = 0L
        var passRateMark = 0
        var totalPassRateMark = 0
        var examAttempts = 0
        var isExamAttemptedbyPartner = 1

        // Requires a picked date, a format, a name and at least hours or minutes typed; seconds
        // alone do not pass this check.
        if (dateCompletion != null
            && spinner_data.isNotEmpty()
            && name.isNotEmpty()
            && (min.isNotEmpty() || hour.isNotEmpty())
        ) {

            // Exam marks are required only when yes was chosen; otherwise marks, attempts and
            // isExamAttempted all stay 0.
            if (isExamPassed) {
                isExamAttempted = 1
                if (findViewById<EditText>(R.id.passrate).text.toString().isEmpty()
                    || findViewById<EditText>(R.id.out_of_edittext).text.toString().isEmpty()
                    ) {
                    Toast.makeText(
                        this,
                        getString(R.string.please_fill_all_mandatory_fields),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    return

                }

                passRateMark = findViewById<EditText>(R.id.passrate).text.toString().toInt()
                totalPassRateMark = findViewById<EditText>(R.id.out_of_edittext).text.toString().toInt()

                if (numberofAttempts != "") {
                    examAttempts = numberofAttempts.toInt()
                }
            }

            // Returns 0 after showing its own toast when hours or minutes are invalid, which stops
            // submission below without a further message.
            durationData = getDurationInSeconds(hour, min, sec)

            if (durationData != 0L) {

                // Hours to two decimals; for example, 5415 seconds gives 5415 / 3600 = 1.504 and
                // the string "1.50".
                val H = String.format(Locale.US, "%.2f", durationData.toFloat() / 3600)
                val stringForDuration = H
                // Sent with both the format name and its numeric key from map, a fixed "C" and a
                // fixed 1 for isExamAttemptedbyPartner.
                val data = AddExternalEducationData(
                    name,
                    stringForDuration,
                    durationData,
                    dateCompletion!!,
                    spinner_data,
                    getKeyUsingValue(spinner_data).toString(),
                    "C",
                    isExamAttempted,
                    passRateMark,
                    totalPassRateMark,
                    examAttempts,
                    isExamAttemptedbyPartner
                )

                // The body takes a list, but this screen always sends exactly one entry.
                val mutableListOf = arrayListOf<AddExternalEducationData>()
                mutableListOf.add(data)

                val body = AddExternalEducationBody(mutableListOf)

                if (InternetConnectionHelper.isConnected(this)) {
                    val user_Data = Prefs.getString(Extras.USER_DATA, null)

                    viewModel.addExternalEducation(user_Data, body)
                } else {
                    customToast(
                        resources.getString(R.string.please_check_internet_connection),
                        this@AddExternalEducationActivity
                    )
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.please_fill_all_mandatory_fields),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /*
            Returns the key of the given format name, or 3 when no entry matches.
    */
    fun getKeyUsingValue(valueSelected: String): Int {
        // Values in map are unique, so the first match is the only match and HashMap iteration
        // order does not change the result; for example, "Webinar" returns 8.
        var selectedKey = 3
        for ((key, value) in map) {

            // check if the desired value is present
            // if it is then corresponding key is desired key
            // break stops the searching as it is no longer required
            if (valueSelected == value) {
                selectedKey = key
                break
            }
        }
        return selectedKey
    }


    /**
     * Converts typed hours, minutes and seconds to total seconds. Hours must be filled and not the
     * literal "0", and minutes must be filled and below 60; seconds are optional. For example,
     * "1", "30", "15" gives 3600 + 1800 + 15 = 5415. A failed rule shows a toast and returns 0,
     * which createEducation treats as no submission.
     */
    private fun getDurationInSeconds(hour: String, min: String, sec: String): Long {

        if (hour.trim().isNotEmpty() && hour != "0") {
            var seconds = 0L
            seconds += hour.toInt() * 3600
//            Here sec = 3600 *h which means here we get the seconds from hour.
            if (min.trim().isNotEmpty() && min.toInt() < 60) {
                seconds += (min.toInt() * 60)
//                Here sec = 3600 *h + 60*min that means seconds came from hour and minutes both

                if (sec.trim().isNotEmpty()) {
                    seconds += sec.toInt()
//                    Here sec = 3600 *h + 60*min +sec that means seconds came from hours ,minutes and simple second.
                }
                return seconds
            } else {
                Toast.makeText(
                    applicationContext,
                    applicationContext.resources.getString(R.string.please_add_minute_between_zero_to_sixty_str),
                    Toast.LENGTH_LONG
                ).show()
                return 0L
            }
        } else {
            Toast.makeText(
                applicationContext,
                applicationContext.resources.getString(R.string.please_add_hour_between_zero_to_hundred_str),
                Toast.LENGTH_LONG
            ).show()
            return 0L
        }
    }

    /**
     * Files chosen for upload, shared with Filesdapter, which can remove entries. It holds at most
     * one item after each pick because onActivityResult clears it first.
     */
    val selectedFiles: MutableList<File> = ArrayList()

    /**
     * Opens the system chooser for any file type. On Android 13 and above it opens directly;
     * before that it needs read access, and if that is missing it asks for it, after which
     * EasyPermissions calls this method again.
     */
    @AfterPermissionGranted(READ_PERMISSION)
    fun pickFileFromGallery() {
        var perms: Array<String> = emptyArray()
        /* From Android 13 no read permission is needed to pick a file */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            startActivityForResult(
                intent,
                PICKFILE_REQUEST_CODE
            )
            return
        } else {
            perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (EasyPermissions.hasPermissions(this, *perms)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"

            startActivityForResult(
                intent,
                PICKFILE_REQUEST_CODE
            )
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.on_no_permission),
                READ_PERMISSION,
                *perms
            )
        }
    }

    /**
     * Shows each error value from the view model as a long toast.
     */
    private fun observeError() {
        viewModel.error.observe(this) { error ->
            Toast.makeText(
                this@AddExternalEducationActivity,
                error.toString(), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Toggles the loader through showLoader and hideLoader as progress changes.
     */
    private fun observeLoader() {
        viewModel.progressShow.observe(this) { progress ->
            if (progress) {
                showLoader()

            } else {
                hideLoader()
            }
        }
    }

    /**
     * After an entry is created, uploads any selected files against the first id in payloadList
     * and leaves navigation to observeCertificateResponse; with no files, it navigates straight
     * away.
     */
    private fun observeResponse() {
        viewModel.externalMutableLiveData.observe(
            this,
            androidx.lifecycle.Observer { response ->

                Toast.makeText(
                    this@AddExternalEducationActivity,
                    getString(R.string.successfully_added), Toast.LENGTH_LONG
                ).show()
                if (selectedFiles.size > 0) {
                    addCertificate(response.payloadList[0] as String)
                }else {
                    startActivity(
                        Intent(
                            this@AddExternalEducationActivity,
                            ExternalEducationActivity::class.java
                        )
                    )

                    finish()
                }

            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }


    /**
     * A picked file replaces the current selection, and FileUtils.getPath turns the content Uri
     * into a path for the File. When viewing a saved entry that has a training_id, the file is
     * uploaded at once, since submit is hidden in that mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICKFILE_REQUEST_CODE -> {
                    val path = FileUtils.getPath(this, data!!.data)
                    val file = File(path)
                    val filePath = file.path
                    val fileName = file.name
                    selectedFiles.clear()
                    selectedFiles.add(file)
                    files.adapter?.notifyDataSetChanged()
                    if (payload != null && payload!!.training_id != null) {
                        addCertificate(payload!!.training_id!!)
                    }
                }
            }
        }
    }

    /**
     * Writes the response bytes to Downloads/WCEA/filename, creating the folder when missing, then
     * opens the result. An IOException is reported through Utils and its stack trace printed, and
     * the file is not opened.
     */
    fun saveFile(context: Context, filename: String, it: ResponseBody) {

        val filepath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/WCEA/"
        val dir = File(filepath)
        if (!dir.exists()) {
            dir.mkdir()
        }

        val destinationFile =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/WCEA/", filename
            )
        // Canonical paths resolve segments such as ".."; a name that would land outside the WCEA
        // folder, for example "../x.pdf", returns before anything is written.
        if (!destinationFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            return
        }
        // bytes() reads the whole body into memory at once, before the output file is opened.
        val bytes = it.bytes()
        try {
            FileOutputStream(destinationFile.path).use { fop ->
                fop.write(bytes)
            }
            openFile(destinationFile.path, this)

        } catch (fileNotFound: IOException) {
            Utils.sendUncaughtExceptionFirebase(this, fileNotFound)
            fileNotFound.printStackTrace()
        }
    }

    fun openFile(url: String, context: Context) {
        val file = File(url)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(Uri.parse("file://" + file.absolutePath), "*/*")
        startActivity(intent)
    }

    private fun getMimeType(url: String): String? {
        var type: String? = null
        val parts = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val extension: String? = parts[parts.size - 1]
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

}
