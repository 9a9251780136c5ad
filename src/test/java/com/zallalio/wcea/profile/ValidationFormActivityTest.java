package com.zallalio.wcea.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** A40: the verification page as the dashboard's verification gate opens it (request 299). */
@RunWith(RobolectricTestRunner.class)
public class ValidationFormActivityTest {
    @Test
    public void verifiedOnlyWhenThePageSaysSo() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Context ctx = RuntimeEnvironment.getApplication();
        Intent open = new Intent(ctx, ValidationFormActivity.class);
        open.putExtra("utoken", "u+1");
        open.putExtra("username", "jsmith");
        ValidationFormActivity form = Robolectric.buildActivity(ValidationFormActivity.class, open).setup().get();
        WebView page = form.findViewById(R.id.webview_payment);
        assertEquals("https://registration.example/verify?utoken=u%2B1&username=jsmith", shadowOf(page).getLastLoadedUrl());
        assertFalse(form.isFinishing());

        Object bridge = shadowOf(page).getJavascriptInterface("VerificationInterface");
        Method report = bridge.getClass().getDeclaredMethod("verificationSuccess", String.class);
        report.setAccessible(true);
        report.invoke(bridge, "123456");
        Learner.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
