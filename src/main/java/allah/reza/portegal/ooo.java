/*
 * Builds a screen of three switchable lists of image links, where each row holds an editable URI,
 * a preview image and save, paste and clear buttons. onCreate opens a SQLCipher database and adds
 * a radio group and an upload button. It then creates a heading and a RecyclerView for each
 * category, with 1, 24 and 60 blank rows, and keeps them by category index in the parallel lists
 * adapters, recyclerViews and textViews. A background thread GETs a JSON array, and
 * applyServerData fills every adapter's rows on the UI thread by matching each object's id to a
 * row number. Save in a row POSTs its category, one-based index and text on a new thread, then
 * shows a toast.
 */
package allah.reza.portegal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.tapsell.plus.TextHolder;
import ir.tapsell.plus.EmptyHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class ooo extends AppCompatActivity {
    SQLiteDatabase database;
    File databaseFile;
    Cursor allrows;

    /**
     * Parallel lists indexed by category 0 to 2 and filled in the same loop in onCreate;
     * applyServerData relies on adapters keeping that order to pick column s1, s2 or s3.
     */
    List<ItemAdapter> adapters = new ArrayList<>();
    List<RecyclerView> recyclerViews = new ArrayList<>();
    List<TextView> textViews = new ArrayList<>();
    EmptyHolder global = new EmptyHolder();
    String databaseName = "database.db";
    String vname = "Omomi";
    String poshe = "-/";
    String adres = "";
    String link2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The native SQLCipher libraries must be loaded before any database is opened. mkdirs
        // below creates the databases directory so openOrCreateDatabase can create the file on
        // first run.
        SQLiteDatabase.loadLibs(this);
        databaseFile = getDatabasePath(databaseName);
        databaseFile.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
        allrows = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
        allrows.moveToPosition(5);

        // Relative script path that each adapter's sendToServer appends to the server base path;
        // with the values above it is "Omomi/-/Set_Ax.php".
        link2 = vname + "/" + poshe + "Set_Ax.php";

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.ooo);

        LinearLayout mainLayout = findViewById(R.id.mainLayout);

        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        radioGroup.setPadding(0, 20, 0, 20);

        RadioButton radioButton1 = new RadioButton(this);
        radioButton1.setText("پس‌زمینه");
        radioButton1.setId(View.generateViewId());
        RadioButton radioButton2 = new RadioButton(this);
        radioButton2.setText("پروفایل‌ها");
        radioButton2.setId(View.generateViewId());
        RadioButton radioButton3 = new RadioButton(this);
        radioButton3.setText("شکلک‌ها");
        radioButton3.setId(View.generateViewId());
        // Only the third button starts checked, in step with the loop below, which hides every
        // heading and list except category 2.
        radioButton3.setChecked(true);

        radioGroup.addView(radioButton1);
        radioGroup.addView(radioButton2);
        radioGroup.addView(radioButton3);

        mainLayout.addView(radioGroup);


        Button upbot = new Button(this);
        upbot.setBackgroundResource(R.drawable.z_blue);
        upbot.setTextColor(Color.WHITE);
        upbot.setTextSize(18);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/f1.ttf");
        upbot.setTypeface(typeface);
        upbot.setText("آپلود عکس");
        upbot.setOnClickListener(v -> openUploadSite(v));
        mainLayout.addView(upbot);

        String[] titles = {"پس‌زمینه", "پروفایل‌ها", "شکلک‌ها"};
        // Row count per category. applyServerData fills at most this many rows, so a server id
        // above the count is never used; for example, id 2 is ignored for the first category,
        // which has one row.
        int[] counts = {1, 24, 60};
        // Drawable resources handed to each adapter as bgColor and used as the row background.
        int[] category4 = {R.drawable.y_47, R.drawable.y_24_mehdi, R.drawable.z_banafsh};

        for (int category = 0; category < 3; category++) {
            TextView textView = new TextView(this);
            textView.setText(titles[category]);
            textView.setPadding(0, 20, 0, 10);
            textView.setTextSize(18);
            textView.setTypeface(null, Typeface.BOLD);
            mainLayout.addView(textView);
            textViews.add(textView);
            // Categories 0 and 1 still get their views built and added, but start hidden.
            if (category != 2) {
                textView.setVisibility(View.GONE);
            }

            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setBackgroundResource(R.drawable.z_white);
            if (category != 2) {
                recyclerView.setVisibility(View.GONE);
            }

            List<TextHolder> items = new ArrayList<>();

            // Every row starts with empty text, so loadImage shows the placeholder until server
            // data arrives.
            for (int i = 0; i < counts[category]; i++) {
                TextHolder item = new TextHolder();
                item.text = "";
                items.add(item);
            }

            // categoryId is one-based (1 to 3) and is what sendToServer posts as category.
            ItemAdapter adapter = new ItemAdapter(items, this, category + 1, category4[category], link2);
            adapters.add(adapter);
            recyclerView.setAdapter(adapter);
            recyclerViews.add(recyclerView);

            LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 600);
            mainLayout.addView(recyclerView);

        }

        radioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this, radioButton1, radioButton2, radioButton3));

        // Started last, after every adapter exists, because applyServerData iterates the adapters
        // list.
        fetchDataFromServer();
    }

    private void fetchDataFromServer() {
        // Network I/O must stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(() -> requestSheklakData()).start();
    }

    private void applyServerData(JSONArray dataArray) {
        try {
            for (int adapterIndex = 0; adapterIndex < adapters.size(); adapterIndex++) {
                ItemAdapter adapter = adapters.get(adapterIndex);

                // For each row, scans the whole array for the first object whose id equals the row
                // number plus one and stops there; rows with no matching id keep their current
                // text. Example: in the second adapter, itemIndex 3 takes the object with id 4 and
                // reads its s2 value.
                for (int itemIndex = 0; itemIndex < adapter.getItemCount(); itemIndex++) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject item = dataArray.getJSONObject(i);
                        int id = item.getInt("id");

                        if (id == itemIndex + 1) {
                            // each category reads its own column: s1, s2 or s3
                            String uri = "";
                            if (adapterIndex == 0) uri = item.getString("s1");
                            else if (adapterIndex == 1) uri = item.getString("s2");
                            else if (adapterIndex == 2) uri = item.getString("s3");
                            adapter.updateItemValue(itemIndex, uri);
                            break;
                        }
                    }
                }

                // updateItemValue does not notify, so one refresh per adapter after its rows are
                // filled redraws them.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSheklakData() {
        try {
            String packageName = getPackageName();
            // The package name is URL-encoded as the PN query parameter, the same value
            // sendToServer posts.
            String d = "http://api-host.example/00_Faz_1/get_sheklak.php?PN=" + URLEncoder.encode(packageName, "UTF-8");
            URL url = new URL(d);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            // Lines are joined without separators, which JSON parsing tolerates because whitespace
            // between tokens is insignificant.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            conn.disconnect();
            JSONArray dataArray = new JSONArray(response.toString());
            // Adapter changes and notifyDataSetChanged must run on the UI thread, so parsing
            // happens here but applying is posted.
            runOnUiThread(() -> applyServerData(dataArray));

        } catch (Exception e) {
            // On any network or parse failure the rows simply stay empty; nothing is retried or
            // shown.
            e.printStackTrace();
        }
    }

    // Accessor for the click on the upload button built in onCreate.
    public static void invokeOnCreateClick(ooo activity, View view) {
        activity.openUploadSite(view);
    }

    private void openUploadSite(View view) {
        // باز کردن لینک سایت uupload.ir
        String url = "https://uupload.ir/";
        // ACTION_VIEW lets the system choose an app for the URI; startActivity throws
        // ActivityNotFoundException if none can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * One adapter per category. It holds the row texts, the category number used in uploads, the
     * row background resource and the script path for sendToServer.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
        /**
         * Keeps the list passed in onCreate by reference, so updateItemValue changes exactly the
         * rows this adapter binds.
         */
        private List<TextHolder> items;
        private Context context;
        private int categoryId;
        private int bgColor;
        private String link2;

        public ItemAdapter(List<TextHolder> items, Context context, int categoryId, int bgColor, String link2) {
            this.items = items;
            this.context = context;
            this.categoryId = categoryId;
            this.bgColor = bgColor;
            this.link2 = link2;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.clv_ooo, parent, false);
            // bgColor holds a drawable resource id rather than a color, so it is applied as a
            // background resource.
            view.setBackgroundResource(bgColor);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextHolder item = items.get(position);
            holder.editText.setText(item.text);
            holder.saveButton.setText("ذخیره " + (position + 1));
            // The preview comes from the text just set, so a recycled view shows the current row's
            // image or the placeholder.
            loadImage(holder.editText.getText().toString(), holder.imageView);

            holder.saveButton.setOnClickListener(v -> {
                String uri = holder.editText.getText().toString();
                // position is captured at bind time. The posted index is position + 1, so row 0 of
                // category 3 sends category=3&index=1, the same numbering applyServerData matches
                // against id.
                new Thread(() -> sendToServer(uri, position)).start();
            });

            holder.pasteButton.setOnClickListener(v -> pasteFromClipboard(holder, v));
            holder.bdel.setOnClickListener(v -> clearText(holder,v));

            holder.editText.addTextChangedListener(new ItemTextWatcher(this, holder));
        }

        // Accessors for the row listeners and the text watcher.
        public static void invokeLoadImage(ItemAdapter adapter, String uri, ImageView img) {
            adapter.loadImage(uri, img);
        }

        public static void invokePasteClick(ItemAdapter adapter, ViewHolder holder, View view) {
            adapter.pasteFromClipboard(holder, view);
        }

        /**
         * clearText is static, so this accessor needs only the holder.
         */
        public static void invokeClearText(ViewHolder holder, View view) {
            clearText(holder, view);
        }

        /**
         * Static because it touches only the holder's views; the view parameter is not read.
         */
        private static void clearText(ViewHolder holder,View view ) {
            holder.editText.setText("");
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void pasteFromClipboard(ViewHolder holder,View view) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the first clip item is read; a clip without text yields null and leaves the
            // field unchanged.
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                CharSequence data = clip.getItemAt(0).getText();
                if (data != null) {
                    holder.editText.setText(data.toString());
                }
            }
        }

        private void loadImage(String uri, ImageView img) {
            // Any string starting with "http", which also covers "https", goes to Glide; null,
            // empty or other text shows the gallery icon.
            if (uri != null && uri.startsWith("http")) {
                Glide.with(context).load(uri).centerCrop().dontAnimate().into(img);
            } else {
                img.setImageResource(android.R.drawable.ic_menu_gallery);
            }
        }

        /**
         * Runs on the worker thread started by the save button, never on the UI thread.
         */
        private void sendToServer(String uri, int index) {
            try {
                URL url = new URL("http://api-host.example/00_Faz_1/" + link2);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                // Form-encoded body; text and PN are URL-encoded, while category and index are
                // plain integers.
                String postData = "category=" + categoryId +
                        "&index=" + (index + 1) +
                        "&text=" + URLEncoder.encode(uri, "UTF-8") +
                        "&PN=" + URLEncoder.encode(context.getPackageName(), "UTF-8");

                OutputStream os = conn.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
                writer.write(postData);
                writer.flush();
                writer.close();
                os.close();

                // Reading the response code completes the request and waits for the server; the
                // toast follows once it returns, whatever the code.
                int responseCode = conn.getResponseCode();
                conn.disconnect();

                ((ooo) context).runOnUiThread(() -> showSentToast());

            } catch (Exception e) {
                // Any failure, including a context that is not an ooo activity, is only logged,
                // and no toast appears.
                e.printStackTrace();
            }
        }

        private void showSentToast() {
            Toast.makeText(context, "ارسال شد", Toast.LENGTH_SHORT).show();
        }

        public void updateItemValue(int position, String newValue) {
            // Out-of-range positions are ignored. The view is not refreshed here, so the caller
            // must notify the adapter.
            if (position >= 0 && position < items.size()) {
                items.get(position).text = newValue;
            }
        }

        /**
         * Looks up the row views from clv_ooo once per inflation so binding avoids repeated
         * findViewById calls.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            EditText editText;
            Button saveButton;
            Button pasteButton;
            ImageView imageView;
            Button bdel;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                editText = itemView.findViewById(R.id.editText);
                saveButton = itemView.findViewById(R.id.saveButton);
                pasteButton = itemView.findViewById(R.id.pasteButton);
                imageView = itemView.findViewById(R.id.imageView);
                bdel = itemView.findViewById(R.id.bdel);
            }
        }
    }
}
