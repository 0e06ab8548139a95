/*
 * Handles the periodic inbox response for the chat screen. It updates the unread count and icon,
 * closes the process when the "shot" or "s8" flag says so, and then runs two save steps. Each step
 * fills the same _02_chat fields, reads the last stored row into lastTimestamp, header and footer,
 * and inserts a new row only when it differs. The s-keys go to TABLE_OMOMI first, then the pm-keys
 * overwrite those fields for TABLE_INBOX. This order matters, because the second pass overwrites
 * the values the first insert used.
 */
package allah.reza.portegal;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class InboxResponseHandler implements Response.Listener<String> {
    public final _02_chat chat;

    @Override
    public final void onResponse(String obj) {
        String response = obj;
        _02_chat chat = this.chat;
        try {
            JSONObject root = new JSONObject(response);
            if (!root.getBoolean("error")) {
                JSONObject user = root.getJSONObject("user");
                // count_pm must be an integer or getInt throws; the label shows it followed by "
                // :".
                chat.retryCount = user.getInt("count_pm");
                chat.inbox1View.setText(String.valueOf(chat.retryCount) + " :");
                // With no unread messages the plain inbox icon is used and scrollPosition resets.
                // Otherwise a local "CLICK_BUTTON" broadcast is sent on every such poll and the
                // alternate icon is set.
                if (chat.retryCount == 0) {
                    chat.inbox2View.setBackgroundResource(R.drawable.inbox);
                    chat.scrollPosition = 0;
                } else {
                    Intent intent = new Intent("CLICK_BUTTON");
                    LocalBroadcastManager.getInstance(chat).sendBroadcast(intent);
                    chat.inbox2View.setBackgroundResource(R.drawable.inbox2);
                }
                String shot = user.getString("shot");
                chat.lastCount = user.getString("s8");
                // The non-short-circuit | evaluates both sides, and the process exits when shot is
                // anything but "0" or s8 is "1". Otherwise the send button is shown.
                if (!shot.equals("0") | chat.lastCount.equals("1")) {
                    System.exit(0);
                    Toast.makeText(chat, "\u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u06cc\u06a9\u06cc \u0627\u0632 \u0645\u062f\u06cc\u0631\u0627\u0646 \u0645\u062d\u0631\u0648\u0645 \u0634\u062f\u06cc\u062f!", Toast.LENGTH_LONG).show();
                } else {
                    chat.sendButton.setVisibility(View.VISIBLE);
                }
                // The progress bar is hidden only when the response reaches this point without
                // error.
                chat.progressBar.setVisibility(View.INVISIBLE);
                // secondaryText, profileUrl and bannerUrl are not read from s-keys, so the
                // TABLE_OMOMI insert uses whatever they held before, such as pm4 and pm8 from the
                // previous response.
                chat.avatarUrl = user.getString("s1");
                chat.bio = user.getString("s2");
                chat.pendingMessage = user.getString("s3");
                chat.extraInfo = user.getString("s5");
                chat.countryCode = user.getString("s6");
                chat.cityName = user.getString("s7");
                chat.coverUrl = user.getString("s9");
                chat.signature = user.getString("s10");
                chat.lastUserId = user.getString("s12");
                chat.genderCode = user.getString("s13");
                chat.ageText = user.getString("s14");
                chat.nickname = user.getString("s15");
                chat.email = user.getString("s16");
                chat.phone = user.getString("color1");
                chat.website = user.getString("color2");
                chat.icon = user.getString("color3");
                chat.endMarker = user.getString("idpayam");
                try {
                    // Only the last row matters. Columns 9, 1 and 2 are later compared with
                    // coverUrl (s9), avatarUrl (s1) and bio (s2). If the table is empty, the three
                    // fields keep their earlier values.
                    chat.cursor = chat.database.rawQuery("SELECT * FROM TABLE_OMOMI", null);
                    int count = chat.cursor.getCount();
                    if (count != 0) {
                        chat.cursor.moveToPosition(count - 1);
                        chat.lastTimestamp = chat.cursor.getString(9);
                        chat.header = chat.cursor.getString(1);
                        chat.footer = chat.cursor.getString(2);
                    }
                    chat.cursor.close();
                } catch (Exception e) {
                    Toast.makeText(chat, "chat---4", Toast.LENGTH_LONG).show();
                }
                // Store the public message only when it differs from the last saved row
                try {
                    // A row is stored if any one of the three values differs; the same avatar and
                    // text with a new s9 value still inserts.
                    if (!chat.coverUrl.equals(chat.lastTimestamp) | !chat.avatarUrl.equals(chat.header) | !chat.bio.equals(chat.footer)) {
                        // String.valueOf turns a null field into the text "null", so every one of
                        // the 19 placeholders gets a string.
                        chat.database.execSQL("INSERT INTO TABLE_OMOMI (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18,s19) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                new Object[]{String.valueOf(chat.avatarUrl), String.valueOf(chat.bio), String.valueOf(chat.pendingMessage),
                                        String.valueOf(chat.secondaryText), String.valueOf(chat.extraInfo), String.valueOf(chat.countryCode),
                                        String.valueOf(chat.cityName), String.valueOf(chat.profileUrl), String.valueOf(chat.coverUrl),
                                        String.valueOf(chat.signature), String.valueOf(chat.bannerUrl), String.valueOf(chat.lastUserId),
                                        String.valueOf(chat.genderCode), String.valueOf(chat.ageText), String.valueOf(chat.nickname),
                                        String.valueOf(chat.email), String.valueOf(chat.phone), String.valueOf(chat.website),
                                        String.valueOf(chat.icon)});
                        // pageCount 0 reloads the list and clears the counter. Otherwise
                        // clickCount counts public messages saved meanwhile; two inserts while
                        // pageCount is 1 show 2.
                        if (chat.pageCount == 0) {
                            chat.reloadMessages();
                            chat.newPointsView.setVisibility(View.INVISIBLE);
                            chat.clickCount = 0;
                        } else {
                            chat.newPointsView.setVisibility(View.VISIBLE);
                            chat.clickCount++;
                        }
                        chat.newPointsView.setText(String.valueOf(chat.clickCount));
                    }
                } catch (Exception e) {
                    Toast.makeText(chat, "chat3", Toast.LENGTH_LONG).show();
                }
                // Only these eleven fields are overwritten. cityName, signature, genderCode,
                // email, phone, website and icon keep their s-values but are not part of the inbox
                // insert.
                chat.avatarUrl = user.getString("pm1");
                chat.bio = user.getString("pm2");
                chat.pendingMessage = user.getString("pm3");
                chat.secondaryText = user.getString("pm4");
                chat.extraInfo = user.getString("pm5");
                chat.countryCode = user.getString("pm6");
                chat.profileUrl = user.getString("pm8");
                chat.coverUrl = user.getString("pm9");
                chat.lastUserId = user.getString("pm12");
                chat.ageText = user.getString("pm14");
                chat.nickname = user.getString("pm15");
                try {
                    // If TABLE_INBOX is empty, footer still holds column 2 of the last TABLE_OMOMI
                    // row, so the check below compares against that.
                    chat.cursor = chat.database.rawQuery("SELECT * FROM TABLE_INBOX", null);
                    int count2 = chat.cursor.getCount();
                    if (count2 != 0) {
                        chat.cursor.moveToPosition(count2 - 1);
                        chat.lastTimestamp = chat.cursor.getString(9);
                        chat.header = chat.cursor.getString(1);
                        chat.footer = chat.cursor.getString(2);
                    }
                    chat.cursor.close();
                } catch (Exception e) {
                    Toast.makeText(chat, "chat--4", Toast.LENGTH_LONG).show();
                }
                // Store the private message unless it is empty or already saved
                try {
                    // The non-short-circuit & evaluates both tests; a pm2 value of the literal
                    // text "null" is never stored.
                    if (!chat.bio.equals(chat.footer) & !chat.bio.equals("null")) {
                        // The 11 listed columns leave out s7, s10, s11 and s13; the extra spaces
                        // in the column list do not affect the SQL.
                        chat.database.execSQL("INSERT INTO TABLE_INBOX (s1,s2,s3,s4,s5,s6   ,s8,s9      ,s12   ,s14,s15) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                                new Object[]{String.valueOf(chat.avatarUrl), String.valueOf(chat.bio), String.valueOf(chat.pendingMessage),
                                        String.valueOf(chat.secondaryText), String.valueOf(chat.extraInfo), String.valueOf(chat.countryCode),
                                        String.valueOf(chat.profileUrl), String.valueOf(chat.coverUrl), String.valueOf(chat.lastUserId),
                                        String.valueOf(chat.ageText), String.valueOf(chat.nickname)});
                    }
                    // The handler ends here whether or not a row was inserted, so the error branch
                    // below is only reached when "error" is true.
                    return;
                } catch (Exception e) {
                    Toast.makeText(chat, "chat-inbox", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                // Same mapping as the chat handler: "01" is checked before "02", and any other
                // text is shown unchanged.
                String errorMsg = root.getString("error_msg");
                if (errorMsg.contains("01")) {
                    Toast.makeText(chat, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                } else {
                    if (errorMsg.contains("02")) {
                        Toast.makeText(chat, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(chat, errorMsg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (JSONException e) {
            // A missing key is only printed, so earlier updates such as the unread count stay
            // applied while later database steps are skipped.
            e.printStackTrace();
        }
    }

    public InboxResponseHandler(_02_chat chat) {
        this.chat = chat;
    }
}
