/*
 * ByteArrayOutputStream with two modes chosen by the constructor. Mode 0 borrows its array from a
 * Volley ByteArrayPool and gives it back on close or finalize. Its writes are synchronized and
 * grow the array through the pool first. Mode 1 is a plain growing stream that LineReader uses to
 * collect a line spanning more than one buffer fill; toString decodes it with the reader's
 * charset.
 */
package ir.tapsell.plus;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PooledByteStream extends ByteArrayOutputStream {
    // 0 uses buffers from a pool, 1 collects a line for a LineReader
    public final int mode;
    public final Object owner;

    public PooledByteStream(ByteArrayPool httpResponse, int size) {
        super();
        this.mode = 0;
        this.owner = httpResponse;
        // Asks for at least 256 bytes; the pool may hand back a larger array.
        buf = httpResponse.getBuf(Math.max(size, 256));
    }

    private synchronized void writeByteSync(int value) {
        ensureCapacity(1);
        super.write(value);
    }

    private synchronized void writeBytesSync(byte[] bytes, int offset, int length) {
        // Capacity is grown through the pool first, because the superclass would otherwise grow
        // buf itself and drop the pooled array without returning it.
        ensureCapacity(length);
        super.write(bytes, offset, length);
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 0:
                ((ByteArrayPool) owner).returnBuf(buf);
                // buf is cleared so this stream stops using an array that now belongs to the pool
                // again.
                buf = null;
                super.close();
                return;
        }
        super.close();
    }

    public void ensureCapacity(int extra) {
        // Example: count 300, buffer 512, writing 400 needs 700 > 512, so a 1400-byte array is
        // fetched, 300 bytes are copied and the old array is returned.
        int count = this.count;
        if (count + extra > buf.length) {
            ByteArrayPool httpResponse = (ByteArrayPool) owner;
            byte[] data = httpResponse.getBuf((count + extra) * 2);
            System.arraycopy(buf, 0, data, 0, this.count);
            httpResponse.returnBuf(buf);
            buf = data;
        }
    }

    public PooledByteStream(LineReader lineReader, int size) {
        super(size);
        mode = 1;
        owner = lineReader;
    }

    @Override
    public void finalize() throws Throwable {
        switch (mode) {
            case 0:
                ((ByteArrayPool) owner).returnBuf(buf);
                return;
        }
        super.finalize();
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                int count = this.count;
                // Drop a trailing CR left before the line feed
                int length = (count <= 0 || buf[count - 1] != 13) ? count : count - 1;
                try {
                    return new String(buf, 0, length, ((LineReader) owner).charset.name());
                } catch (UnsupportedEncodingException e) {
                    // LineReader's charset is always US-ASCII, which every Java platform supports.
                    throw new AssertionError(e);
                }
        }
        return super.toString();
    }

    @Override
    public void write(int value) {
        switch (mode) {
            case 0:
                writeByteSync(value);
                return;
        }
        super.write(value);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        switch (mode) {
            case 0:
                writeBytesSync(bytes, offset, length);
                return;
        }
        super.write(bytes, offset, length);
    }
}
