/*
 * Implements the com.mbridge interstitial video listener interface with an empty class body.
 */
package ir.tapsell.plus;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;

public final class InterstitialVideoCallbackAdapter implements InterstitialVideoListener {
}
