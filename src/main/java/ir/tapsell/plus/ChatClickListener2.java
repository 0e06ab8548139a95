/*
 * Each listener is bound to one chat row by its position in the activity's parallel row arrays:
 * cities, messageIdList, avatarUrls, shares, userNames and thumbnailUrls. Every branch writes its
 * results into fields of the shared _02_chat activity, so later handlers such as the dialog
 * buttons and spinners read the state set here. Reporting is gated by comparing ranks. Private
 * messaging is gated by a flag read from TABLE_ATAN or by a match on headerTitle. Failures are
 * mostly caught and shown as short toasts instead of being thrown.
 */
package ir.tapsell.plus;

import allah.reza.portegal.ChatAdapter;
import allah.reza.portegal.ItemSelectionListener;
import allah.reza.portegal.R;
import allah.reza.portegal.ChatReasonSpinnerListener;
import allah.reza.portegal._02_chat;
import allah.reza.portegal._04_pm;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

/**
 * Click handler for a chat row: variant 0 opens the report ("shot") dialog, variant 1 shows
 * the message as a reply preview, any other variant opens a private message.
 */
public final class ChatClickListener2 implements View.OnClickListener {
    /**
     * Gives access to activity, the _02_chat whose arrays and fields every branch reads and
     * writes.
     */
    public final ChatAdapter chatHolder;
    /**
     * Index into the activity's row arrays; each branch assumes it is in range for every array it
     * reads.
     */
    public final int position;
    public final int id;

    public ChatClickListener2(ChatAdapter outer, int position, int variant) {
        this.chatHolder = outer;
        this.position = position;
        this.id = variant;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0: {
                ChatAdapter outer = chatHolder;
                // rankText takes the thumbnailUrls value through messageIds, so these two lines
                // must stay in this order. messageIds is then overwritten twice more, and only the
                // avatar URL remains in it.
                outer.activity.messageIds = String.valueOf(outer.activity.thumbnailUrls[position]);
                outer.activity.rankText = String.valueOf(outer.activity.messageIds);
                _02_chat chat = outer.activity;
                outer.activity.levelText = outer.activity.messageIds = String.valueOf(outer.activity.messageIdList[position]);
                // cities entries are fields separated by ↔; the text before the first ↔ becomes
                // sortMode, used as the dialog title and the name label.
                chat.pendingNames = outer.activity.cities[position].split("↔");
                chat.sortMode = outer.activity.pendingNames[0];
                new DateFormatter();
                // Stamps the report with the moment of the click, formatted by DateFormatter.
                chat.timeStamp = String.valueOf(DateFormatter.format(new Date()));
                chat.messageIds = String.valueOf(outer.activity.avatarUrls[position]);
                chat.lastMessageId = String.valueOf(outer.activity.shares[position]);
                chat.soundAlt = String.valueOf(outer.activity.userNames[position]);
                // Prefixes the message text with a Persian label meaning "user message".
                chat.pointsText = "پیام کاربر : " + String.valueOf(outer.activity.messageIdList[position]);
                // only users ranked below the current user may be reported
                if (Integer.valueOf(outer.activity.shares[position])
                        < Integer.valueOf(outer.activity.settingValue)) {
                    // Any exception while building the dialog, such as a missing view, ends in the
                    // chat_22 toast instead of a crash. The rank comparison above is outside this
                    // try, so a non-numeric rank still throws from onClick.
                    try {
                        chat.dialog.setContentView(R.layout.dialog_shot_chat);
                        chat.dialog.setTitle(chat.sortMode);
                        EditText edetelat = chat.dialog.findViewById(R.id.detelat);
                        TextView dtvaya = chat.dialog.findViewById(R.id.dtvaya);
                        TextView dtvnam = chat.dialog.findViewById(R.id.dtvnam);
                        TextView dtvbio = chat.dialog.findViewById(R.id.dtvbio);
                        TextView dtvmatn = chat.dialog.findViewById(R.id.dtvmatn);
                        dtvbio.setText(chat.rankText);
                        dtvmatn.setText(chat.levelText);
                        dtvnam.setText(chat.sortMode);
                        dtvaya.setText("در پیام زیر 👇 چه تخلفی صورت گرفته؟");
                        // A zero height hides the details field while keeping it in the layout;
                        // the submit listener below still receives it.
                        edetelat.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));

                        // The match selects categoryNamesAlt with ItemSelectionListener. Otherwise
                        // categoryNamesFa is used with ChatReasonSpinnerListener.
                        if (chat.headerTitle.equals(chat.footerText)) {
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(chat,
                                    android.R.layout.simple_dropdown_item_1line,
                                    chat.categoryNamesAlt);
                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            Spinner spinner = chat.dialog.findViewById(R.id.dspinner);
                            spinner.setAdapter(adapter);
                            spinner.setOnItemSelectedListener(new ItemSelectionListener(chat));
                        } else {
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(chat,
                                    android.R.layout.simple_dropdown_item_1line, chat.categoryNamesFa);
                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            Spinner spinner = chat.dialog.findViewById(R.id.dspinner);
                            spinner.setAdapter(adapter);
                            spinner.setOnItemSelectedListener(new ChatReasonSpinnerListener(chat));
                        }
                        final Button dshot = chat.dialog.findViewById(R.id.dshot);
                        Button dbcancel = chat.dialog.findViewById(R.id.dbcancel);
                        // setOnClickListener replaces any earlier listener, so each click rewires
                        // the shared dialog for this row.
                        dshot.setOnClickListener(new DialogActionListener(chat, edetelat, 5));
                        dbcancel.setOnClickListener(new ChatClickListener(chat, 8));
                        chat.dialog.show();
                    } catch (Exception e) {
                        Toast.makeText(chat, "chat_22", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Reached when the row's rank is equal to or above settingValue; the Persian
                    // text says users of equal or higher rank cannot be reported.
                    Toast.makeText(chat, "شما نمیتوانید هم\u200cدرجه یا بالاتر از خود را شوت کنید!",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1: {
                ChatAdapter outer = chatHolder;
                // pendingNames is also written by the report branch. Here only its first element,
                // the sender name, is used, for emptyText and the reply label.
                outer.activity.pendingNames = outer.activity.cities[position].split("↔");
                // For a sender named X this gives " ↔ X".
                outer.activity.emptyText = " ↔ "
                        + outer.activity.pendingNames[0];
                _02_chat chat = outer.activity;
                chat.lastInput = outer.activity.messageIdList[position];
                // A message containing a comma keeps only the text after the first comma. The
                // limit of 2 keeps later commas, so "a,b,c" becomes "b,c".
                if (chat.lastInput.contains(",")) {
                    final String[] messageParts = outer.activity.messageIdList[position]
                            .split(",", 2);
                    chat.lastInput = messageParts[1];
                }
                // Texts of 30 or more characters are cut to the first 30 followed by "...", so a
                // 45-character text shows 30 characters plus the dots and a text of exactly 30
                // still gets them. Shorter texts make substring throw, and the catch keeps them
                // whole.
                try {
                    chat.lastInput = chat.lastInput.substring(0, 30) + "...";
                } catch (Exception ex) {
                    // shorter than 30 characters: shown as is
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                chat.boxLayout.setLayoutParams(params);// اینجا container رو MATCH کنم.
                chat.repLabel.setText(chat.pendingNames[0]);
                // Replaces each line break and the whitespace around it with one space, so "hi \n
                // there" shows as "hi there".
                chat.repLabel2.setText(chat.lastInput.replaceAll("\\s*\n\\s*", " "));
                break;
            }
            default: {
                // Fallbacks for failed lookups: the sender name stays "↔" and the stored value
                // stays empty, and the screen can still open with them.
                String senderName = "↔";
                String storedValue = "";
                ChatAdapter outer = chatHolder;
                _02_chat chat = outer.activity;
                try {
                    // Uses pinnedFlags rather than pendingNames, so the state written by the other
                    // branches is left as it was.
                    chat.pinnedFlags = outer.activity.cities[position].split("↔");
                    senderName = outer.activity.pinnedFlags[0];
                } catch (Exception e) {
                }
                String accessFlag;
                try {
                    // Reads column 3 of the row at position 9. If the table has fewer rows,
                    // moveToPosition returns false and getString throws, which leads to the
                    // chat_20 toast and an empty flag that denies access.
                    chat.cursor = chat.database.rawQuery(
                            "SELECT * FROM " + "TABLE_ATAN", null);
                    chat.cursor.moveToPosition(9);
                    accessFlag = chat.cursor.getString(3);
                } catch (Exception e) {
                    Toast.makeText(chat, "chat_20", Toast.LENGTH_LONG).show();
                    accessFlag = "";
                }

                // The non-short-circuit | evaluates both sides. Either the stored flag "s1" or a
                // headerTitle equal to the fixed value grants access.
                if (accessFlag.equals("s1") | chat.headerTitle
                        .equals("351234567890123")) {
                    try {
                        chat.cursor = chat.database.rawQuery(
                                "SELECT * FROM " + "TABLE_ATAN", null);
                        // Row 2, column 3 supplies the third extra. If reading it fails, it stays
                        // empty and the screen opens anyway.
                        chat.cursor.moveToPosition(2);
                        storedValue = chat.cursor.getString(3);
                    } catch (Exception e) {
                        Toast.makeText(chat, "chat_p", Toast.LENGTH_LONG).show();
                    }
                    // Sent as one String array under key_name, in this order: user name, sender
                    // name, stored value, avatar URL.
                    final String[] extras = new String[]{
                            outer.activity.userNames[position], senderName, storedValue,
                            outer.activity.avatarUrls[position]};
                    final Intent intent = new Intent(chat, _04_pm.class);
                    intent.putExtra("key_name", extras);
                    chat.startActivity(intent);
                } else {
                    // Shown when access is denied; the Persian text asks the user to activate the
                    // private-message package in the shop for 50 coins.
                    Toast.makeText(chat, "ابتدا بسته (پیام\u200cخصوصی) را با ۵۰ سکه از فروشگاه فعال نمایید!",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
