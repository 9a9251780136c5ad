// STAND-IN: not the product's server. The files the stand-in hands out: course packages (SCORM zip), exam,
// pre-test and evaluation zips built from the data set, certificates and CPD reports (PDF and JPEG made
// here), pictures, uploaded files, and the certificate converter of the fixed IP.
package com.zallalio.wcea.server;

import static com.zallalio.wcea.server.Catalogue.str;
import static com.zallalio.wcea.server.StandInServer.G;
import static com.zallalio.wcea.server.StandInServer.map;
import static com.zallalio.wcea.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallalio.wcea.server.StandInServer.Fail;
import com.zallalio.wcea.server.StandInServer.Out;
import com.zallalio.wcea.server.StandInServer.Req;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Packages {
    private static final String GATEWAY = "https://course-gateway.learning.example/packages/";

    private Packages() {}

    /**
     * The course package as the app reads it (common/encryption/NewEncryptioUtils): 16 bytes of random IV, then
     * the zip encrypted with AES/CBC/PKCS5Padding under SHA-256 of the user's UID as the 256-bit key.
     */
    static byte[] encryptForUser(byte[] zip, String uid) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(uid.getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(c.doFinal(zip));
        return out.toByteArray();
    }

    static String url(String uid, String id, String kind) {
        return GATEWAY + id + "/" + kind + ".zip?u=" + uid + "&s=" + Catalogue.sign(uid + "/" + id + "/" + kind);
    }

    private static Map<String, Object> urls(String uid, JsonObject c) {
        String id = c.get("id").getAsString();
        int type = c.get("content_type").getAsInt();
        return map("encryptedcoursezipurl", type == 0 || type == 2 ? url(uid, id, "course") : "",
                "examzipurl", c.has("exam") ? url(uid, id, "exam") : "",
                "myevalurl", c.has("evaluation") ? url(uid, id, "evaluation") : "",
                "preTestUrl", c.has("pretest") ? url(uid, id, "pretest") : "");
    }

    /** The package URLs of one course, for a user whose licences (and purchases, payments) allow it. */
    static Out encrypt(Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        JsonObject c = Catalogue.course(str(b, "course_id", "courseId"));
        String why = Catalogue.denied(uid, c, group(b));
        if (why != null) throw new Fail(403, why);
        return ok(map("code", 200, "result", 1, "msg", "success", "data", urls(uid, c)));
    }

    private static String group(JsonObject b) {
        String g = str(b, "groupId");
        return g == null || g.equals("0") ? "" : g;
    }

    /** The package URLs of several courses (those the user may not have are left out). */
    static Out encryptMany(Req r) {
        String uid = r.user();
        JsonObject b = r.json();
        List<Object> data = new ArrayList<>();
        for (String id : Catalogue.strings(b.get("courseIds"))) {
            JsonObject c = Catalogue.courses.get(id);
            if (c == null || Catalogue.denied(uid, c, group(b)) != null) continue;
            Map<String, Object> u = urls(uid, c);
            data.add(map("courseId", id, "encryptedZipUrl", u.get("encryptedcoursezipurl"), "examZipUrl", u.get("examzipurl"),
                    "myEvalUrl", u.get("myevalurl"), "preTestUrl", u.get("preTestUrl")));
        }
        return ok(map("code", 200, "msg", "success", "data", data));
    }

    /** The evaluation zip of a live event added by secret code. */
    static Out eventEvaluation(Req r) {
        String uid = r.user(), id = str(r.json(), "live_event_id");
        JsonObject ev = id == null ? null : Catalogue.events.get(id);
        if (ev == null || !ev.has("evaluation")) throw new Fail(404, "No evaluation for live event " + id);
        return ok(map("myevalurl", url(uid, id, "evaluation")));
    }

    /** GET /packages/<id>/<kind>.zip?u=&s= : the zip, made for the user the URL was signed for. */
    static Out download(Req r, String p) throws Exception {
        Matcher m = Pattern.compile("/packages/([^/]+)/(course|exam|pretest|evaluation)\\.zip").matcher(p);
        String uid = r.q("u");
        if (!m.matches() || uid == null || !Catalogue.sign(uid + "/" + m.group(1) + "/" + m.group(2)).equals(r.q("s")))
            throw new Fail(403, "This download link is not valid");
        String id = m.group(1), kind = m.group(2);
        JsonObject c = Catalogue.courses.containsKey(id) ? Catalogue.courses.get(id) : Catalogue.events.get(id);
        if (c == null) throw new Fail(404, "No course " + id);
        Map<String, String> files = new LinkedHashMap<>();
        String name = c.get("name").getAsString();
        if (kind.equals("course")) {
            files.put("imsmanifest.xml", manifest(id, name));
            files.put("courselauncher.json", "{\"launcherfile\":\"index.html\"}");
            files.put("index.html", page(name, coursePage(c)));
        } else if (kind.equals("evaluation")) {
            if (!c.has("evaluation")) throw new Fail(404, "No evaluation for " + id);
            files.put("imsmanifest.xml", manifest(id + "_evaluation", name + ": evaluation"));
            files.put("index.html", page(name + ": evaluation", evaluationPage(id, c.getAsJsonArray("evaluation"))));
        } else {
            JsonObject def = c.getAsJsonObject(kind.equals("exam") ? "exam" : "pretest");
            if (def == null) throw new Fail(404, "No " + kind + " for " + id);
            files.put("imsmanifest.xml", manifest(id + "_" + kind, name + ": " + kind));
            files.put("index.html", page(name + (kind.equals("exam") ? ": exam" : ": pre-test"), examPage(id, name, def, kind.equals("pretest"))));
        }
        byte[] zip = zip(files);
        return new Out(200, "application/zip", kind.equals("course") ? encryptForUser(zip, uid) : zip);
    }

    private static byte[] zip(Map<String, String> files) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                z.putNextEntry(new ZipEntry(f.getKey()));
                z.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return b.toByteArray();
    }

    private static String manifest(String id, String title) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<manifest identifier=\"M-" + id + "\" version=\"1.0\" xmlns=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\""
                + " xmlns:adlcp=\"http://www.adlnet.org/xsd/adlcp_rootv1p2\">\n <metadata><schema>ADL SCORM</schema><schemaversion>1.2</schemaversion></metadata>\n"
                + " <organizations default=\"O1\"><organization identifier=\"O1\"><title>" + esc(title) + "</title>\n"
                + "  <item identifier=\"I1\" identifierref=\"R1\"><title>" + esc(title) + "</title></item></organization></organizations>\n"
                + " <resources><resource identifier=\"R1\" type=\"webcontent\" adlcp:scormtype=\"sco\" href=\"index.html\"><file href=\"index.html\"/></resource></resources>\n</manifest>\n";
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    private static String js(Object o) { return G.toJson(o).replace("</", "<\\/"); }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px}button{padding:8px 16px;margin-top:12px}</style></head>\n<body><h2>"
                + esc(title) + "</h2>\n" + body + "\n</body></html>\n";
    }

    /** The SCORM lesson: reports its location and completion through the app's "jsinterface" bridge. */
    private static String coursePage(JsonObject c) {
        return "<p>" + esc(c.get("description").getAsString()) + "</p>\n<p id=\"where\"></p>\n"
                + "<button onclick=\"done()\">I have finished this lesson</button>\n<script>\n"
                + "var api = window.jsinterface;\n"
                + "function set(k, v) { if (api) api.setValue(k, v); }\n"
                + "var last = api && api.getLastLocation ? api.getLastLocation() : '';\n"
                + "document.getElementById('where').textContent = last ? 'Resumed at ' + last : 'Page 1 of 1';\n"
                + "set('cmi.core.lesson_location', 'page1'); set('cmi.location', 'page1');\n"
                + "function done() { set('cmi.core.session_time', '00:05:00'); set('cmi.suspend_data', 'done');\n"
                + "  set('cmi.core.lesson_status', 'completed'); set('cmi.completion_status', 'completed');\n"
                + "  document.getElementById('where').textContent = 'Completed'; }\n</script>";
    }

    /** The exam or pre-test: marks itself and hands the result to the app's "ExamJsInterface". */
    private static String examPage(String id, String name, JsonObject def, boolean pre) {
        Map<String, Object> cfg = map("id", Integer.parseInt(id), "name", name, "pass", def.get("passRate").getAsInt(),
                "max", def.get("maxAttempts").getAsInt(), "pre", pre ? 1 : 0, "questions", G.fromJson(def.get("questions"), Object.class));
        return "<form id=\"quiz\"></form>\n<button id=\"submit\" onclick=\"submitExam()\">Submit</button>\n"
                + "<p id=\"result\"></p><button id=\"close\" style=\"display:none\" onclick=\"closeExam()\">Close</button>\n<script>\n"
                + "var C = " + js(cfg) + ";\nvar f = document.getElementById('quiz');\n"
                + "C.questions.forEach(function (q, i) { var d = document.createElement('fieldset'); d.innerHTML = '<legend>' + (i + 1) + '. ' + q[0] + '</legend>';\n"
                + "  q[1].forEach(function (o, j) { d.innerHTML += '<label><input type=\"radio\" name=\"q' + i + '\" value=\"' + j + '\"> ' + o + '</label><br>'; });\n"
                + "  f.appendChild(d); });\n"
                + "function submitExam() { var ok = 0, answers = [];\n"
                + "  C.questions.forEach(function (q, i) { var c = document.querySelector('input[name=q' + i + ']:checked');\n"
                + "    var a = c ? [parseInt(c.value, 10)] : []; if (c && a[0] === q[2]) ok++; answers.push({question_id: i + 1, answers: a}); });\n"
                + "  var score = Math.round(100 * ok / C.questions.length), status = score >= C.pass ? 'Pass' : 'Fail';\n"
                + "  var result = [{course_name: C.name, course_id: C.id, pathway_id: '', exam_no: 1, pass_rate_required: String(C.pass),\n"
                + "    max_attempts: String(C.max), totalquestions: C.questions.length, correctAnswerCount: ok, finalscore: score,\n"
                + "    scoreStatus: status, answers: answers, is_required_evaluation_statement: false, is_pretest: C.pre}];\n"
                + "  document.getElementById('result').textContent = status + ': ' + score + '% (' + C.pass + '% needed)';\n"
                + "  document.getElementById('submit').style.display = 'none'; document.getElementById('close').style.display = '';\n"
                + "  if (window.ExamJsInterface) ExamJsInterface.examResult(JSON.stringify(result)); }\n"
                + "function closeExam() { if (window.ExamJsInterface) ExamJsInterface.examClose(); }\n</script>";
    }

    /** The evaluation statement: every statement needs an answer; the result goes to the app's "EvalJsInterface". */
    private static String evaluationPage(String id, JsonArray statements) {
        return "<form id=\"ev\"></form>\n<p><textarea id=\"comment\" rows=\"3\" cols=\"30\" placeholder=\"Comment\"></textarea></p>\n"
                + "<button onclick=\"send()\">Submit</button>\n<script>\nvar S = " + js(G.fromJson(statements, Object.class)) + ", ID = " + js(id) + ";\n"
                + "var CHOICES = ['Agree', 'Neutral', 'Disagree'], f = document.getElementById('ev');\n"
                + "S.forEach(function (s, i) { var d = document.createElement('fieldset'); d.innerHTML = '<legend>' + s + '</legend>';\n"
                + "  CHOICES.forEach(function (c) { d.innerHTML += '<label><input type=\"radio\" name=\"s' + i + '\" value=\"' + c + '\"> ' + c + '</label> '; });\n"
                + "  f.appendChild(d); });\n"
                + "function send() { var answers = [];\n"
                + "  for (var i = 0; i < S.length; i++) { var c = document.querySelector('input[name=s' + i + ']:checked');\n"
                + "    if (!c) { if (window.EvalJsInterface) EvalJsInterface.showValidationPopupInMobileApps('Please answer every statement'); return; }\n"
                + "    answers.push({statement: S[i], answer: c.value}); }\n"
                + "  var result = JSON.stringify({course_id: ID, answers: answers, comment: document.getElementById('comment').value});\n"
                + "  if (window.EvalJsInterface) EvalJsInterface.getEvaluateResult(result); }\n</script>";
    }

    // ---- files: pictures, certificates, reports, uploads; the converter of the fixed IP ----

    static Out file(Req r, String p) throws Exception {
        String name = p.substring(p.lastIndexOf('/') + 1), base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (p.startsWith("/files/img/")) return image(base, "png", 320, 180, base.replace('-', ' '));
        if (p.startsWith("/files/uploads/") || p.startsWith("/files/reports/")) {
            byte[] b = Learning.files.get(p.substring(7));
            if (b == null) throw new Fail(404, "No file " + name);
            return new Out(200, name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", b);
        }
        if (p.startsWith("/files/certificates/") || p.startsWith("/images/")) {
            List<String> lines = certificate(base);
            return name.endsWith(".pdf") ? new Out(200, "application/pdf", pdf(lines)) : image(base, "jpg", 842, 595, String.join("\n", lines));
        }
        throw new Fail(404, "No file " + name);
    }

    private static List<String> certificate(String name) {
        String[] who = Learning.certs.get(name);
        if (who == null) throw new Fail(404, "No certificate " + name);
        Learning.U u = Learning.user(who[0]);
        for (Map<String, Object> e : Learning.entries(u, null, null))
            if (who[1].equals(e.get("training_id")) && "C".equals(e.get("training_status"))) {
                JsonObject l = Catalogue.learner(u.uid);
                List<String> lines = new ArrayList<>();
                lines.add("Certificate of completion");
                lines.add(l.get("firstname").getAsString() + " " + l.get("lastname").getAsString());
                lines.add("completed \"" + e.get("training_name") + "\" (" + e.get("training_format") + ")");
                lines.add("on " + e.get("training_date") + " for " + e.get("hours") + " " + (e.get("measurement") == null ? "hours" : e.get("measurement")));
                if (e.get("organization_taken") != null) lines.add("Provider: " + e.get("organization_taken"));
                lines.add("Certificate " + name);
                return lines;
            }
        throw new Fail(404, "Certificate " + name + " is not earned");
    }

    /** On the fixed IP: the JPEG of a certificate PDF, by its name. */
    static Out convert(Req r, String name) {
        r.user();
        certificate(name);
        return ok(map("imageUrl", (r.secure ? "https://" : "http://") + r.host + "/images/" + name + ".jpg", "status", "success"));
    }

    /** The PDF and JPEG of one of the user's certificates. */
    static Out pdfAndImages(Req r) {
        String uid = r.user();
        Map<String, List<String>> form = new LinkedHashMap<>();
        StandInServer.parseQuery(r.text(), form);
        String pdf = form.containsKey("pdf_file_url") ? form.get("pdf_file_url").get(0) : "";
        String name = pdf.substring(pdf.lastIndexOf('/') + 1).replace(".pdf", "");
        String[] who = Learning.certs.get(name);
        if (who == null || !who[0].equals(uid)) throw new Fail(404, "No certificate " + name);
        certificate(name);
        String base = "https://api.learning.example/files/certificates/" + name;
        return ok(map("image", map("msg", base + ".jpg", "status", "success"), "pdf", map("code", 200, "msg", base + ".pdf", "status", "success")));
    }

    /** A PDF of the completed education in the date range; the answer is the URL without its scheme. */
    static Out cpdReport(Req r, Learning.U u) {
        JsonObject b = r.json();
        String from = str(b, "startDate", "start_date", "from_date"), to = str(b, "endDate", "end_date", "to_date");
        JsonObject l = Catalogue.learner(u.uid);
        List<String> lines = new ArrayList<>();
        lines.add("CPD report: " + l.get("firstname").getAsString() + " " + l.get("lastname").getAsString());
        lines.add("Period: " + (from == null || from.isEmpty() ? "start" : from) + " to " + (to == null || to.isEmpty() ? Catalogue.today() : to));
        lines.add("");
        double total = 0;
        for (Map<String, Object> e : Learning.entries(u, from, to))
            if ("C".equals(e.get("training_status"))) {
                total += Double.parseDouble(String.valueOf(e.get("hours")));
                lines.add(e.get("training_date") + "  " + e.get("training_name") + "  (" + e.get("training_type") + ")  " + e.get("hours") + " h");
            }
        lines.add("");
        lines.add("Total: " + Catalogue.num(Math.round(total * 100) / 100.0) + " hours");
        String key = "reports/cpd-" + Catalogue.tag(u.uid + System.nanoTime()) + ".pdf";
        Learning.files.put(key, pdf(lines));
        return ok(map("status", true, "payload", "//api.learning.example/files/" + key));
    }

    /** A one-page PDF of text lines (Helvetica). */
    static byte[] pdf(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String s : lines) c.append('(').append(s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        c.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = p.length();
            p.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = p.length();
        p.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) p.append(String.format("%010d 00000 n \n", o));
        p.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return p.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A picture with a colour of its own name and, where the machine has fonts, its text. */
    static Out image(String seed, String format, int w, int h, String text) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((seed.hashCode() & 0xffff) / 65535f, 0.35f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(8, 8, w - 17, h - 17);
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(12, h / 24)));
            int y = h / 5;
            for (String line : text.split("\n")) { g.drawString(line, 24, y); y += h / 12; }
        } catch (Throwable noFonts) {
            // a headless machine without fonts: the picture stays plain
        }
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, format, b);
        return new Out(200, "image/" + (format.equals("jpg") ? "jpeg" : format), b.toByteArray());
    }

    /** multipart/form-data: text parts by name, and "files": a list of {file name, bytes}. */
    static Map<String, Object> multipart(Req r) {
        Map<String, Object> out = new HashMap<>();
        List<Object[]> files = new ArrayList<>();
        out.put("files", files);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        if (!m.find()) return out;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) files.add(new Object[]{file.group(1), bytes});
            else if (name.find()) out.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
        return out;
    }

}
