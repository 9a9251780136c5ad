/*
 * Takes the exam that ExamTest.openExam prepares, removes the active network, and reports a failed
 * result through the page's JavaScript bridge. The fail must land in the certificate_data
 * preference, add an attempt in the Room exam row, and be queued in the app's Prefs. Closing must
 * then start the next screen with examPassed false.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.presentation.exams.ExamView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed exam taken offline is stored as a fail, counts an attempt and is queued for upload. */
@RunWith(RobolectricTestRunner.class)
public class ExamOfflineTest {

    @Test
    public void aFailOfflineIsQueuedAndCountsAnAttempt() throws Exception {
        ExamView view = ExamTest.openExam();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the result is queued instead of
        // sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        Object bridge = ExamTest.bridge(view);
        // The bridge is called by reflection because the test code has no type for it, so
        // examResult is looked up by name and parameter type.
        bridge.getClass().getMethod("examResult", String.class).invoke(bridge, Learner.examPageResult(ExamTest.page(view), false));

        Learner.waitFor("the fail stored", () -> com.pixplicity.easyprefs.library.Prefs.getString("certificate_data", "").contains("\"1001\":\"Fail\""));
        Learner.waitFor("the attempt counted", () -> ExamTest.examRow().getNumberOfAttempts() == 1);
        String queued = com.zallalio.wcea.prefs.Prefs.INSTANCE.getExamResult(app());
        // course_id is accepted as either a JSON string or a number.
        assertTrue(queued, queued.contains("\"course_id\":\"1001\"") || queued.contains("\"course_id\":1001"));
        assertTrue(queued.contains("Fail"));

        bridge.getClass().getMethod("examClose").invoke(bridge);
        Intent rating = Learner.nextStarted();
        // The default is true, so a missing extra fails this check as well.
        assertFalse(rating.getBooleanExtra("examPassed", true));
    }
}
