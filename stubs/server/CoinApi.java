/*
 * Server stand-in (test and local-run server, not app code): zed coins and the wallet (check,
 * rewarded +1, coins to wallet), ticket codes (check a code, buy a mini-wheel ticket from the
 * wallet), the two lucky wheels (a spin needs a ticket; the sector 1..8 comes from the model's
 * seeded Random and its prize is credited), colour purchase and the room song.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;

final class CoinApi {
    private CoinApi() {
    }

    static void register(Map<String, StandInServer.Handler> r) {
        r.put("Video_Player.php", CoinApi::videoPlayer);
        r.put("ZCoin_Check.php", CoinApi::coinCheck);
        r.put("ZCoin_1Up.php", CoinApi::coinUp);
        r.put("Z_to_Kif.php", CoinApi::toWallet);
        r.put("Cod_Baresi_Belit.php", CoinApi::checkCode);
        r.put("Kif_to_Belit.php", CoinApi::buyTicket);
        r.put("Gardoone_check_B.php", q -> wheelCheck(q, false));
        r.put("Gardoone_B.php", q -> spin(q, false));
        r.put("Gardoone_check_M.php", q -> wheelCheck(q, true));
        r.put("Gardoone_M.php", q -> spin(q, true));
        r.put("Rang_Kharid.php", CoinApi::buyColors);
        r.put("Rang_Mojodi.php", CoinApi::colorBalance);
        r.put("Ahang.php", CoinApi::song);
        r.put("Ahang_Upload.php", CoinApi::upload);
    }

    static boolean isColor(String c) {
        return c.matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?");
    }

    /**
     * Z1 (POST from the zed-coin screen): marks the caller seen. A GET is the video_player
     * WebView asking for page datas1 ("page", "sevom", "ahang"): an HTML page with the room song.
     */
    static Object videoPlayer(Req r) {
        if (r.method.equals("GET")) {
            String page = "<html><head><meta charset=\"utf-8\"></head><body dir=\"rtl\"><h3>" + r.arg("datas1")
                    + "</h3><p>کاربران : " + r.t.users.size() + "</p><audio controls src=\"" + r.t.songUrl
                    + "\"></audio></body></html>";
            return new StandInServer.Reply(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        Model.User u = r.caller();
        if (u == null) return Req.err("01");
        return Req.ok(Req.obj("1", u.coins));
    }

    /** Z2: the price series for the chart, the caller's coins, the price per coin and the wallet. */
    static Object coinCheck(Req r) {
        Model.User u = r.caller();
        if (u == null) return Req.err("01");
        JsonArray series = new JsonArray();
        for (int p : r.t.prices) series.add(p);
        JsonObject o = Req.obj("1", u.coins, "arzesh", r.t.price(), "kif", u.kif, "keytappsell", r.t.tapsellKey);
        o.add("s2_list", series);
        return Req.ok(o);
    }

    /** Z3: one coin for a watched rewarded video. */
    static Object coinUp(Req r) {
        Model.User u = r.caller();
        if (u == null) return Req.ok(Req.obj("1", "no"));
        u.coins++;
        r.t.notePrice();
        return Req.ok(Req.obj("1", "yes"));
    }

    /** Z4: all coins to the wallet at the current price (at least MIN_TRANSFER coins). */
    static Object toWallet(Req r) {
        Model.User u = r.caller();
        if (u == null) return Req.err("01");
        if (u.coins < Model.MIN_TRANSFER) return Req.err("حداقل " + Model.MIN_TRANSFER + " زد کوین لازم است");
        int price = r.t.price();
        long toman = (long) u.coins * price;
        u.kif += toman;
        u.coins = 0;
        r.t.notePrice();
        transfer(r, u, u, "coins_to_wallet", toman);
        return Req.ok(Req.obj("arzesh", price, "j", toman));
    }

    private static void transfer(Req r, Model.User from, Model.User to, String kind, long amount) {
        Model.Transfer tr = new Model.Transfer();
        tr.fromCode = from.code;
        tr.toCode = to.code;
        tr.kind = kind;
        tr.amount = amount;
        tr.stamp = Req.stamp(r.model.now());
        r.t.transfers.add(tr);
    }

    /** Z5: whether a ticket code (a user code; the caller's own when none is sent) exists. */
    static Object checkCode(Req r) {
        Model.User u = r.caller();
        String code = r.arg("datas1");
        Model.User f = code.isEmpty() ? u : r.t.byCode(code);
        if (f == null) return Req.ok(Req.obj("baresi", "No", "cod", code, "esm", "null"));
        return Req.ok(Req.obj("baresi", "Yes", "cod", f.code, "esm", f.name));
    }

    /** Z6: buys one mini-wheel ticket for code datas1 ("tohi" = the caller) from the caller's wallet (TICKET_PRICE toman). */
    static Object buyTicket(Req r) {
        Model.User u = r.caller();
        Model.User f = r.arg("datas1").equals("tohi") ? u : r.t.byCode(r.arg("datas1"));
        if (u == null || f == null) return Req.err("01");
        if (u.kif < Model.TICKET_PRICE) return Req.ok(Req.obj("ok", "No"));
        u.kif -= Model.TICKET_PRICE;
        f.tickets++;
        transfer(r, u, f, "wallet_to_ticket", Model.TICKET_PRICE);
        return Req.ok(Req.obj("ok", "Yes"));
    }

    /** The wheel player: the user with code "id" when its bat matches, else the one with this bat. */
    private static Model.User player(Req r) {
        Model.User u = r.t.byCode(r.get("id"));
        if (u == null || r.get("bat") != null && !r.get("bat").equals(u.bat)) u = r.t.byBat(r.get("bat"));
        if (u != null) u.lastSeen = r.model.now();
        return u;
    }

    /** W1/W3: tickets ("1") and rank ("8"). */
    static Object wheelCheck(Req r, boolean big) {
        Model.User u = player(r);
        if (u == null) return Req.err("01");
        return Req.ok(Req.obj("1", big ? u.ticketsM : u.tickets, "8", u.rank));
    }

    /**
     * W2/W4: uses a ticket, picks sector 1..8 and credits the prize of the label the app's wheel
     * stops on for it, label (8 - sector) % 8, to the rank; "2" = "no" without a ticket.
     */
    static Object spin(Req r, boolean big) {
        Model.User u = player(r);
        if (u == null) return Req.err("01");
        if ((big ? u.ticketsM : u.tickets) <= 0) return Req.ok(Req.obj("1", "0", "2", "no", "g", ""));
        if (big) u.ticketsM--;
        else u.tickets--;
        int sector = 1 + r.model.random.nextInt(8);
        int value = (big ? Model.PRIZES_M : Model.PRIZES_B)[(8 - sector) % 8];
        u.rank += value;
        long now = r.model.now();
        Model.Spin s = new Model.Spin();
        s.key = u.key;
        s.code = u.code;
        s.name = u.name;
        s.wheel = big ? "M" : "B";
        s.sector = sector;
        s.value = value;
        s.prize = value + " مقام";
        s.date = Req.jalali(now);
        s.time = Req.hm(now);
        s.stamp = Req.stamp(now);
        r.t.spins.add(s);
        return Req.ok(Req.obj("1", sector, "2", "yes", "g", "تبریک! " + s.prize + " بردید"));
    }

    /** X1: the buyer (sha, else bat) pays COLOR_PRICE coins for its three colours c1..c3. */
    static Object buyColors(Req r) {
        Model.User u = r.t.byKey(r.get("sha"));
        if (u == null) u = r.t.byBat(r.get("bat"));
        String c1 = r.arg("c1"), c2 = r.arg("c2"), c3 = r.arg("c3");
        if (u == null || !isColor(c1) || !isColor(c2) || !isColor(c3)) return Req.err("01");
        if (u.coins < Model.COLOR_PRICE) return Req.ok(Req.obj("1", "no"));
        u.coins -= Model.COLOR_PRICE;
        u.color1 = c1;
        u.color2 = c2;
        u.color3 = c3;
        r.t.notePrice();
        return Req.ok(Req.obj("1", "yes"));
    }

    /** X2: the coins ("1") of the user with second key datas1. */
    static Object colorBalance(Req r) {
        Model.User u = r.t.byBat(r.arg("datas1"));
        if (u == null) return Req.err("01");
        return Req.ok(Req.obj("1", u.coins));
    }

    /** X4: keeps the uploaded song (multipart part "file") and answers its URL under /media/. */
    static Object upload(Req r) {
        Model.User u = r.caller();
        Object[] file = r.files.get("file");
        if (u == null || file == null || ((byte[]) file[1]).length == 0) return Req.err("01");
        Model.Upload up = new Model.Upload();
        up.fileName = (String) file[0];
        up.uploaderCode = u.code;
        up.bytes = (byte[]) file[1];
        r.t.uploads.add(up);
        String ext = up.fileName.contains(".") ? up.fileName.substring(up.fileName.lastIndexOf('.')) : "";
        return Req.ok(Req.obj("1", "http://app-server.example/media/" + r.t.pn + "/upload/" + r.t.uploads.size() + ext, "name", up.fileName));
    }

    /** X3: sets the room song (datas1 URL) playing or stopped (datas2), which the chat config hands out. */
    static Object song(Req r) {
        String url = r.arg("datas1"), state = r.arg("datas2");
        if (!state.equals("play") && !state.equals("stop")) return Req.err("01");
        if (!url.isEmpty()) r.t.songUrl = url;
        r.t.songState = state;
        return Req.ok(Req.obj("1", state));
    }
}
