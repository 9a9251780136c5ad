/*
 * Walks the catalogue filter across three screens by hand. HomeActivity starts FilterActivity for
 * a result, and FilterActivity starts FilterListActivity for one. Each screen is built from a copy
 * of the intent its caller recorded, and its result is handed back with receiveResult, because
 * Robolectric neither starts nor returns between activities on its own. The first test picks one
 * specialty and follows it to a one-course catalogue. The second starts with an accreditor already
 * chosen, then checks that Done without a pick keeps it and that Reset empties it.
 */
package com.zallalio.wcea.filter;

import static com.zallalio.wcea.main.Listing.fromDashboard;
import static com.zallalio.wcea.main.Listing.row;
import static com.zallalio.wcea.main.Listing.titles;
import static com.zallalio.wcea.Learner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.filter.FilterActivity;
import com.zallalio.wcea.presentation.filter.FilterListActivity;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The catalogue's filter screen, its value list, and the filtered catalogue. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void aValuePickedInTheListFiltersTheCatalogue() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        // The list fills after setup returns, so the test polls until three course titles are laid
        // out before touching the filter.
        waitFor("the courses", () -> titles(courses, R.id.tvTitle).size() == 3);

        home.findViewById(R.id.speciality_filter).performClick();
        // The click only records the intent in the shadow, and the filter screen is then built
        // from a copy of it.
        ShadowActivity.IntentForResult toFilter = shadowOf(home).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, new Intent(toFilter.intent)).setup().get();
        // The overlay turning GONE is the sign that the facets have loaded and the rows can be
        // clicked.
        waitFor("the facets", () -> filter.findViewById(R.id.overlay).getVisibility() == View.GONE);

        filter.findViewById(R.id.specility_layout).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(filter).getNextStartedActivityForResult();
        // 200 is the request code the filter screen uses for its value list, and the list also
        // answers with result code 200.
        assertEquals(200, toList.requestCode);
        FilterListActivity list = Robolectric.buildActivity(FilterListActivity.class, new Intent(toList.intent)).setup().get();
        RecyclerView values = list.findViewById(R.id.filter_items_recyclerview);
        // Values are labelled with the name and then the count in parentheses, with no space
        // between, as in "Wound care(1)".
        assertTrue(titles(values, R.id.bucket_textview).contains("Wound care(1)"));
        ((EditText) list.findViewById(R.id.etSearch)).setText("INFECT");
        // The search text "INFECT" is upper case yet leaves only "Infection control(1)", so the
        // list's search ignores case and narrows the rows as the text is set.
        assertEquals("[Infection control(1)]", titles(values, R.id.bucket_textview).toString());
        row(values, R.id.bucket_textview, "Infection control(1)").performClick();
        list.findViewById(R.id.done).performClick();
        assertEquals(200, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        // The result carries the whole filter map as JSON text, with the picked value stored
        // without its count. The map is the failure message, so a mismatch prints it.
        assertTrue(picked.getStringExtra(Extras.FILTER_MAP), picked.getStringExtra(Extras.FILTER_MAP).contains("\"Specialty\":[\"Infection control\"]"));

        // The result is delivered with the very intent the filter screen started, so its result
        // handling sees the matching request code 200.
        shadowOf(filter).receiveResult(toList.intent, 200, picked);
        assertEquals("1", ((TextView) filter.findViewById(R.id.specilization_counter)).getText().toString());
        filter.findViewById(R.id.apply).performClick();
        // The filter screen answers its own caller with 100, not 200.
        assertEquals(100, shadowOf(filter).getResultCode());

        // Once the catalogue receives the filter result, it reloads and only one course remains.
        shadowOf(home).receiveResult(toFilter.intent, 100, shadowOf(filter).getResultIntent());
        waitFor("the filtered courses", () -> titles(courses, R.id.tvTitle).size() == 1);
        assertEquals("Hand Hygiene Essentials", titles(courses, R.id.tvTitle).get(0));
    }

    @Test
    public void doneWithoutAPickKeepsAnEarlierAccreditor() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        // the catalogue's filter button with an accreditor already chosen and no specialty key
        Intent fromCatalogue = new Intent(Learner.app(), FilterActivity.class)
                .putExtra(Extras.FILTER_MAP, "{\"Accreditor\":[\"Nursing Accreditation Board\"]}")
                .putExtra(Extras.ROLE_FILTER_TEXT, "");
        // The incoming map already holds one accreditor, and the role filter text is empty.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, fromCatalogue).setup().get();
        waitFor("the facets", () -> filter.findViewById(R.id.overlay).getVisibility() == View.GONE);
        // The counter reads 1 before any list is opened, so the screen counts values from the
        // incoming map.
        assertEquals("1", ((TextView) filter.findViewById(R.id.accreditors_counter)).getText().toString());

        filter.findViewById(R.id.accreditors_layout).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(filter).getNextStartedActivityForResult();
        FilterListActivity list = Robolectric.buildActivity(FilterListActivity.class, new Intent(toList.intent)).setup().get();
        // Done is pressed without tapping a row, and FILTER_COUNT of 1 shows the earlier
        // accreditor was carried through the list.
        list.findViewById(R.id.done).performClick();
        assertEquals(200, shadowOf(list).getResultCode());
        Intent back = shadowOf(list).getResultIntent();
        assertEquals(1, back.getIntExtra(Extras.FILTER_COUNT, -1));

        shadowOf(filter).receiveResult(toList.intent, 200, back);
        // After the result is delivered the counter stays at 1 rather than dropping to 0.
        assertEquals("1", ((TextView) filter.findViewById(R.id.accreditors_counter)).getText().toString());

        // reset in the accreditor list clears the accreditor, not the specialty
        filter.findViewById(R.id.accreditors_layout).performClick();
        toList = shadowOf(filter).getNextStartedActivityForResult();
        list = Robolectric.buildActivity(FilterListActivity.class, new Intent(toList.intent)).setup().get();
        list.findViewById(R.id.reset).performClick();
        String map = shadowOf(list).getResultIntent().getStringExtra(Extras.FILTER_MAP);
        // Reset keeps the "Accreditor" key with an empty array rather than removing the key.
        assertTrue(map, map.contains("\"Accreditor\":[]"));
    }
}
