/*
 * Receives the completion callback from Google Mobile Ads initialization and logs the status map
 * of each adapter under the AdMobImp tag. The log line reads "initialized successfully: " followed
 * by that map's text form.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        String message = "initialized successfully: " + initializationStatus.getAdapterStatusMap();
        Logger2.tag("AdMobImp");
        Logger2.log(3, message);
    }
}
