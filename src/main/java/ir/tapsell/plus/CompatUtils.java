/*
 * Holds one-line static wrappers around newer Android APIs: touch-delegate info, CoordinatorLayout
 * attribute saving, SSL session tickets and executor-based service binding. Each one passes its
 * arguments straight to the platform call, so callers must only use it on API levels that have
 * that call.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class CompatUtils {
   public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map targetMap) {
      return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
   }

   /**
    * Passes 0 as the default style attribute and defStyleAttr in the default style resource slot
    * of saveAttributeDataForStyleable.
    */
   public static void saveAttributeData(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleAttr) {
      layout.saveAttributeDataForStyleable(context, attrs, set, a, 0, defStyleAttr);
   }

   public static void enableSessionTickets(SSLSocket socket) {
      // Always enables session tickets. This wrapper cannot disable them.
      SSLSockets.setUseSessionTickets(socket, true);
   }

   public static boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
      // The platform overload takes the flags and executor before the connection, so the arguments
      // are reordered here. The connection's callbacks then run on the given executor.
      return context.bindService(intent, flags, executor, conn);
   }

   /**
    * Unlike saveAttributeData, passes defStyleAttr as the default style attribute and 0 as the
    * default style resource.
    */
   public static void saveAttributeDataReversed(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleAttr) {
      layout.saveAttributeDataForStyleable(context, attrs, set, a, defStyleAttr, 0);
   }
}
