/*
 * Forwards a list of shortcuts to ShortcutManager.addDynamicShortcuts, without passing on the
 * call's boolean result.
 */
package ir.tapsell.plus;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {
   public static void addShortcuts(ShortcutManager manager, List shortcuts) {
      manager.addDynamicShortcuts(shortcuts);
   }
}
