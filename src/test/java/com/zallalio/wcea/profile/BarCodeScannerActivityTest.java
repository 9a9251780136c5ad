/*
 * Checks what the profile's scanner does with a scanned live-event attendance code.
 * scanFromProfile grants the camera permission, opens the profile, taps scan, builds the scanner
 * from the started intent and feeds it a decoded QR result as the camera would. The tests then
 * look at what follows: the live event opening, a code for another host being refused, the loader
 * hiding when the course request fails, and a refusal for a user whose licences lack the event.
 */
package com.zallalio.wcea.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity;
import com.zallalio.wcea.presentation.profile.BarCodeScannerActivity;
import com.zallalio.wcea.presentation.profile.ProfileActivity;
import com.zallalio.wcea.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile's scanner, given the live event's attendance code as the camera would read it. */
@RunWith(RobolectricTestRunner.class)
public class BarCodeScannerActivityTest {
    /**
     * The code keeps its user and council placeholders as printed; the tests vary only its host
     * and read back the event id 5001.
     */
    private static final String CODE =
            "https://api.learning.example/mobileApp/liveEvent/attendance/liveEventId/5001/username/{username}/councilId/{councilId}";

    private static BarCodeScannerActivity scanFromProfile() throws Exception {
        return scanFromProfile(CODE);
    }

    /**
     * The permission is granted first so the scan button starts the scanner rather than asking for
     * the camera.
     */
    private static BarCodeScannerActivity scanFromProfile(String code) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(ctx, ProfileActivity.class)).setup().get();
        profile.findViewById(R.id.scan).performClick();
        Intent open = Learner.nextStarted();
        BarCodeScannerActivity scanner = Robolectric.buildActivity(BarCodeScannerActivity.class, open).setup().get();
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    @Test
    public void attendanceCodeOpensTheLiveEvent() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        scanFromProfile();
        Intent next = Learner.nextStarted();
        assertEquals(LiveEventDetailActivity.class.getName(), next.getComponent().getClassName());
        // The course reaches the event screen as a JSON string, so the event id appears quoted.
        assertTrue(next.getStringExtra("course").contains("\"5001\""));
    }

    @Test
    public void aCodeForAnotherHostIsRefused() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        // A code for another host is refused at once: the scanner finishes with the no-access
        // toast and no waiting is needed.
        BarCodeScannerActivity scanner = scanFromProfile(CODE.replace("api.learning.example", "courses.example"));
        assertTrue(scanner.isFinishing());
        assertEquals("You don't have access of this course.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCourseRequestHidesTheLoader() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        // Makes the course request fail; it is switched back in finally so later tests see a
        // working server.
        StandInServer.coursesDown(true);
        try {
            View overlay = scanFromProfile().findViewById(R.id.overlay);
            // The overlay shown while the request runs must be hidden again after the failure.
            Learner.waitFor("the loader to go", () -> overlay.getVisibility() == View.GONE);
        } finally {
            StandInServer.coursesDown(false);
        }
    }

    @Test
    public void eventOutsideTheLicencesGivesNoAccess() throws Exception {
        // This user's licences do not cover the event; the refusal comes after a request, so the
        // test waits for the scanner to finish.
        Learner.signIn("omensah", "Pharm@cy77");
        BarCodeScannerActivity scanner = scanFromProfile();
        Learner.waitFor(scanner::isFinishing);
        assertEquals("You don't have access of this course.", ShadowToast.getTextOfLatestToast());
    }
}
