/*
 * Implements the Unity Ads banner listener interface with empty handlers, so attaching it makes
 * banner events have no effect.
 */
package ir.tapsell.plus;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

// Listener that ignores every banner event.
public final class UnityBannerListener implements BannerView.IListener {

    @Override
    public void onBannerLoaded(BannerView bannerView) {
    }

    /**
     * A load failure is dropped here as well, so nothing reports it onward through this listener.
     */
    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
    }
}
