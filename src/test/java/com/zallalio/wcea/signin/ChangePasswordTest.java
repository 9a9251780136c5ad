/*
 * Drives ChangePasswordActivity's save button from two entry points. After a login that routes to
 * this screen, saving must open the dashboard, store the new password and move the session status
 * from LOGIN_DONE to TERMS_ACCEPT_DONE. When opened with from=profile, the screen shows its back
 * control, answers empty or unequal fields with toasts while the stored password stays the same,
 * and finishes after a good save. Each test puts the account's password back in a finally block.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.pixplicity.easyprefs.library.Prefs;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the password after a sign-in that is not the first, and from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * The first account's sign-in password, used again to put that account back afterwards.
     */
    private static final String OLD = "Pharm@cy77";

    /**
     * Runs before every test, so each one starts with the server running and DataHolder's shared
     * statics reset as Flow.freshProcess sets them.
     */
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    /**
     * Fills both fields and taps save, so every case goes through the same click path a user would
     * take.
     */
    private static void save(ChangePasswordActivity a, String pw, String confirm) {
        ((EditText) a.findViewById(R.id.editTextNewPassword)).setText(pw);
        ((EditText) a.findViewById(R.id.editTextConfirmPassword)).setText(confirm);
        a.findViewById(R.id.save_password).performClick();
    }

    @Test
    public void fromLoginTheNewPasswordLeadsToTheDashboard() throws Exception {
        Intent next = Flow.signIn("omensah", OLD);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Extras.LOGIN_DONE, Prefs.getString(Extras.SESSION_STATUS, ""));
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before save is called.
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        try {
            save(a, "Pharm@cy78", "Pharm@cy78");
            Intent dash = Learner.nextStarted();
            assertEquals(DashBoardActivity.class.getName(), dash.getComponent().getClassName());
            assertEquals("Pharm@cy78", com.zallalio.wcea.prefs.Prefs.INSTANCE.getPassword(a));
            assertEquals(Extras.TERMS_ACCEPT_DONE, Prefs.getString(Extras.SESSION_STATUS, ""));
        } finally {
            FirebaseAuth.getInstance().getCurrentUser().updatePassword(OLD);   // the account as the data file has it
        }
    }

    @Test
    public void fromProfileItChecksTheFieldsThenCloses() throws Exception {
        Flow.signIn("jsmith", "Nurse#2024");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("from", "profile");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class, i).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_back_change).getVisibility());

        save(a, "", "");
        assertEquals(a.getString(R.string.password_can_not_be_empty_str), Flow.toastWithin(5000));
        // Clearing the recorded toast means the next toastWithin can only return the toast from
        // the next save.
        ShadowToast.reset();
        save(a, "Nurse#2025", "Nurse#2026");
        assertEquals(a.getString(R.string.password_and_confirm_password_must_be_same_str), Flow.toastWithin(5000));
        ShadowToast.reset();
        try {
            save(a, "Nurse#2025", "nurse#2025");   // differs only in letter case
            assertEquals(a.getString(R.string.password_and_confirm_password_must_be_same_str), Flow.toastWithin(5000));
            // The case-only mismatch must not finish the screen or change the stored password,
            // which is still the sign-in one.
            assertFalse(a.isFinishing());
            assertEquals("Nurse#2024", com.zallalio.wcea.prefs.Prefs.INSTANCE.getPassword(a));
            ShadowToast.reset();
            save(a, "Nurse#2025", "Nurse#2025");
            assertEquals(a.getString(R.string.password_updated_successfully_str), Flow.toastWithin(15000));
            assertTrue(a.isFinishing());
        } finally {
            FirebaseAuth.getInstance().getCurrentUser().updatePassword("Nurse#2024");
        }
    }
}
