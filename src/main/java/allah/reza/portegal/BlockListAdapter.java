package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Row count comes from titles; codes and descriptions are read at the same index and must be at
 * least as long.
 */
public final class BlockListAdapter extends ArrayAdapter {
    public final __03_block activity;

    public BlockListAdapter(__03_block activity) {
        super(activity, R.layout.clv_block, activity.titles);
        this.activity = activity;
    }

    @Override
    public final View getView(final int pos, View view, ViewGroup viewGroup) {

        View v = activity.getLayoutInflater().inflate(R.layout.clv_block, viewGroup, false);
        TextView tvdate = v.findViewById(R.id.tvdate);
        TextView tvname = v.findViewById(R.id.tvname);
        TextView tvcod = v.findViewById(R.id.tvcod);
        Button bunblock = v.findViewById(R.id.bunblock);

        try {
            // The whole table is queried again for every row shown and replaces the activity's
            // shared cursor field.
            if (activity.cursor != null) {
                activity.cursor.close();
            }
            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_FROSHGAH", null);
            activity.cursor.moveToPosition(pos);
        } catch (Exception e) {
            // Any query failure only shows a toast; the cursor field keeps its previous value,
            // which may be null or closed.
            Toast.makeText(activity.getApplicationContext(), "try_Clv_Run", Toast.LENGTH_LONG).show();
        }

        // shared row click handler; the last argument tells it which list the row belongs to
        bunblock.setOnClickListener(new ListItemClickListener(this, pos, 9));

        // Runs outside the try, so a null cursor here throws instead of being caught.
        activity.cursor.moveToPosition(pos);

        tvname.setText((String.valueOf(activity.titles[pos])));
        tvcod.setText("کدکاربری : " + (String.valueOf(activity.codes[pos])));
        tvdate.setText("تاریخ : " + (String.valueOf(activity.descriptions[pos])));
        return v;
    }
}
