/*
 * Adds token, client version, client type and user id headers to each request it intercepts. The
 * token and user id are read from SessionPrefs at request time, so they follow the current
 * session. INSTANCE is shared, and the class keeps no state of its own.
 */
package app.common.api;

import java.io.IOException;

import app.util.SessionPrefs;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChatHeadersInterceptor implements Interceptor {
    public static final ChatHeadersInterceptor INSTANCE = new ChatHeadersInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        com.google.gson.Gson gson = ApiClientFactory.gson;
        // Same headers as HeadersInterceptor without Client-Flavour; only
        // ApiClientFactory.createDebugClient uses it.
        return chain.proceed(chain.request().newBuilder().addHeader("token", SessionPrefs.getSocketToken()).addHeader("Client-Version", String.valueOf(394)).addHeader("Client-Type", "android").addHeader("User-Id", SessionPrefs.getUserId()).build());
    }
}
