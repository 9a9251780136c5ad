/*
 * Drives LoginActivity as a user would, with one test per outcome. A good account must reach the
 * dashboard with user data, session status and username stored, and the password not stored as
 * typed. Each bad input must give its toast, start nothing and leave the screen open. Stored user
 * data with a profile that has no council must show a dialog whose OK finishes the screen. Five
 * wrong passwords followed by the right one must show the blocked alert instead of signing in.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.pixplicity.easyprefs.library.Prefs;
import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.utils.Extras;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in on the login screen, with the no-council dialog and the blocked-account alert. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    @Test
    public void goodAccountReachesTheDashboard() throws Exception {
        LoginActivity login = Flow.login();
        // one copy of the layout, the bound one: nothing lies under the typed fields
        assertEquals(1, ((ViewGroup) login.findViewById(R.id.baseFrame)).getChildCount());
        Flow.typeAndLogIn(login, "jsmith", "Nurse#2024");
        Intent next = Learner.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Prefs.getString(Extras.USER_DATA, null));
        assertEquals(Extras.TERMS_ACCEPT_DONE, Prefs.getString(Extras.SESSION_STATUS, ""));
        assertEquals("jsmith", com.zallalio.wcea.prefs.Prefs.INSTANCE.getUserName(RuntimeEnvironment.getApplication()));
        assertNotEquals("Nurse#2024", Prefs.getString("password", null)); // kept encrypted
    }

    @Test
    public void badInputShowsTheMessagesTheScreenGives() throws Exception {
        String incorrect = RuntimeEnvironment.getApplication().getString(R.string.incorrect_username_or_password);
        // Each row holds user, password and expected toast. The first three rows share one
        // message, and an email-shaped name gets its own.
        String[][] cases = {
                {"jsmith", "", incorrect},                 // blank field
                {"jsmith", "wrong-pass", incorrect},       // wrong password
                {"nobody", "Nurse#2024", incorrect},       // unknown user: custom-token sign-in refused
                {"nobody@mail.example", "x", RuntimeEnvironment.getApplication().getString(R.string.login_with_username_message)},
        };
        LoginActivity login = Flow.login();
        // One login screen serves every row, so toasts are reset before each try, and the row's
        // user/password pair labels any failed check.
        for (String[] c : cases) {
            ShadowToast.reset();
            Flow.typeAndLogIn(login, c[0], c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], Flow.toastWithin(15000));
        }
        // Checked once after all rows: none of the failing inputs may have started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void storedProfileWithoutCouncilShowsTheNoCouncilDialog() throws Exception {
        // The screen acts on these stored values when it starts; no credentials are typed in this
        // test.
        Prefs.putString(Extras.USER_DATA, "token");
        Prefs.putString(Extras.PROFILE_DATA, "{\"username\":\"jsmith\",\"councils\":[]}");
        LoginActivity login = Flow.login();
        Learner.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.ok_btn).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void accountLockedAfterWrongPasswordsShowsTheBlockedAlert() throws Exception {
        LoginActivity login = Flow.login();
        // Five wrong tries, each followed by a step so that every attempt is handled before the
        // next one is typed.
        for (int i = 0; i < 5; i++) {
            Flow.typeAndLogIn(login, "lchen", "wrong-pass");
            Learner.step();
        }
        // The correct password after the lock must still be refused: the alert shows and no
        // activity starts.
        Flow.typeAndLogIn(login, "lchen", "Midwife!55");
        Learner.waitFor("the blocked alert", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(login.getString(R.string.block_account_message),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
