/*
 * Runs the action for a dialog button: one listener class serves many screens, and the integer
 * passed at construction picks which branch of onClick runs. Each branch casts owner to the screen
 * or listener type that branch expects and reaches through it to that activity's database, request
 * queue, media player or views. Most branches do their work, such as opening the purchase screen,
 * changing SQLite rows, queueing a network request or copying text, and then cancel the dialog
 * held in payload. Branches that check a reason string can return early and leave the dialog open
 * so the user can fix the choice.
 */
package ir.tapsell.plus;

import allah.reza.portegal.BuyPromptClickListener;
import allah.reza.portegal.ChangeCodeListener;
import allah.reza.portegal.ColorChangeClickListener;
import allah.reza.portegal.ColorPreviewClickListener;
import allah.reza.portegal.ConfirmUnblockAllListener;
import allah.reza.portegal.DeleteConfirmClickListener;
import allah.reza.portegal.GradeInputClickListener;
import allah.reza.portegal.Khandan2Adapter;
import allah.reza.portegal.MessageAdapter;
import allah.reza.portegal.PmAdapter;
import allah.reza.portegal.PromotionClickListener;
import allah.reza.portegal.PurchaseDialogClickListener;
import allah.reza.portegal.PurchasePromptListener;
import allah.reza.portegal.ReportClickListener;
import allah.reza.portegal.ChatReportClickListener;
import allah.reza.portegal.ShopButtonListener;
import allah.reza.portegal.TransferResponseCallback;
import allah.reza.portegal.WalletClickListener;
import allah.reza.portegal.ActivationResponseHandler;
import allah.reza.portegal.CodeResponseHandler;
import allah.reza.portegal._01_start;
import allah.reza.portegal._02_chat;
import allah.reza.portegal._03_inbox;
import allah.reza.portegal._04_pm;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._10_find;
import allah.reza.portegal.__01_settings;
import allah.reza.portegal.gardoone_b1;
import allah.reza.portegal.gardoone_m1;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.xxx;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared click handler for dialog buttons; {@link #actionId} selects which action runs,
 * {@link #owner} is the screen or listener that created it and {@link #payload} is usually
 * the dialog to close or the input view to read.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * Fixed for the life of the listener; values 0 to 25 each have their own case, and any other
     * value falls to the default branch (for example 26 runs the activation request).
     */
    public final int actionId;
    public final Object owner;
    /**
     * Not final because the settings branch (actionId 21) replaces it with the String read from
     * the link field before saving it.
     */
    public Object payload;

    /**
     * Payload is typed as KeyEvent.Callback so that both a Dialog and a View such as an EditText
     * or TextView can be passed, since both types implement that interface.
     */
    public DialogActionListener(Object owner, KeyEvent.Callback payload, int i) {
        this.actionId = i;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Used only by the settings screen; payload stays null here and is filled with the link text
     * when the save button is clicked.
     */
    public DialogActionListener(__01_settings __01_settings) {
        this.actionId = 21;
        this.owner = __01_settings;
    }

    /**
     * The caller must pair each actionId with the matching owner and payload types, because every
     * case casts without checking and a mismatch throws ClassCastException at click time rather
     * than at construction.
     */
    @Override
    public final void onClick(View view) {
        Intent intent;
        Uri uri;
        switch (actionId) {
            case 0:
                PurchasePromptListener purchasePromptListener = (PurchasePromptListener) owner;
                // Starts the purchase activity from the activity held by the prompt listener, then
                // closes the prompt dialog.
                intent = new Intent(purchasePromptListener.activity, poolaki.class);
                purchasePromptListener.activity.startActivity(intent);
                ((Dialog) payload).cancel();
                return;
            case 1:
                _01_start startActivity = (_01_start) owner;
                // Builds a store page address from a fixed prefix, the running application's
                // package name and a trailing slash, and opens it with ACTION_VIEW.
                uri = Uri.parse("https://cafebazaar.ir/app/" +
                        startActivity.getApplication().getPackageName() + "/");
                startActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                ((Dialog) payload).cancel();
                return;
            case 2:
                BuyPromptClickListener buyPromptListener = (BuyPromptClickListener) owner;
                // Same purchase flow as case 0, but the context comes from the chat activity
                // reached through the buy prompt's menu listener.
                intent = new Intent(buyPromptListener.menuListener.chat, poolaki.class);
                buyPromptListener.menuListener.chat.startActivity(intent);
                ((Dialog) payload).cancel();
                return;
            case 3:
                PurchaseDialogClickListener purchaseDialogListener = (PurchaseDialogClickListener) owner;
                // Same purchase flow again, reached through the purchase dialog's host chat
                // activity.
                intent = new Intent(purchaseDialogListener.host.chat, poolaki.class);
                purchaseDialogListener.host.chat.startActivity(intent);
                ((Dialog) payload).cancel();
                return;
            case 4:
                // Leaves the chat screen in three steps, each in its own try block, so that a
                // failing database write does not stop the player cleanup or the finish call.
                final _02_chat chatActivity = (_02_chat) owner;
                try {
                    chatActivity.cursor = chatActivity.database.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    chatActivity.selectedIndex++;
                    // Stores the increased counter as text in column s3 of row 1; for example a
                    // selectedIndex of 3 becomes 4 and the value '4' is written.
                    chatActivity.database.execSQL("UPDATE TABLE_ATAN SET s3 = '" + chatActivity.selectedIndex + "' WHERE ID = '1'");
                } catch (Exception ignored) {
                    Toast.makeText(chatActivity, "chat_18", Toast.LENGTH_LONG).show();
                }
                try {
                    // The player can already be null, so it is checked first; it is set to null
                    // after release so later code in the activity never touches a released
                    // MediaPlayer.
                    if (chatActivity.player != null) {
                        if (chatActivity.player.isPlaying()) {
                            chatActivity.player.stop();
                            // When audio was actually playing, the limit is reset, the user is
                            // told playback stopped and the playback layout is hidden.
                            chatActivity.limit = 0;
                            Toast.makeText(chatActivity, "صدا قطع شد", Toast.LENGTH_LONG).show();
                            chatActivity.upmLayout.setVisibility(View.INVISIBLE);
                        }
                        chatActivity.player.release();
                        chatActivity.player = null;
                    }
                } catch (Exception ignored) {
                }
                try {
                    chatActivity.cursor = chatActivity.database.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    // Writes a fixed marker value into column s2 of row 8 before the activity
                    // closes.
                    chatActivity.database.execSQL("UPDATE TABLE_ATAN SET s2 = 'seke1' WHERE ID = '8'");
                } catch (Exception ignored) {
                    Toast.makeText(chatActivity, "chat_19", Toast.LENGTH_LONG).show();
                }
                // Finishes the activity first and then cancels the dialog passed in payload.
                chatActivity.finish();
                ((Dialog) payload).cancel();
                return;
            case 5:
                // Handles the shoot confirmation in chat, where sortKey holds the reason picked in
                // the dialog. Only the escaped-reason branch reads payload as an EditText. The two
                // guard branches return early and leave the dialog open. Every other path sends
                // and then closes shootChat.dialog, not payload.
                final _02_chat shootChat = (_02_chat) owner;
                if (shootChat.sortKey.equals("\u0633\u0627\u06cc\u0631")) {
                    EditText editText = (EditText) payload;
                    // An empty typed reason is rejected and the dialog stays open; otherwise the
                    // typed text replaces sortKey and is sent without refreshing the time fields.
                    if (String.valueOf(editText.getText()).equals("")) {
                        Toast.makeText(shootChat, "لطفا علت شوت را تایپ کنید", Toast.LENGTH_LONG).show();
                        return;
                    }
                    shootChat.sortKey = String.valueOf(editText.getText());
                    shootChat.sendShoot();
                } else if (shootChat.sortKey.equals("(بدون دلیل)")) {
                    // Placeholder reason: the user must choose a real reason first, so nothing is
                    // sent.
                    Toast.makeText(shootChat, "ابتدا دلیل شوت را انتخاب کنید", Toast.LENGTH_LONG).show();
                    return;
                } else if (shootChat.sortKey.equals("شوت بی دلیل کاربران")) {
                    // This reason is not sent; the toast tells the user to report the case to the
                    // chat owner instead.
                    Toast.makeText(shootChat, "کدکاربری کسی که شوت شده را برای (مالک چت) بفرستید تا پیگیری شود!", Toast.LENGTH_LONG).show();
                    return;
                } else if (shootChat.sortKey.equals("انتخاب وضعیت نامناسب")) {
                    // The two reasons about status and name put a labelled description into
                    // pointsText, built from rankText or sortMode, before the same time stamping
                    // as the final branch.
                    shootChat.pointsText = "وضعیت کاربر : " + shootChat.rankText;
                    // Formats the current clock time as 24-hour HH:mm, so 9:05 pm becomes "21:05";
                    // messageType then receives the same string.
                    shootChat.emojiPrefix = new SimpleDateFormat("HH:mm").format(new Date());
                    new DateFormatter();
                    // The date string comes from the static DateFormatter.format call on the
                    // current date and is stored separately from the HH:mm time.
                    shootChat.timeStamp = String.valueOf(DateFormatter.format(new Date()));
                    shootChat.messageType = String.valueOf(shootChat.emojiPrefix);
                    shootChat.sendShoot();
                } else if (shootChat.sortKey.equals("انتخاب اسم زشت")) {
                    shootChat.pointsText = "نام کاربر : " + shootChat.sortMode;
                    shootChat.emojiPrefix = new SimpleDateFormat("HH:mm").format(new Date());
                    new DateFormatter();
                    shootChat.timeStamp = String.valueOf(DateFormatter.format(new Date()));
                    shootChat.messageType = String.valueOf(shootChat.emojiPrefix);
                    shootChat.sendShoot();
                } else {
                    shootChat.emojiPrefix = new SimpleDateFormat("HH:mm").format(new Date());
                    new DateFormatter();
                    shootChat.timeStamp = String.valueOf(DateFormatter.format(new Date()));
                    shootChat.messageType = String.valueOf(shootChat.emojiPrefix);
                    shootChat.sendShoot();
                }
                shootChat.dialog.cancel();
                return;
            case 6:
                // Shows a reassurance toast on the adapter's activity and closes the report
                // dialog; no request is made.
                ChatReportClickListener reportListener = (ChatReportClickListener) owner;
                Toast.makeText(reportListener.adapter.activity, "مدیران کاربران متخلف را از چت بیرون خواهند کرد", Toast.LENGTH_LONG).show();
                ((Dialog) payload).cancel();
                return;
            case 7:
                // Clears all inbox and private message rows and then reloads the list; a failure
                // shows a short code toast, but the dialog closes either way.
                _03_inbox inboxActivity = (_03_inbox) owner;
                try {
                    inboxActivity.database.execSQL("delete from TABLE_INBOX");
                    inboxActivity.database.execSQL("delete from TABLE_PM");
                    inboxActivity.reloadInbox();
                } catch (Exception ignored) {
                    Toast.makeText(inboxActivity, "try3", Toast.LENGTH_LONG).show();
                }
                ((Dialog) payload).cancel();
                return;
            case 8:
                // Deletes every conversation row tied to the sender id at the clicked position,
                // using bound parameters: inbox rows and message rows matched on s1, then message
                // rows matched on s4.
                DeleteConfirmClickListener deleteListener = (DeleteConfirmClickListener) owner;
                try {
                    deleteListener.adapter.activity.database.execSQL("DELETE FROM TABLE_INBOX WHERE s1 = ? ",
                            new Object[]{deleteListener.adapter.activity.inboxSenderIds[deleteListener.position]});
                    deleteListener.adapter.activity.database.execSQL("DELETE FROM TABLE_PM WHERE s1 = ?",
                            new Object[]{deleteListener.adapter.activity.inboxSenderIds[deleteListener.position]});
                    deleteListener.adapter.activity.database.execSQL("DELETE FROM TABLE_PM WHERE s4 = ?",
                            new Object[]{deleteListener.adapter.activity.inboxSenderIds[deleteListener.position]});
                    // The reload comes only after all three deletes succeed; if one throws, the
                    // later deletes and the reload are skipped and the toast shows instead.
                    deleteListener.adapter.activity.reloadInbox();
                } catch (Exception ignored) {
                    Toast.makeText(deleteListener.adapter.activity, "inbox_11", Toast.LENGTH_LONG).show();
                }
                ((Dialog) payload).cancel();
                return;
            case 9:
                // Queues a request to the private message page's set URL with response mode 0 and
                // error code 28; the dialog closes at once, without waiting for the response.
                final _04_pm privateMessageActivity = ((PromotionClickListener) owner).page;
                UrlRequest urlRequest = new UrlRequest(privateMessageActivity, privateMessageActivity.pmSetMaghamUrl, new ResponseHandler(privateMessageActivity, 0), new ErrorReporter(28), 2);
                privateMessageActivity.requestQueue.add(urlRequest);
                ((Dialog) payload).cancel();
                return;
            case 10:
                // Same reason flow as case 5 for the private message screen, using shotReason and
                // shotDialog and sending through requestMessages. There is one extra guard reason
                // that is rejected with a hint to block the sender instead.
                final _04_pm privateMessageActivity2 = (_04_pm) owner;
                if (privateMessageActivity2.shotReason.equals("\u0633\u0627\u06cc\u0631")) {
                    EditText editText2 = (EditText) payload;
                    if (String.valueOf(editText2.getText()).equals("")) {
                        Toast.makeText(privateMessageActivity2, "لطفا علت شوت را تایپ کنید", Toast.LENGTH_LONG).show();
                        return;
                    }
                    privateMessageActivity2.shotReason = String.valueOf(editText2.getText());
                    privateMessageActivity2.requestMessages();
                } else if (privateMessageActivity2.shotReason.equals("(بدون دلیل)")) {
                    Toast.makeText(privateMessageActivity2, "ابتدا دلیل شوت را انتخاب کنید", Toast.LENGTH_LONG).show();
                    return;
                } else if (privateMessageActivity2.shotReason.equals("شوت بی دلیل کاربران")) {
                    Toast.makeText(privateMessageActivity2, "کدکاربری کسی که شوت شده را برای (مالک چت) بفرستید تا پیگیری شود!", Toast.LENGTH_LONG).show();
                    return;
                } else if (privateMessageActivity2.shotReason.equals("مزاحمت در صندوقم")) {
                    Toast.makeText(privateMessageActivity2, "مزاحمان را فقط میتوانید بلاک کنید! مگر اینکه فحش دهند یا توهین کنند!", Toast.LENGTH_LONG).show();
                    return;
                } else if (privateMessageActivity2.shotReason.equals("انتخاب اسم زشت")) {
                    // The name reason stores a labelled description built from shotName, then
                    // stamps the HH:mm time and the date the same way as the final branch.
                    privateMessageActivity2.shotDescription = "نام کاربر : " + privateMessageActivity2.shotName;
                    privateMessageActivity2.currentTime = new SimpleDateFormat("HH:mm").format(new Date());
                    new DateFormatter();
                    privateMessageActivity2.dateValue = String.valueOf(DateFormatter.format(new Date()));
                    privateMessageActivity2.timeLabel = String.valueOf(privateMessageActivity2.currentTime);
                    privateMessageActivity2.requestMessages();
                } else {
                    privateMessageActivity2.currentTime = new SimpleDateFormat("HH:mm").format(new Date());
                    new DateFormatter();
                    privateMessageActivity2.dateValue = String.valueOf(DateFormatter.format(new Date()));
                    privateMessageActivity2.timeLabel = String.valueOf(privateMessageActivity2.currentTime);
                    privateMessageActivity2.requestMessages();
                }
                privateMessageActivity2.shotDialog.cancel();
                return;
            case 11:
                // Like case 9, but it uses the page's other set URL, error code 27 and a final
                // argument of 1.
                final _04_pm privateMessageActivity3 = ((GradeInputClickListener) owner).page;
                UrlRequest urlRequest2 = new UrlRequest(privateMessageActivity3, privateMessageActivity3.pmSetFrMaghamUrl, new ResponseHandler(privateMessageActivity3, 0), new ErrorReporter(27), 1);
                privateMessageActivity3.requestQueue.add(urlRequest2);
                ((Dialog) payload).cancel();
                return;
            case 12:
                ShopButtonListener shopButtonListener = (ShopButtonListener) owner;
                // Opens the purchase screen from the pm activity owned by the shop button
                // listener.
                intent = new Intent(shopButtonListener.owner.pm, poolaki.class);
                shopButtonListener.owner.pm.startActivity(intent);
                ((Dialog) payload).cancel();
                return;
            case 13:
                ColorPreviewClickListener previewListener = (ColorPreviewClickListener) owner;
                // Asks the pm activity to request its settings again, then closes the dialog.
                previewListener.pm.requestSettings();
                ((Dialog) payload).cancel();
                return;
            case 14:
                // Same toast-and-close behaviour as case 6, but the activity is reached through
                // the report listener's host.
                Toast.makeText(((ReportClickListener) owner).host.activity, "مدیران کاربران متخلف را از چت بیرون خواهند کرد", Toast.LENGTH_LONG).show();
                ((Dialog) payload).cancel();
                return;
            case 15:
                // Payload is the tapped message TextView. A five-star text opens an app-store
                // rating screen. The text is always copied to the clipboard and then read back as
                // a possible colour theme.
                TextView textView = (TextView) payload;
                if (String.valueOf(textView.getText()).contains("⭐⭐⭐⭐⭐")) {
                    try {
                        // Uses an EDIT intent bound to one store package; if that package is
                        // missing, startActivity throws ActivityNotFoundException and the toast
                        // says the store app is not installed.
                        intent = new Intent("android.intent.action.EDIT");
                        intent.setData(Uri.parse("bazaar://details?id=allah.reza.portegal"));
                        intent.setPackage("com.farsitel.bazaar");
                        ((PmAdapter) owner).activity.startActivity(intent);
                    } catch (Exception ignored) {
                        Toast.makeText(((PmAdapter) owner).activity, "اپلیکیشن بازار در گوشی شما نصب نیست!", Toast.LENGTH_LONG).show();
                    }
                }
                ((ClipboardManager) ((PmAdapter) owner).activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(String.valueOf(textView.getText()));
                // The copied text may be a "startColor-endColor-textColor" theme; apply it to the header.
                try {
                    // Reads back the clipboard text it just set and splits it on '-'. For example
                    // "#FF0000-#0000FF-#FFFFFF" gives a red-to-blue rounded background and white
                    // title text.
                    ClipboardManager clipboardManager = (ClipboardManager) ((PmAdapter) owner).activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ((PmAdapter) owner).activity.placeholder = String.valueOf(clipboardManager.getText());
                    ((PmAdapter) owner).activity.colorParts = ((PmAdapter) owner).activity.placeholder.split("-");
                    // Text that is not a colour list makes parseColor or the array access throw,
                    // and the empty catch leaves the title unchanged. With only two valid parts
                    // the background is applied but the text colour step throws.
                    int startColor = Color.parseColor(((PmAdapter) owner).activity.colorParts[0]);
                    int endColor = Color.parseColor(((PmAdapter) owner).activity.colorParts[1]);
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                    gradientDrawable.setStroke(0, 0);
                    // A zero-width stroke and a 30-pixel corner radius give the header a
                    // borderless rounded gradient.
                    gradientDrawable.setCornerRadius(30.0f);
                    ((PmAdapter) owner).activity.titleText.setBackgroundDrawable(gradientDrawable);
                    ((PmAdapter) owner).activity.titleText.setTextColor(Color.parseColor(((PmAdapter) owner).activity.colorParts[2]));
                } catch (Exception ignored) {
                }
                return;
            case 16:
                // Copies the tapped TextView's text and confirms with a short toast on the base
                // context.
                Khandan2Adapter khandan2Adapter = (Khandan2Adapter) owner;
                ((ClipboardManager) khandan2Adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(String.valueOf(((TextView) payload).getText()));
                Toast.makeText(khandan2Adapter.activity.getBaseContext(), "کپی شد", Toast.LENGTH_SHORT).show();
                return;
            case 17:
                // Same copy-and-toast behaviour as case 16, for the message adapter's activity.
                MessageAdapter messageAdapter = (MessageAdapter) owner;
                ((ClipboardManager) messageAdapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(String.valueOf(((TextView) payload).getText()));
                Toast.makeText(messageAdapter.activity.getBaseContext(), "کپی شد", Toast.LENGTH_SHORT).show();
                return;
            case 18:
                // Queues a ParamsRequest2 to the relatives screen's emptyUrl with dispatcher mode
                // 7, error code 10 and final argument 3, then closes the dialog.
                _06_mahrom relativesActivity = ((ConfirmUnblockAllListener) owner).menu.activity;
                ParamsRequest2 relativesRequest = new ParamsRequest2(relativesActivity, relativesActivity.emptyUrl, new ResponseDispatcher(relativesActivity, 7), new ErrorReporter(10), 3);
                relativesActivity.requestQueue.add(relativesRequest);
                ((Dialog) payload).cancel();
                return;
            case 19:
                // Queues a POST-style request to the find screen's idka address with toast handler
                // mode 1 and error code 17, then closes the dialog.
                _10_find findActivity = ((ChangeCodeListener) owner).activity;
                HostRequestParams postRequest = new HostRequestParams(findActivity, findActivity.idka, new ToastResponseHandler(findActivity, 1), new ErrorReporter(17), 4);
                findActivity.requestQueue.add(postRequest);
                ((Dialog) payload).cancel();
                return;
            case 20:
                // Reason flow for the find screen: the chosen reason is in ser and requests go to
                // findPage.at with a JSON response handler and an error callback bound to the
                // page.
                _10_find findPage = (_10_find) owner;
                // For most reasons the branch keeps the same hint returns as case 5; only the
                // final branch stamps ayza before posting, while typed text is posted
                // without it.
                if (findPage.ser.equals("\u0633\u0627\u06cc\u0631")) {
                    // Payload is only cast to EditText in this branch; an empty entry returns and
                    // leaves the dialog open.
                    EditText editText4 = (EditText) payload;
                    if (String.valueOf(editText4.getText()).equals("")) {
                        Toast.makeText(findPage, "لطفا علت شوت را تایپ کنید", Toast.LENGTH_LONG).show();
                        return;
                    }
                    findPage.ser = String.valueOf(editText4.getText());
                    HostRequestParams postRequest2 = new HostRequestParams(findPage, findPage.at, new JsonResponseHandler(findPage, 0), new ErrorCallback(findPage), 2);
                    findPage.requestQueue.add(postRequest2);
                } else if (findPage.ser.equals("(بدون دلیل)")) {
                    Toast.makeText(findPage, "ابتدا دلیل شوت را انتخاب کنید", Toast.LENGTH_LONG).show();
                    return;
                } else if (findPage.ser.equals("شوت بی دلیل کاربران")) {
                    Toast.makeText(findPage, "کدکاربری کسی که شوت شده را برای (مالک چت) بفرستید تا پیگیری شود!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Stamps ayza with the HH:mm clock time, for example "08:30", before queueing
                    // the request.
                    findPage.ayza = String.valueOf(new SimpleDateFormat("HH:mm").format(new Date()));
                    HostRequestParams postRequest3 = new HostRequestParams(findPage, findPage.at, new JsonResponseHandler(findPage, 0), new ErrorCallback(findPage), 2);
                    findPage.requestQueue.add(postRequest3);
                }
                // Reached only after a request was queued; the guard branches above return before
                // this line.
                findPage.dialog.cancel();
                return;
            case 21:
                // Saves two settings and closes the screen; the save toast appears even after the
                // failure toast has shown.
                __01_settings __01_settings = (__01_settings) owner;
                payload = String.valueOf(__01_settings.linkEditText.getText());
                try {
                    // The seek bar progress is written as text into s1 of row 3; a progress of 12
                    // becomes '12'.
                    __01_settings.database.execSQL("UPDATE TABLE_ATAN SET s1 = '" + String.valueOf(__01_settings.seekBar.getProgress()) + "' WHERE ID = '3'");
                    // Newlines are replaced with three spaces before the bound update. For example
                    // "hi\nthere" becomes "hi   there", so the stored text holds no line breaks.
                    payload = ((String) payload).replace("\n", "   ");
                    __01_settings.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '10'", new Object[]{(String) payload});
                } catch (Exception ignored) {
                    Toast.makeText(__01_settings.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(__01_settings.getApplicationContext(), "ذخیره شد", Toast.LENGTH_SHORT).show();
                __01_settings.finish();
                return;
            case 22:
                ColorChangeClickListener colorChangeListener = (ColorChangeClickListener) owner;
                // Calls the pm activity's pm_rang method, then closes the colour dialog.
                colorChangeListener.activity.pm_rang();
                ((Dialog) payload).cancel();
                return;
            case 23:
                gardoone_b1 gardoone_b1 = (gardoone_b1) owner;
                // Both gardoone screens open the purchase activity from themselves and close the
                // dialog in payload.
                gardoone_b1.startActivity(new Intent(gardoone_b1, poolaki.class));
                ((Dialog) payload).cancel();
                return;
            case 24:
                gardoone_m1 gardoone_m1 = (gardoone_m1) owner;
                gardoone_m1.startActivity(new Intent(gardoone_m1, poolaki.class));
                ((Dialog) payload).cancel();
                return;
            case 25:
                // Queues a transfer request to kifUrl on the main activity's task runner with task
                // code 11 and final argument 2, then disables kifView so it cannot be tapped again
                // while the dialog closes.
                WalletClickListener walletListener = (WalletClickListener) owner;
                xxx mainActivity = walletListener.activity;
                ParamsRequest paramsRequest = new ParamsRequest(mainActivity, mainActivity.kifUrl, new TransferResponseCallback(mainActivity), new TaskHolder(11), 2);
                mainActivity.taskRunner.add(paramsRequest);
                walletListener.activity.kifView.setEnabled(false);
                ((Dialog) payload).cancel();
                return;
            default:
                // Any actionId not listed above ends here. It queues the activation request to
                // beliteUrl with task code 12 and final argument 3, and disables shansView.
                CodeResponseHandler codeListener = (CodeResponseHandler) owner;
                xxx mainPage = codeListener.activity;
                ParamsRequest paramsRequest2 = new ParamsRequest(mainPage, mainPage.beliteUrl, new ActivationResponseHandler(mainPage), new TaskHolder(12), 3);
                mainPage.taskRunner.add(paramsRequest2);
                codeListener.activity.shansView.setEnabled(false);
                ((Dialog) payload).cancel();
        }
    }
}
