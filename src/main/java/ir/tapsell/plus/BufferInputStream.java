/*
 * Adapts one of two byte sources to InputStream, chosen by kind. Kind 0 reads straight from an
 * in-memory Buffer2. Any other kind reads through a BufferSegment that refills its buffer from an
 * upstream source 8192 bytes at a time. For the segment, available and both reads throw
 * IOException("closed") once it is closed, and close is forwarded; for the plain buffer close does
 * nothing.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final int kind;
    public final BufferedByteSource source;

    public BufferInputStream(BufferedByteSource k, int i) {
        super();
        this.kind = i;
        this.source = k;
    }

    private void noop() {
    }

    @Override
    public final int available() throws IOException {
        switch (this.kind) {
            case 0:
                return (int) Math.min(((Buffer2) this.source).size, Integer.MAX_VALUE);
            default: {
                BufferSegment segment = (BufferSegment) this.source;
                if (segment.closed) {
                    throw new IOException("closed");
                }
                return (int) Math.min(segment.buffer.size, Integer.MAX_VALUE);
            }
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((BufferSegment) this.source).close();
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0: {
                Buffer2 buffer = (Buffer2) this.source;
                // Masking with 0xff maps the signed byte to 0..255 so a 0xFF byte is not mistaken
                // for the -1 end-of-stream value.
                return buffer.size > 0L ? buffer.readByte() & 0xff : -1;
            }
            default: {
                BufferSegment segment = (BufferSegment) this.source;
                if (segment.closed) {
                    throw new IOException("closed");
                }
                Buffer2 buffer = segment.buffer;
                // An empty buffer is refilled first; -1 is returned only when the buffer is empty
                // and the upstream read also reports -1.
                return (buffer.size == 0L && segment.source.read(buffer, 8192) == -1L) ? -1 : segment.buffer.readByte() & 0xff;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return (Buffer2) this.source + ".inputStream()";
            default:
                return (BufferSegment) this.source + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                Logger2.checkNotNull(bArr, "sink");
                return ((Buffer2) this.source).read(bArr, i, i2);
            default: {
                Logger2.checkNotNull(bArr, "data");
                BufferSegment segment = (BufferSegment) this.source;
                if (segment.closed) {
                    throw new IOException("closed");
                }
                // Offset and count are checked against the array before any refill is attempted.
                AdIdUtils.checkOffsetAndCount(bArr.length, i, i2);
                Buffer2 buffer = segment.buffer;
                return (buffer.size == 0L && segment.source.read(buffer, 8192) == -1L) ? -1 : segment.buffer.read(bArr, i, i2);
            }
        }
    }
}
