/*
 * Exercises the two ways the catalogue filters its courses by role, course and topic: the
 * step-by-step RoleFilterActivity and the tabbed RoleFilterDrawerActivity. Each test opens the
 * catalogue with all three courses listed and taps through to a filter screen started for a
 * result. The filter screen is built from that intent, and its result is passed back to the
 * catalogue by hand with receiveResult. The helpers wait for a list's loader to hide before
 * tapping, and confirm answers the reset dialog. Both flows must leave a single course and the
 * trail "All-> Nurse-> Registered nurse-> Infection control", and both resets must bring back all
 * three courses.
 */
package com.zallalio.wcea.role_filter;

import static com.zallalio.wcea.main.Listing.fromDashboard;
import static com.zallalio.wcea.main.Listing.row;
import static com.zallalio.wcea.main.Listing.titles;
import static com.zallalio.wcea.Learner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity;
import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The role filter screen and the role-filter drawer, started from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class RoleFilterTest {

    /**
     * Returns once all three courses are listed, the baseline every test filters from.
     */
    private static HomeActivity catalogue() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromDashboard()).setup().get();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        waitFor("the courses", () -> titles(courses, R.id.tvTitle).size() == 3);
        return home;
    }

    /** Taps a value once the screen's last request is answered. */
    private static void pick(Activity screen, RecyclerView list, String value) throws Exception {
        // Waits for the loader to hide and the value to be listed, so the tap does not land on a
        // list that is still being replaced.
        waitFor(value, () -> screen.findViewById(R.id.overlay).getVisibility() == View.GONE
                && titles(list, R.id.bucket_textview).contains(value));
        row(list, R.id.bucket_textview, value).performClick();
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so the work it
     * posts runs before the next assertion.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsThroughRoleCourseAndTopicThenResets() throws Exception {
        HomeActivity home = catalogue();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        home.findViewById(R.id.selection_text_view).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The started intent is copied into a new Intent, and the activity is built from that
        // copy.
        RoleFilterActivity roles = Robolectric.buildActivity(RoleFilterActivity.class, new Intent(started.intent)).setup().get();
        RecyclerView list = roles.findViewById(R.id.role_recycler_view);

        // Labels carry the course count in brackets, e.g. Nurse(3) for three courses under that
        // role.
        pick(roles, list, "Nurse(3)");
        // Apply moves the screen to the next level; on the topic level it ends the screen with
        // result code 100.
        roles.findViewById(R.id.id_apply).performClick();
        pick(roles, list, "Registered nurse(3)");
        roles.findViewById(R.id.id_apply).performClick();
        pick(roles, list, "Infection control(1)");
        TextView trail = roles.findViewById(R.id.selection_text);
        // The trail starts at All and joins each chosen level with "-> ".
        assertEquals("All-> Nurse-> Registered nurse-> Infection control", trail.getText().toString());
        roles.findViewById(R.id.id_apply).performClick();
        assertEquals(100, shadowOf(roles).getResultCode());

        // The filter's result is handed to the catalogue by hand, and only the one matching course
        // may stay listed.
        shadowOf(home).receiveResult(started.intent, 100, shadowOf(roles).getResultIntent());
        waitFor("the filtered courses", () -> titles(courses, R.id.tvTitle).size() == 1);
        assertEquals("Hand Hygiene Essentials", titles(courses, R.id.tvTitle).get(0));
        assertEquals("All-> Nurse-> Registered nurse-> Infection control",
                ((TextView) home.findViewById(R.id.selection_text)).getText().toString());

        // the screen's reset returns an empty selection
        home.findViewById(R.id.selection_text_view).performClick();
        started = shadowOf(home).getNextStartedActivityForResult();
        RoleFilterActivity again = Robolectric.buildActivity(RoleFilterActivity.class, new Intent(started.intent)).setup().get();
        waitFor("the roles", () -> titles(again.findViewById(R.id.role_recycler_view), R.id.bucket_textview).contains("Nurse(3)"));
        shadowOf(again).clickMenuItem(R.id.item_reset);
        confirm();
        assertEquals(100, shadowOf(again).getResultCode());
        // Reset gives an empty ROLE_FILTER_TEXT, which brings the catalogue back to all three
        // courses.
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra(Extras.ROLE_FILTER_TEXT));
        shadowOf(home).receiveResult(started.intent, 100, shadowOf(again).getResultIntent());
        waitFor("all courses again", () -> titles(courses, R.id.tvTitle).size() == 3);
    }

    @Test
    public void nextWithoutATapGoesOnToTheNextLevel() throws Exception {
        HomeActivity home = catalogue();
        home.findViewById(R.id.selection_text_view).performClick();
        RoleFilterActivity roles = Robolectric.buildActivity(RoleFilterActivity.class,
                new Intent(shadowOf(home).getNextStartedActivityForResult().intent)).setup().get();
        RecyclerView list = roles.findViewById(R.id.role_recycler_view);
        waitFor("the roles", () -> roles.findViewById(R.id.overlay).getVisibility() == View.GONE
                && titles(list, R.id.bucket_textview).contains("Nurse(3)"));

        // Two applies with nothing tapped move from roles through courses to topics, where the
        // title and button read Select topic and Apply.
        roles.findViewById(R.id.id_apply).performClick();
        roles.findViewById(R.id.id_apply).performClick();
        assertEquals("Select topic", ((Toolbar) roles.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Apply", ((TextView) roles.findViewById(R.id.id_apply)).getText().toString());
        waitFor("the topics", () -> titles(list, R.id.bucket_textview).contains("Infection control(1)"));
    }

    @Test
    public void theDrawerAppliesOnTheTopicAndTheCatalogueResets() throws Exception {
        HomeActivity home = catalogue();
        RecyclerView courses = home.findViewById(R.id.recyclerView);
        home.findViewById(R.id.idRole).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        RoleFilterDrawerActivity drawer = Robolectric.buildActivity(RoleFilterDrawerActivity.class, new Intent(started.intent)).setup().get();

        // Each tab label opens its list; tapping the topic value closes the drawer by itself, with
        // no apply step.
        drawer.findViewById(R.id.role_filter_txt).performClick();
        pick(drawer, drawer.findViewById(R.id.role_list), "Nurse(3)");
        drawer.findViewById(R.id.course_filter_txt).performClick();
        pick(drawer, drawer.findViewById(R.id.course_list), "Registered nurse(3)");
        drawer.findViewById(R.id.topic_filter_txt).performClick();
        pick(drawer, drawer.findViewById(R.id.topic_list), "Infection control(1)");
        waitFor("the drawer to close", drawer::isFinishing);
        assertEquals(100, shadowOf(drawer).getResultCode());
        Intent result = shadowOf(drawer).getResultIntent();
        assertEquals("All-> Nurse-> Registered nurse-> Infection control", result.getStringExtra(Extras.ROLE_FILTER_TEXT));

        shadowOf(home).receiveResult(started.intent, 100, result);
        waitFor("the filtered courses", () -> titles(courses, R.id.tvTitle).size() == 1);

        // the catalogue's own reset asks first
        home.findViewById(R.id.reset_role_filter).performClick();
        // The catalogue's reset waits for the dialog to be confirmed, then shows the Filter reset.
        // toast and empties the trail.
        confirm();
        assertEquals("Filter reset.", ShadowToast.getTextOfLatestToast());
        waitFor("all courses again", () -> titles(courses, R.id.tvTitle).size() == 3);
        assertTrue(((TextView) home.findViewById(R.id.selection_text)).getText().toString().isEmpty());
    }
}
