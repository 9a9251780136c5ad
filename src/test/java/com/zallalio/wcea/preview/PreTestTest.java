/*
 * Course 1002 is opened undownloaded, downloaded, and taken with a pre-test in front. Once its row
 * is in the course database, Take course starts the pre-test view, whose page file is recovered
 * from the web view's last URL to build a passing result for the ExamJsInterface bridge. That
 * result sets the 1002_PreTest preference, and closing through the same bridge then starts the
 * SCORM player.
 */
package com.zallalio.wcea.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Taking a course with a pre-test opens the pre-test first; its result is sent, then the course plays. */
@RunWith(RobolectricTestRunner.class)
public class PreTestTest {

    @Test
    public void thePreTestComesFirstThenTheCourse() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        PreviewActivity preview = PreviewActivityTest.open(Learner.course("1002"), false);
        PreviewActivityTest.download(preview);
        // The take button is tapped only once the course row exists in the database.
        Learner.waitFor("the course row", () -> !PreviewActivityTest.courses().getCourse("1002").isEmpty());

        preview.findViewById(R.id.take_course_button).performClick();
        Intent pre = Learner.nextStarted();
        assertEquals(PreTestViewActivity.class.getName(), pre.getComponent().getClassName());
        PreTestViewActivity test = Robolectric.buildActivity(PreTestViewActivity.class, pre).setup().get();
        WebView web = test.findViewById(R.id.webview);
        Learner.waitFor("the pre-test page", () -> shadowOf(web).getLastLoadedUrl() != null);
        File page = new File(shadowOf(web).getLastLoadedUrl().replaceFirst("^file:/+", "/"));
        Object bridge = shadowOf(web).getJavascriptInterface("ExamJsInterface");
        bridge.getClass().getMethod("examResult", String.class).invoke(bridge, Learner.examPageResult(page, true));
        Learner.waitFor("the pre-test marked taken", () -> com.pixplicity.easyprefs.library.Prefs.getBoolean("1002_PreTest", false));

        // examClose is called on the same bridge only after the flag is set, and the next started
        // activity must be the player.
        bridge.getClass().getMethod("examClose").invoke(bridge);
        assertEquals(ScormPlayerActivity.class.getName(), Learner.nextStarted().getComponent().getClassName());
    }
}
