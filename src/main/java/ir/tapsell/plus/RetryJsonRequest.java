package ir.tapsell.plus;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST request carrying a JSON body and parsing the reply as a JSONObject.
 */
public final class RetryJsonRequest extends Request2 {

    public final Delegate listener;
    public final String requestBody;
    public final Object lock = new Object();

    public RetryJsonRequest(JSONObject jsonRequest, ResponseHandler listener, ResponseHandler errorListener) {
        // Method code 1 is passed with a fixed endpoint, and the error listener goes to the base
        // class.
        super(1, "http://api.example/00_Faz_1/get_retry.php", errorListener);
        this.listener = listener;
        // The body is serialized once here, so later changes to jsonRequest are not sent.
        this.requestBody = jsonRequest.toString();
    }

    @Override
    public final void deliverResponse(Object response) {
        Delegate listener;
        // The listener is read under the lock but invoked outside it, so a slow callback cannot
        // block the lock.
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
                String message = LogFormatter.buildMessage("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, PROTOCOL_CHARSET);
                Log.wtf(LOG_TAG, message);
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

    @Override
    public final byte[] getBodyBytes() {
        return this.getBody();
    }

    @Override
    public final NetworkResponse parseNetworkResponse(NetworkResponse response) {
        TapsellException error;
        try {
            // The charset comes from the response headers and falls back to utf-8 when none is
            // given.
            String jsonString = new String((byte[]) response.body, HeaderParser.parseCharset((Map) response.headerMap, "utf-8"));
            JSONObject responseData = new JSONObject(jsonString);
            ResponseData cache = HeaderParser.parseCacheHeaders(response);
            return new NetworkResponse(responseData, cache);
        } catch (UnsupportedEncodingException e) {
            error = new TapsellException(e);
            return new NetworkResponse(error);
        } catch (JSONException e) {
            error = new TapsellException(e);
            return new NetworkResponse(error);
        }
    }

}
