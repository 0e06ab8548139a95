/*
 * Sink that compresses incoming bytes with a Deflater and writes the compressed output into a
 * buffered downstream sink. write feeds source segments to the deflater one at a time and drains
 * its output after each. flush forces a sync flush, and close finishes the stream, releases the
 * deflater and closes the sink.
 */
package ir.tapsell.plus;

import java.util.zip.Deflater;

public final class DeflaterSink implements Closeable2 {
    public final BufferSink sink;
    public final Deflater deflater;
    public boolean closed;

    public DeflaterSink(Buffer2 sink, Deflater deflater) {
        this.sink = AdIdUtils.buffer(sink);
        this.deflater = deflater;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        AdIdUtils.checkOffsetAndCount(source.size, 0L, byteCount);
        // Each pass consumes at most the head segment's readable bytes. A segment that is used up
        // is unlinked and returned to the pool.
        while (byteCount > 0) {
            Segment head = source.head;

            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, toDeflate);

            deflate(false);

            source.size -= toDeflate;
            head.pos += toDeflate;
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }

            byteCount -= toDeflate;
        }
    }

    /**
     * Keeps pulling output into the buffer's tail segment until the deflater produces nothing and
     * wants more input. 8192 is the segment capacity, so each call writes only into the free space
     * after limit.
     */
    public final void deflate(boolean syncFlush) {
        BufferSink sink = this.sink;
        Buffer2 buffer = sink.buffer();
        while (true) {
            Segment s = buffer.writableSegment(1);

            int deflated = syncFlush
                    ? deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                    : deflater.deflate(s.data, s.limit, 8192 - s.limit);

            if (deflated > 0) {
                s.limit += deflated;
                buffer.size += deflated;
                // Full segments are pushed downstream as they fill, so only the partial tail stays
                // buffered.
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // If the tail segment received no bytes, it is unlinked and recycled so the buffer
                // holds no empty segment.
                if (s.pos == s.limit) {
                    buffer.head = s.pop();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    @Override
    public final void flush() {
        deflate(true);
        sink.flush();
    }

    @Override
    public final void close() {
        // A second close returns at once.
        if (closed) return;

        Throwable thrown = null;

        // Each of the three steps runs even if an earlier one failed, and only the first failure
        // is kept.
        try {
            deflater.finish();
            deflate(false);
        } catch (Throwable t) {
            thrown = t;
        }

        try {
            deflater.end();
        } catch (Throwable t) {
            if (thrown == null) thrown = t;
        }

        try {
            sink.close();
        } catch (Throwable t) {
            if (thrown == null) thrown = t;
        }

        // The sink is marked closed before any failure is rethrown, so a retry does nothing.
        closed = true;

        if (thrown != null) {
            throw DeflaterSink.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + sink + ')';
    }

    // Rethrows the first failure unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
