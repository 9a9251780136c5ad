/*
 * Signs in an account with two councils through Learner.signIn, then starts ProfileSetupActivity
 * with no intent and checks its two spinners. The council spinner must list both councils in
 * order, and the group spinner must begin with the first council's first group.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.registration.ProfileSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ProfileSetupActivity, which nothing starts: started for a signed-in learner, it lists her councils and the first council's groups. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {
    @Test
    public void listsTheCouncilsAndTheFirstCouncilsGroups() throws Exception {
        Learner.signIn("rpatel", "Welcome#1");
        ProfileSetupActivity setup = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        Spinner councils = setup.findViewById(R.id.licence_dropdown), groups = setup.findViewById(R.id.countries_spinner);
        // Exactly two entries, in the order the account's councils come.
        assertEquals(2, councils.getAdapter().getCount());
        assertEquals("Northern", councils.getAdapter().getItem(0));
        assertEquals("Pharmacy", councils.getAdapter().getItem(1));
        assertEquals("Registered Nurses", groups.getAdapter().getItem(0));
    }
}
