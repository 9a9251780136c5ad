package com.zallalio.wcea.profile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.zallalio.wcea.data.model.Council;
import com.zallalio.wcea.data.model.ProfileResponse;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.utils.Extras;
import com.zallalio.wcea.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The signed-in state the app stores after login, and the main-looper wait the tests share. */
final class SignedIn {
    private SignedIn() {}

    /** Signs in with the Firebase Auth stand-in and stores what LoginViewModel/LoginActivity store. */
    static ProfileResponse as(String username, String password) throws Exception {
        return as(username, password, 0);
    }

    /** As above, with the council at this position chosen (CouncilActivity's choice for several). */
    static ProfileResponse as(String username, String password, int position) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        if (!auth.signInWithEmailAndPassword(username + "@mail.example", password).isSuccessful()) {
            // As LoginViewModel.validate: a custom token from E1 for an account with another e-mail.
            String body = "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}";
            String answer = post("https://app.learning.example/p/firebase/authenticate/v2/token", null, body);
            String customToken = new Gson().fromJson(answer, com.google.gson.JsonObject.class).get("token").getAsString();
            auth.signInWithCustomToken(customToken);
        }
        FirebaseUser user = auth.getCurrentUser();
        String token = user.getIdToken(true).getResult().getToken();
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, user.getUid());
        Prefs.INSTANCE.setUserName(ctx, username);
        Prefs.INSTANCE.setPassword(ctx, password);
        com.pixplicity.easyprefs.library.Prefs.putString("password", password);
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, token);

        String json = profileJson(token);
        ProfileResponse profile = new Gson().fromJson(json, ProfileResponse.class);
        DataHolder.profileData = profile;
        Prefs.INSTANCE.setOldUsername(ctx, profile.getUsername());
        com.pixplicity.easyprefs.library.Prefs.putString("profile_object", json);
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.PROFILE_DATA, json);
        Prefs.INSTANCE.setCountry(ctx, profile.getCountry());
        Prefs.INSTANCE.setFirstName(ctx, profile.getFirstname());
        Prefs.INSTANCE.setLastname(ctx, profile.getLastname());
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.SESSION_STATUS, Extras.TERMS_ACCEPT_DONE);
        Council council = profile.getCouncils().get(position);
        DataHolder.Companion.setSelectedPosition(position);
        com.pixplicity.easyprefs.library.Prefs.putString("group_id", String.valueOf(council.getLmsGroupId()));
        Prefs.INSTANCE.setSocialEnabled(ctx, String.valueOf(council.getSocialEnabled()));
        com.pixplicity.easyprefs.library.Prefs.putInt(Extras.COUNCIL_POSITION, position);
        List<String> licences = new ArrayList<>();
        for (int i = 0; i < council.getGroups().size(); i++) licences.addAll(council.getGroups().get(i).getLicences());
        Utils.INSTANCE.saveLicences(ctx, licences);
        return profile;
    }

    /** E4 as the app sends it: POST /api/v2/me with the ID token. */
    static String profileJson(String token) throws Exception {
        return post("https://app.learning.example/api/v2/me", token, "{}");
    }

    private static String post(String url, String token, String json) throws Exception {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json));
        if (token != null) builder.header("X-Authorization", token).header("X-Mobile-App", "device");
        okhttp3.Request request = builder.build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Idles the main looper until the app starts an activity, or fails. */
    static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    /** Idles the main looper until the condition holds, or fails. */
    static void until(java.util.function.BooleanSupplier ok, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ok.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }
}
