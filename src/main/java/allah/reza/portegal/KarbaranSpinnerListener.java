package allah.reza.portegal;

import android.view.View;
import android.widget.AdapterView;

/**
 * Page spinner of _09_karbaran: entry i starts at user i * PAGE_SIZE. Picking another page than
 * the one shown stores its offset in pageStart and reloads the list.
 */
public final class KarbaranSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final _09_karbaran activity;

    public KarbaranSpinnerListener(_09_karbaran activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String start = String.valueOf(position * _09_karbaran.PAGE_SIZE);
        // The spinner reports its first entry when it is set up; that page is already shown.
        if (!start.equals(this.activity.pageStart)) {
            this.activity.pageStart = start;
            this.activity.loadData();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
