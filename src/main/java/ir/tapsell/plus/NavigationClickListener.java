/*
 * Click handler for the __08_emkanat screen that picks its target by kind: 0 opens __14_Rang_Saz,
 * 1 opens a fixed web link in whatever app handles ACTION_VIEW, 2 opens __13_list_color, and every
 * other value opens __12_list_drj. The kind is fixed at construction, so each instance always goes
 * to the same place.
 */
package ir.tapsell.plus;

import allah.reza.portegal.__08_emkanat;
import allah.reza.portegal.__12_list_drj;
import allah.reza.portegal.__13_list_color;
import allah.reza.portegal.__14_Rang_Saz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final __08_emkanat owner;

    public NavigationClickListener(__08_emkanat owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                __08_emkanat screen = this.owner;
                screen.startActivity(new Intent(screen, (Class<?>) __14_Rang_Saz.class));
                break;
            }
            case 1:
                // No app is named in this intent, so the system chooses the handler; if none
                // exists, startActivity throws ActivityNotFoundException.
                this.owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://biaupload.com/do.php?filename=org-0b40cf2691e21.apk")));
                break;
            case 2: {
                __08_emkanat screen = this.owner;
                screen.startActivity(new Intent(screen, (Class<?>) __13_list_color.class));
                break;
            }
            // Any kind other than 0, 1 or 2, including negatives, lands here.
            default: {
                __08_emkanat screen = this.owner;
                screen.startActivity(new Intent(screen, (Class<?>) __12_list_drj.class));
                break;
            }
        }
    }
}
