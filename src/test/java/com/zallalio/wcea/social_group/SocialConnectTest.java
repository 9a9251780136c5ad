/*
 * Follows a learner from a course preview's community card to SocialConnectActivity. It checks the
 * single group listed, taps it to open SocialGroupActivity, then recreates the screen. Learner
 * supplies sign-in, the course lookup, the intents started and the main-loop steps. The last step
 * checks that a rotation does not repeat the launch caused by the join.
 */
package com.zallalio.wcea.social_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.main.Listing;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity;
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity;
import com.zallalio.wcea.preview.PreviewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A course's community card finds the learner on the social server's stand-in, lists the course's groups and joins one. */
@RunWith(RobolectricTestRunner.class)
public class SocialConnectTest {
    @Test
    public void communityCardListsTheCoursesGroupsAndJoinsOne() throws Exception {
        Learner.signIn("rpatel", "Welcome#1");   // the nursing council, social-enabled
        PreviewActivity preview = PreviewActivityTest.open(Learner.course("1002"), false);
        preview.findViewById(R.id.communinity_card).performClick();
        // The click must start SocialConnectActivity, and the intent it sent is reused below so
        // the screen receives the extras that the preview passed.
        Intent groups = Learner.nextStarted();
        assertEquals(SocialConnectActivity.class.getName(), groups.getComponent().getClassName());

        // Keeping the ActivityController, rather than only the activity, allows recreate() to be
        // called later for the rotation step.
        ActivityController<SocialConnectActivity> c = Robolectric.buildActivity(SocialConnectActivity.class, groups).setup();
        SocialConnectActivity screen = c.get();
        List<View> rows = Listing.rows(screen.findViewById(R.id.social_connect_recyclerview));
        assertEquals(1, rows.size());
        assertEquals("Medication Safety Forum", ((TextView) rows.get(0).findViewById(R.id.group_name)).getText().toString());
        rows.get(0).performClick();
        Intent next = Learner.nextStarted();
        assertEquals(SocialGroupActivity.class.getName(), next.getComponent().getClassName());
        // The guid extra carries the id of the group that the tapped row showed.
        assertEquals("302", next.getStringExtra("guid"));

        // turning the device keeps the join's answer but opens the group no second time
        c.recreate();
        // One main-loop step gives any restored state the chance to launch the group again before
        // the check.
        Learner.step();
        // A null here means that nothing new was started after recreation, so the kept join answer
        // was not acted on a second time.
        assertNull(shadowOf(Learner.app()).getNextStartedActivity());
    }
}
