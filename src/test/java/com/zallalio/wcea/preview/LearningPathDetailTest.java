package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A20: a learning path's pre-test opens once, and its final exam waits for every module. */
@RunWith(RobolectricTestRunner.class)
public class LearningPathDetailTest {

    @Test
    public void thePreTestOpensOnceAndTheFinalExamWaitsForTheModules() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Intent intent = new Intent(app(), LearningPathDetailActivity.class);
        intent.putExtra(Extras.Companion.getCOURSE(), Learner.course("4001"));
        intent.putExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), false);
        intent.putExtra("COURSE_ID", "4001");
        intent.putExtra(Extras.MY_BUNDLE, "");
        intent.putExtra(Extras.PAGE, 1);
        LearningPathDetailActivity path = Robolectric.buildActivity(LearningPathDetailActivity.class, intent).setup().get();
        path.findViewById(R.id.download_all).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        if (next != null) Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, next).setup();
        Learner.waitFor("the pre-test offered", () -> path.findViewById(R.id.pretest).getVisibility() == android.view.View.VISIBLE
                && path.findViewById(R.id.final_exam).getVisibility() == android.view.View.VISIBLE);

        path.findViewById(R.id.final_exam).performClick();
        assertEquals(path.getString(R.string.please_complete_pathways), ShadowToast.getTextOfLatestToast());

        path.findViewById(R.id.pretest).performClick();
        assertEquals(PreTestViewActivity.class.getName(), Learner.nextStarted().getComponent().getClassName());
        path.findViewById(R.id.pretest).performClick();
        assertEquals(path.getString(R.string.pretest_only_once_condition), ShadowToast.getTextOfLatestToast());
    }
}
