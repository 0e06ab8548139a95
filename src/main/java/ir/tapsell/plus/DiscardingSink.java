/*
 * okio Sink that accepts and discards every byte; flush and close do nothing, and it reports no
 * timeout.
 */
package ir.tapsell.plus;

import okio.Sink;
import okio.Timeout;

public final class DiscardingSink implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(okio.Buffer source, long byteCount) throws java.io.IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        // Skipping consumes byteCount bytes from the source buffer, so the caller sees them as
        // written.
        source.skip(byteCount);
    }
}
