package com.zallalio.wcea.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.presentation.main.HomeActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.zallalio.wcea.data.model.ProfileResponse;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;
import com.zallalio.wcea.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

/** Signed-in state as the login stores it, and waiting on the main looper. */
public final class Session {
    private Session() {}

    /** Signs in through the Firebase Auth stand-in and stores what LoginViewModel/LoginActivity store. */
    public static ProfileResponse signIn(String username, String password) throws Exception {
        StandInServer.start();
        // the process-wide filters of an earlier test
        DataHolder.Companion.setHashMap(new java.util.HashMap<>());
        DataHolder.Companion.setRoleString("");
        Context ctx = RuntimeEnvironment.getApplication();
        FirebaseUser user = FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(username + "@mail.example", password).getResult().getUser();
        String token = user.getIdToken(true).getResult().getToken();
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setUserName(ctx, username);
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setPassword(ctx, password);
        Prefs.putString("password", password);
        Prefs.putString(Extras.UID, user.getUid());
        Prefs.putString(Extras.USER_DATA, token);

        // the profile, as LoginViewModel.getProfile stores it
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://app.learning.example/api/v2/me").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        ProfileResponse profile;
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            profile = new Gson().fromJson(in, ProfileResponse.class);
        }
        DataHolder.profileData = profile;
        String json = new Gson().toJson(profile);
        Prefs.putString("profile_object", json);
        Prefs.putString(Extras.PROFILE_DATA, json);
        Prefs.putString("group_id", String.valueOf(profile.getCouncils().get(0).getLmsGroupId()));
        com.zallalio.wcea.prefs.Prefs.INSTANCE.setSocialEnabled(ctx, String.valueOf(profile.getCouncils().get(0).getSocialEnabled()));
        // the licences of the first council, as LoginActivity saves them
        List<String> licences = new ArrayList<>();
        profile.getCouncils().get(0).getGroups().forEach(g -> licences.addAll(g.getLicences()));
        Utils.INSTANCE.saveLicences(ctx, licences);
        return profile;
    }

    /** Runs the main looper until the condition holds, or fails after a while. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The next activity the app starts, running the main looper meanwhile. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until("an activity to start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** The dashboard's "view all courses" intent. */
    public static Intent fromDashboard() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        i.putExtra(Extras.CONTENT_DATA_COUNT, "null");
        i.putStringArrayListExtra(Extras.PENDING_WEBINARS, new ArrayList<>());
        i.putExtra("show_webinar", true);
        i.putExtra(Extras.REGISTERED_WEBINAR_RESPONSE, "{}");
        return i;
    }

    /** The rows laid out, all of them. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static List<String> titles(RecyclerView list, int titleId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            TextView t = row.findViewById(titleId);
            if (t != null && row.getHeight() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    public static View row(RecyclerView list, int titleId, String title) {
        for (View row : rows(list)) {
            TextView t = row.findViewById(titleId);
            if (t != null && title.contentEquals(t.getText())) return row;
        }
        throw new AssertionError("no row " + title + " in " + titles(list, titleId));
    }

}
