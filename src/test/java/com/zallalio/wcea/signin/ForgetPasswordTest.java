/*
 * Opens ForgetPassword from either login link, types into the field that link's screen uses and
 * taps reset. For a known account, the reset link must give a success dialog whose OK closes the
 * screen, and the username link must give a success dialog too. A blank name, a malformed email
 * and a well-formed but unknown email must each give a toast; the two email cases give the same
 * message.
 */
package com.zallalio.wcea.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password and forgotten username, started from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    @Before
    public void newProcess() {
        Flow.freshProcess();
    }

    /** Taps the login screen's link and starts the screen it asks for. */
    private static ForgetPassword open(int link) throws Exception {
        // Starts from the real login screen so the intent carries whatever the tapped link puts on
        // it; one ForgetPassword class serves both links.
        LoginActivity login = Flow.login();
        login.findViewById(link).performClick();
        Intent i = Learner.nextStarted();
        return Robolectric.buildActivity(ForgetPassword.class, i).setup().get();
    }

    private static void submit(ForgetPassword a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(R.id.reset_password).performClick();
    }

    private static String dialogMessage() throws Exception {
        // The latest dialog can exist before it shows, so the wait also requires isShowing.
        Learner.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void resetReachesTheServerAndCloses() throws Exception {
        ForgetPassword pass = open(R.id.id_forget_password);
        submit(pass, R.id.et_username, "jsmith");
        assertEquals(pass.getString(R.string.reset_msg_success), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Learner.step();
        assertTrue(pass.isFinishing());

        // Clears the first dialog so that dialogMessage waits for the username screen's own dialog
        // instead of returning the old one at once.
        ShadowDialog.reset();
        ForgetPassword user = open(R.id.id_forget_user);
        submit(user, R.id.et_email, "jsmith@mail.example");
        assertEquals(user.getString(R.string.username_msg_success), dialogMessage());
    }

    @Test
    public void blankNameAndBadEmailShowTheirMessages() throws Exception {
        ForgetPassword pass = open(R.id.id_forget_password);
        // A single space must be refused just like an empty name.
        submit(pass, R.id.et_username, " ");
        assertEquals(pass.getString(R.string.please_enter_username_str), Flow.toastWithin(5000));

        ShadowToast.reset();
        ForgetPassword user = open(R.id.id_forget_user);
        submit(user, R.id.et_email, "jsmith-at-mail");
        assertEquals(user.getString(R.string.please_enter_email_str), Flow.toastWithin(5000));

        ShadowToast.reset();
        submit(user, R.id.et_email, "nobody@mail.example");   // well formed, but no account has it
        // The wait here is 15 seconds against 5 for the format check, because this message only
        // comes after the account lookup.
        assertEquals(user.getString(R.string.please_enter_email_str), Flow.toastWithin(15000));
    }
}
