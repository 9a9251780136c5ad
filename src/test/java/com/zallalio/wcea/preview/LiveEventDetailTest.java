/*
 * Walks live event 5001 through registration, attendance, completion and its exam. open builds the
 * detail screen from the course JSON, and each stage reads the screen through shown, which
 * compares one view's visibility. After registering, only the waiting banner shows; after the
 * attendance request is sent, a freshly opened screen offers Complete, and completing fetches
 * 5001_exam.zip and swaps Complete for Take exam, which starts the exam view.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.exams.ExamView;
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity;
import com.zallalio.wcea.utils.Extras;

import java.io.File;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Register to a live event, wait for confirmation, attend, complete it, then its exam. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventDetailTest {

    static LiveEventDetailActivity open(String json) {
        Intent intent = new Intent(app(), LiveEventDetailActivity.class);
        // The course JSON goes under the plain key course, not the COURSE extra the other screens
        // take; both storage permissions are granted on the application before setup.
        intent.putExtra("course", json);
        intent.putExtra(Extras.MY_BUNDLE, "");
        intent.putExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), false);
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LiveEventDetailActivity.class, intent).setup().get();
    }

    static boolean shown(LiveEventDetailActivity a, int id) {
        // True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void registerAttendCompleteThenTheExam() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        String event = Learner.course("5001");
        LiveEventDetailActivity detail = open(event);
        Learner.waitFor("the register button", () -> shown(detail, R.id.register_live_event));
        detail.findViewById(R.id.register_live_event).performClick();
        // After the tap the wait needs the banner shown and neither Register nor Complete visible.
        Learner.waitFor("the waiting banner", () -> shown(detail, R.id.waiting_for_confirmation_banner)
                && !shown(detail, R.id.register_live_event) && !shown(detail, R.id.completeEvent));

        // the organiser's attendance code, scanned as BarCodeScannerActivity opens it
        Learner.http(new Request.Builder().url("https://api.learning.example/mobileApp/liveEvent/attendance/eventId/5001/username/jsmith/councilId/1").build());
        // A new screen is opened from the same JSON after the attendance request, and only it is
        // checked for Complete.
        LiveEventDetailActivity attended = open(event);
        Learner.waitFor("the complete button", () -> shown(attended, R.id.completeEvent));
        // PreviewActivityTest.download uses the downloadOrDelete id for any screen other than
        // PreviewActivity, which covers this one.
        PreviewActivityTest.download(attended);
        File exam = new File(app().getDir("wcea", Context.MODE_PRIVATE), "5001_exam.zip");
        attended.findViewById(R.id.completeEvent).performClick();
        // The exam package must have non-zero length, not merely exist, and both Complete and the
        // banner must be hidden while Take exam shows.
        Learner.waitFor("the exam offered", () -> exam.length() > 0 && !shown(attended, R.id.completeEvent)
                && !shown(attended, R.id.waiting_for_confirmation_banner) && shown(attended, R.id.take_exam));
        attended.findViewById(R.id.take_exam).performClick();
        assertEquals(ExamView.class.getName(), Learner.nextStarted().getComponent().getClassName());
    }
}
