/*
 * Course 1003 is premium: the first download tap shows a dialog holding the premium packages view
 * and leaves no 1003.zip. After StandInServer.purchase runs and the learner signs in again, a
 * newly built preview screen's download writes a package longer than 16 bytes.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Context;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.server.StandInServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A premium course opens the purchase dialog instead of downloading until a package is bought. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    @Test
    public void aPremiumCourseOpensThePurchaseDialogUntilBought() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        String course = Learner.course("1003");
        PreviewActivity preview = PreviewActivityTest.open(course, false);
        PreviewActivityTest.download(preview);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.premium_packages));
        // The gate must stop the download itself, so no package file exists while the dialog is
        // up.
        assertFalse(new File(app().getDir("wcea", Context.MODE_PRIVATE), "1003.zip").exists());

        StandInServer.purchase("jsmith", "NUR-PLUS");
        // Signing in again follows the purchase, and the screen is rebuilt instead of reusing the
        // gated one.
        Learner.signIn("jsmith", "Nurse#2024");
        preview = PreviewActivityTest.open(course, false);
        PreviewActivityTest.download(preview);
        File zip = new File(app().getDir("wcea", Context.MODE_PRIVATE), "1003.zip");
        // The same size bound as the plain download test, so an empty or header-sized file does
        // not pass.
        Learner.waitFor("the premium package", () -> zip.length() > 16);
    }
}
