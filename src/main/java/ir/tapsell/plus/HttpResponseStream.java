/*
 * Input stream over an HTTP connection's response that reads the error stream when the body can't
 * be opened, and disconnects the connection when closed.
 */
package ir.tapsell.plus;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream {
    public final HttpURLConnection connection;

    // Falls back to the error stream when the response body cannot be opened
    private static InputStream readStream(HttpURLConnection conn) throws IOException {
        try {
            return conn.getInputStream();
        } catch (IOException e) {
            // getErrorStream can return null when there is no error body, which leaves the wrapped
            // stream null.
            return conn.getErrorStream();
        }
    }

    @Override // java.io.FilterInputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // The null check covers the case where neither stream was available; disconnect still runs
        // either way.
        if (this.in != null) {
            super.close();
        }
        this.connection.disconnect();
    }

    public HttpResponseStream(HttpURLConnection conn) throws IOException {
        // readStream is static because it must run before the super call, when no instance fields
        // exist yet.
        super(readStream(conn));
        this.connection = conn;
    }
}
