/*
 * Receives the ad SDK's per-network initialization results for the chat flow and holds the
 * ChatResponseHandler that created it. Both callbacks read the network name, and on failure the
 * error message, then discard them.
 */
package allah.reza.portegal;

import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

class _02ChatTapsellInitListener implements TapsellPlusInitListener {
    final ChatResponseHandler owner;

    public _02ChatTapsellInitListener(ChatResponseHandler chatResponseHandler) {
        this.owner = chatResponseHandler;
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
