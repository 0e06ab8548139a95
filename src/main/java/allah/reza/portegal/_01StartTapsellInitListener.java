/*
 * Receives the ad SDK's per-network initialization results and holds the StartupResponseHandler
 * that created it. Both callbacks only read the network name and error message and discard them,
 * so neither outcome changes any state.
 */
package allah.reza.portegal;

import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

class _01StartTapsellInitListener implements TapsellPlusInitListener {
    final StartupResponseHandler owner;

    public _01StartTapsellInitListener(StartupResponseHandler startupResponseHandler) {
        this.owner = startupResponseHandler;
    }

    @Override
    public void onInitializeFailed(final AdNetworks adNetworks, final AdNetworkError adNetworkError) {
        adNetworks.name();
        adNetworkError.getErrorMessage();
    }

    @Override
    public void onInitializeSuccess(final AdNetworks adNetworks) {
        adNetworks.name();
    }
}
