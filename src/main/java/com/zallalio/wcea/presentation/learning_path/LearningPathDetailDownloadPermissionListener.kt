/*
 * Handles the result of a Dexter multi-permission request by starting a bulk course download for
 * the hosting LearningPathDetailActivity. It reads the activity's trainingId and
 * listOfCourseIdsForDownload, so the activity must fill these before it starts the request. When
 * LearningPathDataUpdater says the training is not yet fully downloaded, it shows the activity's
 * loader and passes the ids to the view model's getEncryptCourseMultiple. Otherwise it shows a
 * long already-downloaded toast.
 */
package com.zallalio.wcea.presentation.learning_path

import android.widget.Toast
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zallalio.wcea.R

class LearningPathDetailDownloadPermissionListener(
    private val activity: LearningPathDetailActivity
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // From Android 13 (TIRAMISU) on, the report's grant result is not read, so the download
        // check runs even when the report is null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (!LearningPathDataUpdater.checkForAllDownload(activity.trainingId)) {
                activity.showLoader()
                activity.learningPathDetailViewModel.getEncryptCourseMultiple(
                    activity, activity.listOfCourseIdsForDownload
                )
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.already_downloaded),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (report != null) {
            // Below Android 13 the download starts only when every requested permission was
            // granted; a null report leads to no action.
            if (report.areAllPermissionsGranted()) {
                if (!LearningPathDataUpdater.checkForAllDownload(activity.trainingId)) {
                    activity.showLoader()
                    activity.learningPathDetailViewModel.getEncryptCourseMultiple(
                        activity, activity.listOfCourseIdsForDownload
                    )
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.already_downloaded),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (report.isAnyPermissionPermanentlyDenied) {
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Moves straight on to the system prompt without a custom rationale; Dexter does not
        // continue the request unless this is called.
        token?.continuePermissionRequest()
    }

}
