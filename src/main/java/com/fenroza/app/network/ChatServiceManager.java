/*
 * Declares the Retrofit endpoint interfaces for chat, plus a helper that reads the backend's
 * pass/fail status. FenrozaChatServices returns Call objects that callers execute or enqueue.
 * CacheServices wraps the same read endpoints as Observables, in pairs that differ only in their
 * Cache-Control header: one forces the network and one reads stored responses. Both
 * implementations sit in static fields shared by every caller.
 */
package com.fenroza.app.network;

import com.google.gson.JsonElement;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ChatServiceManager {
    public static FenrozaChatServices chatServices;
    public static CacheServices cacheServices;

    /**
     * Returns true only when a body exists and its status member equals PASS exactly. A null body,
     * as Retrofit gives for a non-2xx response, yields false. A body that is not a JSON object, or
     * that lacks status, makes the Gson accessors throw.
     */
    public static boolean isSuccessful(Response<JsonElement> response) {
        if (response.body() != null) {
            return "PASS".equals(response.body().getAsJsonObject().getAsJsonPrimitive("status").getAsString());
        }
        return false;
    }

    /**
     * Every method pages through results with the page query parameter. Each network/cache pair
     * builds the same URL, so a response stored by one can answer the other.
     */
    public interface CacheServices {
        /**
         * no-cache makes OkHttp check with the server instead of serving a stored copy, while the
         * fresh response can still be stored for the only-if-cached twin.
         */
        @GET(value="/chat/get_meetup_messages/")
        @Headers(value={"Cache-Control: no-cache"})
        Observable<Response<JsonElement>> getMeetupMessagesFromNetwork(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        /**
         * With OkHttp, only-if-cached never touches the network. It returns a stored response if
         * one exists, otherwise a 504 response. That arrives as an ordinary Response, so the
         * response code, not an error, signals a cache miss.
         */
        @GET(value="/chat/get_meetup_messages/")
        @Headers(value={"Cache-Control: only-if-cached"})
        Observable<Response<JsonElement>> getMeetupMessagesFromCache(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_messages/")
        @Headers(value={"Cache-Control: no-cache"})
        Observable<Response<JsonElement>> getMessagesFromNetwork(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_messages/")
        @Headers(value={"Cache-Control: only-if-cached"})
        Observable<Response<JsonElement>> getMessagesFromCache(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_message_summary/")
        @Headers(value={"Cache-Control: no-cache"})
        Observable<Response<JsonElement>> getSummaryFromNetwork(@Query(value="user_id") String userId, @Query(value="page") int page);

        @GET(value="/chat/get_message_summary/")
        @Headers(value={"Cache-Control: only-if-cached"})
        Observable<Response<JsonElement>> getSummaryFromCache(@Query(value="user_id") String userId, @Query(value="page") int page);
    }

    public interface FenrozaChatServices {
        /**
         * Write endpoints send their arguments as form fields in a POST body; read endpoints send
         * them as URL query parameters.
         */
        @FormUrlEncoded
        @POST(value="/chat/delete_chat/")
        Call<JsonElement> deleteChat(@Field(value="user_id") String userId, @Field(value="room_id") String roomId);

        @GET(value="/chat/get_chat_content_for_moderation/")
        Call<JsonElement> getChatContentForModeration(@Query(value="page") int page);

        @GET(value="/chat/get_meetup_messages/")
        Call<JsonElement> getMeetupMessages(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_messages/")
        Call<JsonElement> getMessages(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        /**
         * Like and unlike take message_id before user_id, the reverse of the other methods, so
         * argument order at call sites matters.
         */
        @FormUrlEncoded
        @POST(value="/chat/like_group_chat_message/")
        Call<JsonElement> likeGroupChatMessage(@Field(value="message_id") String messageId, @Field(value="user_id") String userId);

        @GET(value="/chat/get_message_summary/")
        Call<JsonElement> getSummary(@Query(value="user_id") String userId, @Query(value="page") int page);

        @FormUrlEncoded
        @POST(value="/chat/reset_unread_message_count/")
        Call<JsonElement> resetUnreadMessageCount(@Field(value="user_id") String userId, @Field(value="room_id") String roomId);

        @FormUrlEncoded
        @POST(value="/chat/unlike_group_chat_message/")
        Call<JsonElement> unlikeGroupChatMessage(@Field(value="message_id") String messageId, @Field(value="user_id") String userId);
    }
}
