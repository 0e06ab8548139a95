/*
 * Runs one chat-screen job chosen by kind: kinds 0 and 1 fetch a JSON array over HTTP and hand it
 * to ChatDataUpdater with the same kind, and any other kind focuses the message box and opens the
 * keyboard. The fetch kinds block on network I/O, which Android forbids on the main thread, while
 * the last kind touches views, so the caller must pick the thread to match the kind. Fetched data
 * reaches the screen only through runOnUiThread.
 */
package ir.tapsell.plus;

import allah.reza.portegal._02_chat;

import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

public final class ChatTask implements Runnable {
    public final int kind;
    public final _02_chat activity;

    public ChatTask(_02_chat chatActivity, int i) {
        this.kind = i;
        this.activity = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        _02_chat chatActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int offset = _02_chat.BASE_OFFSET;
                chatActivity.getClass();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("http://app-server.example/00_Faz_1/Get_Profile.php").openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    // The body is form-encoded: the app's package name, URL-encoded as UTF-8,
                    // under the key PN.
                    String str = "PN=" + URLEncoder.encode(chatActivity.getPackageName(), "UTF-8");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    outputStream.write(str.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    // Lines are joined without separators; readLine drops line breaks, which JSON
                    // treats as whitespace between tokens, so a multi-line array still parses.
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        } else {
                            sb.append(line);
                        }
                    }
                    bufferedReader.close();
                    // Parsing happens here, before the handoff, so a body that is not a JSON array
                    // throws into the catch and nothing on screen changes.
                    chatActivity.runOnUiThread(new ChatDataUpdater(chatActivity, new JSONArray(sb.toString()), 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                int offset = _02_chat.BASE_OFFSET;
                chatActivity.getClass();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("http://app-server.example/00_Faz_1/Get_Emoji.php").openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    String str = "PN=" + URLEncoder.encode(chatActivity.getPackageName(), "UTF-8");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    outputStream.write(str.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        } else {
                            sb.append(line);
                        }
                    }
                    bufferedReader.close();
                    // Same request shape as kind 0, but the result feeds the emoji slots.
                    chatActivity.runOnUiThread(new ChatDataUpdater(chatActivity, new JSONArray(sb.toString()), 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default:
                // The flag value 1 passed below is InputMethodManager.SHOW_IMPLICIT, a request the
                // system may decline rather than a forced show.
                chatActivity.messageInput.requestFocus();
                ((InputMethodManager) chatActivity.getSystemService("input_method")).showSoftInput(chatActivity.messageInput, 1);
                return;
        }
    }
}
