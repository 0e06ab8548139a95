/*
 * Static pass-through helpers for building ShortcutInfo objects and for setting EditorInfo content
 * MIME types. Each forwards its arguments to the matching platform setter or field, with no checks
 * or conversion. createBuilder returns the builder that the other setters take as their first
 * argument, and those setters can be applied in any order.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutInfoHelper {

    public static ShortcutInfo.Builder createBuilder(Context context, String shortcutId) {
        // ShortcutInfo.Builder exists only on API 25 and higher, so callers need a version check
        // on older devices.
        return new ShortcutInfo.Builder(context, shortcutId);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel) {
        builder.setLongLabel(longLabel);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle persistableBundle) {
        builder.setExtras(persistableBundle);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void setDisabledMessage(ShortcutInfo.Builder builder, CharSequence disabledMessage) {
        builder.setDisabledMessage(disabledMessage);
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName componentName) {
        builder.setActivity(componentName);
    }

    public static void setRank(ShortcutInfo.Builder builder, int rank) {
        builder.setRank(rank);
    }

    public static void setCategories(ShortcutInfo.Builder builder, Set set) {
        builder.setCategories(set);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // The array reference is assigned as given, not copied, so later changes to the array show
        // in editorInfo.
        editorInfo.contentMimeTypes = mimeTypes;
    }

    public static void noOp() {
    }
}
