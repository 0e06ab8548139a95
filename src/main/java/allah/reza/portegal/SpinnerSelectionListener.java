package allah.reza.portegal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;

/**
 * Reacts to a choice in the reason spinner of the activity's dialog by showing or collapsing the
 * detelat text field.
 */
public final class SpinnerSelectionListener implements OnItemSelectedListener {
    public final _10_find activity;

    public SpinnerSelectionListener(_10_find findActivity) {
        this.activity = findActivity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        _10_find findActivity = this.activity;
        EditText detelatView = (EditText) findActivity.dialog.findViewById(R.id.detelat);
        // The position indexes reasons directly, so the array must be in the same order as
        // the spinner's items.
        findActivity.ser = findActivity.reasons[i];
        // The free-text reason field is only shown for the "other" option
        if (findActivity.ser.equals("سایر")) {
            detelatView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            // Zero height collapses the field while keeping its width, so it can be expanded again
            // later.
            detelatView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }
}
