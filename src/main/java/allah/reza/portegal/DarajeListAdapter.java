/*
 * Fills the rows of the __12_list_drj screen's list from TABLE_DARAJE. The row count comes from
 * the activity's descriptions array. For every row, getView closes the activity's shared cursor
 * and reruns the full table query on it.
 */
package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

public final class DarajeListAdapter extends ArrayAdapter {
    public final __12_list_drj activity;

    public DarajeListAdapter(__12_list_drj list_drj) {
        super(list_drj, R.layout.clv_list_drj, list_drj.descriptions);
        this.activity = list_drj;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        View v = activity.getLayoutInflater().inflate(R.layout.clv_list_drj, viewGroup, false);
        TextView tv_latife = v.findViewById(R.id.tv_latife);
        try {
            if (activity.cursor != null) {
                activity.cursor.close();
            }
            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            activity.cursor.moveToPosition(n);
            // Column 1 of row n is shown with the zero-based position appended, so position 2
            // reads like "name (2)". If moveToPosition fails, getString throws and the toast below
            // fires.
            String s = activity.cursor.getString(1) + " (" + n + ")";
            tv_latife.setText(s);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "try_Clv_Run", Toast.LENGTH_LONG).show();
        }
        return v;
    }
}
