/*
 * Listener for interactive media ad error events; its handler returns at once, so every event is
 * dropped.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // Ad errors are ignored
    }
}
