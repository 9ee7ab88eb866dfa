/*
 * Creates the client for the online-users endpoint once, in a static initializer, with explicit
 * timeouts and the shared header interceptor, and exposes it through a static field.
 */
package com.fenroza.app.network;

import com.google.gson.JsonElement;

import app.common.api.ApiClientFactory;
import app.common.api.HeadersInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class OnlineServiceManager {
    public static FenrozaOnlineServices onlineServices;
    public static final Interceptor interceptor;
    /**
     * Static initializers run in textual order, so this is set before the static block reads it.
     * Changing it later does not affect the already built onlineServices.
     */
    public static String baseUrl = ApiClientFactory.backendUrl();

    static {
        interceptor = HeadersInterceptor.INSTANCE;
        // Reads wait up to 30 seconds and connection attempts up to 15.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(interceptor);
        // Logging is added after the headers interceptor here, the reverse of
        // GoogleServiceManager. The logged request therefore already reflects whatever that
        // interceptor changed.
        clientBuilder.addInterceptor(ApiClientFactory.createLoggingInterceptor());
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl).client(client).addConverterFactory(ApiClientFactory.createGsonConverterFactory());
        onlineServices = retrofitBuilder.build().create(FenrozaOnlineServices.class);
    }

    public interface FenrozaOnlineServices {
        @GET(value="/chat/get_online_users/")
        Call<JsonElement> getOnlineUsers(@Query(value="room_id") String roomId, @Query(value="page") int page);
    }

}
