package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void withoutNetworkConnectOnlySaysSoAndKeepsTheRetryButton() {
        Model server = AppRun.server();
        _01_start start = AppRun.launch();
        ConnectivityManager cm = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        start.serRetryButton.performClick();

        assertEquals("اینترنت قطع است!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, start.serRetryButton.getVisibility());
        assertNull(shadowOf(start.getApplication()).getNextStartedService());
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void aNameOpensThePublicChatAndIsStored() {
        AppRun.server();
        _01_start start = AppRun.connect();

        start.vorodEdit.setText("رضا");
        start.findViewById(R.id.bvorod).performClick();

        AppRun.next(start, _02_chat.class);
        assertEquals("رضا", AppRun.atan(3, 2));
    }

    @Test
    public void withoutANameTheChatButtonShowsTheHintAndStays() {
        AppRun.server();
        _01_start start = AppRun.connect();

        start.vorodEdit.setText("");
        start.findViewById(R.id.bvorod).performClick();

        assertEquals("ابتدا اسم خود را در کادر پایین وارد نمایید", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aPickedProfilePictureIsStoredShownAndSent() {
        AppRun.server();
        _01_start start = AppRun.connect();
        // Before the chat has brought the picture links, a picked picture is profile00, not a blank.
        start.profileImage.performClick();
        start.findViewById(R.id.prf5).performClick();
        assertEquals(R.drawable.profile00, shadowOf(start.profileImage.getDrawable()).getCreatedFromResId());
        // The picture links reach the app's database with the chat screen.
        start.vorodEdit.setText("رضا");
        start.findViewById(R.id.bvorod).performClick();
        _02_chat chat = AppRun.next(start, _02_chat.class);
        AppRun.waitUntil(() -> !AppRun.cell("SELECT * FROM TABLE_DARAJE WHERE ID = ?", "5", 6).isEmpty());

        // Back on the same start screen, the picker's slots and the picked slot show the server's pictures.
        AppRun.back(chat, start);
        start.profileImage.performClick();
        ImageView slot = (ImageView) start.findViewById(R.id.prf5);
        AppRun.waitUntil(() -> slot.getDrawable() instanceof BitmapDrawable);
        slot.performClick();

        assertEquals("5", AppRun.atan(9, 2));
        // The server's picture, not the built-in profile00.
        AppRun.waitUntil(() -> start.profileImage.getDrawable() instanceof BitmapDrawable
                && shadowOf(start.profileImage.getDrawable()).getCreatedFromResId() != R.drawable.profile00);
        AppRun.connect();
        assertEquals("5", AppRun.tenant().users.get(0).profile);
    }

    @Test
    public void theOwnersBannerComesBackOnTheNextStartAndTheClearButtonsEmptyIt() {
        AppRun.server();
        AppRun.connect();
        // The next run of the app sends the key the first one got: the owner's.
        _01_start start = AppRun.connect();
        start.findViewById(R.id.bbaner).performClick();
        start.htmlEdit.setText("<p>سلام</p>");
        start.baner1Edit.setText("تابلو اعلانات");
        start.baner2Edit.setText("https://example.org/news");

        start.findViewById(R.id.bbanerSave).performClick();
        AppRun.waitUntil(start::isFinishing);
        _01_start next = AppRun.next(start, _01_start.class);
        next.serRetryButton.performClick();
        AppRun.waitUntil(() -> next.tabloText.getText().length() > 0);

        assertEquals("تابلو اعلانات", next.tabloText.getText().toString());
        assertEquals("<p>سلام</p>", shadowOf(next.contentWebView).getLastLoadDataWithBaseURL().data);
        assertEquals("تابلو اعلانات", next.baner1Edit.getText().toString());
        next.findViewById(R.id.bbaner1Clear).performClick();
        next.findViewById(R.id.bbaner2Clear).performClick();
        next.findViewById(R.id.bhtmlClear).performClick();
        assertEquals("", next.baner1Edit.getText().toString() + next.baner2Edit.getText() + next.htmlEdit.getText());
    }

    @Test
    public void theServiceAsksTheBackendForTheSignedInUserAndReportsNoSubscription() {
        Model server = AppRun.server();
        _01_start start = AppRun.connect();

        runService(start);

        assertEquals("اشتراک ندارید", start.eshterakText.getText().toString());
        assertEquals("0", start.maghamText.getText().toString());
        assertEquals("---", start.purchasesText.getText().toString());
        assertTrue(server.log.contains("GET /00_Faz_1/get_data.php"));
    }

    @Test
    public void withAPurchaseUserTheServiceShowsItsBackendData() {
        Model server = AppRun.server();
        _01_start start = AppRun.connect();
        Model.Account account = server.recordPurchase(AppRun.bazaarUser(), AppRun.PN, "6.Daemi_A");
        account.magham = "12";
        account.sticker = "3";

        runService(start);

        assertEquals("12", start.maghamText.getText().toString());
        assertEquals("3", start.stickerText.getText().toString());
        assertEquals(View.GONE, start.serRetryButton.getVisibility());
    }

    @Test
    public void aRefusedMarketKeyShowsTheServiceStatusAndTheRetryButton() {
        Model server = AppRun.server();
        server.secrets.clear();
        _01_start start = AppRun.connect();
        // the status that shows the retry button again, as the start screen's receiver (registered
        // before this one) has put it on the screen
        boolean[] onScreen = {false};
        LocalBroadcastManager.getInstance(start).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("retry_button_visible", false)) {
                    onScreen[0] = onScreen(start.statusText) && onScreen(start.serRetryButton);
                }
            }
        }, new IntentFilter("allah.reza.portegal.UPDATE_STATUS"));

        startService(start);

        AppRun.waitUntil(() -> onScreen[0]);
    }

    /** Shown, and in no layout collapsed to 0×0. */
    private static boolean onScreen(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getLayoutParams().width == 0 || v.getLayoutParams().height == 0) {
                return false;
            }
        }
        return view.isShown();
    }

    /** Starts the purchase service the connect (retry) button started, as the system would. */
    private static get_server_start startService(_01_start start) {
        Settings.Secure.putString(start.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent intent = shadowOf(start.getApplication()).getNextStartedService();
        assertEquals(get_server_start.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(get_server_start.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Runs the purchase service until it stops itself: only once the signed key request has let
     * the market query answer.
     */
    private static void runService(_01_start start) {
        get_server_start service = startService(start);
        AppRun.waitUntil(() -> shadowOf(service).isStoppedBySelf());
    }
}
