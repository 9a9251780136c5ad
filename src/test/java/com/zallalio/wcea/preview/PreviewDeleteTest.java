/*
 * Downloads course 1002 and then deletes it from the same preview screen. The delete tap must
 * first show the confirmation dialog; its positive button removes 1002.zip and the course row, and
 * a PreviewActivity is started again with the downloaded extra false.
 */
package com.zallalio.wcea.preview;

import static com.zallalio.wcea.Learner.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.utils.Extras;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Deleting a download on the course screen, in a JVM of its own: the download's statics would carry over. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDeleteTest {

    /** Delete asks first; Yes removes the package and the course row and reopens the screen to download. */
    @Test
    public void deleteAsksThenRemovesThePackageAndTheRow() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        PreviewActivity preview = PreviewActivityTest.open(Learner.course("1002"), false);
        PreviewActivityTest.download(preview);
        File zip = new File(app().getDir("wcea", Context.MODE_PRIVATE), "1002.zip");
        // The button text is checked along with the file, since the next tap must land on Delete
        // rather than Download.
        Learner.waitFor("the package, and Delete on the button", () -> zip.exists() && preview.getString(R.string.delete)
                .equals(((TextView) preview.findViewById(R.id.download_or_delete)).getText().toString()));

        preview.findViewById(R.id.download_or_delete).performClick();
        // message reads the latest dialog, so the confirmation must be an AlertDialog carrying the
        // do_you_want_to_delete text.
        assertEquals(preview.getString(R.string.do_you_want_to_delete), PreviewActivityTest.message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the file and the database row must be gone before the restart intent is read.
        Learner.waitFor("the package and the row gone", () -> !zip.exists() && PreviewActivityTest.courses().getCourse("1002").isEmpty());
        Intent again = Learner.nextStarted();
        assertEquals(PreviewActivity.class.getName(), again.getComponent().getClassName());
        // The default of true makes this fail when the extra is absent, so the restart must set it
        // to false.
        assertFalse(again.getBooleanExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), true));
    }
}
