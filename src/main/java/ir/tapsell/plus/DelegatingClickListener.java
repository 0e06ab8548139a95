/*
 * Forwards a click to one of two static handlers chosen by kind, passing along the two objects
 * stored at construction and the clicked view. Kind 0 casts them to an ooo.ItemAdapter and its
 * ViewHolder; every other kind casts them to an EditText and a poolaki_token.
 */
package ir.tapsell.plus;

import allah.reza.portegal.ooo;
import allah.reza.portegal.poolaki.poolaki_token;

import android.view.View;
import android.widget.EditText;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;
    public final Object extra;

    public DelegatingClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ooo.ItemAdapter.invokePasteClick((ooo.ItemAdapter) this.target, (ooo.ItemAdapter.ViewHolder) this.extra, view);
                return;
            default:
                poolaki_token.handleTokenInput((EditText) this.target, (poolaki_token) this.extra, view);
                return;
        }
    }
}
