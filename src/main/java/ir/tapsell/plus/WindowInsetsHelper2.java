/*
 * Sets one system bar appearance flag on a WindowInsetsController.
 */
package ir.tapsell.plus;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper2 {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // The same value is passed as appearance and mask, so only that flag is turned on and all
        // other appearance flags stay as they were.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
