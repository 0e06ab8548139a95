/*
 * An empty final class that implements the Facebook rewarded-video ad listener interface.
 */
package ir.tapsell.plus;

import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewardedVideoListener implements RewardedVideoAdListener {
}
