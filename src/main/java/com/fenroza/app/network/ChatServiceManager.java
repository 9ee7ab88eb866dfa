package com.fenroza.app.network;

import c.q.d.q_2;

import r.e.a.b.g;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds the chat API interfaces; this class never assigns the static fields.
 */
public class ChatServiceManager {
    public static FenrozaChatServices chatServices;
    public static CacheServices cacheServices;

    /**
     * Success means a non-null body whose "status" field equals "PASS"; the HTTP status code is
     * not checked, and a null body gives false.
     */
    public static boolean isSuccessful(Response<q_2> response) {
        if (response.body() != null) {
            return "PASS".equals(response.body().g().z("status").i());
        }
        return false;
    }

    /**
     * Each endpoint comes as a pair on the same path and parameters. The no-cache variant always
     * goes to the network; the only-if-cached variant is answered from the HTTP cache alone, and
     * OkHttp answers 504 on a miss. The path and parameters must stay identical, since the cache
     * is keyed by URL.
     */
    public interface CacheServices {
        @GET(value="/chat/get_meetup_messages/")
        @Headers(value={"Cache-Control: no-cache"})
        g<Response<q_2>> getMeetupMessagesFromNetwork(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_meetup_messages/")
        @Headers(value={"Cache-Control: only-if-cached"})
        g<Response<q_2>> getMeetupMessagesFromCache(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_messages/")
        @Headers(value={"Cache-Control: no-cache"})
        g<Response<q_2>> getMessagesFromNetwork(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_messages/")
        @Headers(value={"Cache-Control: only-if-cached"})
        g<Response<q_2>> getMessagesFromCache(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_message_summary/")
        @Headers(value={"Cache-Control: no-cache"})
        g<Response<q_2>> getSummaryFromNetwork(@Query(value="user_id") String userId, @Query(value="page") int page);

        @GET(value="/chat/get_message_summary/")
        @Headers(value={"Cache-Control: only-if-cached"})
        g<Response<q_2>> getSummaryFromCache(@Query(value="user_id") String userId, @Query(value="page") int page);
    }

    /**
     * Uncached calls; POSTs send form fields, GETs send query parameters.
     */
    public interface FenrozaChatServices {
        @FormUrlEncoded
        @POST(value="/chat/delete_chat/")
        Call<q_2> deleteChat(@Field(value="user_id") String userId, @Field(value="room_id") String roomId);

        @GET(value="/chat/get_chat_content_for_moderation/")
        Call<q_2> getChatContentForModeration(@Query(value="page") int page);

        @GET(value="/chat/get_meetup_messages/")
        Call<q_2> getMeetupMessages(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @GET(value="/chat/get_messages/")
        Call<q_2> getMessages(@Query(value="user_id") String userId, @Query(value="room_id") String roomId, @Query(value="page") int page);

        @FormUrlEncoded
        @POST(value="/chat/like_group_chat_message/")
        Call<q_2> likeGroupChatMessage(@Field(value="message_id") String messageId, @Field(value="user_id") String userId);

        @GET(value="/chat/get_message_summary/")
        Call<q_2> getSummary(@Query(value="user_id") String userId, @Query(value="page") int page);

        @FormUrlEncoded
        @POST(value="/chat/reset_unread_message_count/")
        Call<q_2> resetUnreadMessageCount(@Field(value="user_id") String userId, @Field(value="room_id") String roomId);

        @FormUrlEncoded
        @POST(value="/chat/unlike_group_chat_message/")
        Call<q_2> unlikeGroupChatMessage(@Field(value="message_id") String messageId, @Field(value="user_id") String userId);
    }
}
