/*
 * Records the outcome of SDK initialization in AdapterStatusRepository's static flags: both
 * callbacks clear isOnWayOfInitialization, and only success sets isInitialized.
 */
package ir.tapsell.plus;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class SdkInitListener implements SDKInitStatusListener {
    public SdkInitListener() {
    }
    @Override
    public final void onInitFail(String errorMsg) {
        Logger2.checkNotNull(errorMsg, "errorMsg");
        AdapterStatusRepository.isOnWayOfInitialization = false;
    }
    @Override
    public final void onInitSuccess() {
        AdapterStatusRepository.isInitialized = true;
        AdapterStatusRepository.isOnWayOfInitialization = false;
    }
}
