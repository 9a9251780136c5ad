package com.zallalio.wcea.job16;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zallalio.wcea.utils.Extras;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Small helpers shared by the tests of this area. */
final class Job16 {
    private Job16() {}

    /** Idles the main looper until the condition holds, or fails after a while. */
    static void waitFor(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The next activity the app started, waiting for it. */
    static Intent nextStarted(long millis) throws InterruptedException {
        final Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return out[0];
    }

    /** A course of the catalogue (E12 on the stand-in) as the app's JSON of it. */
    static String catalogueCourse(String id) throws Exception {
        java.net.URL url = new java.net.URL("https://courses.learning.example/courses?mobile=true&is_mobile_available=true&course[]=" + id);
        try (java.io.InputStream in = url.openStream()) {
            com.google.gson.JsonObject o = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject();
            return o.getAsJsonObject("data").getAsJsonObject("coursesP").getAsJsonArray("data").get(0).toString();
        }
    }

    /** Signed in as LoginViewModel leaves it: Firebase UID and ID token, username and password. */
    static void signIn(String username, String password) throws Exception {
        signIn(username, username + "@mail.example", password);
    }

    static void signIn(String username, String email, String password) throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(email, password).getResult();
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, auth.getCurrentUser().getUid());
        GetTokenResult t = auth.getCurrentUser().getIdToken(true).getResult();
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, t.getToken());
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setUserName(ctx, username);
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setPassword(ctx, password);
        com.pixplicity.easyprefs.library.Prefs.putString("password", password);
    }

    /** Presses a button of the latest dialog (appcompat or platform). */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
