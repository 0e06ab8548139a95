/*
 * Server stand-in (test and local-run server, not app code): one parsed request (query string,
 * UTF-8 form body or JSON body) and the shared helpers that build the replies the app parses: the
 * envelope E {"error","error_msg","user"}, list rows {id,s1..sN} of strings with "null" for empty,
 * and the date/time texts (Gregorian stamps, Jalali dates).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String method, path, name;
    final Map<String, String> p = new LinkedHashMap<>();
    final Model model;
    Model.Tenant t;

    /** File parts of a multipart body: field name → {file name, bytes}. */
    final Map<String, Object[]> files = new LinkedHashMap<>();

    Req(Model model, String method, String path, String query, String contentType, byte[] raw) {
        this.model = model;
        this.method = method;
        this.path = path;
        this.name = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(raw, StandardCharsets.UTF_8);
        form(query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9));
        } else if (contentType != null && contentType.contains("json")) {
            JsonElement json = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(body);
        }
        t = model.tenant(get("PN"));
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body (Latin-1 keeps the bytes); text parts are UTF-8. */
    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!n.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) files.put(n.group(1), new Object[]{new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes});
            else p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** The value, or null when the request lacks it. */
    String get(String k) {
        return p.get(k);
    }

    /** The value trimmed, "" when absent. */
    String arg(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    /** The sender identified by its key (sha), else by its second key (bat); marks it seen. */
    Model.User caller() {
        Model.User u = t.byKey(get("sha"));
        if (u == null && get("sha") == null) u = t.byBat(get("bat"));
        if (u != null) u.lastSeen = model.now();
        return u;
    }

    // ---- reply builders ----

    static JsonObject e(boolean error, String msg, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_msg", msg);
        o.add("user", user == null ? new JsonObject() : user);
        return o;
    }

    static JsonObject ok(JsonObject user) {
        return e(false, "", user);
    }

    static JsonObject err(String msg) {
        return e(true, msg, new JsonObject());
    }

    /** An object of string pairs: obj("1", "yes", "g", "…"); null values become "null". */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(String.valueOf(kv[i]), kv[i + 1] == null ? "null" : String.valueOf(kv[i + 1]));
        return o;
    }

    /** A list row: id and s1..sN, values[i] being s(i+1); missing or null values are "null". */
    static JsonObject row(Object id, int n, Object... values) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(id));
        for (int i = 1; i <= n; i++) o.addProperty("s" + i, i <= values.length ? str(values[i - 1]) : "null");
        return o;
    }

    static String str(Object v) {
        String s = v == null ? "null" : String.valueOf(v);
        return s.isEmpty() ? "null" : s;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---- time ----

    static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String hms(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String hm(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(millis));
    }

    /** Jalali (Solar Hijri) date "yyyy/MM/dd" of the instant, as the app writes its own dates. */
    static String jalali(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int gy = c.get(Calendar.YEAR), gm = c.get(Calendar.MONTH) + 1, gd = c.get(Calendar.DAY_OF_MONTH);
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format(Locale.US, "%d/%02d/%02d", jy, jm, jd);
    }
}
