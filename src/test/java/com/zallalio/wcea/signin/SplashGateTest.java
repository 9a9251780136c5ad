/*
 * With notifications turned off on the NotificationManager shadow, the splash screen must ask for
 * POST_NOTIFICATIONS. At that point the system permission screen must be the only thing started.
 * The test then hands a denial to onRequestPermissionsResult, takes the dialog that follows and
 * taps its negative button. After that, the login screen must be the next screen started.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.presentation.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Notifications off, the permission asked and refused, the settings dialog, then login. */
@RunWith(RobolectricTestRunner.class)
public class SplashGateTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    @Test
    public void refusedNotificationsShowTheDialogThenLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity s = shadowOf(splash);
        // The request can come after setup returns, so the test waits for it instead of reading it
        // at once.
        Learner.waitFor("the permission request", () -> s.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = s.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // the system's permission screen opens, and nothing else yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Permission requests get no answer on their own here, so the denial is delivered by
        // calling the callback with the request's own code and permissions.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // There is no wait here: the dialog must already exist once the callback returns.
        AlertDialog d2 = (AlertDialog) ShadowDialog.getLatestDialog();
        d2.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent next = Learner.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
