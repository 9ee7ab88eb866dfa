/*
 * OkHttp interceptor that adds a cookie header, fixed client version, type and package headers,
 * and community, referral and language headers to each request. Session values are read from
 * preferences on every call, so a change takes effect on the next request without rebuilding the
 * client.
 */
package app.common.api;

import java.io.IOException;

import app.language.AppLanguageManager;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor {
    public static final CookieInterceptor INSTANCE = new CookieInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        com.google.gson.Gson gson = ApiClientFactory.gson;
        Request request = chain.request();
        // If no cookie is stored, an empty Cookie header is sent.
        String cookie = SessionPrefs.preferences.getString("cookie_key", "");
        return chain.proceed(request.newBuilder().addHeader("Cookie", cookie).addHeader("Client-Version", String.valueOf(394)).addHeader("Client-Type", "android").addHeader("Client-Package", "com.example.app").addHeader("Community-Code", PreferenceStore.getReferralCode()).addHeader("Community-Id", SessionPrefs.getCommunityId()).addHeader("Language-Code", AppLanguageManager.getAppLanguage()).build());
    }
}
