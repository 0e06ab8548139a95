package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Every sound the screens play is a playable medium (MediaPlayer.create gives a player). */
    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Another user of the room, with a private message to the caller waiting on the server. */
    private static Model.User partnerWithMessage(Model.User me, String text) {
        Model.User b = AppRun.tenant().addUser(null, "b-bat", "بهرام");
        AppRun.pm(b, me, text);
        return b;
    }

    private static Model.Pm lastPm() {
        List<Model.Pm> pms = AppRun.tenant().pms;
        return pms.get(pms.size() - 1);
    }

    @Test
    public void privateConversationLoadsAndSendsTextStickerAndImage() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.User me = AppRun.tenant().users.get(0);
        Model.User b = partnerWithMessage(me, "سلام از بهرام");

        _04_pm pm = AppRun.conversation(start, b);
        // last seen is a purchase: unpaid, its "فعال" button opens the store
        AppRun.waitUntil(() -> "آخرین بازدید : ".contentEquals(pm.lastSeenText.getText()));
        pm.faalText.performClick();
        assertEquals(allah.reza.portegal.poolaki.poolaki.class.getName(),
                shadowOf(pm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("سلام از بهرام", pm.getListAdapter().getItem(0));

        pm.messageInput.setText("درود");
        pm.sendButton.performClick();
        AppRun.waitUntil(() -> AppRun.tenant().pms.size() == 2);
        assertEquals("درود", lastPm().s[2]);
        assertEquals(b.key, lastPm().s[4]);
        assertEquals("درود", pm.getListAdapter().getItem(0));

        pm.messageInput.setText("");
        pm.cellImage1.performClick();
        pm.sendButton.performClick();
        AppRun.waitUntil(() -> AppRun.tenant().pms.size() == 3);
        assertEquals("1", lastPm().s[12]);
        // the sticker went with that message only
        send(pm, "بعد از برچسب", 4);
        assertEquals("0", lastPm().s[12]);

        pm.uploadText.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(pm).getNextStartedActivity().getAction());
        String link = "http://app-server.example/media/" + AppRun.PN + "/sticker/3.png";
        ((ClipboardManager) pm.getSystemService(Context.CLIPBOARD_SERVICE)).setText(link);
        pm.elsaghText.performClick();
        pm.sendButton.performClick();
        AppRun.waitUntil(() -> AppRun.tenant().pms.size() == 5);
        assertEquals(link, lastPm().s[3]);
        // the image went with that message only: an empty send is refused, the next text goes alone
        pm.sendButton.performClick();
        assertEquals("ابتدا پیام خود را بنویسید", ShadowToast.getTextOfLatestToast());
        send(pm, "بعد از عکس", 6);
        assertEquals("0", lastPm().s[3]);
    }

    /**
     * Sends {@code text} from the conversation and waits until the server holds {@code count} messages
     * and its reply is shown, so that no reply is left in flight for the next test.
     */
    private static void send(_04_pm pm, String text, int count) {
        ShadowToast.reset();
        pm.messageInput.setText(text);
        pm.sendButton.performClick();
        AppRun.waitUntil(() -> AppRun.tenant().pms.size() == count && "انجام شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, lastPm().s[2]);
    }

    @Test
    public void aMessageArrivingWhileTheConversationIsOpenShowsThereWithOneSound() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.User me = AppRun.tenant().users.get(0);
        Model.User b = partnerWithMessage(me, "سلام");
        _04_pm pm = AppRun.conversation(AppRun.chat(start), R.id.tvinbox, b);
        int[] sounds = {0};
        LocalBroadcastManager.getInstance(pm).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sounds[0]++;
            }
        }, new IntentFilter("PM_REF"));

        AppRun.pm(b, me, "دوباره سلام");
        AppRun.poll(() -> "دوباره سلام".equals(pm.getListAdapter().getItem(0)));
        // four more rounds of the chat's poll
        int[] rounds = {0};
        AppRun.poll(() -> rounds[0]++ == 4);
        assertEquals(1, sounds[0]);
    }

    @Test
    public void emptyMessageEmptyRankAndOverlongGradeAreRefused() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.User b = partnerWithMessage(AppRun.tenant().users.get(0), "سلام");
        _04_pm pm = AppRun.conversation(start, b);
        pm.sendButton.performClick();
        assertEquals("ابتدا پیام خود را بنویسید", ShadowToast.getTextOfLatestToast());
        pm.rangText.performClick();
        assertEquals("ابتدا درجه را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(0, b.rank);
        pm.gardoneInput.setText("99999999999");
        pm.gardoneText.performClick();
        assertEquals("خطا", ShadowToast.getTextOfLatestToast());
    }

    /** Presses the button of the dialog shown last. */
    private static void press(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
    }

    @Test
    public void partnerIsReportedBlockedAndShot() {
        Model model = AppRun.server();
        model.ownerKey = "no-owner"; // an ordinary user: the owner skips the report dialog
        _01_start start = AppRun.connect();
        Model.User me = AppRun.tenant().users.get(0);
        me.rank = 5; // above the partner's, so the shot is allowed
        Model.User b = partnerWithMessage(me, "حرف زشت");
        _04_pm pm = AppRun.conversation(start, b);
        View row = pm.getListAdapter().getView(0, null, pm.getListView());

        row.findViewById(R.id.tvgozaresh).performClick();
        press(R.id.b1);
        assertEquals("مدیران کاربران متخلف را از چت بیرون خواهند کرد", ShadowToast.getTextOfLatestToast());

        pm.blockText.performClick();
        assertEquals("بلاک انجام شد", ShadowToast.getTextOfLatestToast());
        assertEquals(b.key, AppRun.cell("SELECT * FROM TABLE_FROSHGAH WHERE ID = ?", b.code, 1));

        b.antiShot = true;
        shoot(row);
        AppRun.waitUntil(() -> "ضد شوت دائمی دارد".equals(ShadowToast.getTextOfLatestToast()));
        b.antiShot = false;
        shoot(row);
        AppRun.waitUntil(() -> b.shot != null);
        assertEquals("توهین به من در صندوقم", b.shot.reason);
        assertEquals(me.key, b.shot.shooterKey);
        // the reason is not sent as a sticker of the next message
        send(pm, "چرا", 2);
        assertEquals("0", lastPm().s[12]);
    }

    /** The row's shoot button, with the second reason of the dialog. */
    private static void shoot(View row) {
        row.findViewById(R.id.bshot).performClick();
        Dialog shot = ShadowDialog.getLatestDialog();
        ((Spinner) shot.findViewById(R.id.dspinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        shot.findViewById(R.id.dshot).performClick();
    }

    @Test
    public void ownerGivesRankGradeColoursAndHiddenShot() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.User b = partnerWithMessage(AppRun.tenant().users.get(0), "سلام");
        _04_pm pm = AppRun.conversation(start, b);
        // the owner may set a box colour: its control is shown
        assertTrue(pm.rang2Text.getLayoutParams().width != 0);

        pm.fieldTwoInput.setText("5");
        pm.rangText.performClick();
        press(R.id.b1);
        AppRun.waitUntil(() -> b.rank == 5);

        pm.gardoneInput.setText("3");
        pm.gardoneText.performClick();
        press(R.id.b1);
        AppRun.waitUntil(() -> b.grade == 3);

        pm.fieldOneView.performClick();
        press(R.id.b1);
        AppRun.waitUntil(() -> b.colorSeller);

        ((ClipboardManager) pm.getSystemService(Context.CLIPBOARD_SERVICE)).setText("#FF0000-#0000FF-#FFFFFF");
        pm.rangSaz2Text.performClick();
        press(R.id.b1);
        AppRun.waitUntil(() -> "#0000FF".equals(b.color2));

        pm.rangInput.setText("7");
        pm.rang2Text.performClick();
        AppRun.waitUntil(() -> "7".equals(b.rangS));

        pm.hiddenText.performClick();
        press(R.id.b1);
        AppRun.waitUntil(() -> b.hiddenShot);
    }

    @Test
    public void tappedImageOpensInTheViewer() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.User me = AppRun.tenant().users.get(0);
        Model.User b = partnerWithMessage(me, "عکس");
        String link = "http://app-server.example/media/" + AppRun.PN + "/sticker/5.png";
        lastPm().s[3] = link;
        _04_pm pm = AppRun.conversation(start, b);
        ImageView image = pm.getListAdapter().getView(0, null, pm.getListView()).findViewById(R.id.imgp);

        image.performClick();
        AppRun.waitUntil(() -> image.getDrawable() != null);
        image.performClick();
        __14_ax viewer = AppRun.next(pm, __14_ax.class);
        assertEquals(link, viewer.imageUrl);
    }

    @Test
    public void khandanReadsInboxesConversationsAndMessages() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.Tenant t = AppRun.tenant();
        Model.User a = t.addUser(null, "a", "آرش"), b = t.addUser(null, "b", "بهرام"), c = t.addUser(null, "c", "کاوه");
        AppRun.pm(a, b, "یک");
        AppRun.pm(b, a, "دو");
        AppRun.pm(a, c, "سه");

        _05_khandan1 inboxes = AppRun.open(start, R.id.bkhandan1, _05_khandan1.class);
        inboxes.inputField1.setText(a.code);
        inboxes.khandanButton.performClick();
        AppRun.waitUntil(() -> inboxes.getListAdapter() != null && inboxes.getListAdapter().getCount() == 2);
        inboxes.getListAdapter().getView(1, null, inboxes.getListView()).findViewById(R.id.lb).performClick();
        _05_khandan3 conversation = AppRun.next(inboxes, _05_khandan3.class);
        AppRun.waitUntil(() -> conversation.getListAdapter() != null && conversation.getListAdapter().getCount() == 2);
        String shown = text(conversation.getListAdapter().getView(0, null, conversation.getListView()))
                + text(conversation.getListAdapter().getView(1, null, conversation.getListView()));
        assertTrue(shown, shown.contains("یک") && shown.contains("دو"));

        _05_khandan2 pair = AppRun.open(start, R.id.bkhandan2, _05_khandan2.class);
        pair.etName.setText(a.code);
        pair.etPass.setText(c.code);
        pair.pasteButton.performClick();
        AppRun.waitUntil(() -> pair.getListAdapter() != null && pair.getListAdapter().getCount() == 1);
        assertTrue(text(pair.getListAdapter().getView(0, null, pair.getListView())).contains("سه"));
    }

    /** Every text shown in a row. */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void findShowsTheUserAndTheOwnerShootsFreesRenamesAndBlocks() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.User b = AppRun.tenant().addUser(null, "b", "بهرام");
        _10_find find = AppRun.menu(AppRun.chat(start), R.id.b7, _10_find.class);
        find.et.setText(b.code);
        find.bfind.performClick();
        AppRun.waitUntil(() -> "بهرام".contentEquals(find.nameText.getText()));

        find.suitai.performClick();
        Dialog shot = ShadowDialog.getLatestDialog();
        ((Spinner) shot.findViewById(R.id.dspinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        shot.findViewById(R.id.dshot).performClick();
        AppRun.waitUntil(() -> b.shot != null);

        find.unshot.performClick();
        AppRun.waitUntil(() -> b.shot == null);

        find.m1.performClick();
        AppRun.waitUntil(() -> b.masdood);

        find.idn1.setText(b.code);
        find.idn2.setText("77");
        find.bid.performClick();
        press(R.id.b1);
        AppRun.waitUntil(() -> "77".equals(b.code));
    }

    @Test
    public void findRefusesAnEmptyCode() {
        AppRun.server();
        _10_find find = AppRun.menu(AppRun.chat(AppRun.connect()), R.id.b7, _10_find.class);
        find.et.setText("");
        find.bfind.performClick();
        assertEquals("لطفا ابتدا شماره کاربری مورد نظر را وارد کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songIsUploadedTestedAndPlaysInTheRoom() throws Exception {
        AppRun.server();
        _01_start start = AppRun.connect();
        ahang song = AppRun.menu(AppRun.chat(start), R.id.b9, ahang.class);

        File file = new File(song.getFilesDir(), "picked.wav");
        Files.write(file.toPath(), new byte[]{'R', 'I', 'F', 'F', 1, 2, 3});
        song.findViewById(R.id.bupload).performClick();
        Intent pick = shadowOf(song).getNextStartedActivityForResult().intent;
        shadowOf(song).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppRun.waitUntil(() -> "picked.wav".contentEquals(song.tvFileName.getText()));
        assertEquals("picked.wav", AppRun.tenant().uploads.get(0).fileName);
        String link = "http://app-server.example/media/" + AppRun.PN + "/upload/1.wav";
        assertEquals(link, song.etahang.getText().toString());

        song.btest.performClick();
        AppRun.waitUntil(() -> song.mediaPlayer.isPlaying());

        song.findViewById(R.id.bplay).performClick();
        AppRun.waitUntil(() -> "play".equals(AppRun.tenant().songState));
        assertEquals(link, AppRun.tenant().songUrl);

        _02_chat chat = AppRun.open(start, R.id.bvorod, _02_chat.class);
        AppRun.waitUntil(() -> chat.mediaPlayer != null && chat.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(link), shadowOf(chat.mediaPlayer).getDataSource());
    }

    @Test
    public void songTestWithoutALinkIsRefused() {
        AppRun.server();
        ahang song = AppRun.menu(AppRun.chat(AppRun.connect()), R.id.b9, ahang.class);
        song.btest.performClick();
        assertEquals("ابتدا لینک آهنگ را وارد نمایید", ShadowToast.getTextOfLatestToast());
        assertEquals(null, song.mediaPlayer);
    }
}
