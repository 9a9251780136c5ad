package com.zallalio.wcea.main;

import static com.zallalio.wcea.main.Listing.fromDashboard;
import static com.zallalio.wcea.Learner.nextStarted;
import static com.zallalio.wcea.main.Listing.row;
import static com.zallalio.wcea.main.Listing.titles;
import static com.zallalio.wcea.Learner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A10: the catalogue as the dashboard's "view all" opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void listsTheUsersCoursesSearchesAndOpensTheDetail() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the courses", () -> titles(list, R.id.tvTitle).size() == 3);
        List<String> titles = titles(list, R.id.tvTitle);
        assertTrue(titles.toString(), titles.contains("Hand Hygiene Essentials"));
        assertTrue(titles.toString(), titles.contains("Advanced Wound Care"));
        // a premium course shows its package, a core one none
        assertEquals(View.VISIBLE, row(list, R.id.tvTitle, "Advanced Wound Care").findViewById(R.id.packageView).getVisibility());
        assertEquals(View.GONE, row(list, R.id.tvTitle, "Hand Hygiene Essentials").findViewById(R.id.packageView).getVisibility());

        EditText search = home.findViewById(R.id.etSearch);
        search.setText("wound");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> titles(list, R.id.tvTitle).size() == 1);
        assertEquals("Advanced Wound Care", titles(list, R.id.tvTitle).get(0));

        row(list, R.id.tvTitle, "Advanced Wound Care").performClick();
        Intent next = nextStarted();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(Extras.Companion.getCOURSE()).contains("\"1003\""));
    }

    /** The webinar tab: an ended webinar can't be registered to, and a refused registration says so. */
    @Test
    public void webinarTabRegistrationRules() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        Intent start = fromDashboard().putExtra("is_webinar", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the webinars", () -> titles(list, R.id.group_name).size() == 10);
        assertEquals(Arrays.asList("Antibiotic Stewardship", "Infection Control Live Q&A"), titles(list, R.id.group_name).subList(0, 2));

        row(list, R.id.group_name, "Antibiotic Stewardship").findViewById(R.id.register_webinar_listing).performClick();
        assertEquals("This webinar has ended.", ShadowToast.getTextOfLatestToast());
        // the pharmacy council is not paid up: the server refuses
        row(list, R.id.group_name, "Infection Control Live Q&A").findViewById(R.id.register_webinar_listing).performClick();
        waitFor("the refusal", () -> "Server error.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** D7 from the list: a premium course's download icon opens the purchase dialog instead of downloading. */
    @Test
    public void premiumDownloadOpensThePurchaseDialog() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the courses", () -> titles(list, R.id.tvTitle).size() == 3);
        View download = row(list, R.id.tvTitle, "Advanced Wound Care").findViewById(R.id.download_course);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.premium_packages));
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
        assertEquals("https://meet.learning.example/j/2003", meeting.getDataString());
    }

    /** Paging: a full first page; scrolling to its end asks for page 2 and appends it. */
    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        Intent start = fromDashboard().putExtra(Extras.IS_VIEW_ALL_ARTICLES, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        Listing.layOut(list);
        assertEquals(1, home.getPage());
        list.scrollToPosition(9);
        Listing.layOut(list);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertEquals(2, home.getPage());
        assertEquals("New Labelling Rules", titles(list, R.id.tvTitle).get(10));
    }
}
