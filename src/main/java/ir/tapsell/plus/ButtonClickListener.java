/*
 * Click handler shared by the buttons of one messaging screen, where each instance is bound to a
 * button index that picks its action in onClick. Indexes 0 to 7 and 9 to 17 toggle one of
 * seventeen image cells, keeping at most one highlighted and its code in the activity's
 * selectedOption. Index 8 sends a local broadcast, index 18 builds the message, queues it to the
 * server and stores it locally, and any other index shows a fixed toast. All state lives in the
 * activity's public fields, which this class reads and writes directly, so those views and values
 * must be set up before any click arrives.
 */
package ir.tapsell.plus;

import allah.reza.portegal._04_pm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick and is fixed at construction; index 0 selects code "44", while
     * index 9 selects "52" because index 8 is the broadcast button.
     */
    public final int buttonIndex;
    /**
     * Activity whose public fields hold the selection, the cell views, the input box, the request
     * queue and the database this listener works on.
     */
    public final _04_pm activity;

    public ButtonClickListener(_04_pm activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends in return, so control never falls through from one action into the next.
        switch (this.buttonIndex) {
            case 0:
                // Tapping the selected option again clears the selection
                if (activity.selectedOption.equals("44")) {
                    // -1 is the colour int 0xFFFFFFFF, opaque white, which unhighlights the cell;
                    // selectedOption "0" is the value that means nothing is selected.
                    activity.cellImage44.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    // Resetting every cell first keeps at most one highlighted, because the
                    // previously chosen cell is not looked up by its view.
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage44.setBackgroundColor(Color.parseColor("#00A2FF"));
                    // Colour and code change together, so selectedOption always names the one blue
                    // cell.
                    activity.selectedOption = "44";
                }
                return;
            // Cases 1 to 7 and 9 to 17 repeat case 0, each with its own cell and code; the code
            // rises by one per case, so index 1 gives "45" and index 7 gives "51".
            case 1:
                if (activity.selectedOption.equals("45")) {
                    activity.cellImage45.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage45.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "45";
                }
                return;
            case 2:
                if (activity.selectedOption.equals("46")) {
                    activity.cellImage46.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage46.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "46";
                }
                return;
            case 3:
                if (activity.selectedOption.equals("47")) {
                    activity.cellImage47.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage47.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "47";
                }
                return;
            case 4:
                if (activity.selectedOption.equals("48")) {
                    activity.cellImage48.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage48.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "48";
                }
                return;
            case 5:
                if (activity.selectedOption.equals("49")) {
                    activity.cellImage49.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage49.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "49";
                }
                return;
            case 6:
                if (activity.selectedOption.equals("50")) {
                    activity.cellImage50.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage50.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "50";
                }
                return;
            case 7:
                if (activity.selectedOption.equals("51")) {
                    activity.cellImage51.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage51.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "51";
                }
                return;
            case 8:
                // The intent goes through LocalBroadcastManager, so only receivers in this app
                // that are registered for CLICK_BUTTON see it; the selection state is left
                // unchanged.
                Intent intent = new Intent("CLICK_BUTTON");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                return;
            case 9:
                // Because index 8 is skipped, an index i of 9 or more maps to code 43 + i, while i
                // of 7 or less maps to 44 + i.
                if (activity.selectedOption.equals("52")) {
                    activity.cellImage52.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage52.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "52";
                }
                return;
            case 10:
                if (activity.selectedOption.equals("53")) {
                    activity.cellImage53.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage53.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "53";
                }
                return;
            case 11:
                if (activity.selectedOption.equals("54")) {
                    activity.cellImage54.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage54.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "54";
                }
                return;
            case 12:
                if (activity.selectedOption.equals("55")) {
                    activity.cellImage55.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage55.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "55";
                }
                return;
            case 13:
                if (activity.selectedOption.equals("56")) {
                    activity.cellImage56.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage56.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "56";
                }
                return;
            case 14:
                if (activity.selectedOption.equals("57")) {
                    activity.cellImage57.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage57.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "57";
                }
                return;
            case 15:
                if (activity.selectedOption.equals("58")) {
                    activity.cellImage58.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage58.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "58";
                }
                return;
            case 16:
                if (activity.selectedOption.equals("59")) {
                    activity.cellImage59.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage59.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "59";
                }
                return;
            case 17:
                if (activity.selectedOption.equals("60")) {
                    activity.cellImage60.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.cellImage60.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "60";
                }
                return;
            case 18:
                // Every cell highlight is cleared up front, but selectedOption itself is kept
                // until the message is stored, so the insert below still records it.
                _04_pm.resetBackgrounds(activity);

                new DateFormatter();
                // The date comes from DateFormatter and the time from a 24-hour HH:mm:ss pattern,
                // such as 14:05:09; each is taken from its own Date object.
                String date = DateFormatter.format(new Date());
                String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                // sender is always reset to the first entry of extraArgs before each send.
                activity.sender = activity.extraArgs[0];
                // This first read only feeds the empty check; messageText is built again below
                // once sending is allowed.
                activity.messageText = String.valueOf(activity.messageInput.getText());
                activity.dateText = String.valueOf(date);
                activity.timeText = String.valueOf(time);

                String message = "";
                // getActiveNetworkInfo returns null when no network is active, which sends control
                // to the offline toast further down.
                if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                    // Non-short-circuit & evaluates all three tests; sending is refused only when
                    // the text is empty, no option is selected and messageFlag is "0" together.
                    if (activity.messageText.equals("") & activity.selectedOption.equals("0") & activity.messageFlag.equals("0")) {
                        // Fixed prompt text, shown when there is no text, no selected option and
                        // no flag.
                        message = "\u0627\u0628\u062a\u062f\u0627 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f";
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    } else {
                        // A non-empty pendingText is put in front with a comma and a space, so
                        // pendingText "hi" and input "there" give "hi, there".
                        if (activity.pendingText.equals("")) {
                            activity.messageText = String.valueOf(activity.messageInput.getText());
                        } else {
                            activity.messageText = activity.pendingText + ", " + activity.messageInput.getText();
                        }

                        // The server request is queued before the local insert, so an insert that
                        // fails below does not stop the send; the handler and the reporter are
                        // both built with mode 2.
                        ResponseHandler stringListener = new ResponseHandler(activity, 2);
                        ErrorReporter messageErrorReporter1 = new ErrorReporter(2);
                        UrlRequest stringBeautifier = new UrlRequest(
                                activity,
                                activity.pmSaveUrl,
                                stringListener,
                                messageErrorReporter1,
                                6);
                        // Adding the request to the queue is what starts it, and nothing here
                        // waits for its result.
                        activity.requestQueue.add(stringBeautifier);

                        // pendingText is cleared only after it has been folded into messageText
                        // above.
                        activity.pendingText = "";
                        // A 0 by 0 layout hides ripLayout, and the report text is emptied along
                        // with it.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                        activity.ripLayout.setLayoutParams(params);
                        activity.reportTextView.setText("");

                        // The height is one eleventh of the screen width by integer division, so
                        // 1080 gives 98 pixels; expandState 0 and a header rotation of 0 go with
                        // this collapsed height.
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                activity.screenWidth / 11);
                        activity.scrollView.setLayoutParams(params);
                        activity.expandState = 0;
                        activity.headerImage.setRotation(0);

                        // The text is set before the try so that the catch can show it if the
                        // insert fails.
                        message = "try_tvtitr1";
                        try {
                            // Thirteen bound values fill s1 to s13 in array order, and s14 and s15
                            // are literal empty strings, so the array order must match the column
                            // list.
                            activity.database.execSQL(
                                    "INSERT INTO TABLE_PM (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES "
                                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,'','')",
                                    new Object[] {
                                            activity.deviceIdText,
                                            activity.messageText,
                                            activity.messageFlag,
                                            activity.sender,
                                            activity.dateCopy,
                                            activity.rankText,
                                            activity.deviceName,
                                            activity.dateText,
                                            activity.timeText,
                                            activity.dateKey,
                                            activity.typeKey,
                                            activity.selectedOption,
                                            activity.settingValue});
                            // The shown messages are reloaded only after a successful insert.
                            activity.loadMessages();
                        } catch (Exception e) {
                            // Any exception from the insert or the reload is shown as a toast and
                            // not rethrown, so the resets below still run.
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                        // The sticker and the pasted image go with this message only.
                        activity.selectedOption = "0";
                        activity.messageFlag = "0";
                    }
                } else {
                    // Fixed text shown when no network is active; in that case nothing is queued
                    // or stored.
                    message = "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0642\u0637\u0639 \u0627\u0633\u062a!";
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }

                // This runs on every path of case 18, whether the message was sent, refused or
                // blocked by no network, so the input box is always emptied.
                activity.messageInput.setText("");
                return;
            case 19:
                // Index 19 and every unmatched index show the same fixed toast and change no
                // state.
                Toast.makeText(activity,
                        "\u0644\u0637\u0641\u0627 \u0639\u062f\u062f \u0645\u0642\u0627\u0645 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity,
                        "\u0644\u0637\u0641\u0627 \u0639\u062f\u062f \u0645\u0642\u0627\u0645 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        Toast.LENGTH_LONG).show();
        }
    }
}
