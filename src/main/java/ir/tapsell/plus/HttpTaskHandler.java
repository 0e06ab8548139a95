/*
 * Serves several unrelated roles from one class, chosen by the int type field and the untyped
 * target field that every constructor sets. As a Volley HTTP stack, executeRequest opens an
 * HttpURLConnection and copies headers onto it. It then calls applyRequestMethod, which uses
 * writeBody for bodies, and wraps the reply using headersToList. As a Volley string listener and
 * an OkHttp callback, the onResponse overloads and onFailure switch on type and cast target to the
 * screen that branch updates with parsed JSON, toasts, database rows or preferences. Other types
 * turn target into a pool of GIF header parsers, a big-endian byte reader, or the Context for
 * three billing-intent launchers, so type and target must match whichever method is called.
 */
package ir.tapsell.plus;

import allah.reza.portegal._02_chat;
import allah.reza.portegal._05_khandan1;
import allah.reza.portegal._11_coloran;
import allah.reza.portegal._13_daemian;
import allah.reza.portegal._16_masdodan;
import allah.reza.portegal.ahang;
import allah.reza.portegal.chart;
import allah.reza.portegal.gardoone_b1;
import allah.reza.portegal.gardoone_b2;
import allah.reza.portegal.get_server_start;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.video_player;
import allah.reza.portegal.UserColorAdapter;
import allah.reza.portegal.ColorAdapter;
import allah.reza.portegal.MasdodListAdapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.util.Util;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import ir.cafebazaar.poolakey.callback.PurchaseCallback;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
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
 * Meets three contracts at once: BaseHttpStack needs executeRequest, Volley's Response.Listener
 * needs onResponse(String), and OkHttp's Callback needs onFailure and onResponse(Call, Response).
 * The two onResponse overloads coexist because their parameter lists differ.
 */
public final class HttpTaskHandler extends BaseHttpStack implements com.android.volley.Response.Listener<String>, Callback {
    /**
     * Written only inside the synchronized getInstance, which returns this same object on every
     * call after the first.
     */
    public static HttpTaskHandler instance;
    /**
     * Picks the behaviour. Constructors set 1 for the parser pool, 2 for the byte reader, 4 for
     * the purchase methods and 0 via getInstance, and callers pass 5 to 13 for the response
     * branches. onResponse(String) sends every value outside 5 to 12 to its default branch, and
     * both OkHttp methods send every value other than 13 to theirs.
     */
    public int type;
    /**
     * Its runtime class depends on type, and no method checks it before casting. A handler whose
     * target does not match the branch it reaches fails with a ClassCastException at that first
     * cast.
     */
    public Object target;

    /**
     * Only sizes 1 and 3 touch target here. Size 1 creates an empty deque that recycle fills, size
     * 3 sets null explicitly, which is also the field's default, and any other size leaves target
     * null until the caller assigns it, as getInstance does for 0.
     */
    public HttpTaskHandler(int size) {
        type=size;
        switch (size) {
            case 1:
                // The 0 passed to ArrayDeque is only a starting capacity, and the deque grows as
                // recycle offers parsers.
                target = new ArrayDeque(0);
                break;
            case 3:
                target = null;
                break;
        }
    }

    /**
     * This is a lazily created shared handler with type 0. Its target is set to an empty string,
     * so it must not reach any path that casts target to a specific type, such as executeRequest
     * over https or readShort. Synchronization stops two threads from creating separate instances.
     */
    public static synchronized HttpTaskHandler getInstance() {
        if (instance == null) {
            HttpTaskHandler handler = new HttpTaskHandler(0);
            // Target is assigned before the handler is published to instance, and both steps run
            // under the class lock, so a thread calling getInstance never sees the shared handler
            // with target still null.
            handler.target = "";
            instance = handler;
        }
        return instance;
    }

    public static void writeBody(HttpURLConnection connection, Request<?> httpRequest, byte[] bArr) throws IOException {
        // setDoOutput(true) has to come before getOutputStream, because HttpURLConnection refuses
        // to hand out an output stream otherwise. The caller has already chosen the request method
        // by the time this runs.
        connection.setDoOutput(true);
        // executeRequest copies the caller's headers onto the connection before applyRequestMethod
        // reaches here. An explicit Content-Type from Volley therefore wins, and
        // getBodyContentType is used only when none was set.
        if (!connection.getRequestProperties().containsKey("Content-Type")) {
            connection.setRequestProperty("Content-Type", httpRequest.getBodyContentType());
        }
        // Closing the stream sends the whole body. Because close is not in a finally, a failed
        // write leaves the stream open until executeRequest's finally disconnects the connection.
        DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
        dataOutputStream.write(bArr);
        dataOutputStream.close();
    }

    /**
     * This flattens a multi-valued header map into one Header per value, so a header with two
     * values gives two entries. The null key, which HttpURLConnection uses for the status line, is
     * skipped. The initial capacity is only a hint and may grow.
     */
    public static ArrayList headersToList(Map map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, List<String>> entry : (Set<Map.Entry<String, List<String>>>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (String str : entry.getValue()) {
                    arrayList.add(new Header(entry.getKey(), str));
                }
            }
        }
        return arrayList;
    }

    /**
     * Runs for type 8. It expects the body to be a JSON array of objects that each carry id and s1
     * to s16. Each key's value goes into a parallel array on the _13_daemian screen at the
     * object's position. A missing key or a non-object element throws JSONException, which skips
     * the adapter and header update and shows the toast in the catch.
     */
    private final void loadItems(Object obj) {
        String str = (String) obj;
        _13_daemian daemian = (_13_daemian) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            // try_state holds the item count and is shown in the header after loading. An empty
            // array gives 0 and an empty adapter.
            daemian.try_state = jSONArray.length();
            // All seventeen arrays get the same length, so index i names the same JSON object in
            // every one. For example, three objects give arrays indexed 0 to 2, and try_state is
            // 3.
            daemian.word_arr = new String[jSONArray.length()];
            daemian.extra_arr = new String[jSONArray.length()];
            daemian.year_arr = new String[jSONArray.length()];
            daemian.state_arr = new String[jSONArray.length()];
            daemian.title_arr = new String[jSONArray.length()];
            daemian.subtitle_arr = new String[jSONArray.length()];
            daemian.code_arr = new String[jSONArray.length()];
            daemian.desc_arr = new String[jSONArray.length()];
            daemian.download_arr = new String[jSONArray.length()];
            daemian.image_url_arr = new String[jSONArray.length()];
            daemian.size_arr = new String[jSONArray.length()];
            daemian.date_arr = new String[jSONArray.length()];
            daemian.author_arr = new String[jSONArray.length()];
            daemian.tag_arr = new String[jSONArray.length()];
            daemian.type_arr = new String[jSONArray.length()];
            daemian.mirror_arr = new String[jSONArray.length()];
            daemian.note_arr = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // These scalar fields are overwritten on every pass. After the loop they hold the
                // last object's values, or those of the object being read when a key was missing,
                // while only the arrays keep every row.
                daemian.pref_url = jSONObject.getString("id");
                daemian.image_url = jSONObject.getString("s1");
                // The value of s2 is thrown away, but getString throws JSONException for a missing
                // key. An object without s2 therefore still aborts the whole load.
                jSONObject.getString("s2");
                daemian.title_str = jSONObject.getString("s3");
                daemian.subtitle_str = jSONObject.getString("s4");
                daemian.author_str = jSONObject.getString("s5");
                daemian.date_str = jSONObject.getString("s6");
                daemian.cat_str = jSONObject.getString("s7");
                daemian.tags_str = jSONObject.getString("s8");
                daemian.source_str = jSONObject.getString("s9");
                daemian.version_str = jSONObject.getString("s10");
                daemian.cat_title = jSONObject.getString("s11");
                daemian.cat_name_str = jSONObject.getString("s12");
                daemian.word_str = jSONObject.getString("s13");
                daemian.size_str = jSONObject.getString("s14");
                daemian.year_str = jSONObject.getString("s15");
                String string16 = jSONObject.getString("s16");
                daemian.word_arr[i] = daemian.pref_url;
                daemian.extra_arr[i] = daemian.image_url;
                // year_arr and title_arr both take s4, while state_arr takes s3. The adapter reads
                // these arrays by position.
                daemian.year_arr[i] = daemian.subtitle_str;
                daemian.state_arr[i] = daemian.title_str;
                daemian.title_arr[i] = daemian.subtitle_str;
                daemian.subtitle_arr[i] = daemian.author_str;
                daemian.code_arr[i] = daemian.date_str;
                daemian.desc_arr[i] = daemian.cat_str;
                daemian.download_arr[i] = daemian.tags_str;
                daemian.image_url_arr[i] = daemian.source_str;
                daemian.size_arr[i] = daemian.version_str;
                daemian.date_arr[i] = daemian.cat_title;
                daemian.author_arr[i] = daemian.cat_name_str;
                daemian.tag_arr[i] = daemian.word_str;
                daemian.type_arr[i] = daemian.size_str;
                daemian.mirror_arr[i] = daemian.year_str;
                daemian.note_arr[i] = string16;
            }
            // The adapter is built only after the loop finishes every object, so it is never
            // handed arrays with trailing nulls from a failed parse.
            daemian.setListAdapter(new UserColorAdapter(daemian));
            TextView textView = daemian.tvhead;
            // The item count is appended after the fixed label, so three objects end the text with
            // ": 3".
            textView.setText("\u0636\u062f \u0634\u0648\u062a \u062f\u0627\u0626\u0645\u06cc \u062f\u0627\u0631\u0627\u0646 : " + String.valueOf(daemian.try_state));
            daemian.pb.setVisibility(View.INVISIBLE);
            // A LinearLayout.LayoutParams of 0 by 0 shrinks the already invisible progress view so
            // it stops reserving space. INVISIBLE alone keeps its place in the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            daemian.pb.setLayoutParams(layoutParams);
        } catch (JSONException unused) {
            // The same fixed toast text is used by the type 7 and type 9 parse failures, so the
            // message alone does not tell which screen failed.
            Toast.makeText(daemian, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs for type 9 and follows the same shape as loadItems, but targets the _16_masdodan
     * screen. It stores id, s1 and s3 to s16 by position, stores s4 twice, and discards s2 after
     * requiring it. After the loop it points four list fields at existing arrays before setting
     * the adapter.
     */
    private final void loadMasdodanItems(Object obj) {
        String str = (String) obj;
        _16_masdodan masdodan = (_16_masdodan) this.target;
        try {
            JSONArray jSONArray = new JSONArray(str);
            // Count is set before the loop. If an element fails part-way, count already holds the
            // full length while the arrays are filled only up to that element.
            masdodan.count = jSONArray.length();
            masdodan.idValues = new String[jSONArray.length()];
            masdodan.s1Values = new String[jSONArray.length()];
            masdodan.s4Values = new String[jSONArray.length()];
            masdodan.s3Values = new String[jSONArray.length()];
            masdodan.s4ValuesCopy = new String[jSONArray.length()];
            masdodan.s5Values = new String[jSONArray.length()];
            masdodan.s6Values = new String[jSONArray.length()];
            masdodan.s7Values = new String[jSONArray.length()];
            masdodan.s8Values = new String[jSONArray.length()];
            masdodan.s9Values = new String[jSONArray.length()];
            masdodan.s10Values = new String[jSONArray.length()];
            masdodan.s11Values = new String[jSONArray.length()];
            masdodan.s12Values = new String[jSONArray.length()];
            masdodan.s13Values = new String[jSONArray.length()];
            masdodan.s14Values = new String[jSONArray.length()];
            masdodan.s15Values = new String[jSONArray.length()];
            masdodan.s16Values = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                masdodan.idValue = jSONObject.getString("id");
                masdodan.s1Value = jSONObject.getString("s1");
                // Read only so that a missing s2 raises JSONException and aborts the load, as in
                // loadItems.
                jSONObject.getString("s2");
                masdodan.s3Value = jSONObject.getString("s3");
                masdodan.s4Value = jSONObject.getString("s4");
                masdodan.s5Value = jSONObject.getString("s5");
                masdodan.s6Value = jSONObject.getString("s6");
                masdodan.s7Value = jSONObject.getString("s7");
                masdodan.s8Value = jSONObject.getString("s8");
                masdodan.s9Value = jSONObject.getString("s9");
                masdodan.s10Value = jSONObject.getString("s10");
                masdodan.s11Value = jSONObject.getString("s11");
                masdodan.s12Value = jSONObject.getString("s12");
                masdodan.s13Value = jSONObject.getString("s13");
                masdodan.s14Value = jSONObject.getString("s14");
                masdodan.s15Value = jSONObject.getString("s15");
                String string16 = jSONObject.getString("s16");
                masdodan.idValues[i] = masdodan.idValue;
                masdodan.s1Values[i] = masdodan.s1Value;
                masdodan.s4Values[i] = masdodan.s4Value;
                masdodan.s3Values[i] = masdodan.s3Value;
                // s4ValuesCopy is a separate array from s4Values but holds the same strings at
                // every index, so changing an element of one does not change the other.
                masdodan.s4ValuesCopy[i] = masdodan.s4Value;
                masdodan.s5Values[i] = masdodan.s5Value;
                masdodan.s6Values[i] = masdodan.s6Value;
                masdodan.s7Values[i] = masdodan.s7Value;
                masdodan.s8Values[i] = masdodan.s8Value;
                masdodan.s9Values[i] = masdodan.s9Value;
                masdodan.s10Values[i] = masdodan.s10Value;
                masdodan.s11Values[i] = masdodan.s11Value;
                masdodan.s12Values[i] = masdodan.s12Value;
                masdodan.s13Values[i] = masdodan.s13Value;
                masdodan.s14Values[i] = masdodan.s14Value;
                masdodan.s15Values[i] = masdodan.s15Value;
                masdodan.s16Values[i] = string16;
            }
            // The names MasdodListAdapter and ListItemClickListener 8 read: s4 items, s3 name,
            // id user code (also the row id a release sends).
            masdodan.zoneList = masdodan.s4Values;
            masdodan.titleList = masdodan.s3Values;
            masdodan.extraList = masdodan.idValues;
            // These assignments share array references rather than copying. entryKeys, extraList
            // and idValues are one array, zoneList is s4Values, and titleList is s3Values, so a
            // change through any of these names shows through the others.
            masdodan.entryKeys = masdodan.idValues;
            masdodan.setListAdapter(new MasdodListAdapter(masdodan));
            TextView textView = masdodan.titleView;
            // The count is appended after the fixed label in the same way as the type 8 header.
            textView.setText("\u0645\u0633\u062f\u0648\u062f\u0634\u062f\u06af\u0627\u0646 : " + String.valueOf(masdodan.count));
            masdodan.progressBar.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            masdodan.progressBar.setLayoutParams(layoutParams);
        } catch (JSONException unused) {
            Toast.makeText(masdodan, "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A success result needs user."2" to equal "yes" before the wheel spins; any other value calls
     * showErrorDialog. User fields "1" and "g" go to the spin task.
     */
    private final void handleUserResponse(Object obj) {
        try {
            gardoone_b1 gardoone = (gardoone_b1) this.target;
            JSONObject jSONObject = new JSONObject((String) obj);
            // A body that is not JSON, or that lacks a boolean error key, lands in the catch at
            // the end. The catch shows the error dialog instead of a toast.
            boolean z = jSONObject.getBoolean("error");
            if (!z) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("user");
                String id = jSONObject2.getString("1");
                String imageUrl = jSONObject2.getString("g");
                if (jSONObject2.getString("2").equals("yes")) {
                    gardoone_b2 wheel = gardoone.luckyWheel;
                    View spinButton = gardoone.spinButton;
                    TextView statusText = gardoone.text7;
                    ImageView backgroundImage = gardoone.lb4;
                    LinearLayout layout = gardoone.l1;
                    // Angle is reset before the spinning check. A success that arrives while
                    // spinning is true still zeroes the angle, but it starts no sound and no new
                    // thread.
                    wheel.angle = 0.0f;
                    // Spinning is set to true here and guards against a second spin. While it
                    // stays true, a later success returns without doing anything.
                    if (!wheel.spinning) {
                        wheel.spinning = true;
                        // Disabling and hiding the button keeps the user from starting another
                        // request while this spin runs.
                        spinButton.setEnabled(false);
                        spinButton.setVisibility(View.INVISIBLE);
                        // isInEditMode is true only inside a layout editor preview, so the sound
                        // plays on devices only. A null player is skipped rather than started.
                        if (!wheel.isInEditMode()) {
                            MediaPlayer mediaPlayer = wheel.spinSound;
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                        }
                        VoteRunnable fetcher = new VoteRunnable(wheel, id, backgroundImage, statusText, imageUrl, layout, 0);
                        // The task runs on a new thread, so this listener returns right away
                        // instead of waiting for the task to finish.
                        Thread newThread = new Thread(fetcher);
                        newThread.start();
                        return;
                    }
                    return;
                }
                gardoone.showErrorDialog();
                return;
            }
            // The message is checked for 01 before 02. A message that contains both, such as
            // "0102", gets the first toast, and a message with neither is shown as received.
            String errorMessage = jSONObject.getString("error_msg");
            if (errorMessage.contains("01")) {
                Toast.makeText(gardoone, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
            } else if (errorMessage.contains("02")) {
                Toast.makeText(gardoone, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(gardoone, errorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Target is cast again because the earlier local is scoped to the try block. The cast
            // is the same, so the dialog appears on the same screen.
            gardoone_b1 gardoone2 = (gardoone_b1) this.target;
            e.printStackTrace();
            gardoone2.showErrorDialog();
        }
    }

    /**
     * This maps Request.getMethod() codes to verbs: -1 (legacy), 0 GET, 1 POST, 2 PUT, 3 DELETE,
     * 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH. Any other code throws IllegalStateException before
     * anything is sent.
     */
    public static void applyRequestMethod(HttpURLConnection connection, Request<?> httpRequest) throws IOException, AuthFailureError {
        switch (httpRequest.getMethod()) {
            // The legacy code -1 uses getPostBody and turns into POST only when a raw body exists.
            // With a null body no method is set, so the connection keeps its default verb.
            case -1:
                byte[] rawBody = httpRequest.getPostBody();
                if (rawBody != null) {
                    connection.setRequestMethod("POST");
                    writeBody(connection, httpRequest, rawBody);
                    return;
                }
                return;
            case 0:
                // GET sends no body even when the request defines one.
                connection.setRequestMethod("GET");
                return;
            case 1:
                // POST is set even when getBody returns null. In that case nothing is written, and
                // the request goes out without a body.
                connection.setRequestMethod("POST");
                byte[] body = httpRequest.getBody();
                if (body != null) {
                    writeBody(connection, httpRequest, body);
                    return;
                }
                return;
            case 2:
                connection.setRequestMethod("PUT");
                byte[] body2 = httpRequest.getBody();
                if (body2 != null) {
                    writeBody(connection, httpRequest, body2);
                    return;
                }
                return;
            case 3:
                // DELETE, HEAD, OPTIONS and TRACE never call getBody, so any body the request
                // builds is ignored for these codes.
                connection.setRequestMethod("DELETE");
                return;
            case 4:
                connection.setRequestMethod("HEAD");
                return;
            case 5:
                connection.setRequestMethod("OPTIONS");
                return;
            case 6:
                connection.setRequestMethod("TRACE");
                return;
            case 7:
                // PATCH follows the POST and PUT pattern. The verb is always set, and a body is
                // written only when getBody is non-null.
                connection.setRequestMethod("PATCH");
                byte[] body3 = httpRequest.getBody();
                if (body3 != null) {
                    writeBody(connection, httpRequest, body3);
                    return;
                }
                return;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    @Override
    public void onResponse(String s) {
        String str = s;
        // Volley delivers the response text here. Types 8, 9 and 12 delegate to helper methods,
        // and every type outside 5 to 12, including 0 to 4 and 13, reaches the default branch,
        // which casts target to video_player.
        switch (type) {
            case 5:
                _02_chat chat = (_02_chat) this.target;
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    String message;
                    if (!jSONObject2.getBoolean("error")) {
                        // On success, only user."1" is read. The exact value "shod" selects the
                        // first message, and any other value is embedded inside the second
                        // message, both after chat.sortMode.
                        String string = jSONObject2.getJSONObject("user").getString("1");
                        if (string.equals("shod")) {
                            message = chat.sortMode + " - \u0634\u0648\u062a \u0634\u062f";
                        } else {
                            message = chat.sortMode + " - \u062a\u0648\u0633\u0637 \u300a" + string + "\u300b \u0634\u0648\u062a \u0634\u062f\u0647 \u0627\u0633\u062a!";
                        }
                    } else {
                        message = jSONObject2.getString("error_msg");
                        // The 01 check runs before the 02 check. A message with neither code is
                        // shown exactly as the server sent it.
                        if (message.contains("01")) {
                            message = "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!";
                        } else if (message.contains("02")) {
                            message = "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a";
                        }
                    }
                    Toast.makeText(chat, message, Toast.LENGTH_LONG).show();
                } catch (JSONException unused) {
                    // A body that fails to parse shows the same fixed text that ends the "shod"
                    // success message, without the sortMode prefix.
                    Toast.makeText(chat, "\u0634\u0648\u062a \u0634\u062f", Toast.LENGTH_LONG).show();
                }
                return;
            case 6:
                _05_khandan1 khandan = (_05_khandan1) this.target;
                try {
                    // Both tables are emptied before parsing, so a body that later fails to parse
                    // still leaves them empty. A failure here only toasts, and parsing goes on.
                    khandan.database.execSQL("DELETE FROM TABLE_INBOX2 ");
                    khandan.database.execSQL("DELETE FROM TABLE_pm2 ");
                } catch (Exception unused4) {
                    Toast.makeText(khandan, "inbox-4", Toast.LENGTH_LONG).show();
                }
                try {
                    JSONArray items = new JSONArray(str);
                    // Reset to empty and then extended once per object. After the loop it holds a
                    // text block for every object in order.
                    khandan.pendingState = "";
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject jSONObject3 = items.getJSONObject(i);
                        // Each object adds lines for id and s1 to s15, followed by a blank line.
                        // s16 is never read in this branch, so its absence does not stop the
                        // parse.
                        khandan.pendingState = khandan.pendingState + " id: " + jSONObject3.getString("id") + "\n s1: " + jSONObject3.getString("s1") + "\n s2: " + jSONObject3.getString("s2") + "\n s3: " + jSONObject3.getString("s3") + "\n s4: " + jSONObject3.getString("s4") + "\n s5: " + jSONObject3.getString("s5") + "\n s6: " + jSONObject3.getString("s6") + "\n s7: " + jSONObject3.getString("s7") + "\n s8: " + jSONObject3.getString("s8") + "\n s9: " + jSONObject3.getString("s9") + "\n s10: " + jSONObject3.getString("s10") + "\n s11: " + jSONObject3.getString("s11") + "\n s12: " + jSONObject3.getString("s12") + "\n s13: " + jSONObject3.getString("s13") + "\n s14: " + jSONObject3.getString("s14") + "\n s15: " + jSONObject3.getString("s15") + "\n\n";
                        // The pending fields hold only the current object while it is inserted,
                        // and the next pass overwrites them.
                        khandan.pendingKey = jSONObject3.getString("s1");
                        khandan.pendingValue = jSONObject3.getString("s2");
                        khandan.pendingText = jSONObject3.getString("s3");
                        khandan.pendingType = jSONObject3.getString("s4");
                        khandan.pendingStatus = jSONObject3.getString("s5");
                        khandan.pendingDate = jSONObject3.getString("s6");
                        khandan.pendingSender = jSONObject3.getString("s7");
                        khandan.pendingSubject = jSONObject3.getString("s8");
                        khandan.pendingAvatar = jSONObject3.getString("s9");
                        khandan.pendingCount = jSONObject3.getString("s10");
                        khandan.pendingTime = jSONObject3.getString("s11");
                        khandan.pendingFlag = jSONObject3.getString("s12");
                        khandan.pendingName = jSONObject3.getString("s13");
                        khandan.pendingId = jSONObject3.getString("s14");
                        khandan.pendingTitle = jSONObject3.getString("s15");
                        // Rows whose s2 equals the text "null" are skipped with a toast and are
                        // not inserted.
                        if (khandan.pendingValue.equals("null")) {
                            Toast.makeText(khandan, "null", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                // The fifteen values are bound to ? placeholders rather than
                                // joined into the SQL. A quote inside a field therefore cannot end
                                // the statement.
                                khandan.database.execSQL("INSERT INTO TABLE_INBOX2 (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{khandan.pendingKey, khandan.pendingValue, khandan.pendingText, khandan.pendingType, khandan.pendingStatus, khandan.pendingDate, khandan.pendingSender, khandan.pendingSubject, khandan.pendingAvatar, khandan.pendingCount, khandan.pendingTime, khandan.pendingFlag, khandan.pendingName, khandan.pendingId, khandan.pendingTitle});
                                // Runs after every successful insert. Because it sets the same
                                // fixed value each time, ten rows give the same end state as one.
                                khandan.database.execSQL("UPDATE TABLE_ATAN SET s1 = 'pm_1' WHERE ID = '11'");
                            } catch (Exception unused2) {
                                Toast.makeText(khandan, "inbox-4", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // An empty array inserts nothing, shows a not-found toast and clicks
                    // previousView. It then still falls through to hide the progress view and call
                    // loadInbox2.
                    if (items.length() == 0) {
                        Toast.makeText(khandan, "\u067e\u06cc\u0627\u0645\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f", Toast.LENGTH_LONG).show();
                        khandan.previousView.callOnClick();
                    }
                    khandan.progressBar.setVisibility(View.INVISIBLE);
                    // Called only after every insert has finished, so it sees the table fully
                    // refilled for this response.
                    khandan.loadInbox2();
                    return;
                } catch (JSONException unused3) {
                    // A parse failure returns before the progress view is hidden and before
                    // loadInbox2. The tables stay cleared, apart from rows inserted before the
                    // failing element.
                    Toast.makeText(khandan, "eshkal", Toast.LENGTH_LONG).show();
                    return;
                }
            case 7:
                _11_coloran coloran = (_11_coloran) this.target;
                try {
                    // All seventeen arrays have the response length, and fa equals it, so the
                    // adapter can index any of them up to fa - 1. If an item fails part-way,
                    // the arrays are left partly filled with nulls at the end and no adapter is
                    // set.
                    JSONArray jSONArray2 = new JSONArray(str);
                    coloran.fa = jSONArray2.length();
                    coloran.items = new String[jSONArray2.length()];
                    coloran.items1 = new String[jSONArray2.length()];
                    coloran.items2 = new String[jSONArray2.length()];
                    coloran.items3 = new String[jSONArray2.length()];
                    coloran.items4 = new String[jSONArray2.length()];
                    coloran.items5 = new String[jSONArray2.length()];
                    coloran.items6 = new String[jSONArray2.length()];
                    coloran.items7 = new String[jSONArray2.length()];
                    coloran.items8 = new String[jSONArray2.length()];
                    coloran.items9 = new String[jSONArray2.length()];
                    coloran.items10 = new String[jSONArray2.length()];
                    coloran.items11 = new String[jSONArray2.length()];
                    coloran.items12 = new String[jSONArray2.length()];
                    coloran.items13 = new String[jSONArray2.length()];
                    coloran.items14 = new String[jSONArray2.length()];
                    coloran.items15 = new String[jSONArray2.length()];
                    coloran.Rang = new String[jSONArray2.length()];
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        JSONObject jSONObject4 = jSONArray2.getJSONObject(i2);
                        coloran.row1 = jSONObject4.getString("id");
                        coloran.row2 = jSONObject4.getString("s1");
                        // s2 is required but discarded, so an object missing it aborts the load
                        // before ColorAdapter is set.
                        jSONObject4.getString("s2");
                        coloran.row3 = jSONObject4.getString("s3");
                        coloran.row4 = jSONObject4.getString("s4");
                        coloran.row5 = jSONObject4.getString("s5");
                        coloran.row6 = jSONObject4.getString("s6");
                        coloran.row7 = jSONObject4.getString("s7");
                        coloran.row8 = jSONObject4.getString("s8");
                        coloran.row9 = jSONObject4.getString("s9");
                        coloran.row10 = jSONObject4.getString("s10");
                        coloran.row11 = jSONObject4.getString("s11");
                        coloran.row12 = jSONObject4.getString("s12");
                        coloran.row13 = jSONObject4.getString("s13");
                        coloran.row14 = jSONObject4.getString("s14");
                        coloran.row15 = jSONObject4.getString("s15");
                        String string2 = jSONObject4.getString("s16");
                        coloran.items[i2] = coloran.row1;
                        coloran.items1[i2] = coloran.row2;
                        // items2 and items4 both take s4, so the arrays in slots 3
                        // and 5 always match.
                        coloran.items2[i2] = coloran.row4;
                        coloran.items3[i2] = coloran.row3;
                        coloran.items4[i2] = coloran.row4;
                        coloran.items5[i2] = coloran.row5;
                        coloran.items6[i2] = coloran.row6;
                        coloran.items7[i2] = coloran.row7;
                        coloran.items8[i2] = coloran.row8;
                        coloran.items9[i2] = coloran.row9;
                        coloran.items10[i2] = coloran.row10;
                        coloran.items11[i2] = coloran.row11;
                        coloran.items12[i2] = coloran.row12;
                        coloran.items13[i2] = coloran.row13;
                        coloran.items14[i2] = coloran.row14;
                        coloran.items15[i2] = coloran.row15;
                        coloran.Rang[i2] = string2;
                    }
                    coloran.setListAdapter(new ColorAdapter(coloran));
                    coloran.tv.setText("\u0631\u0646\u06af\u200c\u062f\u0627\u0631\u0627\u0646 \u0639\u0645\u0648\u0645\u06cc : " + String.valueOf(coloran.fa));
                    // Unlike types 8 and 9, the progress view is only made invisible here, so it
                    // keeps its layout space.
                    coloran.pb.setVisibility(View.INVISIBLE);
                    return;
                } catch (JSONException unused5) {
                    Toast.makeText(coloran, "inbox_17", Toast.LENGTH_LONG).show();
                    return;
                }
            case 8:
                loadItems(s);
                return;
            case 9:
                loadMasdodanItems(s);
                return;
            case 10:
                ahang activity3 = (ahang) this.target;
                try {
                    JSONObject jSONObject5 = new JSONObject(str);
                    if (!jSONObject5.getBoolean("error")) {
                        // The user object is fetched only to require it. A missing user key throws
                        // JSONException, which prints a stack trace and shows no success toast.
                        jSONObject5.getJSONObject("user");
                        Toast.makeText(activity3, "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String errorMessage2 = jSONObject5.getString("error_msg");
                    if (errorMessage2.contains("01")) {
                        Toast.makeText(activity3, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                    } else if (errorMessage2.contains("02")) {
                        Toast.makeText(activity3, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity3, errorMessage2, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 11:
                chart activity4 = (chart) this.target;
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Success here is silent. The user object is required but unused, and only
                    // error replies produce a toast.
                    if (!jSONObject.getBoolean("error")) {
                        jSONObject.getJSONObject("user");
                        return;
                    }
                    String errorMessage3 = jSONObject.getString("error_msg");
                    if (errorMessage3.contains("01")) {
                        Toast.makeText(activity4, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                        return;
                    } else if (errorMessage3.contains("02")) {
                        Toast.makeText(activity4, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Toast.makeText(activity4, errorMessage3, Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                handleUserResponse(s);
                return;
            default:
                // Every unlisted type ends up here, so a handler built for another purpose that
                // receives a Volley string fails at this cast.
                video_player activity = (video_player) this.target;
                try {
                    JSONObject jSONObject6 = new JSONObject(str);
                    // Mirrors type 11: success shows nothing and the 01 and 02 checks map to fixed
                    // toasts. A parse failure is only printed.
                    if (!jSONObject6.getBoolean("error")) {
                        jSONObject6.getJSONObject("user");
                        return;
                    }
                    String errorMessage4 = jSONObject6.getString("error_msg");
                    if (errorMessage4.contains("01")) {
                        Toast.makeText(activity, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                    } else if (errorMessage4.contains("02")) {
                        Toast.makeText(activity, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, errorMessage4, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public HttpResponse executeRequest(Request<?> httpRequest, Map<String, String> map) throws IOException, AuthFailureError {
        boolean close = false;
        // The headers map from Volley goes into a fresh map. Merging the empty map adds nothing,
        // so map alone decides the request properties.
        HashMap headers = new HashMap();
        headers.putAll(map);
        headers.putAll(Collections.emptyMap());
        URL url = new URL(httpRequest.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Each connection takes the JVM-wide redirect setting rather than fixing its own.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // One value is used for both limits. A 5000 ms timeout allows up to 5000 ms to connect
        // and, separately, up to 5000 ms of waiting on each read.
        int timeoutMs = httpRequest.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // A custom socket factory is applied only to https URLs and only when target holds one. A
        // handler built with target null, as in case 3, keeps the platform default. The cast means
        // target must be an SSLSocketFactory or null whenever executeRequest runs on https.
        if ("https".equals(url.getProtocol())) {
            SSLSocketFactory sslSocketFactory = (SSLSocketFactory) this.target;
            if (sslSocketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
        }
        // Request properties must be set before applyRequestMethod writes a body. Once the
        // connection is connected, setRequestProperty throws IllegalStateException.
        try {
            for (String headerName : (Set<String>) headers.keySet()) {
                connection.setRequestProperty(headerName, (String) headers.get(headerName));
            }
            applyRequestMethod(connection, httpRequest);
            // Reading the response code sends the request if it has not gone yet. A connection or
            // timeout failure surfaces here as IOException, and the finally disconnects.
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // A content stream is attached only when the method is not HEAD (code 4) and the
            // status is not 1xx, 204 or 304. For a GET answered with 200, "100 > 200" is false and
            // "200 >= 200" is true, so it returns a stream. A 304 takes the path below.
            if (httpRequest.getMethod() != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // Setting close stops the finally from disconnecting. The connection stays open
                // for the HttpResponseStream that is handed back to read the body.
                close = true;
                return new HttpResponse(responseCode, headersToList(connection.getHeaderFields()), connection.getContentLength(), new HttpResponseStream(connection));
            }
            // A response without a body reports content length -1 and no stream. close is still
            // false here, so the finally disconnects at once.
            return new HttpResponse(responseCode, headersToList(connection.getHeaderFields()), -1, null);
        } finally {
            // Any exception thrown after the connection opens also passes through here with close
            // still false, so the connection is disconnected on error.
            if (!close) {
                connection.disconnect();
            }
        }
    }

    public short readShort(int i) {
        // Needs a type 2 handler. With any other type the cast fails, and getInstance's
        // empty-string target throws ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // remaining() is limit minus position, and position stays 0 after wrap, so this compares i
        // against the limit. With limit 10, i = 8 reads bytes 8 and 9, while i = 9 returns -1. A
        // negative i passes this test, but getShort then throws IndexOutOfBoundsException.
        if (byteBuffer.remaining() - i >= 2) {
            return byteBuffer.getShort(i);
        }
        return (short) -1;
    }

    /**
     * A non-empty dynamic price token is rejected before the billing service is called. This
     * version cannot carry the token; an empty string counts as no token. Each failure is
     * reported to a new PurchaseCallback, which failureCallback fills first.
     */
    public void purchaseItem(PurchaseRequest purchaseRequest, IInAppBillingService iInAppBillingService, Function0 action) {
        ProductInfo productInfo = purchaseRequest.productInfo;
        String str = productInfo.dynamicPriceToken;
        Function1 failureCallback = purchaseRequest.failureCallback;
        if (str != null && str.length() != 0) {
            PurchaseCallback failure = new PurchaseCallback();
            failureCallback.invoke(failure);
            failure.answerFailed(new IllegalStateException("This purchase version can't carry a dynamic price token"));
            return;
        }
        // API version 3 is passed, and the package name comes from target, which must be the
        // Context set by the type 4 constructor. The type comes from typeHolder, and itemType is
        // passed in the last slot.
        Bundle buyIntent = iInAppBillingService.getBuyIntent(3, ((Context) this.target).getPackageName(), productInfo.sku, purchaseRequest.typeHolder.getType(), productInfo.itemType);
        Bundle bundle = null;
        if (buyIntent != null) {
            // RESPONSE_CODE is compared with the boxed Integer 0 by equals. A missing key gives
            // null, which is not equal, so a bundle without a code counts as a failure and is
            // dropped.
            if (!Intrinsics.areEqual(buyIntent.get("RESPONSE_CODE"), 0)) {
                PurchaseCallback failure = new PurchaseCallback();
                failureCallback.invoke(failure);
                failure.answerFailed(new IllegalStateException("Bazaar answered the buy intent with RESPONSE_CODE other than 0"));
                buyIntent = null;
            }
        } else {
            buyIntent = null;
        }
        if (buyIntent != null) {
            // A successful bundle without BUY_INTENT runs action instead of launching anything. A
            // bundle with one is kept for the launch step below.
            if (buyIntent.getParcelable("BUY_INTENT") != null) {
                bundle = buyIntent;
            } else {
                action.invoke();
            }
            if (bundle != null) {
                // Here BUY_INTENT is read as a PendingIntent, and its IntentSender goes to
                // intentSenderCallback. The V2 and V3 versions read the same key as an Intent.
                PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    // Throws NullPointerException if getIntentSender returned null, before
                    // intentSenderCallback is invoked.
                    Intrinsics.checkNotNullExpressionValue(intentSender, "purchaseIntent.intentSender");
                    purchaseRequest.intentSenderCallback.invoke(intentSender);
                }
            }
        }
    }

    /**
     * Follows purchaseItem step for step, including the token rejection and the RESPONSE_CODE
     * check. It calls getBuyIntentV2, reads BUY_INTENT as an Intent, and passes it to
     * intentCallback instead of intentSenderCallback.
     */
    public void purchaseItemV2(PurchaseRequest purchaseRequest, IInAppBillingService iInAppBillingService, Function0 action) {
        ProductInfo productInfo = purchaseRequest.productInfo;
        String str = productInfo.dynamicPriceToken;
        Function1 failureCallback = purchaseRequest.failureCallback;
        if (str != null && str.length() != 0) {
            PurchaseCallback failure = new PurchaseCallback();
            failureCallback.invoke(failure);
            failure.answerFailed(new IllegalStateException("This purchase version can't carry a dynamic price token"));
            return;
        }
        // Arguments are laid out as in purchaseItem: typeHolder supplies the type and itemType
        // fills the last slot.
        Bundle buyIntentV2 = iInAppBillingService.getBuyIntentV2(3, ((Context) this.target).getPackageName(), productInfo.sku, purchaseRequest.typeHolder.getType(), productInfo.itemType);
        Bundle bundle = null;
        if (buyIntentV2 != null) {
            if (!Intrinsics.areEqual(buyIntentV2.get("RESPONSE_CODE"), 0)) {
                PurchaseCallback failure = new PurchaseCallback();
                failureCallback.invoke(failure);
                failure.answerFailed(new IllegalStateException("Bazaar answered the buy intent with RESPONSE_CODE other than 0"));
                buyIntentV2 = null;
            }
        } else {
            buyIntentV2 = null;
        }
        if (buyIntentV2 != null) {
            if (buyIntentV2.getParcelable("BUY_INTENT") != null) {
                bundle = buyIntentV2;
            } else {
                action.invoke();
            }
            if (bundle != null) {
                Intent intent = (Intent) bundle.getParcelable("BUY_INTENT");
                if (intent != null) {
                    purchaseRequest.intentCallback.invoke(intent);
                }
            }
        }
    }

    /**
     * Unlike the first two versions, this one has no token check. The token goes in the extras
     * under DYNAMIC_PRICE_TOKEN, so a null or empty token is sent as it is, and the cutout flag
     * travels in the same bundle.
     */
    public void purchaseItemV3(PurchaseRequest purchaseRequest, IInAppBillingService iInAppBillingService, Function0 action) {
        Bundle bundle = new Bundle();
        ProductInfo productInfo = purchaseRequest.productInfo;
        bundle.putString("DYNAMIC_PRICE_TOKEN", productInfo.dynamicPriceToken);
        bundle.putBoolean("CUTOUT_MODE_IS_SHORT_EDGES", productInfo.cutoutShortEdges);
        // typeHolder is not used here. itemType fills the type slot and the extras bundle fills
        // the last slot.
        Bundle buyIntentV3 = iInAppBillingService.getBuyIntentV3(3, ((Context) this.target).getPackageName(), productInfo.sku, productInfo.itemType, bundle);
        Bundle bundle2 = null;
        if (buyIntentV3 != null) {
            // A missing or non-zero RESPONSE_CODE reports failure through a fresh PurchaseCallback
            // and drops the bundle, as in the other two versions.
            if (!Intrinsics.areEqual(buyIntentV3.get("RESPONSE_CODE"), 0)) {
                PurchaseCallback failure = new PurchaseCallback();
                purchaseRequest.failureCallback.invoke(failure);
                failure.answerFailed(new IllegalStateException("Bazaar answered the buy intent with RESPONSE_CODE other than 0"));
                buyIntentV3 = null;
            }
        } else {
            buyIntentV3 = null;
        }
        if (buyIntentV3 != null) {
            if (buyIntentV3.getParcelable("BUY_INTENT") != null) {
                bundle2 = buyIntentV3;
            } else {
                // Runs only when the answer succeeded but carried no BUY_INTENT. A failed answer
                // has already set the bundle to null and skips both this and the launch.
                action.invoke();
            }
            if (bundle2 != null) {
                Intent intent = (Intent) bundle2.getParcelable("BUY_INTENT");
                if (intent != null) {
                    purchaseRequest.intentCallback.invoke(intent);
                }
            }
        }
    }

    public synchronized void recycle(GifHeaderParser parser) {
        // Clearing before pooling means the next parser taken from the deque holds no state from
        // its last use. The method is synchronized because ArrayDeque is not thread-safe, and a
        // null parser throws at clear before anything is queued.
        parser.clear();
        ((ArrayDeque)this.target).offer(parser);
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // OkHttp calls this on its own thread. Type 13 hands a message to handleSubscriptionRetry,
        // and every other type posts a toast task to the poolaki screen's UI thread, because views
        // cannot be touched from a background thread.
        switch (this.type) {
            case 13:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(iOException, "e");
                // stringPlus appends the exception message to the fixed prefix, so an exception
                // with no message ends the text with "null".
                String message = Intrinsics.stringPlus("خطا در دریافت اطلاعات سرور: ", iOException.getMessage());
                get_server_start.handleSubscriptionRetry((get_server_start) this.target, message);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(iOException, "e");
                poolaki activity = (poolaki) this.target;
                activity.runOnUiThread(new ErrorToastRunnable(activity, iOException, 1));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String str2;
        JSONObject jSONObject;
        boolean success;
        switch (this.type) {
            case 13:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful is true only for status codes 200 to 299. Anything else goes to the
                // retry branch, with the numeric code in the message.
                boolean successful = response.isSuccessful();
                get_server_start server = (get_server_start) this.target;
                if (successful) {
                    ResponseBody body = response.body();
                    // A null body or a null result becomes an empty string. new JSONObject("")
                    // then throws JSONException, so an empty reply reaches the parse-error retry
                    // below.
                    if (body == null || (str2 = body.string()) == null) {
                        str2 = "";
                    }
                    try {
                        JSONObject jSONObject2 = new JSONObject(str2);
                        // optString returns an empty string for a missing status key, so only the
                        // exact value "success" counts as success.
                        success = Intrinsics.areEqual(jSONObject2.optString("status"), "success");
                        jSONObject = jSONObject2;
                    } catch (JSONException e) {
                        str2 = "خطا در پردازش اطلاعات سرور!";
                        get_server_start.handleSubscriptionRetry((get_server_start) this.target, str2);
                        return;
                    }
                    // Nothing in this block throws JSONException (optString never does).
                    {
                        EmptySet emptyItems = EmptySet.INSTANCE;
                        // A reply that is not a success clears the saved status and broadcasts a
                        // user-not-found message. It also sends zeros, a no-subscription label and
                        // two empty sets, so listeners see a reset state.
                        if (!success) {
                            int defaultFlag = get_server_start.DEFAULT_FLAG;
                            server.resetSavedStatus();
                            server.broadcastStatus("کاربر یافت نشد!", false, false);
                            ((get_server_start) this.target).broadcastUpdateData("0", "0", "0", "اشتراک ندارید", emptyItems, emptyItems);
                        } else {
                            // A missing magham, sticker or color key defaults to "0", so these
                            // three values are never null.
                            String optString = jSONObject.optString("magham", "0");
                            String optString2 = jSONObject.optString("sticker", "0");
                            String optString3 = jSONObject.optString("color", "0");
                            SharedPreferences sharedPreferences = server.sharedPreferences;
                            // Each sharedPreferences read is checked separately. A null at any
                            // level throws UninitializedPropertyAccessException before
                            // broadcastUpdateData runs.
                            if (sharedPreferences != null) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("magham", optString);
                                editor.putString("sticker", optString2);
                                editor.putString("color", optString3);
                                // apply writes to disk in the background, but the new values are
                                // already in memory. The following broadcast and later reads see
                                // them at once.
                                editor.apply();
                                server.broadcastStatus("اطلاعات سرور با موفقیت ذخیره شد", false, false);
                                get_server_start server2 = (get_server_start) this.target;
                                Intrinsics.checkNotNull(optString);
                                Intrinsics.checkNotNull(optString2);
                                Intrinsics.checkNotNull(optString3);
                                SharedPreferences sharedPreferences2 = server.sharedPreferences;
                                if (sharedPreferences2 != null) {
                                    // The label and both item sets are read back with defaults, so
                                    // missing keys broadcast a no-subscription label and empty
                                    // sets rather than nulls.
                                    String string = sharedPreferences2.getString("eshterak", "اشتراک ندارید");
                                    Intrinsics.checkNotNull(string);
                                    SharedPreferences sharedPreferences3 = server.sharedPreferences;
                                    if (sharedPreferences3 != null) {
                                        Set<String> stringSet = sharedPreferences3.getStringSet("KEY_PURCHASED_ITEMS", emptyItems);
                                        Intrinsics.checkNotNull(stringSet);
                                        SharedPreferences sharedPreferences4 = server.sharedPreferences;
                                        if (sharedPreferences4 != null) {
                                            Set<String> subscribedSet = sharedPreferences4.getStringSet("KEY_SUBSCRIBED_ITEMS", emptyItems);
                                            Intrinsics.checkNotNull(subscribedSet);
                                            server2.broadcastUpdateData(optString, optString2, optString3, string, stringSet, subscribedSet);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                        }
                        // Reached after both the success and the not-found branch. The retry paths
                        // return earlier and leave purchasesLoaded unchanged, so finishIfDone is
                        // not called for them.
                        server.purchasesLoaded = true;
                        server.finishIfDone();
                        return;
                    }
                } else {
                    // For example, a 404 reply produces the fixed prefix followed by 404, and that
                    // text is passed to handleSubscriptionRetry.
                    str2 = "خطا در دریافت اطلاعات سرور! کد: " + response.code();
                    get_server_start.handleSubscriptionRetry(server, str2);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody body2 = response.body();
                // The body is read into a string here on the OkHttp thread because body.string()
                // consumes the stream and can be called only once. Only the resulting text is
                // passed to the UI-thread task.
                String string2 = body2 != null ? body2.string() : null;
                poolaki activity = (poolaki) this.target;
                // The response, the body text and the screen go to a task that runs on the poolaki
                // screen's UI thread.
                activity.runOnUiThread(new AdShowRunnable(response, 9, string2, activity));
                return;
        }
    }

    public HttpTaskHandler(Context context) {
        // Type 4 marks a handler for the three purchase methods, and each of them casts target to
        // Context for getPackageName.
        type = 4;
        // A null context throws here before target is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = context;
    }

    /**
     * Type picks the branch in both onResponse methods and in onFailure, and target must be the
     * matching screen or object, because each branch casts it without a check.
     */
    public HttpTaskHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public HttpTaskHandler(byte[] bytes, int limit) {
        type = 2;
        // ByteBuffer.wrap starts at position 0 with limit equal to the array length. Setting the
        // limit caps what readShort sees, and a limit above bytes.length or below 0 throws
        // IllegalArgumentException. BIG_ENDIAN makes getShort read the high byte first.
        target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    /**
     * Type 4 (purchaseItem, purchaseItemV2, purchaseItemV3) launches a purchase through Bazaar's
     * billing service. Nothing in the app builds type 4 or calls these methods. The types below
     * hold exactly the members those methods read; this ProductInfo is not the package's display
     * holder of that name.
     */
    private static final class PurchaseRequest {
        ProductInfo productInfo;
        TypeHolder typeHolder;
        /**
         * Each failure path invokes this with a fresh PurchaseCallback before calling answerFailed
         * on it, so the callback is registered before the failure is delivered.
         */
        Function1 failureCallback;
        Function1 intentSenderCallback;
        Function1 intentCallback;
    }

    private static final class ProductInfo {
        String sku;
        String itemType;
        /**
         * purchaseItem and purchaseItemV2 treat null and empty alike and reject anything else.
         * purchaseItemV3 passes the value along in its extras unchanged.
         */
        String dynamicPriceToken;
        boolean cutoutShortEdges;
    }

    private interface TypeHolder {
        String getType();
    }

    /**
     * Every call in this class passes 3 as apiVersion. A null Bundle from any method is handled
     * like a failed answer, except that no failure callback is invoked.
     */
    private interface IInAppBillingService {
        Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String extra);

        Bundle getBuyIntentV2(int apiVersion, String packageName, String sku, String type, String extra);

        Bundle getBuyIntentV3(int apiVersion, String packageName, String sku, String type, Bundle extras);
    }
}
