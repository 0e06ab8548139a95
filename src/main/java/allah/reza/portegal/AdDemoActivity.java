/*
 * Hosts the ad demo screen. onCreate inflates the layout, finds the two native containers and
 * builds the native banner holder before it wires seven buttons to AdRequestClickListener
 * instances. The request callbacks in this package reach back through their activity reference and
 * write response ids and the rewarded flag straight into the public fields here. onDestroy reads
 * two of those ids to release the ads that were actually received.
 */
package allah.reza.portegal;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.TapsellPlus;

public class AdDemoActivity extends Activity {
    public static final int DEFAULT_STATE = 0;

    /**
     * The zone strings are final instance fields, read through an activity reference; the Tapsell
     * request listener passes rewardedZoneId to Tapsell.showAd.
     */
    public final String standardBannerZoneId = "YOUR_STANDARD_BANNER_ZONE_ID";
    public final String interstitialZoneId = "YOUR_INTERSTITIAL_ZONE_ID";
    public final String rewardedZoneId = "YOUR_REWARDED_ZONE_ID";
    public final String interstitialVideoZoneId = "YOUR_INTERSTITIAL_VIDEO_ZONE_ID";
    public final String nativeBannerZoneId = "YOUR_NATIVE_BANNER_ZONE_ID";
    public final String nativeVideoZoneId = "YOUR_NATIVE_VIDEO_ZONE_ID";

    /**
     * Each response id stays null until the matching callback's response runs, so null means no ad
     * of that kind has arrived yet.
     */
    public String standardBannerId;
    public String interstitialId;
    public String rewardedVideoId;
    public String rewardedTapsellId;
    public String nativeBannerId;
    /**
     * Shared by the rewarded-video listeners: it is cleared when a video opens and set on reward,
     * so a close handler can tell whether the reward came before the close.
     */
    public boolean rewarded = false;

    public FrameLayout nativeBannerContainer;
    public FrameLayout nativeVideoContainer;
    public AdHolder nativeBannerHolder;
    public String nativeVideoId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, or Android throws,
        // so the window setup comes first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zzz);

        nativeBannerContainer = findViewById(R.id.nativeBannerContainer);
        nativeVideoContainer = findViewById(R.id.nativeVideoContainer);

        // The holder is built once here, and AdDemoNativeBannerCallback reuses it every time a native banner is
        // shown.
        nativeBannerHolder = TapsellPlus.createAdHolder(this, nativeBannerContainer, ir.tapsell.plus.R.layout.native_banner);

        // Each button gets its own listener with a distinct index from 0 to 6 and a reference to
        // this activity, which the later callbacks use to store their results.
        findViewById(R.id.btnShowBannerAd).setOnClickListener(new AdRequestClickListener(this, 0));
        findViewById(R.id.btnShowInterstitialBanner).setOnClickListener(new AdRequestClickListener(this, 1));
        findViewById(R.id.btnShowRewardedVideo).setOnClickListener(new AdRequestClickListener(this, 2));
        findViewById(R.id.btnShowInterstitialVideo).setOnClickListener(new AdRequestClickListener(this, 3));
        findViewById(R.id.btnLoadNativeBanner).setOnClickListener(new AdRequestClickListener(this, 4));
        findViewById(R.id.btnLoadNativeVideo).setOnClickListener(new AdRequestClickListener(this, 5));
        findViewById(R.id.btnShowRewardedVideoTapsell).setOnClickListener(new AdRequestClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Only a standard or native banner that was actually received is destroyed. The banner is
        // released from the same bannerContainer view that AdDemoBannerCallback shows it in.
        if(standardBannerId != null) {
            TapsellPlus.destroyStandardBanner(this, standardBannerId, (ViewGroup) findViewById(R.id.bannerContainer));
        }

        if(nativeBannerId != null){
            TapsellPlus.destroyNativeBanner(this, nativeBannerId);
        }

        super.onDestroy();
    }
}
