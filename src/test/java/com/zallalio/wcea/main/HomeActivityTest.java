/*
 * Runs the catalogue screen as the dashboard opens it, switched by intent extras between courses,
 * webinars and articles. The tests cover the listing, search, opening a course, webinar
 * registration and joining, the premium gate, downloads and paging. completeDownloads does the
 * download service's part: it fetches each request's URI, writes the file, marks the request
 * successful and sends the completion broadcast, so the app's receivers store the packages and the
 * course rows. Different users sign in because each test expects a different list.
 */
package com.zallalio.wcea.main;

import static com.zallalio.wcea.main.Listing.fromDashboard;
import static com.zallalio.wcea.Learner.nextStarted;
import static com.zallalio.wcea.main.Listing.row;
import static com.zallalio.wcea.main.Listing.titles;
import static com.zallalio.wcea.Learner.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.wallet.WalletActivity;
import com.zallalio.wcea.preview.PreviewActivityTest;
import com.zallalio.wcea.utils.Extras;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The catalogue as the dashboard's "view all" opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void listsTheUsersCoursesSearchesAndOpensTheDetail() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The list is filled after setup, so the test polls until all three course rows are laid
        // out.
        waitFor("the courses", () -> titles(list, R.id.tvTitle).size() == 3);
        List<String> titles = titles(list, R.id.tvTitle);
        assertTrue(titles.toString(), titles.contains("Hand Hygiene Essentials"));
        assertTrue(titles.toString(), titles.contains("Advanced Wound Care"));
        // a premium course shows its package, a core one none
        assertEquals(View.VISIBLE, row(list, R.id.tvTitle, "Advanced Wound Care").findViewById(R.id.packageView).getVisibility());
        assertEquals(View.GONE, row(list, R.id.tvTitle, "Hand Hygiene Essentials").findViewById(R.id.packageView).getVisibility());

        EditText search = home.findViewById(R.id.etSearch);
        search.setText("wound");
        // The search is started by sending IME_ACTION_SEARCH to the field, as the keyboard's
        // search key would. "wound" in lower case still finds "Advanced Wound Care".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> titles(list, R.id.tvTitle).size() == 1);
        assertEquals("Advanced Wound Care", titles(list, R.id.tvTitle).get(0));

        row(list, R.id.tvTitle, "Advanced Wound Care").performClick();
        // The course goes to the detail screen as JSON text under the COURSE extra, and the check
        // looks for its id as the quoted string "1003".
        Intent next = nextStarted();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(Extras.Companion.getCOURSE()).contains("\"1003\""));
    }

    /** The webinar tab: an ended webinar can't be registered to, and a refused registration says so. */
    @Test
    public void webinarTabRegistrationRules() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        // is_webinar puts the screen in webinar mode, where group_name holds each row's title.
        Intent start = fromDashboard().putExtra("is_webinar", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the webinars", () -> titles(list, R.id.group_name).size() == 10);
        assertEquals(Arrays.asList("Antibiotic Stewardship", "Infection Control Live Q&A"), titles(list, R.id.group_name).subList(0, 2));

        row(list, R.id.group_name, "Antibiotic Stewardship").findViewById(R.id.register_webinar_listing).performClick();
        // The toast is read straight after the click with no polling, so the ended-webinar refusal
        // happens before any server call.
        assertEquals("This webinar has ended.", ShadowToast.getTextOfLatestToast());
        // the pharmacy council is not paid up: the server refuses
        row(list, R.id.group_name, "Infection Control Live Q&A").findViewById(R.id.register_webinar_listing).performClick();
        // This refusal comes from the server's answer, so the test polls for the toast.
        waitFor("the refusal", () -> "Server error.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The premium gate from the list: a premium course's download icon opens the purchase dialog instead of downloading. */
    @Test
    public void premiumDownloadOpensThePurchaseDialog() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the courses", () -> titles(list, R.id.tvTitle).size() == 3);
        View download = row(list, R.id.tvTitle, "Advanced Wound Care").findViewById(R.id.download_course);
        assertEquals(View.VISIBLE, download.getVisibility());
        // For a premium course the click opens a dialog holding premium_packages instead of
        // starting a download.
        download.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.premium_packages));
    }

    /**
     * The download icon of a free course: DownloadHandler's two requests, done as the device's download
     * service would, end as the packages in the app's folder, the course's row and the wallet's entry.
     */
    @Test
    public void downloadIconStoresThePackagesAndTheWalletListsThem() throws Exception {
        Learner.signIn("rpatel", "Welcome#1");
        // Storage permissions are granted first, so the download is not held up by a permission
        // request.
        shadowOf(Learner.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the courses", () -> titles(list, R.id.tvTitle).contains("Hand Hygiene Essentials"));
        row(list, R.id.tvTitle, "Hand Hygiene Essentials").findViewById(R.id.download_course).performClick();
        PreviewActivityTest.permit();
        // Two entries are expected in DownloadHandler's map, one for the course package and one
        // for its exam package. These become 1001.zip and 1001_exam.zip below.
        waitFor("both requests", () -> DownloadHandler.Companion.getHashmapForCourseId().size() == 2);
        completeDownloads();
        File dir = Learner.app().getDir("wcea", Context.MODE_PRIVATE);
        // A length above 16 bytes shows the package has real content and is not an empty file. The
        // Room row shows the completion broadcast was handled.
        waitFor("the packages and the row", () -> new File(dir, "1001.zip").length() > 16 && new File(dir, "1001_exam.zip").exists()
                && !PreviewActivityTest.courses().getCourse("1001").isEmpty());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView walletList = wallet.findViewById(R.id.wallet_recycler_view);
        // The wallet lists exactly the one downloaded course.
        waitFor("the wallet's entry", () -> titles(walletList, R.id.tvTitle).equals(Arrays.asList("Hand Hygiene Essentials")));

        // the first course, since begun, keeps its progress when the first download's receivers are gone
        Course first = PreviewActivityTest.courses().getCourse("1001").get(0);
        first.setReadStatus("InProgress");
        // The first course is marked begun and saved back, so the second download's handling can
        // be checked not to overwrite it.
        PreviewActivityTest.courses().insert(first);
        row(list, R.id.tvTitle, "Medication Safety").findViewById(R.id.download_course).performClick();
        // The map is back to two entries, for the second course's two requests.
        waitFor("its requests", () -> DownloadHandler.Companion.getHashmapForCourseId().size() == 2);
        completeDownloads();
        waitFor("its row", () -> !PreviewActivityTest.courses().getCourse("1002").isEmpty());
        // The first course's row still says InProgress after the second download completes.
        assertEquals("InProgress", PreviewActivityTest.courses().getCourse("1001").get(0).isReadStatus());
    }

    /** The download service: each request's URI fetched into its destination, then its broadcast. */
    private static void completeDownloads() throws Exception {
        // completeDownloads reads the pending requests through the shadow of the system
        // DownloadManager.
        DownloadManager dm = (DownloadManager) Learner.app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The loop runs over a copy of the ids, so it stays valid if handling a broadcast changes
        // the map.
        for (long id : new ArrayList<>(DownloadHandler.Companion.getHashmapForCourseId().keySet())) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
            byte[] zip;
            // The file is fetched with a plain OkHttp client from the URI the app gave the
            // request, and try-with-resources closes the response.
            try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute()) {
                zip = r.body().bytes();
            }
            // The bytes are written to the destination the app chose for this request.
            Files.write(new File(request.getDestination().getPath()).toPath(), zip);
            request.setTotalSize(zip.length);
            request.setBytesSoFar(zip.length);
            // Sizes and the successful status are set before the broadcast, so a query by this id
            // sees a finished, full-size download.
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // The broadcast carries the download id, which lets the app's receivers match it to a
            // course.
            Learner.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    /** A live webinar the user is registered to shows Join in the list; Join opens its meeting. */
    @Test
    public void joinOpensTheLiveWebinarsMeeting() throws Exception {
        Learner.signIn("lchen", "Midwife!55");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard().putExtra("is_webinar", true)).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        String live = "Safe Moving and Handling Live";
        waitFor("Join", () -> titles(list, R.id.group_name).contains(live)
                && row(list, R.id.group_name, live).findViewById(R.id.join_webinar_listing).getVisibility() == View.VISIBLE);
        row(list, R.id.group_name, live).findViewById(R.id.join_webinar_listing).performClick();
        Intent meeting = nextStarted();
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        // Join starts an ACTION_VIEW intent whose data is the meeting address.
        assertEquals("https://meet.learning.example/j/2003", meeting.getDataString());
    }

    /** Paging: a full first page; scrolling to its end asks for page 2 and appends it. */
    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        // IS_VIEW_ALL_ARTICLES switches the screen to the articles listing.
        Intent start = fromDashboard().putExtra(Extras.IS_VIEW_ALL_ARTICLES, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        // layOut gives an 800-pixel viewport. The paging tests need a short one like this, so that
        // scrolling can reach the end.
        Listing.layOut(list);
        assertEquals(1, home.getPage());
        // Scrolling to position 9, the last item of the first page, and laying out again brings
        // the list's end into view, which asks for the next page.
        list.scrollToPosition(9);
        Listing.layOut(list);
        // Eleven items after page 2 means the second page added one article.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertEquals(2, home.getPage());
        assertEquals("New Labelling Rules", titles(list, R.id.tvTitle).get(10));
    }
}
