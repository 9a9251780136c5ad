/*
 * Signs in an account without accepted terms, which routes to TermAndConditionActivity, and checks
 * that its WebView loaded a page on the expected portal. The page's scripts do not run here, so
 * the test then calls the page's JavaScript bridge directly. That call must open the dashboard and
 * set the session status to TERMS_ACCEPT_DONE.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pixplicity.easyprefs.library.Prefs;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermsAcceptJSInterface;
import com.zallalio.wcea.utils.Extras;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first sign-in without accepted terms shows the terms page; its accept call goes on to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    @Test
    public void acceptingThePageReachesTheServerAndTheDashboard() throws Exception {
        Intent next = Flow.signIn("lchen", "Midwife!55");
        assertEquals(TermAndConditionActivity.class.getName(), next.getComponent().getClassName());
        TermAndConditionActivity tnc = Robolectric.buildActivity(TermAndConditionActivity.class, next).setup().get();
        WebView web = tnc.findViewById(R.id.tnc_webview);
        // Only the start of the address is checked; the rest of it is left free to vary.
        assertEquals(true, shadowOf(web).getLastLoadedUrl().startsWith("https://engagement.portal.example/"));

        // The page's accept button calls its bridge as JSInterface.toastMe(...).
        ((TermsAcceptJSInterface) shadowOf(web).getJavascriptInterface("JSInterface")).toastMe("accepted");
        Intent dash = Learner.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), dash.getComponent().getClassName());
        assertEquals(Extras.TERMS_ACCEPT_DONE, Prefs.getString(Extras.SESSION_STATUS, ""));
    }
}
