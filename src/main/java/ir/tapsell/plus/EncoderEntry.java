/*
 * Immutable pair of a data class and a Glide Encoder, both fixed at construction.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.Encoder;

public final class EncoderEntry {

    public final Class<?> dataClass;
    public final Encoder<?> encoder;

    public EncoderEntry(Class<?> dataClass, Encoder<?> encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
