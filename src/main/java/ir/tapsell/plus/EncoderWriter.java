/*
 * Adapts a Glide Encoder to the disk cache's Writer callback: it holds the model and options given
 * at construction and, when the cache hands over a file, encodes the model into that file. The
 * encoder's boolean result goes back to the cache as the write's success.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public final class EncoderWriter implements DiskCache.Writer {
    public final Encoder encoder;
    public final Object model;
    public final Options options;

    public EncoderWriter(Encoder encoder, Object model, Options options) {
        this.encoder = encoder;
        this.model = model;
        this.options = options;
    }

    @Override // com.bumptech.glide.load.engine.cache.DiskCache.Writer
    public final boolean write(File file) {
        return this.encoder.encode(this.model, file, this.options);
    }
}
