package com.fenroza.app.network;

import c.q.d.q_2;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UrlShortenService$UrlShortenServiceInterface {
    /**
     * The key query parameter is fixed in the path; the map is sent as the request body.
     */
    @POST(value="/v1/url?fields=id,longUrl&key=YOUR_API_KEY")
    Call<q_2> getShortenUrl(@Body HashMap<String, Object> hashMap);
}
