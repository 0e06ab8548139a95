/*
 * Reacts to a selection in the spinner of the page's report dialog. It stores the chosen reason in
 * the page's shotReason, then shows or hides the dialog's free-text detail field depending on the
 * choice.
 */
package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener
{
    public final _04_pm page;

    public SpinnerSelectListener(_04_pm page)
    {
        this.page = page;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView,View view,int i,long l)
    {
        _04_pm page=this.page;
        // The position indexes shotOptionsFaArray directly, so the spinner adapter must list the options
        // in the same order.
        page.shotReason=page.shotOptionsFaArray[i];
        EditText edittext=(EditText) page.shotDialog.findViewById(R.id.detelat);
        // The detail field is never removed. It keeps full width and only switches between wrapped
        // height for the "other" option ("سایر") and zero height for every other reason, so text
        // typed earlier stays in it.
        edittext.setLayoutParams(page.shotReason.equals("سایر")?new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT):new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));
    }

    /**
     * Clearing the selection leaves shotReason at its last value.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView)
    {

    }
}
