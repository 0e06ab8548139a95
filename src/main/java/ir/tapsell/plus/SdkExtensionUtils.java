/*
 * Static wrappers around newer platform APIs: SDK extension version lookups, historical process
 * exit reasons and WindowInsetsAnimation construction. These classes and methods are missing on
 * older platform levels, so callers must check the level before calling.
 */
package ir.tapsell.plus;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class SdkExtensionUtils {
    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getExtensionVersionCurrent() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        List historicalProcessExitReasons;
        // A null package with zero pid and zero count asks for all recorded exit reasons of the
        // calling package.
        historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(null, 0, 0);
        return historicalProcessExitReasons;
    }

    public static void doNothing() {
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int i, Interpolator interpolator, long j) {
        WindowInsetsAnimation windowInsetsAnimation;
        // i is the insets type mask and j the duration in milliseconds.
        windowInsetsAnimation = new WindowInsetsAnimation(i, interpolator, j);
        return windowInsetsAnimation;
    }

    public static WindowInsetsAnimation.Bounds newWindowInsetsAnimationBounds(Insets insets, Insets insets2) {
        WindowInsetsAnimation.Bounds bounds;
        // The first insets are the lower bound and the second the upper bound of the animation.
        bounds = new WindowInsetsAnimation.Bounds(insets, insets2);
        return bounds;
    }
}
