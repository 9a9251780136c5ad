/*
 * Opens the profile screen and checks the personal details, the selected licences, the councils
 * and the premium packages it shows, then its refresh, change-password and logout actions. Lists
 * are measured and laid out by hand so their rows are bound before they are read. The licence
 * refresh is checked by clearing the saved bundles and waiting for them to come back. A second
 * test runs UpdateLicenceService's work directly for a user with two councils and checks which
 * council's licences are saved.
 */
package com.zallalio.wcea.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity;
import com.zallalio.wcea.presentation.profile.ProfileActivity;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.services.UpdateLicenceService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile screen as the dashboard's profile tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Runs once for the whole class, so the server is up before any test signs in.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsDetailsPackagesAndLeadsOnToPasswordAndLogout() throws Exception {
        // The package is bought before signing in so the profile that is loaded already lists it.
        StandInServer.purchase("jsmith", "NUR-PLUS");
        Learner.signIn("jsmith", "Nurse#2024");
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(ctx, ProfileActivity.class)).setup().get();
        // Views are found from the window's decor view, which serves as the root for every lookup
        // below.
        View root = profile.getWindow().getDecorView();

        assertEquals("Jane", text(root, R.id.first_name_text_view));
        assertEquals("Smith", text(root, R.id.last_name_text_view));
        assertEquals("NZ", text(root, R.id.country_name));
        assertEquals("NUR-CORE, NUR-PLUS", text(root, R.id.selected_licence_textview));
        RecyclerView councils = root.findViewById(R.id.council_list_view);
        // The council and package lists bind no rows until measured and laid out, so each is given
        // a box before getChildAt is used.
        councils.measure(0, 0);
        councils.layout(0, 0, 1000, 2000);
        assertEquals("Northern Nursing Council",
                text(councils.getChildAt(0), R.id.council_tv));
        RecyclerView packages = root.findViewById(R.id.premium_packages);
        packages.measure(0, 0);
        packages.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.premium_plans).getVisibility());
        assertEquals("Nursing Plus", text(packages.getChildAt(0), R.id.description));
        // The expiry label is the localized prefix followed by a year starting 20; only that much
        // of the date is checked.
        assertTrue(text(packages.getChildAt(0), R.id.date).startsWith(ctx.getString(R.string.expiry_date) + "20"));

        // Refresh of licences: a fresh profile saves the council's licences again.
        Prefs.INSTANCE.setSelectedBundles(ctx, "[]");
        // The bundles were cleared first, so the expected value can only appear if the refresh
        // writes it.
        root.findViewById(R.id.refresh_licenses).performClick();
        Learner.waitFor(() -> "[\"NUR-CORE\",\"NUR-PLUS\"]".equals(Prefs.INSTANCE.getSelectedBundles(ctx)));

        root.findViewById(R.id.id_change_password).performClick();
        Intent change = Learner.nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // The from extra tells the password screen it was opened from the profile.
        assertEquals("profile", change.getStringExtra("from"));

        root.findViewById(R.id.id_logout).performClick();
        Intent login = Learner.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout asks the login screen to clear data and drops the in-memory profile, yet the
        // stored username is still there afterwards.
        assertTrue(login.getBooleanExtra("clear_data", false));
        assertNull(DataHolder.profileData);
        assertEquals("jsmith", Prefs.INSTANCE.getUserName(ctx));
    }

    /** The licence refresh service saves the licences of the stored council, not the first. */
    @Test
    public void licenceServiceSavesTheChosenCouncilsLicences() throws Exception {
        Learner.signIn("rpatel", "Welcome#1", 1);
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // Cleared first so the poll below can only pass once the service has written the licences.
        Prefs.INSTANCE.setSelectedBundles(ctx, "[]");
        UpdateLicenceService service = Robolectric.buildService(UpdateLicenceService.class).create().get();
        // The service's work is run directly by reflection, because onHandleWork is not public and
        // scheduled work does not run here.
        java.lang.reflect.Method work = UpdateLicenceService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        Learner.waitFor(() -> "[\"PHA-CORE\"]".equals(Prefs.INSTANCE.getSelectedBundles(ctx)));
        // The profile holds two councils, so seeing PHA-CORE saved shows the service did not just
        // take the first council.
        assertEquals(2, DataHolder.profileData.getCouncils().size());
    }
}
