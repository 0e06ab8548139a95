/*
 * Forwards WindowInsets.Builder and WindowInsetsController calls that set insets, visibility and
 * the light appearance of the system bars.
 */
package ir.tapsell.plus;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper3 {
   public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }

   public static void setVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
      builder.setVisible(typeMask, visible);
   }

   public static void clearLightStatusBars(WindowInsetsController controller) {
      // setSystemBarsAppearance takes the new appearance bits and then a mask. An appearance of 0
      // under mask 8 clears only that flag and leaves the others unchanged.
      controller.setSystemBarsAppearance(0, 8);
   }

   public static void applyInsetsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, Insets insets) {
      // Unlike setInsets, these insets stay the same whether or not the matching system bars are
      // currently visible.
      builder.setInsetsIgnoringVisibility(typeMask, insets);
   }

   public static void setLightNavigationBars(WindowInsetsController controller) {
      // When the appearance equals the mask, that flag is set. Here it is 16, and
      // clearLightNavigationBars clears the same bit.
      controller.setSystemBarsAppearance(16, 16);
   }

   public static void clearLightNavigationBars(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, 16);
   }
}
