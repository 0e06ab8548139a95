/*
 * Exposes an okio Buffer as an OutputStream: every write appends to the buffer, and close and
 * flush do nothing because the bytes already sit in memory.
 */
package ir.tapsell.plus;

import java.io.OutputStream;

import okio.Buffer;

public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override
    public final void write(int i) {
        // Only the low 8 bits of the int are written, as OutputStream.write(int) requires.
        this.buffer.writeByte(i);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(bArr, "data");
        this.buffer.write(bArr, i, i2);
    }
}
