/*
 * Loads native-lib at class initialization and declares a native method that returns the API key.
 */
package allah.reza.portegal.nativve;

public  class NativeLib {

    static {
        System.loadLibrary("native-lib");
    }

    public native String getApiKey();
}
