/*
 * Follows a user from choosing a council through the dashboard's verification gate to the
 * verification page, and back to the dashboard. Flow.freshProcess runs before the test.
 * Flow.signIn gives the intent that opens the council chooser, and the dashboard's
 * started-for-result request code shows which gate opened the page. The page's form is posted over
 * HTTP to see that its answer calls the bridge, and the test then makes that call itself. The
 * dashboard is then given RESULT_OK and must re-read the profile and never start the form again.
 */
package com.zallalio.wcea.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.main.Listing;
import com.zallalio.wcea.presentation.council.CouncilActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity;
import com.zallalio.wcea.signin.Flow;

import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** The verification page as the dashboard's verification gate opens it (request 299), and the dashboard after it. */
@RunWith(RobolectricTestRunner.class)
public class ValidationFormActivityTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    @Test
    public void verifiedOnlyWhenThePageSaysSoAndNotAskedAgain() throws Exception {
        // Flow.signIn returns the intent that opens the council chooser for this user.
        CouncilActivity council = Robolectric.buildActivity(CouncilActivity.class, Flow.signIn("rpatel", "Welcome#1")).setup().get();
        Listing.rows(council.findViewById(R.id.council_recyclerview)).get(0).performClick();   // the nursing council
        DashBoardActivity d = Robolectric.buildActivity(DashBoardActivity.class, Learner.nextStarted()).setup().get();
        Intent open = Learner.nextStarted();
        assertEquals(ValidationFormActivity.class.getName(), open.getComponent().getClassName());
        // Request code 299 is the dashboard's verification request, which the test replays the
        // result against later.
        assertEquals(299, shadowOf(d).getNextStartedActivityForResult().requestCode);

        ValidationFormActivity form = Robolectric.buildActivity(ValidationFormActivity.class, open).setup().get();
        WebView page = form.findViewById(R.id.webview_payment);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page URL carries the user's verification token and username as query parameters.
        assertEquals("https://registration.example/verify?utoken=vt.rpatel-7c1e&username=rpatel", url);
        // Fetching the URL shows the served form carries the same token as a hidden field.
        assertTrue(Learner.http(new Request.Builder().url(url).build()).contains("name='utoken' value='vt.rpatel-7c1e'"));
        assertFalse(form.isFinishing());

        // the page's part: its form sent, then the bridge its answer calls
        String answer = Learner.http(new Request.Builder().url("https://registration.example/verify").post(new FormBody.Builder()
                .add("utoken", "vt.rpatel-7c1e").add("username", "rpatel").add("licence", "RN-4417").build()).build());
        // The server's answer must call the bridge; the test then calls it itself because no page
        // script runs here.
        assertTrue(answer, answer.contains("VerificationInterface.verificationSuccess("));
        Object bridge = shadowOf(page).getJavascriptInterface("VerificationInterface");
        Method report = bridge.getClass().getDeclaredMethod("verificationSuccess", String.class);
        report.setAccessible(true);
        report.invoke(bridge, "1");
        Learner.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // the dashboard reads the profile again, and goes on without the form
        shadowOf(d).receiveResult(open, Activity.RESULT_OK, null);
        // On RESULT_OK the dashboard must leave its verification state, and the stored profile
        // must no longer hold the old expiry value.
        Learner.waitFor("the profile read again", () -> !d.isInVerificationPage()
                && !com.pixplicity.easyprefs.library.Prefs.getString("profile_object", "").contains("2024-06-30"));
        // Twenty steps give follow-up work time to run; then every queued start is drained and
        // none may be the verification form again.
        for (int i = 0; i < 20; i++) Learner.step();
        for (Intent next; (next = shadowOf(Learner.app()).getNextStartedActivity()) != null; )
            assertFalse(next.toString(), next.getComponent() != null && next.getComponent().getClassName().equals(ValidationFormActivity.class.getName()));
    }
}
