/*
 * Volley request that POSTs a JSON body to a fixed retry endpoint and parses the reply as a
 * JSONObject. The constructor turns the given JSON into a string once. getBody encodes that string
 * as UTF-8, and getBodyContentType labels it as JSON. Volley then calls parseNetworkResponse and
 * passes the parsed object to deliverResponse, while parse failures go to the error listener.
 */
package ir.tapsell.plus;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RetryJsonRequest extends Request<JSONObject> {

    public final Response.Listener<JSONObject> listener;
    public final String requestBody;
    public final Object lock = new Object();

    public RetryJsonRequest(JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, "http://api.example/00_Faz_1/get_retry.php", errorListener);
        this.listener = listener;
        // A null jsonRequest throws NullPointerException here.
        this.requestBody = jsonRequest.toString();
    }

    @Override
    public final void deliverResponse(JSONObject response) {
        Response.Listener<JSONObject> listener;
        // The listener is read under the lock and called outside it, so the callback never runs
        // while the lock is held.
        synchronized (this.lock) {
            listener = this.listener;
        }

        if (listener != null) {
            listener.onResponse(response);
        }

    }

    @Override
    public final byte[] getBody() {
        String PROTOCOL_CHARSET = "utf-8";
        String requestBody = this.requestBody;
        if (requestBody != null) {
            byte[] bb;
            try {
                bb = requestBody.getBytes(PROTOCOL_CHARSET);
                return bb;
            } catch (UnsupportedEncodingException e) {
                String LOG_TAG = "Volley";
                String message = String.format(java.util.Locale.US, "Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, PROTOCOL_CHARSET);
                Log.wtf(LOG_TAG, message);
                // With a null body, Volley writes no request body.
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    public final byte[] getBodyBytes() {
        return this.getBody();
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        ParseError error;
        try {
            // The charset comes from the Content-Type header and defaults to UTF-8 when none is
            // given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject responseData = new JSONObject(jsonString);
            // parseCacheHeaders builds the cache entry from the response headers.
            return Response.success(responseData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both decoding and JSON failures become a ParseError response instead of an
            // exception, so Volley routes them to the error listener.
            error = new ParseError(e);
            return Response.error(error);
        } catch (JSONException e) {
            error = new ParseError(e);
            return Response.error(error);
        }
    }

}
