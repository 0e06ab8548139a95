package allah.reza.portegal;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.TapsellPlus;

/**
 * Second ad test screen, like AdDemoActivity: one button per ad format, each with an
 * ChartAdRequestClickListener of its own index 0 through 6; the chart request callbacks write the
 * response ids back into the public fields.
 */
public class chart extends Activity {
    public final String bannerZoneId = "YOUR_BANNER_ZONE_ID";
    public final String interstitialZoneId = "YOUR_INTERSTITIAL_ZONE_ID";
    public final String rewardedZoneId = "YOUR_REWARDED_ZONE_ID";
    public final String interstitialVideoZoneId = "YOUR_INTERSTITIAL_VIDEO_ZONE_ID";
    public final String nativeBannerZoneId = "YOUR_NATIVE_BANNER_ZONE_ID";
    public final String nativeVideoZoneId = "YOUR_NATIVE_VIDEO_ZONE_ID";

    public String standardBannerId;
    public String interstitialId;
    public String rewardedVideoId;
    public String rewardedTapsellId;
    public String nativeBannerId;
    public boolean rewarded = false;

    public FrameLayout nativeBannerContainer;
    public FrameLayout nativeVideoContainer;
    public AdHolder nativeBannerHolder;
    public String nativeVideoId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chart);

        nativeBannerContainer = findViewById(R.id.nativeBannerContainer);
        nativeVideoContainer = findViewById(R.id.nativeVideoContainer);

        // ChartNativeBannerCallback shows every native banner in this holder.
        nativeBannerHolder = TapsellPlus.createAdHolder(this, nativeBannerContainer, ir.tapsell.plus.R.layout.native_banner);

        findViewById(R.id.btnShowBannerAd).setOnClickListener(new ChartAdRequestClickListener(this, 0));
        findViewById(R.id.btnShowInterstitialBanner).setOnClickListener(new ChartAdRequestClickListener(this, 1));
        findViewById(R.id.btnShowRewardedVideo).setOnClickListener(new ChartAdRequestClickListener(this, 2));
        findViewById(R.id.btnShowInterstitialVideo).setOnClickListener(new ChartAdRequestClickListener(this, 3));
        findViewById(R.id.btnLoadNativeBanner).setOnClickListener(new ChartAdRequestClickListener(this, 4));
        findViewById(R.id.btnLoadNativeVideo).setOnClickListener(new ChartAdRequestClickListener(this, 5));
        findViewById(R.id.btnShowRewardedVideoTapsell).setOnClickListener(new ChartAdRequestClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        if(standardBannerId != null) {
            TapsellPlus.destroyStandardBanner(this, standardBannerId, (ViewGroup) findViewById(R.id.bannerContainer));
        }

        if(nativeBannerId != null){
            TapsellPlus.destroyNativeBanner(this, nativeBannerId);
        }

        super.onDestroy();
    }
}
