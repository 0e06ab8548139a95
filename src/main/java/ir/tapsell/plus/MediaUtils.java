/*
 * Static helpers that build a UTC time zone and MediaCodec crypto patterns. The pattern helpers
 * pass the block counts through unchanged, and emptyCryptoPattern uses zero for both.
 */
package ir.tapsell.plus;

import android.icu.util.TimeZone;
import android.media.MediaCodec;

public abstract class MediaUtils {
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static void doNothing() {

    }
}
