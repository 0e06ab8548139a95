/*
 * Dialog button listener that ends the whole process with status 0, whichever button was pressed.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
    }
}
