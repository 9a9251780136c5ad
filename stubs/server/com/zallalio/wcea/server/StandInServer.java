// STAND-IN: not the product's server. A small local replacement for the app's HTTPS hosts and its
// certificate converter, answering from the data set in stubs/data/ and keeping what the learner does in
// memory. Tests (and the start command) call StandInServer.start(); the JVM settings in pom.xml point the
// app's host names at it (README, "Server stand-in").
package com.zallalio.wcea.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Stand-in for the app's servers: start() binds 127.0.0.1:443 (HTTPS) and the http proxy port (plain http). */
public final class StandInServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static volatile boolean started;

    private StandInServer() {}

    /** The loopback address it binds (standin.address): builds running side by side can each use their own. */
    private static final String ADDRESS = System.getProperty("standin.address", "127.0.0.1");

    /** Starts the stand-in once per JVM; later calls (from any class loader) return at once. */
    public static synchronized void start() {
        if (started) return;
        int httpPort = httpPort(), httpsPort = Integer.getInteger("standin.httpsPort", 443);
        if (ping(httpPort)) { started = true; return; }
        try {
            Catalogue.load(Paths.get(System.getProperty("standin.data", "stubs/data")));
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(ADDRESS), httpsPort), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ADDRESS), httpPort), 64);
            for (HttpServer s : new HttpServer[]{https, http}) {
                final boolean secure = s == https;
                s.createContext("/", ex -> handle(ex, secure));
                s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }));
            }
            // started from a daemon thread, so the servers' own threads are daemons too and a test JVM can end
            Thread t = new Thread(() -> { https.start(); http.start(); }, "stand-in-start");
            t.setDaemon(true);
            t.start();
            t.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server could not start (keystore made by the Maven build? port "
                    + httpsPort + " free and allowed?)", e);
        }
    }

    /** The start command: runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server: https on 127.0.0.1:" + Integer.getInteger("standin.httpsPort", 443)
                + ", http on 127.0.0.1:" + httpPort());
        Thread.currentThread().join();
    }

    /** For tests only: records that the account bought the premium package of this licence (valid for a year). */
    public static void purchase(String username, String license) { admin("purchase", "username", username, "license", license); }

    /** For tests only: records that the account has paid its chargeable council for a year. */
    public static void payCouncil(String username, int councilId) { admin("pay", "username", username, "councilId", String.valueOf(councilId)); }

    /** For tests only: sets the Remote Config parameter android_min_version_code (0 at start). */
    public static void minAppVersion(int code) { admin("minVersion", "code", String.valueOf(code)); }

    private static volatile String minVersion = "0";

    /** For tests only: while down, the course search fails as a server out of reach would. */
    public static void coursesDown(boolean down) { admin("coursesDown", "down", String.valueOf(down)); }

    private static volatile boolean coursesDown;

    // Test hooks go through the local http port, so they reach the running server from any class loader.
    private static void admin(String what, String... kv) {
        start();
        StringBuilder q = new StringBuilder();
        try {
            for (int i = 0; i < kv.length; i += 2)
                q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDRESS + ":" + httpPort() + "/standin/" + what + q)
                    .openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IllegalArgumentException("stand-in refused " + what + q + ": " + c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int httpPort() { return Integer.getInteger("http.proxyPort", 18000); }

    private static boolean ping(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDRESS + ":" + port + "/standin/ping").openConnection(Proxy.NO_PROXY);
            c.setConnectTimeout(300);
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] pw = System.getProperty("standin.keystorePassword", "standin").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Robolectric puts Conscrypt first among the security providers, and the JDK's TLS tables (made once per
        // JVM, on the first SSLEngine) fail with it: make them with the JDK's own providers, then put it back.
        Provider[] all = Security.getProviders();
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < all.length; i++) if (all[i].getName().startsWith("Conscrypt")) { at.add(i); Security.removeProvider(all[i].getName()); }
        try {
            ctx.createSSLEngine();
        } finally {
            for (int i : at) Security.insertProviderAt(all[i], i + 1);
        }
        return ctx;
    }

    // ---- requests and answers ----

    static final class Req {
        HttpExchange ex;
        String method, host, path, uid;
        boolean secure, proxied;
        byte[] body;
        final Map<String, List<String>> q = new LinkedHashMap<>();

        String q(String k) { List<String> v = q.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { List<String> v = q.get(k); return v == null ? Collections.<String>emptyList() : v; }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }
        String header(String n) { return ex.getRequestHeaders().getFirst(n); }
        List<String> headers(String n) { List<String> v = ex.getRequestHeaders().get(n); return v == null ? Collections.<String>emptyList() : v; }
        /** The signed-in user, from a valid ID token in X-Authorization or Authorization; 401 without one. */
        String user() {
            if (uid != null) return uid;
            for (String h : new String[]{"X-Authorization", "Authorization"})
                for (String v : headers(h)) {
                    String u = Catalogue.verifyToken(v.replaceFirst("^Bearer\\s+", "").trim());
                    if (u != null) return uid = u;
                }
            throw new Fail(401, "Sign in again: the token is missing, invalid or expired");
        }
        String groupId() { String g = q("groupId"); return g == null || g.isEmpty() || g.equals("0") ? "" : g; }
    }

    static final class Out {
        final int code;
        final String type;
        final byte[] data;
        Out(int code, String type, byte[] data) { this.code = code; this.type = type; this.data = data; }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Out json(int code, Object o) { return new Out(code, "application/json; charset=utf-8", G.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    static Out ok(Object o) { return json(200, o); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void handle(HttpExchange ex, boolean secure) {
        Out o;
        Req r = new Req();
        try {
            r.ex = ex;
            r.secure = secure;
            r.method = ex.getRequestMethod().toUpperCase();
            URI u = ex.getRequestURI();
            r.proxied = u.getHost() != null;
            r.host = r.proxied ? u.getHost() + (u.getPort() > 0 ? ":" + u.getPort() : "") : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            r.path = u.getRawPath() == null ? "/" : dec(u.getRawPath());
            parseQuery(u.getRawQuery(), r.q);
            try (InputStream in = ex.getRequestBody()) { r.body = readAll(in); }
            o = route(r);
        } catch (Fail f) {
            o = json(f.code, map("status", false, "code", f.code, "result", 0, "msg", f.getMessage(), "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            o = json(500, map("status", false, "code", 500, "msg", String.valueOf(e)));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", o.type);
            ex.sendResponseHeaders(o.code, o.data.length == 0 ? -1 : o.data.length);
            if (o.data.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(o.data); }
        } catch (java.io.IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    // ---- routing: by path (the host names only matter for the URLs the answers hand out) ----

    private static Out route(Req r) throws Exception {
        String p = r.path.replaceAll("/+$", ""), m = r.method;
        if (p.startsWith("/standin/")) {
            if (r.secure || r.proxied) throw new Fail(404, "not found");
            if (p.equals("/standin/minVersion")) return ok(map("status", minVersion = r.q("code")));
            if (p.equals("/standin/coursesDown")) return ok(map("status", coursesDown = Boolean.parseBoolean(r.q("down"))));
            return Learning.admin(r, p.substring(9));
        }
        // Firebase Installations, then Remote Config's template (the parameters SplashActivity reads)
        if (p.matches("/v1/projects/[^/]+/installations")) return ok(map("name", p.substring(4) + "/cStandInFid0000000000", "fid", "cStandInFid0000000000",
                "refreshToken", "standin-refresh", "authToken", map("token", "standin-fis", "expiresIn", "604800s")));
        if (p.matches("/v1/projects/[^/]+/namespaces/firebase:fetch")) return ok(map("state", "UPDATE", "templateVersion", "1", "entries", map(
                "android_min_version_code", minVersion, "cache_clean_enable", "false", "profile_data_clean_enable", "false", "cache_clean_enable_version_code", "0")));
        if (p.equals("/p/firebase/authenticate/v2/token")) return Catalogue.login(r);
        if (p.equals("/p/v1/forgotPassword") || p.equals("/p/v1/forgotUser")) return Catalogue.forgot(r, p.endsWith("User"));
        if (p.equals("/api/v2/me") && m.equals("POST")) return ok(Catalogue.profile(r.user()));
        if (p.equals("/api/v2/me/all")) return Learning.firstLogin(r);
        if (p.equals("/api/v1/councils/accept/terms")) return Learning.acceptTerms(r);
        if (p.equals("/notification/appcallback")) return Learning.mautic(r);
        if (p.equals("/courses")) { if (coursesDown) throw new Fail(503, "Service unavailable"); return ok(Catalogue.search(r)); }
        if (p.equals("/contentapi/bundles")) return ok(Catalogue.bundles());
        if (p.matches("/Prod/(learning)?modcourse|/Prod/learningcourse")) return Packages.encrypt(r);
        if (p.matches("/Prod/(learning)?modlession")) return Packages.encryptMany(r);
        if (p.startsWith("/packages/")) return Packages.download(r, p);
        if (p.startsWith("/files/") || p.startsWith("/images/")) return Packages.file(r, p);
        if (p.startsWith("/convertPdf/")) return Packages.convert(r, p.substring(12));
        if (p.equals("/prod/getmyliveeventeval")) return Packages.eventEvaluation(r);
        if (p.startsWith("/api/v1.0/")) return Learning.social(r, p.substring(10));
        if (p.equals("/verify")) return Learning.verify(r);
        if (p.contains("/eventId/")) return Learning.attendance(r, p);
        if (p.startsWith("/mobileApp/")) return Learning.mobileApp(r, p.substring(10));
        throw new Fail(404, "No such endpoint: " + m + " " + p);
    }
}
