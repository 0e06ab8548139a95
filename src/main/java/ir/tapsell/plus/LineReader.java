package ir.tapsell.plus;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads LF- or CRLF-terminated lines from a stream through an 8192-byte buffer. All buffer and
 * position state is guarded by locking on the input stream.
 */
public final class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;

    /**
     * Buffered data is stored in {@code buffer}. As long as no exception occurs, 0 <= position
     * <= limit and the data in the range [position, limit) is buffered for reading. At end of input, if there
     * is an unterminated line, we set limit == -1, otherwise limit == position. If the underlying
     * {@code InputStream} throws an {@code IOException}, limit may remain as either position or -1.
     */
    public byte[] buffer;
    public int position;
    public int limit;

    /**
     * The charset is always US-ASCII.
     */
    public LineReader(FileInputStream in) {
        Charset charset = StandardCharsets.US_ASCII;
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and marking this reader as
     * closed.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        synchronized (input) {
            // A null buffer marks the reader closed, so a second close neither throws nor closes
            // the stream again.
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }

    /**
     * Reads the next complete line from the input.
     *
     * @return the next line from the input without the newline character(s).
     * @throws EOFException if the end of the input is reached.
     */
    public String readLine() throws IOException {
        synchronized (input) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            if (position >= limit) {
                int length = buffer.length;
                int read = input.read(buffer, 0, length);
                if (read == -1) {
                    // Throw an exception so the internal state can't be accidentally misused.
                    throw new EOFException();
                }
                position = 0;
                limit = read;
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    int lineEnd;
                    // The i != position check keeps the look-back inside the current line. Without
                    // it, an empty line right after an earlier LF could look at that line's bytes.
                    if (i != position && buffer[i - 1] == '\r') {
                        lineEnd = i - 1;
                    } else {
                        lineEnd = i;
                    }
                    String res = new String(buffer, position, lineEnd - position,
                            charset.name());
                    // Skip past the LF so the next call starts on the following line.
                    position = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            PooledByteStream out = new PooledByteStream(this, (limit - position) + 80);

            while (true) {
                out.write(buffer, position, limit - position);
                // Mark unterminated line in case the read throws EOFException or IOException.
                limit = -1;

                int length = buffer.length;
                int read = input.read(buffer, 0, length);
                // A final line with no LF is never returned; its collected bytes are dropped along
                // with out.
                if (read == -1) {
                    // Throw an exception so the internal state can't be accidentally misused.
                    throw new EOFException();
                }
                position = 0;
                limit = read;

                // Try to find LF in the buffered data and return the line if successful.
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        // An LF at the first byte of a new chunk adds nothing from that chunk. A
                        // CR left at the end of the previous chunk is still in out and is trimmed
                        // by its toString.
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
