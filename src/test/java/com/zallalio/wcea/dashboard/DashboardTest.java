/*
 * Signs a learner in through Flow, opens the dashboard with the intent the sign-in ends on, and
 * drives it on Robolectric's main looper. One test waits for every dashboard list to fill and for
 * a rating queued in Prefs to be sent, then checks that back asks first before leaving for the
 * home screen. The others follow a chargeable council to the payment form, and a lapsed council to
 * its stop message until StandInServer marks it paid. They also cover the connectivity receiver's
 * offline banner and queued uploads, and the token refresh that appears as unique periodic work
 * once 25 minutes of looper time pass.
 */
package com.zallalio.wcea.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.main.Listing;
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermsAcceptJSInterface;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.signin.Flow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The dashboard with the lapsed council's stop message (its verification gate: profile/ValidationFormActivityTest), the token refresh worker started from it, the network receiver and the queued-results upload it starts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * One queued rating in the JSON form kept in Prefs; sending it leaves the stored value empty,
     * which the tests wait for.
     */
    private static final String RATING = "[{\"course_id\":\"1001\",\"pathway_id\":\"\",\"stars\":\"4\",\"comment\":\"Clear\"}]";

    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    /** The rows the list lays out (none without a layout manager). */
    private static int items(DashBoardActivity d, int id) {
        // Listing.rows counts laid-out rows, so a section not yet filled reads as 0 and the waits
        // keep stepping until it fills.
        return Listing.rows(d.findViewById(id)).size();
    }

    private static DashBoardActivity open(Intent i) {
        // setup runs create, start and resume, so the dashboard starts its requests as soon as it
        // is built.
        return Robolectric.buildActivity(DashBoardActivity.class, i).setup().get();
    }

    @Test
    public void sectionsComeFromTheServerAndBackAsksBeforeLeaving() throws Exception {
        Intent next = Flow.signIn("jsmith", "Nurse#2024");
        // her webinar exam done: with one pending, the webinar card keeps whichever of its two webinar answers
        // comes last, and filters the pending one by registrations that may not have come yet (as its comments say)
        Learner.put("courseExamResults", "{\"user_exam_results\":[{\"course_id\":\"2002\",\"finalscore\":100}]}");
        Context app = RuntimeEnvironment.getApplication();
        // The rating is queued before the dashboard opens, so sending it is part of opening.
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setRatingResult(app, RATING);   // rated while offline earlier
        DashBoardActivity d = open(next);
        Learner.waitFor("recommended courses", () -> items(d, R.id.recomended_courses_recyclerview_adapter) > 0);
        Learner.waitFor("articles", () -> items(d, R.id.articles_recycler_view) > 0);
        Learner.waitFor("learning paths", () -> items(d, R.id.learning_path_recyclerview_dashboard) > 0);
        Learner.waitFor("live events", () -> items(d, R.id.live_events_recyclerview_dashboard) > 0);
        Learner.waitFor("webinars", () -> items(d, R.id.my_webinars_recyclerview) > 0);
        // Once sent, the queue holds an empty string, not null.
        Learner.waitFor("the queued rating to be sent", () -> "".equals(com.zallalio.wcea.prefs.Prefs.INSTANCE.getRatingResult(app)));

        d.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(d.getString(R.string.sure_exit), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) exit).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One step lets the dialog's click listener run before the started intent is read.
        Learner.step();
        Intent home = shadowOf(d).getNextStartedActivity();
        // The started intent carries the home category, which brings the launcher to the front.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void unpaidChargeableCouncilOpensThePaymentForm() throws Exception {
        // This account's sign-in ends on the password change screen; saving the same password
        // there moves on to the dashboard.
        Intent change = Flow.signIn("omensah", "Pharm@cy77");
        ChangePasswordActivity c = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        ((TextView) c.findViewById(R.id.editTextNewPassword)).setText("Pharm@cy77");
        ((TextView) c.findViewById(R.id.editTextConfirmPassword)).setText("Pharm@cy77");
        c.findViewById(R.id.save_password).performClick();
        DashBoardActivity d = open(Learner.nextStarted());
        // The dashboard starts the payment form on its own as it opens, with no click.
        Intent pay = Learner.nextStarted();
        assertEquals(PaymentFormActivity.class.getName(), pay.getComponent().getClassName());
        // The payment form is started for a result, with request code 199.
        assertEquals(199, shadowOf(d).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void lapsedCouncilStopsWithItsMessageUntilPaid() throws Exception {
        Intent terms = Flow.signIn("lchen", "Midwife!55");
        TermAndConditionActivity tnc = Robolectric.buildActivity(TermAndConditionActivity.class, terms).setup().get();
        ((TermsAcceptJSInterface) shadowOf((WebView) tnc.findViewById(R.id.tnc_webview)).getJavascriptInterface("JSInterface")).toastMe("accepted");
        open(Learner.nextStarted());
        Learner.waitFor("the stop message", () -> ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog stop = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your Care Academy access has lapsed. Please contact your employer.",
                ((TextView) stop.findViewById(android.R.id.message)).getText().toString());
        // The council is marked paid before the button is pressed, so the profile fetched after
        // the press is the paid one.
        StandInServer.payCouncil("lchen", 3);
        stop.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The message closes only after the paid profile has arrived.
        Learner.waitFor("the paid-up profile to close the stop message", () -> !stop.isShowing());
    }

    @Test
    public void networkComingBackSendsTheQueuedResults() throws Exception {
        Intent next = Flow.signIn("jsmith", "Nurse#2024");
        DashBoardActivity d = open(next);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();

        // With no active network, the CONNECTIVITY_ACTION broadcast makes the app's receiver treat
        // the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Learner.step();
        assertEquals(false, DataHolder.Companion.isInternetConnected());
        assertEquals(View.VISIBLE, d.findViewById(R.id.id_no_internet_txt).getVisibility());
        // A rating queued while offline gives the upload something to send when the network
        // returns.
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setRatingResult(app, RATING);   // rated while offline

        // Restoring the NetworkInfo saved before going offline and broadcasting again is the
        // network coming back.
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Learner.step();
        assertEquals(View.GONE, d.findViewById(R.id.id_no_internet_txt).getVisibility());
        Learner.waitFor("the queued rating to be sent", () -> "".equals(com.zallalio.wcea.prefs.Prefs.INSTANCE.getRatingResult(app)));
        // isUploadServiceCalled stays true while an upload runs; waiting for false keeps the next
        // broadcast from finding an upload still going.
        Learner.waitFor("the upload to end", () -> !DataHolder.Companion.isUploadServiceCalled());

        // an exam the server refuses (neither 200 nor 500) ends the upload too, and stays queued
        String refused = "[{\"user_exam_results\":[{\"course_id\":\"9999\"}]}]";
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setExamResult(app, refused);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Learner.waitFor("the refused exam to end the upload", () -> !DataHolder.Companion.isUploadServiceCalled());
        assertEquals(refused, com.zallalio.wcea.prefs.Prefs.INSTANCE.getExamResult(app));

        // a refused sign-in ends the upload too, and the rating waits for the next one
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setPassword(app, "wrong");
        // With the stored password wrong, the rating queued here must survive the failed upload
        // unchanged.
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setRatingResult(app, RATING);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Learner.waitFor("the refused upload to end", () -> !DataHolder.Companion.isUploadServiceCalled());
        assertEquals(RATING, com.zallalio.wcea.prefs.Prefs.INSTANCE.getRatingResult(app));
    }

    /** 25 minutes after the dashboard opens, it enqueues the token refresh as unique periodic work. */
    @Test
    public void theDashboardEnqueuesTheTokenRefresh() throws Exception {
        DashBoardActivity d = open(Flow.signIn("jsmith", "Nurse#2024"));
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        String name = d.getString(R.string.refresh_token_work_str);
        // One step runs the dashboard's immediate work; no refresh work is enqueued yet.
        Learner.step();
        assertTrue(wm.getWorkInfosForUniqueWork(name).get().isEmpty());
        // Moving the looper clock on 25 minutes lets the delayed enqueue run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25));
        List<WorkInfo> work = wm.getWorkInfosForUniqueWork(name).get();
        assertEquals(1, work.size());
        // A state that is not finished means the work is enqueued or running, not cancelled,
        // failed or succeeded.
        assertFalse(work.get(0).getState().isFinished());
    }
}
