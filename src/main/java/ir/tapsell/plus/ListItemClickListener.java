/*
 * Handles a tap on one list row by reading that row's data from arrays on the adapter's owning
 * activity and acting on it. Kind 0 copies a value to the clipboard; kinds 1 through 7, 10 and the
 * default open another screen with a String array extra under key_name, after querying TABLE_ATAN;
 * kind 8 queues a network form request; kind 9 deletes a database row and reloads the list.
 * Nothing changes on the listener after construction, so one instance is tied to one row.
 */
package ir.tapsell.plus;

import allah.reza.portegal.AkhbarAdapter;
import allah.reza.portegal.BlockListAdapter;
import allah.reza.portegal.ColorAdapter;
import allah.reza.portegal.ColorRangeAdapter;
import allah.reza.portegal.HiddenAdapter;
import allah.reza.portegal.InboxAdapter;
import allah.reza.portegal.KarbaranAdapter;
import allah.reza.portegal.Khandan1Adapter;
import allah.reza.portegal.MaghamListAdapter;
import allah.reza.portegal.MasdodListAdapter;
import allah.reza.portegal.UserColorAdapter;
import allah.reza.portegal.ZirabianListAdapter;
import allah.reza.portegal._04_pm;
import allah.reza.portegal._05_khandan3;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

/* Click handler shared by several list adapters; kind selects the adapter type. */
public final class ListItemClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 10 all take the default branch.
     */
    public final int kind;
    /**
     * Its concrete class must match kind; each branch casts it and reaches the owning activity
     * through its activity, akhbar or all field.
     */
    public final ArrayAdapter adapter;
    /**
     * Index into the owning activity's parallel arrays; it must be in range for every array the
     * chosen branch reads.
     */
    public final int position;

    /**
     * Argument order is adapter, position, kind; a kind that does not match the adapter's class
     * makes onClick throw ClassCastException.
     */
    public ListItemClickListener(ArrayAdapter arrayAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = arrayAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // Out-of-range positions throw from onClick except in kinds 1, 2 and 9, where the array
        // reads sit inside a try and end in that branch's error toast.
        int i = this.position;
        switch (this.kind) {
            // Copies the avatar value at position to the clipboard as text, then toasts a Persian
            // prefix followed by the same value. The system service cast relies on the clipboard
            // service returning a ClipboardManager.
            case 0:
                InboxAdapter inboxAdapter = (InboxAdapter) this.adapter;
                ((ClipboardManager) inboxAdapter.activity.getSystemService("clipboard")).setText(String.valueOf(inboxAdapter.activity.inboxAvatars[i]));
                StringBuilder sb = new StringBuilder("کپی شد   ");
                Toast.makeText(inboxAdapter.activity.getBaseContext(), sb.append(String.valueOf(inboxAdapter.activity.inboxAvatars[i])).toString(), Toast.LENGTH_SHORT).show();
                return;
            // Updates the sender's inbox rows, empties TABLE_PM2 and opens _05_khandan3 with the
            // row's avatar, flag and date.
            case 1:
                Khandan1Adapter khandan1Adapter = (Khandan1Adapter) this.adapter;
                String[] strArr = new String[3];
                try {
                    // The value read here is discarded; the read only matters when it throws, for
                    // example when TABLE_ATAN has fewer than three rows or four columns, which
                    // skips the update and delete and shows the inbox_07 toast.
                    khandan1Adapter.activity.cursor = khandan1Adapter.activity.database.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    khandan1Adapter.activity.cursor.moveToPosition(2);
                    khandan1Adapter.activity.cursor.getString(3);
                    // Sets s15 to '1' on every TABLE_INBOX2 row whose s1 equals the sender id at
                    // position, passing the id as a bound argument rather than into the SQL text.
                    khandan1Adapter.activity.database.execSQL("UPDATE TABLE_INBOX2 SET s15 = '1' WHERE s1 = ?", new Object[]{khandan1Adapter.activity.senderIds[i]});
                    // Removes every TABLE_PM2 row, with no condition, before the next screen
                    // opens.
                    khandan1Adapter.activity.database.execSQL("DELETE FROM TABLE_PM2 ");
                    strArr[0] = khandan1Adapter.activity.avatars[i];
                    strArr[1] = khandan1Adapter.activity.flags[i];
                    strArr[2] = khandan1Adapter.activity.dates[i];
                    // Changing the element order changes what the opened screen receives at each
                    // index.
                    Intent intent = new Intent(khandan1Adapter.activity, (Class<?>) _05_khandan3.class);
                    intent.putExtra("key_name", strArr);
                    khandan1Adapter.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(khandan1Adapter.activity, "inbox_07", Toast.LENGTH_LONG).show();
                    return;
                }
            // Opens _04_pm with a four-element array: entry label, title label, the TABLE_ATAN
            // value, and the entry key at position as text.
            case 2:
                KarbaranAdapter karbaranAdapter = (KarbaranAdapter) this.adapter;
                String[] strArr2 = new String[4];
                try {
                    karbaranAdapter.activity.cursor = karbaranAdapter.activity.db.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    karbaranAdapter.activity.cursor.moveToPosition(2);
                    // Row 2 and column 3 are zero-based, so this is the third row's fourth column;
                    // a shorter table throws and shows the try9 toast instead of opening the
                    // screen.
                    String string = karbaranAdapter.activity.cursor.getString(3);
                    strArr2[0] = karbaranAdapter.activity.entryLabels[i];
                    strArr2[1] = karbaranAdapter.activity.titleLabels[i];
                    strArr2[2] = string;
                    strArr2[3] = String.valueOf(karbaranAdapter.activity.entryKeys[i]);
                    Intent intent2 = new Intent(karbaranAdapter.activity.getApplicationContext(), (Class<?>) _04_pm.class);
                    intent2.putExtra("key_name", strArr2);
                    karbaranAdapter.activity.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(karbaranAdapter.activity.getApplicationContext(), "try9", Toast.LENGTH_LONG).show();
                    return;
                }
            // Like kind 2, but the two TABLE_ATAN reads sit in separate try blocks, so a failed
            // read only toasts and the screen still opens.
            case 3:
                ColorAdapter colorAdapter = (ColorAdapter) this.adapter;
                // The row 9 read is not used; its only visible effect is the chat_20 toast when
                // that row or column is missing.
                try {
                    colorAdapter.activity.c = colorAdapter.activity.dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    colorAdapter.activity.c.moveToPosition(9);
                    colorAdapter.activity.c.getString(3);
                } catch (Exception e3) {
                    Toast.makeText(colorAdapter.activity.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                // Stays empty when the second read fails, and the empty string is then sent at
                // index 2.
                String string2 = "";
                try {
                    colorAdapter.activity.c = colorAdapter.activity.dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    colorAdapter.activity.c.moveToPosition(2);
                    string2 = colorAdapter.activity.c.getString(3);
                } catch (Exception e4) {
                    Toast.makeText(colorAdapter.activity.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr3 = new String[4];
                strArr3[0] = colorAdapter.activity.items1[i];
                // Index 1 is always empty in this and every later _04_pm branch, while kind 2
                // sends a title there.
                strArr3[1] = "";
                strArr3[2] = string2;
                // The array reads below run outside any try, so an out-of-range position throws
                // from onClick.
                strArr3[3] = String.valueOf(colorAdapter.activity.items[i]);
                Intent intent3 = new Intent(colorAdapter.activity.getApplicationContext(), (Class<?>) _04_pm.class);
                intent3.putExtra("key_name", strArr3);
                colorAdapter.activity.startActivity(intent3);
                return;
            // Same flow as kind 3 over the activity's myDB, sending extra_arr at index 0 and
            // word_arr at index 3.
            case 4:
                HiddenAdapter hiddenAdapter = (HiddenAdapter) this.adapter;
                try {
                    hiddenAdapter.activity.cursor = hiddenAdapter.activity.myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    hiddenAdapter.activity.cursor.moveToPosition(9);
                    hiddenAdapter.activity.cursor.getString(3);
                } catch (Exception e5) {
                    Toast.makeText(hiddenAdapter.activity.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                String string3 = "";
                try {
                    hiddenAdapter.activity.cursor = hiddenAdapter.activity.myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    hiddenAdapter.activity.cursor.moveToPosition(2);
                    string3 = hiddenAdapter.activity.cursor.getString(3);
                } catch (Exception e6) {
                    Toast.makeText(hiddenAdapter.activity.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr4 = new String[4];
                strArr4[0] = hiddenAdapter.activity.extra_arr[i];
                strArr4[1] = "";
                strArr4[2] = string3;
                strArr4[3] = String.valueOf(hiddenAdapter.activity.word_arr[i]);
                Intent intent4 = new Intent(hiddenAdapter.activity.getApplicationContext(), (Class<?>) _04_pm.class);
                intent4.putExtra("key_name", strArr4);
                hiddenAdapter.activity.startActivity(intent4);
                return;
            // Same flow as kind 4, on the UserColorAdapter's activity.
            case 5:
                UserColorAdapter userColorAdapter = (UserColorAdapter) this.adapter;
                try {
                    userColorAdapter.activity.cursor = userColorAdapter.activity.myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    userColorAdapter.activity.cursor.moveToPosition(9);
                    userColorAdapter.activity.cursor.getString(3);
                } catch (Exception e7) {
                    Toast.makeText(userColorAdapter.activity.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                String string4 = "";
                try {
                    userColorAdapter.activity.cursor = userColorAdapter.activity.myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    userColorAdapter.activity.cursor.moveToPosition(2);
                    string4 = userColorAdapter.activity.cursor.getString(3);
                } catch (Exception e8) {
                    Toast.makeText(userColorAdapter.activity.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr5 = new String[4];
                strArr5[0] = userColorAdapter.activity.extra_arr[i];
                strArr5[1] = "";
                strArr5[2] = string4;
                strArr5[3] = String.valueOf(userColorAdapter.activity.word_arr[i]);
                Intent intent5 = new Intent(userColorAdapter.activity.getApplicationContext(), (Class<?>) _04_pm.class);
                intent5.putExtra("key_name", strArr5);
                userColorAdapter.activity.startActivity(intent5);
                return;
            // Same flow as kind 4, on the ColorRangeAdapter's activity.
            case 6:
                ColorRangeAdapter colorRangeAdapter = (ColorRangeAdapter) this.adapter;
                try {
                    colorRangeAdapter.activity.cursor = colorRangeAdapter.activity.myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    colorRangeAdapter.activity.cursor.moveToPosition(9);
                    colorRangeAdapter.activity.cursor.getString(3);
                } catch (Exception e9) {
                    Toast.makeText(colorRangeAdapter.activity.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                String string5 = "";
                try {
                    colorRangeAdapter.activity.cursor = colorRangeAdapter.activity.myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    colorRangeAdapter.activity.cursor.moveToPosition(2);
                    string5 = colorRangeAdapter.activity.cursor.getString(3);
                } catch (Exception e10) {
                    Toast.makeText(colorRangeAdapter.activity.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr6 = new String[4];
                strArr6[0] = colorRangeAdapter.activity.extra_arr[i];
                strArr6[1] = "";
                strArr6[2] = string5;
                strArr6[3] = String.valueOf(colorRangeAdapter.activity.word_arr[i]);
                Intent intent6 = new Intent(colorRangeAdapter.activity.getApplicationContext(), (Class<?>) _04_pm.class);
                intent6.putExtra("key_name", strArr6);
                colorRangeAdapter.activity.startActivity(intent6);
                return;
            // Same flow as kind 3 over the activity's db, sending entryLabels at index 0 and
            // entryKeys at index 3.
            case 7:
                MaghamListAdapter maghamListAdapter = (MaghamListAdapter) this.adapter;
                try {
                    maghamListAdapter.activity.cursor = maghamListAdapter.activity.db.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    maghamListAdapter.activity.cursor.moveToPosition(9);
                    maghamListAdapter.activity.cursor.getString(3);
                } catch (Exception e11) {
                    Toast.makeText(maghamListAdapter.activity.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                String string6 = "";
                try {
                    maghamListAdapter.activity.cursor = maghamListAdapter.activity.db.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    maghamListAdapter.activity.cursor.moveToPosition(2);
                    string6 = maghamListAdapter.activity.cursor.getString(3);
                } catch (Exception e12) {
                    Toast.makeText(maghamListAdapter.activity.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr7 = new String[4];
                strArr7[0] = maghamListAdapter.activity.entryLabels[i];
                strArr7[1] = "";
                strArr7[2] = string6;
                strArr7[3] = String.valueOf(maghamListAdapter.activity.entryKeys[i]);
                Intent intent7 = new Intent(maghamListAdapter.activity.getApplicationContext(), (Class<?>) _04_pm.class);
                intent7.putExtra("key_name", strArr7);
                maghamListAdapter.activity.startActivity(intent7);
                return;
            // Records the clicked key as selectedId on the activity, then queues a FormRequest for
            // the activity's url on its client, with the two listeners built here receiving the
            // outcome. onClick returns right after queueing and shows nothing itself.
            case 8:
                MasdodListAdapter masdodListAdapter = (MasdodListAdapter) this.adapter;
                // Set before the request is built from the same activity, so anything reading
                // selectedId while the request runs sees this row.
                masdodListAdapter.activity.selectedId = String.valueOf(masdodListAdapter.activity.entryKeys[i]);
                ResponseDispatcher2 requestListener = new ResponseDispatcher2(masdodListAdapter.activity, 9);
                ErrorReporter requestErrorListener = new ErrorReporter(26);
                masdodListAdapter.activity.client.add(new FormRequest(masdodListAdapter.activity, masdodListAdapter.activity.url, requestListener, requestErrorListener, 1));
                return;
            // Deletes the TABLE_FROSHGAH row whose ID equals the entry id at position, passed as a
            // bound argument, then reloads the list so the row disappears.
            case 9:
                BlockListAdapter blockListAdapter = (BlockListAdapter) this.adapter;
                try {
                    blockListAdapter.activity.db.execSQL("DELETE FROM TABLE_FROSHGAH WHERE ID = ? ", new Object[]{blockListAdapter.activity.entryIds[i]});
                    // Reload runs only when the delete succeeds; if it throws, the list stays as
                    // it was.
                    blockListAdapter.activity.reloadList();
                } catch (Exception e13) {
                    Toast.makeText(blockListAdapter.activity, "inbox_11", Toast.LENGTH_LONG).show();
                }
                // Shown on every click, also right after the inbox_11 failure toast, because it
                // sits outside the try.
                Toast.makeText(blockListAdapter.activity, "انجام شد", Toast.LENGTH_LONG).show();
                return;
            // Same flow as kind 3, reaching the activity through the adapter's akhbar field, with
            // entryLabels at index 0 and entryKeys at index 3.
            case 10:
                AkhbarAdapter akhbarAdapter = (AkhbarAdapter) this.adapter;
                try {
                    akhbarAdapter.akhbar.cursor = akhbarAdapter.akhbar.db.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    akhbarAdapter.akhbar.cursor.moveToPosition(9);
                    akhbarAdapter.akhbar.cursor.getString(3);
                } catch (Exception e14) {
                    Toast.makeText(akhbarAdapter.akhbar.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                String string7 = "";
                try {
                    akhbarAdapter.akhbar.cursor = akhbarAdapter.akhbar.db.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    akhbarAdapter.akhbar.cursor.moveToPosition(2);
                    string7 = akhbarAdapter.akhbar.cursor.getString(3);
                } catch (Exception e15) {
                    Toast.makeText(akhbarAdapter.akhbar.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr8 = new String[4];
                strArr8[0] = akhbarAdapter.akhbar.entryLabels[i];
                strArr8[1] = "";
                strArr8[2] = string7;
                strArr8[3] = String.valueOf(akhbarAdapter.akhbar.entryKeys[i]);
                Intent intent8 = new Intent(akhbarAdapter.akhbar.getApplicationContext(), (Class<?>) _04_pm.class);
                intent8.putExtra("key_name", strArr8);
                akhbarAdapter.akhbar.startActivity(intent8);
                return;
            // Every kind above 10, and any negative kind, lands here and casts to
            // ZirabianListAdapter; the flow matches kind 3, with secondColumn at index 0 and
            // firstColumn at index 3.
            default:
                ZirabianListAdapter zirabianListAdapter = (ZirabianListAdapter) this.adapter;
                try {
                    zirabianListAdapter.all.kursor = zirabianListAdapter.all.myDataBase.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    zirabianListAdapter.all.kursor.moveToPosition(9);
                    zirabianListAdapter.all.kursor.getString(3);
                } catch (Exception e16) {
                    Toast.makeText(zirabianListAdapter.all.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
                }
                String string8 = "";
                try {
                    zirabianListAdapter.all.kursor = zirabianListAdapter.all.myDataBase.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    zirabianListAdapter.all.kursor.moveToPosition(2);
                    string8 = zirabianListAdapter.all.kursor.getString(3);
                } catch (Exception e17) {
                    Toast.makeText(zirabianListAdapter.all.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
                }
                String[] strArr9 = new String[4];
                strArr9[0] = zirabianListAdapter.all.secondColumn[i];
                strArr9[1] = "";
                strArr9[2] = string8;
                strArr9[3] = String.valueOf(zirabianListAdapter.all.firstColumn[i]);
                Intent intent9 = new Intent(zirabianListAdapter.all.getApplicationContext(), (Class<?>) _04_pm.class);
                intent9.putExtra("key_name", strArr9);
                zirabianListAdapter.all.startActivity(intent9);
                return;
        }
    }
}
