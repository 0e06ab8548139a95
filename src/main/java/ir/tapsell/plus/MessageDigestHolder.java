/*
 * Wraps a MessageDigest so that Glide's FactoryPools can pool and reuse it. The StateVerifier is
 * created once per holder, and the pool uses it to check whether the holder is used after release.
 */
package ir.tapsell.plus;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class MessageDigestHolder implements FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier verifier = StateVerifier.newInstance();

    public MessageDigestHolder(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.verifier;
    }
}
