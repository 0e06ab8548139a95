/*
 * Connectivity monitor whose lifecycle callbacks all do nothing, so no connectivity watching is
 * started or stopped.
 */
package ir.tapsell.plus;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class EmptyConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
