/*
 * Reacts to a spinner selection on the _04_pm page. It records the chosen entry from
 * shotOptionsAltArray as shotReason and shows or collapses the detelat text field in shotDialog,
 * depending on whether that entry is "سایر".
 */
package allah.reza.portegal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final _04_pm page;

    public CategorySpinnerListener(_04_pm activity) {
        this.page = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {

        int i = position;
        _04_pm privateMessageActivity = this.page;
        EditText editText = (EditText) privateMessageActivity.shotDialog.findViewById(R.id.detelat);
        // The spinner position indexes shotOptionsAltArray directly, so that array must hold at
        // least as many entries as the spinner. Width -1 is MATCH_PARENT, and height -2
        // (WRAP_CONTENT) shows the field only for "سایر". Any other entry gets height 0, which
        // hides the field while keeping it in the layout.
        editText.setLayoutParams(((privateMessageActivity.shotReason = privateMessageActivity.shotOptionsAltArray[i]).equals("سایر") ? new LinearLayout.LayoutParams(-1, -2) : new LinearLayout.LayoutParams(-1, 0)));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
