/*
 * Declares a Retrofit POST that sends the given map as the request body, serialized by the
 * converter, and returns the untyped JSON reply.
 */
package com.fenroza.app.network;

import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UrlShortenService$UrlShortenServiceInterface {
    @POST(value="/v1/url?fields=id,longUrl&key=YOUR_API_KEY")
    Call<JsonElement> getShortenUrl(@Body HashMap<String, Object> hashMap);
}
