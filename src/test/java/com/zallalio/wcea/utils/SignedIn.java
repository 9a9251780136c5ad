package com.zallalio.wcea.utils;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.zallalio.wcea.prefs.Prefs;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The signed-in state LoginViewModel / LoginActivity leave for jsmith, and a wait for the next activity. */
public final class SignedIn {
    private SignedIn() {}

    public static void jsmith() {
        Context ctx = RuntimeEnvironment.getApplication();
        Prefs.INSTANCE.setUserName(ctx, "jsmith");
        Prefs.INSTANCE.setPassword(ctx, "Nurse#2024");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCustomToken("ct.1NV7RFnGF_igYWgf5Z4-iu-q").addOnCompleteListener(t -> {
            com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, auth.getCurrentUser().getUid());
            auth.getCurrentUser().getIdToken(true).addOnCompleteListener(it ->
                    com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, it.getResult().getToken()));
        });
        idle();
        Utils.INSTANCE.saveLicences(ctx, Arrays.asList("NUR-CORE", "NUR-PLUS"));
        com.pixplicity.easyprefs.library.Prefs.putString("councilId", "1");
    }

    public static String token() {
        return com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app starts its next activity, or fails after a while. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }
}
