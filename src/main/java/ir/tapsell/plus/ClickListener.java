/*
 * Handles clicks on the main screen. Each listener holds an action number fixed when it is built,
 * and onClick switches on that number to act on the shared screen object. Most actions pick a
 * profile picture: they store a numbered index on the screen, reload the image and save the index
 * to row 9 of TABLE_ATAN. Other actions open screens, save the typed name before moving on, toggle
 * and save a banner, or open links. Action 28 goes to handleRateOrContact. All the state read or
 * written lives on the screen object, so listeners on different views see each other's changes.
 */
package ir.tapsell.plus;

import allah.reza.portegal._01_start;
import allah.reza.portegal._04_pm;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal.__01_settings;
import allah.reza.portegal.__14_Rang_Saz;
import allah.reza.portegal.charkhandegan;
import allah.reza.portegal.zedcoin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Instances never change after construction, and one class serves many views, told apart only by
 * action. A new button therefore needs a new case value in onClick, not a new class.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 28 have their own cases; any other value,
     * negatives included, falls to the default store-page link.
     */
    public final int action;
    /**
     * The screen whose views, fields, database and startActivity every branch uses. It is not
     * checked for null, so a null here fails on the first click rather than at construction.
     */
    public final _01_start activity;

    public ClickListener(_01_start activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Picks one of two paths from the text currently shown in tabloText. The first launches a
     * store rating intent. The second acts on the cached value, which is a mode marker or a link.
     * A toast appears only when the chosen launch throws.
     */
    private final void handleRateOrContact(final View view) {
        final _01_start activity = this.activity;
        String message;
        // Compares against a fixed run of five identical characters. Only tabloText text
        // containing that exact run takes the store path.
        if (String.valueOf(activity.tabloText.getText()).contains("\u2b50\u2b50\u2b50\u2b50\u2b50")) {
            // The message is set before the try so that a failed launch falls through to the toast
            // at the end with this text.
            message = "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u0627\u0632\u0627\u0631 \u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a!";
            try {
                final Intent intent = new Intent("android.intent.action.EDIT");
                intent.setData(Uri.parse("bazaar://details?id=com.example.app"));
                // Setting the package limits the intent to the store app alone. If that app is not
                // installed, startActivity throws, the catch swallows it and the preset message is
                // shown.
                intent.setPackage("com.farsitel.bazaar");
                activity.startActivity(intent);
                // A successful launch returns here and skips the toast.
                return;
            }
            catch (Exception e) {
                // store app missing: the toast below reports it
            }
        }
        else {
            try {
                // A null cachedValue throws here. The catch then copies that same null into
                // message for the toast.
                if (activity.cachedValue.equals("s")) {
                    // The non-short-circuit | evaluates both comparisons. The literal "null" also
                    // counts as empty, covering text built from a null with String.valueOf.
                    if (String.valueOf(activity.vorodEdit.getText()).equals("") | String.valueOf(activity.vorodEdit.getText()).equals("null")) {
                        // Four strings are passed as one array extra. Their order is fixed:
                        // serverKey, a fixed label, then "11" and "1".
                        final String[] array = { activity.serverKey, "\u0645\u0627\u0644\u06a9 \u0686\u062a", "11", "1" };
                        final Intent intent2 = new Intent(activity.getApplicationContext(), _04_pm.class);
                        intent2.putExtra("key_name", array);
                        activity.startActivity(intent2);
                    }
                    // In mode "s" the method returns whether or not the field was empty, so a
                    // filled field does nothing.
                    return;
                }
                // An empty cached value means no link, so the click does nothing and shows no
                // toast.
                if (activity.cachedValue.equals("")) {
                    return;
                }
                // Any other value is parsed as a URI and viewed. If no app handles it,
                // startActivity throws and the catch below runs.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.cachedValue)));
                return;
            }
            catch (Exception e) {
                // On failure the toast shows the cached value itself. For example, a cached value
                // of "abc" with no handler produces a toast reading "abc".
                message = activity.cachedValue;
            }
        }
        // Reached only when the store launch or the link launch threw. Every successful path
        // returns earlier.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onClick(final View view) {
        final _01_start activity = this.activity;
        // Actions 0 to 8, 10 to 19, 21 and 22 repeat one profile-picture pattern, each with its
        // own index string.
        switch (this.action) {
            case 0:
                // This first applies the profile layout to mainLayout, through a helper given a
                // zero-size LayoutParams and -1, -1. Only then does it change the index.
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                // The click counter on the screen is reset with each profile choice.
                activity.clickCount = 0;
                // Action 0 stores "4", and actions 1 to 8 continue one step higher up to "12". The
                // field must be set before the UPDATE below, which concatenates it into the SQL.
                activity.profileIndex = "4";
                _01_start.LoadProfileImage(activity);
                try {
                    // Saves the chosen index in column s2 of row ID 9. The index is a fixed
                    // literal from this case, and the screen already shows the new choice before
                    // this write.
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    // If the write fails, the in-memory index and the reloaded image stay changed
                    // while the saved value keeps its old index. Every profile case shows this
                    // same "profile_5" text.
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 1 stores index "5".
            case 1:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "5";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 2 stores index "6".
            case 2:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "6";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 3:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "7";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 4:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "8";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 5 stores index "9".
            case 5:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "9";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 6:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "10";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 7:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "11";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 8 stores index "12", the last before the gap at action 9.
            case 8:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "12";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 9 is not a profile choice. It opens the charkhandegan screen only when the
            // package name contains "latife"; otherwise the click does nothing.
            case 9:
                if (activity.getApplicationContext().getPackageName().contains("latife")) {
                    activity.startActivity(new Intent(activity, charkhandegan.class));
                    return;
                }
                return;
            case 10:
                // Numbering resumes after the gap. Action 10 stores "13", one past action 8's
                // "12", so here index equals action plus 3.
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "13";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 11:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "14";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 12 stores index "15".
            case 12:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "15";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 13:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "16";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 14:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "17";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 15:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "18";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 16 stores index "19".
            case 16:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "19";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 17:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "20";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 18:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "21";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 19 stores index "22".
            case 19:
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "22";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 20 opens the color screen and is the second gap in the profile numbering.
            case 20:
                activity.startActivity(new Intent(activity, __14_Rang_Saz.class));
                return;
            case 21:
                // Action 21 stores "23", continuing from action 19's "22", so here index equals
                // action plus 2.
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "23";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            case 22:
                // Action 22 stores index "24", the highest profile index.
                activity.mainLayout.setLayoutParams(Helpers.applyLayoutParams(activity.layoutPrf, new LinearLayout.LayoutParams(0, 0), -1, -1));
                activity.clickCount = 0;
                activity.profileIndex = "24";
                _01_start.LoadProfileImage(activity);
                try {
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '" + activity.profileIndex + "' WHERE ID = '9'");
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();
                    return;
                }
            // Action 23 saves the name typed in vorodEdit and then opens _06_mahrom.
            case 23:
                // An empty name stops here with a prompt, so nothing is saved and no screen opens.
                // Unlike handleRateOrContact, the literal "null" is not treated as empty here.
                if (String.valueOf(activity.vorodEdit.getText()).equals("")) {
                    Toast.makeText(activity.getBaseContext(), "\u0627\u0628\u062a\u062f\u0627 \u0627\u0633\u0645 \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u06a9\u0627\u062f\u0631 \u067e\u0627\u06cc\u06cc\u0646 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Re-queries the whole table into the screen's cursor field, replacing
                    // whatever cursor it held.
                    activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", (String[])null);
                    // The name is bound as a parameter rather than concatenated, so quotes in a
                    // typed name do not break the statement. It goes to column s2 of row ID 3.
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '3'", new Object[] { String.valueOf(activity.vorodEdit.getText()) });
                } catch (Exception e) {
                    Toast.makeText(activity, "profile_8", Toast.LENGTH_LONG).show();
                }
                // Runs even when the save failed, so the next screen opens after the "profile_8"
                // toast.
                activity.startActivity(new Intent(activity, _06_mahrom.class));
                return;
            // Action 24 also saves the typed name, but the target row depends on dataValue, and
            // then it opens zedcoin.
            case 24:
                if (String.valueOf(activity.vorodEdit.getText()).equals("")) {
                    Toast.makeText(activity.getBaseContext(), "\u0627\u0628\u062a\u062f\u0627 \u0627\u0633\u0645 \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u06a9\u0627\u062f\u0631 \u067e\u0627\u06cc\u06cc\u0646 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", (String[])null);
                    // "Ekant1" to "Ekant4" map to rows 17 to 20 in column s3. For example,
                    // "Ekant3" writes the name to row 19.
                    if (activity.dataValue.equals("Ekant1")) {
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '17'", new Object[] { String.valueOf(activity.vorodEdit.getText()) });
                    }
                    else if (activity.dataValue.equals("Ekant2")) {
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '18'", new Object[] { String.valueOf(activity.vorodEdit.getText()) });
                    }
                    else if (activity.dataValue.equals("Ekant3")) {
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '19'", new Object[] { String.valueOf(activity.vorodEdit.getText()) });
                    }
                    else if (activity.dataValue.equals("Ekant4")) {
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '20'", new Object[] { String.valueOf(activity.vorodEdit.getText()) });
                    }
                    else {
                        // Any other dataValue, including one that matches none of the four, falls
                        // back to column s2 of row 3, the same slot action 23 uses.
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '3'", new Object[] { String.valueOf(activity.vorodEdit.getText()) });
                    }
                }
                catch (Exception e) {
                    Toast.makeText(activity, "profile_8", Toast.LENGTH_LONG).show();
                }
                // Like action 23, this navigates whether or not the save succeeded.
                activity.startActivity(new Intent(activity, zedcoin.class));
                return;
            // Action 25 toggles the banner, but only when pendingData equals modeKey. Otherwise
            // the click is ignored.
            case 25:
                if (activity.pendingData.equals(activity.modeKey)) {
                    // selectedIndex is the toggle state: 0 means hidden, so this click shows the
                    // banner and sets the state to 1.
                    if (activity.selectedIndex == 0) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner takes full
                        // width and its natural height.
                        activity.layoutBaner.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        activity.selectedIndex = 1;
                        // Posting to the scroll view's queue runs the task with code 9 after the
                        // current layout pass, not during this click.
                        activity.scrollView.post(new AdTaskRunnable(this, 9));
                        try {
                            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", (String[])null);
                            // Saves 'baner1' in column s5 of row 5. A failed write leaves the
                            // banner shown but unsaved.
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s5 = 'baner1' WHERE ID = '5'");
                        }
                        catch (Exception e) {
                            Toast.makeText(activity, "profile_a", Toast.LENGTH_LONG).show();
                        }
                    }
                    else {
                        // A zero-size layout hides the banner while keeping it in the view tree.
                        // The state returns to 0 and 'baner0' is saved in the same row and column.
                        activity.layoutBaner.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        activity.selectedIndex = 0;
                        try {
                            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", (String[])null);
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s5 = 'baner0' WHERE ID = '5'");
                        }
                        catch (Exception e) {
                            Toast.makeText(activity, "profile_a", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Reached both after a toggle and when the mode check fails.
                return;
            case 26:
                // Opens a fixed blog address with whatever app handles a web view intent.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://appblog.example//")));
                return;
            case 27:
                // Action 27 opens the settings screen.
                activity.startActivity(new Intent(activity, __01_settings.class));
                return;
            case 28:
                // Action 28 hands the click to handleRateOrContact, which decides on its own
                // between the store intent and the cached link.
                handleRateOrContact(view);
                return;
            default:
                // Every action outside 0 to 28 opens a store web page built from the app's package
                // name plus a trailing slash. For example, package a.b gives a path ending in
                // /app/a.b/.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/" + activity.getApplication().getPackageName() + "/")));
                return;
        }
    }
}
