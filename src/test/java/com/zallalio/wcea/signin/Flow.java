package com.zallalio.wcea.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small shared steps of the sign-in tests: the app's own screens, driven as a user would. */
public final class Flow {
    private Flow() {}

    /** The app's process-wide state as a new process has it (all tests share one JVM). */
    public static void freshProcess() {
        DataHolder.Companion.setSelectedPosition(0);
        DataHolder.Companion.setInternetConnected(true);
        DataHolder.Companion.setUploadServiceCalled(false);
        DataHolder.profileData = null;
    }

    /** Runs the main looper's due tasks and lets its clock go on 100 ms (for the app's delayed steps). */
    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper until the app starts its next activity, or fails after a while. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    /** Idles the main looper until the condition holds, or fails after a while. */
    public static void until(BooleanSupplier done, long millis, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The text of the latest toast once one shows (null if none within the time). */
    public static String toastWithin(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            CharSequence t = ShadowToast.getTextOfLatestToast();
            if (t != null) return t.toString();
            Thread.sleep(50);
        }
        return null;
    }

    /** The bound copy of a data-binding screen's layout (the last child the base screen adds). */
    public static View bound(Activity a) {
        ViewGroup frame = a.findViewById(R.id.baseFrame);
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    /** The login screen as the splash screen starts it. */
    public static LoginActivity login() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, i).setup().get();
    }

    /** Types the credentials into the login screen and taps "Log in". */
    public static void typeAndLogIn(LoginActivity a, String user, String password) {
        View b = bound(a);
        ((EditText) b.findViewById(R.id.editText)).setText(user);
        ((EditText) b.findViewById(R.id.editText2)).setText(password);
        b.findViewById(R.id.login).performClick();
    }

    /** Signs in through the login screen and returns the screen it starts next. */
    public static Intent signIn(String user, String password) throws InterruptedException {
        typeAndLogIn(login(), user, password);
        return nextStarted(30000);
    }
}
