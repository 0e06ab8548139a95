/*
 * Server stand-in (test and local-run server, not app code): the in-memory state it keeps and
 * computes every reply from. Everything is partitioned by the tenant key PN (the app's package
 * name); only the purchase backend's accounts are keyed by the Bazaar user_id the app sends.
 * Fields are public so that a test can read (or seed) server-side state.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public final class Model {
    /** Room tables the chat screen names in its requests. */
    public static final String[] ROOMS = {"table_payam", "table_payam2", "table_payam3", "table_payam4"};
    /** Prizes of the mini wheel (gardoone_b2.labels) and of the big wheel (gardoone_m2.labels), in "مقام". */
    public static final int[] PRIZES_B = {90, 70, 20, 100, 30, 50, 60, 45};
    public static final int[] PRIZES_M = {10, 4, 5, 7, 2, 6, 1, 3};
    /** Rank given to the owner when it is created; everyone else starts at 0. */
    public static final int OWNER_RANK = 60;
    public static final int TICKET_PRICE = 50000, COLOR_PRICE = 20, MIN_TRANSFER = 30, PAGE = 10;
    public static final long ONLINE_MILLIS = 5 * 60 * 1000L;

    public final Map<String, Tenant> tenants = new LinkedHashMap<>();
    /** Purchase-backend accounts by user_id. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Accepted secrets of the RSA-<package>.php signature: the two placeholder literals in the code. */
    public final List<String> secrets = new ArrayList<>(List.of("your_secret_key_here", "YOUR_SECRET_KEY"));
    /** Key that becomes the owner ("malec") of a tenant; null = the first user created there. */
    public String ownerKey;
    /** App version the start reply announces ("ver"; above 6 the app shows its update dialog). */
    public int appVersion = 6;
    public Random random = new Random(1404);
    /** Every request the server saw, "METHOD path" (a test may assert on it). */
    public final List<String> log = new ArrayList<>();
    long seq;

    public synchronized Tenant tenant(String pn) {
        return tenants.computeIfAbsent(pn == null ? "" : pn, Tenant::new);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /** A test's own record of a purchase the billing stand-in never reports. */
    public synchronized Account recordPurchase(String userId, String pn, String productId) {
        Account a = accounts.computeIfAbsent(userId, Account::new);
        a.pn = pn;
        a.owned.put(productId, 1);
        return a;
    }

    /** One white-label build: its users, rooms, messages and lists. */
    public final class Tenant {
        public final String pn;
        public final List<User> users = new ArrayList<>();
        public final Map<String, List<Msg>> rooms = new LinkedHashMap<>();
        public final List<Pm> pms = new ArrayList<>();
        public final List<Spin> spins = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        /** Zed-coin price (toman per coin) after each change; the chart series. */
        public final List<Integer> prices = new ArrayList<>();
        public final Set<String> filteredNames = new TreeSet<>();
        public final List<Upload> uploads = new ArrayList<>();
        public String ownerKey;
        public String background;
        public final String[] profiles = new String[24];
        public final String[] stickers = new String[60];
        public String songUrl, songState = "stop";
        /** Notice board and start-screen HTML, saved by the owner's banner request. */
        public String html = "", boardText = "", boardLink = "", bannerMode = "0";
        public boolean shop = true;
        public String tapsellKey;
        public String bazaarKey;
        public int nextCode = 1;
        public long pmSeq, msgSeq;

        Tenant(String pn) {
            this.pn = pn;
            String media = "http://app-server.example/media/" + pn + "/";
            background = media + "bg/1.png";
            for (int i = 0; i < profiles.length; i++) profiles[i] = media + "profile/" + (i + 1) + ".png";
            for (int i = 0; i < stickers.length; i++) stickers[i] = media + "sticker/" + (i + 1) + ".png";
            songUrl = media + "song/1.wav";
            tapsellKey = "standin-tapsell-" + pn;
            bazaarKey = "STANDIN-BAZAAR-RSA-PUBLIC-KEY/" + pn;
            for (String room : ROOMS) {
                // Each room opens with a message of the system sender (code "0": no PM button,
                // anti-shot: no shoot button), so a poll always has a real newest row.
                Msg m = new Msg();
                m.id = ++msgSeq;
                m.room = room;
                m.key = "0";
                m.code = "0";
                m.name = "سیستم";
                m.phone = "null";
                m.text = "به اتاق " + room.replace("table_payam", "گفتگو ") + " خوش آمدید";
                m.time = Req.hms(now());
                m.date = Req.jalali(now());
                m.style = "0";
                m.antiShot = "1";
                m.profile = "1";
                m.rank = "0";
                m.color1 = m.color2 = m.color3 = "aaaaaa";
                rooms.put(room, new ArrayList<>(List.of(m)));
            }
            prices.add(10);
        }

        public User byKey(String key) {
            if (key == null) return null;
            for (User u : users) if (key.equals(u.key)) return u;
            return null;
        }

        public User byCode(String code) {
            if (code == null) return null;
            for (User u : users) if (code.trim().equals(u.code)) return u;
            return null;
        }

        /** The user whose install sent this second key (bat) at its start; some requests carry only it. */
        public User byBat(String bat) {
            if (bat == null || bat.isEmpty()) return null;
            for (User u : users) if (bat.equals(u.bat)) return u;
            return null;
        }

        /** A partner as the screens pass it: a user key, or a user code (lists hand out codes). */
        public User resolve(String keyOrCode) {
            User u = byKey(keyOrCode);
            return u != null ? u : byCode(keyOrCode);
        }

        public User byName(String name) {
            for (User u : users) if (name.equals(u.name)) return u;
            return null;
        }

        /** The owner key ("malec"): the configured one, else the first user's. */
        public String malec() {
            return Model.this.ownerKey != null ? Model.this.ownerKey : ownerKey;
        }

        public boolean isOwner(User u) {
            return u != null && u.key.equals(malec());
        }

        /** Creates a user with the next free code and a new key (key null = generate one). */
        public User addUser(String key, String bat, String name) {
            User u = new User();
            while (byCode(String.valueOf(nextCode)) != null) nextCode++;
            u.code = String.valueOf(nextCode++);
            u.key = key != null ? key : newKey();
            u.bat = bat;
            u.name = name == null || name.isEmpty() ? "کاربر " + u.code : name;
            u.lastSeen = now();
            users.add(u);
            if (ownerKey == null && (Model.this.ownerKey == null || Model.this.ownerKey.equals(u.key))) {
                ownerKey = u.key;
                u.rank = OWNER_RANK;
                u.grade = OWNER_RANK;
            }
            return u;
        }

        /** A 15-digit IMEI-style key, distinct per creation (an odd multiplier not divisible by 5 is a bijection mod 10^13). */
        String newKey() {
            String k;
            do {
                k = "35" + String.format("%013d", Math.floorMod(++seq * 7919000003L, 10000000000000L));
            } while (byKey(k) != null);
            return k;
        }

        /** Current zed-coin price: 10 toman plus one per 10 coins in circulation. */
        public int price() {
            int coins = 0;
            for (User u : users) coins += u.coins;
            return 10 + coins / 10;
        }

        void notePrice() {
            int p = price();
            if (prices.get(prices.size() - 1) != p) prices.add(p);
            if (prices.size() > 30) prices.remove(0);
        }

        public int undelivered(User u) {
            int n = 0;
            for (Pm pm : pms) if (!pm.delivered && pm.s[4].equals(u.key)) n++;
            return n;
        }
    }

    public static final class User {
        public String code, key, bat, name;
        public String phone = "null", profile = "1";
        public int rank, grade, coins, tickets, ticketsM;
        public long kif, lastSeen;
        /** Colours "#RRGGBB"; "aaaaaa" is the app's "no colours" marker. */
        public String color1 = "aaaaaa", color2 = "aaaaaa", color3 = "aaaaaa";
        /** Public and box colour codes, "0" = none. */
        public String rangO = "0", rangS = "0";
        public boolean hiddenShot, antiShot, colorSeller, masdood, seesLastSeen;
        public Shot shot;
    }

    /** Who shot (kicked) a user, and why. */
    public static final class Shot {
        public String shooterKey, shooterName, shooterCode, shooterRank, reason, evidence, date, time;
    }

    /** A private message: s[1..15] are the TABLE_PM columns the app stores. */
    public static final class Pm {
        public long id;
        public final String[] s = new String[16];
        public boolean delivered;
    }

    /** A public chat message (the room row the poll hands out). */
    public static final class Msg {
        public long id;
        public String room, key, code, name, phone, text, time, date, style, antiShot, profile, rank, color1, color2, color3;
        /** Sticker "1".."60" shown under the text, "0" = none. */
        public String sticker = "0";
    }

    /** A song file uploaded from the song screen, served under /media/<PN>/upload/<n>. */
    public static final class Upload {
        public String fileName, uploaderCode;
        public byte[] bytes;
    }

    public static final class Spin {
        public String key, code, name, wheel, prize, date, time, stamp;
        public int sector, value;
    }

    /** Coins to wallet, or wallet to a ticket. */
    public static final class Transfer {
        public String fromCode, toCode, kind;
        public long amount;
        public String stamp;
    }

    /** Purchase-backend account of one Bazaar user_id. */
    public static final class Account {
        public final String userId;
        public String pn;
        public String magham = "0", sticker = "0", color = "0";
        public final Map<String, Integer> owned = new LinkedHashMap<>();
        /** Purchase requests sent by get_update/get_retry: product_id, purchase_token, purchase_type. */
        public final List<String[]> requests = new ArrayList<>();

        Account(String userId) {
            this.userId = userId;
            for (String p : new String[]{"6.Daemi_A", "7.Daemi_B", "8.Daemi_C", "9.Daemi_D", "10.Daemi_E"}) owned.put(p, 0);
        }
    }
}
