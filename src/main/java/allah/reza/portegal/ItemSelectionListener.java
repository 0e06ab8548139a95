/*
 * Reacts to a spinner choice in the chat's dialog. It stores the category at the same index of
 * chat.categoryNamesAlt into chat.sortKey, then shows or collapses the detelat text field.
 */
package allah.reza.portegal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final _02_chat chat;

    public ItemSelectionListener(_02_chat chat) {
        this.chat = chat;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3) {
        EditText et7 = (EditText) this.chat.dialog.findViewById(R.id.detelat);
        // position indexes categoryNamesAlt directly, so the array needs at least as many entries
        // as the spinner has items.
        this.chat.sortKey = this.chat.categoryNamesAlt[position];
        // The free-text field is only shown for the "other" category
        if (this.chat.sortKey.equals("سایر")) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the field is shown;
            // height 0 collapses it.
            et7.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        } else {
            et7.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
