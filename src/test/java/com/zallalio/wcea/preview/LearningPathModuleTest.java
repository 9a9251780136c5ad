/*
 * Checks the gates on taking a module of path 4001. The first module of the second lesson is
 * opened from the path screen and its take button tried twice: before the path's pre-test is
 * started it gives the pre-test toast, after it the sequence toast. The first module of the first
 * lesson then starts the SCORM player with the path id 4001 among its extras.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.preview.LearningPathDetailTest.openModule;
import static com.zallalio.wcea.preview.LearningPathDetailTest.openPath;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A module of path 4001, opened from the path screen (LearningPathDetailTest.openPath). */
@RunWith(RobolectricTestRunner.class)
public class LearningPathModuleTest {

    /** A module waits for the path's pre-test, then for the earlier lesson; the first module plays. */
    @Test
    public void aModuleWaitsForThePreTestAndTheEarlierModules() throws Exception {
        LearningPathDetailActivity path = openPath();
        // Lesson index 1, module 0 is the later module, titled Medication Safety; this instance
        // stays open while the pre-test is started, and the same one is tapped again.
        LearningPathCourseDetailActivity later = openModule(path, 1, 0);
        assertEquals("Medication Safety", ((TextView) later.findViewById(R.id.tvTitle)).getText().toString());
        later.findViewById(R.id.take_course_button).performClick();
        assertEquals(later.getString(R.string.please_finish_pretst_first), ShadowToast.getTextOfLatestToast());

        // Only starting the pre-test is needed to change the toast; its intent is taken off the
        // queue but never run.
        path.findViewById(R.id.pretest).performClick();
        Learner.nextStarted();
        later.findViewById(R.id.take_course_button).performClick();
        assertEquals(later.getString(R.string.learning_path_sequence_alert_message), ShadowToast.getTextOfLatestToast());

        // Lesson 0, module 0 has no earlier lesson, so its take button starts the player instead
        // of a toast.
        LearningPathCourseDetailActivity first = openModule(path, 0, 0);
        first.findViewById(R.id.take_course_button).performClick();
        Intent play = Learner.nextStarted();
        assertEquals(ScormPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("4001", play.getStringExtra(Extras.Companion.getLEARNING_PATH_ID()));
    }
}
