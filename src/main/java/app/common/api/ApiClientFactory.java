/*
 * Builds the Gson and OkHttp clients used for the app's API calls. createGson builds one Gson the
 * first time it is called and reuses it after that. createClient and createDebugClient wire up
 * caching the same way: a ForceCacheRequestInterceptor, driven by the caller's NetworkCondition,
 * and a max-age response interceptor are combined in one CacheInterceptor. The two clients differ
 * only in their header interceptor and their timeouts. backendUrl and isNetworkConnected are
 * standalone helpers.
 */
package app.common.api;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.common.api.cache.CacheInterceptor;
import c.a.a.p.cache.ForceCacheRequestInterceptor;
import c.a.a.p.cache.MaxAgeDuration;
import c.a.a.p.cache.MaxAgeResponseInterceptor;
import c.a.a.p.cache.NetworkCondition;
import c.a.a.p.cache.ResponseInterceptorBase;
import c.a.a.p.json.ResponseKeyFilterFactory;
import app.model.MeetupFeedItem;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {
    /**
     * Null until createGson first runs. Later calls return this same instance, and assigning the
     * field directly changes what they return.
     */
    public static com.google.gson.Gson gson;
    /**
     * These singletons are reused by every client built here. createClient adds this one, and
     * createDebugClient adds headerInterceptor.
     */
    public static final Interceptor cookieInterceptor = CookieInterceptor.INSTANCE;
    public static final Interceptor headerInterceptor = ChatHeadersInterceptor.INSTANCE;

    /**
     * The one setting for every server the app calls: the Java system property "backend.url",
     * pointing at the backend stand-in on this machine.
     */
    public static String backendUrl() {
        String url = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static GsonConverterFactory createGsonConverterFactory() {
        return GsonConverterFactory.create(createGson());
    }

    public static com.google.gson.Gson createGson() {
        // Only the first call builds the instance; later calls skip the builder.
        if (gson == null) {
            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            // Maps with non-primitive keys are written as arrays of key/value pairs instead of
            // using the key's toString().
            gsonBuilder.enableComplexMapKeySerialization();
            ResponseKeyFilterFactory responseKeyFilterFactory = new ResponseKeyFilterFactory();
            gsonBuilder.registerTypeAdapterFactory(responseKeyFilterFactory);
            // Every MeetupFeedItem this Gson reads goes through FeedItemDeserializer.
            gsonBuilder.registerTypeAdapter(MeetupFeedItem.class, new FeedItemDeserializer());
            gson = gsonBuilder.create();
        }
        return gson;
    }

    public static Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so this interceptor only passes requests through.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    public static OkHttpClient createClient(File file, NetworkCondition networkCondition, int maxAge, TimeUnit timeUnit) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Cache cache = null;
        MaxAgeDuration maxAgeDuration = null;
        // With a null timeUnit, maxAge is ignored and responses get the base interceptor with no
        // max-age.
        if (timeUnit != null) {
            // For example, maxAge 60 with TimeUnit.SECONDS gives a 60-second duration, which makes
            // the next line choose MaxAgeResponseInterceptor.
            maxAgeDuration = new MaxAgeDuration((long) maxAge, timeUnit, null);
        }
        ResponseInterceptorBase maxAgeResponseInterceptor = maxAgeDuration != null ? new MaxAgeResponseInterceptor(maxAgeDuration, null) : new ResponseInterceptorBase(null);
        ForceCacheRequestInterceptor forceCacheRequestInterceptor = new ForceCacheRequestInterceptor(networkCondition, null);
        Interceptor cacheInterceptor = new CacheInterceptor(forceCacheRequestInterceptor, maxAgeResponseInterceptor);
        // The same interceptor is registered at both layers. As an application interceptor it runs
        // once per call; as a network interceptor it runs only for requests that actually reach
        // the network.
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);
        OkHttpClient.Builder clientBuilder = builder.addInterceptor(cookieInterceptor).addInterceptor(createLoggingInterceptor());
        try {
            // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB cache stored in the "http-cache"
            // subdirectory of the given directory.
            cache = new Cache(new File(file, "http-cache"), 20971520L);
        } catch (Exception e) {
            // the client then runs without an HTTP cache
        }
        // A null cache builds a client without a disk cache. The connect, write and read timeouts
        // are each 30 seconds.
        return clientBuilder.cache(cache).connectTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).build();
    }

    public static OkHttpClient createDebugClient(File file, NetworkCondition networkCondition, int maxAge, TimeUnit timeUnit) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Cache cache = null;
        MaxAgeDuration maxAgeDuration = null;
        if (timeUnit != null) {
            maxAgeDuration = new MaxAgeDuration((long) maxAge, timeUnit, null);
        }
        ResponseInterceptorBase maxAgeResponseInterceptor = maxAgeDuration != null ? new MaxAgeResponseInterceptor(maxAgeDuration, null) : new ResponseInterceptorBase(null);
        ForceCacheRequestInterceptor forceCacheRequestInterceptor = new ForceCacheRequestInterceptor(networkCondition, null);
        Interceptor cacheInterceptor = new CacheInterceptor(forceCacheRequestInterceptor, maxAgeResponseInterceptor);
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);
        // Unlike createClient, this sends ChatHeadersInterceptor's headers instead of the cookie
        // headers and keeps OkHttp's default timeouts.
        OkHttpClient.Builder clientBuilder = builder.addInterceptor(headerInterceptor).addInterceptor(createLoggingInterceptor());
        try {
            cache = new Cache(new File(file, "http-cache"), 20971520L);
        } catch (Exception e) {
            // the client then runs without an HTTP cache
        }
        return clientBuilder.cache(cache).build();
    }

    public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When no network is active the result is null, which counts as not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
