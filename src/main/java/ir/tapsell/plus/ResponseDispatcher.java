/*
 * Routes replies from several callback libraries to app screens through one object that holds a
 * single target and an integer kind. A Volley string reply enters onResponse(String), which
 * switches on kind and parses the JSON into fields and arrays on the target screen. Depending on
 * the branch it then sets a list adapter, shows a toast, runs execSQL statements, starts a spin
 * thread or restarts a screen. The same object can also act as a Volley ResponseDelivery that
 * forwards to ExecutorDelivery, a Glide DataRewinder that hands back target, an
 * ActivityResultCallback that calls a Kotlin function, an OkHttp Callback that passes a key to a
 * poolaki, and a color callback for an AmbilWarnaPreference. Most methods cast target, so on a
 * given instance only the methods that match the target's type can run. target and kind are final
 * and set once by a constructor.
 */
package ir.tapsell.plus;

import allah.reza.portegal.KarbaranAdapter;
import allah.reza.portegal.HiddenAdapter;
import allah.reza.portegal.MaghamListAdapter;
import allah.reza.portegal.PhoneRankAdapter;
import allah.reza.portegal.ZirabianListAdapter;
import allah.reza.portegal._01_start;
import allah.reza.portegal._03_inbox;
import allah.reza.portegal._05_khandan3;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._09_karbaran;
import allah.reza.portegal._12_makhfian;
import allah.reza.portegal._15_magham_f;
import allah.reza.portegal.__14_Rang_Saz;
import allah.reza.portegal.charkhandegan;
import allah.reza.portegal.gardoone_b1;
import allah.reza.portegal.gardoone_m1;
import allah.reza.portegal.gardoone_m2;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.xxx;
import allah.reza.portegal.zirabian;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;
import com.android.volley.VolleyError;
import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.widget.AmbilWarnaPreference;

 /**
  * One object serves many screens: kind selects the branch in onResponse(String), and target is
  * cast to the type that branch expects. A kind paired with the wrong target fails with a
  * ClassCastException at the cast.
  */
 public final class ResponseDispatcher implements ResponseDelivery, DataRewinder, ActivityResultCallback, com.android.volley.Response.Listener<String>, Callback {
    /**
     * The single collaborator. Its runtime type decides which methods can run: a HandlerExecutor
     * for the delivery methods, a Function1 for onActivityResult, a poolaki for the OkHttp
     * onResponse, an AmbilWarnaPreference for onColorSelected, and a screen object for
     * onResponse(String).
     */
    public final Object target;
    /**
     * Selects the onResponse(String) branch. Cases exist for 4 through 14 and for 16, so kind 15,
     * for example, reaches the default branch and needs a zirabian target.
     */
    public final int kind;

    /**
     * This constructor always pairs kind 2 with a HandlerExecutor, because postResponse and
     * postError cast target to HandlerExecutor.
     */
    public ResponseDispatcher(Handler handler) {
        this.kind = 2;
        // This executor is what postResponse and postError hand to ExecutorDelivery, so the
        // delivery methods work only on instances built by this constructor.
        this.target = new HandlerExecutor(handler);
    }

    /**
     * The caller must pass a target whose type matches the branch chosen by kind. For example,
     * kind 8 needs a _09_karbaran and kind 13 needs a gardoone_b1. Any kind without its own case,
     * 2 included, falls to the default branch of onResponse(String) and is cast to zirabian.
     */
    public ResponseDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object rewindAndGet() {
        // No rewinding takes place: every call returns the same target object that was given at
        // construction.
        return this.target;
    }

    /**
     * Nothing is released here, because the dispatcher does not own target.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Used for kind 6 with a _05_khandan3 target. It parses a JSON array of messages, builds a
     * text dump of all rows in note, copies each row's s1 to s15 into fields, inserts stored rows
     * into TABLE_PM2 and reloads the screen.
     */
    private final void saveInboxMessages(Object data) {
        String json = (String) data;
        _05_khandan3 khandan = (_05_khandan3) this.target;

        try {
            JSONArray messages = new JSONArray(json);
            // note is cleared first, so the dump covers only this reply and does not keep growing
            // across replies.
            khandan.note = "";

            // A row that lacks any key from id to s15 makes getString throw a JSONException, which
            // ends the loop at the outer catch. Rows inserted before that stay in the table, and
            // the final loadPm is skipped.
            for (int index = 0; index < messages.length(); ++index) {
                JSONObject message = messages.getJSONObject(index);
                // Each message adds one block of seventeen lines, id plus s1 to s15, followed by a
                // blank line. Two messages therefore give two such blocks.
                khandan.note = khandan.note + " id: " + message.getString("id") + "\n s1: " + message.getString("s1") + "\n s2: " + message.getString("s2") + "\n s3: " + message.getString("s3") + "\n s4: " + message.getString("s4") + "\n s5: " + message.getString("s5") + "\n s6: " + message.getString("s6") + "\n s7: " + message.getString("s7") + "\n s8: " + message.getString("s8") + "\n s9: " + message.getString("s9") + "\n s10: " + message.getString("s10") + "\n s11: " + message.getString("s11") + "\n s12: " + message.getString("s12") + "\n s13: " + message.getString("s13") + "\n s14: " + message.getString("s14") + "\n s15: " + message.getString("s15") + "\n\n";
                // These fields are overwritten on every row, so they act as the bind arguments for
                // this row's insert. After the loop they hold the last row.
                khandan.hint = message.getString("s1");
                khandan.label = message.getString("s2");
                khandan.token = message.getString("s3");
                khandan.extra2 = message.getString("s4");
                khandan.status = message.getString("s5");
                khandan.message = message.getString("s6");
                khandan.notice = message.getString("s7");
                khandan.summary = message.getString("s8");
                khandan.prefix = message.getString("s9");
                khandan.suffix = message.getString("s10");
                khandan.cacheKey = message.getString("s11");
                khandan.caption = message.getString("s12");
                khandan.tag = message.getString("s13");
                khandan.extra = message.getString("s14");
                khandan.value = message.getString("s15");
                // Rows whose s2 is the text "null" are not stored.
                if (!khandan.label.equals("null")) {
                    try {
                        // The fifteen placeholders are bound in order from s1 to s15. loadPm runs
                        // after every successful insert, so the screen refreshes once per stored
                        // row.
                        khandan.database.execSQL("INSERT INTO TABLE_PM2 (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{khandan.hint, khandan.label, khandan.token, khandan.extra2, khandan.status, khandan.message, khandan.notice, khandan.summary, khandan.prefix, khandan.suffix, khandan.cacheKey, khandan.caption, khandan.tag, khandan.extra, khandan.value});
                        _05_khandan3.loadPm(khandan);
                    } catch (Exception e) {
                        Toast.makeText(khandan, "inbox-3", Toast.LENGTH_LONG).show();
                    }
                }
            }

            // With an empty array, the toast is shown and a click on prev is simulated. loadPm
            // below still runs after that.
            if (messages.length() == 0) {
                Toast.makeText(khandan, "پیامی پیدا نشد", Toast.LENGTH_LONG).show();
                khandan.prev.callOnClick();
            }

            // This runs once more after the per-row reloads, and it also runs for an empty reply.
            _05_khandan3.loadPm(khandan);
        } catch (JSONException e) {
            Toast.makeText(khandan, "eshkal", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Used for kind 8 with a _09_karbaran target. It fills sixteen parallel arrays with one slot
     * per row and then installs a KarbaranAdapter over them.
     */
    private final void populateUserList(Object data) {
        String json = (String) data;
        _09_karbaran karbaran = (_09_karbaran) this.target;

        try {
            JSONArray users = new JSONArray(json);
            // All sixteen arrays have the same length, so one position indexes the same row in
            // each of them. They are replaced before parsing starts, so a failing row leaves the
            // new arrays partly filled with nulls and no adapter is set.
            karbaran.entryKeys = new String[users.length()];
            karbaran.entryLabels = new String[users.length()];
            karbaran.rowKeys = new String[users.length()];
            karbaran.rowIcons = new String[users.length()];
            karbaran.titleLabels = new String[users.length()];
            karbaran.subtitleLabels = new String[users.length()];
            karbaran.categoryLabels = new String[users.length()];
            karbaran.categoryIcons = new String[users.length()];
            karbaran.entryNames = new String[users.length()];
            karbaran.entryValues = new String[users.length()];
            karbaran.groupNames = new String[users.length()];
            karbaran.groupValues = new String[users.length()];
            karbaran.itemKeys = new String[users.length()];
            karbaran.itemValues = new String[users.length()];
            karbaran.rowLabels = new String[users.length()];
            karbaran.rowValues = new String[users.length()];

            for (int index = 0; index < users.length(); ++index) {
                JSONObject user = users.getJSONObject(index);
                // Every row requires the keys id through s15. The scalar fields are overwritten on
                // each pass and keep the last row's values once the loop ends.
                karbaran.nameText = user.getString("id");
                karbaran.valueText = user.getString("s1");
                karbaran.phoneText = user.getString("s2");
                karbaran.emailText = user.getString("s3");
                karbaran.addressText = user.getString("s4");
                karbaran.cityText = user.getString("s5");
                karbaran.countText = user.getString("s6");
                karbaran.codeText = user.getString("s7");
                karbaran.tagText = user.getString("s8");
                karbaran.dateText = user.getString("s9");
                karbaran.timeText = user.getString("s10");
                karbaran.levelText = user.getString("s11");
                karbaran.maxValueText = user.getString("s12");
                karbaran.sortText = user.getString("s13");
                karbaran.filterText = user.getString("s14");
                // s15 has no scalar field and goes only to rowValues through this local.
                String lastColumn = user.getString("s15");
                karbaran.entryKeys[index] = karbaran.nameText;
                karbaran.entryLabels[index] = karbaran.valueText;
                karbaran.rowKeys[index] = karbaran.phoneText;
                karbaran.rowIcons[index] = karbaran.emailText;
                karbaran.titleLabels[index] = karbaran.addressText;
                karbaran.subtitleLabels[index] = karbaran.cityText;
                karbaran.categoryLabels[index] = karbaran.countText;
                karbaran.categoryIcons[index] = karbaran.codeText;
                karbaran.entryNames[index] = karbaran.tagText;
                karbaran.entryValues[index] = karbaran.dateText;
                karbaran.groupNames[index] = karbaran.timeText;
                karbaran.groupValues[index] = karbaran.levelText;
                karbaran.itemKeys[index] = karbaran.maxValueText;
                karbaran.itemValues[index] = karbaran.sortText;
                karbaran.rowLabels[index] = karbaran.filterText;
                karbaran.rowValues[index] = lastColumn;
            }

            // The adapter is built after the loop, so it sees fully filled arrays.
            karbaran.setListAdapter(new KarbaranAdapter(karbaran));
            // The header shows maxValueText, which is s12 of the last row. With three rows, that
            // is row index 2. An empty array leaves the value from an earlier reply in place.
            karbaran.titleView.setText("تعداد کاربران : " + karbaran.maxValueText);
            // INVISIBLE alone would keep the bar's space in the layout, so zero-size params are
            // applied as well to collapse it.
            karbaran.progressBar.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            karbaran.progressBar.setLayoutParams(params);
            // pageCount 0 marks the first successful load. setupSpinner runs only then, and
            // setting 1 keeps later replies from running it again.
            if (karbaran.pageCount == 0) {
                _09_karbaran.setupSpinner(karbaran);
                karbaran.pageCount = 1;
            }
        } catch (JSONException e) {
            // On a parse failure the old adapter stays and the progress bar stays visible.
            Toast.makeText(karbaran, "inbox_17", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same shape as populateUserList, but a row also needs s16. try_state here is the row count
     * shown in the header.
     */
    private final void populateHiddenList(Object data) {
        String json = (String) data;
        _12_makhfian makhfian = (_12_makhfian) this.target;

        try {
            JSONArray rows = new JSONArray(json);
            // For an empty array the header shows 0 and the adapter gets arrays of length zero.
            makhfian.try_state = rows.length();
            makhfian.word_arr = new String[rows.length()];
            makhfian.extra_arr = new String[rows.length()];
            makhfian.year_arr = new String[rows.length()];
            makhfian.state_arr = new String[rows.length()];
            makhfian.title_arr = new String[rows.length()];
            makhfian.subtitle_arr = new String[rows.length()];
            makhfian.code_arr = new String[rows.length()];
            makhfian.desc_arr = new String[rows.length()];
            makhfian.download_arr = new String[rows.length()];
            makhfian.image_url_arr = new String[rows.length()];
            makhfian.size_arr = new String[rows.length()];
            makhfian.date_arr = new String[rows.length()];
            makhfian.author_arr = new String[rows.length()];
            makhfian.tag_arr = new String[rows.length()];
            makhfian.type_arr = new String[rows.length()];
            makhfian.mirror_arr = new String[rows.length()];
            makhfian.note_arr = new String[rows.length()];

            for (int index = 0; index < rows.length(); ++index) {
                JSONObject row = rows.getJSONObject(index);
                makhfian.pref_url = row.getString("id");
                makhfian.image_url = row.getString("s1");
                // s2 is read only to require the key. A row without it throws, and the whole reply
                // falls to the toast.
                row.getString("s2");
                makhfian.title_str = row.getString("s3");
                makhfian.subtitle_str = row.getString("s4");
                makhfian.author_str = row.getString("s5");
                makhfian.date_str = row.getString("s6");
                makhfian.cat_str = row.getString("s7");
                makhfian.tags_str = row.getString("s8");
                makhfian.source_str = row.getString("s9");
                makhfian.version_str = row.getString("s10");
                makhfian.cat_title = row.getString("s11");
                makhfian.cat_name_str = row.getString("s12");
                makhfian.word_str = row.getString("s13");
                makhfian.size_str = row.getString("s14");
                makhfian.year_str = row.getString("s15");
                // s16 is also required. A row that lacks it aborts the list the same way.
                String lastColumn = row.getString("s16");
                makhfian.word_arr[index] = makhfian.pref_url;
                makhfian.extra_arr[index] = makhfian.image_url;
                // year_arr and title_arr both receive s4 (subtitle_str), and s3 goes to state_arr.
                // Adapters that read these arrays depend on this exact mapping.
                makhfian.year_arr[index] = makhfian.subtitle_str;
                makhfian.state_arr[index] = makhfian.title_str;
                makhfian.title_arr[index] = makhfian.subtitle_str;
                makhfian.subtitle_arr[index] = makhfian.author_str;
                makhfian.code_arr[index] = makhfian.date_str;
                makhfian.desc_arr[index] = makhfian.cat_str;
                makhfian.download_arr[index] = makhfian.tags_str;
                makhfian.image_url_arr[index] = makhfian.source_str;
                makhfian.size_arr[index] = makhfian.version_str;
                makhfian.date_arr[index] = makhfian.cat_title;
                makhfian.author_arr[index] = makhfian.cat_name_str;
                makhfian.tag_arr[index] = makhfian.word_str;
                makhfian.type_arr[index] = makhfian.size_str;
                makhfian.mirror_arr[index] = makhfian.year_str;
                makhfian.note_arr[index] = lastColumn;
            }

            // The adapter and header are set only after every row has parsed.
            makhfian.setListAdapter(new HiddenAdapter(makhfian));
            makhfian.tvhead.setText("شوت مخفی داران : " + String.valueOf(makhfian.try_state));
            makhfian.pb.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            makhfian.pb.setLayoutParams(params);
        } catch (JSONException e) {
            Toast.makeText(makhfian, "inbox_17", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Used for kind 10 with a _15_magham_f target. It reads id and s1 to s16 from each row into
     * parallel arrays, points the adapter-facing names at some of them, and installs a
     * MaghamListAdapter.
     */
    private final void populateRankList(Object data) {
        String json = (String) data;
        _15_magham_f magham = (_15_magham_f) this.target;

        try {
            JSONArray rows = new JSONArray(json);
            // totalCount is the number of rows, and the header below shows it.
            magham.totalCount = rows.length();
            magham.idValues = new String[rows.length()];
            magham.s1Values = new String[rows.length()];
            magham.s4Values = new String[rows.length()];
            magham.s3Values = new String[rows.length()];
            magham.repeatedS4Values = new String[rows.length()];
            magham.s5Values = new String[rows.length()];
            magham.s6Values = new String[rows.length()];
            magham.s7Values = new String[rows.length()];
            magham.s8Values = new String[rows.length()];
            magham.s9Values = new String[rows.length()];
            magham.s10Values = new String[rows.length()];
            magham.s11Values = new String[rows.length()];
            magham.s12Values = new String[rows.length()];
            magham.s13Values = new String[rows.length()];
            magham.s14Values = new String[rows.length()];
            magham.s15Values = new String[rows.length()];
            magham.s16Values = new String[rows.length()];

            for (int index = 0; index < rows.length(); ++index) {
                JSONObject row = rows.getJSONObject(index);
                magham.idValue = row.getString("id");
                magham.s1Value = row.getString("s1");
                // As in the hidden list, s2 is fetched only so that a row without it fails.
                row.getString("s2");
                magham.s3Value = row.getString("s3");
                magham.s4Value = row.getString("s4");
                magham.s5Value = row.getString("s5");
                magham.s6Value = row.getString("s6");
                magham.s7Value = row.getString("s7");
                magham.s8Value = row.getString("s8");
                magham.s9Value = row.getString("s9");
                magham.s10Value = row.getString("s10");
                magham.s11Value = row.getString("s11");
                magham.s12Value = row.getString("s12");
                magham.s13Value = row.getString("s13");
                magham.s14Value = row.getString("s14");
                magham.s15Value = row.getString("s15");
                String lastColumn = row.getString("s16");
                magham.idValues[index] = magham.idValue;
                magham.s1Values[index] = magham.s1Value;
                magham.s4Values[index] = magham.s4Value;
                magham.s3Values[index] = magham.s3Value;
                // s4 is stored twice, in s4Values and in repeatedS4Values, at the same index.
                magham.repeatedS4Values[index] = magham.s4Value;
                magham.s5Values[index] = magham.s5Value;
                magham.s6Values[index] = magham.s6Value;
                magham.s7Values[index] = magham.s7Value;
                magham.s8Values[index] = magham.s8Value;
                magham.s9Values[index] = magham.s9Value;
                magham.s10Values[index] = magham.s10Value;
                magham.s11Values[index] = magham.s11Value;
                magham.s12Values[index] = magham.s12Value;
                magham.s13Values[index] = magham.s13Value;
                magham.s14Values[index] = magham.s14Value;
                magham.s15Values[index] = magham.s15Value;
                magham.s16Values[index] = lastColumn;
            }

            // The names MaghamListAdapter and ListItemClickListener 7 read: s4 items, s3 name,
            // id user code, s1 user key.
            magham.yearList = magham.s4Values;
            magham.zoneList = magham.s3Values;
            magham.extraList = magham.idValues;
            magham.entryLabels = magham.s1Values;
            magham.entryKeys = magham.idValues;
            magham.setListAdapter(new MaghamListAdapter(magham));
            magham.titleView.setText("مقام فروشان : " + String.valueOf(magham.totalCount));
            magham.progressBar.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            magham.progressBar.setLayoutParams(params);
        } catch (JSONException e) {
            // On a parse failure, the names and the adapter keep their earlier values.
            Toast.makeText(magham, "inbox_17", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reply from __14_Rang_Saz. "user" is read only from a reply without error, so an error
     * reply without a "user" object still shows its toast.
     */
    private final void handleUserResponse(Object data) {
        // Used for kind 11.
        String json = (String) data;

        try {
            // A reply that is not a JSON object, or that has no boolean "error", lands in the
            // outer catch and only prints a stack trace, with no toast.
            JSONObject object = new JSONObject(json);
            boolean isError = object.getBoolean("error");
            final JSONObject user = isError ? null : object.getJSONObject("user");
            final Context context = (__14_Rang_Saz) this.target;

            try {
                if (!isError) {
                    // Only the exact text "yes" in "1" gives the first toast. Any other value
                    // gives the second, and a missing "1" goes to the inner catch.
                    if (user.getString("1").equals("yes")) {
                        Toast.makeText(context.getApplicationContext(), "فعال شد", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), "پرتقال های شما کم است!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    String errorMessage = object.getString("error_msg");
                    // "01" is checked before "02", so a message containing both, such as "e01-02",
                    // shows the first toast. Any other message is shown as it was received.
                    if (errorMessage.contains("01")) {
                        Toast.makeText(context.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                    } else if (errorMessage.contains("02")) {
                        Toast.makeText(context.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Used for kind 12 with a charkhandegan target. Unlike the other list builders, a row here
     * needs only id, s1, s4 and s15, because no other key is read.
     */
    private final void populateBestList(Object data) {
        String json = (String) data;
        charkhandegan page = (charkhandegan) this.target;

        try {
            JSONArray rows = new JSONArray(json);
            // counter is the row count, which the footer below shows.
            page.counter = rows.length();
            page.items = new String[rows.length()];
            page.labels = new String[rows.length()];
            page.keys = new String[rows.length()];
            page.values = new String[rows.length()];

            for (int index = 0; index < rows.length(); ++index) {
                JSONObject row = rows.getJSONObject(index);
                page.pendingText = row.getString("id");
                page.pendingInfo = row.getString("s1");
                // The key array takes s4 and not s2 or s3.
                page.pendingHint = row.getString("s4");
                String lastColumn = row.getString("s15");
                page.items[index] = page.pendingText;
                page.labels[index] = page.pendingInfo;
                page.keys[index] = page.pendingHint;
                page.values[index] = lastColumn;
            }

            page.setListAdapter(new PhoneRankAdapter(page));
            // An empty array still installs an adapter and shows a count of 0.
            page.footerView.setText("برترین ها : " + String.valueOf(page.counter));
            page.progressBar.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            page.progressBar.setLayoutParams(params);
        } catch (JSONException e) {
            Toast.makeText(page, "inbox_17", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Used for kind 13 with a gardoone_b1 target. On success it writes the user's "1" and "8"
     * values into text9. On error it shows a toast.
     */
    private final void showTicketCount(Object data) {
        String json = (String) data;

        try {
            JSONObject object = new JSONObject(json);
            boolean isError = object.getBoolean("error");
            gardoone_b1 lucky = (gardoone_b1) this.target;

            try {
                if (!isError) {
                    // "user" is read only when there is no error, so an error reply without it
                    // still reaches the toast branch.
                    final JSONObject user = object.getJSONObject("user");
                    lucky.text9.setText("تعداد بلیت های شما : " + user.getString("1") + "\nمقام شما : " + user.getString("8"));
                } else {
                    String errorMessage = object.getString("error_msg");
                    if (errorMessage.contains("01")) {
                        Toast.makeText(lucky, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                    } else if (errorMessage.contains("02")) {
                        Toast.makeText(lucky, "تکراری است", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(lucky, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (JSONException e) {
                // A missing "1" or "8" leaves text9 unchanged and only prints a stack trace.
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Used for kind 14 with a gardoone_m1 target. A successful reply whose "2" is "yes" starts a
     * wheel spin on a new thread. Any other outcome shows a dialog or a toast.
     */
    private final void handleVoteResponse(Object data) {
        String json = (String) data;
        final gardoone_m1 game = (gardoone_m1) this.target;

        try {
            JSONObject object = new JSONObject(json);
            if (!object.getBoolean("error")) {
                JSONObject user = object.getJSONObject("user");
                // "1" and "g" are read before "2" is checked, so a success reply missing either of
                // them goes to the catch and shows the error dialog.
                String score = user.getString("1");
                String gift = user.getString("g");
                if (user.getString("2").equals("yes")) {
                    final gardoone_m2 wheel = game.wheelView;
                    final View spinButton = game.spinButton;
                    final TextView statusText = game.statusText;
                    final ImageView gifBackground = game.gifBackground;
                    final LinearLayout mainLayout = game.mainLayout;
                    // The angle is reset before the spinning check, so a reply that arrives during
                    // a spin still sets it to 0 but does not start a second thread.
                    wheel.angle = 0.0F;
                    if (!wheel.spinning) {
                        // The flag is set before the thread starts, so a second reply during the
                        // spin skips this block.
                        wheel.spinning = true;
                        // Disabling and hiding the button keeps the user from asking for another
                        // spin while this one runs.
                        spinButton.setEnabled(false);
                        spinButton.setVisibility(View.INVISIBLE);
                        // The sound is skipped when the view is drawn in a layout editor preview,
                        // and also when no player is set.
                        if (!wheel.isInEditMode()) {
                            MediaPlayer sound = wheel.spinSound;
                            if (sound != null) {
                                sound.start();
                            }
                        }
                        // The spin runs on its own thread. VoteRunnable gets the score and the
                        // gift "g" to show when it finishes.
                        new Thread(new VoteRunnable(wheel, score, gifBackground, statusText, gift, mainLayout, 1)).start();
                    }
                } else {
                    game.showErrorDialog();
                }
            } else {
                String errorMessage = object.getString("error_msg");
                if (errorMessage.contains("01")) {
                    Toast.makeText(game, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                } else if (errorMessage.contains("02")) {
                    Toast.makeText(game, "تکراری است", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(game, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            game.showErrorDialog();
        }

    }

    /**
     * Like handleUserResponse, this reads "user" only from a reply without error. On success,
     * data is requested again whether or not "1" is "yes".
     */
    private final void handlePremiumResponse(Object data) {
        // Used for kind 16 with an xxx target.
        String json = (String) data;

        try {
            JSONObject object = new JSONObject(json);
            boolean isError = object.getBoolean("error");
            JSONObject user = isError ? null : object.getJSONObject("user");
            final xxx activity = (xxx) this.target;

            try {
                if (!isError) {
                    if (!user.getString("1").equals("yes")) {
                        Toast.makeText(activity.getApplicationContext(), "پرتقال های شما کم است!", Toast.LENGTH_LONG).show();
                    }

                    // This runs for every success, after the toast when "1" is not "yes".
                    activity.requestData();
                } else {
                    String errorMessage = object.getString("error_msg");
                    if (errorMessage.contains("01")) {
                        Toast.makeText(activity.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                    } else if (errorMessage.contains("02")) {
                        Toast.makeText(activity.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The preference's change listener acts as a gate, as Preference.callChangeListener does (that
     * method is protected, so its public parts are used here). When the listener returns false,
     * the color is neither stored in the preference's value nor persisted. forceSetValue stores,
     * persists and notifies.
     */
    public void onColorSelected(int color) {
        // The listener takes an Object as its new value, so the color is passed boxed.
        Integer boxedColor = color;
        AmbilWarnaPreference preference = (AmbilWarnaPreference) this.target;
        Preference.OnPreferenceChangeListener changeListener = preference.getOnPreferenceChangeListener();
        // With no listener, the check short-circuits and the color is always stored.
        if (changeListener != null && !changeListener.onPreferenceChange(preference, boxedColor)) {
            return;
        }
        preference.forceSetValue(color);
    }

    @Override
    public void onResponse(String data) {
        String json = data;
        // kind is final, so an instance always takes the same branch, and a kind with no case
        // falls to the zirabian list.
        switch (kind) {
            case 4:
                try {
                    // Kind 4 with a _01_start target.
                    JSONObject object = new JSONObject(json);
                    boolean isError = object.getBoolean("error");
                    _01_start start = (_01_start) this.target;

                    try {
                        if (!isError) {
                            // The result is thrown away, but getJSONObject throws when "user" is
                            // missing. In that case the success toast and restart are skipped and
                            // the inner catch runs.
                            object.getJSONObject("user");
                            Toast.makeText(start, "انجام شد", Toast.LENGTH_LONG).show();
                            // The screen is finished and a fresh _01_start is started in its
                            // place.
                            start.finish();
                            start.startActivity(new Intent(start, _01_start.class));
                        } else {
                            String errorMessage = object.getString("error_msg");
                            if (errorMessage.contains("01")) {
                                Toast.makeText(start, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                            } else if (errorMessage.contains("02")) {
                                Toast.makeText(start, "تکراری است", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(start, errorMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                // Kind 5 with a _03_inbox target. It stores each message that has an s2 in
                // TABLE_PM and TABLE_INBOX, then reloads the inbox once.
                _03_inbox inbox = (_03_inbox) this.target;

                try {
                    JSONArray messages = new JSONArray(json);
                    // The dump text is cleared so it covers only this reply. It grows by one block
                    // per message, as in saveInboxMessages.
                    inbox.accountPhone = "";

                    for (int index = 0; index < messages.length(); ++index) {
                        JSONObject message = messages.getJSONObject(index);
                        inbox.accountPhone = inbox.accountPhone + " id: " + message.getString("id") + "\n s1: " + message.getString("s1") + "\n s2: " + message.getString("s2") + "\n s3: " + message.getString("s3") + "\n s4: " + message.getString("s4") + "\n s5: " + message.getString("s5") + "\n s6: " + message.getString("s6") + "\n s7: " + message.getString("s7") + "\n s8: " + message.getString("s8") + "\n s9: " + message.getString("s9") + "\n s10: " + message.getString("s10") + "\n s11: " + message.getString("s11") + "\n s12: " + message.getString("s12") + "\n s13: " + message.getString("s13") + "\n s14: " + message.getString("s14") + "\n s15: " + message.getString("s15") + "\n\n";
                        // The last* fields serve as bind arguments for this row's statements and
                        // keep the last row's values after the loop.
                        inbox.lastSender = message.getString("s1");
                        inbox.lastSubject = message.getString("s2");
                        inbox.lastDate = message.getString("s3");
                        inbox.lastText = message.getString("s4");
                        inbox.lastId = message.getString("s5");
                        inbox.lastTitle = message.getString("s6");
                        inbox.lastType = message.getString("s7");
                        inbox.lastStatus = message.getString("s8");
                        inbox.lastAvatar = message.getString("s9");
                        inbox.lastCount = message.getString("s10");
                        inbox.lastTime = message.getString("s11");
                        inbox.lastFlag = message.getString("s12");
                        inbox.lastName = message.getString("s13");
                        inbox.lastKey = message.getString("s14");
                        inbox.lastValue = message.getString("s15");
                        // Rows whose s2 is the text "null" are not stored.
                        if (!inbox.lastSubject.equals("null")) {
                            // The TABLE_PM insert has its own try, so if it fails, the TABLE_INBOX
                            // update below still runs.
                            try {
                                inbox.database.execSQL("INSERT INTO TABLE_PM (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{inbox.lastSender, inbox.lastSubject, inbox.lastDate, inbox.lastText, inbox.lastId, inbox.lastTitle, inbox.lastType, inbox.lastStatus, inbox.lastAvatar, inbox.lastCount, inbox.lastTime, inbox.lastFlag, inbox.lastName, inbox.lastKey, inbox.lastValue});
                            } catch (Exception e) {
                                Toast.makeText(inbox, "inbox-3", Toast.LENGTH_LONG).show();
                            }

                            try {
                                // Deleting every row with the same s1 before inserting keeps at
                                // most one TABLE_INBOX row per s1 value. If one reply holds two
                                // messages with the same s1, only the later one remains.
                                inbox.database.execSQL("DELETE FROM TABLE_INBOX WHERE s1 = ? ", new Object[]{inbox.lastSender});
                                inbox.database.execSQL("INSERT INTO TABLE_INBOX (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{inbox.lastSender, inbox.lastSubject, inbox.lastDate, inbox.lastText, inbox.lastId, inbox.lastTitle, inbox.lastType, inbox.lastStatus, inbox.lastAvatar, inbox.lastCount, inbox.lastTime, inbox.lastFlag, inbox.lastName, inbox.lastKey, inbox.lastValue});
                                // The row with ID '11' in TABLE_ATAN gets 'pm_1' after every
                                // stored message. Because it shares a try with the delete and
                                // insert, it is skipped when either of them fails.
                                inbox.database.execSQL("UPDATE TABLE_ATAN SET s1 = 'pm_1' WHERE ID = '11'");
                            } catch (Exception e) {
                                Toast.makeText(inbox, "inbox-4", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    // This runs once after all rows are stored. It does not run if any row fails
                    // to parse.
                    inbox.reloadInbox();
                } catch (JSONException e) {
                    Toast.makeText(inbox, "inbox_17", Toast.LENGTH_LONG).show();
                }
                break;
            case 6:
                this.saveInboxMessages(data);
                break;
            case 7:
                try {
                    // Kind 7 with a _06_mahrom target. A successful reply needs no "user" object,
                    // because only "error" and, on error, "error_msg" are read.
                    JSONObject object = new JSONObject(json);
                    boolean isError = object.getBoolean("error");
                    Context context = (_06_mahrom) this.target;

                    try {
                        if (!isError) {
                            Toast.makeText(context.getApplicationContext(), "انجام شد", Toast.LENGTH_LONG).show();
                        } else {
                            String errorMessage = object.getString("error_msg");
                            if (errorMessage.contains("01")) {
                                Toast.makeText(context.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                            } else if (errorMessage.contains("02")) {
                                Toast.makeText(context.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                this.populateUserList(data);
                break;
            case 9:
                this.populateHiddenList(data);
                break;
            case 10:
                this.populateRankList(data);
                break;
            case 11:
                this.handleUserResponse(data);
                break;
            case 12:
                this.populateBestList(data);
                break;
            case 13:
                this.showTicketCount(data);
                break;
            case 14:
                this.handleVoteResponse(data);
                break;
            case 16:
                this.handlePremiumResponse(data);
                break;
            default:
                // Every kind without its own case lands here.
                zirabian online = (zirabian) this.target;

                try {
                    JSONArray rows = new JSONArray(json);
                    // counter is the row count, which the header shows.
                    online.counter = rows.length();
                    online.firstColumn = new String[rows.length()];
                    online.secondColumn = new String[rows.length()];
                    online.thirdColumn = new String[rows.length()];
                    online.fourthColumn = new String[rows.length()];
                    online.fifthColumn = new String[rows.length()];
                    online.sixthColumn = new String[rows.length()];
                    online.seventhColumn = new String[rows.length()];
                    online.eighthColumn = new String[rows.length()];
                    online.ninthColumn = new String[rows.length()];
                    online.tenthColumn = new String[rows.length()];
                    online.eleventhColumn = new String[rows.length()];
                    online.twelfthColumn = new String[rows.length()];
                    online.thirteenthColumn = new String[rows.length()];
                    online.fourteenthColumn = new String[rows.length()];
                    online.fifteenthColumn = new String[rows.length()];
                    online.sixteenthColumn = new String[rows.length()];
                    online.seventeenthColumn = new String[rows.length()];

                    for (int index = 0; index < rows.length(); ++index) {
                        JSONObject row = rows.getJSONObject(index);
                        online.firstValue = row.getString("id");
                        online.secondValue = row.getString("s1");
                        // s2 is read only so that a row missing it fails the whole reply.
                        row.getString("s2");
                        online.thirdValue = row.getString("s3");
                        online.fourthValue = row.getString("s4");
                        online.fifthValue = row.getString("s5");
                        online.sixthValue = row.getString("s6");
                        online.seventhValue = row.getString("s7");
                        online.eighthValue = row.getString("s8");
                        online.ninthValue = row.getString("s9");
                        online.tenthValue = row.getString("s10");
                        online.eleventhValue = row.getString("s11");
                        online.twelfthValue = row.getString("s12");
                        online.thirteenthValue = row.getString("s13");
                        online.fourteenthValue = row.getString("s14");
                        online.fifteenthValue = row.getString("s15");
                        String lastColumn = row.getString("s16");
                        online.firstColumn[index] = online.firstValue;
                        online.secondColumn[index] = online.secondValue;
                        // thirdColumn takes s4 and fourthColumn takes s3, so the column numbering
                        // does not follow the key numbering past s1.
                        online.thirdColumn[index] = online.fourthValue;
                        online.fourthColumn[index] = online.thirdValue;
                        // fifthColumn duplicates thirdColumn, which the adapter relies on.
                        online.fifthColumn[index] = online.fourthValue;
                        online.sixthColumn[index] = online.fifthValue;
                        online.seventhColumn[index] = online.sixthValue;
                        online.eighthColumn[index] = online.seventhValue;
                        online.ninthColumn[index] = online.eighthValue;
                        online.tenthColumn[index] = online.ninthValue;
                        online.eleventhColumn[index] = online.tenthValue;
                        online.twelfthColumn[index] = online.eleventhValue;
                        online.thirteenthColumn[index] = online.twelfthValue;
                        online.fourteenthColumn[index] = online.thirteenthValue;
                        online.fifteenthColumn[index] = online.fourteenthValue;
                        online.sixteenthColumn[index] = online.fifteenthValue;
                        // s16 fills the seventeenth array, so each row needs id plus s1 to s16.
                        online.seventeenthColumn[index] = lastColumn;
                    }

                    // The adapter is set only after every row has parsed. A failure leaves the
                    // earlier list in place.
                    online.setListAdapter(new ZirabianListAdapter(online));
                    online.titleTextView.setText("افراد آنلاین : " + String.valueOf(online.counter));
                    online.progressBar.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                    online.progressBar.setLayoutParams(params);
                } catch (JSONException e) {
                    Toast.makeText(online, "inbox_17", Toast.LENGTH_LONG).show();
                }
        }

    }

    /**
     * markDelivered sets the delivered flag under the request's lock, so code holding that lock
     * sees it before the task is posted. The marker is added before the hand-off as well.
     */
    @Override
    public void postResponse(Request<?> request, com.android.volley.Response<?> response, Runnable listener) {
        request.markDelivered();

        request.addMarker("post-response");
        // Volley's delivery runnable is private to ExecutorDelivery, so the hand-off goes through
        // an ExecutorDelivery on the same executor. It marks the request and adds the marker
        // again before posting.
        new ExecutorDelivery((HandlerExecutor) this.target).postResponse(request, response, listener);
    }

    @Override
    public void postResponse(Request<?> request, com.android.volley.Response<?> response) {
        // A null listener means ExecutorDelivery runs no extra runnable after the response is
        // delivered.
        postResponse(request, response, null);
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        // Unlike postResponse, nothing is marked or added here before the hand-off.
        // ExecutorDelivery adds its own marker and posts the error to the same executor.
        new ExecutorDelivery((HandlerExecutor) this.target).postError(request, error);
    }

    @Override
    public void onActivityResult(Object result) {
        // target must be a one-argument Kotlin function, and the activity result is passed to it
        // as is.
        Function1 function2 = (Function1) this.target;
        // The return value is discarded. If the function returns null, the check throws a
        // NullPointerException that names invoke(...).
        Intrinsics.checkNotNullExpressionValue(function2.invoke(result), "invoke(...)");
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Null arguments throw here. Otherwise the message is read and discarded, so a failed call
        // has no visible effect and the poolaki is never called.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        e.getMessage();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // body() may be null. string() reads the whole body, which must happen before the
            // success check, because a body can be consumed only once.
            ResponseBody responseBody = response.body();
            String body;
            if (responseBody == null || (body = responseBody.string()) == null) {
                // A missing body becomes "". On a successful response, new JSONObject("") then
                // throws, and that exception is rethrown below.
                body = "";
            }
            // A response that is not successful is read and then ignored, with no error path.
            if (response.isSuccessful()) {
                // If the key is absent, optString returns the given default, and that default is
                // still passed to decryptPublicKey.
                String serverRsaPublicKey = (new JSONObject(body)).optString("rsaPublicKey", "");
                Intrinsics.checkNotNull(serverRsaPublicKey);
                poolaki payment = (poolaki) this.target;
                // The value that decryptPublicKey returns is what initPayment receives, so these
                // two calls must run in this order.
                payment.initPayment(payment.decryptPublicKey(serverRsaPublicKey));
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown unchanged, IOException from string() and JSONException
            // included, even though this override declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails. The original object is thrown,
        // and the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }

}
