/*
 * Lets MediaDataSource read media from an in-memory ByteBuffer, treating the buffer's limit as the
 * stream size.
 */
package ir.tapsell.plus;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        // A position at or past the limit reports end of stream with -1.
        if (position >= this.buffer.limit())
            return -1;

        // Read max the remaining stream if the stream size exceeds the requested size.
        ((Buffer) this.buffer).position((int) position);
        // Example: limit 100, position 90, size 20 leaves ten bytes, so 10 are copied and
        // returned.
        int readSize = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, readSize);
        return readSize;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    /**
     * Nothing is released here; the buffer stays usable.
     */
    @Override
    public final void close() {
    }
}
