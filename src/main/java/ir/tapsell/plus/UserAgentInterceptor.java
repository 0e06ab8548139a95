/*
 * OkHttp interceptor that rebuilds each outgoing request with a User-Agent header taken from
 * AppConfig, keeping the original method and body.
 */
package ir.tapsell.plus;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // A null configured agent falls back to Android-Agent, and header replaces any User-Agent
        // the request already carried.
        String userAgent = AppConfig.getInstance().userAgent;
        return chain.proceed(builder
                .header("User-Agent", userAgent != null ? userAgent : "Android-Agent")
                .method(request.method(), request.body())
                .build());
    }
}
