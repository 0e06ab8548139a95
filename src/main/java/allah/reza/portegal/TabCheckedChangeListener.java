package allah.reza.portegal;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Switches between three list sections when a tab button is checked. Lists and labels are matched
 * to the buttons by index 0, 1 and 2, so both of the screen's lists need at least three entries.
 */
public final class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final ooo screen;
	public final RadioButton firstButton;
	public final RadioButton secondButton;
	public final RadioButton thirdButton;

	public TabCheckedChangeListener(ooo sVar, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3) {
		this.screen = sVar;
		this.firstButton = radioButton;
		this.secondButton = radioButton2;
		this.thirdButton = radioButton3;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		// hide every list and label, then show the pair for the checked tab
		for (RecyclerView recyclerView : this.screen.recyclerViews) {
			recyclerView.setVisibility(View.GONE);
		}
		for (TextView textView : this.screen.textViews) {
			textView.setVisibility(View.GONE);
		}
		ooo sVar = this.screen;
		// Checked ids are compared with each button's id in order. The first button shows entry 0
		// and returns early, while the second and third share the code below.
		if (i == this.firstButton.getId()) {
			sVar.recyclerViews.get(0).setVisibility(View.VISIBLE);
			sVar.textViews.get(0).setVisibility(View.VISIBLE);
			return;
		}
		List<RecyclerView> recyclerViews;
		int index;
		if (i == this.secondButton.getId()) {
			recyclerViews = sVar.recyclerViews;
			index = 1;
		} else if (i == this.thirdButton.getId()) {
			recyclerViews = sVar.recyclerViews;
			index = 2;
		} else {
			// An id matching no button, such as the -1 a RadioGroup passes when its check is
			// cleared, leaves every list and label hidden.
			return;
		}
		recyclerViews.get(index).setVisibility(View.VISIBLE);
		sVar.textViews.get(index).setVisibility(View.VISIBLE);
	}
}
