/*
 * Returning false makes ImageDecoder abort on incomplete image data and throw instead of yielding
 * a partial image.
 */
package ir.tapsell.plus;

import android.graphics.ImageDecoder;

public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
