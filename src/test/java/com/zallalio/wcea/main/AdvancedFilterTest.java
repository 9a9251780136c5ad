/*
 * Checks the advanced-filter drawer, whose pickers open as a bottom-sheet fragment looked up by
 * the tag "ItemBottomSheetDialogFragment". Ticking two specialties and pressing done narrows three
 * courses to two. Tapping a topic then narrows them to one and dismisses the sheet. A sheet that
 * is open when the activity is re-created must come back. Each step polls, because courses, facets
 * and fragments arrive after the click returns.
 */
package com.zallalio.wcea.main;

import static com.zallalio.wcea.main.Listing.fromDashboard;
import static com.zallalio.wcea.main.Listing.row;
import static com.zallalio.wcea.main.Listing.titles;
import static com.zallalio.wcea.Learner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** The advanced-filter drawer's bottom sheets, multi-select (specialties) and single-select (topic). */
@RunWith(RobolectricTestRunner.class)
public class AdvancedFilterTest {

    /**
     * Polls until the sheet fragment is added and its view exists, then returns the sheet's list.
     * The one-element array lets the lambda pass the fragment out, since a lambda may only capture
     * effectively final locals.
     */
    private static RecyclerView sheet(HomeActivity home) throws Exception {
        Fragment[] f = new Fragment[1];
        waitFor("the bottom sheet", () -> {
            f[0] = home.getSupportFragmentManager().findFragmentByTag("ItemBottomSheetDialogFragment");
            return f[0] != null && f[0].getView() != null;
        });
        return f[0].getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void multiSelectThenSingleSelectNarrowTheList() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup();
        HomeActivity home = controller.get();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        waitFor("the courses", () -> titles(courses, R.id.tvTitle).size() == 3);

        home.findViewById(R.id.filter).performClick();
        // Idling the main looper for a second lets the drawer's posted work run before its buttons
        // are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.select_specialties).performClick();
        RecyclerView specialties = sheet(home);
        // The rows are compared as sets, so their order is not checked. Here the labels put a
        // space before the count, as in "Medication (1)".
        assertEquals(new HashSet<>(Arrays.asList("Infection control (1)", "Medication (1)", "Wound care (1)")),
                new HashSet<>(titles(specialties, R.id.titleView)));
        // The checkbox inside each row is clicked, not the row itself, to tick it in the
        // multi-select sheet.
        row(specialties, R.id.titleView, "Medication (1)").findViewById(R.id.checkbox).performClick();
        row(specialties, R.id.titleView, "Wound care (1)").findViewById(R.id.checkbox).performClick();
        specialties.getRootView().findViewById(R.id.button_done).performClick();

        waitFor("two courses", () -> titles(courses, R.id.tvTitle).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("Medication Safety", "Advanced Wound Care")),
                new HashSet<>(titles(courses, R.id.tvTitle)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.specialtiesView).getVisibility());
        // After the two ticks the specialties summary is visible and the filter count reads "2".
        assertEquals("2", ((TextView) home.findViewById(R.id.filter_count)).getText().toString());

        // single select: the topics left by the specialties; a tap picks one and closes the sheet
        waitFor("the topics", () -> home.getAdvancedFilterData() != null && home.getAdvancedFilterData().getTopologyLevel3() != null
                && home.getAdvancedFilterData().getTopologyLevel3().getBuckets().size() == 2);
        // The topic sheet opens only once the topic buckets have shrunk to the two left by the
        // chosen specialties, so it lists those and not the unfiltered topics.
        home.findViewById(R.id.select_topic).performClick();
        RecyclerView topics = sheet(home);
        // On a single-select row, tapping singleSelectionView both applies the topic and closes
        // the sheet.
        row(topics, R.id.titleView, "Wound care (1)").findViewById(R.id.singleSelectionView).performClick();
        waitFor("one course", () -> titles(courses, R.id.tvTitle).size() == 1);
        assertEquals("Advanced Wound Care", titles(courses, R.id.tvTitle).get(0));
        // The topic field shows the bare value without its count.
        assertEquals("Wound care", ((TextView) home.findViewById(R.id.topics)).getText().toString());
        // The sheet counts as closed if its fragment is gone or is no longer added, and either
        // state passes.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ItemBottomSheetDialogFragment") == null
                || !home.getSupportFragmentManager().findFragmentByTag("ItemBottomSheetDialogFragment").isAdded());

        // a sheet that is open when the screen is re-created comes back
        home.findViewById(R.id.select_topic).performClick();
        sheet(home);
        // recreate destroys and rebuilds the activity. sheet on the new instance times out unless
        // the fragment manager restored the open sheet.
        controller.recreate();
        sheet(controller.get());
    }
}
