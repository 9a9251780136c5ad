/*
 * Opens the renewal payment page directly and checks that the screen closes only when the page
 * reports a payment through its PaymentEventInterface bridge. The loaded URL carries the signed-in
 * username. After the server records the payment, the test calls the bridge itself, since no page
 * script runs. The screen must then finish with RESULT_OK and a true status, and the refreshed
 * profile's first council must have a renewal date.
 */
package com.zallalio.wcea.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity;
import com.zallalio.wcea.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

/** The renewal page as the dashboard's payment gate opens it (request 199). */
@RunWith(RobolectricTestRunner.class)
public class PaymentFormActivityTest {
    @Test
    public void onlyThePagesPaymentReportMovesOn() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        Context ctx = RuntimeEnvironment.getApplication();
        PaymentFormActivity payment = Robolectric.buildActivity(PaymentFormActivity.class,
                new Intent(ctx, PaymentFormActivity.class)).setup().get();
        WebView page = payment.findViewById(R.id.webview_payment);
        // The page URL carries the signed-in username as the u parameter.
        assertEquals("https://cpd.learning.example/?u=omensah", shadowOf(page).getLastLoadedUrl());
        Learner.waitFor(() -> true);
        // Loading the page must not close the screen; only the payment report may.
        assertFalse(payment.isFinishing());

        // The billing service takes the payment; then the page reports it through its bridge.
        StandInServer.payCouncil("omensah", 2);
        Object bridge = shadowOf(page).getJavascriptInterface("PaymentEventInterface");
        // getDeclaredMethod with setAccessible reaches the bridge method whatever its visibility.
        Method report = bridge.getClass().getDeclaredMethod("paymentSuccess", String.class);
        report.setAccessible(true);
        report.invoke(bridge, "pay-1");
        Learner.waitFor(payment::isFinishing);
        ShadowActivity shadow = shadowOf(payment);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The caller is told the outcome through the status extra, which must be true here.
        assertTrue(shadow.getResultIntent().getBooleanExtra("status", false));
        assertNotNull(DataHolder.profileData.getCouncils().get(0).getRenewalDate());
    }
}
