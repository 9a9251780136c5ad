package com.zallalio.wcea.signin;

import android.content.Intent;
import android.widget.EditText;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small shared steps of the sign-in tests: the app's own screens, driven as a user would. */
public final class Flow {
    private Flow() {}

    /** The stand-in server up, and the app's process-wide state as a new process has it (all tests share one JVM). */
    public static void freshProcess() {
        StandInServer.start();
        DataHolder.Companion.setSelectedPosition(0);
        DataHolder.Companion.setInternetConnected(true);
        DataHolder.Companion.setUploadServiceCalled(false);
        DataHolder.profileData = null;
    }

    /** The text of the latest toast once one shows (null if none within the time). */
    public static String toastWithin(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Learner.step();
            CharSequence t = ShadowToast.getTextOfLatestToast();
            if (t != null) return t.toString();
            Thread.sleep(50);
        }
        return null;
    }

    /** The login screen as the splash screen starts it. */
    public static LoginActivity login() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, i).setup().get();
    }

    /** Types the credentials into the login screen and taps "Log in". */
    public static void typeAndLogIn(LoginActivity a, String user, String password) {
        ((EditText) a.findViewById(R.id.editText)).setText(user);
        ((EditText) a.findViewById(R.id.editText2)).setText(password);
        a.findViewById(R.id.login).performClick();
    }

    /** Signs in through the login screen and returns the screen it starts next. */
    public static Intent signIn(String user, String password) throws Exception {
        typeAndLogIn(login(), user, password);
        return Learner.nextStarted();
    }
}
