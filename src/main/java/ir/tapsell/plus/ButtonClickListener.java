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

/**
 * Click handler whose behavior depends only on buttonIndex; 0-7 and 9-17 toggle one option view
 * each, 8 broadcasts, 18 sends the message, anything else shows a toast.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final _04_pm activity;

    public ButtonClickListener(_04_pm activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Selection is kept as a string in activity.selectedOption, with "0" meaning nothing
        // selected; the send path stores it as column s12.
        switch (this.buttonIndex) {
            case 0:
                // Tapping the selected option again clears the selection
                if (activity.selectedOption.equals("44")) {
                    // -1 is the int value of Color.WHITE (0xFFFFFFFF), so deselecting paints the
                    // view plain white.
                    activity.option44View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    // Every other option is reset first so at most one option view shows the
                    // highlight colour at a time.
                    _04_pm.resetBackgrounds(activity);
                    activity.option44View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "44";
                }
                return;
            case 1:
                if (activity.selectedOption.equals("45")) {
                    activity.option45View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option45View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "45";
                }
                return;
            case 2:
                if (activity.selectedOption.equals("46")) {
                    activity.option46View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option46View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "46";
                }
                return;
            case 3:
                if (activity.selectedOption.equals("47")) {
                    activity.option47View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option47View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "47";
                }
                return;
            case 4:
                if (activity.selectedOption.equals("48")) {
                    activity.option48View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option48View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "48";
                }
                return;
            case 5:
                if (activity.selectedOption.equals("49")) {
                    activity.option49View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option49View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "49";
                }
                return;
            case 6:
                if (activity.selectedOption.equals("50")) {
                    activity.option50View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option50View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "50";
                }
                return;
            case 7:
                if (activity.selectedOption.equals("51")) {
                    activity.option51View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option51View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "51";
                }
                return;
            case 8:
                // Index 8 selects nothing; it only sends a local "CLICK_BUTTON" broadcast inside
                // this app's process.
                Intent intent = new Intent("CLICK_BUTTON");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                return;
            // Index 9 maps to "52", not "53"; from here on each option code is the button index
            // plus 43, because index 8 has no option.
            case 9:
                if (activity.selectedOption.equals("52")) {
                    activity.option52View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option52View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "52";
                }
                return;
            case 10:
                if (activity.selectedOption.equals("53")) {
                    activity.option53View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option53View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "53";
                }
                return;
            case 11:
                if (activity.selectedOption.equals("54")) {
                    activity.option54View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option54View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "54";
                }
                return;
            case 12:
                if (activity.selectedOption.equals("55")) {
                    activity.option55View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option55View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "55";
                }
                return;
            case 13:
                if (activity.selectedOption.equals("56")) {
                    activity.option56View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option56View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "56";
                }
                return;
            case 14:
                if (activity.selectedOption.equals("57")) {
                    activity.option57View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option57View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "57";
                }
                return;
            case 15:
                if (activity.selectedOption.equals("58")) {
                    activity.option58View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option58View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "58";
                }
                return;
            case 16:
                if (activity.selectedOption.equals("59")) {
                    activity.option59View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option59View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "59";
                }
                return;
            case 17:
                if (activity.selectedOption.equals("60")) {
                    activity.option60View.setBackgroundColor(-1);
                    activity.selectedOption = "0";
                } else {
                    _04_pm.resetBackgrounds(activity);
                    activity.option60View.setBackgroundColor(Color.parseColor("#00A2FF"));
                    activity.selectedOption = "60";
                }
                return;
            case 18:
                // The send path clears every option highlight first, but selectedOption keeps its
                // value and is still written to the row below.
                _04_pm.resetBackgrounds(activity);

                new DateFormatter();
                String date = DateFormatter.formatDate(new Date());
                String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                // columnS4 is always reset to the first entry of columnS4Values before each send.
                activity.columnS4 = activity.columnS4Values[0];
                activity.messageText = String.valueOf(activity.messageInput.getText());
                activity.dateText = String.valueOf(date);
                activity.timeText = String.valueOf(time);

                String message = "";
                // A null active network is treated as offline; nothing is queued or stored and a
                // toast is shown instead.
                if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                    // Non-short-circuit & evaluates all three tests; sending is refused only when
                    // the text is empty, no option is selected and columnS3 is "0" together.
                    if (activity.messageText.equals("") & activity.selectedOption.equals("0") & activity.columnS3.equals("0")) {
                        message = "\u0627\u0628\u062a\u062f\u0627 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f";
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    } else {
                        // A pending quote is prefixed to the typed text with ", ", e.g. quote "hi"
                        // and text "ok" become "hi, ok".
                        if (activity.quotedText.equals("")) {
                            activity.messageText = String.valueOf(activity.messageInput.getText());
                        } else {
                            activity.messageText = activity.quotedText + ", " + activity.messageInput.getText();
                        }

                        MessageResponseListener stringListener = new MessageResponseListener(activity, 2);
                        ErrorReporter messageErrorReporter1 = new ErrorReporter(2);
                        MessageRequest stringBeautifier = new MessageRequest(
                                activity,
                                activity.pmSaveUrl,
                                stringListener,
                                messageErrorReporter1,
                                6);
                        // The network request is queued before the local insert, so a failed
                        // insert does not cancel it.
                        activity.requestQueue.add(stringBeautifier);

                        // Once the message is sent the quote is cleared and its layout shrunk to
                        // 0x0 so it disappears.
                        activity.quotedText = "";
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                        activity.quoteLayout.setLayoutParams(params);
                        activity.quotedTextView.setText("");

                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                activity.screenWidth / 11);
                        activity.scrollView.setLayoutParams(params);
                        activity.expandState = 0;
                        activity.headerImage.setRotation(0);

                        // This text is shown only if the insert or the reload that follows throws.
                        message = "try_tvtitr1";
                        try {
                            // Thirteen bound values fill s1 to s13 in order; s14 and s15 are
                            // always stored as empty strings.
                            activity.database.execSQL(
                                    "INSERT INTO TABLE_PM (s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES "
                                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,'','')",
                                    new Object[] {
                                            activity.columnS1,
                                            activity.messageText,
                                            activity.columnS3,
                                            activity.columnS4,
                                            activity.columnS5,
                                            activity.columnS6,
                                            activity.columnS7,
                                            activity.dateText,
                                            activity.timeText,
                                            activity.columnS10,
                                            activity.columnS11,
                                            activity.selectedOption,
                                            activity.columnS13});
                            activity.loadMessages();
                        } catch (Exception e) {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    message = "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0642\u0637\u0639 \u0627\u0633\u062a!";
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }

                // The input is cleared on every path through this case, including offline and
                // empty-input refusals.
                activity.messageInput.setText("");
                return;
            case 19:
                Toast.makeText(activity,
                        "\u0644\u0637\u0641\u0627 \u0639\u062f\u062f \u0645\u0642\u0627\u0645 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        Toast.LENGTH_LONG).show();
                return;
            // Unknown indexes show the same toast as index 19.
            default:
                Toast.makeText(activity,
                        "\u0644\u0637\u0641\u0627 \u0639\u062f\u062f \u0645\u0642\u0627\u0645 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        Toast.LENGTH_LONG).show();
        }
    }
}
