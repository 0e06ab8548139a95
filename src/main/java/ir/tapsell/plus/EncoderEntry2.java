/*
 * Groups a source key, a resource encoder and a resource in mutable public fields, with no checks.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry2 {
    public Key sourceKey;
    public ResourceEncoder resourceEncoder;
    public com.bumptech.glide.load.engine.Resource resourceInstance;
}
