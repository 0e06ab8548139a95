/*
 * Server stand-in (test and local-run server, not app code): the purchase backend (RSA-<package>.php
 * with its SHA-256 signature check, get_data, get_update, get_retry, get_token), the asset table behind
 * get_sheklak.php, Set_Ax.php, Get_Profile.php and Get_Emoji.php, and the placeholder media it
 * hands out under /media/ (a small PNG per image URL, a short WAV per song URL), generated here.
 * The billing stand-in never confirms a purchase: only a test's Model.recordPurchase marks one owned.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class BackendApi {
    /** Product ids the app sells (poolaki.kt). */
    static final List<String> PRODUCTS = List.of("1.Roozane2", "2.Haftegi", "3.Mahiane", "4.Masrafi_A", "5.Masrafi_B",
            "05_kife_pool", "6.Daemi_A", "7.Daemi_B", "8.Daemi_C", "9.Daemi_D", "10.Daemi_E");

    private BackendApi() {
    }

    static void register(Map<String, StandInServer.Handler> r) {
        r.put("get_data.php", BackendApi::getData);
        r.put("get_update.php", BackendApi::getUpdate);
        r.put("get_retry.php", BackendApi::getRetry);
        r.put("get_token.php", BackendApi::getToken);
        r.put("get_sheklak.php", BackendApi::sheklak);
        r.put("Set_Ax.php", BackendApi::setAx);
        r.put("Get_Profile.php", q -> strings(q.t.profiles));
        r.put("Get_Emoji.php", q -> strings(q.t.stickers));
    }

    /** signature = lowercase hex SHA-256(device_id + "|" + secret) for one of the accepted secrets. */
    static boolean signed(Model m, String deviceId, String signature) throws Exception {
        if (deviceId == null || signature == null) return false;
        for (String secret : m.secrets) {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((deviceId + "|" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            if (hex.toString().equals(signature)) return true;
        }
        return false;
    }

    private static StandInServer.Reply refused() {
        return StandInServer.Reply.json(403, Req.err("signature mismatch"));
    }

    /** P1/P3: the Bazaar public-key text of the package (a placeholder the server holds), base64. */
    static Object rsa(Req r, String pkg) throws Exception {
        if (!signed(r.model, r.get("device_id"), r.get("signature"))) return refused();
        JsonObject o = new JsonObject();
        o.addProperty("rsaPublicKey", Base64.getEncoder().encodeToString(r.model.tenant(pkg).bazaarKey.getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    /**
     * P2/P4: the purchase state of user_id. A request that carries device_id/signature is checked
     * like RSA-<package>.php; the app's own get_data calls carry neither.
     */
    static Object getData(Req r) throws Exception {
        if ((r.get("device_id") != null || r.get("signature") != null) && !signed(r.model, r.get("device_id"), r.get("signature"))) {
            return refused();
        }
        Model.Account a = r.model.accounts.get(r.arg("user_id"));
        JsonObject o = new JsonObject();
        if (a == null) {
            o.addProperty("status", "error");
            o.addProperty("message", "user not found");
            return o;
        }
        o.addProperty("status", "success");
        o.addProperty("magham", a.magham);
        o.addProperty("sticker", a.sticker);
        o.addProperty("color", a.color);
        JsonObject items = new JsonObject();
        for (Map.Entry<String, Integer> e : a.owned.entrySet()) items.addProperty(e.getKey(), e.getValue());
        o.add("purchased_items", items);
        return o;
    }

    private static String[] findRequest(Model.Account a, String token) {
        for (String[] q : a.requests) if (q[1].equals(token)) return q;
        return null;
    }

    /** P5: records the purchase the app reports; it stays pending, since no billing confirms it. */
    static Object getUpdate(Req r) {
        JsonObject o = new JsonObject();
        String user = r.arg("user_id"), product = r.arg("product_id"), token = r.arg("purchase_token");
        if (user.isEmpty() || !PRODUCTS.contains(product) || token.isEmpty()) {
            o.addProperty("status", "error");
            o.addProperty("message", "اطلاعات خرید ناقص است");
            return o;
        }
        Model.Account a = r.model.accounts.computeIfAbsent(user, Model.Account::new);
        a.pn = r.arg("PN");
        if (findRequest(a, token) == null) a.requests.add(new String[]{product, token, r.arg("purchase_type")});
        o.addProperty("status", "pending");
        o.addProperty("message", "خرید " + product + " ثبت شد و در انتظار تایید است");
        return o;
    }

    /** P6: the retry form: answers {"message"} from what is recorded for this token. */
    static Object getRetry(Req r) {
        JsonObject o = new JsonObject();
        String user = r.arg("user_id"), product = r.arg("product_id"), token = r.arg("purchase_token");
        if (token.isEmpty() || !PRODUCTS.contains(product)) {
            o.addProperty("message", "اطلاعات ارسالی اشتباه است!");
            return o;
        }
        Model.Account a = user.isEmpty() ? null : r.model.accounts.computeIfAbsent(user, Model.Account::new);
        if (a == null) {
            o.addProperty("message", "شناسه کاربر ارسال نشده است");
        } else if (a.owned.getOrDefault(product, 0) > 0) {
            o.addProperty("message", "خرید " + product + " تایید شده است");
        } else if (findRequest(a, token) != null) {
            o.addProperty("message", "خرید " + product + " قبلا ثبت شده و در انتظار تایید است");
        } else {
            a.pn = r.arg("PN");
            a.requests.add(new String[]{product, token, r.arg("purchase_type")});
            o.addProperty("message", "درخواست بررسی خرید " + product + " ثبت شد");
        }
        return o;
    }

    /**
     * P7 (poolaki_token): a discount token for product_id of user_id, derived from both; none (404)
     * without a user, for an unknown product, or for a product the user already owns.
     */
    static Object getToken(Req r) {
        String user = r.arg("user_id"), product = r.arg("product_id");
        Model.Account a = r.model.accounts.get(user);
        if (user.isEmpty() || user.equals("null") || !PRODUCTS.contains(product)
                || a != null && a.owned.getOrDefault(product, 0) > 0) {
            return StandInServer.Reply.json(404, Req.err("no token"));
        }
        CRC32 crc = new CRC32();
        crc.update((user + "|" + product).getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("token", "OFF-" + Long.toHexString(crc.getValue()));
        return o;
    }

    // ---- assets ----

    /** A1: ids 1..60: s1 background (id 1), s2 profile images (ids 1..24), s3 stickers. */
    static Object sheklak(Req r) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 60; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("s1", i == 1 ? r.t.background : "null");
            o.addProperty("s2", i <= 24 ? r.t.profiles[i - 1] : "null");
            o.addProperty("s3", r.t.stickers[i - 1]);
            a.add(o);
        }
        return a;
    }

    /** A2: category 1 background, 2 profile image, 3 sticker; index is 1-based; text = the URL. */
    static Object setAx(Req r) {
        int cat = Req.num(r.arg("category"), 0), index = Req.num(r.arg("index"), 0);
        String url = r.arg("text");
        if (url.isEmpty()) return Req.err("01");
        if (cat == 1 && index == 1) r.t.background = url;
        else if (cat == 2 && index >= 1 && index <= 24) r.t.profiles[index - 1] = url;
        else if (cat == 3 && index >= 1 && index <= 60) r.t.stickers[index - 1] = url;
        else return Req.err("01");
        return Req.ok(Req.obj("1", url));
    }

    static JsonArray strings(String[] values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    // ---- media ----

    /**
     * /media/<PN>/upload/<n>.<ext>: an uploaded song; /media/<PN>/<kind>/<n>.png or .wav: a PNG
     * whose colour follows the path, or a tone whose pitch follows n.
     */
    static StandInServer.Reply media(Req r) throws IOException {
        String[] parts = r.path.split("/");
        if (parts.length == 5 && parts[3].equals("upload")) {
            List<Model.Upload> ups = r.model.tenant(parts[2]).uploads;
            int n = Req.num(parts[4].replaceAll("\\..*", ""), 0);
            if (n >= 1 && n <= ups.size()) return new StandInServer.Reply(200, "application/octet-stream", ups.get(n - 1).bytes);
        }
        if (r.name.endsWith(".png")) return new StandInServer.Reply(200, "image/png", png(r.path.hashCode()));
        if (r.name.endsWith(".wav")) return new StandInServer.Reply(200, "audio/wav", wav(440 + 20 * Req.num(r.name.replace(".wav", ""), 0)));
        return StandInServer.Reply.json(404, Req.err("not found: " + r.path));
    }

    /** A 32x32 RGB PNG: the colour from the seed, with a lighter diagonal band. */
    static byte[] png(int seed) throws IOException {
        int w = 32, red = 64 + (seed & 0x7f), green = 64 + (seed >> 8 & 0x7f), blue = 64 + (seed >> 16 & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < w; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int up = Math.abs(x - y) < 4 ? 60 : 0;
                    z.write(Math.min(255, red + up));
                    z.write(Math.min(255, green + up));
                    z.write(Math.min(255, blue + up));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(w);
        h.writeInt(w);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** One second of a sine tone, 8 kHz 16-bit mono PCM. */
    static byte[] wav(int hz) {
        int rate = 8000, n = rate;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }
}
