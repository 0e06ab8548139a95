/*
 * Shows one private-message conversation screen backed by an encrypted local SQLite database and a
 * pinned-certificate HTTPS request queue. onCreate binds the views, reads account settings and
 * server paths from fixed rows of TABLE_ATAN, hides controls the current user may not use, builds
 * the request queue, loads this conversation's rows from TABLE_PM into parallel arrays and wires
 * click listeners. The intent's "key_name" string array supplies the peer id at index 0, which
 * drives the message filter, the read marking and the sender field. Static helpers take the
 * activity as an argument so listener and adapter classes can read its public fields and drive
 * dialogs.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.UrlRequest;
import ir.tapsell.plus.ResponseHandler;
import ir.tapsell.plus.ClickHandler2;
import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.ClickHandler4;
import com.android.volley.RequestQueue;
import ir.tapsell.plus.DialogActionListener;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * A ListActivity whose list shows this conversation through PmAdapter, with a strip of sixty image
 * cells (t1 to t60) above it. Nearly all state is public so outside listener classes can read and
 * change it.
 */
public class _04_pm extends ListActivity {
	public static final int DEFAULT_SHOT_ID = 0;

	public ScrollView scrollView;

	public LinearLayout headerLayout, attachLayout, ripLayout, managerLayout;
	/**
	 * headerImage is bound to t0 and cellImage1 to cellImage60 to t1 to t60; onCreate sizes each
	 * of them to a square one eleventh of the screen width.
	 */
	public ImageView headerImage, uploadImageView, uploadPreview, cellImage1, cellImage2, cellImage3, cellImage4, cellImage5,
			cellImage6, cellImage7, cellImage8, cellImage9, cellImage10, cellImage11, cellImage12, cellImage13,
			cellImage14, cellImage15, cellImage16, cellImage17, cellImage18, cellImage19, cellImage20, cellImage21,
			cellImage22, cellImage23, cellImage24, cellImage25, cellImage26, cellImage27, cellImage28, cellImage29,
			cellImage30, cellImage31, cellImage32, cellImage33, cellImage34, cellImage35, cellImage36, cellImage37,
			cellImage38, cellImage39, cellImage40, cellImage41, cellImage42, cellImage43, cellImage44, cellImage45,
			cellImage46, cellImage47, cellImage48, cellImage49, cellImage50, cellImage51, cellImage52, cellImage53,
			cellImage54, cellImage55, cellImage56, cellImage57, cellImage58, cellImage59, cellImage60;

	public TextView fieldOneView, findText,  rangText, daemiText, hiddenText,
			deleteTextView, lastSeenText, faalText, titleText, blockText, blockText2, ertText, rang2Text, gardoneText,
			magamhaText, ranghaText, rangSazText, uploadText, elsaghText, rangSaz2Text, reportTextView;
	public EditText fieldTwoInput, messageInput, rangInput, entInput, gardoneInput;

	public Button sendButton, tanButton; 

	public ImageButton  menuButton;

	public ProgressBar progressBar;

	/**
	 * Parallel arrays of equal length, one slot per message in this conversation, filled by
	 * loadMessages in reverse cursor order; they stay null until loadMessages succeeds.
	 */
	public String[] bodies, recipients, senders, statuses, images, ids, senderIds, recipientIds, subjects, dates,
			times, titles, labels;

	/**
	 * Most of these strings are filled from fixed TABLE_ATAN rows in onCreate; fields left unread
	 * keep their defaults, which is why many start as empty strings.
	 */
	public String count="", magamFlag, deviceIdText="", dateText, messageText="", adminId, userId, sender="", dateCopy="", rankText="",
			deviceId, deviceName="", dateKey="",typeKey="", titleCopy="", extraArgs[], rangeText="", statusCode="0",
			counter, colorFlag="", messageFlag="", timeText, zedShoot, pendingState, B2, G2="";

	/**
	 * lastSeenDate must match the pattern "yyyy-MM-dd HH:mm:ss" for showLastSeen to show a
	 * relative time; the empty default makes parsing fail and the fallback text is shown.
	 */
	public String settingValue="", acceptFlag="", rangeValue="", lastSeenDate="", lastId="0", purchasedFlag="";
	public String sizeName = "big"; public int pageIndex;

	public Cursor cursor;
	public final String appFolder = "Omomi";

	public LocalBroadcastManager localBroadcastManager;
	public String colorKey1="c1", colorKey2="c2", colorKey3="c3", placeholder="", colorParts[];
	public String pendingSuffix, pendingText="",  gardoneValue="", pendingPath, pendingDetail, pendingName, pendingMessage, grade;
	public String stickerName="sticker";
	public String soundName="ding1";
	public Dialog shotDialog;

	/**
	 * Both option arrays hold eight entries and share positions 0 and 1, but from position 2 on
	 * the text at a given position differs, so a spinner index means something different depending
	 * on which array showShotDialog used.
	 */
	public final String[] shotOptionsFaArray = { "(بدون دلیل)", "گفتن حرفهای زشت در صندوقم", "توهین به من در صندوقم",
			"انتخاب اسم زشت", "به درخواست خودش شوت شده", "گفتن حرفهایی ضد جمهوری اسلامی", "مزاحمت در صندوقم",
			"شوت بی دلیل کاربران" };

	public final String[] shotOptionsAltArray = { "(بدون دلیل)", "گفتن حرفهای زشت در صندوقم",
			"انتخاب اسم زشت", "توهین به من در صندوقم", "گفتن حرفهایی ضد جمهوری اسلامی", "به درخواست خودش شوت شده",
			"مزاحمت در صندوقم", "سایر" };

	public String selectedOption = "0",
			shotName, shotDescription, shotReason = "0", uploadPath, currentTime, dateValue, timeLabel;
	public String pendingTitle,  pendingFile, pendingKey = "0", pendingValue = "0";
	public int retryCount, expandState, shotOptionsState;

	// database
	public final String   databaseName = "database.db", separatorName = "-/";
	public SQLiteDatabase database;
	public File databaseFile;
	/**
	 * The URL fields start relative because baseUrl is still empty here; onCreate rebuilds every
	 * path once baseUrl is read from the database. phpExtension is reassigned there to the
	 * PM_Set_Gardone.php address.
	 */
	public String baseUrl = "", pmSaveUrl = "PM_Save.php", pmSetMaghamUrl, rangSazUrl, pmSetRangSUrl, pmSetMakhfiUrl,
			pmSetFrMaghamUrl, shootUrl = "Shoot.php", phpExtension = ".php", onlineCheckUrl = "pm_bazdid.php";

	public int screenWidth, widthUnit, heightUnit;
	public String baseUrlValue;
	public RequestQueue requestQueue;
	/**
	 * indexOffset is subtracted from some cursor positions in onCreate, so 8 - indexOffset selects
	 * row position 7 and 12 - indexOffset selects position 11.
	 */
	public final int indexOffset = 1, maxSize = 400, minSize = 130;

	/**
	 * Registered for the "PM_REF" local broadcast in onCreate and unregistered in onDestroy; the
	 * two calls must stay paired.
	 */
	public final MessageSoundReceiver refreshReceiver = new MessageSoundReceiver(this);

	/**
	 * At construction baseUrl is "", so these paths come out as "Omomi/-/PM_Set_Magham.php" and
	 * similar; they are only usable after onCreate replaces them.
	 */
	public _04_pm() {
		pmSetMaghamUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_Magham.php";
		rangSazUrl = baseUrl + appFolder + "/" + separatorName + "Rang_Saz.php";
		pmSetRangSUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_Rang_S.php";
		pmSetMakhfiUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_Makhfi.php";
		pmSetFrMaghamUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_FR_Magham.php";
	}

	/**
	 * Wrapping the base context with ViewPump lets its interceptors act on views inflated by this
	 * activity.
	 */
	@Override
	public final void attachBaseContext(Context newBase) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	/**
	 * Runs the whole screen setup in a fixed order: views, database values, visibility rules,
	 * request queue and message load, listeners, then the online check request. Each stage sits in
	 * its own try block so a failure shows a short code toast and the later stages still run.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before any content is set, so it precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout._04_pm);
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		// The receiver is registered before anything else can fail, so onDestroy can always
		// unregister it.
		localBroadcastManager.registerReceiver(refreshReceiver, new IntentFilter("PM_REF"));
		getWindow().setStatusBarColor(Color.parseColor("#2c9928"));

		// If any lookup throws, the cells after it stay null and later calls on them fail in their
		// own try blocks.
		try {
			scrollView = findViewById(R.id.lemo);
			headerLayout = findViewById(R.id.lq);
			headerImage = findViewById(R.id.t0);
			cellImage1 = findViewById(R.id.t1);
			cellImage2 = findViewById(R.id.t2);
			cellImage3 = findViewById(R.id.t3);
			cellImage4 = findViewById(R.id.t4);
			cellImage5 = findViewById(R.id.t5);
			cellImage6 = findViewById(R.id.t6);
			cellImage7 = findViewById(R.id.t7);
			cellImage8 = findViewById(R.id.t8);
			cellImage9 = findViewById(R.id.t9);
			cellImage10 = findViewById(R.id.t10);
			cellImage11 = findViewById(R.id.t11);
			cellImage12 = findViewById(R.id.t12);
			cellImage13 = findViewById(R.id.t13);
			cellImage14 = findViewById(R.id.t14);
			cellImage15 = findViewById(R.id.t15);
			cellImage16 = findViewById(R.id.t16);
			cellImage17 = findViewById(R.id.t17);
			cellImage18 = findViewById(R.id.t18);
			cellImage19 = findViewById(R.id.t19);
			cellImage20 = findViewById(R.id.t20);
			cellImage21 = findViewById(R.id.t21);
			cellImage22 = findViewById(R.id.t22);
			cellImage23 = findViewById(R.id.t23);
			cellImage24 = findViewById(R.id.t24);
			cellImage25 = findViewById(R.id.t25);
			cellImage26 = findViewById(R.id.t26);
			cellImage27 = findViewById(R.id.t27);
			cellImage28 = findViewById(R.id.t28);
			cellImage29 = findViewById(R.id.t29);
			cellImage30 = findViewById(R.id.t30);
			cellImage31 = findViewById(R.id.t31);
			cellImage32 = findViewById(R.id.t32);
			cellImage33 = findViewById(R.id.t33);
			cellImage34 = findViewById(R.id.t34);
			cellImage35 = findViewById(R.id.t35);
			cellImage36 = findViewById(R.id.t36);
			cellImage37 = findViewById(R.id.t37);
			cellImage38 = findViewById(R.id.t38);
			cellImage39 = findViewById(R.id.t39);
			cellImage40 = findViewById(R.id.t40);
			cellImage41 = findViewById(R.id.t41);
			cellImage42 = findViewById(R.id.t42);
			cellImage43 = findViewById(R.id.t43);
			cellImage44 = findViewById(R.id.t44);
			cellImage45 = findViewById(R.id.t45);
			cellImage46 = findViewById(R.id.t46);
			cellImage47 = findViewById(R.id.t47);
			cellImage48 = findViewById(R.id.t48);
			cellImage49 = findViewById(R.id.t49);
			cellImage50 = findViewById(R.id.t50);
			cellImage51 = findViewById(R.id.t51);
			cellImage52 = findViewById(R.id.t52);
			cellImage53 = findViewById(R.id.t53);
			cellImage54 = findViewById(R.id.t54);
			cellImage55 = findViewById(R.id.t55);
			cellImage56 = findViewById(R.id.t56);
			cellImage57 = findViewById(R.id.t57);
			cellImage58 = findViewById(R.id.t58);
			cellImage59 = findViewById(R.id.t59);
			cellImage60 = findViewById(R.id.t60);
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_04"), Toast.LENGTH_LONG).show();
		}
		try {
			attachLayout = findViewById(R.id.lax);
			uploadImageView = findViewById(R.id.ivup);
			deleteTextView = findViewById(R.id.tvdelete);
			ripLayout = findViewById(R.id.l_rip);
			reportTextView = findViewById(R.id.tv_rep);
			managerLayout = findViewById(R.id.lman);
			shotDialog = new Dialog(this);
			fieldOneView = findViewById(R.id.bfm1);
			fieldTwoInput = findViewById(R.id.bfm2);
			findText = findViewById(R.id.bfind);
			rangText = findViewById(R.id.bfrang);
			daemiText = findViewById(R.id.bdaemi);
			hiddenText = findViewById(R.id.bmakhfi);
			lastSeenText = findViewById(R.id.tv_bazdid);
			faalText = findViewById(R.id.tv_faal);
			messageInput = findViewById(R.id.etpayam);
			sendButton = findViewById(R.id.bsend);
			tanButton = findViewById(R.id.btan2);
			titleText = findViewById(R.id.tvtitr);
			blockText = findViewById(R.id.bblock);
			blockText2 = findViewById(R.id.bblock2);
			ertText = findViewById(R.id.bert);
			entInput = findViewById(R.id.bent);
			rangInput = findViewById(R.id.brang);
			rang2Text = findViewById(R.id.brang2);
			gardoneInput = findViewById(R.id.etgardone);
			gardoneText = findViewById(R.id.bgardone);
			magamhaText = findViewById(R.id.tv_magamha);
			ranghaText = findViewById(R.id.tv_rangha);
			rangSazText = findViewById(R.id.brangsaz);
			rangSaz2Text = findViewById(R.id.brangsaz2);
			uploadText = findViewById(R.id.tv_upload);
			uploadPreview = findViewById(R.id.imgb);
			elsaghText = findViewById(R.id.tv_elsagh);
			progressBar = findViewById(R.id.plod);
			menuButton = findViewById(R.id.bmenu);

		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_01"), Toast.LENGTH_LONG).show();
		}



		// The runnable is posted to the input's message queue, so it runs on the UI thread after
		// the view is attached.
		messageInput.post(new ir.tapsell.plus.AdTaskRunnable(this, 10));

		progressBar.setVisibility(ProgressBar.INVISIBLE);
		LinearLayout.LayoutParams p0 = new LinearLayout.LayoutParams(0, 0);
		// A 0 by 0 layout collapses the rip layout so it takes no space while staying in the
		// hierarchy.
		ripLayout.setLayoutParams(p0);
		try {
			// loadLibs must run before any SQLCipher database is opened; mkdirs makes sure the
			// database folder exists on first launch.
			net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
			databaseFile = getDatabasePath(databaseName);
			databaseFile.getParentFile().mkdirs();
			database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
			// TABLE_ATAN is read as a fixed grid of settings: each value comes from a fixed row
			// position and column, so moving or reordering rows in that table changes what every
			// field below receives.
			cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
			cursor.moveToPosition(5);
			deviceId = String.valueOf(cursor.getString(3));
			userId = String.valueOf(cursor.getString(4));
			cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
			cursor.moveToPosition(1);
			soundName = String.valueOf(cursor.getString(2));
			cursor.moveToPosition(8 - indexOffset);
			// Row position 7 (8 - indexOffset) column 1 supplies baseUrl, which every URL built
			// further down is prefixed with.
			baseUrl = cursor.getString(1);
			cursor.moveToPosition(12 - indexOffset);
			statusCode = cursor.getString(2);
			cursor.moveToPosition(26);
			sizeName = cursor.getString(6);
			cursor.moveToPosition(24);
			adminId = cursor.getString(2);
			cursor.moveToPosition(1);
			cursor.getString(4);
			cursor.moveToPosition(9 - indexOffset);
			cursor.getString(2);
			cursor.moveToPosition(2);
			dateText = cursor.getString(2);
			cursor.moveToPosition(18);
			rankText = cursor.getString(2);
			cursor.moveToPosition(25);
			colorFlag = cursor.getString(1);
			cursor.moveToPosition(26);
			count = cursor.getString(1);
			cursor.moveToPosition(10);
			rangeValue = cursor.getString(4);
			pmSaveUrl = baseUrl + appFolder + "/PM_Save.php";
			pmSetMaghamUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_Magham.php";
			rangSazUrl = baseUrl + appFolder + "/" + separatorName + "Rang_Saz.php";
			pmSetRangSUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_Rang_S.php";
			pmSetMakhfiUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_Makhfi.php";
			pmSetFrMaghamUrl = baseUrl + appFolder + "/" + separatorName + "PM_Set_FR_Magham.php";
			shootUrl = baseUrl + appFolder + "/Shoot.php";
			phpExtension = baseUrl + appFolder + "/" + separatorName + "PM_Set_Gardone.php";
			onlineCheckUrl = baseUrl + appFolder + "/PM_Online_Check.php";
			cursor.moveToPosition(15);
			gardoneValue = cursor.getString(2);
		} catch (Exception ignored) {
			// A failure anywhere in this block leaves the remaining fields at their defaults,
			// including the relative URLs from the constructor.
			Toast.makeText(this, ("pm_02"), Toast.LENGTH_LONG).show();
		}
		//Load Daraje images
		try {
			// Positions 1 to 60 of TABLE_DARAJE supply image URLs from column 7 for cells t1 to
			// t60; position 0 is never used here, and moveToPosition returns false past the last
			// row, so a short table just leaves later cells empty.
			android.database.Cursor darajeCursor = database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
			for (int i = 1; i <= 60; i++) {
				if (darajeCursor.moveToPosition(i)) {
					String url = darajeCursor.getString(7);
					// The view id is looked up by name, "t" plus i, so the loop reaches the same
					// views as the cellImage fields without indexing them.
					ImageView imageView = findViewById(getResources().getIdentifier("t" + i, "id", getPackageName()));
					// Null or empty URLs are skipped so Glide is only asked to load real
					// addresses.
					if (imageView != null && url != null && !url.isEmpty()) {
						Glide.with(
								getApplicationContext())
								.load(
										url)
								.into(
										imageView);
					}
				}
			}
			darajeCursor.close();
		} catch (Exception e) {
			Toast.makeText(this, "خطا!", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		boolean isMobizeseEnabled = getPackageName().contains("latife");
		// Unless the package name contains "latife", the attach layout keeps full width but gets
		// zero height.
		if (!isMobizeseEnabled) {
			LinearLayout.LayoutParams attachLayoutParamsParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0);
			attachLayout.setLayoutParams(attachLayoutParamsParams);
		}

		// Users whose deviceId differs from adminId get the upload image collapsed to 0 by 0.
		if (!deviceId.equals(adminId)) {
			LinearLayout.LayoutParams uploadImageViewParams = new LinearLayout.LayoutParams(0, 0);
			uploadImageView.setLayoutParams(uploadImageViewParams);

		}
		try {
			// تنظیمات
			cursor = database.rawQuery("SELECT * FROM TABLE_SET", null);
			cursor.moveToPosition(0);
			settingValue = cursor.getString(1);
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_02"), Toast.LENGTH_LONG).show();
		}
		// ClickHandler2, ClickHandler4 and ButtonClickListener each receive an integer that
		// selects the action; the same number in two different classes refers to different
		// actions.
		deleteTextView.setOnClickListener(new ClickHandler2(this, 4));
		menuButton.setOnClickListener(new PmMenuClickListener(this));
		try {
			// اکسترا
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				extraArgs = extras.getStringArray("key_name");
				titleText.setText(String.valueOf(extraArgs[1]));
			}
			acceptFlag = String.valueOf(extraArgs[3]);
			// A value "0" at index 3 hides the send button with INVISIBLE, so it still reserves
			// its space in the layout.
			if (extraArgs[3].equals("0")) {
				sendButton.setVisibility(View.INVISIBLE);
			}
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no active network, which is the only
			// case that raises the warning toast; it does not stop the screen from loading.
			boolean isConnected = cm.getActiveNetworkInfo() != null;
			if (!isConnected) {
				Toast.makeText(this, "اینترنت باید وصل باشد!", Toast.LENGTH_LONG).show();
			}
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_03"), Toast.LENGTH_LONG).show();
		}
		// اسکرن سایز
		try {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			screenWidth = outMetrics.widthPixels;
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_05"), Toast.LENGTH_LONG).show();
		}
		try {
			// Every cell shares one square size of screenWidth / 11, so a 1080 pixel wide screen
			// gives 98 by 98 pixel cells (integer division), and the scroll strip gets the same
			// height to fit one row.
			LinearLayout.LayoutParams p7 = new LinearLayout.LayoutParams(screenWidth / 11, screenWidth / 11);
			headerImage.setLayoutParams(p7);
			cellImage1.setLayoutParams(p7);
			cellImage2.setLayoutParams(p7);
			cellImage3.setLayoutParams(p7);
			cellImage4.setLayoutParams(p7);
			cellImage5.setLayoutParams(p7);
			cellImage6.setLayoutParams(p7);
			cellImage7.setLayoutParams(p7);
			cellImage8.setLayoutParams(p7);
			cellImage9.setLayoutParams(p7);
			cellImage10.setLayoutParams(p7);
			cellImage11.setLayoutParams(p7);
			cellImage12.setLayoutParams(p7);
			cellImage13.setLayoutParams(p7);
			cellImage14.setLayoutParams(p7);
			cellImage15.setLayoutParams(p7);
			cellImage16.setLayoutParams(p7);
			cellImage17.setLayoutParams(p7);
			cellImage18.setLayoutParams(p7);
			cellImage19.setLayoutParams(p7);
			cellImage20.setLayoutParams(p7);
			cellImage21.setLayoutParams(p7);
			cellImage22.setLayoutParams(p7);
			cellImage23.setLayoutParams(p7);
			cellImage24.setLayoutParams(p7);
			cellImage25.setLayoutParams(p7);
			cellImage26.setLayoutParams(p7);
			cellImage27.setLayoutParams(p7);
			cellImage28.setLayoutParams(p7);
			cellImage29.setLayoutParams(p7);
			cellImage30.setLayoutParams(p7);
			cellImage31.setLayoutParams(p7);
			cellImage32.setLayoutParams(p7);
			cellImage33.setLayoutParams(p7);
			cellImage34.setLayoutParams(p7);
			cellImage35.setLayoutParams(p7);
			cellImage36.setLayoutParams(p7);
			cellImage37.setLayoutParams(p7);
			cellImage38.setLayoutParams(p7);
			cellImage39.setLayoutParams(p7);
			cellImage40.setLayoutParams(p7);
			cellImage41.setLayoutParams(p7);
			cellImage42.setLayoutParams(p7);
			cellImage43.setLayoutParams(p7);
			cellImage44.setLayoutParams(p7);
			cellImage45.setLayoutParams(p7);
			cellImage46.setLayoutParams(p7);
			cellImage47.setLayoutParams(p7);
			cellImage48.setLayoutParams(p7);
			cellImage49.setLayoutParams(p7);
			cellImage50.setLayoutParams(p7);
			cellImage51.setLayoutParams(p7);
			cellImage52.setLayoutParams(p7);
			cellImage53.setLayoutParams(p7);
			cellImage54.setLayoutParams(p7);
			cellImage55.setLayoutParams(p7);
			cellImage56.setLayoutParams(p7);
			cellImage57.setLayoutParams(p7);
			cellImage58.setLayoutParams(p7);
			cellImage59.setLayoutParams(p7);
			cellImage60.setLayoutParams(p7);
			LinearLayout.LayoutParams p8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					screenWidth / 11);
			scrollView.setLayoutParams(p8);
			LinearLayout.LayoutParams p10 = new LinearLayout.LayoutParams(0, 0);
			// The manager layout starts collapsed to 0 by 0.
			managerLayout.setLayoutParams(p10);
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_06"), Toast.LENGTH_LONG).show();
		}
		try {
			// اپریتور
			TelephonyManager telephonyManager1 = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			String mobileOSVer = android.os.Build.VERSION.RELEASE;
			TelephonyManager mngrv = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager1.getNetworkOperatorName();
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_07"), Toast.LENGTH_LONG).show();

		}
		// The peer id from extraArgs[0] overwrites sender. Since requestQueue and loadMessages
		// come after that read, a missing extra leaves both unset and shows the pm_08 toast.
		try {
			deviceIdText = String.valueOf(deviceId);
			messageText = String.valueOf(messageInput.getText());
			sender = ("-");
			dateCopy = dateText;
			deviceName = String.valueOf(getDeviceName());
			dateKey = ("jDate");
			typeKey = ("c");
			titleCopy = String.valueOf(titleText.getText());
			rangeText = String.valueOf(rangeValue);
			messageFlag = "0";
			sender = extraArgs[0];
			// The request queue is built with the pinned SSL factory. It must exist before any
			// requestQueue.add call, including the online check below.
			requestQueue = Volley.newRequestQueue(_04_pm.this,
					new HttpTaskHandler(createSslSocketFactory(), 3));
			loadMessages();

		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_08"), Toast.LENGTH_LONG).show();
		}
		try {
			try {
				cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
				cursor.moveToPosition(1);
				cursor.getString(1);
			} catch (Exception ignored) {
				Toast.makeText(this, ("start_03"), Toast.LENGTH_LONG).show();
			}
			// Non-admins get the admin-only controls collapsed to 0 by 0 so they take no space and
			// cannot be tapped.
			if (!deviceId.equals(adminId)) {
				LinearLayout.LayoutParams p32 = new LinearLayout.LayoutParams(0, 0);
				fieldOneView.setLayoutParams(p32);
				fieldTwoInput.setLayoutParams(p32);
				magamhaText.setLayoutParams(p32);
				ranghaText.setLayoutParams(p32);
				hiddenText.setLayoutParams(p32);
				daemiText.setLayoutParams(p32);
				rangText.setLayoutParams(p32);
				rangSazText.setLayoutParams(p32);
				rangSaz2Text.setLayoutParams(p32);
			}
			// The color input and its button stay visible only when colorFlag is exactly "1".
			if (!colorFlag.equals("1")) {
				LinearLayout.LayoutParams p33 = new LinearLayout.LayoutParams(0, 0);
				rangInput.setLayoutParams(p33);
				rang2Text.setLayoutParams(p33);
			}
			// count must parse as an integer; a value of 0 or less collapses ertText and entInput,
			// and a non-numeric value throws NumberFormatException, which the catch turns into the
			// pm_09 toast after the checks above have already been applied.
			if (Integer.valueOf(count) > 0) {
			} else {
				LinearLayout.LayoutParams p34 = new LinearLayout.LayoutParams(0, 0);
				ertText.setLayoutParams(p34);
				entInput.setLayoutParams(p34);
			}
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_09"), Toast.LENGTH_LONG).show();
		}

		elsaghText.setOnClickListener(new ClickHandler2(this, 25));
		uploadText.setOnClickListener(new ClickHandler4(this, 6));
		rangSaz2Text.setOnClickListener(new ColorPreviewClickListener(this));
		rangSazText.setOnClickListener(new ClickHandler4(this, 27));
		findText.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 8));
		fieldTwoInput.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 19));
		entInput.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 20));
		rangInput.setOnClickListener(new ClickHandler2(this, 0));
		ertText.setOnClickListener(new SettingsSelectListener(this));
		rangText.setOnClickListener(new PromotionClickListener(this));
		fieldOneView.setOnClickListener(new ActivateDialogClickListener(this));
		hiddenText.setOnClickListener(new HiddenShotDialogClickListener(this));
		gardoneText.setOnClickListener(new GradeInputClickListener(this));
		rang2Text.setOnClickListener(new ColorSelectListener(this));
		blockText.setOnClickListener(new ClickHandler2(this, 2));
		daemiText.setOnClickListener(new YesNoDialogListener(this));
		blockText2.setOnClickListener(new ClickHandler2(this, 3));
		magamhaText.setOnClickListener(new ClickHandler2(this, 5));
		ranghaText.setOnClickListener(new ClickHandler2(this, 6));

		// The online check is the first request queued on screen open, and it needs requestQueue
		// from the earlier block; if that block failed, requestQueue is null here and this call
		// throws outside any try.
		UrlRequest request = new UrlRequest(this,
				onlineCheckUrl,
				new ResponseHandler(this, 1),
				new ErrorReporter(0),
				4);
		requestQueue.add(request);
		LinearLayout.LayoutParams p39 = new LinearLayout.LayoutParams(0, 0);
		// faalText is collapsed right away but still gets its click listener below.
		faalText.setLayoutParams(p39);
		faalText.setOnClickListener(new ClickHandler2(this, 7));
		lastSeenText.setOnClickListener(new ClickHandler2(this, 8));
		tanButton.setOnClickListener(new ClickHandler2(this, 9));
		// cellImage1 is given a listener twice; setOnClickListener keeps only the latest, so index
		// 14 is the one that applies.
		cellImage1.setOnClickListener(new ClickHandler2(this, 10));
		headerLayout.setOnClickListener(new ClickHandler2(this, 11));
		uploadImageView.setOnClickListener(new ClickHandler2(this, 12));
		headerImage.setOnClickListener(new ClickHandler2(this, 13));
		cellImage1.setOnClickListener(new ClickHandler2(this, 14));
		cellImage2.setOnClickListener(new ClickHandler2(this, 15));
		cellImage3.setOnClickListener(new ClickHandler2(this, 16));
		cellImage4.setOnClickListener(new ClickHandler2(this, 17));
		cellImage5.setOnClickListener(new ClickHandler2(this, 18));
		cellImage6.setOnClickListener(new ClickHandler2(this, 19));
		cellImage7.setOnClickListener(new ClickHandler2(this, 20));
		cellImage8.setOnClickListener(new ClickHandler2(this, 21));
		cellImage9.setOnClickListener(new ClickHandler2(this, 22));
		cellImage10.setOnClickListener(new ClickHandler2(this, 23));
		cellImage11.setOnClickListener(new ClickHandler2(this, 24));
		// The index 25 is skipped in this run of ClickHandler2 listeners because elsaghText already
		// uses it.
		cellImage12.setOnClickListener(new ClickHandler2(this, 26));
		cellImage13.setOnClickListener(new ClickHandler2(this, 27));
		cellImage14.setOnClickListener(new ClickHandler2(this, 28));
		cellImage15.setOnClickListener(new ClickHandler2(this, 29));
		// In this run of ClickHandler4 listeners index 6 is held by uploadText and index 27 by
		// rangSazText, so both are missing from the sequence below.
		cellImage16.setOnClickListener(new ClickHandler4(this, 0));
		cellImage17.setOnClickListener(new ClickHandler4(this, 1));
		cellImage18.setOnClickListener(new ClickHandler4(this, 2));
		cellImage19.setOnClickListener(new ClickHandler4(this, 3));

		cellImage20.setOnClickListener(new ClickHandler4(this, 4));
		cellImage21.setOnClickListener(new ClickHandler4(this, 5));
		cellImage22.setOnClickListener(new ClickHandler4(this, 7));
		cellImage23.setOnClickListener(new ClickHandler4(this, 8));
		cellImage24.setOnClickListener(new ClickHandler4(this, 9));
		cellImage25.setOnClickListener(new ClickHandler4(this, 10));
		cellImage26.setOnClickListener(new ClickHandler4(this, 11));
		cellImage27.setOnClickListener(new ClickHandler4(this, 12));
		cellImage28.setOnClickListener(new ClickHandler4(this, 13));
		cellImage29.setOnClickListener(new ClickHandler4(this, 14));
		cellImage30.setOnClickListener(new ClickHandler4(this, 15));
		cellImage31.setOnClickListener(new ClickHandler4(this, 16));
		cellImage32.setOnClickListener(new ClickHandler4(this, 17));
		cellImage33.setOnClickListener(new ClickHandler4(this, 18));
		cellImage34.setOnClickListener(new ClickHandler4(this, 19));
		cellImage35.setOnClickListener(new ClickHandler4(this, 20));
		cellImage36.setOnClickListener(new ClickHandler4(this, 21));
		cellImage37.setOnClickListener(new ClickHandler4(this, 22));
		cellImage38.setOnClickListener(new ClickHandler4(this, 23));
		cellImage39.setOnClickListener(new ClickHandler4(this, 24));
		cellImage40.setOnClickListener(new ClickHandler4(this, 25));
		cellImage41.setOnClickListener(new ClickHandler4(this, 26));
		cellImage42.setOnClickListener(new ClickHandler4(this, 28));
		cellImage43.setOnClickListener(new ClickHandler4(this, 29));
		// In the ButtonClickListener run index 8 belongs to findText, and 18, 19 and 20 go to
		// sendButton, fieldTwoInput and entInput.
		cellImage44.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 0));
		cellImage45.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 1));
		cellImage46.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 2));
		cellImage47.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 3));
		cellImage48.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 4));
		cellImage49.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 5));
		cellImage50.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 6));
		cellImage51.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 7));
		cellImage52.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 9));
		cellImage53.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 10));
		cellImage54.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 11));
		cellImage55.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 12));
		cellImage56.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 13));
		cellImage57.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 14));
		cellImage58.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 15));
		cellImage59.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 16));
		cellImage60.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 17));
		sendButton.setOnClickListener(new ir.tapsell.plus.ButtonClickListener(this, 18));

	}

	/**
	 * Returns the live array, not a copy, so callers see whatever loadMessages last stored and
	 * null before it has run.
	 */
	public static String[] getSenders(_04_pm activity) {
		return activity.senders;
	}
	public static String[] getRecipients(_04_pm activity) {
		return activity.recipients;
	}


	/**
	 * Sets all sixty cells back to a white background; if any cell is null the exception stops the
	 * loop at that cell, leaving later cells unchanged, and the chat_23 toast is shown.
	 */
	public static void resetBackgrounds(_04_pm activity) {
		try {

			activity.cellImage1.setBackgroundColor(Color.WHITE);
			activity.cellImage2.setBackgroundColor(Color.WHITE);
			activity.cellImage3.setBackgroundColor(Color.WHITE);
			activity.cellImage4.setBackgroundColor(Color.WHITE);
			activity.cellImage5.setBackgroundColor(Color.WHITE);
			activity.cellImage6.setBackgroundColor(Color.WHITE);
			activity.cellImage7.setBackgroundColor(Color.WHITE);
			activity.cellImage8.setBackgroundColor(Color.WHITE);
			activity.cellImage9.setBackgroundColor(Color.WHITE);
			activity.cellImage10.setBackgroundColor(Color.WHITE);
			activity.cellImage11.setBackgroundColor(Color.WHITE);
			activity.cellImage12.setBackgroundColor(Color.WHITE);
			activity.cellImage13.setBackgroundColor(Color.WHITE);
			activity.cellImage14.setBackgroundColor(Color.WHITE);
			activity.cellImage15.setBackgroundColor(Color.WHITE);
			activity.cellImage16.setBackgroundColor(Color.WHITE);
			activity.cellImage17.setBackgroundColor(Color.WHITE);
			activity.cellImage18.setBackgroundColor(Color.WHITE);
			activity.cellImage19.setBackgroundColor(Color.WHITE);
			activity.cellImage20.setBackgroundColor(Color.WHITE);
			activity.cellImage21.setBackgroundColor(Color.WHITE);
			activity.cellImage22.setBackgroundColor(Color.WHITE);
			activity.cellImage23.setBackgroundColor(Color.WHITE);
			activity.cellImage24.setBackgroundColor(Color.WHITE);
			activity.cellImage25.setBackgroundColor(Color.WHITE);
			activity.cellImage26.setBackgroundColor(Color.WHITE);
			activity.cellImage27.setBackgroundColor(Color.WHITE);
			activity.cellImage28.setBackgroundColor(Color.WHITE);
			activity.cellImage29.setBackgroundColor(Color.WHITE);
			activity.cellImage30.setBackgroundColor(Color.WHITE);
			activity.cellImage31.setBackgroundColor(Color.WHITE);
			activity.cellImage32.setBackgroundColor(Color.WHITE);
			activity.cellImage33.setBackgroundColor(Color.WHITE);
			activity.cellImage34.setBackgroundColor(Color.WHITE);
			activity.cellImage35.setBackgroundColor(Color.WHITE);

			activity.cellImage36.setBackgroundColor(Color.WHITE);
			activity.cellImage37.setBackgroundColor(Color.WHITE);
			activity.cellImage38.setBackgroundColor(Color.WHITE);
			activity.cellImage39.setBackgroundColor(Color.WHITE);
			activity.cellImage40.setBackgroundColor(Color.WHITE);
			activity.cellImage41.setBackgroundColor(Color.WHITE);
			activity.cellImage42.setBackgroundColor(Color.WHITE);
			activity.cellImage43.setBackgroundColor(Color.WHITE);
			activity.cellImage44.setBackgroundColor(Color.WHITE);
			activity.cellImage45.setBackgroundColor(Color.WHITE);
			activity.cellImage46.setBackgroundColor(Color.WHITE);
			activity.cellImage47.setBackgroundColor(Color.WHITE);
			activity.cellImage48.setBackgroundColor(Color.WHITE);
			activity.cellImage49.setBackgroundColor(Color.WHITE);
			activity.cellImage50.setBackgroundColor(Color.WHITE);
			activity.cellImage51.setBackgroundColor(Color.WHITE);
			activity.cellImage52.setBackgroundColor(Color.WHITE);
			activity.cellImage53.setBackgroundColor(Color.WHITE);
			activity.cellImage54.setBackgroundColor(Color.WHITE);
			activity.cellImage55.setBackgroundColor(Color.WHITE);
			activity.cellImage56.setBackgroundColor(Color.WHITE);
			activity.cellImage57.setBackgroundColor(Color.WHITE);
			activity.cellImage58.setBackgroundColor(Color.WHITE);
			activity.cellImage59.setBackgroundColor(Color.WHITE);
			activity.cellImage60.setBackgroundColor(Color.WHITE);
		} catch (Exception ignored) {
			Toast.makeText(activity, ("chat_23"), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The date is parsed in the device's default time zone and compared with the current time, and
	 * the difference goes to formatTimeAgo. Both exception types are caught: an empty or malformed
	 * lastSeenDate throws the java.text one and leaves the fallback text.
	 */
	public static void showLastSeen(_04_pm activity) {
		String dateStr = activity.lastSeenDate;

		// Parse the date string
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			Date date = format.parse(dateStr);
			long diffInMillies = new Date().getTime() - date.getTime();
			String timeAgo = formatTimeAgo(diffInMillies);
			activity.lastSeenText.setText(timeAgo);
		} catch (ParseException | java.text.ParseException e) {
			activity.lastSeenText.setText("خیلی وقت پیش...");
		}
	}
	/**
	 * Builds the shot dialog from dialog_shot_pm, filling the name and description fields and
	 * choosing one of the two option arrays. The details EditText is collapsed to zero height yet
	 * still handed to the confirm listener, so whatever it holds is available to that listener.
	 */
	public static void showShotDialog(_04_pm activity) {
		try {
			activity.shotDialog.setContentView(R.layout.dialog_shot_pm);
			activity.shotDialog.setTitle(activity.shotName);
			EditText detelat = activity.shotDialog.findViewById(R.id.detelat);
			TextView dtvaya = activity.shotDialog.findViewById(R.id.dtvaya);
			TextView dtvnam = activity.shotDialog.findViewById(R.id.dtvnam);
			TextView dtvmatn = activity.shotDialog.findViewById(R.id.dtvmatn);
			TextView dtvbio = activity.shotDialog.findViewById(R.id.dtvbio);
			Spinner dspinner = activity.shotDialog.findViewById(R.id.dspinner);
			Button dshot = activity.shotDialog.findViewById(R.id.dshot);
			Button dbcancel = activity.shotDialog.findViewById(R.id.dbcancel);

			dtvmatn.setText(activity.shotDescription);
			dtvnam.setText(activity.shotName);
			dtvaya
					.setText(
							"در پیام زیر 👇 چه تخلفی صورت گرفته؟");
			detelat.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0));
			// When deviceId equals a fixed fifteen-digit value, the alternate array is shown with
			// CategorySpinnerListener; every other device gets shotOptionsFaArray with
			// SpinnerSelectListener.
			if (activity.deviceId.equals("123456789012345")) {
				ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity,
						android.R.layout.simple_dropdown_item_1line, activity.shotOptionsAltArray);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				dspinner.setAdapter(spinnerAdapter);
				dspinner.setOnItemSelectedListener(new CategorySpinnerListener(activity));
			} else {
				ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity,
						android.R.layout.simple_dropdown_item_1line, activity.shotOptionsFaArray);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				dspinner.setAdapter(spinnerAdapter);
				dspinner.setOnItemSelectedListener(new SpinnerSelectListener(activity));
			}
			dshot.setOnClickListener(new DialogActionListener(activity, detelat, 10));
			// The cancel button uses ClickHandler2 action 1, which the onCreate wiring does not
			// use.
			dbcancel.setOnClickListener(new ClickHandler2(activity, 1));
			activity.shotDialog.show();
		} catch (Exception ignored) {
			Toast.makeText(activity, ("chat_A"), Toast.LENGTH_LONG).show();
		}
	}



	/**
	 * Returns "" for null or empty input and only changes the first character, so "samsung"
	 * becomes "Samsung" and "Pixel" comes back as it is.
	 */
	public static String capitalize(String str) {
		if (str == null || str.length() == 0) {
			return "";
		}
		final char firstChar = str.charAt(0);
		if (Character.isUpperCase(firstChar)) {
			return str;
		} else {
			return Character.toUpperCase(firstChar) + str.substring(1);
		}
	}

	/**
	 * startsWith is case-sensitive: manufacturer "Google" with model "Pixel 7" gives "Google Pixel
	 * 7", while manufacturer "HTC" with model "HTC One" gives "HTC One" without repeating the
	 * maker.
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Each unit is the whole elapsed time truncated, and the first matching branch wins. For
	 * 5,400,000 ms, seconds is 5400 and minutes is 90, so the hours branch returns 1 hour. For 45
	 * days the months branch gives 45 / 30 = 1, and 400 days gives 400 / 365 = 1 year. A negative
	 * difference, as with a future timestamp, falls into the first branch.
	 */
	public static String formatTimeAgo(long diffInMillies) {
		long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillies);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillies);
		long hours = TimeUnit.MILLISECONDS.toHours(diffInMillies);
		long days = TimeUnit.MILLISECONDS.toDays(diffInMillies);

		if (seconds < 60) {
			return "آنلاین";
		} else if (minutes < 60) {
			return minutes + " دقیقه پیش";
		} else if (hours < 24) {
			return hours + " ساعت پیش";
		} else if (days < 30) {
			return days + " روز پیش";
		} else if (days < 365) {
			return (days / 30) + " ماه پیش";
		} else {
			return (days / 365) + " سال پیش";
		}
	}

	/**
	 * Queues a request to shootUrl with ResponseCallback action 1 and ErrorReporter 29;
	 * requestQueue must already exist, so this is only valid after onCreate has built it.
	 */
	public final void requestMessages() {
		UrlRequest jObjReq = new UrlRequest(this, shootUrl,
				new ir.tapsell.plus.ResponseCallback(this, 1), new ErrorReporter(29),
				3);
		requestQueue.add(jObjReq);
	}

	/**
	 * Builds a socket factory that trusts only the certificate in R.raw.cert. On API 23 (M) and
	 * below the factory is taken from the "BC" provider; newer versions use the platform default.
	 */
	public final SSLSocketFactory createSslSocketFactory() { // مجوز ساز اس اس ال مدل فکتوری
		try {
			CertificateFactory cf;

			// Dynamically choose CertificateFactory provider based on API level
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
				cf = CertificateFactory.getInstance("X.509", "BC");
			} else {
				cf = CertificateFactory.getInstance("X.509");
			}

			KeyStore keyStore = KeyStore.getInstance("BKS");
			InputStream in = getApplicationContext().getResources().openRawResource(R.raw.cert);
			Certificate ca = cf.generateCertificate(in);

			try {
				// load(null, null) creates an empty in-memory keystore, so the raw certificate
				// stored under the alias "ca" is its only trusted entry; the stream is closed
				// whether or not loading succeeds.
				keyStore.load(null, null);
				keyStore.setCertificateEntry("ca", ca);
			} finally {
				in.close();
			}

			// Create a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);

			// Create a custom SSLSocketFactory
			SSLSocketFactory socketFactory = context.getSocketFactory();
			return socketFactory;

		} catch (Exception e) {
			// Any failure becomes an AssertionError, which is an Error and not an Exception, so
			// the catch (Exception) blocks in onCreate do not catch it and it propagates out of
			// onCreate.
			throw new AssertionError(e);
		}
	}

	/**
	 * Queues a request to pmSetMakhfiUrl with ResponseHandler action 2 and ErrorReporter 3, using
	 * the same queue as the other requests.
	 */
	public final void requestPmSend() {
		UrlRequest stringRequest = new UrlRequest(this,
				pmSetMakhfiUrl,
				new ResponseHandler(this, 2),
				new ErrorReporter(3),
				7);
		requestQueue.add(stringRequest);
	}

	/**
	 * Queues a request to rangSazUrl with ResponseCallback action 0 and ErrorReporter 26.
	 */
	public final void requestSettings() {
		UrlRequest jObjReq = new UrlRequest(this, rangSazUrl,
				new ir.tapsell.plus.ResponseCallback(this, 0), new ErrorReporter(26),
				0);
		requestQueue.add(jObjReq);
	}
	/**
	 * Makes two passes over TABLE_PM: the first counts rows whose column 1 or column 4 equals the
	 * peer id, the second fills the parallel arrays at that exact size. Both passes run from the
	 * last cursor row to the first, so index 0 holds the last matching row. For example, with rows
	 * 0, 3 and 7 matching, k fills 0 from row 7, 1 from row 3 and 2 from row 0.
	 */
	public final void loadMessages() {
		try {
			cursor = database.rawQuery("SELECT * FROM TABLE_PM", null);
			int lastIndex = (cursor.getCount()) - 1;
			int matchCount = 0;
			for (int i = lastIndex; i > -1; i--) {
				cursor.moveToPosition(i);
				// String.valueOf turns a null column into "null", so a null cell never throws here
				// and only matches a peer id that is that literal text.
				boolean a = String.valueOf(cursor.getString(1)).equals(String.valueOf(extraArgs[0]));
				boolean b = String.valueOf(cursor.getString(4)).equals(String.valueOf(extraArgs[0]));
				if (a | b) {
					matchCount++;
				}
			}

			subjects = new String[matchCount];
			dates = new String[matchCount];

			senderIds = new String[matchCount];
			senders = new String[matchCount];

			dates = new String[matchCount];

			bodies = new String[matchCount];
			titles = new String[matchCount];

			images = new String[matchCount];
			int k = 0;
			times = new String[matchCount];
			recipientIds = new String[matchCount];

			recipients = new String[matchCount];
			statuses = new String[matchCount];

			ids = new String[matchCount];
			for (int i = lastIndex; i > -1; i--) {
				cursor.moveToPosition(i);
				boolean a = String.valueOf(cursor.getString(1)).equals(String.valueOf(extraArgs[0]));
				boolean b = String.valueOf(cursor.getString(4)).equals(String.valueOf(extraArgs[0]));
				if (a | b) {
					subjects[k] = ((cursor.getString(2)));
					dates[k] = ((cursor.getString(8)));
					recipients[k] = ((cursor.getString(12)));
					statuses[k] = ((cursor.getString(6)));
					senderIds[k] = ((cursor.getString(1)));
					recipientIds[k] = ((cursor.getString(4)));
					times[k] = ((cursor.getString(7)));
					images[k] = ((cursor.getString(13)));
					titles[k] = ((cursor.getString(3)));
					bodies[k] = ((cursor.getString(5)));
					senders[k] = ((cursor.getString(9)));
					ids[k] = ((cursor.getString(11)));
					k++;
				}
			}
			// After loading, rows for this peer in TABLE_INBOX and TABLE_pm get s15 set to '1';
			// the peer id is bound as a parameter, not spliced into the SQL.
			database.execSQL("UPDATE TABLE_INBOX SET s15 = '1' WHERE s1 = ?", new Object[] { extraArgs[0] });
			database.execSQL("UPDATE TABLE_pm SET s15 = '1' WHERE s1 = ?", new Object[] { extraArgs[0] });
			// The adapter is set only after every array is filled, so it always sees arrays of one
			// common length.
			setListAdapter(new PmAdapter(_04_pm.this));
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_15"), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
	}

	/**
	 * Before leaving, increments the numeric value at TABLE_ATAN position 2, column 3, and writes
	 * it back to the row with ID '3', so "4" becomes "5". A non-numeric value throws, shows the
	 * pm_14 toast and skips the update, but finish still runs.
	 */
	@Override
	public final void onBackPressed() {
		try {
			cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
			cursor.moveToPosition(2);
			int nextValue = Integer.valueOf(cursor.getString(3)) + 1;
			database.execSQL("UPDATE TABLE_ATAN SET s3 = '" + nextValue + "' WHERE ID = '3'");
		} catch (Exception ignored) {
			Toast.makeText(this, ("pm_14"), Toast.LENGTH_LONG).show();
		}
		this.finish();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Unregistering after super.onDestroy mirrors the registration made at the start of
		// onCreate; localBroadcastManager is set before anything else can fail there.
		localBroadcastManager.unregisterReceiver(refreshReceiver);
	}

}
