/*
 * Handles a Volley string response for the chat screen. When "error" is false, it stores the song
 * URL, song status and image string on _02_chat, loads images through Glide and starts both
 * Tapsell SDKs with a key taken from the response. It then requests a 320x50 banner and writes an
 * HTML news line. Unless the status is "stop", it shows the song controls and prepares looping
 * playback asynchronously. When "error" is true, error_msg is mapped to a toast, and a malformed
 * body or missing key ends in the "chat_33" toast.
 */
package allah.reza.portegal;

import android.app.Application;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.android.volley.Response;
import ir.tapsell.plus.ChatImageTarget;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.ChatPreparedListener;
import ir.tapsell.sdk.Tapsell;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatResponseHandler implements Response.Listener<String> {
    public final _02_chat chat;

    @Override
    public final void onResponse(String obj) {
        String response = obj;
        // Keys are held in locals because tapsellKey is read twice below.
        String shekKey = "shek";
        String tapsellKey = "keytappsell";
        _02_chat chat = this.chat;
        try {
            JSONObject root = new JSONObject(response);
            // getBoolean throws JSONException when "error" is absent, which sends control to the
            // catch at the end.
            if (!root.getBoolean("error")) {
                JSONObject user = root.getJSONObject("user");
                chat.songUrl = user.getString("ahang_url");
                chat.songStatus = user.getString("ahang_yes_no");
                chat.shekImage = user.getString(shekKey);
                // The two branches run the same pair of Glide loads in opposite order, and the
                // ChatImageTarget gets a different mode (0 or 1) depending on whether the image
                // string contains "#".
                if (chat.shekImage.contains("#")) {
                    RequestBuilder builder = (RequestBuilder) Glide.with(chat.getBaseContext()).load("").diskCacheStrategy(DiskCacheStrategy.ALL);
                    builder.into(new ChatImageTarget(this, 0));
                    ((RequestBuilder) Glide.with(chat.getBaseContext()).load(chat.shekImage).diskCacheStrategy(DiskCacheStrategy.ALL)).into(chat.shekImageView);
                } else {
                    ((RequestBuilder) Glide.with(chat.getBaseContext()).load("").diskCacheStrategy(DiskCacheStrategy.ALL)).into(chat.shekImageView);
                    RequestBuilder builder = (RequestBuilder) Glide.with(chat.getBaseContext()).load(chat.shekImage).diskCacheStrategy(DiskCacheStrategy.ALL);
                    builder.into(new ChatImageTarget(this, 1));
                }
                // Tapsell gets the Application context while TapsellPlus gets the activity; both
                // use the same key from the response.
                Tapsell.initialize((Application) chat.getApplicationContext(), user.getString(tapsellKey));
                TapsellPlus.initialize(chat, user.getString(tapsellKey), new _02ChatTapsellInitListener(this));
                // The banner request uses chat.bannerZoneId, and its callback holds the activity
                // so the result can be placed on that screen.
                TapsellPlus.requestStandardBannerAd(chat, chat.bannerZoneId, TapsellPlusBannerType.BANNER_320x50, new _02ChatBannerRequestCallback(chat));
                // Each getString here throws if its key is missing, which also skips the song
                // setup below.
                chat.newsView.setText(Html.fromHtml(
                        "<font color=\"#0000FF\"><b>\u062e\u0628\u0631 \u062c\u062f\u06cc\u062f : </font></b><font color=\"#FF0000\">" +
                                user.getString("shans_name") + "</font> \u06a9\u062f <font color=\"#FF0000\">" +
                                user.getString("shans_id") + "</font> \u0628\u0627 \u06af\u0631\u062f\u0648\u0646\u0647 \u0634\u0627\u0646\u0633 <font color=\"#FF0000\">" +
                                user.getString("shans_drj") + "</font> \u0645\u0642\u0627\u0645 \u06af\u0631\u0641\u062a!"));
                // Any status other than exactly "stop" shows the song controls, including an empty
                // string.
                if (!chat.songStatus.equals("stop")) {
                    chat.songButton.setVisibility(View.VISIBLE);
                    chat.songPanel.setVisibility(View.VISIBLE);
                    try {
                        chat.mediaPlayer = new MediaPlayer();
                        // Stream type 3 is AudioManager.STREAM_MUSIC.
                        chat.mediaPlayer.setAudioStreamType(3);
                        // If setDataSource throws IOException, the trace is printed and the
                        // controls stay visible without a prepared player.
                        chat.mediaPlayer.setDataSource(chat.songUrl);
                        // Preparation is asynchronous, so playback starts from the
                        // ChatPreparedListener. setLooping and the listener are set after
                        // prepareAsync, and this order is relied on.
                        chat.mediaPlayer.prepareAsync();
                        chat.mediaPlayer.setLooping(true);
                        chat.mediaPlayer.setOnPreparedListener(new ChatPreparedListener(this, 2));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // "01" is the first search string. An error_msg containing "01" gives the first
                // fixed text. Otherwise, one containing "02" gives the second, and any other
                // message is shown as sent. For example, "x02" yields the second text, while
                // "0102" yields the first because "01" is checked first.
                String message = "01";
                String errorMsg = root.getString("error_msg");
                if (errorMsg.contains(message)) {
                    message = "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!";
                } else {
                    message = errorMsg.contains("02") ? "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a" : errorMsg;
                }
                Toast.makeText(chat, message, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // JSONException covers a body that is not JSON and any missing key read with getString
            // or getJSONObject.
            Toast.makeText(chat, "chat_33", Toast.LENGTH_LONG).show();
        }
    }

    public ChatResponseHandler(_02_chat chat) {
        this.chat = chat;
    }
}
