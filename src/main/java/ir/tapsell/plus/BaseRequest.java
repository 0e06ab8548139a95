/*
 * Volley request that turns a response body into a String and passes it to a listener. Volley
 * calls parseNetworkResponse on the raw bytes and headers, then deliverResponse with the decoded
 * String. Cache metadata parsed from the headers goes into the successful Response, so Volley can
 * cache the text.
 */
package ir.tapsell.plus;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class BaseRequest extends Request {
    public final Response.Listener listener;
    public final Object lock = new Object();

    public BaseRequest(int method, String str, Response.Listener delegate, Response.ErrorListener errorListener) {
        super(method, str, errorListener);
        this.listener = delegate;
    }

    @Override
    public final void deliverResponse(Object response) {
        String str = (String) response;
        Response.Listener current;
        // The listener is read under lock; when it is null the response is silently dropped.
        synchronized (this.lock) {
            current = this.listener;
        }
        if (current != null) {
            current.onResponse(str);
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        String str;
        byte[] data = networkResponse.data;
        try {
            // Uses the charset named in the headers, or ISO-8859-1 when none is given; an
            // unsupported charset name falls through to the platform default.
            str = new String(data, HttpHeaderParser.parseCharset((Map) networkResponse.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            str = new String(data);
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        return Response.success(str, cacheEntry);
    }
}
