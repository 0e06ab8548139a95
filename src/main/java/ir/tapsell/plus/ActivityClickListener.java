/*
 * Click handler bound to an xxx activity, with the action fixed by the kind given at construction.
 * Kind 0 hides the value and degree views and then calls requestData on that activity; any other
 * kind starts the zedcoin activity from it.
 */
package ir.tapsell.plus;

import allah.reza.portegal.xxx;
import allah.reza.portegal.zedcoin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final xxx target;

    public ActivityClickListener(xxx target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // The xxx target is used directly as the Context, so starting the activity needs
                // no other reference.
                Context context = this.target;
                context.startActivity(new Intent(context, zedcoin.class));
                return;
            case 0:
                xxx from = this.target;
                from.valueView.setVisibility(View.INVISIBLE);
                from.degreeView.setVisibility(View.INVISIBLE);
                from.requestData();
        }
    }
}
