/*
 * Follows a course from download in the preview screen through playback in the SCORM player, the
 * external-link viewer, and removal of the decrypted files. Each screen is built from the intent
 * the previous one started, taken with Learner.nextStarted. Progress sent through the player's
 * jsinterface bridge is checked in preferences, in the bridge's getLastLocation and in the
 * study-complete panel. The clean-up job is run by hand after pausing, and resuming must decrypt
 * the package again. Finally the stored archive is decrypted directly to show it opens only with
 * the signed-in user's UID.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.common.encryption.NewEncryptioUtils;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity;
import com.zallalio.wcea.presentation.scorm_player.WebviewForExternalLinksActivity;
import com.zallalio.wcea.services.DeleteDecryptedPackageService;
import com.zallalio.wcea.utils.Extras;
import com.zallalio.wcea.utils.Utils;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The downloaded package is decrypted with the UID, played, its bridge stores progress. */
@RunWith(RobolectricTestRunner.class)
public class ScormPlayerTest {

    @Test
    public void theDownloadedCoursePlaysAndItsDecryptedFilesGoOnPause() throws Exception {
        // Signing in stores the UID preference that the package is encrypted for, which is read
        // back at the end.
        Learner.signIn("jsmith", "Nurse#2024");
        PreviewActivity preview = PreviewActivityTest.open(Learner.course("1001"), false);
        PreviewActivityTest.download(preview);
        // The download finishes in the background; the course row appearing in the courses table
        // marks it done.
        Learner.waitFor("the course row", () -> !PreviewActivityTest.courses().getCourse("1001").isEmpty());

        preview.findViewById(R.id.take_course_button).performClick();
        Intent play = Learner.nextStarted();
        assertEquals(ScormPlayerActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<ScormPlayerActivity> controller = Robolectric.buildActivity(ScormPlayerActivity.class, play).setup();
        ScormPlayerActivity player = controller.get();
        WebView web = player.findViewById(R.id.webview);
        Learner.waitFor("the launcher page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        File launcher = new File(url.replaceFirst("^file:/+", "/"));
        assertTrue(url, launcher.isFile());
        // The decrypted launcher must lie under the app's courses directory, which is what the
        // clean-up work removes.
        assertTrue(launcher.getPath().startsWith(Utils.INSTANCE.getCoursesDirectory(app()).getPath()));

        Object bridge = shadowOf(web).getJavascriptInterface("jsinterface");
        Method setValue = bridge.getClass().getMethod("setValue", String.class, String.class);
        // Uses the SCORM 2004 key cmi.location; completion_status completed is what shows the
        // study-complete panel.
        setValue.invoke(bridge, "cmi.location", "page-2");
        setValue.invoke(bridge, "cmi.completion_status", "completed");
        Learner.waitFor("the study-complete panel",
                () -> player.findViewById(R.id.completeStudyMessageView).getVisibility() == View.VISIBLE);
        // Preference keys are prefixed with the course id, so the location lands under
        // 1001_cmi_location.
        assertEquals("page-2", com.pixplicity.easyprefs.library.Prefs.getString("1001_cmi_location", ""));
        assertTrue(com.pixplicity.easyprefs.library.Prefs.getBoolean("1001_exam_enabled", false));
        assertEquals("page-2", bridge.getClass().getMethod("getLastLocation").invoke(bridge));

        // a web link in the course opens in the external-link viewer
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.learning.example/guide"));
        // shouldOverrideUrlLoading returning true means the player took the link and started the
        // viewer instead of letting its own WebView load it.
        Intent external = Learner.nextStarted();
        assertEquals(WebviewForExternalLinksActivity.class.getName(), external.getComponent().getClassName());
        WebviewForExternalLinksActivity viewer = Robolectric.buildActivity(WebviewForExternalLinksActivity.class, external).setup().get();
        assertEquals("https://www.learning.example/guide", shadowOf((WebView) viewer.findViewById(R.id.webview_external_links)).getLastLoadedUrl());

        // pausing the player queues the job that removes the decrypted files
        controller.pause();
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        boolean queued = false;
        for (JobInfo job : jobs.getAllPendingJobs())
            queued |= job.getService().getClassName().equals(DeleteDecryptedPackageService.class.getName());
        assertTrue(queued);
        // The job's work is run directly because Robolectric does not execute scheduled jobs;
        // onHandleWork is not public, hence setAccessible.
        DeleteDecryptedPackageService service = Robolectric.buildService(DeleteDecryptedPackageService.class).create().get();
        Method work = DeleteDecryptedPackageService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        assertFalse(launcher.exists());
        // coming back to the player decrypts the package again, so its pages go on loading
        controller.resume();
        assertTrue(launcher.isFile());

        // the package opens only with the UID it was encrypted for
        File zip = new File(app().getDir("wcea", Context.MODE_PRIVATE), "1001.zip");
        String uid = com.pixplicity.easyprefs.library.Prefs.getString(Extras.UID, "");
        // A wrong key, the UID with one extra character, makes decryptAndSave return null instead
        // of a path; each attempt writes to its own cache folder so the two results cannot mix.
        assertNull(NewEncryptioUtils.INSTANCE.decryptAndSave(zip, uid + "x", new File(app().getCacheDir(), "other").getPath()));
        // With the right UID the returned directory holds imsmanifest.xml, the SCORM package's
        // manifest.
        assertTrue(new File(NewEncryptioUtils.INSTANCE.decryptAndSave(zip, uid, new File(app().getCacheDir(), "own").getPath()), "imsmanifest.xml").isFile());
    }
}
