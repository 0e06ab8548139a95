/*
 * Forwards two media APIs: building a codec performance point from width, height and frame rate,
 * and setting an audio capture policy.
 */
package ir.tapsell.plus;

import android.media.AudioAttributes;
import android.media.MediaCodecInfo;

public abstract class MediaCompatHelper {
   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
      return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
   }

   public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
      // Changes the builder in place. The builder itself is not returned, so calls cannot be
      // chained through this method.
      builder.setAllowedCapturePolicy(capturePolicy);
   }
}
