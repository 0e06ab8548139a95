/*
 * Receives the Tapsell Plus SDK's initialization outcome and holds the ResponseCallback passed in
 * at construction; on success it reads the network name, and on failure it reads the name and the
 * error message.
 */
package allah.reza.portegal;

import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

class AdInitListener implements TapsellPlusInitListener {

    final ResponseCallback callback;

    public AdInitListener(ResponseCallback responseCallback) {
        callback = responseCallback;
    }


    @Override
    public void onInitializeSuccess(AdNetworks adNetworks) {
        adNetworks.name();
    }

    @Override
    public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
        adNetworks.name();
        adNetworkError.getErrorMessage();
    }
}
