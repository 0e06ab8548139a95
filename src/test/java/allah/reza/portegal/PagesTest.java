package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.Model;

/** The hub's own pages: settings, local block list, rules/about/features, video, version dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreStoredAndTheChatUsesThem() {
        AppRun.server();
        _01_start start = AppRun.connect();
        __01_settings settings = AppRun.open(start, R.id.bsettings, __01_settings.class);
        settings.seekBar.setProgress(20);
        settings.linkEditText.setText("امضای من\nخط دوم");
        settings.findViewById(R.id.lbg3).performClick();
        settings.findViewById(R.id.bsmall).performClick();
        settings.findViewById(R.id.bsave).performClick();

        assertEquals("ذخیره شد", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertEquals("20", AppRun.atan(3, 1));
        assertEquals("امضای من   خط دوم", AppRun.atan(10, 2));
        assertEquals("bg3", AppRun.atan(17, 1));
        assertEquals("small", AppRun.atan(27, 6));

        start.vorodEdit.setText("علی");
        final _02_chat chat = AppRun.open(start, R.id.bvorod, _02_chat.class);
        assertEquals("small", chat.imageSize);
        assertEquals(R.drawable.bg3, shadowOf(chat.backgroundLayout.getBackground()).getCreatedFromResId());
        AppRun.waitUntil(() -> chat.textSize == 20);
        chat.finish();
    }

    @Test
    public void blockListShowsTheBlockedAndUnblocksOne() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.Tenant t = AppRun.tenant();
        Model.User reza = t.addUser(null, null, "رضا"), mina = t.addUser(null, null, "مینا");
        for (Model.User u : new Model.User[]{reza, mina}) {
            AppRun.pm(u, t.users.get(0), "سلام");
            AppRun.conversation(start, u).blockText.performClick();
            assertEquals("بلاک انجام شد", ShadowToast.getTextOfLatestToast());
        }

        __03_block block = AppRun.open(start, R.id.bblock, __03_block.class);
        ListView list = block.getListView();
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("مینا", ((TextView) list.getChildAt(1).findViewById(R.id.tvname)).getText().toString());
        assertEquals("کدکاربری : " + mina.code, ((TextView) list.getChildAt(1).findViewById(R.id.tvcod)).getText().toString());

        list.getChildAt(0).findViewById(R.id.bunblock).performClick();
        assertEquals("انجام شد", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.cell("SELECT * FROM TABLE_FROSHGAH WHERE ID = ?", reza.code, 0));
        assertEquals(mina.key, AppRun.cell("SELECT * FROM TABLE_FROSHGAH WHERE ID = ?", mina.code, 1));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void ownerReleasesAllBannedAfterConfirming() {
        AppRun.server();
        _01_start start = AppRun.connect();
        Model.Tenant t = AppRun.tenant();
        Model.User me = t.users.get(0);
        for (String name : new String[]{"علی", "رضا"}) {
            Model.User u = t.addUser(null, null, name);
            u.shot = new Model.Shot();
            u.shot.shooterKey = me.key;
            u.shot.shooterName = me.name;
            u.shot.shooterCode = me.code;
            u.shot.shooterRank = "60";
            u.shot.reason = u.shot.evidence = u.shot.date = u.shot.time = "";
        }
        start.vorodEdit.setText("مالک");
        final _06_mahrom banned = AppRun.open(start, R.id.bmahrom, _06_mahrom.class);
        AppRun.waitUntil(() -> banned.getListAdapter() != null && banned.getListAdapter().getCount() == 2);

        banned.menuText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b1).performClick();
        assertEquals("آیا میخواهید همه محروم شدگان آزاد شوند؟", dialogText(R.id.tv2));
        ShadowDialog.getLatestDialog().findViewById(R.id.b1).performClick();
        AppRun.waitUntil(() -> "انجام شد".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(t.users.stream().allMatch(u -> u.shot == null));
    }

    @Test
    public void rulesAboutAndFeaturesOpenAndLeadOn() {
        AppRun.server();
        _01_start start = AppRun.launch();
        AppRun.open(start, R.id.bghavanin, __04_ghavanin.class);

        __07_darbare about = AppRun.open(start, R.id.bdarbare, __07_darbare.class);
        about.emailButton.performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        __08_emkanat features = AppRun.open(start, R.id.bemkanat, __08_emkanat.class);
        AppRun.open(features, R.id.brangsaz, __14_Rang_Saz.class);
        AppRun.open(features, R.id.bcolors, __13_list_color.class);
    }

    @Test
    public void videoPlayerLoadsTheGivenPage() {
        _01_start start = AppRun.launch();
        video_player video = AppRun.open(start, R.id.bvideo, video_player.class);
        assertEquals("https://server.example/00_Faz_1/Omomi/Video_Player.php?datas1=page&PN=" + AppRun.PN,
                shadowOf(video.webView).getLastLoadedUrl());
    }

    @Test
    public void changelogShowsTheVersionAndAnOldVersionIsAskedToUpdate() {
        Model model = AppRun.server();
        _01_start start = AppRun.launch();
        start.findViewById(R.id.btaghirat).performClick();
        assertEquals("نسخه 1.0", dialogText(R.id.tv2));
        ShadowDialog.getLatestDialog().findViewById(R.id.b1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        model.appVersion = 7;
        start.serRetryButton.performClick();
        AppRun.waitUntil(() -> start.trialLevel == 7);
        assertEquals("نسخه جدید", dialogText(R.id.tv1));
    }
}
