/*
 * Builds the webinar listing directly and checks that webinars appear in start order, that a
 * webinar the user is already registered to hides Register, and that registering from a row
 * confirms with a toast and then hides that row's Register. A second test checks that scrolling to
 * the end of the first page of ten loads page 2 and appends it.
 */
package com.zallalio.wcea.main;

import static com.zallalio.wcea.main.Listing.row;
import static com.zallalio.wcea.main.Listing.titles;
import static com.zallalio.wcea.Learner.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.main.WebinarNewListingActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The webinar listing with the user's registrations, and registering from a row. */
@RunWith(RobolectricTestRunner.class)
public class WebinarNewListingActivityTest {

    @Test
    public void listsWebinarsByStartAndRegisters() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebinarNewListingActivity.class);
        // The pending-webinar list is passed empty here. The paging test below leaves it out
        // altogether.
        start.putStringArrayListExtra(Extras.PENDING_WEBINARS, new ArrayList<>());
        WebinarNewListingActivity listing = Robolectric.buildActivity(WebinarNewListingActivity.class, start).setup().get();
        RecyclerView list = listing.findViewById(R.id.recyclerView);
        // The list arrives after setup, so the test polls until all three webinar rows are laid
        // out.
        waitFor("the webinars", () -> titles(list, R.id.group_name).size() == 3);
        // The expected order follows the webinars' start times, and this assertion checks it
        // exactly.
        assertEquals(Arrays.asList("Antibiotic Stewardship", "Clinical Simulation Day", "Infection Control Live Q&A"),
                titles(list, R.id.group_name));
        // the active registrations hide Register on the webinar the user is registered to
        waitFor("the registration", () -> row(list, R.id.group_name, "Antibiotic Stewardship")
                .findViewById(R.id.register_webinar_listing).getVisibility() == View.GONE);

        // Register is clicked on a webinar the user is not yet registered to. The confirmation
        // toast and the hiding of Register both arrive later, so each is polled.
        row(list, R.id.group_name, "Infection Control Live Q&A").findViewById(R.id.register_webinar_listing).performClick();
        waitFor("the confirmation", () -> "Registered for the webinar.".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("Register to go", () -> row(list, R.id.group_name, "Infection Control Live Q&A")
                .findViewById(R.id.register_webinar_listing).getVisibility() == View.GONE);
    }

    /** Paging: scrolling to the end of the first ten asks for page 2 and appends it. */
    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        Learner.signIn("omensah", "Pharm@cy77");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebinarNewListingActivity.class);
        WebinarNewListingActivity listing = Robolectric.buildActivity(WebinarNewListingActivity.class, start).setup().get();
        RecyclerView list = listing.findViewById(R.id.recyclerView);
        // The first page is complete once the adapter holds ten items.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        Listing.layOut(list);
        // Position 9 is the last of the first page, and laying out the short viewport again brings
        // it into view, which asks for page 2.
        list.scrollToPosition(9);
        Listing.layOut(list);
        // Page 2 adds one webinar, so the adapter ends with eleven items and the page counter
        // reads 2.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertEquals(2, listing.getPage());
        assertEquals("Pharmacy Update 9", titles(list, R.id.group_name).get(10));
    }
}
