/*
 * Takes a live event from its secret code through to its certificate. AddLiveEvent looks up the
 * code, the exam-result fields are checked, and the evaluation page's bridge submits the answers;
 * adding the same code a second time is refused. Next the tracker's loaded list is read by
 * reflection to find the live-event payload. CertificateViewer is opened with it to save the PDF
 * and, through the share sheet, the image. Further steps cover a viewer whose image fails and a
 * download cancelled before its task runs. All steps share the Downloads directory, so each file
 * count builds on the previous ones.
 */
package com.zallalio.wcea.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.evaluation.EvalJsInterface;
import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent;

import org.junit.BeforeClass;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import com.zallalio.wcea.data.model.PayloadV2;
import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer;
import com.zallalio.wcea.presentation.certificate_viewer.ShareBottomSheetFragment;
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.utils.Extras;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** A live event added by its secret code, with the exam-result checks and the duplicate; then its certificate. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {
    /**
     * Reads an EditText's current text, which serves as the polling condition for the lookup's
     * answer.
     */
    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void liveEventBySecretCodeAndItsCertificate() throws Exception {
        Learner.signIn("rpatel", "Welcome#1");
        ActivityController<AddLiveEvent> c = Robolectric.buildActivity(AddLiveEvent.class).setup();
        AddLiveEvent a = c.get();
        a.findViewById(R.id.validCode).performClick(); // empty code: nothing is asked
        ((EditText) a.findViewById(R.id.secretCode)).setText("SIMDAY-24");
        a.findViewById(R.id.validCode).performClick();
        // The code lookup answers asynchronously, and the event name being filled in is the sign
        // that it has arrived.
        Learner.waitFor(() -> !text(a, R.id.eventName).isEmpty());
        assertEquals("Regional Emergency Skills Workshop", text(a, R.id.eventName));
        assertEquals("6", text(a, R.id.eventDuration));

        // the evaluation page's bridge; the exam result is checked first
        EvalJsInterface page = (EvalJsInterface) shadowOf((WebView) a.findViewById(R.id.webview)).getJavascriptInterface("EvalJsInterface");
        a.findViewById(R.id.radioYes).performClick();
        ((EditText) a.findViewById(R.id.outOf)).setText("10");
        ((EditText) a.findViewById(R.id.passRate)).setText("12");
        // Moving focus from the pass rate to the out-of field makes the pass rate lose focus,
        // which runs its range check.
        a.findViewById(R.id.passRate).requestFocus();
        a.findViewById(R.id.outOf).requestFocus(); // pass rate leaves focus: 12 > 10
        // The failed check both shows a toast and clears the pass rate, so the field has to be
        // refilled before submitting.
        assertEquals(a.getString(R.string.please_enter_valid_input), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.passRate));
        ((EditText) a.findViewById(R.id.passRate)).setText("8");
        // Calling getEvaluateResult on the bridge directly simulates the page submitting its
        // answers. With 8 out of 10 now valid, the empty attempts field is what fails.
        page.getEvaluateResult("{\"q1\":\"5\"}"); // no attempts given
        assertEquals(a.getString(R.string.please_fill_all_mandatory_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.examAttempts)).setText("1");
        page.getEvaluateResult("{\"q1\":\"5\"}");
        // After a successful save the screen finishes with RESULT_OK and shows the success toast.
        Learner.waitFor(a::isFinishing); // createNewLiveEvent
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.successfully_added), ShadowToast.getTextOfLatestToast());

        // the same event again
        AddLiveEvent again = Robolectric.buildActivity(AddLiveEvent.class).setup().get();
        ((EditText) again.findViewById(R.id.secretCode)).setText("SIMDAY-24");
        again.findViewById(R.id.validCode).performClick();
        Learner.waitFor(() -> !text(again, R.id.eventName).isEmpty());
        ((EvalJsInterface) shadowOf((WebView) again.findViewById(R.id.webview)).getJavascriptInterface("EvalJsInterface"))
                .getEvaluateResult("{\"q1\":\"4\"}");
        // The duplicate refusal comes after a server answer, so the test polls for its toast and
        // then checks that the screen stayed open.
        Learner.waitFor(() -> again.getString(R.string.you_have_already_added_this_event).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
        // The refusal leaves the screen open, so the test ends it here.
        again.finish();

        // the event's certificate (a PDF without an image), as the certificate list passes it
        DataHolder.Companion.setExternalEducationData(null);
        // With the cache cleared, the tracker fetches afresh, so its list includes the event just
        // added.
        ExternalEducationActivity tracker = Robolectric.buildActivity(ExternalEducationActivity.class).setup().get();
        // payLoadsV2List is private, so reflection with setAccessible reads the tracker's loaded
        // list. Each poll keeps the last LIVEEVENT item it finds.
        Field list = ExternalEducationActivity.class.getDeclaredField("payLoadsV2List");
        list.setAccessible(true);
        // A one-element array lets the lambda store the found payload, because locals captured by
        // a lambda must be effectively final.
        PayloadV2[] event = new PayloadV2[1];
        Learner.waitFor(() -> {
            try {
                for (Object o : (List<?>) list.get(tracker))
                    if ("LIVEEVENT".equals(((PayloadV2) o).getTraining_type())) event[0] = (PayloadV2) o;
            } catch (IllegalAccessException e) { throw new AssertionError(e); }
            return event[0] != null;
        });
        Intent open = new Intent(tracker, CertificateViewer.class);
        open.putExtra(Extras.PAYLOAD, event[0]);
        CertificateViewer viewer = Robolectric.buildActivity(CertificateViewer.class, open).setup().get();
        View share = viewer.findViewById(R.id.share);
        Learner.waitFor(() -> share.getVisibility() == View.VISIBLE); // the converter's JPEG

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        viewer.findViewById(R.id.save_pdf).performClick();
        Learner.waitFor(() -> "File downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file is required, so at this point Downloads must hold only this non-empty
        // PDF.
        File[] saved = downloads.listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".pdf") && saved[0].length() > 0);

        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareBottomSheetFragment sheet = null;
        for (androidx.fragment.app.Fragment f : viewer.getSupportFragmentManager().getFragments())
            if (f instanceof ShareBottomSheetFragment) sheet = (ShareBottomSheetFragment) f;
        assertNotNull("share sheet D12", sheet);
        assertNotNull(sheet.getView().findViewById(R.id.txtShare));
        sheet.getView().findViewById(R.id.txtSave).performClick(); // "save" downloads the JPEG
        // Saving from the share sheet adds the image as a second file in Downloads.
        Learner.waitFor(() -> downloads.listFiles().length == 2);

        // an image that doesn't load stops the spinner after its retries; a PDF link with a query still saves as .pdf
        event[0].certificate_image_file_url = "https://api.learning.example/images/missing.jpg";
        // The image URL points to an address the server does not serve, and a query is appended to
        // the PDF link. The saved file must still have a name ending in .pdf.
        event[0].setCertificate_file_url(event[0].getCertificate_file_url() + "?download=1");
        CertificateViewer unloaded = Robolectric.buildActivity(CertificateViewer.class,
                new Intent(tracker, CertificateViewer.class).putExtra(Extras.PAYLOAD, event[0])).setup().get();
        Learner.waitFor("the spinner to stop", () -> unloaded.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        unloaded.findViewById(R.id.save_pdf).performClick();
        // The filter counts only PDFs, leaving out the image saved earlier, so two PDFs means this
        // save succeeded.
        Learner.waitFor("the second PDF", () -> downloads.listFiles((dir, name) -> name.endsWith(".pdf")).length == 2);

        // a download cancelled from its dialog, before its task has run, lets the wake lock go
        List<Runnable> waiting = new ArrayList<>();
        // AsyncTask work is handed to a list that is never run, so the download task stays pending
        // while its dialog is cancelled.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        viewer.findViewById(R.id.save_pdf).performClick();
        ShadowDialog.getLatestDialog().cancel();
        // Cancelling before the task ran must still release the wake lock that the download took.
        Learner.waitFor("the wake lock to go", () -> !ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
