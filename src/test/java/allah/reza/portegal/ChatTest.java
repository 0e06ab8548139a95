package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import allah.reza.portegal.poolaki.poolaki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.Model;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void messagesOfOthersArriveWithNameColoursAndStickerAndAPmPlaysTheSound() {
        AppRun.server();
        // the sound file as the media stand-in knows it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + AppRun.PN + "/" + R.raw.new_msg),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        _02_chat chat = openChat();
        Model.Tenant t = AppRun.tenant();
        Model.User ali = user(t, "Ali");
        ali.color1 = "#FF0000";
        ali.color2 = "#00FF00";
        ali.color3 = "#0000FF";
        post(t, ali, "salam", "7");
        AppRun.pm(ali, t.users.get(0), "pm to me");

        AppRun.poll(() -> chat.messageIdList.length > 1 && "salam".equals(chat.messageIdList[1]) && chat.soundPlayer != null);
        View row = row(chat, 1);
        assertEquals("Ali", ((TextView) row.findViewById(R.id.tvesm)).getText().toString());
        int[] colours = ((GradientDrawable) row.findViewById(R.id.lb).getBackground()).getColors();
        assertEquals(Color.RED, colours[0]);
        assertEquals(Color.GREEN, colours[1]);
        assertEquals(Color.BLUE, ((TextView) row.findViewById(R.id.tvpayam)).getCurrentTextColor());
        assertEquals("7", _02_chat.getImageIndexes(chat)[1]);
        assertEquals("1 :", chat.inbox1View.getText().toString());
        ShadowMediaPlayer sound = shadowOf(chat.soundPlayer);
        assertEquals(R.raw.new_msg, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
    }

    @Test
    public void sendPostsTheTextWithQuoteAndOwnColoursAndEmptyTextIsNotSent() {
        Model model = AppRun.server();
        _02_chat chat = openChat();
        Model.Tenant t = AppRun.tenant();
        Model.User me = t.users.get(0);
        me.color1 = "#112233";
        me.color2 = "#445566";
        me.color3 = "#778899";
        Model.User ali = user(t, "Ali");
        post(t, ali, "hello all", "0");
        AppRun.poll(() -> chat.messageIdList.length > 1 && "hello all".equals(chat.messageIdList[1]));

        chat.sendButton.performClick();
        assertEquals("ابتدا پیام خود را بنویسید", ShadowToast.getTextOfLatestToast());

        row(chat, 1).findViewById(R.id.imgp).performClick();
        assertEquals("Ali", chat.repLabel.getText().toString());
        chat.messageInput.setText("hi Ali");
        chat.sendButton.performClick();
        AppRun.poll(() -> chat.messageIdList.length > 2 && chat.messageIdList[1].endsWith("hi Ali"));

        List<Model.Msg> room = t.rooms.get("table_payam");
        Model.Msg sent = room.get(room.size() - 1);
        assertEquals("hello all ↔ Ali, hi Ali", sent.text);
        assertEquals(me.key, sent.key);
        // the name typed on the first start went to the server before the chat opened
        assertEquals("Me", sent.name);
        int[] colours = ((GradientDrawable) row(chat, 1).findViewById(R.id.lb).getBackground()).getColors();
        assertEquals(Color.parseColor("#112233"), colours[0]);
        assertEquals(Color.parseColor("#445566"), colours[1]);
        assertEquals(0, ((LinearLayout.LayoutParams) chat.boxLayout.getLayoutParams()).height);
        synchronized (model) {
            assertEquals(1, model.log.stream().filter(l -> l.endsWith("/Chat_Send.php")).count());
        }

        chat.emojiViews[2].performClick();
        AppRun.poll(() -> room.size() > 3);
        assertEquals("3", room.get(room.size() - 1).sticker);
    }

    @Test
    public void quickMessagesGoOutWithTheirOwnTexts() {
        AppRun.server();
        _02_chat chat = openChat();
        List<Model.Msg> room = AppRun.tenant().rooms.get("table_payam");
        List<String> typed = new ArrayList<>();
        // a slow network: the messages wait in the queue until their bodies are built
        chat.adManager.stop();
        for (int i = 0; i < 25; i++) {
            typed.add("پیام " + i);
            chat.messageInput.setText(typed.get(i));
            chat.sendButton.performClick();
        }
        chat.adManager.start();
        AppRun.poll(() -> room.size() == 26);
        List<String> sent = new ArrayList<>();
        for (Model.Msg m : room.subList(1, 26)) sent.add(m.text);
        Collections.sort(sent);
        Collections.sort(typed);
        assertEquals(typed, sent);
    }

    @Test
    public void rowActionsShootAndOpenAPrivateChat() {
        AppRun.server();
        _02_chat chat = openChat();
        Model.Tenant t = AppRun.tenant();
        Model.User ali = user(t, "Ali");
        post(t, ali, "bad words", "0");
        AppRun.poll(() -> chat.messageIdList.length > 1 && "bad words".equals(chat.messageIdList[1]));

        // shoot, with a reason picked in the dialog
        row(chat, 1).findViewById(R.id.bshot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dshot).performClick();
        assertEquals("ابتدا دلیل شوت را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        Spinner spinner = dialog.findViewById(R.id.dspinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        dialog.findViewById(R.id.dshot).performClick();
        AppRun.poll(() -> ali.shot != null && ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("شوت شد"));
        assertEquals(chat.categoryNamesAlt[1], ali.shot.reason);
        assertEquals(t.users.get(0).key, ali.shot.shooterKey);

        // private chat: refused until the private-message package is bought, then opened
        row(chat, 1).findViewById(R.id.tvesm).performClick();
        assertEquals("ابتدا بسته (پیام\u200cخصوصی) را با ۵۰ سکه از فروشگاه فعال نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
        write("UPDATE TABLE_ATAN SET s3 = 's1' WHERE ID = '10'");
        row(chat, 1).findViewById(R.id.tvesm).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(_04_pm.class.getName(), intent.getComponent().getClassName());
        assertEquals(ali.key, intent.getStringArrayExtra("key_name")[0]);
    }

    @Test
    public void ownerMenuItemsOpenTheirScreens() {
        AppRun.server();
        _02_chat chat = openChat();
        int[] buttons = {R.id.b10, R.id.bnazar, R.id.b9, R.id.bghava, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5,
                R.id.b6, R.id.b7};
        Class<?>[] screens = {_05_khandan1.class, _05_khandan2.class, ahang.class, xxx.class, _08_modiran.class,
                _06_mahrom.class, poolaki.class, akhbar.class, _13_daemian.class, _09_karbaran.class, _10_find.class};
        for (int i = 0; i < buttons.length; i++) {
            chat.menuButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(chat).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void inboxListsConversationsWithUnreadCountsOpensAndDeletesOne() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.Tenant t = AppRun.tenant();
        Model.User me = t.users.get(0);
        Model.User ali = user(t, "Ali");
        Model.User reza = user(t, "Reza");
        AppRun.pm(ali, me, "one");
        AppRun.pm(ali, me, "two");
        AppRun.pm(reza, me, "three");

        start.findViewById(R.id.binbox).performClick();
        _03_inbox inbox = AppRun.next(start, _03_inbox.class);
        AppRun.waitUntil(() -> inbox.getListAdapter() != null && inbox.getListAdapter().getCount() == 2);
        ListAdapter list = inbox.getListAdapter();
        View first = list.getView(0, null, inbox.getListView());
        assertEquals("Reza", ((TextView) first.findViewById(R.id.tvesm)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tvread)).getText().toString());
        View second = list.getView(1, null, inbox.getListView());
        assertEquals("Ali", ((TextView) second.findViewById(R.id.tvesm)).getText().toString());
        assertEquals("2", ((TextView) second.findViewById(R.id.tvread)).getText().toString());

        inbox.getListView().performItemClick(second, 1, 1);
        Intent intent = shadowOf(inbox).getNextStartedActivity();
        assertEquals(_04_pm.class.getName(), intent.getComponent().getClassName());
        assertEquals(ali.key, intent.getStringArrayExtra("key_name")[0]);

        inbox.getListAdapter().getView(0, null, inbox.getListView()).findViewById(R.id.ivdel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b1).performClick();
        assertEquals(1, inbox.getListAdapter().getCount());
        assertEquals("0", AppRun.cell("SELECT COUNT(*) FROM TABLE_PM WHERE s1 = ?", reza.key, 0));
    }

    /** The launcher, connect, a name, then the chat button: the chat screen as it opens. */
    private static _02_chat openChat() {
        return AppRun.chat(AppRun.connect());
    }

    private static View row(_02_chat chat, int position) {
        return chat.getListAdapter().getView(position, null, chat.getListView());
    }

    /** Another user of the server (created under the lock its request threads take). */
    private static Model.User user(Model.Tenant t, String name) {
        synchronized (StandInServer.start().state()) {
            return t.addUser(null, null, name);
        }
    }

    /** A message of another user in the first room, as the server stores one it was sent. */
    private static void post(Model.Tenant t, Model.User u, String text, String sticker) {
        synchronized (StandInServer.start().state()) {
            Model.Msg m = new Model.Msg();
            m.id = ++t.msgSeq;
            m.room = "table_payam";
            m.key = u.key;
            m.code = u.code;
            m.name = u.name;
            m.phone = u.phone;
            m.text = text;
            m.time = "12:00:" + (10 + m.id);
            m.date = "1404/01/01";
            m.style = "0";
            m.antiShot = "0";
            m.profile = "1";
            m.rank = String.valueOf(u.rank);
            m.color1 = u.color1;
            m.color2 = u.color2;
            m.color3 = u.color3;
            m.sticker = sticker;
            t.rooms.get("table_payam").add(m);
        }
    }

    private static void write(String sql) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("database.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL(sql);
        } finally {
            db.close();
        }
    }
}
