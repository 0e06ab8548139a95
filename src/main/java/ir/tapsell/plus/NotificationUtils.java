/*
 * Looks up the NotificationManager system service for the context and returns it untyped.
 */
package ir.tapsell.plus;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationUtils {
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
