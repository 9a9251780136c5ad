/*
 * Handles a Dexter multi-permission result by downloading the mandatory courses of the hosting
 * LearningPathDetailActivity's training. It has the same flow as the download-all listener but
 * checks LearningPathDataUpdater.checkForAllMandatoryDownload instead. The activity must fill
 * trainingId and listOfCourseIdsForDownload, here with the mandatory ids, before it starts the
 * request. When the mandatory courses are not all stored yet, it shows the loader and calls
 * getEncryptCourseMultiple; otherwise it shows an already-downloaded toast.
 */
package com.zallalio.wcea.presentation.learning_path

import android.widget.Toast
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.zallalio.wcea.R

class LearningPathDetailMandatoryDownloadPermissionListener(
    private val activity: LearningPathDetailActivity
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // On Android 13 and later the report is ignored, so the mandatory check runs whatever was
        // granted, including a null report.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (!LearningPathDataUpdater.checkForAllMandatoryDownload(activity.trainingId)) {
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
            // Before Android 13 all requested permissions must be granted; otherwise, or with a
            // null report, nothing happens.
            if (report.areAllPermissionsGranted()) {
                if (!LearningPathDataUpdater.checkForAllMandatoryDownload(activity.trainingId)) {
                    activity.showLoader()
                    activity.learningPathDetailViewModel.getEncryptCourseMultiple(
                        activity, activity.listOfCourseIdsForDownload
                    )
                } else {
                    Toast.makeText(
                        activity.applicationContext, activity.getString(R.string.already_downloaded), Toast.LENGTH_LONG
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
        // Goes on to the system permission dialog without a custom rationale, so the request does
        // not stay pending.
        token?.continuePermissionRequest()
    }

}
