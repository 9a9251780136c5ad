/*
 * Drives path 4001 from every module finished through its final exam to its evaluation. The path
 * is opened with LearningPathDetailTest.openPath, values are stored under two keys through
 * Learner.put, and the detail screen is rebuilt from the same intent so its setup reads them. The
 * exam is answered through its page's JavaScript bridge, a freshly built detail screen then offers
 * the evaluation, and handing an evaluation result to that page's bridge starts the path screen
 * again for 4001.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.preview.LearningPathDetailTest.openPath;
import static com.zallalio.wcea.preview.LearningPathDetailTest.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity;
import com.zallalio.wcea.presentation.exams.ExamView;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the modules: the path's final exam and evaluation. */
@RunWith(RobolectricTestRunner.class)
public class LearningPathEvaluationTest {

    /** With every module done the final exam opens; passed, it offers the path's evaluation, sent for the path. */
    @Test
    public void afterTheModulesTheFinalExamThenThePathEvaluation() throws Exception {
        LearningPathDetailActivity path = openPath();
        // done elsewhere: the exams of 1001 and 1002 passed, article 3001 rated
        Learner.put("courseExamResults", "{\"user_exam_results\":[{\"course_id\":\"1001\",\"finalscore\":100},{\"course_id\":\"1002\",\"finalscore\":100}]}");
        Learner.put("courseRating", "{\"ratings\":[{\"course_id\":\"3001\",\"stars\":\"5\"}]}");
        // A new activity is built from the first screen's own intent, so its setup runs after the
        // values are stored; the first instance is not reused.
        LearningPathDetailActivity back = Robolectric.buildActivity(LearningPathDetailActivity.class, path.getIntent()).setup().get();
        Learner.waitFor("the modules complete", () -> shows(back, 0, 1, R.id.complete_icon, View.VISIBLE) && shows(back, 1, 0, R.id.complete_icon, View.VISIBLE));

        back.findViewById(R.id.final_exam).performClick();
        Intent exam = Learner.nextStarted();
        assertEquals(ExamView.class.getName(), exam.getComponent().getClassName());
        ExamView view = Robolectric.buildActivity(ExamView.class, exam).setup().get();
        WebView web = view.findViewById(R.id.webview);
        Learner.waitFor("the exam page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The bridge is looked up by its registered name and reached only as an Object, so
        // examResult is called by reflection with a result built from the page ExamTest.page
        // returns and the flag the next wait expects to yield a pass.
        Object bridge = shadowOf(web).getJavascriptInterface("ExamJsInterface");
        bridge.getClass().getMethod("examResult", String.class).invoke(bridge, Learner.examPageResult(ExamTest.page(view), true));
        // The pass is detected only through the certificate_data preference, whose text must
        // contain the key 4001 paired with Pass.
        Learner.waitFor("the path passed", () -> com.pixplicity.easyprefs.library.Prefs.getString("certificate_data", "").contains("\"4001\":\"Pass\""));

        // Built again from the same intent so that setup sees the stored pass; the evaluation
        // entry is waited for on this third instance.
        LearningPathDetailActivity passed = Robolectric.buildActivity(LearningPathDetailActivity.class, path.getIntent()).setup().get();
        Learner.waitFor("the evaluation offered", () -> passed.findViewById(R.id.id_evaluation_pathway).getVisibility() == View.VISIBLE);
        passed.findViewById(R.id.id_evaluation_pathway).performClick();
        Intent evaluation = Learner.nextStarted();
        assertEquals(EvaluationActivity.class.getName(), evaluation.getComponent().getClassName());
        EvaluationActivity evaluate = Robolectric.buildActivity(EvaluationActivity.class, evaluation).setup().get();
        WebView page = evaluate.findViewById(R.id.webview);
        Learner.waitFor("the evaluation page", () -> shadowOf(page).getLastLoadedUrl() != null);
        Object eval = shadowOf(page).getJavascriptInterface("EvalJsInterface");
        // The result names course 4001 with one statement answered Agree; passing it to the bridge
        // is what starts the next activity checked below.
        eval.getClass().getMethod("getEvaluateResult", String.class).invoke(eval,
                "{\"course_id\":\"4001\",\"answers\":[{\"statement\":\"The pathway was well organised\",\"answer\":\"Agree\"}]}");
        Intent next = Learner.nextStarted();
        // The started intent must return to the path detail screen and carry COURSE_ID 4001, the
        // extra a detail screen opened by id alone reads.
        assertEquals(LearningPathDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4001", next.getStringExtra("COURSE_ID"));
    }
}
