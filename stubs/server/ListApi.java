/*
 * Server stand-in (test and local-run server, not app code): the ranked and filtered user lists
 * (colour holders, hidden-shot and anti-shot holders, colour and rank sellers, zed-coin ranking,
 * online users, managers, all users, shot users, blocked users, wheel news and top wheel players),
 * each a JSON array of rows computed from the users in memory.
 *
 * Row layout shared by the lists: id = user code, s1 = user key, s2 = phone model, s3 = name,
 * s4 = name, s5 hidden shot, s6 permanent anti-shot, s7 shot, s8 colour seller ("1"/"0"),
 * s9 = highest rank it may give, s10 = last seen "yyyy-MM-dd HH:mm:ss", s11..s13 = colours
 * (start, end, text; "aaaaaa" = none), s14 = zed coins, s15 = rank, s16 = public colour code,
 * s17 = box colour code. Lists whose screens show other columns override them (see each method).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ListApi {
    private ListApi() {
    }

    static void register(Map<String, StandInServer.Handler> r) {
        r.put("Rang_Daran_O.php", q -> list(q, u -> !u.rangO.equals("0") || !u.color1.equals("aaaaaa"), null));
        r.put("Rang_Daran_S.php", q -> list(q, u -> !u.rangS.equals("0"), null));
        r.put("Makhfian.php", q -> list(q, u -> u.hiddenShot, null));
        r.put("Daemian.php", q -> list(q, u -> u.antiShot, null));
        r.put("Rang_Froshan.php", q -> list(q, u -> u.colorSeller, null));
        r.put("Zcoin_Daran.php", ListApi::coinRanking);
        r.put("Onlines.php", ListApi::onlines);
        r.put("Modiran.php", q -> list(q, u -> u.rank > 0, Comparator.comparingInt((Model.User u) -> -u.rank)));
        r.put("Magham_Froshan.php", q -> list(q, u -> u.grade > 0, Comparator.comparingInt((Model.User u) -> -u.grade)));
        r.put("Karbaran.php", ListApi::users);
        r.put("Mahrom.php", ListApi::shotUsers);
        r.put("Masdodan.php", ListApi::blocked);
        r.put("Akhbar.php", ListApi::news);
        r.put("Charkhandegan.php", ListApi::wheelPlayers);
    }

    static JsonObject userRow(Model.User u) {
        return Req.row(u.code, 17, u.key, u.phone, u.name, u.name, Req.flag(u.hiddenShot), Req.flag(u.antiShot),
                Req.flag(u.shot != null), Req.flag(u.colorSeller), u.grade, Req.stamp(u.lastSeen),
                u.color1, u.color2, u.color3, u.coins, u.rank, u.rangO, u.rangS);
    }

    static List<Model.User> select(Model.Tenant t, Predicate<Model.User> which, Comparator<Model.User> order) {
        List<Model.User> l = new ArrayList<>();
        for (Model.User u : t.users) if (which.test(u)) l.add(u);
        if (order != null) l.sort(order);
        return l;
    }

    /** The users that pass the filter, in creation order unless an order is given. */
    static Object list(Req r, Predicate<Model.User> which, Comparator<Model.User> order) {
        r.caller();
        JsonArray a = new JsonArray();
        for (Model.User u : select(r.t, which, order)) a.add(userRow(u));
        return a;
    }


    /** L6: zed-coin holders, most coins first; the screen shows s1 as the code, s3 the name, s15 the coins. */
    static Object coinRanking(Req r) {
        JsonArray a = new JsonArray();
        for (Model.User u : select(r.t, u -> u.coins > 0, Comparator.comparingInt((Model.User u) -> -u.coins))) {
            JsonObject row = userRow(u);
            row.addProperty("s1", u.code);
            row.addProperty("s15", String.valueOf(u.coins));
            a.add(row);
        }
        return a;
    }

    static List<Model.User> online(Model.Tenant t, Model m) {
        long now = m.now();
        return select(t, u -> now - u.lastSeen <= Model.ONLINE_MILLIS, Comparator.comparingLong((Model.User u) -> -u.lastSeen));
    }

    /** L7: users seen in the last five minutes, latest first (s10 = last seen). */
    static Object onlines(Req r) {
        r.caller();
        JsonArray a = new JsonArray();
        for (Model.User u : online(r.t, r.model)) a.add(userRow(u));
        return a;
    }

    /** L12: the page of 50 users by code from offset datas1; every row's s12 is the user count. */
    static Object users(Req r) {
        JsonArray a = new JsonArray();
        List<Model.User> l = select(r.t, u -> true, Comparator.comparingLong((Model.User u) -> Req.num(u.code, 0)));
        int from = Math.min(l.size(), Math.max(0, Req.num(r.arg("datas1"), 0)));
        for (Model.User u : l.subList(from, Math.min(l.size(), from + 50))) {
            JsonObject row = userRow(u);
            row.addProperty("s12", String.valueOf(l.size()));
            a.add(row);
        }
        return a;
    }

    /**
     * L13: shot users: id code, s1 key, s2 name, s3 shooter key, s4 shooter name, s5 reason,
     * s6 date, s7 time, s8 evidence, s9 shooter code, s10 shooter rank, s11..s15 as userRow.
     */
    static Object shotUsers(Req r) {
        JsonArray a = new JsonArray();
        for (Model.User u : select(r.t, u -> u.shot != null, null)) {
            Model.Shot s = u.shot;
            a.add(Req.row(u.code, 17, u.key, u.name, s.shooterKey, s.shooterName, s.reason, s.date, s.time, s.evidence,
                    s.shooterCode, s.shooterRank, u.color1, u.color2, u.color3, u.coins, u.rank, u.rangO, u.rangS));
        }
        return a;
    }

    /** L14 (datas1 "0") lists the blocked users; B1 (datas1 = a row id, the user code) frees one. */
    static Object blocked(Req r) {
        String id = r.arg("datas1");
        if (!id.equals("0") && !id.isEmpty()) {
            Model.User u = r.t.byCode(id);
            if (u == null || !u.masdood) return Req.err("01");
            u.masdood = false;
            return Req.ok(Req.obj("1", u.name));
        }
        JsonArray a = new JsonArray();
        for (Model.User u : select(r.t, u -> u.masdood, null)) a.add(userRow(u));
        return a;
    }

    static long won(Model.Tenant t, Model.User u) {
        long n = 0;
        for (Model.Spin s : t.spins) if (s.key.equals(u.key)) n += s.value;
        return n;
    }

    /**
     * L10 news: wheel wins, latest first: id winner code, s1 winner key, s2 wheel ("B" mini, "M"
     * big), s3 name, s4 name, s5 Jalali date, s6 time HH:mm, s7 prize text, s8 prize value,
     * s9 sector, s10 "yyyy-MM-dd HH:mm:ss", s11..s16 "null".
     */
    static Object news(Req r) {
        JsonArray a = new JsonArray();
        for (int i = r.t.spins.size() - 1; i >= 0; i--) {
            Model.Spin s = r.t.spins.get(i);
            a.add(Req.row(s.code, 16, s.key, s.wheel, s.name, s.name, s.date, s.time, s.prize, s.value, s.sector, s.stamp));
        }
        return a;
    }

    /** L11: players by total prize won: id code, s1 key, s4 name, s15 the total ("N مقام"). */
    static Object wheelPlayers(Req r) {
        JsonArray a = new JsonArray();
        for (Model.User u : select(r.t, u -> won(r.t, u) > 0, Comparator.comparingLong((Model.User u) -> -won(r.t, u)))) {
            JsonObject row = userRow(u);
            row.addProperty("s15", won(r.t, u) + " مقام");
            a.add(row);
        }
        return a;
    }
}
