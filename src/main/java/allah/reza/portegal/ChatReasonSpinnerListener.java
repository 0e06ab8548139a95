package allah.reza.portegal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Keeps chat.sortKey in step with the spinner and shows the details field only for the
 * matching reason.
 */
public final class ChatReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final _02_chat chat;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public ChatReasonSpinnerListener(_02_chat chat) {
        this.chat = chat;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes categoryNamesFa directly, so the array must match the spinner's items
        // one for one.
        this.chat.sortKey = this.chat.categoryNamesFa[i];
        EditText editText = (EditText) this.chat.dialog.findViewById(R.id.detelat);
        // The details field is only shown for the "other" reason
        LinearLayout.LayoutParams layoutParams = this.chat.sortKey.equals("\u0633\u0627\u06cc\u0631")
                ? new LinearLayout.LayoutParams(-1, -2) : new LinearLayout.LayoutParams(-1, 0);
        editText.setLayoutParams(layoutParams);
    }
}
