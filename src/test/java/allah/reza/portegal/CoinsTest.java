package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.Model;

/** Coins, lucky wheels, wallet, store and ads, run from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private Model server;
    private _01_start start;
    private Model.User me;

    @Before
    public void connect() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        server = AppRun.server();
        start = AppRun.connect();
        me = AppRun.tenant().byCode(AppRun.atan(19, 2));
    }


    @Test
    public void wheelBSpinsWithSoundShowsThePrizeAndCreditsIt() {
        me.tickets = 1;
        int rank = me.rank;
        gardoone_b1 wheel = AppRun.open(start, R.id.bgardoone, gardoone_b1.class);
        AppRun.waitUntil(() -> wheel.text9.getText().toString().startsWith("تعداد بلیت های شما : 1\n"));

        wheel.spinButton.performClick();
        AppRun.waitUntil(() -> wheel.luckyWheel.spinning);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(wheel.luckyWheel.spinSound).getState());
        // a second spin is refused: the button is gone until the screen is left
        assertFalse(wheel.spinButton.isEnabled());
        assertEquals(View.INVISIBLE, wheel.spinButton.getVisibility());
        AppRun.waitUntil(() -> wheel.text7.getText().toString().contains("تبریک"));

        Model.Spin spin = AppRun.tenant().spins.get(0);
        assertTrue(wheel.text7.getText().toString().contains(spin.prize));
        assertEquals(rank + prize(wheel.luckyWheel.labels, wheel.luckyWheel.angle), me.rank);
        assertEquals(0, me.tickets);
    }

    @Test
    public void wheelMSpinsShowsThePrizeAndCreditsIt() {
        me.ticketsM = 1;
        int rank = me.rank;
        gardoone_m1 wheel = AppRun.open(start, R.id.bgardoone2, gardoone_m1.class);
        AppRun.waitUntil(() -> wheel.infoText.getText().toString().startsWith("تعداد بلیت های شما : 1\n"));

        wheel.spinButton.performClick();
        AppRun.waitUntil(() -> wheel.wheelView.spinning);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(wheel.wheelView.spinSound).getState());
        assertFalse(wheel.spinButton.isEnabled());
        AppRun.waitUntil(() -> wheel.statusText.getText().toString().contains("تبریک"));

        Model.Spin spin = AppRun.tenant().spins.get(0);
        assertEquals("M", spin.wheel);
        assertEquals(rank + prize(wheel.wheelView.labels, wheel.wheelView.angle), me.rank);
    }

    /** The prize of the label under the pointer (right edge, 0°) of a wheel turned by {@code angle}. */
    private static int prize(String[] labels, float angle) {
        float under = ((360 - angle) % 360 + 360) % 360;
        return Integer.parseInt(labels[(int) (under / (360f / labels.length))].split(" ")[0]);
    }

    @Test
    public void eachInstallSeesItsOwnColourBalanceAndTickets() {
        Model.User first = me;
        first.coins = 4;
        first.tickets = 6;
        first.rank = 41;
        // a second install on the same server: a new database, a new user
        RuntimeEnvironment.getApplication().deleteDatabase("database.db");
        start = AppRun.connect();
        me = AppRun.tenant().byCode(AppRun.atan(19, 2));
        assertNotSame(first, me);
        me.coins = 30;
        me.tickets = 1;
        me.rank = 7;

        start.layoutRangsaz.performClick();
        __14_Rang_Saz maker = AppRun.next(start, __14_Rang_Saz.class);
        AppRun.waitUntil(() -> "30".equals(maker.magham.getText().toString()));
        gardoone_b1 wheel = AppRun.open(start, R.id.bgardoone, gardoone_b1.class);
        AppRun.waitUntil(() -> wheel.text9.getText().length() > 0);
        assertEquals("تعداد بلیت های شما : 1\nمقام شما : 7", wheel.text9.getText().toString());
    }

    @Test
    public void wheelWithoutATicketSendsToTheStore() {
        gardoone_b1 wheel = AppRun.open(start, R.id.bgardoone, gardoone_b1.class);
        wheel.spinButton.performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        Button store = ShadowDialog.getLatestDialog().findViewById(R.id.b1);
        store.performClick();
        assertEquals(allah.reza.portegal.poolaki.poolaki.class.getName(),
                shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());
        assertFalse(wheel.luckyWheel.spinning);
        assertTrue(AppRun.tenant().spins.isEmpty());
    }
    @Test
    public void zedCoinRankingListsHoldersByCoins() {
        Model.User rich = AppRun.tenant().addUser(null, "b-rich", "Rich");
        rich.coins = 50;
        me.coins = 5;
        start.vorodEdit.setText("Me");
        zedcoin screen = AppRun.open(start, R.id.bzedcoin, zedcoin.class);
        AppRun.waitUntil(() -> screen.getListAdapter() != null);

        assertEquals("زد کوین داران : 2", screen.titleView.getText().toString());
        View first = screen.getListAdapter().getView(0, null, screen.getListView());
        assertEquals("50", text(first, R.id.tvmalek));
        assertEquals("کدکاربری : " + rich.code, text(first, R.id.tv_num));
        // rows open nothing
        screen.getListView().performItemClick(first, 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void onlineListFromTheChatMenuAsksToBuyItAndItsStoreButtonOpensTheStore() {
        _02_chat chat = AppRun.chat(start);
        chat.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b0).performClick();
        assertEquals("برای مشاهده لیست افراد آنلاین، ابتدا باید این قابلیت را از «فروشگاه پرتقال» خریداری نمایید!", dialogText());
        dialogButton().performClick();
        assertEquals(allah.reza.portegal.poolaki.poolaki.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineListRowOpensAPrivateMessage() {
        Model.User other = AppRun.tenant().addUser(null, "b-other", "Other");
        // Built directly: its openers (the chat menu's online list, the conversation menu's shop
        // button) are gated by a purchase flag that nothing in the app sets.
        zirabian screen = org.robolectric.Robolectric.buildActivity(zirabian.class).setup().get();
        AppRun.waitUntil(() -> screen.getListAdapter() != null);

        assertEquals("افراد آنلاین : 2", screen.titleTextView.getText().toString());
        View row = null;
        for (int i = 0; i < 2; i++) {
            View v = screen.getListAdapter().getView(i, null, screen.getListView());
            if (text(v, R.id.tv_num).equals("کد کاربری : " + other.code)) row = v;
        }
        assertNotNull(row);
        row.findViewById(R.id.bpmk).performClick();
        android.content.Intent pm = shadowOf(screen).getNextStartedActivity();
        assertEquals(_04_pm.class.getName(), pm.getComponent().getClassName());
        String[] keyName = pm.getStringArrayExtra("key_name");
        assertEquals(other.key, keyName[0]);
        assertEquals(other.code, keyName[3]);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private xxx wallet() {
        xxx w = AppRun.menu(AppRun.chat(start), R.id.bghava, xxx.class);
        AppRun.waitUntil(() -> w.maghamView.getText().toString().equals(String.valueOf(me.coins)));
        return w;
    }

    private static Button dialogButton() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.b1);
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv2)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndPriceChartAndMovesCoinsToTheWallet() {
        me.coins = 40;
        me.kif = 1000;
        int price = AppRun.tenant().price();
        xxx w = wallet();
        assertEquals("کیف پول شما : 1,000 تومان", w.kif2View.getText().toString());
        assertEquals(String.format("%,d", 40 * price) + " تومان", w.degreeView.getText().toString());
        assertEquals(AppRun.tenant().prices.size(), w.dataArray.length());
        assertNotNull(w.chart);
        w.whoisView.performClick();
        assertEquals(zedcoin.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        w.kifView.performClick();
        dialogButton().performClick();
        AppRun.waitUntil(() -> me.coins == 0 && ShadowDialog.getLatestDialog().isShowing()
                && dialogText().contains("انتقال با موفقیت"));
        assertEquals(1000 + 40L * price, me.kif);
        // the wallet reloads after the move: its reply is awaited, so that none is left in flight
        AppRun.waitUntil(() -> w.maghamView.getText().toString().equals("0"));
    }

    @Test
    public void walletRefusesToMoveFewerThanThirtyCoins() {
        me.coins = 29;
        xxx w = wallet();
        w.kifView.performClick();
        assertEquals("حداقل باید 30 کوین داشته باشید!", dialogText());
        dialogButton().performClick();
        assertEquals(29, me.coins);
        assertEquals(0, me.kif);
    }

    private void buyTicket(xxx w, String code) {
        w.shansView.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (code != null) {
            d.findViewById(R.id.radioButton2).performClick();
            ((android.widget.EditText) d.findViewById(R.id.et1)).setText(code);
        }
        ((Button) d.findViewById(R.id.b1)).performClick();
    }

    @Test
    public void walletBuysAMiniWheelTicketForMe() {
        me.kif = Model.TICKET_PRICE + 5;
        xxx w = wallet();
        buyTicket(w, null);
        AppRun.waitUntil(() -> me.tickets == 1 && dialogText().contains("فعال شد"));
        assertEquals(5, me.kif);
    }

    @Test
    public void walletBuysATicketForAnotherUserByCode() {
        Model.User other = AppRun.tenant().addUser(null, "b-other", "Other");
        me.kif = Model.TICKET_PRICE;
        xxx w = wallet();
        buyTicket(w, other.code);
        AppRun.waitUntil(() -> dialogText().contains("«Other»"));
        dialogButton().performClick();
        AppRun.waitUntil(() -> other.tickets == 1);
        assertEquals(0, me.kif);
        assertEquals(0, me.tickets);
    }

    @Test
    public void walletRefusesAnUnknownTicketCode() {
        me.kif = Model.TICKET_PRICE;
        xxx w = wallet();
        buyTicket(w, "99999");
        AppRun.waitUntil(() -> dialogText().contains("کدکاربری پیدا نشد"));
        assertEquals(Model.TICKET_PRICE, me.kif);
    }
    @Test
    public void assetScreenLoadsTheListsAndLinksToTheUploadSite() {
        ooo screen = AppRun.open(start, R.id.booo, ooo.class);
        ooo.ItemAdapter stickers = screen.adapters.get(2);
        androidx.recyclerview.widget.RecyclerView list = screen.recyclerViews.get(2);
        ooo.ItemAdapter.ViewHolder row = stickers.onCreateViewHolder(list, 0);
        String want = AppRun.tenant().stickers[4];
        AppRun.waitUntil(() -> {
            stickers.onBindViewHolder(row, 4);
            return row.editText.getText().toString().equals(want);
        });
        assertEquals(60, stickers.getItemCount());

        android.widget.LinearLayout main = screen.findViewById(R.id.mainLayout);
        main.getChildAt(1).performClick();
        android.content.Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://uupload.ir/", view.getDataString());
    }

    private yyy retryScreen(String token, int product) {
        start.findViewById(R.id.bpeygiri).performClick();
        yyy screen = AppRun.next(start, yyy.class);
        screen.editToken.setText(token);
        screen.spinnerProductId.setSelection(product);
        screen.btnRetry.performClick();
        return screen;
    }

    @Test
    public void purchaseRetrySendsTheTokenAndShowsTheAnswer() {
        retryScreen("tok-42", 1);
        AppRun.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("05_kife_pool"));
        assertEquals("درخواست بررسی خرید 05_kife_pool ثبت شد", ShadowToast.getTextOfLatestToast());
        // sent for the user the start screen signed in with Bazaar
        String[] sent = server.accounts.get(bazaarUser()).requests.get(0);
        assertEquals("tok-42", sent[1]);
        assertEquals(0, (int) server.accounts.get(bazaarUser()).owned.getOrDefault("05_kife_pool", 0));
    }

    @Test
    public void purchaseRetryRefusesAnEmptyTokenOrNoProduct() {
        retryScreen("  ", 1);
        assertEquals("لطفا شناسه را وارد کنید", ShadowToast.getTextOfLatestToast());
        retryScreen("tok-42", 0);
        assertEquals("لطفا یک گزینه معتبر انتخاب کنید", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> true);
        assertTrue(server.accounts.isEmpty());
    }
    /** A device always has an ANDROID_ID; Robolectric's has none until one is set. */
    private static void device() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a1e0c3d9b7f2468");
    }

    /** The device, and the Bazaar account the start screen signed in with. */
    private static String bazaarUser() {
        device();
        return AppRun.bazaarUser();
    }

    private static View productRow(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter, Activity screen, int position) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerViewProducts);
        @SuppressWarnings("unchecked")
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) adapter;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = a.onCreateViewHolder(list, 0);
        a.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void toast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storeListsProductsWithTheBackendKeyAndAPurchaseGrantsNothing() {
        bazaarUser();
        allah.reza.portegal.poolaki.poolaki store = AppRun.open(start, R.id.bforoshgah, allah.reza.portegal.poolaki.poolaki.class);
        assertNull(ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> store.getProductList().size() == 4);
        assertTrue(server.log.contains("GET /00_Faz_1/RSA-" + AppRun.PN + ".php"));
        assertNotNull(store.paymentConnection);

        View row = productRow(store.productAdapter, store, 0);
        assertEquals("7.Daemi_B", text(row, R.id.txtProductName));
        row.findViewById(R.id.btnBuy).performClick();
        toast("❌ خرید ناموفق بود: no store in this build: nothing was bought");
        assertTrue(store.purchasedItems.isEmpty());
        assertTrue(server.accounts.get(bazaarUser()) == null || server.accounts.get(bazaarUser()).requests.isEmpty());
    }

    @Test
    public void aRecordedPurchaseShowsAsBoughtInTheStore() {
        bazaarUser();
        ir.cafebazaar.poolakey.Payment.recordPurchase("7.Daemi_B", "tok-7", false);
        try {
            allah.reza.portegal.poolaki.poolaki store = AppRun.open(start, R.id.bforoshgah, allah.reza.portegal.poolaki.poolaki.class);
            AppRun.waitUntil(() -> store.getProductList().size() == 4 && store.purchasedItems.containsKey("7.Daemi_B"));
            View row = productRow(store.productAdapter, store, 0);
            assertEquals("7.Daemi_B", text(row, R.id.txtProductName));
            assertEquals("خریداری شده✔", text(row, R.id.txtStatus));
            assertFalse(row.findViewById(R.id.btnBuy).isEnabled());
        } finally {
            ir.cafebazaar.poolakey.Payment.forgetPurchases();
        }
    }

    @Test
    public void storeAmountFieldConvertsRialsToTomans() {
        device();
        allah.reza.portegal.poolaki.poolaki store = AppRun.open(start, R.id.bforoshgah, allah.reza.portegal.poolaki.poolaki.class);
        android.widget.EditText amount = store.findViewById(R.id.input_token);
        amount.setText("250,000 ریال");
        store.findViewById(R.id.get_token).performClick();
        toast("25 هزار تومان");
        amount.setText("5000");
        store.findViewById(R.id.get_token).performClick();
        toast("500 تومان");
    }

    @Test
    public void discountStoreFetchesATokenForTheProductAndTheBuyAnswersUnpaid() {
        bazaarUser();
        allah.reza.portegal.poolaki.poolaki_token store =
                org.robolectric.Robolectric.buildActivity(allah.reza.portegal.poolaki.poolaki_token.class).setup().get();
        android.widget.EditText token = store.findViewById(R.id.input_token);
        store.findViewById(R.id.get_token).performClick();
        assertEquals("ابتدا یک محصول را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        AppRun.waitUntil(() -> store.productList.size() == 4);
        assertTrue(server.log.contains("GET /00_Faz_1/RSA-" + AppRun.PN + ".php"));
        View row = productRow(store.productAdapter, store, 1);
        row.findViewById(R.id.btnBuy).performClick();
        AppRun.waitUntil(() -> token.getText().toString().startsWith("OFF-"));
        assertEquals("4.Masrafi_A", store.getSelectedProductId());

        store.findViewById(R.id.get_token).performClick();
        toast("❌ خرید ناموفق بود: no store in this build: nothing was bought");
        assertTrue(server.accounts.get(bazaarUser()) == null);
    }
    /** Banner, native and rewarded buttons of an ad test screen (nothing in the app starts one). */
    private static void showsBannerNativeAndRewarded(Activity screen, int rewardedButton) {
        ShadowToast.reset();
        android.view.ViewGroup banner = screen.findViewById(R.id.bannerContainer);
        android.view.ViewGroup nativeAd = screen.findViewById(R.id.nativeBannerContainer);
        screen.findViewById(R.id.btnShowBannerAd).performClick();
        screen.findViewById(R.id.btnLoadNativeBanner).performClick();
        AppRun.waitUntil(() -> banner.getChildCount() == 1 && nativeAd.getChildCount() == 1);
        screen.findViewById(rewardedButton).performClick();
        toast("جایزه2");
    }

    @Test
    public void adTestScreensShowBannerNativeAndRewardedAds() {
        AdDemoActivity demo = org.robolectric.Robolectric.buildActivity(AdDemoActivity.class).setup().get();
        showsBannerNativeAndRewarded(demo, R.id.btnShowRewardedVideo);
        assertTrue(demo.rewarded);
        assertNotNull(demo.standardBannerId);

        chart second = org.robolectric.Robolectric.buildActivity(chart.class).setup().get();
        showsBannerNativeAndRewarded(second, R.id.btnShowRewardedVideo);
        assertTrue(second.rewarded);
        assertNotNull(second.nativeBannerId);
    }

    @Test
    public void walletRewardedVideoCreditsAZedCoin() {
        me.coins = 3;
        xxx w = wallet();
        w.copyButton.performClick();
        AppRun.waitUntil(() -> w.maghamView.getText().toString().equals("4"));
        assertEquals(4, me.coins);
        assertTrue(w.rewarded);
    }
}
