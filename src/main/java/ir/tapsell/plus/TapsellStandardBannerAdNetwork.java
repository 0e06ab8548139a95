/*
 * Tapsell standard banner adapter. requestBannerAd maps the plus banner type to a Tapsell size and
 * dispatches a request task, or reports a failure for sizes with no match. showBanner stores the
 * callback, checks the response and its banner view, and dispatches a UI runnable. removeViews
 * destroys the banner view after the base removal. postBannerView posts a banner action to the
 * shared handler unless the adapter is destroyed.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.util.Objects;

public final class TapsellStandardBannerAdNetwork extends BannerAdNetwork {
    public static void postBannerView(TapsellStandardBannerAdNetwork network, TapsellBannerView bannerView) {
        // Once destroyed is set, nothing is posted, so a banner that arrives after teardown gets
        // no action.
        if (!network.destroyed) {
            // A null view throws here, on the calling thread, rather than later on the handler
            // thread.
            Objects.requireNonNull(bannerView);
            ActionRunnable action = new ActionRunnable(bannerView, 6);
            // The shared handler is created lazily on first use, before the wrapped action is
            // posted.
            if (AdDispatcher.handler == null) {
                AdDispatcher.initHandler();
            }
            AdDispatcher.handler.post(new ActionRunnable(action, 13));
        }
    }

    @Override
    public final void removeViews(AdResponse adResponse, ViewGroup viewGroup) {
        // The base removal runs first; responses of any other type get only that removal.
        super.removeViews(adResponse, viewGroup);
        if (adResponse instanceof StandardBannerAdResponse) {
            ((StandardBannerAdResponse) adResponse).bannerView.destroy();
        }
    }

    @Override
    public final void requestBannerAd(StandardBannerAdRequestParams standardBannerAdRequestParams, AdNetworkCallback adNetworkCallback) {
        super.requestBannerAd(standardBannerAdRequestParams, adNetworkCallback);
        Logger2.setTag("TapsellStandardBanner");
        Logger2.log(3, "requestStandardBannerAd() Called.");
        TapsellPlusBannerType tapsellPlusBannerType = standardBannerAdRequestParams.getTapsellPlusBannerType();
        TapsellBannerType tapsellEnumSize = null;
        // The banner type must not be null, because a switch on a null enum throws. Types with no
        // Tapsell match, such as any size not listed here, fall to default and become null.
        switch (tapsellPlusBannerType) {
            case BANNER_320x50:
                tapsellEnumSize = TapsellBannerType.BANNER_320x50;
                break;
            case BANNER_250x250:
                tapsellEnumSize = TapsellBannerType.BANNER_250x250;
                break;
            case BANNER_300x250:
                tapsellEnumSize = TapsellBannerType.BANNER_300x250;
                break;
            case BANNER_320x100:
                tapsellEnumSize = TapsellBannerType.BANNER_320x100;
                break;
            default:
                tapsellEnumSize = null;
                break;
        }
        // An unmatched size is reported through notifyRequestFailed, and no request task is
        // dispatched.
        if (tapsellEnumSize == null) {
            Logger2.setTag("TapsellStandardBanner");
            Logger2.log(6, "This Banner Size is not Valid for Tapsell!");
            notifyRequestFailed(new AdNetworkError2(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "This Banner Size is not Valid for Tapsell!"));
            return;
        }
        AdDispatcher.dispatch(new ir.tapsell.plus.adNetworks.tapsell.StandardBannerRequestTask(this, standardBannerAdRequestParams, tapsellEnumSize));
    }

    @Override
    public final void showBanner(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        // The callback is stored first so that the validation failures below can report through
        // it.
        this.showCallback = adNetworkStandardShowParams.getAdNetworksShowCallback();
        Logger2.setTag("TapsellStandardBanner");
        Logger2.log(3, "showStandardBannerAd() Called.");
        if (!(adNetworkStandardShowParams.getAdResponse() instanceof StandardBannerAdResponse)) {
            AdNetworkEnum adNetworkEnum = AdNetworkEnum.TAPSELL;
            String concat = "The Ad Response Is Not Instance of ".concat(adNetworkEnum.name());
            Logger2.setTag("TapsellStandardBanner");
            Logger2.log(3, concat);
            notifyShowFailed(new AdNetworkError2(adNetworkStandardShowParams.getAdNetworkZoneId(), adNetworkEnum, "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
            return;
        }
        StandardBannerAdResponse standardBannerAdResponse = (StandardBannerAdResponse) adNetworkStandardShowParams.getAdResponse();
        if (standardBannerAdResponse.bannerView == null) {
            Logger2.setTag("TapsellStandardBanner");
            Logger2.log(3, "The Ad Is Null to Show!");
            notifyShowFailed(new AdNetworkError2(adNetworkStandardShowParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "The Ad Is Null to Show!"));
            return;
        }
        // Only a StandardBannerAdResponse with a banner view reaches this point, where display is
        // handed to the UI runnable.
        AdDispatcher.dispatch(new UiResponseRunnable(this, 1, standardBannerAdResponse, adNetworkStandardShowParams));
    }
}
