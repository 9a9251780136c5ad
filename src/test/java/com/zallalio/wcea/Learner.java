/*
 * Helpers that the Robolectric tests share. signIn puts the app in the state a completed login
 * leaves: it signs in with Firebase and fetches the profile over OkHttp. It then writes the token,
 * UID, names, profile JSON, chosen council and licences into both preference stores and into
 * DataHolder's process-wide fields. course, education and put use the stored token to read or
 * change what the server holds for that learner. step, waitFor and nextStarted drive the main
 * looper so the app's posted and delayed work runs, press clicks a dialog button, and
 * examPageResult rebuilds the result an exam page reports.
 */
package com.zallalio.wcea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.wcea.common.encryption.EncryptionUtils;
import com.zallalio.wcea.data.model.Council;
import com.zallalio.wcea.data.model.ProfileResponse;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;
import com.zallalio.wcea.utils.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the signed-in state as LoginViewModel/LoginActivity store it, the stand-in's
 * catalogue rows, and waiting on the main looper.
 */
public final class Learner {
    private Learner() {}

    public static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Signs in with the profile's first council.
     */
    public static ProfileResponse signIn(String username, String password) throws Exception {
        return signIn(username, password, 0);
    }

    /**
     * Firebase sign-in (a custom token for an account with another e-mail, as LoginViewModel.validate
     * does), token, UID, names, the profile, and the council at this position with its licences
     * (CouncilActivity's choice for several).
     */
    public static ProfileResponse signIn(String username, String password, int position) throws Exception {
        // StandInServer and a validated network are set up ahead of the Firebase and HTTP calls
        // below.
        StandInServer.start();
        validatedNetwork();
        // the process-wide filters of an earlier test
        DataHolder.Companion.setHashMap(new HashMap<>());
        DataHolder.Companion.setRoleString("");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signing out first keeps a user left from an earlier test from being reused, so
        // getCurrentUser below returns the one signed in here.
        auth.signOut();
        // The e-mail is the username with a fixed domain. isSuccessful is read at once, and a task
        // not yet complete counts as failed, which leads to the custom-token path.
        if (!auth.signInWithEmailAndPassword(username + "@mail.example", password).isSuccessful()) {
            // The JSON body is built by string concatenation, so the username and password must
            // not contain a quote or backslash; the answer's token field is the custom token.
            String answer = http(post("https://app.learning.example/p/firebase/authenticate/v2/token",
                    "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}"));
            auth.signInWithCustomToken(JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString());
        }
        FirebaseUser user = auth.getCurrentUser();
        // getIdToken(true) asks for a fresh token; getResult throws if that task has not completed
        // when it is read.
        String token = user.getIdToken(true).getResult().getToken();
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, user.getUid());
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, token);
        // The password is kept in two forms: encrypted with EncryptionUtils under the plain
        // "password" key, and through Prefs.setPassword.
        com.pixplicity.easyprefs.library.Prefs.putString("password", EncryptionUtils.INSTANCE.encrypt(app(), password));
        Prefs.INSTANCE.setUserName(app(), username);
        Prefs.INSTANCE.setPassword(app(), password);

        // The profile request carries the new ID token in X-Authorization together with the
        // X-Mobile-App header, and the password goes in the JSON body.
        String body = http(post("https://app.learning.example/api/v2/me", "{\"password\":\"" + password + "\"}")
                .newBuilder().header("X-Authorization", token).header("X-Mobile-App", "device").build());
        ProfileResponse profile = new Gson().fromJson(body, ProfileResponse.class);
        // The raw body is stored under two keys as well as parsed, so screens that read either key
        // see the same profile.
        DataHolder.profileData = profile;
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.PROFILE_DATA, body);
        com.pixplicity.easyprefs.library.Prefs.putString("profile_object", body);
        Prefs.INSTANCE.setOldUsername(app(), profile.getUsername());
        Prefs.INSTANCE.setCountry(app(), profile.getCountry());
        Prefs.INSTANCE.setFirstName(app(), profile.getFirstname());
        Prefs.INSTANCE.setLastname(app(), profile.getLastname());
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.SESSION_STATUS, Extras.TERMS_ACCEPT_DONE);
        // position indexes the profile's councils; a position past the end throws
        // IndexOutOfBoundsException before any council state is written.
        Council council = profile.getCouncils().get(position);
        DataHolder.Companion.setSelectedPosition(position);
        com.pixplicity.easyprefs.library.Prefs.putInt(Extras.COUNCIL_POSITION, position);
        com.pixplicity.easyprefs.library.Prefs.putString("country_code", council.getCountryCode());
        com.pixplicity.easyprefs.library.Prefs.putString("group_id", String.valueOf(council.getLmsGroupId()));
        Prefs.INSTANCE.setSocialEnabled(app(), String.valueOf(council.getSocialEnabled()));
        Prefs.INSTANCE.setStrictMode(app(), council.getStrictMode());
        List<String> licences = new ArrayList<>();
        // The licences of every group of the council are joined into one list in group order, with
        // duplicates kept.
        for (com.zallalio.wcea.data.model.Group g : council.getGroups()) licences.addAll(g.getLicences());
        Utils.INSTANCE.saveLicences(app(), licences);
        return profile;
    }

    /** The ID token the sign-in stored. */
    public static String token() {
        // Returns null when no sign-in has stored a token.
        return com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, null);
    }

    /**
     * The device's network as a working one reports itself: Robolectric's default network lacks
     * NET_CAPABILITY_VALIDATED, which WorkManager's CONNECTED constraint asks for.
     */
    public static void validatedNetwork() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are set on whichever network is active at the time of the call.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The catalogue row of one course, as the listing screens pass it on in "course". */
    public static String course(String id) throws Exception {
        // A missing token is sent as an empty X-Authorization header rather than leaving the
        // header out.
        String body = http(new Request.Builder()
                .url("https://courses.learning.example/courses?mobile=true&is_mobile_available=true&course[]=" + id)
                .header("X-Authorization", token() == null ? "" : token()).build());
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        // The row is the first element of data.coursesP.data, serialised back to JSON; an empty
        // result list throws IndexOutOfBoundsException.
        return o.getAsJsonObject("data").getAsJsonObject("coursesP").getAsJsonArray("data").get(0).toString();
    }

    /** The learner's education entry of one training, as the stand-in has it. */
    public static JsonObject education(String id) throws Exception {
        String body = http(new Request.Builder().url("https://api.learning-portal.example/mobileApp/getAllEducationStatus/courseId/" + id)
                .header("X-Authorization", token()).build());
        JsonArray all = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("payload");
        // An empty payload gives null instead of failing, for a training in which the learner has
        // no entry.
        return all.size() == 0 ? null : all.get(0).getAsJsonObject();
    }

    /**
     * What the exam page (index.html in the unzipped folder) hands to ExamJsInterface.examResult
     * when every answer is right (or, with right=false, every answer wrong), built as its script does.
     */
    public static String examPageResult(File index, boolean right) throws Exception {
        String html = new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
        // The configuration is the object literal after "var C = " up to the first "};" followed
        // by a newline; without DOTALL, .*? also requires the object to sit on a single line.
        Matcher m = Pattern.compile("var C = (\\{.*?\\});\\n").matcher(html);
        if (!m.find()) throw new AssertionError("no exam configuration in " + index);
        JsonObject c = JsonParser.parseString(m.group(1)).getAsJsonObject();
        JsonArray questions = c.getAsJsonArray("questions"), answers = new JsonArray();
        int ok = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonArray q = questions.get(i).getAsJsonArray();
            // Each question is an array whose index 1 holds the options and index 2 the right
            // option's index. A wrong pick is the next option round: right index 3 of 4 options
            // gives (3+1)%4 = 0. With only one option the wrong pick wraps back to the right one
            // and counts as correct.
            int rightIndex = q.get(2).getAsInt(), pick = right ? rightIndex : (rightIndex + 1) % q.get(1).getAsJsonArray().size();
            if (pick == rightIndex) ok++;
            JsonObject a = new JsonObject();
            // question_id counts from 1 in question order.
            a.addProperty("question_id", i + 1);
            JsonArray chosen = new JsonArray();
            chosen.add(pick);
            a.add("answers", chosen);
            answers.add(a);
        }
        // The score rounds the percentage right: 2 of 3 gives round(66.67) = 67. A configuration
        // with no questions gives 0/0 = NaN, which Math.round turns into 0.
        int score = Math.round(100f * ok / questions.size());
        JsonObject r = new JsonObject();
        r.addProperty("course_name", c.get("name").getAsString());
        r.addProperty("course_id", c.get("id").getAsInt());
        r.addProperty("pathway_id", "");
        r.addProperty("exam_no", 1);
        r.addProperty("pass_rate_required", c.get("pass").getAsString());
        r.addProperty("max_attempts", c.get("max").getAsString());
        r.addProperty("totalquestions", questions.size());
        r.addProperty("correctAnswerCount", ok);
        r.addProperty("finalscore", score);
        // Pass when the score reaches the pass mark, so with a pass mark of 67 the 2-of-3 score
        // above passes. The same "pass" field is also copied as a string into pass_rate_required.
        r.addProperty("scoreStatus", score >= c.get("pass").getAsInt() ? "Pass" : "Fail");
        r.add("answers", answers);
        r.addProperty("is_required_evaluation_statement", false);
        r.addProperty("is_pretest", c.get("pre").getAsInt());
        JsonArray result = new JsonArray();
        result.add(r);
        // The single result object is wrapped in a one-element JSON array.
        return result.toString();
    }

    private static Request post(String url, String json) {
        return new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/json"), json)).build();
    }

    /** A PUT to the mobileApp API as the app sends it, for what the learner did outside the test. */
    public static void put(String endpoint, String json) throws Exception {
        http(new Request.Builder().url("https://api.learning-portal.example/mobileApp/" + endpoint)
                .header("X-Authorization", token()).put(RequestBody.create(MediaType.parse("application/json"), json)).build());
    }

    public static String http(Request request) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            // Any non-2xx status fails the test with the URL and code instead of returning a body.
            if (!r.isSuccessful()) throw new AssertionError(request.url() + " -> " + r.code());
            // The body is read inside the try-with-resources, before the response is closed.
            return r.body().string();
        }
    }

    /** Runs the main looper's due tasks and lets its clock go on 100 ms (for the app's delayed steps). */
    public static void step() {
        // idleFor moves the looper's clock forward, so tasks posted with a delay of up to 100 ms
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Steps the main looper until the condition holds, or fails. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // The 90-second limit counts real time, while each step moves the looper clock on by 100
        // ms, so one wait can let a long stretch of app time pass.
        long end = System.currentTimeMillis() + 90000;
        while (System.currentTimeMillis() < end) {
            step();
            if (Boolean.TRUE.equals(condition.call())) return;
            // The short sleep gives work on other threads time to finish and post back before the
            // next step.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor("the condition", condition);
    }

    /** The next activity the app starts, stepping the main looper meanwhile. */
    public static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The lambda stores each intent it takes in the one-element array, because
        // getNextStartedActivity removes the intent it returns and a lambda cannot assign a local
        // variable.
        waitFor("an activity to start", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Presses a button of the latest dialog (appcompat or platform). */
    public static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The two AlertDialog classes share no common type with getButton, hence the two casts.
        // Any other kind of latest dialog fails the cast, and no dialog at all throws
        // NullPointerException.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        // Idling the main looper after the click runs what the button's listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
