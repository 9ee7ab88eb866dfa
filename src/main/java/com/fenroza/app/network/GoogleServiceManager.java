/*
 * Builds Retrofit clients for search and lookup endpoints (places, geocoding, books, video,
 * suggestions, entity search, movies). They are built once, in a static initializer that runs on
 * first use of the class. All five share one OkHttpClient and one Gson instance and are published
 * through static fields. Every method returns raw JsonElement calls, leaving parsing to callers.
 * API keys are passed in as query arguments rather than fixed in the clients.
 */
package com.fenroza.app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import app.common.api.ApiClientFactory;
import app.common.api.HeadersInterceptor;
import c.a.a.p.json.ResponseKeyFilterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GoogleServiceManager {
    public static GoogleAPIService googleApiService;
    public static GoogleAutoCompleteService googleAutoCompleteService;
    public static GoogleMapsService googleMapsService;
    public static GoogleEntitySearchService entitySearchService;
    public static TMDBService tmdbService;

    static {
        HeadersInterceptor headerInterceptor;
        headerInterceptor = HeadersInterceptor.INSTANCE;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The custom type adapter factory is registered before create(), so it applies to every
        // conversion these services make. enableComplexMapKeySerialization makes maps with
        // non-primitive keys serialize as arrays of key-value pairs instead of using the keys'
        // toString.
        gsonBuilder.registerTypeAdapterFactory(new ResponseKeyFilterFactory());
        gsonBuilder.enableComplexMapKeySerialization();
        Gson gson = gsonBuilder.create();
        // The logging interceptor is added first, which makes it the outermost application
        // interceptor. It sees each request before the headers interceptor runs and each response
        // after it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiClientFactory.createLoggingInterceptor()).addInterceptor(headerInterceptor).build();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Every builder uses the same backend base URL. Because every path starts with a slash,
        // Retrofit keeps only the base URL's scheme and host and replaces its path, so all five
        // services reach that one host.
        builder.baseUrl(ApiClientFactory.backendUrl()).client(client).addConverterFactory(GsonConverterFactory.create(gson));
        googleMapsService = builder.build().create(GoogleMapsService.class);
        // Each service gets its own Retrofit instance, but all share one client, so the connection
        // pool and interceptors are common to all.
        builder = new Retrofit.Builder();
        builder.baseUrl(ApiClientFactory.backendUrl()).client(client).addConverterFactory(GsonConverterFactory.create(gson));
        googleApiService = builder.build().create(GoogleAPIService.class);
        builder = new Retrofit.Builder();
        builder.baseUrl(ApiClientFactory.backendUrl()).client(client).addConverterFactory(GsonConverterFactory.create(gson));
        googleAutoCompleteService = builder.build().create(GoogleAutoCompleteService.class);
        builder = new Retrofit.Builder();
        builder.baseUrl(ApiClientFactory.backendUrl()).client(client).addConverterFactory(GsonConverterFactory.create(gson));
        tmdbService = builder.build().create(TMDBService.class);
        builder = new Retrofit.Builder();
        builder.baseUrl(ApiClientFactory.backendUrl()).client(client).addConverterFactory(GsonConverterFactory.create(gson));
        entitySearchService = builder.build().create(GoogleEntitySearchService.class);
    }

    public interface GoogleEntitySearchService {
        @GET(value="/v1/entities:search?indent=True&prefix=true")
        Call<JsonElement> getEntitySearch(@Query(value="key") String key, @Query(value="query") String query);

        /**
         * The college and company searches differ only in the types filter, and both cap results
         * at 10.
         */
        @GET(value="/v1/entities:search?indent=True&limit=10&prefix=true&types=EducationalOrganization")
        Call<JsonElement> searchColleges(@Query(value="key") String key, @Query(value="query") String query);

        @GET(value="/v1/entities:search?indent=True&limit=10&prefix=true&types=Corporation")
        Call<JsonElement> searchCompanies(@Query(value="key") String key, @Query(value="query") String query);
    }

    public interface GoogleAPIService {
        @GET(value="/books/v1/volumes")
        Call<JsonElement> searchBooks(@Query(value="q") String query);

        /**
         * Every option except key and q is fixed: videos only, up to 10 results, medium duration,
         * ordered by view count, strict safe search.
         */
        @GET(value="/youtube/v3/search?type=video&maxResults=10&videoDuration=medium&order=viewCount&part=snippet&safeSearch=strict")
        Call<JsonElement> searchYoutube(@Query(value="key") String key, @Query(value="q") String query);
    }

    public interface GoogleAutoCompleteService {
        @GET(value="/complete/search?output=firefox")
        Call<JsonElement> autoComplete(@Query(value="q") String query);
    }

    public interface GoogleMapsService {
        /**
         * The 500 radius is fixed, and location is sent exactly as the caller formats the string.
         */
        @GET(value="/maps/api/place/autocomplete/json?radius=500")
        Call<JsonElement> autoComplete(@Query(value="key") String key, @Query(value="input") String input, @Query(value="location") String location);

        @GET(value="/maps/api/place/autocomplete/json?&types=geocode")
        Call<JsonElement> autoCompleteCities(@Query(value="key") String key, @Query(value="input") String input);

        /**
         * Sends the same request as autoCompleteCities; both limit results with types=geocode.
         */
        @GET(value="/maps/api/place/autocomplete/json?&types=geocode")
        Call<JsonElement> autoCompleteRegions(@Query(value="key") String key, @Query(value="input") String input);

        @GET(value="/maps/api/geocode/json")
        Call<JsonElement> geocode(@Query(value="key") String key, @Query(value="latlng") String latLng);

        @GET(value="/maps/api/place/details/json?sensor=false")
        Call<JsonElement> getPlaceDetails(@Query(value="key") String key, @Query(value="reference") String reference);

        @GET(value="/maps/api/place/textsearch/json")
        Call<JsonElement> textSearch(@Query(value="key") String key, @Query(value="query") String query);
    }

    public interface TMDBService {
        /**
         * Takes its credential as api_key rather than key.
         */
        @GET(value="/3/search/movie")
        Call<JsonElement> searchMovie(@Query(value="api_key") String apiKey, @Query(value="query") String query);
    }

}
