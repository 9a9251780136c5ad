/*
 * Opens the course detail screen with a course JSON and a downloaded flag and drives its download;
 * open, download, permit, courses and message are shared with the other preview tests. One test
 * checks that downloading 1001 writes its package, its course row, its exam and evaluation
 * packages, and turns the button into Delete. The other signs in a second learner whose download
 * of 1004 is refused: three numbered retry dialogs are each confirmed, then the final failure
 * message shows and no package exists.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;

import com.karumi.dexter.DexterActivity;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The course detail screen, its download and the premium gate; a refused download. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /**
     * PAGE is set to 1 and MY_BUNDLE to an empty string, the same extras the path screen helper
     * passes; storage permissions are granted before setup.
     */
    public static PreviewActivity open(String courseJson, boolean downloaded) {
        Intent intent = new Intent(app(), PreviewActivity.class);
        intent.putExtra(Extras.Companion.getCOURSE(), courseJson);
        intent.putExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), downloaded);
        intent.putExtra(Extras.MY_BUNDLE, "");
        intent.putExtra(Extras.PAGE, 1);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    /** Taps Download and lets the permission screen Dexter starts (if any) answer. */
    static void download(android.app.Activity preview) {
        // PreviewActivity uses download_or_delete; every other screen, such as the live event
        // screen, uses downloadOrDelete.
        preview.findViewById(preview instanceof PreviewActivity ? R.id.download_or_delete : R.id.downloadOrDelete).performClick();
        permit();
    }

    /** Lets the permission screen Dexter starts (if any) answer. */
    public static void permit() {
        // The next started intent is consumed even when it is not Dexter's, so a later read of
        // started activities will not see it; only a DexterActivity intent is built and set up.
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(DexterActivity.class.getName())) {
            Robolectric.buildActivity(DexterActivity.class, next).setup();
        }
    }

    public static CoursesDao courses() {
        // Each call builds a new Room database object on course.db with main-thread queries
        // allowed, so the test thread can query the DAO directly; nothing is cached between calls.
        return Room.databaseBuilder(app(), AppdataBase.class, "course.db").allowMainThreadQueries().build().getCourseDao();
    }

    @Test
    public void downloadStoresTheEncryptedPackageAndTheCourseRow() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        PreviewActivity preview = open(Learner.course("1001"), false);
        assertEquals("Hand Hygiene Essentials", ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());

        download(preview);
        File dir = app().getDir("wcea", Context.MODE_PRIVATE);
        CoursesDao dao = courses();
        Learner.waitFor("the course row", () -> !dao.getCourse("1001").isEmpty());
        // Once the row exists the package must exceed 16 bytes, not merely exist.
        assertTrue(new File(dir, "1001.zip").length() > 16);
        // The exam and evaluation packages only need to exist, with no size check.
        Learner.waitFor("the exam and evaluation packages",
                () -> new File(dir, "1001_exam.zip").exists() && new File(dir, "1001_evaluation.zip").exists());
        Learner.waitFor("Delete on the button", () -> preview.getString(R.string.delete)
                .equals(((TextView) preview.findViewById(R.id.download_or_delete)).getText().toString()));
    }

    static String message() {
        // Returns null when no dialog has been shown; otherwise the latest dialog must be an
        // AlertDialog or the cast throws.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage());
    }

    /** The server refuses the package (the council is not paid up): retry is offered three times, then the final failure. */
    @Test
    public void aRefusedDownloadOffersRetryThenGivesUp() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        PreviewActivity preview = open(Learner.course("1004"), false);
        download(preview);
        for (int i = 1; i <= 3; i++) {
            // The expected text is the retry string, a space and the round number, e.g. the second
            // round expects the string followed by " 2"; each round's positive button leads to the
            // next numbered dialog.
            String retry = preview.getString(R.string.course_download_failed_please_retry) + " " + i;
            Learner.waitFor(retry, () -> retry.equals(message()));
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        // After the third confirmation the final failure string shows with no number appended.
        Learner.waitFor("the final failure", () -> preview.getString(R.string.course_download_failed_please_retry_final).equals(message()));
        // A refused download leaves no 1004.zip in the app's wcea directory.
        assertFalse(new File(app().getDir("wcea", Context.MODE_PRIVATE), "1004.zip").exists());
    }
}
