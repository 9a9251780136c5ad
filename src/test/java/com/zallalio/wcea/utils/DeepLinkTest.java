/*
 * Sends VIEW intents carrying deep-link URIs to SplashActivity and checks where each one leads. A
 * training link opens the webinar detail and an attendance link opens the live event detail. A
 * course outside the learner's licences, a different host and a link without a course are each
 * refused with the same toast. A failing course request hides the loading overlay, and a
 * signed-out learner is sent to login. The server starts once for the class, and every test except
 * the signed-out one signs in first.
 */
package com.zallalio.wcea.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.presentation.splash.SplashActivity;
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity;
import com.zallalio.wcea.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L1: deep links through SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * Tests append a course id to this prefix to form a training link.
     */
    private static final String TRAINING = "https://app.learning.example/training/";
    /**
     * The template is opened exactly as written, with its braces unfilled. Only the live event id
     * 5001 and the host are used by the checks below.
     */
    private static final String ATTENDANCE =
            "https://api.learning.example/mobileApp/default/liveEventId/5001/username/{username}/councilId/{councilId}";

    @BeforeClass
    public static void server() {
        // Started once in @BeforeClass, so all tests in the class share one running server.
        StandInServer.start();
    }

    private static SplashActivity open(String link) {
        // Uri.parse gives the splash screen the same data a browser link would. setup() runs it
        // through onResume, so the routing starts during this call.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(SplashActivity.class, i).setup().get();
    }

    @Test
    public void signedInLinksOpenTheWebinarAndTheLiveEvent() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        open(TRAINING + "2001");
        Intent next = Learner.nextStarted();
        assertEquals(WebinarDetailActivity.class.getName(), next.getComponent().getClassName());
        // The course extra is JSON text, so the test looks for the quoted id instead of parsing
        // it.
        assertTrue(next.getStringExtra(Extras.Companion.getCOURSE()).contains("\"2001\""));

        open(ATTENDANCE);
        next = Learner.nextStarted();
        assertEquals(LiveEventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("course").contains("\"5001\""));
        // The bundle extra must carry the learner's bundle in bundle[]= query form.
        assertTrue(next.getStringExtra(Extras.MY_BUNDLE).contains("bundle[]=NUR-CORE"));
    }

    @Test
    public void aCourseOutsideTheLicencesIsRefused() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        SplashActivity splash = open(TRAINING + "1004");
        // This refusal depends on the server's course answer, so the test waits for the splash to
        // finish instead of asserting at once as the host and no-course cases below do.
        Learner.waitFor("the splash to finish", splash::isFinishing);
        assertEquals("You don't have access of this course.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAttendanceLinkToAnotherHostIsRefused() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        SplashActivity splash = open(ATTENDANCE.replace("api.learning.example", "courses.example"));
        // Refusing another host needs no server call, so the splash is already finishing when
        // setup returns.
        assertTrue(splash.isFinishing());
        assertEquals("You don't have access of this course.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkWithoutACourseIsRefused() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        SplashActivity splash = open("https://app.learning.example/courses");
        assertTrue(splash.isFinishing());
        assertEquals("You don't have access of this course.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCourseRequestHidesTheLoader() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        // coursesDown(true) makes the course request fail. The finally block switches it back so
        // the failure cannot carry over into other tests.
        StandInServer.coursesDown(true);
        try {
            SplashActivity splash = open(TRAINING + "2001");
            View overlay = splash.findViewById(R.id.overlay);
            // Waits until the overlay is GONE, which proves the failure path hides the loader
            // instead of leaving it spinning.
            Learner.waitFor("the loader to go", () -> overlay.getVisibility() == View.GONE);
        } finally {
            StandInServer.coursesDown(false);
        }
    }

    @Test
    public void aSignedOutLinkGoesToLogin() throws Exception {
        // Without signIn there is no session, so the splash must start LoginActivity.
        open(TRAINING + "2001");
        assertEquals(LoginActivity.class.getName(), Learner.nextStarted().getComponent().getClassName());
    }
}
