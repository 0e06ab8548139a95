/*
 * Feeds a Glide option's key bytes, followed by its Integer value as four bytes, into the
 * cache-key digest, and adds nothing at all when the value is null.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntegerKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] bytes, Object object, MessageDigest messageDigest) {
        Integer num = (Integer) object;
        if (num != null) {
            messageDigest.update(bytes);
            // The single 4-byte buffer is shared by all calls on this instance, so it is locked
            // while the position is rewound and the int is written. Without the rewind, a second
            // putInt would overflow the buffer. ByteBuffer's default byte order is big-endian, so
            // 258 is written as 00 00 01 02.
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                messageDigest.update(this.buffer.putInt(num.intValue()).array());
            }
        }
    }
}
