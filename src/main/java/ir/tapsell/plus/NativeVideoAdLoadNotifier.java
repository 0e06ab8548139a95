/*
 * Runnable that tells a native video ad load listener why no ad came back: kind 0 reports that no
 * ad is available, and any other kind reports that there is no network.
 */
package ir.tapsell.plus;

import ir.tapsell.sdk.nativeads.TapsellNativeVideoAdLoadListener;

public final class NativeVideoAdLoadNotifier implements Runnable {
    public final int kind;
    public final TapsellNativeVideoAdLoadListener listener;

    public NativeVideoAdLoadNotifier(
            TapsellNativeVideoAdLoadListener listener,
            int kind
    ) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                listener.onNoAdAvailable();
                return;
            default:
                listener.onNoNetwork();
                return;
        }
    }
}
