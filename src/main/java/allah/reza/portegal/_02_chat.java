package allah.reza.portegal;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.ChatClickListener;
import ir.tapsell.plus.ChatRequest;
import ir.tapsell.plus.ChatTask;
import ir.tapsell.plus.DialogActionListener;
import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Public chat room. The list is turned 180 degrees (each row is turned back by ChatAdapter), so
 * position 0 sits at the bottom: slot 0 of every row array is left empty (ChatAdapter collapses
 * that row) and the newest stored message is slot 1.
 */
@SuppressWarnings("deprecation")
public class _02_chat extends ListActivity {
    public static int BASE_OFFSET = 0;
    public final String databaseName = "database.db";
    public final String appName = "Omomi";
    public final int rowOffset = 1;
    public String serverUrl = "";
    public String readUrl = "Chat_Read.php";
    public String configUrl = "Chat_Config.php";
    public String sendUrl = "Chat_Send.php";
    public String shootUrl = "Shoot.php";
    public String bannerZoneId = "YOUR_STANDARD_BANNER_ZONE_ID";
    public String bannerId;
    public String tableName = "table_payam";
    public RequestQueue adManager;
    public SQLiteDatabase database;
    public File databaseFile;
    public Cursor cursor;

    // own key, owner key and the values read with them
    public String headerTitle = "", footerText = "", currentUserId = "", adminId = "", accountId = "";
    public String settingValue = "0", lastAction = "", imageSize = "big", soundFile = "ding1";
    public String accentColor = "#000000", textColor = "#323232";
    public float textSize = 14;
    public int screenWidth, rankIndex;
    public Typeface fontRegular, typeface;

    // rows of TABLE_OMOMI, all indexed like messageIdList
    public String[] messageIdList, userNames, names, cities, userIds, avatarUrls, serials, thumbnailUrls, links,
            sims, ranks, shares, rankIds, coins, firstColors;
    private String[] nosTexts, times, phones, androidVersions, imageIndexes, profileImageIndexes, secondColors,
            textColors;
    // profile pictures (TABLE_DARAJE s6) and stickers (TABLE_DARAJE s7)
    public String[] profileImages = new String[24], ratings, images = new String[60], imageNames, emojiCodes;
    public ImageView[] emojiViews = new ImageView[70];

    // views
    public LinearLayout backgroundLayout, upmLayout, songPanel, boxLayout, adminLayout;
    public LinearLayout.LayoutParams adminLayoutParams;
    public View inbox2View, titleView, soundLabel, firstEmojiView;
    public TextView inbox1View, newsView, newPointsView, repLabel, repLabel2;
    public Button menuButton, settingsButton, songButton;
    public ImageView sendButton, shekImageView;
    public EditText messageInput;
    public ProgressBar progressBar;

    // song and sounds
    public String songUrl, songStatus = "stop", shekImage;
    public MediaPlayer mediaPlayer, soundPlayer, player;
    // chatMode 100 lets ChatRefreshTask swing the header between 10 and 350 degrees while the song
    // is on.
    public int limit, chatMode = 100, soundType, listPosition;

    // refresh loop and poll
    public int pageCount, loadCount, pageIndex, maxDelay, selectedIndex, selectedUserId, retryCount, scrollPosition,
            clickCount;
    public String avatarUrl, bio, pendingMessage = "", secondaryText, extraInfo, countryCode, cityName, profileUrl,
            coverUrl, signature, bannerUrl, lastUserId, genderCode, ageText, nickname, email, phone, website, icon,
            endMarker, lastCount, lastTimestamp, header, footer;
    public String sendStatus = "0";
    // The sticker picked from the strip (its number 1..70, "0" = none) and the one the last send carried.
    public String stickerCode = "0", pendingSticker = "0";

    // reply (quote) and shoot
    public String lastInput = "", emptyText = "", messageIds, levelText, lastMessageId, soundAlt, rankText,
            sortMode, pointsText, timeStamp, messageType, emojiPrefix;
    public String sortKey = "(بدون دلیل)";
    public String[] pendingNames, pinnedFlags;
    public Dialog dialog;

    public final String[] categoryNamesFa = {"(بدون دلیل)", "گفتن حرفهای زشت در چت", "توهین به کاربران در چت",
            "انتخاب اسم زشت", "انتخاب وضعیت نامناسب", "گفتن حرفهایی ضد جمهوری اسلامی", "مزاحمت در چت",
            "شوت بی دلیل کاربران"};

    public final String[] categoryNamesAlt = {"(بدون دلیل)", "گفتن حرفهای زشت در چت", "انتخاب اسم زشت",
            "انتخاب وضعیت نامناسب", "توهین به کاربران در چت", "گفتن حرفهایی ضد جمهوری اسلامی", "مزاحمت در چت",
            "سایر"};


    public final boolean isNetworkAvailable() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Rebuilds every row array from TABLE_OMOMI, newest row first from slot 1 on, and installs a
     * fresh adapter.
     */
    public final void loadMessageList() {
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_OMOMI", null);
            int count = cursor.getCount();
            int size = count + 1;
            messageIdList = new String[size];
            userNames = new String[size];
            names = new String[size];
            cities = new String[size];
            userIds = new String[size];
            avatarUrls = new String[size];
            serials = new String[size];
            thumbnailUrls = new String[size];
            links = new String[size];
            sims = new String[size];
            ranks = new String[size];
            shares = new String[size];
            rankIds = new String[size];
            coins = new String[size];
            firstColors = new String[size];
            nosTexts = new String[size];
            times = new String[size];
            phones = new String[size];
            androidVersions = new String[size];
            imageIndexes = new String[size];
            profileImageIndexes = new String[size];
            secondColors = new String[size];
            textColors = new String[size];
            int m = 1;
            for (int i = count - 1; i > -1; i--) {
                cursor.moveToPosition(i);
                userNames[m] = cursor.getString(1);
                messageIdList[m] = cursor.getString(2);
                profileImageIndexes[m] = cursor.getString(3);
                serials[m] = cursor.getString(4);
                names[m] = cursor.getString(5);
                cities[m] = cursor.getString(5);
                userIds[m] = cursor.getString(6);
                avatarUrls[m] = cursor.getString(6);
                phones[m] = cursor.getString(7);
                nosTexts[m] = cursor.getString(8);
                times[m] = cursor.getString(9);
                thumbnailUrls[m] = cursor.getString(10);
                androidVersions[m] = cursor.getString(11);
                imageIndexes[m] = cursor.getString(12);
                links[m] = cursor.getString(13);
                sims[m] = cursor.getString(14);
                ranks[m] = cursor.getString(15);
                shares[m] = cursor.getString(15);
                rankIds[m] = cursor.getString(15);
                coins[m] = cursor.getString(16);
                firstColors[m] = cursor.getString(17);
                secondColors[m] = cursor.getString(18);
                textColors[m] = cursor.getString(19);
                m++;
            }
            setListAdapter(new ChatAdapter(this));
        } catch (Exception e) {
            Toast.makeText(this, "chat_15", Toast.LENGTH_LONG).show();
        }
    }

    public final void reloadMessages() {
        loadMessageList();
    }

    public final void reload() {
        loadMessageList();
    }

    /**
     * Sends the shoot (kick) of the user picked in the shot dialog; the values were prepared by
     * ChatClickListener2 and DialogActionListener.
     */
    public final void sendShoot() {
        try {
            ChatRequest request = new ChatRequest(this, shootUrl, new HttpTaskHandler(this, 5), new ErrorReporter(22), 2);
            adManager.add(request);
        } catch (Exception e) {
            Toast.makeText(this, "chat_21", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, otherwise requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._02_chat);
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#000000"));
        try {
            backgroundLayout = findViewById(R.id.lchat);
            menuButton = findViewById(R.id.bmenu);
            settingsButton = findViewById(R.id.bset);
            inbox2View = findViewById(R.id.binbox);
            inbox1View = findViewById(R.id.tvinbox);
            titleView = findViewById(R.id.tvtitr);
            soundLabel = findViewById(R.id.tvsound);
            firstEmojiView = findViewById(R.id.imgemo);
            songButton = findViewById(R.id.bahang);
            newsView = findViewById(R.id.tvnews);
            songPanel = findViewById(R.id.lahang);
            upmLayout = findViewById(R.id.lupm);
            shekImageView = findViewById(R.id.imgshek);
            progressBar = findViewById(R.id.pchat);
            newPointsView = findViewById(R.id.tvnew);
            boxLayout = findViewById(R.id.lrep);
            repLabel = findViewById(R.id.tvrep1);
            repLabel2 = findViewById(R.id.tvrep2);
            messageInput = findViewById(R.id.etpayam);
            sendButton = findViewById(R.id.bsend);
            // The 70 sticker views are e1..e70, looked up by name as _04_pm does with t1..t60.
            for (int i = 0; i < 70; i++) {
                emojiViews[i] = findViewById(getResources().getIdentifier("e" + (i + 1), "id", getPackageName()));
                emojiViews[i].setTag(String.valueOf(i + 1));
                emojiViews[i].setOnClickListener(new ChatClickListener(this, 4));
            }
            dialog = new Dialog(this);
            // The reply box stays collapsed until a row is quoted.
            boxLayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            HttpTaskHandler httpTaskHandler = new HttpTaskHandler(_01_start.createSslSocketFactory(this), 3);
            adManager = Volley.newRequestQueue(this, httpTaskHandler);
        } catch (Exception e) {
            Toast.makeText(this, "chat_01", Toast.LENGTH_LONG).show();
        }
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        } catch (Exception e) {
            Toast.makeText(this, "chat_11", Toast.LENGTH_LONG).show();
        }
        try {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                // The room may be given as "key_name" ("table_payam".."table_payam4").
                if (extra.getString("key_name") != null) {
                    tableName = extra.getString("key_name");
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "chat_03", Toast.LENGTH_LONG).show();
        }
        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            // TABLE_ATAN by position: row 5 own key, row 24 owner key, row 7 (8 minus rowOffset)
            // the server base, row 6 the account id, row 26 imageSize, row 16 the background
            // (bg1..bg6), row 1 the sound setting and
            // row 0 the chat counter that keeps only the newest chat screen polling.
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(5);
            headerTitle = String.valueOf(cursor.getString(3));
            cursor.moveToPosition(24);
            footerText = String.valueOf(cursor.getString(2));
            cursor.moveToPosition(8 - rowOffset);
            serverUrl = cursor.getString(1);
            // For example a base ending in "/" yields base + "Omomi/Chat_Read.php".
            readUrl = serverUrl + appName + "/" + "Chat_Read.php";
            configUrl = serverUrl + appName + "/" + "Chat_Config.php";
            sendUrl = serverUrl + appName + "/" + "Chat_Send.php";
            shootUrl = serverUrl + appName + "/" + "Shoot.php";
            cursor.moveToPosition(6);
            accountId = String.valueOf(cursor.getString(3));
            cursor.moveToPosition(26);
            imageSize = cursor.getString(6);
            cursor.moveToPosition(16);
            backgroundLayout.setBackgroundResource(getResources().getIdentifier(cursor.getString(1), "drawable", getPackageName()));
            cursor.moveToPosition(1);
            soundFile = String.valueOf(cursor.getString(2));
            cursor.moveToPosition(0);
            selectedIndex = Integer.valueOf(cursor.getString(3));
            selectedUserId = selectedIndex;
        } catch (Exception e) {
            Toast.makeText(this, "chat_02", Toast.LENGTH_LONG).show();
        }
        try {
            // As in _03_inbox, the four test accounts use fixed keys.
            if (accountId.equals("Ekant1")) {
                headerTitle = "35000000000001";
            } else if (accountId.equals("Ekant2")) {
                headerTitle = "86000000000002";
            } else if (accountId.equals("Ekant3")) {
                headerTitle = "35000000000003";
            } else if (accountId.equals("Ekant4")) {
                headerTitle = "86000000000004";
            }
            currentUserId = headerTitle;
            adminId = footerText;
        } catch (Exception e) {
            Toast.makeText(this, "chat_04", Toast.LENGTH_LONG).show();
        }
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_SET", null);
            cursor.moveToPosition(0);
            settingValue = cursor.getString(1);
        } catch (Exception e) {
            Toast.makeText(this, "chat_05", Toast.LENGTH_LONG).show();
        }
        try {
            // Profile pictures (s6) and stickers (s7) of TABLE_DARAJE: picture or sticker n is
            // the row at position n, as in _04_pm and ChatAdapter. ChatDataUpdater refreshes the
            // same arrays (ratings, emojiCodes) and rows.
            ratings = profileImages;
            emojiCodes = images;
            imageNames = images;
            cursor = database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            for (int i = 0; i < 60; i++) {
                if (cursor.moveToPosition(i + 1)) {
                    if (i < 24) {
                        profileImages[i] = cursor.getString(6);
                    }
                    images[i] = cursor.getString(7);
                    if (images[i] != null && !images[i].isEmpty()) {
                        Glide.with(getApplicationContext()).load(images[i]).into(emojiViews[i]);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "chat_06", Toast.LENGTH_LONG).show();
        }
        loadMessageList();
        try {
            ChatRequest request = new ChatRequest(this, configUrl, new ChatResponseHandler(this), new ErrorReporter(21), 0);
            adManager.add(request);
        } catch (Exception e) {
            Toast.makeText(this, "chat_07", Toast.LENGTH_LONG).show();
        }
        // Profile and sticker lists are fetched on worker threads; the keyboard opens once the
        // input is laid out.
        new Thread(new ChatTask(this, 0)).start();
        new Thread(new ChatTask(this, 1)).start();
        messageInput.post(new ChatTask(this, 2));
        new Handler().postDelayed(new ChatRefreshTask(this), 500);

        sendButton.setOnClickListener(new ChatClickListener(this, 0));
        inbox2View.setOnClickListener(new ChatClickListener(this, 1));
        inbox1View.setOnClickListener(new ChatClickListener(this, 1));
        songButton.setOnClickListener(new ChatClickListener(this, 2));
        settingsButton.setOnClickListener(new ChatClickListener(this, 3));
        menuButton.setOnClickListener(new ChatMenuClickListener(this));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // The confirmation (DialogActionListener 4) stops and releases player: the chat song.
        player = mediaPlayer;
        try {
            Dialog d = new Dialog(this);
            d.setContentView(R.layout.dialog_yes_no);
            TextView t1 = (TextView) d.findViewById(R.id.tv1);
            TextView t2 = (TextView) d.findViewById(R.id.tv2);
            Button b1 = (Button) d.findViewById(R.id.b1);
            Button b2 = (Button) d.findViewById(R.id.b2);
            t1.setText("خروج از چت");
            t2.setText("آیا می\u200cخواهید از چت خارج شوید؟");
            b1.setText("خروج");
            b2.setText("ماندن");
            b1.setBackgroundResource(R.drawable.z_green);
            b2.setBackgroundResource(R.drawable.z_red);
            b1.setOnClickListener(new DialogActionListener(this, d, 4));
            b2.setOnClickListener(new DialogCancelListener(d, 4));
            d.show();
        } catch (Exception e) {
            Toast.makeText(this, "chat_14", Toast.LENGTH_LONG).show();
        }
    }

    // Accessors for the row arrays that ChatAdapter reads.
    public static String[] getNosTexts(_02_chat chat) { return chat.nosTexts; }
    public static String[] getTimes(_02_chat chat) { return chat.times; }
    public static String[] getPhones(_02_chat chat) { return chat.phones; }
    public static String[] getAndroidVersions(_02_chat chat) { return chat.androidVersions; }
    public static String[] getImageIndexes(_02_chat chat) { return chat.imageIndexes; }
    public static String[] getProfileImageIndexes(_02_chat chat) { return chat.profileImageIndexes; }
    public static String[] getSecondColors(_02_chat chat) { return chat.secondColors; }
    public static String[] getTextColors(_02_chat chat) { return chat.textColors; }
}
