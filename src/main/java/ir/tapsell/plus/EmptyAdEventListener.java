/*
 * Ad event listener that ignores every event it receives.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class EmptyAdEventListener implements AdEvent.AdEventListener {
    @Override
    public final void onAdEvent(AdEvent adEvent) {
    }
}
