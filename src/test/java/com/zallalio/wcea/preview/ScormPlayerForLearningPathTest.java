/*
 * Drives a lesson of a learning path from its detail screen into the SCORM player, then checks the
 * player's JavaScript bridge and how it handles pause and resume. The player's launch intent is
 * taken from the next started activity and replayed into a Robolectric-built activity. The
 * launcher page's path is recovered from the WebView's last loaded file URL. Progress written
 * through the bridge is read back from preferences and from the Room database. The decrypted
 * package is then removed by hand to show that resuming decrypts it again.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;
import com.zallalio.wcea.presentation.learning_path.ScormPlayerForLearningPathActivity;
import com.zallalio.wcea.services.DeleteDecryptedPackageService;
import com.zallalio.wcea.utils.Utils;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The learning path's player. */
@RunWith(RobolectricTestRunner.class)
public class ScormPlayerForLearningPathTest {

    /** "Start lesson" on a path's lesson plays its first module; the page's calls store progress and completion. */
    @Test
    public void aPathLessonPlaysAndStoresItsProgress() throws Exception {
        LearningPathDetailActivity path = LearningPathDetailTest.openPath();
        LearningPathDetailTest.lesson(path, 0).findViewById(R.id.start_lession).performClick();
        Intent play = Learner.nextStarted();
        assertEquals(ScormPlayerForLearningPathActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<ScormPlayerForLearningPathActivity> controller = Robolectric.buildActivity(ScormPlayerForLearningPathActivity.class, play).setup();
        WebView web = controller.get().findViewById(R.id.webview);
        // The player loads its page some time after setup, so the test polls until the WebView
        // records a URL.
        Learner.waitFor("the launcher page", () -> shadowOf(web).getLastLoadedUrl() != null);
        File launcher = new File(shadowOf(web).getLastLoadedUrl().replaceFirst("^file:/+", "/"));
        assertTrue(launcher.isFile());

        // The bridge is looked up by the name the player registers it under and called
        // reflectively, since its class is not referenced here.
        Object bridge = shadowOf(web).getJavascriptInterface("jsinterface");
        Method setValue = bridge.getClass().getMethod("setValue", String.class, String.class);
        // The SCORM 1.2 key cmi.core.lesson_location is used here, while the stored value is read
        // back as the lesson location.
        setValue.invoke(bridge, "cmi.core.lesson_location", "page-3");
        setValue.invoke(bridge, "cmi.completion_status", "completed");
        assertTrue(com.pixplicity.easyprefs.library.Prefs.getBoolean("1001_exam_enabled", false));
        // Opens the same database file name the app uses; main-thread queries are allowed because
        // the poll below runs on the test thread.
        com.zallalio.wcea.dao.ScormDataDao scorm = androidx.room.Room.databaseBuilder(app(), com.zallalio.wcea.db.ScormDb.class, "scorm.db")
                .allowMainThreadQueries().build().getScormDataDao();
        // The location is written asynchronously, hence the poll; 1001 is the course id the stored
        // row is keyed by.
        Learner.waitFor("the location stored", () -> scorm.getScormData("1001") != null && "page-3".equals(scorm.getScormData("1001").getLessonLocation()));

        // Pausing alone must schedule the clean-up job; the loop OR-accumulates, so any one
        // matching pending job makes queued true.
        controller.pause();
        boolean queued = false;
        for (JobInfo job : ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs())
            queued |= job.getService().getClassName().equals(DeleteDecryptedPackageService.class.getName());
        assertTrue(queued);
        // what the job does: the decrypted files go; coming back decrypts them again
        kotlin.io.FilesKt.deleteRecursively(Utils.INSTANCE.getCoursesDirectory(app()));
        assertFalse(launcher.exists());
        // Resuming must rebuild the files the deletion removed, so the launcher page exists again.
        controller.resume();
        assertTrue(launcher.isFile());
    }
}
