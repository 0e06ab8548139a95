/*
 * Byte source that reads into an okio Buffer for a given byte count, exposes its own Timeout and
 * can be closed.
 */
package ir.tapsell.plus;

import java.io.Closeable;

import okio.Timeout;

public interface ReadableSource extends Closeable {
    public long read(okio.Buffer sink, long byteCount);

    public Timeout timeout();
}
