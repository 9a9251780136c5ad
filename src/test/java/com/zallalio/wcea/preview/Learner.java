package com.zallalio.wcea.preview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.wcea.data.model.ProfileResponse;
import com.zallalio.wcea.presentation.registration.DataHolder;
import com.zallalio.wcea.prefs.Prefs;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;
import com.zallalio.wcea.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;

/** Signed-in state as LoginViewModel/LoginActivity store it, and catalogue rows from the stand-in. */
final class Learner {
    private Learner() {}

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Firebase sign-in, token, UID, names, the profile (E4) and the one council's licences. */
    static ProfileResponse signIn(String username, String password) throws Exception {
        StandInServer.start();
        validatedNetwork();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(username + "@mail.example", password);
        String token = auth.getCurrentUser().getIdToken(true).getResult().getToken();
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.UID, auth.getCurrentUser().getUid());
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.USER_DATA, token);
        com.pixplicity.easyprefs.library.Prefs.putString("password", password);
        Prefs.INSTANCE.setUserName(app(), username);
        Prefs.INSTANCE.setPassword(app(), password);
        String body = http(new Request.Builder().url("https://app.learning.example/api/v2/me")
                .header("X-Authorization", token).header("X-Mobile-App", "device")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"password\":\"" + password + "\"}")).build());
        ProfileResponse profile = new Gson().fromJson(body, ProfileResponse.class);
        DataHolder.profileData = profile;
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.PROFILE_DATA, body);
        com.pixplicity.easyprefs.library.Prefs.putString("profile_object", body);
        com.pixplicity.easyprefs.library.Prefs.putString("country_code", profile.getCouncils().get(0).getCountryCode());
        com.pixplicity.easyprefs.library.Prefs.putString("group_id", String.valueOf(profile.getCouncils().get(0).getLmsGroupId()));
        Prefs.INSTANCE.setSocialEnabled(app(), String.valueOf(profile.getCouncils().get(0).getSocialEnabled()));
        Prefs.INSTANCE.setStrictMode(app(), profile.getCouncils().get(0).getStrictMode());
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.SESSION_STATUS, Extras.TERMS_ACCEPT_DONE);
        com.pixplicity.easyprefs.library.Prefs.putInt(Extras.COUNCIL_POSITION, 0);
        List<String> licences = new ArrayList<>();
        for (com.zallalio.wcea.data.model.Group g : profile.getCouncils().get(0).getGroups()) licences.addAll(g.getLicences());
        Utils.INSTANCE.saveLicences(app(), licences);
        return profile;
    }

    /**
     * The device's network as a working one reports itself: Robolectric's default network lacks
     * NET_CAPABILITY_VALIDATED, which WorkManager's CONNECTED constraint asks for.
     */
    static void validatedNetwork() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The catalogue row of one course (E13), as the listing screens pass it on in "course". */
    static String course(String id) throws Exception {
        String token = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, "");
        String body = http(new Request.Builder()
                .url("https://courses.learning.example/courses?mobile=true&is_mobile_available=true&course[]=" + id)
                .header("X-Authorization", token).build());
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        return o.getAsJsonObject("data").getAsJsonObject("coursesP").getAsJsonArray("data").get(0).toString();
    }


    /** The learner's education entry of one training (E20), as the stand-in has it. */
    static JsonObject education(String id) throws Exception {
        String token = com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, "");
        String body = http(new Request.Builder().url("https://api.learning-portal.example/mobileApp/getAllEducationStatus/courseId/" + id)
                .header("X-Authorization", token).build());
        com.google.gson.JsonArray all = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("payload");
        return all.size() == 0 ? null : all.get(0).getAsJsonObject();
    }

    /**
     * What the exam page (index.html in the unzipped folder) hands to ExamJsInterface.examResult
     * when every answer is right (or, with right=false, every answer wrong), built as its script does.
     */
    static String examPageResult(File index, boolean right) throws Exception {
        String html = new String(java.nio.file.Files.readAllBytes(index.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("var C = (\\{.*?\\});\\n").matcher(html);
        if (!m.find()) throw new AssertionError("no exam configuration in " + index);
        JsonObject c = JsonParser.parseString(m.group(1)).getAsJsonObject();
        com.google.gson.JsonArray questions = c.getAsJsonArray("questions"), answers = new com.google.gson.JsonArray();
        int ok = 0;
        for (int i = 0; i < questions.size(); i++) {
            com.google.gson.JsonArray q = questions.get(i).getAsJsonArray();
            int rightIndex = q.get(2).getAsInt(), pick = right ? rightIndex : (rightIndex + 1) % q.get(1).getAsJsonArray().size();
            if (pick == rightIndex) ok++;
            JsonObject a = new JsonObject();
            a.addProperty("question_id", i + 1);
            com.google.gson.JsonArray chosen = new com.google.gson.JsonArray();
            chosen.add(pick);
            a.add("answers", chosen);
            answers.add(a);
        }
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
        r.addProperty("scoreStatus", score >= c.get("pass").getAsInt() ? "Pass" : "Fail");
        r.add("answers", answers);
        r.addProperty("is_required_evaluation_statement", false);
        r.addProperty("is_pretest", c.get("pre").getAsInt());
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        result.add(r);
        return result.toString();
    }

    /** A PUT to the mobileApp API as the app sends it (E7, E9), for what the learner did outside the test. */
    static void put(String endpoint, String json) throws Exception {
        http(new Request.Builder().url("https://api.learning-portal.example/mobileApp/" + endpoint)
                .header("X-Authorization", com.pixplicity.easyprefs.library.Prefs.getString(Extras.USER_DATA, ""))
                .put(RequestBody.create(MediaType.parse("application/json"), json)).build());
    }

    static String http(Request request) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            if (!r.isSuccessful()) throw new AssertionError(request.url() + " -> " + r.code());
            return r.body().string();
        }
    }

    /** Idles the main looper until the condition holds, or fails. */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 90000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The next activity the app starts, idling the main looper meanwhile. */
    static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }
}
