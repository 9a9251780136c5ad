// STAND-IN: not the product's server. What the learner does, kept in memory for the life of the JVM: exam
// results, ratings, evaluations, external education and certificates, webinar and live-event registration,
// learning-path progress, purchases and payments (set by tests only), and the social server's calls.
package com.zallalio.wcea.server;

import static com.zallalio.wcea.server.Catalogue.course;
import static com.zallalio.wcea.server.Catalogue.num;
import static com.zallalio.wcea.server.Catalogue.str;
import static com.zallalio.wcea.server.Catalogue.strings;
import static com.zallalio.wcea.server.StandInServer.map;
import static com.zallalio.wcea.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zallalio.wcea.server.StandInServer.Fail;
import com.zallalio.wcea.server.StandInServer.Out;
import com.zallalio.wcea.server.StandInServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Learning {
    /** One learner's state. */
    static final class U {
        final String uid;
        boolean firstLogin;
        String registered, hasApp = "No";
        final List<Map<String, Object>> exams = new ArrayList<>(), ratings = new ArrayList<>(), evals = new ArrayList<>(),
                external = new ArrayList<>(), purchases = new ArrayList<>();
        final Map<String, String> paidUntil = new HashMap<>(), attended = new HashMap<>(), eventDone = new HashMap<>(), pathsDone = new HashMap<>();
        final Set<String> registeredTo = new LinkedHashSet<>();
        U(String uid) { this.uid = uid; }
    }

    static final Map<String, U> users = new ConcurrentHashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Certificate name to {uid, training id}. */
    static final Map<String, String[]> certs = new ConcurrentHashMap<>();
    static final Map<String, Map<String, String>> socialUsers = new LinkedHashMap<>();
    static final Map<String, Set<String>> members = new HashMap<>();
    static final List<Map<String, Object>> posts = new ArrayList<>(), pushLinks = new ArrayList<>();
    private static final AtomicInteger seq = new AtomicInteger(70000);
    private static final String[] FORMATS = {"Online course", "Webinar", "Article", "Learning path", "Live event"};

    private Learning() {}

    static void init() {
        for (Map.Entry<String, JsonObject> e : Catalogue.learners.entrySet()) {
            U u = new U(e.getKey());
            u.firstLogin = e.getValue().get("isFirstLogin").getAsBoolean();
            u.registered = e.getValue().get("wceaRegistered").getAsString();
            u.registeredTo.addAll(strings(e.getValue().get("webinars")));
            users.put(u.uid, u);
            // a learner of a social-enabled council has an account on the social server, under the app's username
            boolean social = false;
            for (JsonObject c : Catalogue.councilsOf(u.uid)) social |= c.get("socialEnabled").getAsBoolean();
            JsonObject a = Catalogue.accounts.get(u.uid);
            if (social && a != null) addSocialUser(a.get("username").getAsString(), a.get("password").getAsString(), a.get("email").getAsString(),
                    e.getValue().get("firstname").getAsString(), e.getValue().get("lastname").getAsString());
        }
    }

    static U user(String uid) {
        U u = users.get(uid);
        if (u == null) throw new Fail(403, "This account has no learner profile");
        return u;
    }

    // ---- purchases and payments (tests set them; no account has any at start) ----

    static synchronized Out admin(Req r, String what) {
        if (what.equals("ping")) return ok(map("status", true));
        JsonObject a = Catalogue.accountByName(r.q("username"));
        if (a == null) throw new Fail(404, "No account " + r.q("username"));
        U u = user(a.get("uid").getAsString());
        String until = Catalogue.fmt("yyyy-MM-dd", System.currentTimeMillis() + 365 * 86_400_000L);
        if (what.equals("purchase")) {
            for (JsonObject c : Catalogue.councils.values())
                for (JsonElement p : c.getAsJsonArray("premiumPackage"))
                    if (p.getAsJsonObject().get("license").getAsString().equals(r.q("license"))) {
                        u.purchases.add(map("license", r.q("license"), "renewal_date", until, "premium_package_id", p.getAsJsonObject().get("id").getAsInt()));
                        return ok(map("status", true));
                    }
            throw new Fail(404, "No premium package for licence " + r.q("license"));
        }
        if (what.equals("pay") && Catalogue.councils.containsKey(r.q("councilId"))) {
            u.paidUntil.put(r.q("councilId"), until);
            return ok(map("status", true));
        }
        throw new Fail(404, "No such test hook: " + what);
    }

    static boolean paidUp(String uid, JsonObject council) {
        String until = user(uid).paidUntil.get(council.get("councilId").getAsString());
        return !council.get("chargeable").getAsBoolean() || until != null && until.compareTo(Catalogue.today()) >= 0;
    }

    static boolean purchasedAny(String uid, List<String> licences) {
        for (Map<String, Object> p : user(uid).purchases)
            if (licences.contains(p.get("license")) && ((String) p.get("renewal_date")).compareTo(Catalogue.today()) >= 0) return true;
        return false;
    }

    /** The course's rating: the mean of the learners' stars, or the data set's rating before anyone rated it. */
    static synchronized int rating(String courseId, int base) {
        int n = 0, sum = 0;
        for (U u : users.values()) for (Map<String, Object> r : u.ratings) if (courseId.equals(r.get("course_id"))) { n++; sum += (Integer) r.get("stars"); }
        return n == 0 ? base : Math.round((float) sum / n);
    }

    // ---- profile flags, terms, push links ----

    static synchronized Out firstLogin(Req r) {
        U u = user(r.user());
        JsonObject b = r.json();
        if (b.has("wcea_is_first_login")) u.firstLogin = b.get("wcea_is_first_login").getAsBoolean();
        if (b.has("wcea_has_download_app")) u.hasApp = b.get("wcea_has_download_app").getAsBoolean() ? "Yes" : "No";
        return ok(map("status", true, "isFirstLogin", u.firstLogin, "wceaHasDownloadApp", u.hasApp));
    }

    static synchronized Out acceptTerms(Req r) {
        U u = user(r.user());
        u.registered = "Yes";
        return ok(map("wceaId", Catalogue.learner(u.uid).get("learnerId").getAsString(), "status", true));
    }

    static synchronized Out mautic(Req r) {
        JsonObject b = r.json();
        String contact = str(b, "email", "contact_id", "contactId"), push = str(b, "push_id");
        long id;
        try { id = Long.parseLong(contact); } catch (Exception e) { throw new Fail(400, "contact id missing"); }
        pushLinks.add(map("contact_id", id, "push_id", push, "enabled", b.has("enabled") && b.get("enabled").getAsBoolean()));
        return ok(map("contact_id", id, "push_id_recorded", push != null && !push.isEmpty(), "stat_recorded", true));
    }

    // ---- the mobileApp API of api.learning.example / api.learning-portal.example ----

    private static final Pattern ID = Pattern.compile("^(/.*?)/(?:courseId|councilId|id)/([^/]+)(/.*)?$");

    static synchronized Out mobileApp(Req r, String p) throws Exception {
        String m = r.method, base = p, id = null, rest = "";
        Matcher mm = ID.matcher(p);
        if (mm.matches()) { base = mm.group(1); id = mm.group(2); rest = mm.group(3) == null ? "" : mm.group(3); }
        switch (base + rest) {
            case "/council/categories": return Catalogue.categories(r, id);
            case "/user/contentType": return Catalogue.counts(r);
            case "/courseRating": return rate(r);
            case "/courseExamResults": return exams(r);
            case "/evaluationStatement": return evaluations(r);
            case "/externalEducation":
                if (m.equals("PUT")) return addExternal(r);
                return ok(map("payload", entries(user(r.user()), null, null)));
            case "/v2_1/education": case "/v2_2/education": {
                JsonObject b = r.json();
                return ok(map("payload", entries(user(r.user()), str(b, "startDate", "start_date", "from_date"), str(b, "endDate", "end_date", "to_date"))));
            }
            case "/getAllEducationStatus": {
                List<Map<String, Object>> all = entries(user(r.user()), null, null);
                final String only = id;
                if (only != null) all.removeIf(e -> !e.get("training_id").equals(only));
                return ok(map("payload", all));
            }
            case "/addCertificateToExternalEducation": return upload(r);
            case "/cpdReport": return Packages.cpdReport(r, user(r.user()));
            case "/v2_2/getPdfAndImages": return Packages.pdfAndImages(r);
            case "/learningPath": return m.equals("PUT") ? completePath(r, id) : ok(map("payload", path(r, id)));
            case "/learningPath/userPathwayModules": return ok(map("payload", modules(user(r.user()), id)));
            case "/user/registration": {
                U u = user(r.user());
                JsonObject c = course(id);
                if (m.equals("POST")) register(r, u, c);
                return ok(map("payload", u.registeredTo.contains(id)));
            }
            case "/user/completionCourse": {
                U u = user(r.user());
                course(id);
                if (m.equals("PUT")) {
                    if (!u.registeredTo.contains(id)) throw new Fail(403, "Register to the live event first");
                    u.eventDone.putIfAbsent(id, Catalogue.now());
                }
                return ok(map("payload", eventStatus(u, id)));
            }
            case "/user/attendance": course(id); return ok(map("payload", eventStatus(user(r.user()), id)));
            case "/user/readyForAssessment": {
                Map<String, Object> s = eventStatus(user(r.user()), id);
                String st = (Integer) s.get("isCompleted") == 1 ? "C" : "A".equals(s.get("code")) ? "A" : "S";
                return ok(map("payload", java.util.Collections.singletonList(map("training_status", st))));
            }
            case "/user/webinars": return ok(map("payload", webinars(user(r.user()))));
            case "/user/webinars/pending": return ok(map("payload", pending(user(r.user()))));
            case "/webinars/registrants": {
                U u = user(r.user());
                JsonObject c = course(id);
                if (m.equals("POST")) register(r, u, c);
                return ok(map("payload", map("total_records", registrants(id)), "msg", "ok"));
            }
            case "/validateSecretCode": return secretCode(r);
            default: throw new Fail(404, "No such endpoint: " + m + " /mobileApp" + p);
        }
    }

    // ---- ratings, exams, evaluations ----

    private static Out rate(Req r) {
        U u = user(r.user());
        JsonArray list = r.json().getAsJsonArray("ratings");
        if (list == null || list.size() == 0) throw new Fail(400, "No rating given");
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            String cid = str(x, "course_id");
            course(cid);
            int stars;
            try { stars = Integer.parseInt(str(x, "stars")); } catch (Exception ex) { stars = 0; }
            if (stars < 1 || stars > 5) throw new Fail(400, "Stars must be 1 to 5");
            u.ratings.add(map("course_id", cid, "pathway_id", str(x, "pathway_id"), "stars", stars, "comment", str(x, "comment"), "at", Catalogue.now()));
        }
        return ok(map("msg", "Rating saved"));
    }

    /** Each result is marked again against the data set's answer key; the page's own score counts only without answers. */
    private static Out exams(Req r) {
        U u = user(r.user());
        JsonArray list = r.json().getAsJsonArray("user_exam_results");
        if (list == null || list.size() == 0) throw new Fail(400, "No exam result given");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            String cid = str(x, "course_id");
            JsonObject c = course(cid);
            boolean pre = x.has("is_pretest") && x.get("is_pretest").getAsInt() == 1;
            JsonObject def = c.getAsJsonObject(pre ? "pretest" : "exam");
            if (def == null) throw new Fail(400, "Course " + cid + " has no " + (pre ? "pre-test" : "exam"));
            JsonArray qs = def.getAsJsonArray("questions"), given = x.getAsJsonArray("answers");
            int total = qs.size(), correct = 0, score;
            if (given != null && given.size() > 0) {
                for (JsonElement a : given) {
                    int q = a.getAsJsonObject().get("question_id").getAsInt() - 1;
                    List<String> chosen = strings(a.getAsJsonObject().get("answers"));
                    if (q >= 0 && q < total && chosen.size() == 1 && chosen.get(0).equals(qs.get(q).getAsJsonArray().get(2).getAsString())) correct++;
                }
                score = Math.round(100f * correct / total);
            } else {
                score = x.has("finalscore") ? Math.round(x.get("finalscore").getAsFloat()) : 0;
                correct = x.has("correctAnswerCount") ? x.get("correctAnswerCount").getAsInt() : 0;
            }
            boolean passed = score >= def.get("passRate").getAsInt();
            int attempt = 1;
            for (Map<String, Object> old : u.exams) if (cid.equals(old.get("course_id")) && pre == (Boolean) old.get("pretest")) attempt++;
            u.exams.add(map("course_id", cid, "pathway_id", str(x, "pathway_id"), "pretest", pre, "score", score, "correct", correct,
                    "total", total, "passed", passed, "attempt", attempt, "at", Catalogue.now()));
            out.add(map("course_id", cid, "scoreStatus", passed ? "Pass" : "Fail", "finalscore", score, "correctAnswerCount", correct,
                    "totalquestions", total, "attempts", attempt, "max_attempts", def.get("maxAttempts").getAsInt()));
        }
        return ok(map("payload", out, "msg", "Exam results saved"));
    }

    private static Out evaluations(Req r) {
        U u = user(r.user());
        JsonArray list = r.json().getAsJsonArray("evaluation_statements");
        if (list == null || list.size() == 0) throw new Fail(400, "No evaluation given");
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            String cid = str(x, "course_id"), data = str(x, "evaluation_statement_data");
            if (!course(cid).has("evaluation")) throw new Fail(400, "Course " + cid + " has no evaluation statement");
            if (data == null || data.trim().isEmpty()) throw new Fail(400, "The evaluation is empty");
            u.evals.add(map("course_id", cid, "pathway_id", str(x, "pathway_id"), "data", data, "at", Catalogue.now()));
        }
        return ok(map("msg", "Evaluation saved"));
    }

    private static Map<String, Object> last(List<Map<String, Object>> list, String cid, Boolean passedOnly) {
        Map<String, Object> found = null;
        for (Map<String, Object> x : list)
            if (cid.equals(x.get("course_id")) && !Boolean.TRUE.equals(x.get("pretest")) && (passedOnly == null || passedOnly.equals(x.get("passed")))) found = x;
        return found;
    }

    /** When the course was completed: exam passed; without an exam, live event completed or evaluation / rating given. */
    static String completedAt(U u, JsonObject c) {
        String cid = c.get("id").getAsString();
        if (c.has("exam") && c.get("content_type").getAsInt() != 3) { Map<String, Object> x = last(u.exams, cid, true); return x == null ? null : (String) x.get("at"); }
        if (c.get("content_type").getAsInt() == 4) return u.eventDone.get(cid);
        Map<String, Object> x = last(u.evals, cid, null);
        if (x == null) x = last(u.ratings, cid, null);
        return x == null ? null : (String) x.get("at");
    }

    private static String activityAt(U u, String cid) {
        String at = null;
        for (List<Map<String, Object>> l : java.util.Arrays.asList(u.exams, u.evals, u.ratings)) {
            Map<String, Object> x = last(l, cid, null);
            if (x != null && (at == null || at.compareTo((String) x.get("at")) < 0)) at = (String) x.get("at");
        }
        for (Map<String, String> m : java.util.Arrays.asList(u.attended, u.eventDone))
            if (m.containsKey(cid) && (at == null || at.compareTo(m.get(cid)) < 0)) at = m.get(cid);
        return at;
    }

    // ---- the education list and certificates ----

    static String certName(String uid, String trainingId) {
        String name = "cert-" + trainingId + "-" + Catalogue.tag(uid + "/" + trainingId);
        certs.put(name, new String[]{uid, trainingId});
        return name;
    }

    private static Map<String, Object> entry(U u, JsonObject c, String pathwayId) {
        String cid = c.get("id").getAsString(), done = completedAt(u, c), at = done != null ? done : activityAt(u, cid);
        int type = c.get("content_type").getAsInt();
        Map<String, Object> last = last(u.exams, cid, null), eval = last(u.evals, cid, null);
        int attempts = 0;
        for (Map<String, Object> x : u.exams) if (cid.equals(x.get("course_id")) && !(Boolean) x.get("pretest")) attempts++;
        Map<String, Object> e = map("training_id", cid, "training_name", c.get("name").getAsString(),
                "training_type", type == 4 ? "LIVEEVENT" : "INTERNAL", "training_format", FORMATS[type],
                "training_status", done != null ? "C" : "S", "training_date", at == null ? null : at.substring(0, 10), "last_time_taken", at,
                "hours", done != null ? num(Catalogue.hours(c)) : "0", "duration", c.get("duration").getAsString(), "measurement", "hours",
                "exam_required", c.has("exam") ? "1" : "0", "exam_attempts", String.valueOf(attempts),
                "exam_mark", last == null ? "0" : String.valueOf(last.get("score")), "exam_total", "100",
                "category_name", String.join(", ", strings(c.get("topology_level_1"))), "category_id", String.valueOf(type),
                "organization_id", c.getAsJsonObject("organization").get("id").getAsString(),
                "organization_taken", c.getAsJsonObject("organization").get("name").getAsString(),
                "training_accreditors", String.join(", ", names(c.getAsJsonArray("accreditors"))),
                "topology_level_3", String.join(",", strings(c.get("topology_level_3"))),
                "has_evaluation_statement", c.has("evaluation") ? "1" : "0", "accreditor_requires_evaluation_statement", c.has("evaluation") ? "1" : "0",
                "evaluation_statement", eval == null ? null : eval.get("data"), "evaluation_statement_status", eval == null ? "0" : "1",
                "is_live_event", type == 4 ? "1" : "0", "is_self_verified", type == 4 && done != null ? "1" : "0", "is_confirmed", "1",
                "user_id", Catalogue.learner(u.uid).get("learnerId").getAsString(), "pathway_id", pathwayId);
        if (done != null) certificate(e, u.uid, cid, false);
        return e;
    }

    private static void certificate(Map<String, Object> e, String uid, String trainingId, boolean withImage) {
        String name = certName(uid, trainingId), url = "https://api.learning.example/files/certificates/" + name;
        e.put("certificate_file", name + ".pdf");
        e.put("certificate_file_url", url + ".pdf");
        e.put("certificate_file_original_name", name + ".pdf");
        if (withImage) e.put("certificate_image_file_url", url + ".jpg");
    }

    private static List<String> names(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject().get("name").getAsString());
        return out;
    }

    /** Every education of the learner (courses with activity, pathways, external and live events), optionally by date. */
    static List<Map<String, Object>> entries(U u, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : Catalogue.courses.values()) {
            String cid = c.get("id").getAsString();
            if (c.get("content_type").getAsInt() == 3) {
                List<Map<String, Object>> mods = modules(u, cid);
                if (mods.isEmpty() && !u.pathsDone.containsKey(cid)) continue;
                double h = 0;
                String at = u.pathsDone.get(cid);
                for (Map<String, Object> m : mods) {
                    if ("C".equals(m.get("training_status"))) h += Double.parseDouble((String) m.get("hours"));
                    if (at == null || at.compareTo(String.valueOf(m.get("last_time_taken"))) < 0) at = (String) m.get("last_time_taken");
                }
                Map<String, Object> e = map("training_id", cid, "training_name", c.get("name").getAsString(), "training_type", "PATHWAY",
                        "training_format", FORMATS[3], "training_status", u.pathsDone.containsKey(cid) ? "C" : "S",
                        "training_date", at.substring(0, 10), "last_time_taken", at, "hours", num(h), "duration", c.get("duration").getAsString(),
                        "measurement", "hours", "exam_required", c.has("exam") ? "1" : "0", "is_confirmed", "1", "is_live_event", "0",
                        "organization_taken", c.getAsJsonObject("organization").get("name").getAsString(),
                        "user_id", Catalogue.learner(u.uid).get("learnerId").getAsString());
                if (u.pathsDone.containsKey(cid)) certificate(e, u.uid, cid, true);
                out.add(e);
            } else if (activityAt(u, cid) != null) {
                out.add(entry(u, c, null));
            }
        }
        for (Map<String, Object> x : u.external) out.add(new LinkedHashMap<>(x));
        out.removeIf(e -> e.get("training_date") == null
                || from != null && !from.isEmpty() && ((String) e.get("training_date")).compareTo(from) < 0
                || to != null && !to.isEmpty() && ((String) e.get("training_date")).compareTo(to) > 0);
        return out;
    }

    // ---- external education and live events by secret code ----

    static String isoDate(String s) {
        for (String f : new String[]{"yyyy-MM-dd", "dd MMM yyyy", "dd-MM-yyyy", "dd/MM/yyyy"})
            for (Locale l : new Locale[]{Locale.US, Locale.getDefault()})
                try {
                    SimpleDateFormat p = new SimpleDateFormat(f, l);
                    p.setLenient(false);
                    return Catalogue.fmt("yyyy-MM-dd", p.parse(s.trim()).getTime() + 43_200_000L);
                } catch (Exception ignored) {
                    // next form
                }
        return null;
    }

    private static double number(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    private static Out addExternal(Req r) {
        U u = user(r.user());
        JsonArray items = r.json().getAsJsonArray("external_education");
        if (items == null || items.size() == 0) throw new Fail(400, "No education given");
        List<String> ids = new ArrayList<>();
        for (JsonElement el : items) {
            JsonObject x = el.getAsJsonObject();
            String name = str(x, "name"), date = x.has("date_completion") ? isoDate(x.get("date_completion").getAsString()) : null;
            if (name == null || name.trim().isEmpty() || date == null) throw new Fail(400, "Name and completion date are required");
            JsonObject live = x.has("live_event_data") ? x.getAsJsonObject("live_event_data") : null;
            String code = live == null ? null : str(live, "secret_code");
            JsonObject event = live == null ? null : Catalogue.events.get(str(live, "targetId"));
            if (live != null && (event == null || !event.get("secret_code").getAsString().equalsIgnoreCase(code)))
                throw new Fail(404, "No live event with this code");
            for (Map<String, Object> old : u.external)
                if (code != null && code.equalsIgnoreCase((String) old.get("live_code"))) throw new Fail(403, "You have already added this event");
            double hours = number(str(x, "cpd_value"));
            if (hours <= 0) hours = live != null ? number(str(x, "duration")) : number(str(x, "duration")) / 3600;
            if (hours <= 0) throw new Fail(400, "The duration must be more than zero");
            String id = String.valueOf(seq.incrementAndGet());
            Map<String, Object> e = map("training_id", id, "training_name", name.trim(), "training_type", live != null ? "LIVEEVENT" : "EXTERNAL",
                    "training_format", str(x, "training_format"), "training_status", "C", "training_date", date, "last_time_taken", date + " 00:00:00",
                    "hours", num(Math.round(hours * 100) / 100.0), "duration", str(x, "duration"), "measurement", str(x, "cpd_measurement"),
                    "exam_required", str(x, "pass_exam_verification"), "exam_mark", str(x, "exam_pass_rate_score"),
                    "exam_total", str(x, "exam_pass_rate_out_of"), "exam_attempts", str(x, "exam_attempts"),
                    "is_live_event", live != null ? "1" : "0", "is_confirmed", "1", "is_self_verified", "1", "live_code", code,
                    "evaluation_statement", x.has("evaluation_statement") ? str(x.getAsJsonObject("evaluation_statement"), "evaluation_statement_data") : null,
                    "user_id", Catalogue.learner(u.uid).get("learnerId").getAsString());
            if (live != null) certificate(e, u.uid, id, false);
            u.external.add(e);
            ids.add(id);
        }
        return ok(map("payload", ids, "description", ids.size() + " education record(s) added"));
    }

    private static Out upload(Req r) {
        U u = user(r.user());
        Map<String, Object> parts = Packages.multipart(r);
        String id = (String) parts.get("id");
        Map<String, Object> rec = null;
        for (Map<String, Object> x : u.external) if (x.get("training_id").equals(id)) rec = x;
        if (rec == null) throw new Fail(404, "No external education " + id);
        @SuppressWarnings("unchecked") List<Object[]> uploaded = (List<Object[]>) parts.get("files");
        if (uploaded.isEmpty()) throw new Fail(400, "No file given");
        List<String> urls = new ArrayList<>();
        for (Object[] f : uploaded) {
            String original = (String) f[0], ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
            String name = "upload-" + id + "-" + Catalogue.tag(u.uid + original + System.nanoTime());
            files.put("uploads/" + name + ext, (byte[]) f[1]);
            certs.put(name, new String[]{u.uid, id});
            urls.add("https://api.learning.example/files/uploads/" + name + ext);
            rec.put("certificate_file", name + ext);
            rec.put("certificate_file_url", urls.get(urls.size() - 1));
            rec.put("certificate_file_original_name", original);
        }
        return ok(map("status", "success", "payload", urls));
    }

    private static Out secretCode(Req r) {
        r.user();
        String code = str(r.json(), "secret_code");
        for (JsonObject ev : Catalogue.events.values())
            if (code != null && ev.get("secret_code").getAsString().equalsIgnoreCase(code.trim())) {
                String expire = Catalogue.dateTime(ev.get("expireInDays").getAsInt(), "23:59:59");
                if (expire.compareTo(Catalogue.now()) < 0) return ok(map("status", "error", "msg", "This code has expired"));
                double h = number(ev.get("duration").getAsString());
                return ok(map("status", "success", "msg", "Event found", "payload", map("id", ev.get("id").getAsString(),
                        "organization_id", ev.get("organization_id").getAsString(), "certificate_id", "C" + ev.get("id").getAsString(),
                        "secret_code", ev.get("secret_code").getAsString(), "name", ev.get("name").getAsString(),
                        "description", ev.get("description").getAsString(), "date", Catalogue.dateTime(ev.get("dateInDays").getAsInt(), "09:00:00"),
                        "expire", expire, "duration", ev.get("duration").getAsString(), "event_duration", ev.get("duration").getAsString(),
                        "credits", ev.get("credits").getAsString(), "author_name", ev.get("author_name").getAsString(), "status", "1",
                        "durationInTimeFormat", String.format(Locale.US, "%02d:%02d:00", (int) h, Math.round((h - (int) h) * 60)),
                        "durationInDecimalFormat", h, "accreditors", StandInServer.G.fromJson(ev.get("accreditors"), Object.class))));
            }
        return ok(map("status", "error", "msg", "No live event has this secret code"));
    }

    // ---- webinars and live events ----

    static int registrants(String courseId) {
        int n = 0;
        for (U u : users.values()) if (u.registeredTo.contains(courseId)) n++;
        return n;
    }

    private static void register(Req r, U u, JsonObject c) {
        String id = c.get("id").getAsString();
        int type = c.get("content_type").getAsInt();
        if (type != 1 && type != 4) throw new Fail(400, "Course " + id + " is not a webinar or live event");
        if (u.registeredTo.contains(id)) return;
        String why = Catalogue.denied(u.uid, c, r.groupId());
        if (why != null) throw new Fail(403, why);
        if (c.get("webinar_start_time").getAsString().compareTo(Catalogue.now()) < 0) throw new Fail(410, "This event has already started");
        JsonObject when = c.has("webinar") ? c.getAsJsonObject("webinar") : c.getAsJsonObject("event");
        if (registrants(id) >= when.get("seats").getAsInt()) throw new Fail(409, "No places left");
        u.registeredTo.add(id);
    }

    private static Map<String, Object> eventStatus(U u, String id) {
        Map<String, Object> last = last(u.exams, id, null);
        boolean done = u.eventDone.containsKey(id), att = u.attended.containsKey(id), reg = u.registeredTo.contains(id);
        return map("course_id", id, "status", done ? "completed" : att ? "attended" : reg ? "registered" : "not registered",
                "code", done ? "C" : att ? "A" : reg ? "R" : "N", "isCompleted", done ? 1 : 0, "isSelfVerified", done ? 1 : 0,
                "outOf", 100, "examAttempts", last == null ? 0 : last.get("attempt"), "examRate", last == null ? 0 : last.get("score"),
                "lastExamNumber", last == null ? 0 : last.get("attempt"), "lastExamResult", last == null ? null : (Boolean) last.get("passed") ? "Pass" : "Fail",
                "resumeSlideId", 0, "resumeInfo", null, "webinar_zoom_join_url", null, "webinar_zoom_registrant_id", null);
    }

    private static List<Object> webinars(U u) {
        List<Object> out = new ArrayList<>();
        for (String id : u.registeredTo) {
            JsonObject c = Catalogue.courses.get(id);
            if (c == null) continue;
            Map<String, Object> s = eventStatus(u, id);
            s.put("status", "approved");
            s.put("cpdHours", Catalogue.hours(c));
            s.put("webinar_zoom_join_url", c.has("webinar") ? c.getAsJsonObject("webinar").get("link").getAsString() : null);
            s.put("webinar_zoom_registrant_id", u.uid + "-" + id);
            out.add(s);
        }
        return out;
    }

    /** Registered webinars that have taken place and whose exam is not passed yet. */
    private static List<String> pending(U u) {
        List<String> out = new ArrayList<>();
        for (String id : u.registeredTo) {
            JsonObject c = Catalogue.courses.get(id);
            if (c != null && c.get("content_type").getAsInt() == 1 && c.has("exam") && last(u.exams, id, true) == null
                    && c.get("webinar_start_time").getAsString().compareTo(Catalogue.now()) < 0) out.add(id);
        }
        return out;
    }

    /** A scanned attendance code: .../eventId/<id>/username/<name>/... records the learner at the live event. */
    static synchronized Out attendance(Req r, String p) {
        Matcher m = Pattern.compile("/eventId/([^/]+)(?:.*/(?:username|user)/([^/]+))?").matcher(p);
        if (!m.find()) throw new Fail(404, "Not an attendance code");
        String name = m.group(2) != null ? m.group(2) : r.q("username");
        JsonObject a = Catalogue.accountByName(name), c = Catalogue.courses.get(m.group(1));
        if (a == null || c == null || c.get("content_type").getAsInt() != 4) throw new Fail(404, "Unknown learner or live event");
        U u = user(a.get("uid").getAsString());
        u.registeredTo.add(m.group(1));
        u.attended.putIfAbsent(m.group(1), Catalogue.now());
        return ok(map("status", "success", "msg", "Attendance recorded"));
    }

    // ---- learning paths ----

    private static JsonObject pathCourse(String id) {
        JsonObject c = course(id);
        if (!c.has("path")) throw new Fail(404, "Course " + id + " is not a learning path");
        return c;
    }

    private static Map<String, Object> path(Req r, String id) {
        U u = user(r.user());
        JsonObject c = pathCourse(id), p = c.getAsJsonObject("path");
        List<Object> lessons = new ArrayList<>();
        int order = 0;
        for (JsonElement le : p.getAsJsonArray("lessons")) {
            JsonObject l = le.getAsJsonObject();
            List<Object> mods = new ArrayList<>();
            int required = 0, mo = 0;
            for (JsonElement me : l.getAsJsonArray("modules")) {
                JsonArray mod = me.getAsJsonArray();
                JsonObject mc = course(mod.get(0).getAsString());
                int mandatory = mod.get(1).getAsInt(), lid = l.get("id").getAsInt();
                required += mandatory;
                mods.add(map("id", lid * 100 + ++mo, "container_lesson_id", lid, "order", mo, "use_certificate", 1,
                        "use_evil_statement", mc.has("evaluation") ? 1 : 0, "use_pretest", mc.has("pretest") ? 1 : 0,
                        "use_posttest", mc.has("exam") ? 1 : 0, "is_mandatory", mandatory, "training_id", mc.get("id").getAsInt()));
            }
            lessons.add(map("name", l.get("name").getAsString(), "id", l.get("id").getAsInt(), "order", ++order, "training_id", id,
                    "required_modules_in_lesson", required, "modules", mods));
        }
        Map<String, Object> conf = map("has_pretest", c.has("pretest") ? 1 : 0, "has_evil_statement", c.has("evaluation") ? 1 : 0,
                "has_posttest", c.has("exam") ? 1 : 0, "is_sequenced", p.get("is_sequenced").getAsInt(), "training_id", id,
                "id", Integer.parseInt(id), "type", 3, "is_completed", u.pathsDone.containsKey(id) ? 1 : 0);
        return map("configuration", conf, "lessons", lessons);
    }

    /** The learner's modules of a pathway that have activity, with status C (complete) or S (started). */
    static List<Map<String, Object>> modules(U u, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement le : pathCourse(id).getAsJsonObject("path").getAsJsonArray("lessons"))
            for (JsonElement me : le.getAsJsonObject().getAsJsonArray("modules")) {
                JsonObject mc = course(me.getAsJsonArray().get(0).getAsString());
                if (activityAt(u, mc.get("id").getAsString()) != null) out.add(entry(u, mc, id));
            }
        return out;
    }

    private static Out completePath(Req r, String id) {
        U u = user(r.user());
        for (JsonElement le : pathCourse(id).getAsJsonObject("path").getAsJsonArray("lessons"))
            for (JsonElement me : le.getAsJsonObject().getAsJsonArray("modules")) {
                JsonObject mc = course(me.getAsJsonArray().get(0).getAsString());
                if (me.getAsJsonArray().get(1).getAsInt() == 1 && completedAt(u, mc) == null)
                    throw new Fail(409, "Complete the mandatory module \"" + mc.get("name").getAsString() + "\" first");
            }
        u.pathsDone.putIfAbsent(id, Catalogue.now());
        return ok(map("status", true, "msg", "Learning path completed"));
    }

    // ---- the verification page (ValidationFormActivity): its form, and the answer that records the verification ----

    static synchronized Out verify(Req r) {
        Map<String, List<String>> f = new LinkedHashMap<>(r.q);
        StandInServer.parseQuery(r.text(), f);
        String utoken = f.containsKey("utoken") ? f.get("utoken").get(0) : "", username = f.containsKey("username") ? f.get("username").get(0) : "";
        JsonObject a = Catalogue.accountByName(username), l = a == null ? null : Catalogue.learners.get(a.get("uid").getAsString());
        String body;
        if (l == null || !utoken.equals(str(l, "utoken"))) body = "<p>This verification link is not valid.</p>";
        else if (r.method.equals("GET")) body = "<form method='post' action='/verify'><input type='hidden' name='utoken' value='" + utoken
                + "'><input type='hidden' name='username' value='" + username + "'><p>Licence number <input name='licence'></p><button>Verify</button></form>";
        else {
            l.addProperty("verificationDate", Catalogue.fmt("yyyy-MM-dd", System.currentTimeMillis() + 365 * 86_400_000L));
            body = "<p>Verified.</p><script>VerificationInterface.verificationSuccess('" + seq.incrementAndGet() + "')</script>";
        }
        return new Out(200, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- the social server: /api/v1.0/<action> ----

    static synchronized Out social(Req r, String action) {
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, List<String>> e : r.q.entrySet()) p.put(e.getKey(), e.getValue().get(0));
        String type = String.valueOf(r.header("Content-Type"));
        Map<String, Object> parts = type.startsWith("multipart/") ? Packages.multipart(r) : new HashMap<>();
        for (Map.Entry<String, Object> e : parts.entrySet()) if (e.getValue() instanceof String) p.put(e.getKey(), (String) e.getValue());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            StandInServer.parseQuery(r.text(), form);
            for (Map.Entry<String, List<String>> e : form.entrySet()) p.put(e.getKey(), e.getValue().get(0));
        }
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        JsonObject cfg = Catalogue.councilFile.getAsJsonObject("social");
        if (!cfg.get("apiKeyToken").getAsString().equals(p.get("api_key_token"))) return ok(map("code", "103", "message", "Invalid api key"));
        String username = p.get("username");
        Map<String, String> user = username == null ? byGuid(p.get("guid")) : socialUsers.get(username.toLowerCase(Locale.ROOT));
        switch (action) {
            case "user_add": {
                if (username == null || p.get("password") == null || p.get("email") == null) return ok(map("code", "104", "message", "username, password and email are required"));
                if (user != null) return ok(map("code", "105", "message", "This username is taken"));
                String guid = addSocialUser(username, p.get("password"), p.get("email"), first(p, "firstname", "first_name"), first(p, "lastname", "last_name"));
                return ok(map("code", "100", "message", "User added", "payload", map("guid", guid)));
            }
            case "user_authenticate":
                if (user == null || !user.get("password").equals(p.get("password"))) return ok(map("code", "106", "message", "Invalid username or password"));
                return ok(map("code", "100", "message", "Authenticated", "payload", publicUser(user), "timeToken", System.currentTimeMillis() / 1000,
                        "merchant", "stand-in", "url", "http://social.learning.example/home"));
            case "user_details":
                if (user == null) return ok(map("code", "107", "message", "No such user"));
                return ok(map("code", "100", "message", "ok", "payload", publicUser(user)));
            case "group_join": {
                String group = first(p, "group_guid", "group");
                if (user == null || group(group) == null) return ok(map("code", "108", "message", "No such user or group"));
                members.computeIfAbsent(group, g -> new LinkedHashSet<>()).add(user.get("guid"));
                return ok(map("code", "100", "message", "Joined the group", "payload", map("group_guid", group, "ismember", true)));
            }
            case "groups_details": {
                List<Object> groups = new ArrayList<>();
                for (String g : r.qs("group_guids[]")) {
                    JsonObject gr = group(g);
                    if (gr == null) continue;
                    Set<String> mem = members.getOrDefault(g, new LinkedHashSet<>());
                    groups.add(map("guid", g, "title", gr.get("title").getAsString(), "description", gr.get("description").getAsString(),
                            "owner_guid", gr.get("owner_guid").getAsString(), "membership", "2", "type", "user", "subtype", "ossngroup",
                            "ismember", user != null && mem.contains(user.get("guid")), "total_requests", 0, "request_exists", false,
                            "coverurl", Catalogue.img("group-" + g), "time_created", "1700000000"));
                }
                return ok(map("code", "100", "message", "ok", "payload", map("groups", groups)));
            }
            case "wall_add": {
                String owner = p.get("owner_guid"), post = p.get("post");
                if (byGuid(owner) == null || post == null || post.trim().isEmpty()) return ok(map("code", "109", "message", "Owner and post text are required"));
                posts.add(map("owner_guid", owner, "poster_guid", p.get("poster_guid"), "post", post, "privacy", p.get("privacy"),
                        "files", parts.containsKey("files") ? ((List<?>) parts.get("files")).size() : 0, "at", Catalogue.now()));
                return ok(map("code", "100", "message", "Posted to the timeline", "merchant", "stand-in",
                        "url", "http://social.learning.example/post/view/" + posts.size()));
            }
            case "wall_list_user": {
                if (user == null) return ok(map("code", "107", "message", "No such user"));
                List<Object> wall = new ArrayList<>();
                for (Map<String, Object> x : posts) if (user.get("guid").equals(x.get("owner_guid"))) wall.add(x);
                return ok(map("code", "100", "message", "ok", "payload", map("posts", wall)));
            }
            default: throw new Fail(404, "No social action " + action);
        }
    }

    /** A social server account under the username, its guid the next number; returns the guid. */
    private static String addSocialUser(String username, String password, String email, String firstName, String lastName) {
        String guid = String.valueOf(1000 + socialUsers.size() + 1);
        socialUsers.put(username.toLowerCase(Locale.ROOT), new HashMap<>(map2("guid", guid, "username", username, "password", password,
                "email", email, "firstName", firstName, "lastName", lastName)));
        return guid;
    }

    private static Map<String, String> map2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null) return p.get(k);
        return "";
    }

    private static Map<String, String> byGuid(String guid) {
        for (Map<String, String> u : socialUsers.values()) if (u.get("guid").equals(guid)) return u;
        return null;
    }

    private static JsonObject group(String guid) {
        for (JsonElement g : Catalogue.councilFile.getAsJsonObject("social").getAsJsonArray("groups"))
            if (g.getAsJsonObject().get("guid").getAsString().equals(guid)) return g.getAsJsonObject();
        return null;
    }

    private static Map<String, Object> publicUser(Map<String, String> u) {
        return map("guid", u.get("guid"), "username", u.get("username"), "email", u.get("email"), "firstName", u.get("firstName"),
                "lastName", u.get("lastName"), "fullname", (u.get("firstName") + " " + u.get("lastName")).trim(),
                "icon", map("small", Catalogue.img("avatar-" + u.get("guid")), "large", Catalogue.img("avatar-" + u.get("guid"))));
    }
}
