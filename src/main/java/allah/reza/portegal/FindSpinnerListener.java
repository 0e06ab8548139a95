package allah.reza.portegal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;

/**
 * Reason spinner of the shot dialog when the admin uses it: as SpinnerSelectionListener, but over
 * reasonsWithOther, whose last option "سایر" shows the detelat text field.
 */
public final class FindSpinnerListener implements OnItemSelectedListener {
    public final _10_find activity;

    public FindSpinnerListener(_10_find findActivity) {
        this.activity = findActivity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        _10_find findActivity = this.activity;
        EditText detelatView = (EditText) findActivity.dialog.findViewById(R.id.detelat);
        // The position indexes reasonsWithOther, the array the spinner adapter was built from.
        findActivity.ser = findActivity.reasonsWithOther[i];
        if (findActivity.ser.equals("سایر")) {
            detelatView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            detelatView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }
}
