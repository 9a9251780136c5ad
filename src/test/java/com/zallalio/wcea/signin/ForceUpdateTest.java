/*
 * Sets the server's minimum app version above the app's own, starts the splash screen and waits
 * for its dialog. The dialog's message must be the force_update string. Its positive button must
 * start a view of the app's store page and finish the splash screen.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zallalio.wcea.Learner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zallalio.wcea.BuildConfig;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.splash.SplashActivity;
import com.zallalio.wcea.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Remote Config's minimum version above the app's forces an update (own class: the fetched config stays for the JVM). */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {
    @Test
    public void minimumVersionAboveTheAppsForcesAnUpdate() throws Exception {
        // VERSION_CODE + 1 is the smallest minimum above the installed version; for example, a
        // code of 40 gives a minimum of 41.
        StandInServer.minAppVersion(BuildConfig.VERSION_CODE + 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Learner.waitFor("the force-update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog d1 = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.force_update), ((TextView) d1.findViewById(android.R.id.message)).getText().toString());
        d1.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One step lets the click's work run before the started intent is read.
        Learner.step();
        assertEquals("https://play.google.com/store/apps/details?id=com.zallalio.wcea",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }
}
