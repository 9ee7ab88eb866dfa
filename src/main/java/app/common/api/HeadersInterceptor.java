/*
 * OkHttp interceptor that adds a socket token, the user id, and fixed client version, type and
 * flavour headers to each request before passing it on.
 */
package app.common.api;

import com.fenroza.app.network.OnlineServiceManager;

import java.io.IOException;

import app.util.SessionPrefs;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeadersInterceptor implements Interceptor {
    public static final HeadersInterceptor INSTANCE = new HeadersInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor headersInterceptor = OnlineServiceManager.interceptor;
        // The values are read from SessionPrefs on every request, so the current session's token
        // and user id are always the ones sent.
        return chain.proceed(chain.request().newBuilder().addHeader("token", SessionPrefs.getSocketToken()).addHeader("Client-Version", String.valueOf(394)).addHeader("Client-Type", "android").addHeader("Client-Flavour", "adda").addHeader("User-Id", SessionPrefs.getUserId()).build());
    }
}
