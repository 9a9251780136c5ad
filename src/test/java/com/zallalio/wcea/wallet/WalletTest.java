/*
 * Checks that a finished course download appears in the wallet, opens by its type and can be
 * deleted. Sign-in and the course string come from the server started once for the class. A
 * 64-byte zip is written to the private "wcea" directory, and the completion broadcast then stores
 * the wallet row. The wallet must list that course by title, and a click must open PreviewActivity
 * flagged as already downloaded. A confirmed delete must show the empty view and remove the zip.
 */
package com.zallalio.wcea.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.wallet.WalletActivity;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The wallet lists a downloaded course, opens it by type and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void downloadedCourseIsListedOpenedAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Learner.signIn("jsmith", "Nurse#2024");
        String course = Learner.course("1001");
        // a finished download, as DownloadWorker leaves it: the zip, and the broadcast DownloadCompleteReceiver stores the row from
        File zip = new File(app.getDir("wcea", Context.MODE_PRIVATE), "1001.zip");
        // The zip's contents are never read; the test only checks later that the file is gone.
        try (FileOutputStream out = new FileOutputStream(zip)) { out.write(new byte[64]); }
        // The action and extras must match what the completion receiver expects, or no row is
        // stored.
        Intent done = new Intent("wcea.download.complete.Receiver");
        done.putExtra("COURSE_STRING", course);
        done.putExtra("COURSE_DOWNLOAD_SUCCESS", "SUCCESS");
        app.sendBroadcast(done);
        // Lets the receiver run and store the row before the wallet loads.
        shadowOf(Looper.getMainLooper()).idle();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView rv = wallet.findViewById(R.id.wallet_recycler_view);
        // The adapter can still be null while loading, so it is checked before its count.
        Learner.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        // The layout pass makes the row's view holder exist.
        rv.layout(0, 0, 1000, 3000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hand Hygiene Essentials", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        row.performClick();
        Intent open = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), false));
        // The quotes make this match "1001" as a whole JSON string value, not just part of a
        // longer number.
        assertTrue(open.getStringExtra(Extras.Companion.getCOURSE()).contains("\"1001\""));

        row.findViewById(R.id.delete).performClick();
        // Delete asks for confirmation first; only the positive button removes the row and the
        // file.
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Learner.waitFor(() -> wallet.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
        assertFalse(zip.exists());
    }
}
