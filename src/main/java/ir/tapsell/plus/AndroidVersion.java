package ir.tapsell.plus;

/**
 * Reads the SDK level by reflection so this class also loads where android.os.Build is absent.
 */
public abstract class AndroidVersion {
    public static final Integer sdkInt; // null if not running on Android

    static {
        // Try to get Android's Build.VERSION.SDK_INT via reflection
        Integer detectedSdkInt = null;
        try {
            Class<?> version = Class.forName("android.os.Build$VERSION");
            Object sdkValue = version.getField("SDK_INT").get(null);

            if (sdkValue instanceof Integer) {
                detectedSdkInt = (Integer) sdkValue;
            }
        } catch (Throwable e) {
            // Not an Android environment or field is unavailable
            detectedSdkInt = null;
        }

        // Validate the result
        if (detectedSdkInt != null && detectedSdkInt > 0) {
            sdkInt = detectedSdkInt;
        } else {
            sdkInt = null;
        }
    }
}
