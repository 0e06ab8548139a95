package ir.tapsell.plus;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Request whose body is decoded to a String and passed to listener.
 */
public abstract class BaseRequest extends HttpRequest {
    public final Delegate listener;
    public final Object lock = new Object();

    public BaseRequest(int method, String str, Delegate delegate, ErrorHandler errorListener) {
        super(method, str, errorListener);
        this.listener = delegate;
    }

    @Override
    public final void deliver(Object response) {
        String str = (String) response;
        Delegate current;
        // The listener is read under the lock but called outside it, so onResponse never runs
        // while the lock is held.
        synchronized (this.lock) {
            current = this.listener;
        }
        if (current != null) {
            current.onResponse(str);
        }
    }

    @Override
    public final NetworkResponse parseNetworkResponse(NetworkResponse networkResponse) {
        String str;
        byte[] data = (byte[]) networkResponse.body;
        try {
            // ISO-8859-1 is the fallback argument when headers name no charset. If a named charset
            // is unsupported, the platform default decodes the body.
            str = new String(data, HttpHeaderParser.parseCharset((Map) networkResponse.headerMap, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            str = new String(data);
        }
        ResponseData cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        return new NetworkResponse(str, cacheEntry);
    }
}
