/*
 * Downloads course 1001, starts it, opens its exam and reports a pass through the page's
 * JavaScript bridge. The pass must be stored in certificate_data, counted as an attempt in Room,
 * recorded at the server with one more attempt and status "C", and followed by the rating screen.
 * openExam, page, bridge and examRow are shared with ExamOfflineTest, which reuses this setup.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.room.Room;

import com.google.gson.JsonObject;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.ExamData;
import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.presentation.exams.ExamView;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.rating.RatingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam from the course screen; its result stored, sent (or queued offline), then rating. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /** Downloads course 1001, takes it, opens its exam and waits for the exam page to load. */
    static ExamView openExam() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        PreviewActivity preview = PreviewActivityTest.open(Learner.course("1001"), false);
        PreviewActivityTest.download(preview);
        Learner.waitFor("the course row", () -> !PreviewActivityTest.courses().getCourse("1001").isEmpty());
        preview.findViewById(R.id.take_course_button).performClick();
        // The first intent started is the course player, and it is taken off the queue so the next
        // nextStarted returns the exam.
        Learner.nextStarted(); // the player
        preview.findViewById(R.id.take_exam).performClick();
        Intent exam = Learner.nextStarted();
        assertEquals(ExamView.class.getName(), exam.getComponent().getClassName());
        ExamView view = Robolectric.buildActivity(ExamView.class, exam).setup().get();
        WebView web = view.findViewById(R.id.webview);
        // The exam is taken to be ready once the WebView has been given a URL.
        Learner.waitFor("the exam page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return view;
    }

    static File page(ExamView view) {
        WebView web = view.findViewById(R.id.webview);
        return new File(shadowOf(web).getLastLoadedUrl().replaceFirst("^file:/+", "/"));
    }

    static Object bridge(ExamView view) {
        WebView web = view.findViewById(R.id.webview);
        // The object the page would call, looked up by the name it was registered under.
        return shadowOf(web).getJavascriptInterface("ExamJsInterface");
    }

    static ExamData examRow() {
        // Opens its own Room handle on "course.db" to read what the app wrote, and returns the
        // first exam row for 1001.
        return Room.databaseBuilder(app(), AppdataBase.class, "course.db").allowMainThreadQueries().build()
                .getExamDao().getExam("1001").get(0);
    }

    @Test
    public void aPassIsStoredAndSentAndLeadsToRating() throws Exception {
        ExamView view = openExam();
        JsonObject before = Learner.education("1001");
        // The server may already hold attempts for this course, so this count is the baseline for
        // the check below, with a missing record taken as 0.
        int attemptsBefore = before == null ? 0 : before.get("exam_attempts").getAsInt();
        Object bridge = bridge(view);
        bridge.getClass().getMethod("examResult", String.class).invoke(bridge, Learner.examPageResult(page(view), true));

        Learner.waitFor("the pass stored", () -> com.pixplicity.easyprefs.library.Prefs.getString("certificate_data", "").contains("\"1001\":\"Pass\""));
        Learner.waitFor("the attempt counted", () -> examRow().getNumberOfAttempts() == 1);
        Learner.waitFor("the result at the server", () -> {
            JsonObject e = Learner.education("1001");
            // The server must show exactly one more attempt and a training status of "C".
            return e != null && e.get("exam_attempts").getAsInt() == attemptsBefore + 1 && "C".equals(e.get("training_status").getAsString());
        });

        bridge.getClass().getMethod("examClose").invoke(bridge);
        Intent rating = Learner.nextStarted();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        // The default is false, so a missing extra fails the check.
        assertTrue(rating.getBooleanExtra("examPassed", false));
    }
}
