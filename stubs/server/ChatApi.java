/*
 * Server stand-in (test and local-run server, not app code): the endpoints of users and messages.
 * Start (creates the user on first contact and hands out its code and key), notice board, public
 * chat rooms (config, send, poll, shoot), private messages (save, inbox, last seen), the owner's
 * "khandan" reader over the private messages, and the moderation actions: find, shoot/un-shoot,
 * code change, blocking (masdood), ranks, grants and colours.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatApi {
    private ChatApi() {
    }

    static void register(Map<String, StandInServer.Handler> r) {
        r.put("Start.php", ChatApi::start);
        r.put("Baner.php", ChatApi::banner);
        r.put("Chat_Config.php", ChatApi::chatConfig);
        r.put("Chat_Send.php", ChatApi::chatSend);
        r.put("Chat_Read.php", ChatApi::poll);
        r.put("Inbox.php", ChatApi::inbox);
        r.put("PM_Save.php", ChatApi::pmSave);
        r.put("PM_Online_Check.php", ChatApi::onlineCheck);
        r.put("Find_User.php", ChatApi::find);
        r.put("Shoot.php", ChatApi::shoot);
        r.put("Un_Shoot.php", ChatApi::unShoot);
        r.put("ID_Change.php", ChatApi::idChange);
        r.put("Masdood_1.php", q -> masdood(q, true));
        r.put("Masdood_2.php", q -> masdood(q, false));
        r.put("Rang_Saz.php", ChatApi::rangSaz);
        r.put("PM_Set_Magham.php", ChatApi::setMagham);
        r.put("PM_Set_FR_Magham.php", ChatApi::setGrade);
        r.put("PM_Set_Makhfi.php", q -> grant(q, "hidden"));
        r.put("PM_Set_Zed_Shoot.php", q -> grant(q, "anti"));
        r.put("PM_Set_Rang_S.php", ChatApi::setRangS);
        r.put("PM_Set_Gardone.php", q -> grant(q, "ticket"));
        r.put("Khandan1A.php", ChatApi::khandanThreads);
        r.put("Khandan1B.php", ChatApi::khandanConversation);
        r.put("Khandan2.php", ChatApi::khandanPair);
        r.put("Mahrom_Filter.php", ChatApi::filterName);
        r.put("Mahrom_Un_Shoot.php", ChatApi::mahromUnShoot);
        r.put("Mahrom_Empty.php", ChatApi::mahromEmpty);
    }

    // ---- start screen ----

    /** S1: finds the caller by its key, or creates it (new code and key); stores name and profile image. */
    static Object start(Req r) {
        Model.Tenant t = r.t;
        String name = r.arg("name");
        Model.User u = t.byKey(r.get("sha"));
        if (!name.isEmpty()) {
            if (t.filteredNames.contains(name)) return Req.err("این اسم فیلتر شده است");
            Model.User other = t.byName(name);
            if (other != null && other != u) return Req.err("02");
        }
        if (u == null) u = t.addUser(null, r.get("bat"), name);
        else if (!name.isEmpty()) u.name = name;
        if (!r.arg("bat").isEmpty()) u.bat = r.arg("bat");
        int profile = Req.num(r.arg("datas1"), 0);
        if (profile >= 1 && profile <= 24) u.profile = String.valueOf(profile);
        long now = r.model.now();
        u.lastSeen = now;
        JsonObject o = Req.obj(
                "keytappsell", t.tapsellKey,
                "akhbar_count", t.spins.size(),
                "alams", t.undelivered(u),
                "daramad", "کیف پول : " + String.format("%,d", u.kif) + " تومان",
                "sevom", "آنلاین : " + ListApi.online(t, r.model).size(),
                "tablo", t.boardText.isEmpty() ? "0" : "1",
                "link", t.boardLink,
                "matn", t.boardText,
                "fil", t.html.isEmpty() ? "<html><body dir=\"rtl\"><h3>" + u.name + " خوش آمدید</h3><p>کاربران : "
                        + t.users.size() + "</p></body></html>" : t.html,
                "Emkanat", t.shop ? "Emkanat_y" : "Emkanat_n",
                "id", u.code,
                "shat", u.key,
                "malec", t.malec(),
                "smas", Req.flag(u.masdood));
        o.addProperty("ver", r.model.appVersion);
        top(o, "top_drj", t, Comparator.comparingLong(x -> x.rank), x -> "مقام " + x.rank);
        top(o, "top_zed", t, Comparator.comparingLong(x -> x.coins), x -> x.coins + " زد کوین");
        top(o, "top_kif", t, Comparator.comparingLong(x -> x.kif), x -> String.format("%,d", x.kif) + " تومان");
        top(o, "top_gar", t, Comparator.comparingLong(x -> ListApi.won(t, x)), x -> ListApi.won(t, x) + " مقام از گردونه");
        o.addProperty("s3", Req.flag(u.shot != null));
        o.addProperty("s5", Req.flag(u.hiddenShot || t.isOwner(u)));
        o.addProperty("s7", Req.flag(u.seesLastSeen));
        o.addProperty("s8", Req.flag(u.colorSeller || t.isOwner(u)));
        o.addProperty("s9", String.valueOf(u.grade));
        o.addProperty("s14", u.rangO);
        o.addProperty("s15", String.valueOf(u.rank));
        o.addProperty("s17", u.rangS);
        o.addProperty("color1", u.color1);
        o.addProperty("color2", u.color2);
        o.addProperty("color3", u.color3);
        return Req.ok(o);
    }

    /** Leaderboard line pair: key = the leader's name (HTML), key2 = its code and value. */
    private static void top(JsonObject o, String key, Model.Tenant t, Comparator<Model.User> by,
                            java.util.function.Function<Model.User, String> value) {
        Model.User best = null;
        for (Model.User u : t.users) if (best == null || by.compare(u, best) > 0) best = u;
        boolean any = best != null && by.compare(best, new Model.User()) > 0;
        o.addProperty(key, any ? "<font color=\"#C80000\">" + best.name + "</font>" : "-");
        o.addProperty(key + "2", any ? "کد " + best.code + " : " + value.apply(best) : "-");
    }

    /** S2: the owner saves the start-screen HTML and the notice board (text, link). */
    static Object banner(Req r) {
        Model.User u = r.caller();
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        r.t.html = r.arg("datas1");
        r.t.boardText = r.arg("datas2");
        r.t.boardLink = r.arg("datas3");
        r.t.bannerMode = r.arg("datas4");
        return Req.ok(Req.obj("1", "ok"));
    }

    // ---- public chat ----

    static List<Model.Msg> room(Req r) {
        return r.t.rooms.get(r.arg("datas1"));
    }

    /** C2: room song, header image and the latest lucky-wheel winner. */
    static Object chatConfig(Req r) {
        if (room(r) == null) return Req.err("01");
        r.caller();
        Model.Spin last = r.t.spins.isEmpty() ? null : r.t.spins.get(r.t.spins.size() - 1);
        return Req.ok(Req.obj("ahang_url", r.t.songUrl, "ahang_yes_no", r.t.songState, "shek", r.t.background,
                "keytappsell", r.t.tapsellKey,
                "shans_name", last == null ? "null" : last.name,
                "shans_id", last == null ? "null" : last.code,
                "shans_drj", last == null ? "null" : last.prize));
    }

    /** C3: posts the text to the room under the caller's name, code, rank and colours. */
    static Object chatSend(Req r) {
        Model.User u = r.caller();
        List<Model.Msg> room = room(r);
        String text = r.arg("datas2"), sticker = r.arg("datas3").isEmpty() ? "0" : r.arg("datas3");
        if (u == null || room == null || (text.isEmpty() && sticker.equals("0"))) return Req.err("01");
        if (u.shot != null || u.masdood) return Req.err("شما محروم هستید");
        long now = r.model.now();
        Model.Msg m = new Model.Msg();
        m.id = ++r.t.msgSeq;
        m.room = r.arg("datas1");
        m.key = u.key;
        m.code = u.code;
        m.name = u.name;
        m.phone = u.phone;
        m.text = text;
        m.sticker = sticker;
        m.time = Req.hms(now);
        m.date = Req.jalali(now);
        m.style = u.rangO;
        m.antiShot = Req.flag(u.antiShot);
        m.profile = u.profile;
        m.rank = String.valueOf(u.rank);
        m.color1 = u.color1;
        m.color2 = u.color2;
        m.color3 = u.color3;
        room.add(m);
        return Req.ok(Req.obj("1", m.id));
    }

    /**
     * C1 poll: unread PM count, the caller's shot/blocked state, the newest message of the room
     * and the newest undelivered PM to the caller ("null" values when there is none). Room row
     * (the TABLE_OMOMI layout of _02_chat): s1 sender key, s2 text, s3 profile image, s5 name,
     * s6 code, s7 phone model, s9 time, s10 status (the Jalali date), s12 sticker, s13 link ("" =
     * none), s14 row style (the public colour code), s15 rank, s16 anti-shot, color1..3.
     */
    static Object poll(Req r) {
        Model.User u = r.caller();
        List<Model.Msg> room = room(r);
        if (u == null || room == null) return Req.err("01");
        Model.Msg m = room.get(room.size() - 1);
        JsonObject o = Req.obj("shot", Req.flag(u.shot != null), "s8", Req.flag(u.masdood),
                "s1", m.key, "s2", m.text, "s3", m.profile, "s5", m.name, "s6", m.code, "s7", m.phone,
                "s9", m.time, "s10", m.date, "s12", m.sticker, "s13", "", "s14", m.style, "s15", m.rank,
                "s16", m.antiShot, "color1", m.color1, "color2", m.color2, "color3", m.color3, "idpayam", m.id);
        o.addProperty("count_pm", r.t.undelivered(u));
        Model.Pm pm = null;
        for (Model.Pm p : r.t.pms) if (!p.delivered && p.s[4].equals(u.key)) pm = p;
        for (int i : new int[]{1, 2, 3, 4, 5, 6, 8, 9, 12, 14, 15}) o.addProperty("pm" + i, pm == null ? "null" : Req.str(pm.s[i]));
        return Req.ok(o);
    }

    // ---- private messages ----

    /** M1: stores the PM (the 13 columns the sender keeps locally) for delivery to the partner s4. */
    static Object pmSave(Req r) {
        Model.User u = r.caller();
        if (u == null) return Req.err("01");
        Model.User to = r.t.resolve(r.arg("datas4"));
        if (to == null) return Req.err("گیرنده پیدا نشد");
        if (u.masdood) return Req.err("شما مسدود هستید");
        String text = r.arg("datas2"), image = r.arg("datas3"), sticker = r.arg("datas12");
        if (text.isEmpty() && (sticker.isEmpty() || sticker.equals("0")) && (image.isEmpty() || image.equals("0"))) return Req.err("01");
        long now = r.model.now();
        Model.Pm pm = new Model.Pm();
        pm.id = ++r.t.pmSeq;
        for (int i = 1; i <= 13; i++) pm.s[i] = r.arg("datas" + i);
        pm.s[1] = u.key;
        pm.s[4] = to.key;
        pm.s[5] = u.name;
        pm.s[6] = u.code;
        if (pm.s[8].isEmpty()) pm.s[8] = Req.jalali(now);
        if (pm.s[9].isEmpty()) pm.s[9] = Req.hms(now);
        if (sticker.isEmpty()) pm.s[12] = "0";
        pm.s[13] = String.valueOf(u.rank);
        pm.s[14] = u.profile;
        pm.s[15] = "0";
        if (!r.arg("datas7").isEmpty()) u.phone = r.arg("datas7");
        r.t.pms.add(pm);
        return Req.ok(Req.obj("1", pm.id));
    }

    static JsonObject pmRow(Model.Pm pm) {
        return Req.row(pm.id, 15, (Object[]) java.util.Arrays.copyOfRange(pm.s, 1, 16));
    }

    /** I1: every PM to the caller not delivered yet, each only once. */
    static Object inbox(Req r) {
        Model.User u = r.caller();
        JsonArray a = new JsonArray();
        if (u == null) return a;
        for (Model.Pm pm : r.t.pms) {
            if (!pm.delivered && pm.s[4].equals(u.key)) {
                pm.delivered = true;
                a.add(pmRow(pm));
            }
        }
        return a;
    }

    /** M2: the partner's last-seen time, if the caller may see it. */
    static Object onlineCheck(Req r) {
        Model.User u = r.caller();
        Model.User p = r.t.resolve(r.arg("datas1"));
        if (u == null || p == null) return Req.err("01");
        return Req.ok(Req.obj("kharid_bazdid", Req.flag(u.seesLastSeen), "bazdid", Req.stamp(p.lastSeen)));
    }

    // ---- owner's PM reader ----

    private static boolean involves(Model.Pm pm, Model.User u) {
        return u != null && (pm.s[1].equals(u.key) || pm.s[4].equals(u.key));
    }

    private static boolean between(Model.Pm pm, String a, String b) {
        return pm.s[1].equals(a) && pm.s[4].equals(b) || pm.s[1].equals(b) && pm.s[4].equals(a);
    }

    /** A page (offset, 10 rows) of PMs in time order, as khandan rows (s3 = sender key, s4 = recipient key). */
    private static JsonArray page(List<Model.Pm> list, String offset, boolean desc) {
        if (desc) java.util.Collections.reverse(list);
        JsonArray a = new JsonArray();
        int from = Math.max(0, Req.num(offset, 0));
        for (int i = from; i < list.size() && i < from + Model.PAGE; i++) {
            JsonObject row = pmRow(list.get(i));
            row.addProperty("s3", list.get(i).s[1]);
            a.add(row);
        }
        return a;
    }

    /** K1: the conversations of user code datas1 (only with code datas2 if given), latest message of each. */
    static Object khandanThreads(Req r) {
        Model.User a = r.t.byCode(r.arg("datas1")), b = r.t.byCode(r.arg("datas2"));
        Map<String, Model.Pm> last = new LinkedHashMap<>();
        for (Model.Pm pm : r.t.pms) {
            if (!involves(pm, a) || b != null && !between(pm, a.key, b.key)) continue;
            String other = pm.s[1].equals(a.key) ? pm.s[4] : pm.s[1];
            last.remove(other);
            last.put(other, pm);
        }
        return page(new ArrayList<>(last.values()), r.arg("datas3"), r.arg("datas4").equals("desc"));
    }

    /** K2: the messages between the two keys of the row picked in K1. */
    static Object khandanConversation(Req r) {
        List<Model.Pm> list = new ArrayList<>();
        for (Model.Pm pm : r.t.pms) if (between(pm, r.arg("datas1"), r.arg("datas2"))) list.add(pm);
        return page(list, r.arg("datas3"), r.arg("datas4").equals("desc"));
    }

    /** K3: the messages between user codes datas1 and datas2. */
    static Object khandanPair(Req r) {
        Model.User a = r.t.byCode(r.arg("datas1")), b = r.t.byCode(r.arg("datas2"));
        List<Model.Pm> list = new ArrayList<>();
        if (a != null && b != null) for (Model.Pm pm : r.t.pms) if (between(pm, a.key, b.key)) list.add(pm);
        return page(list, r.arg("datas3"), false);
    }

    // ---- find and moderation ----

    /** F1: the user with code datas1, with its shot record and colours ("sha" = "null" when not found). */
    static Object find(Req r) {
        Model.User u = r.caller();
        Model.User f = r.t.byCode(r.arg("datas1"));
        Model.Shot s = f == null ? null : f.shot;
        return Req.ok(Req.obj(
                "sha", f == null ? "null" : f.key,
                "kharid_bazdid", Req.flag(u != null && u.seesLastSeen),
                "bazdid", f == null ? "null" : Req.stamp(f.lastSeen),
                "Zshot", f != null && f.antiShot ? "1" : "0",
                "Esm_shoter", s == null ? "null" : s.shooterName,
                "cod_shoter", s == null ? "null" : s.shooterCode,
                "sha_shoter", s == null ? "null" : s.shooterKey,
                "drj_shoter", s == null ? "null" : s.shooterRank,
                "RangO", f == null ? "0" : f.rangO,
                "RangS", f == null ? "0" : f.rangS,
                "shotM", f != null && f.hiddenShot ? "1" : "0",
                "Elat", s == null ? "null" : s.reason,
                "Madrak", s == null ? "null" : s.evidence,
                "Tarikh", s == null ? "null" : s.date,
                "Saat", s == null ? "null" : s.time,
                "Goshi", f == null ? "null" : f.phone,
                "Esm", f == null ? "null" : f.name,
                "daraje", f == null ? "0" : String.valueOf(f.rank)));
    }

    /**
     * Shoots (kicks) target: refused when the target is already shot, or when the shooter's rank is
     * not above the target's (the owner always may).
     */
    static String shootCore(Req r, Model.User by, Model.User target, String reason, String evidence, String date, String time) {
        if (target.shot != null) return "ghablan";
        if (!r.t.isOwner(by) && (by.rank <= target.rank || r.t.isOwner(target))) return "drg_shoma_kamtare";
        long now = r.model.now();
        Model.Shot s = new Model.Shot();
        s.shooterKey = by.key;
        s.shooterName = by.name;
        s.shooterCode = by.code;
        s.shooterRank = String.valueOf(by.rank);
        s.reason = reason.isEmpty() ? "null" : reason;
        s.evidence = evidence.isEmpty() ? "null" : evidence;
        s.date = date.isEmpty() ? Req.jalali(now) : date;
        s.time = time.isEmpty() || time.equals("null") ? Req.hm(now) : time;
        target.shot = s;
        return "shod";
    }

    /**
     * F2 (datas1 target, 2 reason, 3 date, 4 time), M3 and the chat's C4 (datas1 target, 2 reason,
     * 3 report text, 4 date, 5 time). "1" = "shod", "drg_shoma_kamtare", or, when the target was
     * shot before, the shooter's name (which all three screens show as such; "2" repeats it).
     * Shooting oneself or a permanent anti-shot holder is an error reply.
     */
    static Object shoot(Req r) {
        Model.User u = r.caller();
        Model.User target = r.t.resolve(r.arg("datas1"));
        if (u == null || target == null) return Req.err("01");
        if (u == target) return Req.err("خودتان");
        if (target.antiShot) return Req.err("ضد شوت دائمی دارد");
        boolean pm = r.get("datas5") != null;
        String res = pm ? shootCore(r, u, target, r.arg("datas2"), r.arg("datas3"), r.arg("datas4"), r.arg("datas5"))
                : shootCore(r, u, target, r.arg("datas2"), "", r.arg("datas3"), r.arg("datas4"));
        String shooter = target.shot == null ? "null" : target.shot.shooterName;
        return Req.ok(Req.obj("1", res.equals("ghablan") ? shooter : res, "2", shooter));
    }

    /** F3: the shooter or the owner frees the user ("n" = "ok"). */
    static Object unShoot(Req r) {
        Model.User u = r.caller();
        Model.User target = r.t.resolve(r.arg("datas1"));
        boolean may = u != null && target != null && target.shot != null
                && (r.t.isOwner(u) || target.shot.shooterKey.equals(u.key));
        if (may) target.shot = null;
        return Req.ok(Req.obj("n", may ? "ok" : "no"));
    }

    /** F4: the owner changes user code datas1 to datas2. */
    static Object idChange(Req r) {
        Model.User u = r.caller();
        String from = r.arg("datas1"), to = r.arg("datas2");
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        Model.User f = r.t.byCode(from);
        if (f == null || !to.matches("[0-9]+")) return Req.err("01");
        if (r.t.byCode(to) != null) return Req.err("03");
        f.code = to;
        return Req.ok(Req.obj("1", f.name));
    }

    /** F5/F6: the owner blocks or frees user code datas1. */
    static Object masdood(Req r, boolean block) {
        Model.User u = r.caller();
        Model.User f = r.t.byCode(r.arg("datas1"));
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        if (f == null || f == u) return Req.err("01");
        f.masdood = block;
        return Req.ok(Req.obj("1", f.name));
    }

    /** M4: the owner or a colour seller sets the partner's three colours (c1 start, c2 end, c3 text). */
    static Object rangSaz(Req r) {
        Model.User u = r.caller();
        Model.User p = r.t.resolve(r.arg("datas1"));
        if (u == null || p == null) return Req.err("01");
        if (!r.t.isOwner(u) && !u.colorSeller) return Req.err("رنگ فروش نیستید");
        String c1 = r.arg("c1"), c2 = r.arg("c2"), c3 = r.arg("c3");
        if (!CoinApi.isColor(c1) || !CoinApi.isColor(c2) || !CoinApi.isColor(c3)) return Req.err("01");
        p.color1 = c1;
        p.color2 = c2;
        p.color3 = c3;
        return Req.ok(Req.obj("1", "فعال شد"));
    }

    /** M7: gives the partner rank datas2; the owner always, others up to their grant limit and own rank. */
    static Object setMagham(Req r) {
        Model.User u = r.caller();
        Model.User p = r.t.resolve(r.arg("datas1"));
        int rank = Req.num(r.arg("datas2"), -1);
        if (u == null || p == null || rank < 0) return Req.err("01");
        if (!r.t.isOwner(u) && (rank > u.grade || rank > u.rank)) return Req.err("مقام شما کافی نیست");
        p.rank = rank;
        return Req.ok(Req.obj("1", "مقام " + p.name + " : " + rank));
    }

    /**
     * M9: from the owner, "1"/"0" gives or takes the right to sell colours; from a colour seller
     * (or the owner) any other number is the partner's box colour code ("0" = none).
     */
    static Object setRangS(Req r) {
        Model.User u = r.caller();
        Model.User p = r.t.resolve(r.arg("datas1"));
        String v = r.arg("datas2");
        if (u == null || p == null || !v.matches("[0-9]+")) return Req.err("01");
        if (r.t.isOwner(u) && (v.equals("0") || v.equals("1"))) {
            p.colorSeller = v.equals("1");
            return Req.ok(Req.obj("1", p.name + (p.colorSeller ? " : رنگ فروش شد" : " : رنگ فروش نیست")));
        }
        if (!r.t.isOwner(u) && !u.colorSeller) return Req.err("رنگ فروش نیستید");
        p.rangS = String.valueOf(Integer.parseInt(v));
        return Req.ok(Req.obj("1", "کد رنگ صندوق " + p.name + " : " + p.rangS));
    }

    /** M8: the owner sets the highest rank the partner may give. */
    static Object setGrade(Req r) {
        Model.User u = r.caller();
        Model.User p = r.t.resolve(r.arg("datas1"));
        int grade = Req.num(r.arg("datas2"), -1);
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        if (p == null || grade < 0) return Req.err("01");
        p.grade = grade;
        return Req.ok(Req.obj("1", "فروش مقام " + p.name + " تا : " + grade));
    }

    /** M5, M6, M10: the owner gives ("1") or takes ("0") a right, or a big-wheel ticket. */
    static Object grant(Req r, String what) {
        Model.User u = r.caller();
        Model.User p = r.t.resolve(r.arg("datas1"));
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        String v = r.arg("datas2");
        if (p == null || !v.equals("1") && !v.equals("0")) return Req.err("01");
        boolean give = v.equals("1");
        switch (what) {
            case "hidden":
                p.hiddenShot = give;
                break;
            case "anti":
                p.antiShot = give;
                break;
            default:
                p.ticketsM = Math.max(0, p.ticketsM + (give ? 1 : -1));
                break;
        }
        return Req.ok(Req.obj("1", p.name + (give ? " : داده شد" : " : گرفته شد")));
    }

    // ---- banned (shot) users list actions ----

    /** B3: the owner filters a name (datas2); start requests with it are refused. */
    static Object filterName(Req r) {
        Model.User u = r.caller();
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        String name = r.arg("datas2");
        if (name.isEmpty()) return Req.err("01");
        r.t.filteredNames.add(name);
        return Req.ok(Req.obj("1", name));
    }

    /** B2: frees the shot user of a row (any of datas1, datas2, datas4 naming it); the shooter (datas3) or the owner may. */
    static Object mahromUnShoot(Req r) {
        Model.User u = r.caller();
        Model.User target = null;
        for (String k : new String[]{"datas1", "datas2", "datas4"}) {
            Model.User c = r.t.resolve(r.arg(k));
            if (target == null && c != null && c.shot != null) target = c;
        }
        boolean may = u != null && target != null && (r.t.isOwner(u) || target.shot.shooterKey.equals(u.key));
        if (may) target.shot = null;
        return Req.ok(Req.obj("n", may ? "ok" : "no"));
    }

    /** B4: the owner frees every shot user. */
    static Object mahromEmpty(Req r) {
        Model.User u = r.caller();
        if (!r.t.isOwner(u)) return Req.err("فقط مالک چت");
        int n = 0;
        for (Model.User x : r.t.users) {
            if (x.shot != null) n++;
            x.shot = null;
        }
        return Req.ok(Req.obj("1", n));
    }
}
