/*
 * Static helpers that set accessibility traversal order on an AccessibilityNodeInfo and store or
 * read boolean flags in a PersistableBundle under fixed keys.
 */
package ir.tapsell.plus;

import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class BundleAndAccessibilityHelper {
    public static void setTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static void setTraversalBefore(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalBefore(view);
    }

    public static void setLongLived(PersistableBundle persistableBundle, boolean longLived) {
        persistableBundle.putBoolean("extraLongLived", longLived);
    }

    public static boolean isLongLived(PersistableBundle persistableBundle) {
        // A bundle without this key reads as false, so a bundle never flagged counts as not
        // long-lived.
        return persistableBundle.getBoolean("extraLongLived");
    }

    public static void setPeriodic(PersistableBundle persistableBundle, boolean periodic) {
        // Stored under its own key, so it never overwrites the long-lived flag.
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", periodic);
    }
}
