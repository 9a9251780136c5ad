// STAND-IN: not the product's server. The stand-in's data set (stubs/data/*.json): accounts and ID tokens,
// learner profiles, councils and licences, and the catalogue search of the course hosts.
package com.zallalio.wcea.server;

import static com.zallalio.wcea.server.StandInServer.G;
import static com.zallalio.wcea.server.StandInServer.map;
import static com.zallalio.wcea.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.wcea.server.StandInServer.Fail;
import com.zallalio.wcea.server.StandInServer.Out;
import com.zallalio.wcea.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Catalogue {
    static String tokenSecret;
    static final Map<String, JsonObject> accounts = new LinkedHashMap<>(), learners = new LinkedHashMap<>(),
            councils = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), events = new LinkedHashMap<>();
    static JsonObject councilFile;
    /** Course fields that stay on the server (exam keys, seats, ...): never sent in a catalogue answer. */
    private static final Set<String> SERVER_ONLY = new LinkedHashSet<>(java.util.Arrays.asList(
            "hours", "exam", "pretest", "evaluation", "webinar", "event", "path", "qr", "social"));
    private static final String API = "https://api.learning.example";

    private Catalogue() {}

    static synchronized void load(Path dir) throws Exception {
        JsonObject acc = read(dir.resolve("accounts.json"));
        tokenSecret = acc.has("tokenSecret") ? acc.get("tokenSecret").getAsString() : null;
        for (JsonElement e : acc.has("accounts") ? acc.getAsJsonArray("accounts") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (tokenSecret == null && a.has("tokenSecret")) tokenSecret = a.get("tokenSecret").getAsString();
            accounts.put(a.get("uid").getAsString(), a);
        }
        for (Map.Entry<String, JsonElement> e : read(dir.resolve("learners.json")).entrySet())
            if (e.getValue().isJsonObject()) learners.put(e.getKey(), e.getValue().getAsJsonObject());
        councilFile = read(dir.resolve("councils.json"));
        for (JsonElement e : councilFile.getAsJsonArray("councils")) councils.put(e.getAsJsonObject().get("councilId").getAsString(), e.getAsJsonObject());
        JsonObject cf = read(dir.resolve("courses.json"));
        for (JsonElement e : cf.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject when = c.has("webinar") ? c.getAsJsonObject("webinar") : c.has("event") ? c.getAsJsonObject("event") : null;
            if (when != null) c.addProperty("webinar_start_time", when.has("startInMinutes")
                    ? fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() + when.get("startInMinutes").getAsLong() * 60_000)
                    : dateTime(when.get("startInDays").getAsInt(), "14:00:00"));
            courses.put(c.get("id").getAsString(), c);
        }
        for (JsonElement e : cf.getAsJsonArray("secretEvents")) events.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        Learning.init();
    }

    private static JsonObject read(Path p) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- dates (UTC, as the app sends them) ----

    static String fmt(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
    static String now() { return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()); }
    static String today() { return fmt("yyyy-MM-dd", System.currentTimeMillis()); }
    static String dateTime(int days, String time) { return fmt("yyyy-MM-dd", System.currentTimeMillis() + days * 86_400_000L) + " " + time; }

    // ---- accounts, tokens, sign-in ----

    static byte[] hmac(String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    static String sign(String msg) { return Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(msg)).substring(0, 22); }
    /** A short name part made from msg: 12 hex digits. */
    static String tag(String msg) { return String.format("%012x", new java.math.BigInteger(1, hmac(msg)).shiftRight(208)); }

    /** The uid of a valid, unexpired ID token of a known account, else null. */
    static String verifyToken(String token) {
        try {
            int dot = token.indexOf('.');
            if (dot < 1) return null;
            String head = token.substring(0, dot);
            Base64.Decoder d = Base64.getUrlDecoder();
            if (!MessageDigest.isEqual(hmac(head), d.decode(token.substring(dot + 1).replace("=", "")))) return null;
            JsonObject o = JsonParser.parseString(new String(d.decode(head.replace("=", "")), StandardCharsets.UTF_8)).getAsJsonObject();
            long exp = o.get("exp").getAsLong();
            if (exp > 100_000_000_000L) exp /= 1000;
            String uid = o.get("uid").getAsString();
            return exp * 1000 > System.currentTimeMillis() && accounts.containsKey(uid) ? uid : null;
        } catch (Exception e) {
            return null;
        }
    }

    static JsonObject accountByName(String username) {
        for (JsonObject a : accounts.values())
            if (username != null && a.get("username").getAsString().equalsIgnoreCase(username.trim())) return a;
        return null;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }

    /** Username and password to the account's custom token (an e-mail address is not a username). */
    static Out login(Req r) {
        JsonObject b = r.json();
        JsonObject a = accountByName(str(b, "username", "userName", "user_name", "login"));
        String pw = str(b, "password");
        if (a == null || pw == null || !a.get("password").getAsString().equals(pw))
            throw new Fail(401, "Incorrect username or password");
        return ok(map("status", true, "token", a.get("customToken").getAsString(), "uid", a.get("uid").getAsString()));
    }

    /** 200 when the username (or the e-mail address) belongs to an account, else 404. */
    static Out forgot(Req r, boolean byEmail) {
        String v = r.q(byEmail ? "email" : "username");
        for (JsonObject a : accounts.values())
            if (v != null && a.get(byEmail ? "email" : "username").getAsString().equalsIgnoreCase(v.trim()))
                return ok(map("status", true, "message", byEmail ? "Your username has been sent to " + v : "A reset link has been sent to the account's e-mail address"));
        throw new Fail(404, byEmail ? "No account has this e-mail address" : "No account has this username");
    }

    // ---- councils, licences, access ----

    static JsonObject learner(String uid) {
        JsonObject l = learners.get(uid);
        if (l == null) throw new Fail(403, "This account has no learner profile");
        return l;
    }

    static List<JsonObject> councilsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : learner(uid).getAsJsonArray("councils")) {
            JsonObject c = councils.get(e.getAsJsonObject().get("councilId").getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    static List<JsonObject> lmsGroupsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = learner(uid).has("lmsGroups") ? learner(uid).getAsJsonArray("lmsGroups") : new JsonArray();
        for (JsonElement g : councilFile.getAsJsonArray("lmsGroups"))
            if (ids.contains(g.getAsJsonObject().get("groupId"))) out.add(g.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.addAll(strings(x));
        else if (e.isJsonObject()) for (String k : new String[]{"id", "name"}) { if (e.getAsJsonObject().has(k)) out.add(e.getAsJsonObject().get(k).getAsString()); }
        else out.add(e.getAsString());
        return out;
    }

    /** The licences the user may learn with: of the LMS group named by groupId, else of every council that is free or paid up. */
    static Set<String> licences(String uid, String groupId, boolean paidOnly) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject c : councilsOf(uid)) {
            boolean inGroup = groupId.isEmpty() || c.get("lmsGroupId").getAsString().equals(groupId);
            if (inGroup && (!paidOnly || Learning.paidUp(uid, c)))
                for (JsonElement g : c.getAsJsonArray("groups")) out.addAll(strings(g.getAsJsonObject().get("licences")));
        }
        for (JsonObject g : lmsGroupsOf(uid))
            if (groupId.isEmpty() || g.get("groupId").getAsString().equals(groupId)) out.addAll(strings(g.get("licenses")));
        return out;
    }

    static Set<String> premiumLicences() {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject c : councils.values()) for (JsonElement p : c.getAsJsonArray("premiumPackage")) out.add(p.getAsJsonObject().get("license").getAsString());
        return out;
    }

    /** Why the user may not have this course's packages, or null when they may. */
    static String denied(String uid, JsonObject course, String groupId) {
        List<String> codes = strings(course.get("codes"));
        Set<String> lic = licences(uid, groupId, true);
        boolean lms = false;
        for (JsonObject g : lmsGroupsOf(uid)) lms |= strings(g.get("courses")).contains(course.get("id").getAsString());
        if (!lms && java.util.Collections.disjoint(codes, lic))
            return licences(uid, groupId, false).isEmpty() || java.util.Collections.disjoint(codes, licences(uid, groupId, false))
                    ? "None of your licences includes this course" : "Your council subscription is not paid up";
        List<String> premium = new ArrayList<>(codes);
        premium.retainAll(premiumLicences());
        if (!premium.isEmpty() && !Learning.purchasedAny(uid, premium)) return "This course is in a premium package you have not bought";
        return null;
    }

    static JsonObject course(String id) {
        JsonObject c = courses.get(id);
        if (c == null) throw new Fail(404, "No course " + id);
        return c;
    }

    static double hours(JsonObject c) { return c.has("hours") ? c.get("hours").getAsDouble() : 0; }
    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
    static String img(String name) { return API + "/files/img/" + name + ".png"; }

    /** A course as the app's Course model reads it: the data set's fields, defaults, and what the server computes. */
    static Map<String, Object> view(JsonObject c) {
        Map<String, Object> v = new LinkedHashMap<>();
        String id = c.get("id").getAsString();
        int type = c.get("content_type").getAsInt();
        v.put("course_id", id);
        v.put("preview_url", img("course-" + id));
        v.put("training_cover", img("course-" + id).substring(6)); // without the scheme: the app puts "https:" in front
        v.put("thumbnail_name", "course-" + id + ".png");
        v.put("thumbnail_storage", API + "/files/img/");
        v.put("scorm_resources_url", type == 0 || type == 2 ? "https://course-gateway.learning.example/packages/" + id : "");
        v.put("exam_type", c.has("exam") ? "exam" : "");
        v.put("price", 0);
        v.put("currency_symbol", "$");
        v.put("is_free", "1");
        v.put("only_free", "0");
        v.put("can_be_downloadable", "1");
        v.put("is_downloadable", "0"); // the list (CourseAdapter) shows the download icon for "0" with a package URL
        v.put("is_mobile_available", "1");
        v.put("is_scorm_completed_event_available", type == 0 ? 1 : 0);
        v.put("scorm_date_added", c.get("date_updated").getAsString());
        v.put("accreditors_information", new ArrayList<>());
        v.put("course_disclosure", new ArrayList<>());
        v.put("course_disclosures", "");
        for (Map.Entry<String, JsonElement> e : c.entrySet())
            if (!SERVER_ONLY.contains(e.getKey())) v.put(e.getKey(), G.fromJson(e.getValue(), Object.class));
        v.put("content_type", type);
        // the app reads date_updated as ISO 8601 with milliseconds (DateFormat.DATE_TIME_FORMAT_ISO)
        v.put("date_updated", c.get("date_updated").getAsString().replace(' ', 'T') + ".000Z");
        v.put("bundles", strings(c.get("codes")));
        v.put("date_modified", c.get("date_updated").getAsString());
        v.put("rating", Learning.rating(id, c.get("rating").getAsInt()));
        if (c.has("social")) v.put("social_group_level_1", strings(c.get("social")));
        JsonObject when = c.has("webinar") ? c.getAsJsonObject("webinar") : c.getAsJsonObject("event");
        if (when != null) v.put("webinar_maximum_attendees", when.get("seats").getAsInt());
        if (c.has("event")) {
            v.put("event_location", c.getAsJsonObject("event").get("place").getAsString());
            v.put("event_geo_location", c.getAsJsonObject("event").get("geo").getAsString());
        }
        return v;
    }

    // ---- catalogue search: filters AND together, the values of one filter OR together ----

    private static final String[][] FILTERS = {{"bundle", "codes"}, {"course", "id"}, {"content_type", "content_type"},
            {"specialty", "specialties"}, {"specialties", "specialties"}, {"sector", "sectors"}, {"sectors", "sectors"},
            {"accreditor", "accreditors"}, {"accreditors", "accreditors"}, {"organization", "organization"},
            {"organizations", "organization"}, {"author", "author"}, {"authors", "author"}, {"country", "countries"},
            {"countries", "countries"}, {"topology_level_1", "topology_level_1"}, {"topology_level_2", "topology_level_2"},
            {"topology_level_3", "topology_level_3"}};
    private static final String[][] FACETS = {{"sectors", "sectors"}, {"specialties", "specialties"},
            {"topology_level_1", "topology_level_1"}, {"topology_level_2", "topology_level_2"}, {"topology_level_3", "topology_level_3"},
            {"accreditors", "accreditors"}, {"bundles", "codes"}, {"organizations", "organization"}, {"countries", "countries"},
            {"authors", "author"}};

    static Map<String, Object> search(Req r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : courses.values()) if (matches(c, r)) hits.add(c);
        String sort = r.q("sort");
        if (sort != null && sort.contains("-")) {
            String field = sort.substring(0, sort.lastIndexOf('-'));
            Comparator<JsonObject> cmp = Comparator.comparing(c -> c.has(field) ? c.get(field).getAsString() : "");
            hits.sort(sort.endsWith("-desc") ? cmp.reversed() : cmp);
        }
        int per = 10, total = hits.size(), last = Math.max(1, (total + per - 1) / per), page;
        try { page = Math.max(1, Integer.parseInt(r.q("page"))); } catch (Exception e) { page = 1; }
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(total, page * per); i++) data.add(view(hits.get(i)));
        String path = "https://" + r.host + r.path;
        Map<String, Object> coursesP = map("current_page", page, "data", data, "first_page_url", path + "?page=1",
                "from", data.isEmpty() ? null : (page - 1) * per + 1, "last_page", last, "last_page_url", path + "?page=" + last,
                "next_page_url", page < last ? path + "?page=" + (page + 1) : null, "path", path, "per_page", per,
                "prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null, "to", data.isEmpty() ? null : (page - 1) * per + data.size(),
                "total", total);
        Map<String, Object> filters = new LinkedHashMap<>();
        for (String[] f : FACETS) filters.put(f[0], facet(hits, f[1]));
        filters.put("is_mobile_available", map("doc_count_error_upper_bound", 0, "sum_other_doc_count", 0,
                "buckets", hits.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(map("key", "1", "doc_count", total))));
        Map<String, Object> request = map("_url", r.path, "bundle", raw(r, "bundle"), "course", raw(r, "course"),
                "device", r.q("device"), "is_mobile_available", r.q("is_mobile_available"), "mobile", r.q("mobile"), "version_code", r.q("version_code"));
        return map("status", true, "data", map("coursesP", coursesP, "filters", filters, "request", request, "last_page", last));
    }

    private static List<String> raw(Req r, String name) {
        List<String> out = new ArrayList<>(r.qs(name));
        out.addAll(r.qs(name + "[]"));
        return out;
    }

    private static List<String> values(Req r, String name) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{name, name + "[]"})
            for (String v : r.qs(k)) if (!v.isEmpty() && !v.equals("null")) out.add(v.toLowerCase(Locale.ROOT));
        return out;
    }

    private static boolean matches(JsonObject c, Req r) {
        for (String[] f : FILTERS) {
            List<String> want = values(r, f[0]);
            if (want.isEmpty()) continue;
            boolean any = false;
            for (String have : strings(c.get(f[1]))) any |= want.contains(have.toLowerCase(Locale.ROOT));
            if (!any) return false;
        }
        String start = c.has("webinar_start_time") ? c.get("webinar_start_time").getAsString() : null;
        String gte = r.q("webinar_start_time-gte"), lte = r.q("webinar_start_time-lte");
        if (gte != null && (start == null || start.compareTo(gte) < 0)) return false;
        if (lte != null && (start == null || start.compareTo(lte) > 0)) return false;
        String query = r.q("query");
        if (query != null && !query.trim().isEmpty()) {
            String text = (c.get("name").getAsString() + " " + c.get("description").getAsString() + " "
                    + String.join(" ", strings(c.get("author"))) + " " + String.join(" ", strings(c.get("specialties")))).toLowerCase(Locale.ROOT);
            for (String w : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!text.contains(w)) return false;
        }
        return true;
    }

    private static Map<String, Object> facet(List<JsonObject> hits, String field) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject c : hits) {
            List<String> vals = names(c.get(field));
            for (String v : new LinkedHashSet<>(vals)) counts.merge(v, 1, Integer::sum);
        }
        List<Map<String, Object>> buckets = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .forEach(e -> buckets.add(map("key", e.getKey(), "doc_count", e.getValue())));
        return map("doc_count_error_upper_bound", 0, "sum_other_doc_count", 0, "buckets", buckets);
    }

    /** Facet keys: the names of objects (accreditors, organization, author), else the values. */
    private static List<String> names(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.addAll(names(x));
        else out.add(e.isJsonObject() ? e.getAsJsonObject().get("name").getAsString() : e.getAsString());
        return out;
    }

    /** The bundles (licences) on sale. */
    static Object bundles() { return G.fromJson(councilFile.get("bundles"), Object.class); }

    // ---- profile, council categories, counts ----

    private static final String COUNCIL_DEFAULTS = "{\"isCouncil\":true,\"isExamExemptEnabled\":false,\"advertisingOnHomepage\":false,"
            + "\"advertisingPublisher\":\"\",\"courseCompletion\":false,\"courseRating\":true,\"zones\":\"Home_Page:12;Home_Page_Listing:13;Listing:34;Course_Rating:35;Course_Completion:36;LMS_Home_Page:42;LMS_Home_Page_Listing:43;LMS_Listing:44;LMS_Course_Rating:45;LMS_Course_Completion:46\",\"showAdvertising\":false,"
            + "\"searchPage\":true,\"showAccreditor\":true,\"showFreeIcon\":true,\"courseRatio\":\"1\",\"maxAdsPerDay\":0,"
            + "\"homepageAdPercentage\":0,\"collectAppPayment\":false,\"renewalDays\":0,\"isVerificationFormAssigned\":false}";

    static Map<String, Object> profile(String uid) {
        JsonObject a = accounts.get(uid), l = learner(uid);
        Learning.U u = Learning.user(uid);
        List<Object> cs = new ArrayList<>();
        for (JsonElement e : l.getAsJsonArray("councils")) {
            JsonObject link = e.getAsJsonObject(), c = councils.get(link.get("councilId").getAsString());
            if (c == null) continue;
            Map<String, Object> m = G.fromJson(COUNCIL_DEFAULTS, LinkedHashMap.class);
            for (Map.Entry<String, JsonElement> f : c.entrySet()) if (!f.getKey().equals("categories")) m.put(f.getKey(), G.fromJson(f.getValue(), Object.class));
            String id = c.get("councilId").getAsString();
            m.put("collectAppPayment", c.get("chargeable").getAsBoolean());
            m.put("contactId", link.get("contactId").getAsLong());
            m.put("wceaRegistered", u.registered);
            m.put("logo", img("council-" + id));
            m.put("backgroundImg", img("council-" + id + "-background"));
            m.put("renewalDate", u.paidUntil.get(id));
            List<Object> packages = new ArrayList<>();
            for (JsonElement p : c.getAsJsonArray("premiumPackage")) {
                Map<String, Object> pm = G.fromJson(p, LinkedHashMap.class);
                pm.put("council_id", c.get("councilId").getAsInt());
                pm.put("package_icon", img("package-" + p.getAsJsonObject().get("id").getAsString()));
                pm.put("date_added", "2024-01-01 00:00:00");
                pm.put("date_modified", "2024-01-01 00:00:00");
                packages.add(pm);
            }
            m.put("premiumPackage", packages);
            cs.add(m);
        }
        List<Object> groups = new ArrayList<>();
        for (JsonObject g : lmsGroupsOf(uid)) {
            Map<String, Object> gm = G.fromJson(g, LinkedHashMap.class);
            gm.put("groupLogo", img("group-" + g.get("groupId").getAsString()));
            gm.put("wceaHasDownloadApp", u.hasApp);
            groups.add(gm);
        }
        String first = l.get("firstname").getAsString(), last = l.get("lastname").getAsString();
        return map("councils", cs, "country", l.get("country").getAsString(), "firebaseUuid", uid,
                "wceaHasDownloadApp", u.hasApp, "wceaRegistered", u.registered, "isFirstLogin", u.firstLogin,
                "firstname", first, "lastname", last, "learnerId", l.get("learnerId").getAsInt(),
                "username", a.get("username").getAsString(), "wcea_username", a.get("username").getAsString(),
                "lmsUser", map("firstName", first, "lastName", last, "groups", groups),
                "wceaKeywords", l.has("keywords") ? l.get("keywords").getAsString() : "",
                "leadSubscription", new ArrayList<>(u.purchases),
                "advertisingConfig", l.has("advertisingConfig") ? G.fromJson(l.get("advertisingConfig"), Object.class)
                        : map("ad_server_location", "", "is_advertising_available", "0", "max_ad_spots", "0"),
                "email", a.get("email").getAsString(), "utoken", str(l, "utoken"), "verificationDate", str(l, "verificationDate"));
    }

    static Out categories(Req r, String councilId) {
        r.user();
        JsonObject c = councils.get(councilId);
        if (c == null) throw new Fail(404, "No council " + councilId);
        return ok(map("payload", G.fromJson(c.get("categories"), Object.class)));
    }

    /** How many items of each content type the user's licences (or LMS group) give. */
    static Out counts(Req r) {
        String uid = r.user();
        Set<String> lic = licences(uid, r.groupId(), false);
        int[] n = new int[5];
        for (JsonObject c : courses.values()) {
            int t = c.get("content_type").getAsInt();
            if (t < 5 && !java.util.Collections.disjoint(strings(c.get("codes")), lic)) n[t]++;
        }
        return ok(map("payload", map("coursesCount", n[0], "webinarsCount", n[1], "articlesCount", n[2],
                "learningPathCount", n[3], "liveEventsPathCount", n[4])));
    }
}
