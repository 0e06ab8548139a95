/*
 * Reloads a list item's image whenever its text field changes. On each change, the full current
 * text and the holder's ImageView go to ItemAdapter.invokeLoadImage, so every keystroke triggers
 * one load with the partial text. The before and after callbacks are intentionally empty.
 */
package allah.reza.portegal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

public final class ItemTextWatcher implements TextWatcher {
	public final ooo.ItemAdapter adapter;
	public final ooo.ItemAdapter.ViewHolder holder;

	public ItemTextWatcher(ooo.ItemAdapter itemAdapter, ooo.ItemAdapter.ViewHolder viewHolder) {
		this.adapter = itemAdapter;
		this.holder = viewHolder;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int i, int i2, int i3) {
		String sText = text.toString();
		ImageView imageView = this.holder.imageView;
		ooo.ItemAdapter.invokeLoadImage(this.adapter, sText, imageView);
	}
}
