/*
 * Builds a form for recording an education entry. It fills two spinners with fixed choices, stores
 * a picked completion date as yyyy-MM-dd, and shows or hides an upload area from a yes/no radio
 * group. Picked files are collected in selectedFiles and shown by a list adapter.
 * pickFileFromGallery starts the file picker. Below TIRAMISU it first checks read-storage
 * permission through EasyPermissions, and the forwarded permission result re-runs it once access
 * is granted. onActivityResult turns the returned Uri into a File, appends it and refreshes the
 * list. The view model comes from the host activity's factory in onActivityCreated, so the host
 * must be AddExternalEducationActivity.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.addeducation

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity
import com.zallalio.wcea.presentation.my_notification.Filesdapter
import com.zallalio.wcea.utils.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AddEducationFragment: Fragment() {

    private var viewModel: AddEducationViewModel? = null
    /**
     * Choices for the format spinner, shown in this order.
     */
    val listOfevent = listOf(
        "Live Event",
        "Online",
        "External Course",
        "Internal Course",
        "Seminar",
        "Webinar",
        "Other"
    )
    /**
     * Last picked completion date as text; it stays null until the date dialog reports a choice.
     */
    private var dateCompletion: String? = null
    companion object {
        fun newInstance() = AddEducationFragment()
        const val READ_PERMISSION = 1
        const val WRITE_PERMISSION = 2
        const val PICKFILE_REQUEST_CODE = 1
    }

    /**
     * Mutated in place by both the pick and the delete callbacks, so the adapter is refreshed with
     * notifyDataSetChanged after each change.
     */
    val selectedFiles = mutableListOf<File>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_education_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs in onViewCreated, so this.view is already set; context!! requires the fragment to
        // be attached.
        val adapterFormat =
            ArrayAdapter(context!!, android.R.layout.simple_spinner_item, listOfevent)
        adapterFormat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.view!!.findViewById<Spinner>(R.id.format).adapter = adapterFormat

        // Answer spinner holds the localized yes string first, then no.
        val adapterAnswer =
            ArrayAdapter(
                context!!,
                android.R.layout.simple_spinner_item,
                listOf(activity!!.resources.getString(R.string.yes_str),activity!!.resources.getString(R.string.no_str)))
        adapterAnswer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.view!!.findViewById<Spinner>(R.id.did_you_pass_exam).adapter = adapterAnswer

        // date picker
        val myCalendar = Calendar.getInstance()
        // myCalendar lives across picks, so the dialog reopens on the last chosen date because the
        // click listener reads it.
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged; a value
                // of 2 formats as "03".
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                dateCompletion = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(myCalendar.getTime())
                // Same pattern as dateCompletion, so the shown text and the stored value always
                // match.
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                this.view!!.findViewById<EditText>(R.id.date_edit_text).setText(sdf.format(myCalendar.getTime()))
            }
        this.view!!.findViewById<ImageView>(R.id.date_icon).setOnClickListener {
            DatePickerDialog(context!!, date, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]).show()
        }

        // Only y_3 shows the upload area and only n_3 hides it; any other checked id leaves its
        // visibility unchanged.
        this.view!!.findViewById<RadioGroup>(R.id.q3).setOnCheckedChangeListener { radioGroup, checkedId ->
            if(checkedId == this.view!!.findViewById<RadioButton>(R.id.y_3).id) {
                this.view!!.findViewById<LinearLayout>(R.id.upload_layout).visibility = View.VISIBLE
            } else if(checkedId == this.view!!.findViewById<RadioButton>(R.id.n_3).id) {
                this.view!!.findViewById<LinearLayout>(R.id.upload_layout).visibility = View.GONE
            }
        }

        this.view!!.findViewById<LinearLayout>(R.id.add_file).setOnClickListener {
            pickFileFromGallery()
        }

        this.view!!.findViewById<RecyclerView>(R.id.files).layoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)

        this.view!!.findViewById<RecyclerView>(R.id.files).adapter = Filesdapter(activity!!, selectedFiles, object :
            Filesdapter.FilesAdapterListener {
            // Removes the first File equal to the one passed, then redraws the whole list.
            override fun onDelete(file: File) {
                selectedFiles.remove(file)
                this@AddEducationFragment.view!!.findViewById<RecyclerView>(R.id.files).adapter?.notifyDataSetChanged()
            }
        })

        this.view!!.findViewById<LinearLayout>(R.id.submut).setOnClickListener {

            this.view!!.findViewById<Spinner>(R.id.format).selectedItem

        }




    }


    /**
     * EasyPermissions calls this method again after READ_PERMISSION is granted, so a pick refused
     * for lack of access is retried.
     */
    @AfterPermissionGranted(READ_PERMISSION)
    fun pickFileFromGallery() {
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(context!!, *perms)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(intent, PICKFILE_REQUEST_CODE)
            } else {
                // Shows the on_no_permission rationale and asks for access; the outcome arrives in
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, getString(R.string.on_no_permission),
                    READ_PERMISSION, *perms)
            }
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            startActivityForResult(intent, PICKFILE_REQUEST_CODE)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is another activity; the view model is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, (activity as AddExternalEducationActivity).viewModelFactory)
            .get(AddEducationViewModel::class.java)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted re-run of the
        // picker.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        } else if (requestCode == PICKFILE_REQUEST_CODE) {
            // A result without a Uri adds nothing.
            val uri = data?.data ?: return
            // The Uri is resolved to a filesystem path by FileUtils.getPath before it is wrapped
            // in a File.
            val file = File(FileUtils.getPath(context!!, uri))
            selectedFiles.add(file)
            view!!.findViewById<RecyclerView>(R.id.files).adapter?.notifyDataSetChanged()
        }
    }
}
