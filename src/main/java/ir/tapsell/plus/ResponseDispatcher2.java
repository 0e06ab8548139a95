/*
 * Routes server replies to Android screens by the integer kind fixed when the object is built,
 * with target cast to whatever screen or holder that kind expects. Replies arrive as Volley text
 * through onResponse(String) or through OkHttp's onResponse and onFailure. Several text branches
 * parse a JSON array of rows keyed id and s1 onward into parallel String arrays on the screen,
 * install a list adapter, set a count title and hide a progress view. Others read an object with
 * error and error_msg and show a toast. The OkHttp branches turn a fetched rsaPublicKey into
 * payment setup or hand a purchase reply to the UI thread. A kind 2 object keeps a bounded
 * ArrayDeque pool for acquire and release, and static helpers build an auth header, inspect a
 * stack trace and create a lazily built shared instance.
 */
package ir.tapsell.plus;

import allah.reza.portegal.ModirAdapter;
import allah.reza.portegal._02_chat;
import allah.reza.portegal._05_khandan2;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._08_modiran;
import allah.reza.portegal._11_coloran;
import allah.reza.portegal._14_rang_f;
import allah.reza.portegal._16_masdodan;
import allah.reza.portegal.akhbar;
import allah.reza.portegal.gardoone_m1;
import allah.reza.portegal.get_server_start;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.poolaki.poolaki_token;
import allah.reza.portegal.xxx;
import allah.reza.portegal.zedcoin;
import allah.reza.portegal.MahromAdapter;
import allah.reza.portegal.ColorAdapter;
import allah.reza.portegal.ColorRangeAdapter;
import allah.reza.portegal.AkhbarAdapter;
import allah.reza.portegal.ZedcoinRankAdapter;

import android.content.ContextWrapper;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ir.cafebazaar.poolakey.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target}
 * holds the screen or pool the selected behaviour works on.
 */
public final class ResponseDispatcher2 implements com.android.volley.Response.Listener<String>, Callback {
    /**
     * Holds the object built by getInstance, which is kind 0 with a TaskHolder(7) target;
     * getInstance replaces it only while it is still null.
     */
    public static ResponseDispatcher2 instance;

    /**
     * Selects the branch taken in both onResponse methods and in onFailure. It is fixed at
     * construction, so one object serves exactly one purpose.
     */
    public final int kind;

    /**
     * Its runtime type depends on kind: ArrayDeque for 2, _02_chat for 3, _05_khandan2 for 4,
     * _06_mahrom for 5, _08_modiran for 6, _11_coloran for 7, _14_rang_f for 8, _16_masdodan for
     * 9, akhbar for 10, gardoone_m1 for 11, xxx for 15, get_server_start for 12 and poolaki for
     * 13. A branch that casts it to a different type throws ClassCastException.
     */
    public Object target;

    /**
     * Only kind 2 gets a target here; every other kind leaves target null until the caller assigns
     * it, as getInstance does right after construction.
     */
    public ResponseDispatcher2(int bits) {
        this.kind = bits;
        switch (bits) {
            case 2:
                // ArrayDeque is not thread-safe, so acquire and release both lock on this deque
                // before touching it.
                this.target = new ArrayDeque();
                break;
        }
    }

    public static String buildSentryAuthHeader(String str) {
        if (str != null) {
            // find() accepts a match anywhere in the text, so leading or trailing characters
            // around the URL do not prevent a result.
            Matcher matcher = Pattern.compile("https:\\/\\/([a-z0-9]+)@[a-z]+\\.[a-z]+\\.[a-z]+\\/api\\/\\d+\\/store\\/").matcher(str);
            if (matcher.find()) {
                return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + matcher.group(1);
            }
        }
        // Both null input and text with no match give null rather than a header.
        return null;
    }

    /**
     * Reports whether the throwable's innermost reported frame, after unwrapping one cause,
     * belongs to the ir.tapsell.plus package. It prints every frame to standard output on the way.
     * A throwable with an empty stack trace makes the index access throw
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isTapsellStackTrace(Throwable th) {
        // Only the direct cause is used: for an exception wrapped twice, the middle exception's
        // frames are examined, not the root's.
        if (th.getCause() != null) {
            th = th.getCause();
        }
        StackTraceElement[] stackTrace = th.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            System.out.println(stackTraceElement.toString());
        }
        // The check is a substring test on the frame text, so "ir.tapsell.plus.X.run(X.java:10)"
        // returns true, as would any frame whose class name merely contains that package text.
        return stackTrace[0].toString().contains("ir.tapsell.plus");
    }

    /**
     * Double-checked locking: the outer null test avoids the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building one.
     */
    public static ResponseDispatcher2 getInstance() {
        if (instance == null) {
            synchronized (ResponseDispatcher2.class) {
                if (instance == null) {
                    ResponseDispatcher2 responseDispatcher = new ResponseDispatcher2(0);
                    // The target is set before the object is stored in instance, so readers that
                    // find instance non-null see it with its TaskHolder.
                    responseDispatcher.target = new TaskHolder(7);
                    instance = responseDispatcher;
                }
            }
        }
        return instance;
    }

    /**
     * Handles kind 5. Each row's id and s1 to s15 pass through the screen's row fields and are
     * then copied into the arrays at that row's index, so after the loop the row fields hold the
     * last row's values. A missing key or a non-array body throws JSONException, which skips the
     * adapter and title and shows the inbox_17 toast. Arrays allocated before the failure stay in
     * place, with null entries from the failing row onward.
     */
    private final void populateMahromList(Object obj) {
        String str = (String) obj;
        _06_mahrom relativesActivity = (_06_mahrom) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            // The count comes from the array length before any row is read, so two rows give
            // itemCount 2 and arrays of length 2 even if a later row fails.
            relativesActivity.itemCount = length;
            relativesActivity.ids = new String[length];
            relativesActivity.s1Values = new String[length];
            relativesActivity.s2Values = new String[length];
            relativesActivity.s3Values = new String[length];
            relativesActivity.s4Values = new String[length];
            relativesActivity.s5Values = new String[length];
            relativesActivity.s6Values = new String[length];
            relativesActivity.s7Values = new String[length];
            relativesActivity.s8Values = new String[length];
            relativesActivity.s9Values = new String[length];
            relativesActivity.s10Values = new String[length];
            relativesActivity.s11Values = new String[length];
            relativesActivity.s12Values = new String[length];
            relativesActivity.s13Values = new String[length];
            relativesActivity.s14Values = new String[length];
            relativesActivity.s15Values = new String[length];
            int i = 0;
            while (i < jSONArray.length()) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                relativesActivity.rowId = jSONObject.getString("id");
                relativesActivity.rowS1 = jSONObject.getString("s1");
                relativesActivity.rowS2 = jSONObject.getString("s2");
                relativesActivity.rowS3 = jSONObject.getString("s3");
                relativesActivity.rowS4 = jSONObject.getString("s4");
                relativesActivity.rowS5 = jSONObject.getString("s5");
                relativesActivity.rowS6 = jSONObject.getString("s6");
                relativesActivity.rowS7 = jSONObject.getString("s7");
                relativesActivity.rowS8 = jSONObject.getString("s8");
                relativesActivity.rowS9 = jSONObject.getString("s9");
                relativesActivity.rowS10 = jSONObject.getString("s10");
                relativesActivity.rowS11 = jSONObject.getString("s11");
                relativesActivity.rowS12 = jSONObject.getString("s12");
                relativesActivity.rowS13 = jSONObject.getString("s13");
                relativesActivity.rowS14 = jSONObject.getString("s14");
                // The s15 value goes straight into its array through a local instead of a row
                // field.
                String string = jSONObject.getString("s15");
                relativesActivity.ids[i] = relativesActivity.rowId;
                relativesActivity.s1Values[i] = relativesActivity.rowS1;
                relativesActivity.s2Values[i] = relativesActivity.rowS2;
                relativesActivity.s3Values[i] = relativesActivity.rowS3;
                relativesActivity.s4Values[i] = relativesActivity.rowS4;
                relativesActivity.s5Values[i] = relativesActivity.rowS5;
                relativesActivity.s6Values[i] = relativesActivity.rowS6;
                relativesActivity.s7Values[i] = relativesActivity.rowS7;
                relativesActivity.s8Values[i] = relativesActivity.rowS8;
                relativesActivity.s9Values[i] = relativesActivity.rowS9;
                relativesActivity.s10Values[i] = relativesActivity.rowS10;
                relativesActivity.s11Values[i] = relativesActivity.rowS11;
                relativesActivity.s12Values[i] = relativesActivity.rowS12;
                relativesActivity.s13Values[i] = relativesActivity.rowS13;
                relativesActivity.s14Values[i] = relativesActivity.rowS14;
                relativesActivity.s15Values[i] = string;
                i++;
            }
            // The names FilterDialogClickListener and MahromAdapter read: s1 user key, s2 name,
            // s3 shooter key, s4 shooter name, id user code.
            relativesActivity.subtitleLabels = relativesActivity.s1Values;
            // These are array assignments, so subtitleLabels, rowKeys and s1Values are one shared
            // array: a write through any of them is seen through the others.
            relativesActivity.rowKeys = relativesActivity.s1Values;
            relativesActivity.entryNames = relativesActivity.s2Values;
            relativesActivity.optionItems = relativesActivity.s3Values;
            relativesActivity.groupNames = relativesActivity.s4Values;
            relativesActivity.titleLabels = relativesActivity.ids;
            // The adapter is installed only after every array is filled and aliased, because the
            // aliases above are what the list and click handling read.
            relativesActivity.setListAdapter(new MahromAdapter(relativesActivity));
            // The title shows the row count after the Persian label; for example, three rows end
            // the text with "3".
            relativesActivity.titleText.setText("محروم شدگان : " + String.valueOf(relativesActivity.itemCount));
            // INVISIBLE still reserves the view's space, so the next step also gives it zero-size
            // LinearLayout parameters to remove its footprint.
            relativesActivity.loadingView.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            relativesActivity.loadingView.setLayoutParams(layoutParams);
        } catch (JSONException unused) {
            // Reached for any JSONException, including a single row that lacks one of the keys,
            // and no partial list is installed.
            Toast.makeText(relativesActivity, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles kind 6 with the same parse as the kind 5 list, keys id and s1 to s15 into sixteen
     * arrays, but with no aliasing step before ModirAdapter is installed. The same partial-array
     * result follows a JSONException.
     */
    private final void populateManagerList(Object obj) {
        String str = (String) obj;
        _08_modiran _08_modiranVar = (_08_modiran) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            _08_modiranVar.itemCount = length;
            _08_modiranVar.ids = new String[length];
            _08_modiranVar.s1Values = new String[length];
            _08_modiranVar.s2Values = new String[length];
            _08_modiranVar.s3Values = new String[length];
            _08_modiranVar.s4Values = new String[length];
            _08_modiranVar.s5Values = new String[length];
            _08_modiranVar.s6Values = new String[length];
            _08_modiranVar.s7Values = new String[length];
            _08_modiranVar.s8Values = new String[length];
            _08_modiranVar.s9Values = new String[length];
            _08_modiranVar.s10Values = new String[length];
            _08_modiranVar.s11Values = new String[length];
            _08_modiranVar.s12Values = new String[length];
            _08_modiranVar.s13Values = new String[length];
            _08_modiranVar.s14Values = new String[length];
            _08_modiranVar.s15Values = new String[length];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                _08_modiranVar.rowId = jSONObject.getString("id");
                _08_modiranVar.rowS1 = jSONObject.getString("s1");
                _08_modiranVar.rowS2 = jSONObject.getString("s2");
                _08_modiranVar.rowS3 = jSONObject.getString("s3");
                _08_modiranVar.rowS4 = jSONObject.getString("s4");
                _08_modiranVar.rowS5 = jSONObject.getString("s5");
                _08_modiranVar.rowS6 = jSONObject.getString("s6");
                _08_modiranVar.rowS7 = jSONObject.getString("s7");
                _08_modiranVar.rowS8 = jSONObject.getString("s8");
                _08_modiranVar.rowS9 = jSONObject.getString("s9");
                _08_modiranVar.rowS10 = jSONObject.getString("s10");
                _08_modiranVar.rowS11 = jSONObject.getString("s11");
                _08_modiranVar.rowS12 = jSONObject.getString("s12");
                _08_modiranVar.rowS13 = jSONObject.getString("s13");
                _08_modiranVar.rowS14 = jSONObject.getString("s14");
                String string = jSONObject.getString("s15");
                _08_modiranVar.ids[i] = _08_modiranVar.rowId;
                _08_modiranVar.s1Values[i] = _08_modiranVar.rowS1;
                _08_modiranVar.s2Values[i] = _08_modiranVar.rowS2;
                _08_modiranVar.s3Values[i] = _08_modiranVar.rowS3;
                _08_modiranVar.s4Values[i] = _08_modiranVar.rowS4;
                _08_modiranVar.s5Values[i] = _08_modiranVar.rowS5;
                _08_modiranVar.s6Values[i] = _08_modiranVar.rowS6;
                _08_modiranVar.s7Values[i] = _08_modiranVar.rowS7;
                _08_modiranVar.s8Values[i] = _08_modiranVar.rowS8;
                _08_modiranVar.s9Values[i] = _08_modiranVar.rowS9;
                _08_modiranVar.s10Values[i] = _08_modiranVar.rowS10;
                _08_modiranVar.s11Values[i] = _08_modiranVar.rowS11;
                _08_modiranVar.s12Values[i] = _08_modiranVar.rowS12;
                _08_modiranVar.s13Values[i] = _08_modiranVar.rowS13;
                _08_modiranVar.s14Values[i] = _08_modiranVar.rowS14;
                _08_modiranVar.s15Values[i] = string;
            }
            // Installed after the loop, so the adapter sees fully filled arrays on success.
            _08_modiranVar.setListAdapter(new ModirAdapter(_08_modiranVar));
            _08_modiranVar.titleText.setText("مدیران : " + String.valueOf(_08_modiranVar.itemCount));
            _08_modiranVar.loadingView.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            _08_modiranVar.loadingView.setLayoutParams(layoutParams);
        } catch (JSONException unused) {
            Toast.makeText(_08_modiranVar, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles kind 7. Rows need id, s1 to s15 and s17; s16 is never read. s2 is fetched and
     * discarded, yet a row without s2 still fails, because getString throws for a missing key.
     * Rang receives s17, items3 receives s3, and the count goes into fa.
     */
    private final void populateBoxList(Object obj) {
        String str = (String) obj;
        _11_coloran _11_coloranVar = (_11_coloran) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            _11_coloranVar.fa = length;
            _11_coloranVar.items = new String[length];
            _11_coloranVar.items1 = new String[length];
            // items2 and items4 both receive row4, so the two arrays always hold equal
            // contents.
            _11_coloranVar.items2 = new String[length];
            _11_coloranVar.items3 = new String[length];
            _11_coloranVar.items4 = new String[length];
            _11_coloranVar.items5 = new String[length];
            _11_coloranVar.items6 = new String[length];
            _11_coloranVar.items7 = new String[length];
            _11_coloranVar.items8 = new String[length];
            _11_coloranVar.items9 = new String[length];
            _11_coloranVar.items10 = new String[length];
            _11_coloranVar.items11 = new String[length];
            _11_coloranVar.items12 = new String[length];
            _11_coloranVar.items13 = new String[length];
            _11_coloranVar.items14 = new String[length];
            _11_coloranVar.items15 = new String[length];
            _11_coloranVar.Rang = new String[length];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                _11_coloranVar.row1 = jSONObject.getString("id");
                _11_coloranVar.row2 = jSONObject.getString("s1");
                // The result is dropped, but the call still requires the key to exist, so it works
                // as a presence check.
                jSONObject.getString("s2");
                _11_coloranVar.row3 = jSONObject.getString("s3");
                _11_coloranVar.row4 = jSONObject.getString("s4");
                _11_coloranVar.row5 = jSONObject.getString("s5");
                _11_coloranVar.row6 = jSONObject.getString("s6");
                _11_coloranVar.row7 = jSONObject.getString("s7");
                _11_coloranVar.row8 = jSONObject.getString("s8");
                _11_coloranVar.row9 = jSONObject.getString("s9");
                _11_coloranVar.row10 = jSONObject.getString("s10");
                _11_coloranVar.row11 = jSONObject.getString("s11");
                _11_coloranVar.row12 = jSONObject.getString("s12");
                _11_coloranVar.row13 = jSONObject.getString("s13");
                _11_coloranVar.row14 = jSONObject.getString("s14");
                _11_coloranVar.row15 = jSONObject.getString("s15");
                // This list reads s17 where the other lists read s16; a row carrying only s16
                // fails here.
                String string = jSONObject.getString("s17");
                _11_coloranVar.items[i] = _11_coloranVar.row1;
                _11_coloranVar.items1[i] = _11_coloranVar.row2;
                // Fills from row4 (s4) rather than row3; row3 goes to items3 on the next line.
                _11_coloranVar.items2[i] = _11_coloranVar.row4;
                _11_coloranVar.items3[i] = _11_coloranVar.row3;
                _11_coloranVar.items4[i] = _11_coloranVar.row4;
                _11_coloranVar.items5[i] = _11_coloranVar.row5;
                _11_coloranVar.items6[i] = _11_coloranVar.row6;
                _11_coloranVar.items7[i] = _11_coloranVar.row7;
                _11_coloranVar.items8[i] = _11_coloranVar.row8;
                _11_coloranVar.items9[i] = _11_coloranVar.row9;
                _11_coloranVar.items10[i] = _11_coloranVar.row10;
                _11_coloranVar.items11[i] = _11_coloranVar.row11;
                _11_coloranVar.items12[i] = _11_coloranVar.row12;
                _11_coloranVar.items13[i] = _11_coloranVar.row13;
                _11_coloranVar.items14[i] = _11_coloranVar.row14;
                _11_coloranVar.items15[i] = _11_coloranVar.row15;
                _11_coloranVar.Rang[i] = string;
            }
            _11_coloranVar.setListAdapter(new ColorAdapter(_11_coloranVar));
            _11_coloranVar.tv.setText("رنگ\u200cداران صندوق : " + String.valueOf(_11_coloranVar.fa));
            // Unlike the other list screens, the progress view is only hidden and keeps its layout
            // space, because no zero-size parameters are set.
            _11_coloranVar.pb.setVisibility(View.INVISIBLE);
        } catch (JSONException unused) {
            Toast.makeText(_11_coloranVar, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles kind 8. Rows need id and s1 to s16, with s2 fetched only as a presence check. The
     * count is kept in try_state, and note_arr receives s16. The field names do not follow the
     * keys: for example, state_arr gets s3 and both year_arr and title_arr get s4.
     */
    private final void populateColorList(Object obj) {
        String str = (String) obj;
        _14_rang_f _14_rang_fVar = (_14_rang_f) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            _14_rang_fVar.try_state = length;
            _14_rang_fVar.word_arr = new String[length];
            _14_rang_fVar.extra_arr = new String[length];
            _14_rang_fVar.year_arr = new String[length];
            _14_rang_fVar.state_arr = new String[length];
            _14_rang_fVar.title_arr = new String[length];
            _14_rang_fVar.subtitle_arr = new String[length];
            _14_rang_fVar.code_arr = new String[length];
            _14_rang_fVar.desc_arr = new String[length];
            _14_rang_fVar.download_arr = new String[length];
            _14_rang_fVar.image_url_arr = new String[length];
            _14_rang_fVar.size_arr = new String[length];
            _14_rang_fVar.date_arr = new String[length];
            _14_rang_fVar.author_arr = new String[length];
            _14_rang_fVar.tag_arr = new String[length];
            _14_rang_fVar.type_arr = new String[length];
            _14_rang_fVar.mirror_arr = new String[length];
            _14_rang_fVar.note_arr = new String[length];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                _14_rang_fVar.pref_url = jSONObject.getString("id");
                _14_rang_fVar.image_url = jSONObject.getString("s1");
                jSONObject.getString("s2");
                _14_rang_fVar.title_str = jSONObject.getString("s3");
                _14_rang_fVar.subtitle_str = jSONObject.getString("s4");
                _14_rang_fVar.author_str = jSONObject.getString("s5");
                _14_rang_fVar.date_str = jSONObject.getString("s6");
                _14_rang_fVar.cat_str = jSONObject.getString("s7");
                _14_rang_fVar.tags_str = jSONObject.getString("s8");
                _14_rang_fVar.source_str = jSONObject.getString("s9");
                _14_rang_fVar.version_str = jSONObject.getString("s10");
                _14_rang_fVar.cat_title = jSONObject.getString("s11");
                _14_rang_fVar.cat_name_str = jSONObject.getString("s12");
                _14_rang_fVar.word_str = jSONObject.getString("s13");
                _14_rang_fVar.size_str = jSONObject.getString("s14");
                _14_rang_fVar.value_str = jSONObject.getString("s15");
                String string = jSONObject.getString("s16");
                _14_rang_fVar.word_arr[i] = _14_rang_fVar.pref_url;
                _14_rang_fVar.extra_arr[i] = _14_rang_fVar.image_url;
                // year_arr and title_arr both receive subtitle_str (s4), so their contents match
                // row by row.
                _14_rang_fVar.year_arr[i] = _14_rang_fVar.subtitle_str;
                _14_rang_fVar.state_arr[i] = _14_rang_fVar.title_str;
                _14_rang_fVar.title_arr[i] = _14_rang_fVar.subtitle_str;
                _14_rang_fVar.subtitle_arr[i] = _14_rang_fVar.author_str;
                _14_rang_fVar.code_arr[i] = _14_rang_fVar.date_str;
                _14_rang_fVar.desc_arr[i] = _14_rang_fVar.cat_str;
                _14_rang_fVar.download_arr[i] = _14_rang_fVar.tags_str;
                _14_rang_fVar.image_url_arr[i] = _14_rang_fVar.source_str;
                _14_rang_fVar.size_arr[i] = _14_rang_fVar.version_str;
                _14_rang_fVar.date_arr[i] = _14_rang_fVar.cat_title;
                _14_rang_fVar.author_arr[i] = _14_rang_fVar.cat_name_str;
                _14_rang_fVar.tag_arr[i] = _14_rang_fVar.word_str;
                _14_rang_fVar.type_arr[i] = _14_rang_fVar.size_str;
                _14_rang_fVar.mirror_arr[i] = _14_rang_fVar.value_str;
                _14_rang_fVar.note_arr[i] = string;
            }
            _14_rang_fVar.setListAdapter(new ColorRangeAdapter(_14_rang_fVar));
            // Uses try_state, the array length, so an empty reply shows a count of 0 beside the
            // label.
            _14_rang_fVar.tvhead.setText("رنگ فروشان : " + String.valueOf(_14_rang_fVar.try_state));
            _14_rang_fVar.pb.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            _14_rang_fVar.pb.setLayoutParams(layoutParams);
        } catch (JSONException unused) {
            Toast.makeText(_14_rang_fVar, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles kind 10. It reads id and s1 to s16 into seventeen arrays, then points the named
     * arrays the adapter uses at them. As with the other lists, a missing key anywhere leaves only
     * the toast and partly filled arrays.
     */
    private final void populateHeadlineList(Object obj) {
        String str = (String) obj;
        akhbar akhbarVar = (akhbar) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            akhbarVar.itemCount = length;
            akhbarVar.ids = new String[length];
            akhbarVar.s1Values = new String[length];
            akhbarVar.s2Values = new String[length];
            akhbarVar.s3Values = new String[length];
            akhbarVar.s4Values = new String[length];
            akhbarVar.s5Values = new String[length];
            akhbarVar.s6Values = new String[length];
            akhbarVar.s7Values = new String[length];
            akhbarVar.s8Values = new String[length];
            akhbarVar.s9Values = new String[length];
            akhbarVar.s10Values = new String[length];
            akhbarVar.s11Values = new String[length];
            akhbarVar.s12Values = new String[length];
            akhbarVar.s13Values = new String[length];
            akhbarVar.s14Values = new String[length];
            akhbarVar.s15Values = new String[length];
            akhbarVar.s16Values = new String[length];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                akhbarVar.rowId = jSONObject.getString("id");
                akhbarVar.rowS1 = jSONObject.getString("s1");
                akhbarVar.rowS2 = jSONObject.getString("s2");
                akhbarVar.rowS3 = jSONObject.getString("s3");
                akhbarVar.rowS4 = jSONObject.getString("s4");
                akhbarVar.rowS5 = jSONObject.getString("s5");
                akhbarVar.rowS6 = jSONObject.getString("s6");
                akhbarVar.rowS7 = jSONObject.getString("s7");
                akhbarVar.rowS8 = jSONObject.getString("s8");
                akhbarVar.rowS9 = jSONObject.getString("s9");
                akhbarVar.rowS10 = jSONObject.getString("s10");
                akhbarVar.rowS11 = jSONObject.getString("s11");
                akhbarVar.rowS12 = jSONObject.getString("s12");
                akhbarVar.rowS13 = jSONObject.getString("s13");
                akhbarVar.rowS14 = jSONObject.getString("s14");
                akhbarVar.rowS15 = jSONObject.getString("s15");
                String string = jSONObject.getString("s16");
                akhbarVar.ids[i] = akhbarVar.rowId;
                akhbarVar.s1Values[i] = akhbarVar.rowS1;
                akhbarVar.s2Values[i] = akhbarVar.rowS2;
                akhbarVar.s3Values[i] = akhbarVar.rowS3;
                akhbarVar.s4Values[i] = akhbarVar.rowS4;
                akhbarVar.s5Values[i] = akhbarVar.rowS5;
                akhbarVar.s6Values[i] = akhbarVar.rowS6;
                akhbarVar.s7Values[i] = akhbarVar.rowS7;
                akhbarVar.s8Values[i] = akhbarVar.rowS8;
                akhbarVar.s9Values[i] = akhbarVar.rowS9;
                akhbarVar.s10Values[i] = akhbarVar.rowS10;
                akhbarVar.s11Values[i] = akhbarVar.rowS11;
                akhbarVar.s12Values[i] = akhbarVar.rowS12;
                akhbarVar.s13Values[i] = akhbarVar.rowS13;
                akhbarVar.s14Values[i] = akhbarVar.rowS14;
                akhbarVar.s15Values[i] = akhbarVar.rowS15;
                akhbarVar.s16Values[i] = string;
            }
            // The names AkhbarAdapter and ListItemClickListener 10 read: id user code, s1 user key,
            // s4 name, s5 date, s6 time, s8 ranks won, s10 "yyyy-MM-dd HH:mm:ss".
            akhbarVar.columnValues = akhbarVar.ids;
            // columnValues, columnNames and entryKeys all become the same ids array, so no
            // separate copy exists for any of them.
            akhbarVar.columnNames = akhbarVar.ids;
            akhbarVar.columnTypes = akhbarVar.s4Values;
            akhbarVar.menuLinks = akhbarVar.s5Values;
            akhbarVar.menuHints = akhbarVar.s6Values;
            akhbarVar.menuTitles = akhbarVar.s8Values;
            akhbarVar.menuCodes = akhbarVar.s10Values;
            akhbarVar.entryLabels = akhbarVar.s1Values;
            akhbarVar.entryKeys = akhbarVar.ids;
            akhbarVar.setListAdapter(new AkhbarAdapter(akhbarVar));
            // Unlike the other titles, the count appears inside parentheses after the label.
            akhbarVar.titleText.setText("سرخط خبرها... (" + String.valueOf(akhbarVar.itemCount) + ")");
            akhbarVar.loadingView.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            akhbarVar.loadingView.setLayoutParams(layoutParams);
        } catch (JSONException unused) {
            Toast.makeText(akhbarVar, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Entry point for the server text; the kind chooses both its format and the screen it
     * updates.
     */
    @Override
    public void onResponse(String obj) {
        // Kinds 5, 6, 7, 8 and 10 go to the list helpers. Kinds 3, 9, 11 and 15 read a status
        // object, and 4 stores an inbox. Any other kind, including 0, 1, 2, 12 and 13, takes the
        // default branch, which casts target to zedcoin.
        switch (this.kind) {
            case 3: {
                String str4 = obj;
                _02_chat _02_chatVar3 = (_02_chat) this.target;
                try {
                    // Reset before parsing, so sendStatus ends as "0" on every path, including a
                    // reply that is not JSON.
                    _02_chatVar3.sendStatus = "0";
                    JSONObject jSONObject5 = new JSONObject(str4);
                    // getBoolean throws when "error" is absent or not boolean-like, which lands in
                    // the chat_39999 toast.
                    if (jSONObject5.getBoolean("error")) {
                        String string3 = jSONObject5.getString("error_msg");
                        // These are substring tests checked in order: a message holding both "01"
                        // and "02" gets the first replacement, and one holding neither is shown
                        // exactly as the server sent it.
                        if (string3.contains("01")) {
                            string3 = "لطفا ورودی های خود را کنترل کنید!";
                        } else if (string3.contains("02")) {
                            string3 = "تکراری است";
                        }
                        Toast.makeText(_02_chatVar3, string3, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the success path clears pendingMessage; on a server error it keeps its
                    // text.
                    _02_chatVar3.pendingMessage = "";
                    _02_chatVar3.sendStatus = "0";
                    return;
                } catch (JSONException unused7) {
                    Toast.makeText(_02_chatVar3, "chat_39999", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Inbox download: an array of rows with id and s1 to s15, each stored locally and
            // appended to note.
            case 4: {
                String str5 = obj;
                _05_khandan2 _05_khandan2Var2 = (_05_khandan2) this.target;
                try {
                    JSONArray jSONArray3 = new JSONArray(str5);
                    // Cleared before the loop, so note holds only the rows of this reply.
                    _05_khandan2Var2.note = "";
                    int i3 = 0;
                    while (i3 < jSONArray3.length()) {
                        try {
                            JSONObject jSONObject6 = jSONArray3.getJSONObject(i3);
                            // Each row adds a block with all sixteen values, every one on its own
                            // line, and a blank line after the block.
                            _05_khandan2Var2.note += " id: " + jSONObject6.getString("id") + "\n s1: " + jSONObject6.getString("s1") + "\n s2: " + jSONObject6.getString("s2") + "\n s3: " + jSONObject6.getString("s3") + "\n s4: " + jSONObject6.getString("s4") + "\n s5: " + jSONObject6.getString("s5") + "\n s6: " + jSONObject6.getString("s6") + "\n s7: " + jSONObject6.getString("s7") + "\n s8: " + jSONObject6.getString("s8") + "\n s9: " + jSONObject6.getString("s9") + "\n s10: " + jSONObject6.getString("s10") + "\n s11: " + jSONObject6.getString("s11") + "\n s12: " + jSONObject6.getString("s12") + "\n s13: " + jSONObject6.getString("s13") + "\n s14: " + jSONObject6.getString("s14") + "\n s15: " + jSONObject6.getString("s15") + "\n\n";
                            _05_khandan2Var2.hint = jSONObject6.getString("s1");
                            _05_khandan2Var2.label = jSONObject6.getString("s2");
                            _05_khandan2Var2.token = jSONObject6.getString("s3");
                            _05_khandan2Var2.title = jSONObject6.getString("s4");
                            _05_khandan2Var2.status = jSONObject6.getString("s5");
                            _05_khandan2Var2.message = jSONObject6.getString("s6");
                            _05_khandan2Var2.notice = jSONObject6.getString("s7");
                            _05_khandan2Var2.summary = jSONObject6.getString("s8");
                            _05_khandan2Var2.prefix = jSONObject6.getString("s9");
                            _05_khandan2Var2.suffix = jSONObject6.getString("s10");
                            _05_khandan2Var2.cacheKey = jSONObject6.getString("s11");
                            _05_khandan2Var2.caption = jSONObject6.getString("s12");
                            _05_khandan2Var2.tag = jSONObject6.getString("s13");
                            _05_khandan2Var2.extra = jSONObject6.getString("s14");
                            _05_khandan2Var2.value = jSONObject6.getString("s15");
                            // The check compares s2 with the text "null", not with a Java null.
                            if (_05_khandan2Var2.label.equals("null")) {
                                // rows without a body are reported and skipped
                                Toast.makeText(_05_khandan2Var2, "null", Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    // The fifteen values bind to the ? placeholders in order s1 to
                                    // s15; the row's id is read into note but not stored in the
                                    // table.
                                    _05_khandan2Var2.db.execSQL("INSERT INTO TABLE_INBOX2 (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{_05_khandan2Var2.hint, _05_khandan2Var2.label, _05_khandan2Var2.token, _05_khandan2Var2.title, _05_khandan2Var2.status, _05_khandan2Var2.message, _05_khandan2Var2.notice, _05_khandan2Var2.summary, _05_khandan2Var2.prefix, _05_khandan2Var2.suffix, _05_khandan2Var2.cacheKey, _05_khandan2Var2.caption, _05_khandan2Var2.tag, _05_khandan2Var2.extra, _05_khandan2Var2.value});
                                    // Runs once after each successful insert. If this update fails
                                    // after the insert succeeded, the inserted row remains,
                                    // because the two statements are not in a transaction.
                                    _05_khandan2Var2.db.execSQL("UPDATE TABLE_ATAN SET s1 = 'pm_1' WHERE ID = '11'");
                                } catch (Exception unused8) {
                                    // A database failure only shows this toast, and the loop moves
                                    // on to the next row.
                                    Toast.makeText(_05_khandan2Var2, "inbox-4", Toast.LENGTH_LONG).show();
                                }
                            }
                            // The increment sits inside the per-row try, so a row that throws
                            // returns before it. Earlier rows are then already inserted, the
                            // progress view stays visible and loadInbox is not called.
                            i3++;
                        } catch (JSONException unused9) {
                            Toast.makeText(_05_khandan2Var2, "eshkal", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // For an empty array the back button is pressed, but execution still continues
                    // to hide the progress view and call loadInbox.
                    if (jSONArray3.length() == 0) {
                        Toast.makeText(_05_khandan2Var2, "پیامی پیدا نشد", Toast.LENGTH_LONG).show();
                        _05_khandan2Var2.prev.callOnClick();
                    }
                    _05_khandan2Var2.prg1.setVisibility(View.INVISIBLE);
                    // Runs after both the empty and the non-empty case, so the screen reloads its
                    // inbox from the database whenever the array parses.
                    _05_khandan2.loadInbox(_05_khandan2Var2);
                    return;
                } catch (JSONException unused10) {
                    Toast.makeText(_05_khandan2Var2, "eshkal", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 5:
                populateMahromList(obj);
                return;
            case 6:
                populateManagerList(obj);
                return;
            case 7:
                populateBoxList(obj);
                return;
            case 8:
                populateColorList(obj);
                return;
            case 9: {
                String str6 = obj;
                try {
                    JSONObject jSONObject7 = new JSONObject(str6);
                    if (jSONObject7.getBoolean("error")) {
                        String string4 = jSONObject7.getString("error_msg");
                        (string4.contains("01") ? Toast.makeText(((_16_masdodan) this.target).getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG) : string4.contains("02") ? Toast.makeText(((_16_masdodan) this.target).getApplicationContext(), "تکراری است", Toast.LENGTH_LONG) : Toast.makeText(((_16_masdodan) this.target).getApplicationContext(), string4, Toast.LENGTH_LONG)).show();
                        return;
                    }
                    Toast.makeText(((_16_masdodan) this.target).getApplicationContext(), "آزاد شد", Toast.LENGTH_LONG).show();
                    ((_16_masdodan) this.target).refreshButton.callOnClick();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 10:
                populateHeadlineList(obj);
                return;
            case 11: {
                String str7 = obj;
                try {
                    JSONObject jSONObject9 = new JSONObject(str7);
                    if (jSONObject9.getBoolean("error")) {
                        String string5 = jSONObject9.getString("error_msg");
                        (string5.contains("01") ? Toast.makeText((gardoone_m1) this.target, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG) : string5.contains("02") ? Toast.makeText((gardoone_m1) this.target, "تکراری است", Toast.LENGTH_LONG) : Toast.makeText((gardoone_m1) this.target, string5, Toast.LENGTH_LONG)).show();
                        return;
                    } else {
                        // A reply without a "user" object, or with that object lacking the "1" or
                        // "8" key, throws. The catch then prints the trace and infoText keeps its
                        // previous text.
                        JSONObject jSONObject10 = jSONObject9.getJSONObject("user");
                        ((gardoone_m1) this.target).infoText.setText("تعداد بلیت های شما : " + jSONObject10.getString("1") + "\nمقام شما : " + jSONObject10.getString("8"));
                        return;
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
            case 15: {
                String str8 = obj;
                try {
                    JSONObject jSONObject11 = new JSONObject(str8);
                    if (jSONObject11.getBoolean("error")) {
                        String string6 = jSONObject11.getString("error_msg");
                        (string6.contains("01") ? Toast.makeText((xxx) this.target, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG) : string6.contains("02") ? Toast.makeText((xxx) this.target, "تکراری است", Toast.LENGTH_LONG) : Toast.makeText((xxx) this.target, string6, Toast.LENGTH_LONG)).show();
                        return;
                    } else {
                        // The value is not used, but a reply without a "user" object throws and is
                        // only printed, so this works as a presence check.
                        jSONObject11.getJSONObject("user");
                        return;
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            default: {
                String str = obj;
                zedcoin zedcoinVar = (zedcoin) this.target;
                try {
                    JSONArray jSONArray = new JSONArray(str);
                    int length = jSONArray.length();
                    // selectedIndex receives the row count, not a selected position.
                    zedcoinVar.selectedIndex = length;
                    zedcoinVar.ids = new String[length];
                    zedcoinVar.userCodes = new String[length];
                    zedcoinVar.entries = new String[length];
                    zedcoinVar.latifeValues = new String[length];
                    zedcoinVar.types = new String[length];
                    zedcoinVar.prices = new String[length];
                    zedcoinVar.statuses = new String[length];
                    zedcoinVar.dates = new String[length];
                    zedcoinVar.titles = new String[length];
                    zedcoinVar.links = new String[length];
                    zedcoinVar.descriptions = new String[length];
                    zedcoinVar.phones = new String[length];
                    zedcoinVar.notes = new String[length];
                    zedcoinVar.wallets = new String[length];
                    zedcoinVar.levels = new String[length];
                    zedcoinVar.emails = new String[length];
                    zedcoinVar.amounts = new String[length];
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        zedcoinVar.username = jSONObject.getString("id");
                        zedcoinVar.password = jSONObject.getString("s1");
                        // Fetched only to require the key; a row without s2 fails the whole list.
                        jSONObject.getString("s2");
                        zedcoinVar.email = jSONObject.getString("s3");
                        zedcoinVar.phone = jSONObject.getString("s4");
                        zedcoinVar.address = jSONObject.getString("s5");
                        zedcoinVar.city = jSONObject.getString("s6");
                        zedcoinVar.country = jSONObject.getString("s7");
                        zedcoinVar.referrer = jSONObject.getString("s8");
                        zedcoinVar.balance = jSONObject.getString("s9");
                        zedcoinVar.wallet = jSONObject.getString("s10");
                        zedcoinVar.token = jSONObject.getString("s11");
                        zedcoinVar.session = jSONObject.getString("s12");
                        zedcoinVar.message = jSONObject.getString("s13");
                        zedcoinVar.errorText = jSONObject.getString("s14");
                        zedcoinVar.lastSync = jSONObject.getString("s15");
                        String string = jSONObject.getString("s16");
                        zedcoinVar.ids[i] = zedcoinVar.username;
                        zedcoinVar.userCodes[i] = zedcoinVar.password;
                        // entries and types both receive phone (s4), while latifeValues gets email
                        // (s3).
                        zedcoinVar.entries[i] = zedcoinVar.phone;
                        zedcoinVar.latifeValues[i] = zedcoinVar.email;
                        zedcoinVar.types[i] = zedcoinVar.phone;
                        zedcoinVar.prices[i] = zedcoinVar.address;
                        zedcoinVar.statuses[i] = zedcoinVar.city;
                        zedcoinVar.dates[i] = zedcoinVar.country;
                        zedcoinVar.titles[i] = zedcoinVar.referrer;
                        zedcoinVar.links[i] = zedcoinVar.balance;
                        zedcoinVar.descriptions[i] = zedcoinVar.wallet;
                        zedcoinVar.phones[i] = zedcoinVar.token;
                        zedcoinVar.notes[i] = zedcoinVar.session;
                        zedcoinVar.wallets[i] = zedcoinVar.message;
                        zedcoinVar.levels[i] = zedcoinVar.errorText;
                        zedcoinVar.emails[i] = zedcoinVar.lastSync;
                        zedcoinVar.amounts[i] = string;
                    }
                    zedcoinVar.setListAdapter(new ZedcoinRankAdapter(zedcoinVar));
                    // The title count comes from selectedIndex, so it matches the array length even
                    // when it is zero.
                    zedcoinVar.titleView.setText("زد کوین داران : " + String.valueOf(zedcoinVar.selectedIndex));
                    zedcoinVar.progressBar.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                    zedcoinVar.progressBar.setLayoutParams(layoutParams);
                    return;
                } catch (JSONException unused) {
                    Toast.makeText(zedcoinVar, "inbox_17", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }

    /**
     * Takes an item from the deque, or builds a new one when poll returns null on an empty pool.
     * It requires a kind 2 object: for other kinds the target is not an ArrayDeque and the cast
     * fails.
     */
    public PoolItem acquire() {
        PoolItem poolItem;
        synchronized (this.target) {
            poolItem = (PoolItem) ((ArrayDeque) this.target).poll();
        }
        // The new item is created outside the lock, so a miss does not hold other callers up.
        return poolItem == null ? new PoolItem() : poolItem;
    }

    /**
     * Returns an item to the pool under the same lock as acquire.
     */
    public void release(PoolItem poolItem) {
        synchronized (this.target) {
            // The pool keeps at most 10 items: with 10 already queued, the returned item is not
            // offered and is left for garbage collection. A null item would make ArrayDeque.offer
            // throw NullPointerException.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(poolItem);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Kind 12 shows a message built from a fixed prefix and the exception message. Kind 13
        // posts an error toast task to the UI thread, since OkHttp invokes enqueue callbacks on
        // its own threads. Every other kind reads the message and does nothing with it.
        switch (this.kind) {
            case 12: {
                String message = Intrinsics.stringPlus("خطا در دریافت کلید بازار: ", iOException.getMessage());
                get_server_start.showError((get_server_start) this.target, message);
                return;
            }
            case 13: {
                poolaki poolakiVar = (poolaki) this.target;
                poolakiVar.runOnUiThread(new ErrorToastRunnable(poolakiVar, iOException, 0));
                return;
            }
            default:
                iOException.getMessage();
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 12: {
                // The body is read before checking success, and ResponseBody.string() consumes the
                // body, so it can be read only once in this call.
                ResponseBody body = response.body();
                String responseBodyStr;
                if (body == null || (responseBodyStr = body.string()) == null) {
                    responseBodyStr = "";
                }
                boolean successful = response.isSuccessful();
                get_server_start serverStart = (get_server_start) this.target;
                String errorMessage;
                // errorMessage is set before the try, so a JSONException from the key parse falls
                // through to showError with the processing message. A non-successful reply uses
                // the fetch message instead.
                if (successful) {
                    errorMessage = "خطا در پردازش کلید بازار!";
                    try {
                        // A missing rsaPublicKey becomes "", which decodes to an empty key text
                        // rather than throwing here.
                        String rsaPublicKeyBase64 = new JSONObject(responseBodyStr).optString("rsaPublicKey", "");
                        // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
                        // IllegalArgumentException, which this catch does not handle, so it leaves
                        // onResponse.
                        byte[] decoded = Base64.decode(rsaPublicKeyBase64, 0);
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        String decodedPublicKey = new String(decoded, charset);
                        KeyMaterialSource keyText = new KeyMaterialSource(decodedPublicKey);
                        KeySource keySource = new KeySource(keyText);
                        // The decoded key text is wrapped twice before being passed to the
                        // Poolakey Payment. The resulting object is stored on the screen before
                        // onKeyReady is called, so that callback can use keyHandler.
                        serverStart.keyHandler = new Payment(serverStart, keySource);
                        serverStart.onKeyReady();
                        return;
                    } catch (JSONException ignored) {
                    }
                } else {
                    errorMessage = "خطا در دریافت کلید بازار!";
                }
                get_server_start.showError(serverStart, errorMessage);
                return;
            }
            case 13: {
                // The body is read only on success; a failed reply is passed whole to
                // PurchaseErrorTask, which gets the Response itself.
                boolean successful = response.isSuccessful();
                poolaki poolakiVar = (poolaki) this.target;
                Runnable runnable;
                if (successful) {
                    String responseBody = "";
                    ResponseBody body = response.body();
                    if (body != null) {
                        String bodyText = body.string();
                        if (bodyText != null) {
                            responseBody = bodyText;
                        }
                    }
                    runnable = new ResultRunnable(responseBody, poolakiVar);
                } else {
                    runnable = new PurchaseErrorTask(poolakiVar, response, 0);
                }
                // Both outcomes run on the UI thread, because this callback runs on an OkHttp
                // thread.
                poolakiVar.runOnUiThread(runnable);
                return;
            }
            default: {
                ResponseBody body = response.body();
                String responseBodyStr;
                // Same body handling as kind 12: a null body or null text becomes "" before
                // parsing.
                if (body == null || (responseBodyStr = body.string()) == null) {
                    responseBodyStr = "";
                }
                // Only a successful reply that parses as JSON reaches initPayment. Failures and
                // bad JSON return silently with no message to the user.
                if (response.isSuccessful()) {
                    try {
                        String rsaPublicKeyBase64 = new JSONObject(responseBodyStr).optString("rsaPublicKey", "");
                        poolaki_token tokenActivity = (poolaki_token) this.target;
                        // decryptPublicKey receives the raw Base64 text here, unlike kind 12,
                        // which decodes it in this class.
                        tokenActivity.initPayment(tokenActivity.decryptPublicKey(rsaPublicKeyBase64));
                    } catch (JSONException ignored) {
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a screen-bound object: any Activity is a ContextWrapper, so the screen kinds are
     * created here with the screen as target.
     */
    public ResponseDispatcher2(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.target = contextWrapper;
    }

    /**
     * Always builds a kind 1 object whose target is the given function; the purchaseToken argument
     * is not stored.
     */
    public ResponseDispatcher2(String purchaseToken, Function1 context) {
        this.kind = 1;
        this.target = context;
    }

    /**
     * The item of the kind 2 pool of write locks. Nothing builds kind 2 or calls acquire or
     * release, and nothing reads an item's members, so it has none.
     */
    private static final class PoolItem {
    }
}
