/*
 * Opens the licence chooser from the profile, changes the selection and saves it, then checks what
 * is stored. The saved selection is read back as JSON from the app's preferences and as the bundle
 * query suffix that DeepLinkHandler builds from it. A second test signs in with council argument 1
 * and checks that the list holds only that council's licence.
 */
package com.zallalio.wcea.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.licence.LicenceActivity;
import com.zallalio.wcea.presentation.profile.ProfileActivity;
import com.zallalio.wcea.utils.DeepLinkHandler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Licences chosen from the profile, saved as the bundle filter every catalogue query adds. */
@RunWith(RobolectricTestRunner.class)
public class LicenceActivityTest {
    /** Opens LicenceActivity the way the profile does and returns it with its list laid out. */
    private static LicenceActivity openFromProfile() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(ctx, ProfileActivity.class)).setup().get();
        profile.findViewById(R.id.selected_licence_layout).performClick();
        Intent open = Learner.nextStarted();
        LicenceActivity licences = Robolectric.buildActivity(LicenceActivity.class, open).setup().get();
        RecyclerView list = licences.findViewById(R.id.licence_recyclerview);
        // A RecyclerView binds no rows until it is measured and laid out; the 1000 by 2000 box
        // gives room to bind every row, which shown and the click loop rely on.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return licences;
    }

    /**
     * Collects the names of the bound rows and sorts them so the assertion does not depend on the
     * adapter's order.
     */
    private static List<String> shown(LicenceActivity licences) {
        RecyclerView list = licences.findViewById(R.id.licence_recyclerview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.licence_textview)).getText().toString());
        }
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void deselectedLicenceLeavesTheCatalogueFilter() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Context ctx = RuntimeEnvironment.getApplication();
        LicenceActivity licences = openFromProfile();
        assertEquals(java.util.Arrays.asList("NUR-CORE", "NUR-PLUS"), shown(licences));

        RecyclerView list = licences.findViewById(R.id.licence_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.licence_textview);
            // Tapping a row toggles it; only NUR-PLUS is tapped, so NUR-CORE stays selected.
            if (name.getText().toString().equals("NUR-PLUS")) list.getChildAt(i).performClick();
        }
        // Saving goes on to the dashboard, so the next started intent must be for
        // DashBoardActivity.
        licences.findViewById(R.id.save).performClick();
        Intent next = Learner.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // The selection is stored as a JSON array, and getLicences turns it into one &bundle[]=
        // pair per licence, here &bundle[]=NUR-CORE.
        assertEquals("[\"NUR-CORE\"]", Prefs.INSTANCE.getSelectedBundles(ctx));
        assertEquals("&bundle[]=NUR-CORE", DeepLinkHandler.INSTANCE.getLicences(ctx));
    }

    @Test
    public void secondCouncilListsItsOwnLicences() throws Exception {
        // The third sign-in argument is 1, and for it the list shows only PHA-CORE.
        Learner.signIn("rpatel", "Welcome#1", 1);
        assertEquals(java.util.Collections.singletonList("PHA-CORE"), shown(openFromProfile()));
    }
}
