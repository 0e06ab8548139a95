/*
 * Mintegral banner adapter: requestBannerAd checks the request extras for a unitId and hands the
 * request to AdDispatcher inside an AdShowRunnable, or reports a request error when the id is
 * absent. loadBannerView creates an MBBannerView, maps the Tapsell banner type to a Mintegral
 * BannerSize, sizes the view in pixels, initializes it with the zone id and unit id, attaches a
 * fresh listener and starts loading. Any exception during loading is turned into a request error
 * carrying its message.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.Map;

public final class MintegralBannerAdapter extends BannerAdNetwork {

    // Sizes are in dp; banner types without a listed size wrap their content.
    public static void applyBannerLayoutParams(Activity context, MBBannerView banner, TapsellPlusBannerType bannerType) {
        // WRAP_CONTENT is negative, so for unlisted types the checks below skip dp conversion and
        // the view keeps wrap-content sizing.
        int _bannerWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int _bannerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (bannerType) {
            case BANNER_320x50:
                _bannerWidth = 320;
                _bannerHeight = 50;
                break;
            case BANNER_320x90:
                _bannerWidth = 320;
                _bannerHeight = 90;
                break;
            case BANNER_160x600:
                _bannerWidth = 160;
                _bannerHeight = 600;
                break;
            case BANNER_250x250:
                _bannerWidth = 250;
                _bannerHeight = 250;
                break;
            case BANNER_300x250:
                _bannerWidth = 300;
                _bannerHeight = 250;
                break;
            case BANNER_320x100:
                _bannerWidth = 320;
                _bannerHeight = 100;
                break;
            case BANNER_468x60:
                _bannerWidth = 468;
                _bannerHeight = 60;
                break;
            case BANNER_728x90:
                _bannerWidth = 728;
                _bannerHeight = 90;
                break;
        }
        // Converts dp to pixels using screen density: 320 dp on a density 2.0 screen becomes 640
        // px; the int cast drops any fraction.
        _bannerWidth = _bannerWidth >= 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _bannerWidth, context.getResources().getDisplayMetrics()) : _bannerWidth;
        _bannerHeight = _bannerHeight >= 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _bannerHeight, context.getResources().getDisplayMetrics()) : _bannerHeight;
        banner.setLayoutParams(new FrameLayout.LayoutParams(_bannerWidth, _bannerHeight));
    }


    @Override
    public final void requestBannerAd(@NonNull StandardBannerAdRequestParams adRequestParams, @NonNull AdNetworkCallback adNetworkCallback) {
        super.requestBannerAd(adRequestParams, adNetworkCallback);
        Logger2.setTag("");
        Logger2.log(3, "requesting an standard banner");
        Map<String, String> extraParams = adRequestParams.getExtraParams();
        // Both a missing extras map and a map without unitId take the error branch; an
        // empty-string unitId still passes the check.
        if (extraParams != null && extraParams.get("unitId") != null) {
            String unitId = extraParams.get("unitId");
            AdDispatcher.dispatch(
                new AdShowRunnable(this, 8, adRequestParams, unitId)
                );
        } else {
            String error = "requestStandardBanner: Failed to retrieve unit id";
            Logger2.setTag("MintegralStandardBanner");
            Logger2.log(6, error);
            notifyRequestError(new AdNetworkError2(
                adRequestParams.getAdNetworkZoneId(),
                AdNetworkEnum.MINTEGRAL,
                error
            ));
        }
    }

    // Showing is not handled here; every call reports an error.
    @Override
    public final void showBanner(@NonNull AdNetworkStandardShowParams adNetworkShowParams) {
        adNetworkShowParams.getAdResponse();
        notifyShowError(new AdNetworkError2(
            adNetworkShowParams.getAdNetworkZoneId(),
            AdNetworkEnum.MINTEGRAL,
            "Unexpected error occurred retrieving adResponse"
        ));
    }

    public final void loadBannerView(StandardBannerAdRequestParams requestParams, String unitId) {
        try {
            MBBannerView banner = new MBBannerView(requestParams.getActivity());
            BannerSize bannerSize = BannerSizeMapper.toBannerSize(requestParams.getTapsellPlusBannerType());
            // An unsupported banner type returns after only a warning: no request error reaches
            // the callback and the created view is dropped.
            if (bannerSize == null) {
                Logger2.warn("MintegralStandardBanner", "This Banner Size is not Valid for Mintegral!");
                return;
            }

            applyBannerLayoutParams(
                requestParams.getActivity(),
                banner,
                requestParams.getTapsellPlusBannerType()
            );

            banner.init(
                bannerSize,
                requestParams.getAdNetworkZoneId(),
                unitId
            );
            banner.setRefreshTime(60);
            banner.setAllowShowCloseBtn(false);
            MintegralBannerListener mintegralBannerListener = new MintegralBannerListener();
            banner.setBannerAdListener(mintegralBannerListener);
            banner.load();
        } catch (Exception e) {
            // getLocalizedMessage may return null, in which case the concatenation gives the text
            // "Unknown: null".
            String error = "Unknown: " + e.getLocalizedMessage();
            notifyRequestError(new AdNetworkError2(
                requestParams.getAdNetworkZoneId(),
                AdNetworkEnum.MINTEGRAL,
                error
            ));
        }
    }

}
