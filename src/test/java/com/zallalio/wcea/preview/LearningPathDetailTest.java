package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity;
import com.zallalio.wcea.utils.Extras;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A learning path's pre-test opens once, and its final exam waits for every module; helpers for its other tests. */
@RunWith(RobolectricTestRunner.class)
public class LearningPathDetailTest {

    /** Path 4001 as the catalogue opens it, after "Download all" and its pre-test and exam packages. */
    static LearningPathDetailActivity openPath() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Intent intent = new Intent(app(), LearningPathDetailActivity.class);
        intent.putExtra(Extras.Companion.getCOURSE(), Learner.course("4001"));
        intent.putExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), false);
        intent.putExtra("COURSE_ID", "4001");
        intent.putExtra(Extras.MY_BUNDLE, "");
        intent.putExtra(Extras.PAGE, 1);
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        LearningPathDetailActivity path = Robolectric.buildActivity(LearningPathDetailActivity.class, intent).setup().get();
        Learner.waitFor("the modules listed", () -> module(path, 1, 0) != null);
        path.findViewById(R.id.download_all).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null) Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, next).setup();
        Learner.waitFor("the pre-test offered", () -> path.findViewById(R.id.pretest).getVisibility() == View.VISIBLE
                && path.findViewById(R.id.final_exam).getVisibility() == View.VISIBLE);
        Learner.waitFor("the modules downloaded", () -> shows(path, 0, 0, R.id.download_icon, View.GONE) && shows(path, 1, 0, R.id.download_icon, View.GONE));
        // the rest of the chain (evaluation and pre-test packages) rewrites the stored path as it ends
        String downloads = path.getString(R.string.do_work_str);
        Learner.waitFor("every download ended", () -> WorkManager.getInstance(app()).getWorkInfosForUniqueWork(downloads).get()
                .stream().allMatch(work -> work.getState().isFinished()));
        return path;
    }

    static void lay(View v) {
        v.measure(0, 0);
        v.layout(0, 0, 1000, 20000);
    }

    /** The card of one lesson (laid out), or null before it is shown. */
    static View lesson(LearningPathDetailActivity path, int lesson) {
        RecyclerView lessons = path.findViewById(R.id.leaning_path_recyclerview);
        lay(lessons);
        RecyclerView.ViewHolder h = lessons.findViewHolderForAdapterPosition(lesson);
        return h == null ? null : h.itemView;
    }

    /** The row of one module in a lesson's card (laid out), or null before it is shown. */
    static View module(LearningPathDetailActivity path, int lesson, int module) {
        View card = lesson(path, lesson);
        if (card == null) return null;
        RecyclerView modules = card.findViewById(R.id.module_lession_recyclerview);
        lay(modules);
        RecyclerView.ViewHolder h = modules.findViewHolderForAdapterPosition(module);
        return h == null ? null : h.itemView;
    }

    /** Whether a view of a module's row has this visibility. */
    static boolean shows(LearningPathDetailActivity path, int lesson, int module, int id, int visibility) {
        View row = module(path, lesson, module);
        return row != null && row.findViewById(id).getVisibility() == visibility;
    }

    /** The module screen as a module row opens it. */
    static LearningPathCourseDetailActivity openModule(LearningPathDetailActivity path, int lesson, int module) throws Exception {
        module(path, lesson, module).performClick();
        Intent detail = Learner.nextStarted();
        assertEquals(LearningPathCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(LearningPathCourseDetailActivity.class, detail).setup().get();
    }

    @Test
    public void thePreTestOpensOnceAndTheFinalExamWaitsForTheModules() throws Exception {
        LearningPathDetailActivity path = openPath();
        path.findViewById(R.id.final_exam).performClick();
        assertEquals(path.getString(R.string.please_complete_pathways), ShadowToast.getTextOfLatestToast());

        path.findViewById(R.id.pretest).performClick();
        assertEquals(PreTestViewActivity.class.getName(), Learner.nextStarted().getComponent().getClassName());
        path.findViewById(R.id.pretest).performClick();
        assertEquals(path.getString(R.string.pretest_only_once_condition), ShadowToast.getTextOfLatestToast());

        // reopened as the rating and evaluation screens do (the id alone, the course from the cached path), missing tests are fetched again
        File exam = new File(app().getDir("wcea", Context.MODE_PRIVATE), "4001_exam.zip");
        assertTrue(exam.delete() && new File(exam.getParentFile(), "4001_pretest.zip").delete());
        Intent byId = new Intent(app(), LearningPathDetailActivity.class);
        byId.putExtra("COURSE_ID", "4001");
        byId.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LearningPathDetailActivity back = Robolectric.buildActivity(LearningPathDetailActivity.class, byId).setup().get();
        Learner.waitFor("the exam fetched again", () -> exam.length() > 0 && back.findViewById(R.id.final_exam).getVisibility() == View.VISIBLE);
    }
}
