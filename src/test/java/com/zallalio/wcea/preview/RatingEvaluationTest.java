/*
 * Follows a passed exam of course 1001 to the completed screen. ExamTest.openExam and its bridge
 * supply the exam; a passing result stores Pass in certificate_data, and closing starts the rating
 * screen. Rating good and submitting starts the evaluation, whose page file is read to recover its
 * statements; each is answered Agree with a comment, passed to EvalJsInterface, and the completed
 * activity that follows is set up.
 */
package com.zallalio.wcea.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity;
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity;
import com.zallalio.wcea.presentation.exams.ExamView;
import com.zallalio.wcea.presentation.rating.RatingActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a passed exam the learner rates, evaluates and reaches the completed screen. */
@RunWith(RobolectricTestRunner.class)
public class RatingEvaluationTest {

    @Test
    public void aPassedExamIsRatedThenEvaluatedThenCompleted() throws Exception {
        ExamView exam = ExamTest.openExam();
        Object bridge = ExamTest.bridge(exam);
        bridge.getClass().getMethod("examResult", String.class).invoke(bridge, Learner.examPageResult(ExamTest.page(exam), true));
        // The wait checks only that certificate_data contains Pass, and examClose is called after
        // it.
        Learner.waitFor("the pass stored", () -> com.pixplicity.easyprefs.library.Prefs.getString("certificate_data", "").contains("Pass"));
        bridge.getClass().getMethod("examClose").invoke(bridge);

        // The next intent is built as RatingActivity directly, without asserting its component.
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, Learner.nextStarted()).setup().get();
        ((RadioGroup) rating.findViewById(R.id.reviewGroup)).check(R.id.goodButton);
        rating.findViewById(R.id.next_submit).performClick();
        Intent evaluation = Learner.nextStarted();
        assertEquals(EvaluationActivity.class.getName(), evaluation.getComponent().getClassName());

        EvaluationActivity evaluate = Robolectric.buildActivity(EvaluationActivity.class, evaluation).setup().get();
        WebView web = evaluate.findViewById(R.id.webview);
        Learner.waitFor("the evaluation page", () -> shadowOf(web).getLastLoadedUrl() != null);
        File page = new File(shadowOf(web).getLastLoadedUrl().replaceFirst("^file:/+", "/"));
        // The lazy regex captures the shortest bracketed text between var S = and , ID = in the
        // page source, e.g. var S = ["a","b"], ID = yields ["a","b"].
        Matcher m = Pattern.compile("var S = (\\[.*?\\]), ID = ").matcher(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        // The result of find is not checked; group(1) throws IllegalStateException when nothing
        // matched.
        m.find();
        JsonArray answers = new JsonArray();
        // Each element must be a JSON string for getAsString; each becomes one answer object
        // pairing the statement with Agree.
        for (com.google.gson.JsonElement s : JsonParser.parseString(m.group(1)).getAsJsonArray()) {
            JsonObject a = new JsonObject();
            a.addProperty("statement", s.getAsString());
            a.addProperty("answer", "Agree");
            answers.add(a);
        }
        JsonObject result = new JsonObject();
        result.addProperty("course_id", "1001");
        result.add("answers", answers);
        result.addProperty("comment", "Clear and useful");
        Object eval = shadowOf(web).getJavascriptInterface("EvalJsInterface");
        // Passing the built JSON to getEvaluateResult is what starts the completed screen checked
        // next.
        eval.getClass().getMethod("getEvaluateResult", String.class).invoke(eval, result.toString());

        Intent completed = Learner.nextStarted();
        assertEquals(CourseCompletedActivity.class.getName(), completed.getComponent().getClassName());
        // Setup runs the completed screen's lifecycle; no assertion follows, so this step fails
        // only if setup throws.
        Robolectric.buildActivity(CourseCompletedActivity.class, completed).setup();
    }
}
