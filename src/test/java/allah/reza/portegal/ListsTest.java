package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private Model.Tenant t;
    private Model.User me;
    private _01_start start;

    @Before
    public void connect() {
        AppRun.server();
        start = AppRun.connect();
        // the users, hidden and colour lists ask for a name first
        start.vorodEdit.setText("من");
        t = AppRun.tenant();
        me = t.users.get(0);
    }

    @Test
    public void bannedUsersAreListedFilteredAndReleased() {
        Model.User a = shot("علی"), b = shot("رضا");
        _06_mahrom screen = filled(AppRun.open(start, R.id.bmahrom, _06_mahrom.class), 2);
        assertEquals("محروم شدگان : 2", screen.titleText.getText().toString());
        assertTrue(text(row(screen, 0), R.id.tv_latife).contains("علت : فحاشی"));

        click(row(screen, 0), R.id.bfilter);
        yes();
        AppRun.waitUntil(() -> t.filteredNames.contains("علی"));

        click(row(screen, 1), R.id.bfree);
        yes();
        AppRun.waitUntil(() -> b.shot == null);
        assertTrue(a.shot != null);
    }

    @Test
    public void peopleListsShowTheirCountsAndRowsOpenPrivateChats() {
        Model.User a = t.addUser(null, null, "مدیر"), b = t.addUser(null, null, "دائم");
        a.rank = 5;
        a.hiddenShot = true;
        a.colorSeller = true;
        b.antiShot = true;
        b.grade = 3;
        Model.Spin s = new Model.Spin();
        s.key = a.key;
        s.code = a.code;
        s.name = a.name;
        s.wheel = "B";
        s.prize = "90 مقام";
        s.value = 90;
        s.date = "1404/01/01";
        s.time = "10:00";
        s.stamp = "2025-03-21 10:00:00";
        t.spins.add(s);

        _02_chat chat = AppRun.chat(start);
        assertEquals("مدیران : 2", filled(AppRun.menu(chat, R.id.b1, _08_modiran.class), 2).titleText.getText().toString());
        assertEquals("مقام فروشان : 2", opensChat(filled(AppRun.open(start, R.id.bmagham, _15_magham_f.class), 2), 1, b).titleView.getText().toString());
        assertEquals("شوت مخفی داران : 1", opensChat(filled(AppRun.open(start, R.id.bmakhfian, _12_makhfian.class), 1), 0, a).tvhead.getText().toString());
        assertEquals("ضد شوت دائمی داران : 1", opensChat(filled(AppRun.menu(chat, R.id.b5, _13_daemian.class), 1), 0, b).tvhead.getText().toString());
        assertEquals("رنگ فروشان : 1", opensChat(filled(AppRun.open(start, R.id.brangf, _14_rang_f.class), 1), 0, a).tvhead.getText().toString());
        assertEquals("سرخط خبرها... (1)", opensChat(filled(AppRun.menu(chat, R.id.b4, akhbar.class), 1), 0, a).titleText.getText().toString());
        // The top players' button opens them only in a build whose package name has "latife", so
        // in this one nothing does, and the screen is started by an explicit intent.
        start.findViewById(R.id.bbartarin).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        charkhandegan top = filled(Robolectric.buildActivity(charkhandegan.class).setup().get(), 1);
        assertEquals("برترین ها : 1", top.footerView.getText().toString());
        assertEquals("90 مقام", text(row(top, 0), R.id.tvmalek));
        assertEquals("مدیر", text(row(top, 0), R.id.tv_latife));
    }

    @Test
    public void usersListPagesWithItsSpinner() {
        for (int i = 0; i < 52; i++) t.addUser(null, null, null);
        _09_karbaran screen = filled(AppRun.open(start, R.id.bkarbaran, _09_karbaran.class), 50);
        assertEquals("تعداد کاربران : 53", screen.titleView.getText().toString());
        assertEquals(2, screen.spinner.getCount());
        opensChat(screen, 1, t.users.get(1));

        screen.spinner.setSelection(1);
        AppRun.waitUntil(() -> screen.getListAdapter().getCount() == 3);
        assertEquals("53", text(row(screen, 2), R.id.tvid));
    }

    @Test
    public void blockedUserIsReleasedFromTheList() {
        Model.User a = t.addUser(null, null, "مسدود");
        a.masdood = true;
        _16_masdodan screen = filled(AppRun.open(start, R.id.bmasdod, _16_masdodan.class), 1);
        assertEquals("مسدودشدگان : 1", screen.titleView.getText().toString());
        // The row button releases at once; the code asks no confirmation.
        click(row(screen, 0), R.id.bpmk);
        AppRun.waitUntil(() -> "مسدودشدگان : 0".equals(screen.titleView.getText().toString()));
        assertEquals(0, screen.getListAdapter().getCount());
        assertTrue(!a.masdood);
    }

    @Test
    public void colourListsShowHoldersAndOpenAHoldersConversation() {
        Model.User a = t.addUser(null, null, "رنگی");
        a.color1 = "#FF0000";
        Model.User b = t.addUser(null, null, "صندوقی");
        b.rangS = "7";
        _11_coloran screen = filled(AppRun.open(start, R.id.bcoloran, _11_coloran.class), 1);
        assertEquals("رنگ\u200cداران عمومی : 1", screen.tv.getText().toString());
        screen.refresh.performClick();
        AppRun.waitUntil(() -> "رنگ\u200cداران صندوق : 1".equals(screen.tv.getText().toString()));

        click(row(screen, 0), R.id.bpmk);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        String[] partner = intent.getStringArrayExtra("key_name");
        assertEquals(b, t.resolve(partner[0]));
    }

    @Test
    public void localRankAndColourListsShowEveryEntry() {
        __08_emkanat features = AppRun.open(start, R.id.bemkanat, __08_emkanat.class);
        __12_list_drj ranks = AppRun.open(features, R.id.bdaraje, __12_list_drj.class);
        int rows = Integer.parseInt(AppRun.cell("SELECT COUNT(*) FROM TABLE_DARAJE WHERE ID > ?", "-1", 0));
        assertTrue(rows > 1);
        assertEquals(rows, ranks.getListAdapter().getCount());
        String last = AppRun.cell("SELECT * FROM TABLE_DARAJE LIMIT 1 OFFSET ?", String.valueOf(rows - 1), 1);
        assertEquals(last + " (" + (rows - 1) + ")", text(row(ranks, rows - 1), R.id.tv_latife));

        __13_list_color colours = AppRun.open(features, R.id.bcolors, __13_list_color.class);
        LinearLayout list = colours.findViewById(R.id.lcolors);
        assertEquals(100, list.getChildCount());
        assertEquals("رنگ شماره 100", ((TextView) list.getChildAt(99)).getText().toString());
    }

    @Test
    public void colourMakerBuysThePickedColoursForTheNextMessage() {
        me.coins = 25;
        __14_Rang_Saz screen = AppRun.open(start, R.id.layoutRangsaz, __14_Rang_Saz.class);
        AppRun.waitUntil(() -> "25".equals(screen.magham.getText().toString()));

        screen.findViewById(R.id.button1).performClick();
        touch(R.id.ambilwarna_viewSatBri, 1f, 0f);
        ok();
        screen.findViewById(R.id.button2).performClick();
        touch(R.id.ambilwarna_viewHue, 0f, 0.5f);
        touch(R.id.ambilwarna_viewSatBri, 1f, 0f);
        ok();
        screen.findViewById(R.id.button3).performClick();
        touch(R.id.ambilwarna_viewSatBri, 0f, 0f);
        ok();
        assertEquals("#FF0000", ((TextView) screen.findViewById(R.id.et1)).getText().toString());
        assertEquals("#00FFFF", ((TextView) screen.findViewById(R.id.et2)).getText().toString());
        assertEquals("#FFFFFF", ((TextView) screen.findViewById(R.id.et3)).getText().toString());
        assertEquals(0xFFFFFFFF, screen.sampleText.getCurrentTextColor());

        screen.applyButton.performClick();
        yes();
        AppRun.waitUntil(() -> "فعال شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("#FF0000", me.color1);
        assertEquals("#00FFFF", me.color2);
        assertEquals("#FFFFFF", me.color3);
        assertEquals(5, me.coins);
    }

    @Test
    public void colourMakerRejectsABadColour() {
        __14_Rang_Saz screen = AppRun.open(start, R.id.layoutRangsaz, __14_Rang_Saz.class);
        ((TextView) screen.findViewById(R.id.et2)).setText("قرمز");
        screen.findViewById(R.id.setColorButton).performClick();
        assertEquals("لطفا ورودی های خود را کنترل کنید!", ShadowToast.getTextOfLatestToast());
    }

    private Model.User shot(String name) {
        Model.User u = t.addUser(null, null, name);
        u.shot = new Model.Shot();
        u.shot.shooterKey = me.key;
        u.shot.shooterName = me.name;
        u.shot.shooterCode = me.code;
        u.shot.shooterRank = "60";
        u.shot.reason = "فحاشی";
        u.shot.evidence = "";
        u.shot.date = "1404/01/01";
        u.shot.time = "10:00";
        return u;
    }

    /** The list screen, once its reply has filled {@code rows} rows. */
    private static <T extends ListActivity> T filled(T screen, int rows) {
        AppRun.waitUntil(() -> screen.getListAdapter() != null && screen.getListAdapter().getCount() == rows);
        return screen;
    }

    /** Presses the row's chat button and checks the private chat opened with that user. */
    private <T extends ListActivity> T opensChat(T screen, int position, Model.User partner) {
        click(row(screen, position), R.id.bpmk);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(_04_pm.class.getName(), intent.getComponent().getClassName());
        String[] key = intent.getStringArrayExtra("key_name");
        assertEquals(partner.key, key[0]);
        assertEquals(partner.code, key[3]);
        return screen;
    }

    private static View row(ListActivity screen, int position) {
        return screen.getListAdapter().getView(position, null, screen.getListView());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    /** "Yes" on the app's yes/no dialog. */
    private static void yes() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.b1).performClick();
    }

    /** Touches the open colour picker's view at a fraction of its width and height. */
    private static void touch(int id, float x, float y) {
        AppRun.waitUntil(() -> true);
        View v = ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
        float px = x * v.getMeasuredWidth(), py = y * v.getMeasuredHeight();
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> true);
    }
}
