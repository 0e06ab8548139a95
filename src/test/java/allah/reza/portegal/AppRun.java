package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Model;
import server.StandInServer;

/**
 * Runs the app as a user would under Robolectric: the server stand-in, the launcher with its
 * permissions granted, the screens the app starts, and waits that let Volley's replies arrive.
 */
final class AppRun {
    static final String PN = "allah.reza.portegal";
    /** The screens that next() created, so that one can come back to the front. */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    private AppRun() {
    }

    /**
     * The server stand-in, started once per JVM and emptied for each test. The app's local
     * broadcasts start empty too: LocalBroadcastManager is a singleton that would keep the
     * receivers of the screens of earlier tests.
     */
    static Model server() {
        StandInServer server = StandInServer.start();
        server.reset();
        screens.clear();
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server.state();
    }

    static Model.Tenant tenant() {
        return StandInServer.start().state().tenant(PN);
    }

    /** The launcher with the permissions it asks for granted: it goes on to the start screen. */
    static _01_start launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        permissions launcher = Robolectric.buildActivity(permissions.class).setup().get();
        return next(launcher, _01_start.class);
    }

    /** The launcher, then connect on the start screen, until the start reply has filled it. */
    static _01_start connect() {
        final _01_start start = launch();
        start.serRetryButton.performClick();
        waitUntil(() -> start.idText.getText().length() > 0 && !"0".equals(atan(19, 2)));
        return start;
    }

    /** The activity that {@code from} started last, created and resumed as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Back from the chat, confirmed in its dialog, to {@code under}, which the system restarts. */
    static void back(_02_chat chat, Activity under) {
        chat.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.b1).performClick();
        assertTrue(chat.isFinishing());
        screens.get(under).pause().stop().restart().resume();
    }

    /** The screen that the view {@code id} of {@code from} opens when it is pressed. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return next(from, type);
    }

    /** The public chat as the start screen opens it (a name typed, the chat button), once it has polled. */
    static _02_chat chat(_01_start start) {
        start.vorodEdit.setText("Me");
        _02_chat chat = open(start, R.id.bvorod, _02_chat.class);
        poll(() -> chat.sendButton.getVisibility() == View.VISIBLE);
        return chat;
    }

    /** The screen that the item {@code id} of the chat's menu opens. */
    static <T extends Activity> T menu(_02_chat chat, int id, Class<T> type) {
        chat.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        return next(chat, type);
    }

    /** The private conversation with {@code partner}, opened from its row of the inbox as the user does. */
    static _04_pm conversation(_01_start start, Model.User partner) {
        return conversation(start, R.id.binbox, partner);
    }

    /** The same, from the inbox that the view {@code inboxButton} of {@code from} opens. */
    static _04_pm conversation(Activity from, int inboxButton, Model.User partner) {
        _03_inbox inbox = open(from, inboxButton, _03_inbox.class);
        waitUntil(() -> inboxRow(inbox, partner.name) >= 0);
        int i = inboxRow(inbox, partner.name);
        inbox.getListView().performItemClick(inbox.getListAdapter().getView(i, null, inbox.getListView()), i, i);
        return next(inbox, _04_pm.class);
    }

    private static int inboxRow(_03_inbox inbox, String name) {
        ListAdapter rows = inbox.getListAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            TextView shown = rows.getView(i, null, inbox.getListView()).findViewById(R.id.tvesm);
            if (name.contentEquals(shown.getText())) return i;
        }
        return -1;
    }

    /** A private message from {@code from} to {@code to}, as the server stores one it was sent. */
    static void pm(Model.User from, Model.User to, String text) {
        Model.Tenant t = tenant();
        Model.Pm pm = new Model.Pm();
        pm.id = t.pmSeq + 1;
        for (int i = 1; i <= 15; i++) {
            pm.s[i] = "0";
        }
        pm.s[1] = from.key;
        pm.s[2] = text;
        pm.s[4] = to.key;
        pm.s[5] = from.name;
        pm.s[6] = from.code;
        pm.s[8] = "1404/01/01";
        pm.s[9] = "12:00:0" + pm.id;
        synchronized (StandInServer.start().state()) {
            t.pmSeq = pm.id;
            t.pms.add(pm);
        }
    }

    /** Runs the main looper (Volley delivers there) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the chat's 500 ms refresh loop run (on the paused main looper) until the condition holds. */
    static void poll(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The Bazaar account id the start screen signed in with, as the purchase screens read it. */
    static String bazaarUser() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)
                .getString("KEY_USER_ID", null);
    }

    /** One cell of the app's database, as the app reads TABLE_ATAN: row ID {@code id}, column sN. */
    static String atan(int id, int column) {
        return cell("SELECT * FROM TABLE_ATAN WHERE ID = ?", String.valueOf(id), column);
    }

    static String cell(String sql, String arg, int column) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("database.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.moveToFirst() ? c.getString(column) : null;
        } finally {
            db.close();
        }
    }
}
