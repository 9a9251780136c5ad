package com.zallalio.wcea.job16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.evaluation.EvalJsInterface;
import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent;
import com.zallalio.wcea.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A35: a live event added by its secret code, with the exam-result checks and the duplicate. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void liveEventBySecretCode() throws Exception {
        Job16.signIn("rpatel", "ravi.patel@accounts.example", "Welcome#1");
        ActivityController<AddLiveEvent> c = Robolectric.buildActivity(AddLiveEvent.class).setup();
        AddLiveEvent a = c.get();
        a.findViewById(R.id.validCode).performClick(); // empty code: nothing is asked
        ((EditText) a.findViewById(R.id.secretCode)).setText("SIMDAY-24");
        a.findViewById(R.id.validCode).performClick();
        Job16.waitFor(() -> !text(a, R.id.eventName).isEmpty(), 10000); // E28
        assertEquals("Regional Emergency Skills Workshop", text(a, R.id.eventName));
        assertEquals("6", text(a, R.id.eventDuration));

        // the evaluation page's bridge; the exam result is checked first
        EvalJsInterface page = (EvalJsInterface) shadowOf((WebView) a.findViewById(R.id.webview)).getJavascriptInterface("EvalJsInterface");
        a.findViewById(R.id.radioYes).performClick();
        ((EditText) a.findViewById(R.id.outOf)).setText("10");
        ((EditText) a.findViewById(R.id.passRate)).setText("12");
        a.findViewById(R.id.passRate).requestFocus();
        a.findViewById(R.id.outOf).requestFocus(); // pass rate leaves focus: 12 > 10
        assertEquals(a.getString(R.string.please_enter_valid_input), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.passRate));
        ((EditText) a.findViewById(R.id.passRate)).setText("8");
        page.evaluateResult("{\"q1\":\"5\"}"); // no attempts given
        assertEquals(a.getString(R.string.please_fill_all_mandatory_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.examAttempts)).setText("1");
        page.evaluateResult("{\"q1\":\"5\"}");
        Job16.waitFor(a::isFinishing, 10000); // E23 createNewLiveEvent
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.successfully_added), ShadowToast.getTextOfLatestToast());

        // the same event again
        AddLiveEvent again = Robolectric.buildActivity(AddLiveEvent.class).setup().get();
        ((EditText) again.findViewById(R.id.secretCode)).setText("SIMDAY-24");
        again.findViewById(R.id.validCode).performClick();
        Job16.waitFor(() -> !text(again, R.id.eventName).isEmpty(), 10000);
        ((EvalJsInterface) shadowOf((WebView) again.findViewById(R.id.webview)).getJavascriptInterface("EvalJsInterface"))
                .evaluateResult("{\"q1\":\"4\"}");
        Job16.waitFor(() -> again.getString(R.string.you_have_already_added_this_event).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(!again.isFinishing());
    }
}
