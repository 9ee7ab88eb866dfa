/*
 * Declares the Retrofit request interfaces for the app's backend and for a few outside services,
 * and adds a handful of static helpers used around those calls. The service instances live in
 * public static fields that the helpers read but never assign. Replies from the main backend are
 * judged by a top-level "status" string, and the same check copies any Set-Cookie headers into the
 * shared preferences entry "cookie_key". CacheServices pairs several GET endpoints as a network
 * variant and a cache-only variant, and getOffers chains one such pair into a single Observable.
 * The remaining helpers share an invite text through Android's chooser and ask whether the device
 * has a connection.
 */
package com.fenroza.app.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import app.common.api.ApiClientFactory;
import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.Booking;
import app.model.Community;
import app.model.GifData;
import app.model.HomeSection;
import app.model.MeetingRoom;
import app.model.MeetupItem;
import app.model.MessageResponse;
import app.model.PagedResponse;
import app.model.Poll;
import app.model.Post;
import app.model.PostActivity;
import app.model.StaticResponse;
import app.model.UserActivity;
import app.ui.mention.MentionUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.Pair;

/**
 * All members are static, so callers use the class as a namespace: the static fields hold the
 * service objects, the nested interfaces describe the requests, and the helpers work on the
 * Retrofit Response objects those requests return.
 */
public class ServiceManager {

    /**
     * These four fields start out null, and nothing in this class assigns them. Every method below
     * that uses fenrozaServices dereferences it directly, so the fields must be set before the first
     * network call or it throws NullPointerException.
     */
    public static FenrozaServices fenrozaServices;
    public static ThmS3Services thmS3Services;
    public static TenorService tenorService;
    /**
     * Read by getOffers, which builds both of its streams from this field. A null value makes
     * getOffers throw before any stream is created.
     */
    public static CacheServices cacheServices;

    /**
     * Cookies are saved before the body is checked, so a reply whose status is not PASS still
     * updates the stored cookie. Any Response is accepted here, whatever its HTTP code, and a null
     * rawResponse only skips cookie saving. The body must be a JSON object holding a primitive
     * "status": getAsJsonObject throws IllegalStateException on an array or a primitive, and a
     * missing key makes getAsJsonPrimitive return null, so getAsString throws
     * NullPointerException. A null response returns false.
     */
    public static boolean isStatusPass(JsonElement response, Response rawResponse) {
        boolean bReturn = false;
        if (rawResponse != null) {
            saveCookies(rawResponse);
        }

        if (response != null) {
            // The literal is the receiver, and the match is exact and case-sensitive:
            // {"status":"PASS"} gives true, {"status":"pass"} gives false, and a numeric status 1
            // is read as the string "1" and also gives false.
            bReturn = "PASS".equals(response.getAsJsonObject().getAsJsonPrimitive("status").getAsString());
        }

        return bReturn;
    }

    /**
     * Unlike isStatusPass, this method stores cookies only for a 2xx reply, because isSuccessful
     * is checked first. A 401 or 500 reply therefore leaves the saved cookie as it was and returns
     * false without reading the body. A 2xx reply with a null body also returns false. A body that
     * is not an object, or that has no status key, throws rather than returning false.
     */
    public static boolean isResponseStatusPass(Response<JsonElement> response) {
        boolean bReturn = false;
        if (response != null && response.isSuccessful()) {
            saveCookies(response);
            if (response.body() != null) {
                bReturn = "PASS".equals(response.body().getAsJsonObject().getAsJsonPrimitive("status").getAsString());
            }
        }
        return bReturn;
    }

    public static RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * The share line is the localized invite label, then one space, then the stored URL. If
     * nothing is stored, the text is the label followed by a trailing space.
     */
    public static void shareFenrozaInvite(Context context) {
        // The invite URL comes from stored preferences, so its value is whatever was last saved
        // under "KEY_INVITE_FENROZA_URL".
        String inviteUrl = SessionPrefs.preferences.getString("KEY_INVITE_FENROZA_URL", "");
        String shareText = context.getResources().getString(R.string.menu_invite_friends) + " " + inviteUrl;
        // Despite the variable name, the intent is a generic ACTION_SEND of plain text, and a
        // chooser titled with a second string resource shows it, so any installed app that accepts
        // shared text can receive it.
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        whatsappIntent.setType("text/plain");
        String title = context.getString(R.string.fenroza_invite_friends_title);
        // resolveActivity returns null when no installed app accepts a plain-text send, and the
        // method then returns silently, giving the user no feedback. No FLAG_ACTIVITY_NEW_TASK is
        // added, so the context should be an Activity. Starting an activity from an application
        // context without that flag can make Android throw AndroidRuntimeException.
        if (whatsappIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(whatsappIntent, title));
        }
    }

    /**
     * The ConnectivityManager is always taken from the application context, so an Activity, a
     * Service or the Application itself yields the same system service. The connected-or-not
     * decision is left entirely to ApiClientFactory.isNetworkConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = ApiClientFactory.isNetworkConnected(connectivityManager);
        return isConnected;
    }

    /**
     * Fire-and-forget report. The call is enqueued asynchronously, and the success callback
     * deliberately ignores the reply. It needs fenrozaServices to be set already.
     */
    public static void sendIssueReport(String title, String text) {
        // The title goes out as the "issue" form field and the text as "issue_des", through
        // reportIssue. enqueue returns at once and the request runs on OkHttp's dispatcher thread,
        // so the caller never waits and never sees the outcome.
        fenrozaServices.reportIssue(title, text).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response, Response rawResponse) {
                // The result of the report is not used.
            }
        });
    }

    /**
     * Persists Set-Cookie values for later requests. Header names are matched case-insensitively,
     * as HTTP requires. With several Set-Cookie headers, their values are joined with "; " into
     * the one "cookie_key" entry, so every cookie of the reply stays stored.
     */
    public static void saveCookies(Response response) {
        String cookies = null;
        // OkHttp's Headers iterates as kotlin Pair objects holding a name and a value. The loop
        // uses the raw Pair type, which is why getFirst and getSecond are cast to String.
        for (Pair header : response.headers()) {
            if (header != null) {
                if (((String) header.getFirst()).equalsIgnoreCase("Set-Cookie")) {
                    String cookie = (String) header.getSecond();
                    // Worked example with two headers, "Set-Cookie: a=1; Path=/" and then
                    // "Set-Cookie: b=2". The first gives "a=1; Path=/" and the second gives "a=1;
                    // Path=/; b=2". Each whole header value is appended as received, cookie
                    // attributes included.
                    cookies = cookies == null ? cookie : cookies + "; " + cookie;
                    // commit writes synchronously and blocks the calling thread. It runs once per
                    // matching header, so the entry is rewritten for each cookie and ends up
                    // holding the full join. A reply with no Set-Cookie header writes nothing and
                    // leaves the previously stored value in place.
                    SessionPrefs.editor.putString("cookie_key", cookies).commit();
                }
            }
        }
    }

    /**
     * One page of offers: on the first page of a load that may use the cache, the cached copy
     * (if any) and then the network copy; otherwise the network copy alone.
     */
    public static Observable<Response<JsonElement>> getOffers(boolean tryFromCache, int page) {
        // Retrofit's RxJava Observables are cold, so building the network stream here sends no
        // request; the call starts only on subscription. When the stream is concatenated, the
        // network request is subscribed only after the cache part completes.
        Observable<Response<JsonElement>> network = cacheServices.getOffersDataFromNetwork(page);
        // AppRestarter.i chooses between the two shapes. When it returns false, the plain network
        // stream is returned and no cache lookup is made at all.
        if (!app.navigation.AppRestarter.i(tryFromCache, page)) {
            return network;
        }
        // A cache miss is not an error here. OkHttp answers an only-if-cached request it cannot
        // serve with a 504 Response, and the adapter emits that as a normal item, so subscribers
        // must check isSuccessful before reading the body. Errors raised by the cache request,
        // such as an I/O failure, go to ErrorFallbackA.instance() through onErrorResumeNext rather
        // than straight to the subscriber.
        return Observable.concat(cacheServices.getOffersDataFromCache(page)
                .onErrorResumeNext(app.common.api.ErrorFallbackA.<Response<JsonElement>>instance()), network);
    }

    public interface TenorService {
        @GET("/v1/trending?key=YOUR_TENOR_API_KEY")
        Call<JsonElement> getTrendingGifs(@Query("pos") String pos, @Query("limit") int limit, @Query("media_filter") String mediaFilter);
    }

    /**
     * The subscription key travels as the Subscription-Key query parameter, so it is part of every
     * request URL. Retrofit URL-encodes both the key and the search text q.
     */
    public interface BingServices {

        @GET("/bing/v7.0/images/search")
        Call<JsonElement> imageSearch(@Query("Subscription-Key") String key, @Query("q") String query);
    }

    public interface PlayStoreConstants {
        /**
         * Fields of an interface are implicitly public static final. The value is therefore read
         * from preferences once, when the interface is first initialized, and a later change to
         * play_store_url is not seen until the process restarts.
         */
        String playStoreUrl = SessionPrefs.getString("play_store_url", "https://play.google.com/store/apps/details?id=com.fenroza.moschool");
    }

    public interface ThmS3Services {
        @PUT
        Observable<Response<Void>> uploadFile(@Url String uploadUrl, @Body RequestBody file);
    }

    public interface FenrozaServices {
        /**
         * version_code is an int, so it is always present in the query; 0 is sent as
         * version_code=0 rather than being dropped.
         */
        @GET("/check_authentication/")
        Call<JsonElement> initApp(@Query("version_code") int version_code);

        /**
         * All three values are strings. A null mac, for example, is dropped from the body, and the
         * request then carries only community_code and language_code.
         */
        @FormUrlEncoded
        @POST("/guest_signup/")
        Call<JsonElement> guestSignup(@Field("community_code") String community_code, @Field("mac") String macAddress, @Field("language_code") String language_code);

        /**
         * Every one of these fields is a String, so swapping two arguments still compiles and
         * silently sends each value under the other key. Callers must keep the declared order. Any
         * null argument is omitted from the form body.
         */
        @FormUrlEncoded
        @POST("/signup_with_token/")
        Call<JsonElement> signUpWithToken(@Field("backend_type") String backend_type,
                                  @Field("country_code") String country_code,
                                  @Field("access_token") String access_token,
                                  @Field("user_referral_code") String user_referral_code,
                                  @Field("community_code") String community_code,
                                  @Field("manufacturer") String manufacturer,
                                  @Field("model") String model,
                                  @Field("device") String device,
                                  @Field("device_id") String device_id,
                                  @Field("mac") String mac,
                                  @Field("language_code") String language_code);

        @POST("/update_fb_profile_pic/")
        Call<JsonElement> updateFBProfilePic();


        @FormUrlEncoded
        @POST("/verify_phone_number_with_token/")
        Call<JsonElement> verifyPhoneNumberWithToken(@Field("backend_type") String backend_type,
                                             @Field("access_token") String access_token);

        /**
         * checkLoginAccess and sendOtpToPhoneNumber send the same two fields, phone_number and
         * country_code, to different paths. Only the path tells the two requests apart.
         */
        @FormUrlEncoded
        @POST("/check_login_access/")
        Call<JsonElement> checkLoginAccess(@Field("phone_number") String number,@Field("country_code") String countryCode);

        @FormUrlEncoded
        @POST("/send_otp_to_phone_number/")
        Call<JsonElement> sendOtpToPhoneNumber(@Field("phone_number") String number,@Field("country_code") String countryCode);

        /**
         * Sends the phone number with the OTP but no country code, unlike the two phone calls
         * above. The number must therefore be given in whatever form was used when the OTP was
         * requested.
         */
        @FormUrlEncoded
        @POST("/verify_phone_number_otp/")
        Call<JsonElement> verifyPhoneNumber(@Field("phone_number") String number,@Field("otp") String otp);

        @FormUrlEncoded
        @POST("/verify_email_otp/")
        Call<JsonElement> verifyEmailOtp(@Field("otp") String otp,
                                 @Field("email") String email);

        /**
         * referral_code may be null, and is then left out of the body, so a caller without a
         * referral code can pass null.
         */
        @FormUrlEncoded
        @POST("/send_otp/")
        Call<JsonElement> sendOtp(@Field("phone_number") String number,
                          @Field("referral_code") String referral_code);

        @FormUrlEncoded
        @POST("/verify_invite_code/")
        Call<JsonElement> verifyInviteCode(@Field("invite_code") String invite_code);

        @GET("/get_config/")
        Call<JsonElement> getConfig(@Query("community_code") String community_code);

        /**
         * Both values are query strings. A null community_code drops that parameter and leaves
         * only language_code in the URL.
         */
        @GET("/get_community_messaging/")
        Call<JsonElement> getCommunityMessaging(@Query("language_code") String language_code,@Query("community_code") String community_code);

        @GET("/get_force_update_details/")
        Call<JsonElement> getForceUpdateDetails();

        @GET("/get_reward_details/")
        Call<JsonElement> getRewardDetails();

        /**
         * q is a CharSequence, so Retrofit sends its toString. Passing an Editable from a text
         * field sends its current plain text with the spans dropped, and a null q omits the
         * parameter. page is an int and is always sent.
         */
        @GET("/get_users_for_mentions/")
        Call<JsonElement> getMentions(@Query("content_id") String content_id, @Query("page") int page, @Query("content_type") String content_type,@Query("q") CharSequence mention);

        @GET("/get_request_invite_details/")
        Call<JsonElement> getRequestInviteDetails();

        @GET("/get_references/")
        Call<JsonElement> getReferrences();

        @FormUrlEncoded
        @POST("/set_references/")
        Call<JsonElement> setReferences(@Field("post_id") String post_id, @Field("user_id") String user_id);

        /**
         * Same path as getMeetupsFromNetwork and getMeetupsFromCache in CacheServices, but with no
         * Cache-Control request header. OkHttp therefore applies its default rules, based on the
         * cached response's own headers, to decide whether to use a stored copy.
         */
        @GET("/get_meetups/")
        Call<PagedResponse<List<JsonElement>>> getMeetups(@Query("page") int page);

        @GET("/get_admin_created_meetups/")
        Call<PagedResponse<List<JsonElement>>> getAdminCreatedMeetups(@Query("page") int page);

        /**
         * getSingleMeetup and getSingleMeetupSerialized send identical requests. The first returns
         * the raw JSON tree, and the second has the converter parse the same reply into
         * PagedResponse<List<MeetupItem>>.
         */
        @GET("/get_single_meetup/")
        Call<JsonElement> getSingleMeetup(@Query("meetup_id") String meetup_id);

        @GET("/get_single_meetup/")
        Call<PagedResponse<List<MeetupItem>>> getSingleMeetupSerialized(@Query("meetup_id") String meetup_id);

        /**
         * The post_type key carries the argument named radius_string, long carries longi, and
         * locations repeats once per entry. max_participants and extend_end_time_by_mins are ints
         * and are always sent, so 0 reaches the server as 0. is_admin_created is always sent as
         * true or false.
         */
        @FormUrlEncoded
        @POST("/create_meetup/")
        Call<JsonElement> createMeetup(@Field("title") String title, @Field("text") String text,
                               @Field("activity_id") String activity_id, @Field("post_type") String radius_string,
                               @Field("image_url") String image_url, @Field("lat") String lat,
                               @Field("long") String longi, @Field("locations") List<String> localities, @Field("start_time") String start_time, @Field("end_time") String end_time,
                               @Field("privacy") String privacy, @Field("max_participants") int max_participants,
                               @Field("address") String address,@Field("extend_end_time_by_mins") int end_time_minutes,@Field("is_admin_created") boolean isAdminCreated);

        /**
         * joinMeetup and swapMeetup post to the same join_meetup path. The two requests differ
         * only by the leave_meetup_id field that swapMeetup adds. Both parse the reply into
         * MessageResponse<MeetupItem>.
         */
        @FormUrlEncoded
        @POST("/join_meetup/")
        Call<MessageResponse<MeetupItem>> joinMeetup(@Field("meetup_id") String meetup_id);

        /**
         * Shares the match_meetup path with matchMeetupInActivity. This variant sends only
         * entry_point and the coordinates as strings, so the caller decides how precise the
         * latitude and longitude are.
         */
        @FormUrlEncoded
        @POST("/match_meetup/")
        Call<MessageResponse<MeetupItem>> matchMeetup(@Field("entry_point") String entry_point, @Field("lat") String lat, @Field("long") String longi);

        @FormUrlEncoded
        @POST("/join_meetup/")
        Call<MessageResponse<MeetupItem>> swapMeetup(@Field("leave_meetup_id") String leave_meetup_id, @Field("meetup_id") String meetup_id);

        /**
         * Adds leave_meetup_id and activity_id to the match_meetup request. activity_id is an int
         * and is always sent, while a null leave_meetup_id is dropped, which makes the request
         * look like matchMeetup plus activity_id.
         */
        @FormUrlEncoded
        @POST("/match_meetup/")
        Call<MessageResponse<MeetupItem>> matchMeetupInActivity(@Field("entry_point") String entry_point, @Field("lat") String lat, @Field("long") String longi, @Field("leave_meetup_id") String leave_meetup_id, @Field("activity_id") int activity_id);

        @FormUrlEncoded
        @POST("/leave_meetup/")
        Call<JsonElement> leaveMeetup(@Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/request_join_meetup/")
        Call<JsonElement> requestJoinMeetup(@Field("meetup_id") String meetup_id);

        /**
         * getUsersGoingToMeetup and getUsersGoingToMeetupSerialised send the same request. One
         * returns raw JSON, and the other a PagedResponse of User objects parsed by the converter.
         */
        @GET("/users_going_to_meetup/")
        Call<JsonElement> getUsersGoingToMeetup(@Query("meetup_id") String meetup_id, @Query("page") int page);


        @GET("/users_going_to_meetup/")
        Call<PagedResponse<List<User>>> getUsersGoingToMeetupSerialised(@Query("meetup_id") String meetup_id, @Query("page") int page);

        @GET("/users_requested_to_meetup/")
        Call<JsonElement> getUsersRequestedMeetup(@Query("meetup_id") String meetup_id, @Query("page") int page);

        /**
         * approveMeetupRequest and rejectMeetupRequest take the same two ids in the same order,
         * meetup first and user second, and differ only in path.
         */
        @FormUrlEncoded
        @POST("/approve_meetup_request/")
        Call<JsonElement> approveMeetupRequest(@Field("meetup_id") String meetup_id, @Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/reject_meetup_request/")
        Call<JsonElement> rejectMeetupRequest(@Field("meetup_id") String meetup_id, @Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/report_meetup/")
        Call<JsonElement> reportMeetupPost(@Field("meetup_id") String meetupId);

        @GET("/redeemed_offers/")
        Call<JsonElement> getClaimedOffers(@Query("page") int page);

        /**
         * offer_id is an int here, while the shared-link lookup below identifies an offer by its
         * unique_url string instead.
         */
        @FormUrlEncoded
        @POST("/redeem_offer/")
        Call<JsonElement> redeemOffer(@Field("offer_id") int offer_id);

        @GET("/get_offer_details/")
        Call<JsonElement> getOfferDetails(@Query("offer_id") int offer_id);

        /**
         * Same path as getOfferDetails, but keyed by unique_url instead of offer_id. The two calls
         * differ only in which query parameter they send.
         */
        @GET("/get_offer_details/")
        Call<JsonElement> getOfferDetailsShared(@Query("unique_url") String unique_url);

        @FormUrlEncoded
        @POST("/going_to_event/")
        Call<JsonElement> goingToEvent(@Field("event_id") String event_id, @Field("src") String src);

        @GET("/get_all_activities/")
        Call<JsonElement> getActivities();

        /**
         * Same path as getActivities. The reply is parsed into BaseResponse<List<PostActivity>>
         * instead of being returned as raw JSON.
         */
        @GET("/get_all_activities/")
        Call<BaseResponse<List<PostActivity>>> getActivitiesSerialise();

        /**
         * locations and people_to_meet_ids each repeat their key once per element. A null list and
         * an empty list both send nothing under that key, so the server cannot tell the two apart.
         */
        @FormUrlEncoded
        @POST("/create_post/")
        Call<JsonElement> createPost(@Field("title") String title,
                             @Field("activity_id") String activity_id,
                             @Field("topic_id") String topic_id,
                             @Field("text") String text,
                             @Field("post_type") String post_type,
                             @Field("privacy") String privacy,
                             @Field("image_url") String image_url,
                             @Field("lat") String lat,
                             @Field("long") String longi,
                             @Field("locations") List<String> locations,
                             @Field("people_to_meet_ids") List<String> people_to_meet_ids);

        @GET("/get_post_activities/")
        Call<BaseResponse<List<PostActivity>>> getPostActivitiesSerialise();

        @GET("/topic_matching/")
        Call<JsonElement> getInterests(@Query("page") int page);

        @GET("/get_people_suggestions/")
        Call<JsonElement> getPeopleSuggestions();

        @FormUrlEncoded
        @POST("/set_discover_settings/")
        Call<JsonElement> setDiscoverSettings(@Field("settings") String settings);

        @GET("/get_people_to_meet_options/")
        Call<JsonElement> getCommunitySpecificInterests();

        /**
         * options repeats once per chosen answer in list order, while reset is a single string.
         * Compare setRankPeopleToMeet, which sends options as one string instead of a list.
         */
        @FormUrlEncoded
        @POST("/set_people_to_meet_option/")
        Call<JsonElement> setPeopleToMeet(@Field("options") List<String> answer, @Field("reset") String reset);

        @FormUrlEncoded
        @POST("/remove_people_to_meet_option/")
        Call<JsonElement> removePeopleToMeet(@Field("options") List<String> answer);

        /**
         * The coordinates are strings, so the caller controls their formatting and precision.
         * force_update is a primitive boolean and is always sent.
         */
        @FormUrlEncoded
        @POST("/update_last_location/")
        Call<JsonElement> updateLastLocation(@Field("latitude") String latitude, @Field("longitude") String longitude, @Field("force_update") boolean forceUpdate);

        @POST("/set_seen_college_info/")
        Call<JsonElement> setSeenCollegeInfo();

        @FormUrlEncoded
        @POST("/add_to_notify_list/")
        Call<JsonElement> addToNotifyList(@Field("user_id") String server_user_id);

        @FormUrlEncoded
        @POST("/remove_from_notify_list/")
        Call<JsonElement> removeFromNotifyList(@Field("user_id") String server_user_id);

        /**
         * reason may be null and is then left out. user_id is the only other field.
         */
        @FormUrlEncoded
        @POST("/add_to_blacklist/")
        Call<JsonElement> addToBlackList(@Field("user_id") String user_id, @Field("reason") String reason);

        @FormUrlEncoded
        @POST("/remove_from_blacklist/")
        Call<JsonElement> removeFromBlackList(@Field("user_id") String user_id);

        /**
         * Plain variant of the recently_active_user request. CacheServices holds a cache-only and
         * a no-cache twin with the same two query parameters.
         */
        @GET("/recently_active_user/")
        Call<PagedResponse<List<User>>> getRecentlyActive(@Query("page") int page, @Query("type") String filterType);

        @FormUrlEncoded
        @POST("/add_moderation_keyword/")
        Call<JsonElement> addModerationKeyword(@Field("keyword") String keyword);

        @FormUrlEncoded
        @POST("/remove_moderation_keyword/")
        Call<JsonElement> removeModerationKeyword(@Field("keyword_id") String keyword_id);

        @FormUrlEncoded
        @POST("/turn_off_comments/")
        Call<JsonElement> turnOffComments(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/turn_on_comments/")
        Call<JsonElement> turnOnComments(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/report_user/")
        Call<JsonElement> reportUser(@Field("user_id") String user_id, @Field("issue_text") String issue);

        @GET("/get_moderation_keywords/")
        Call<JsonElement> getModerationKeywords();

        /**
         * Shares the source and source_id pair with searchUser. This call sends the text as q,
         * whereas searchUser sends it as text, together with a page and a type.
         */
        @GET("/user_search_auto_suggest/")
        Call<JsonElement> searchAutoSuggest(@Query("source") String source, @Query("source_id") String source_id, @Query("q") String search_text);

        @GET("/user_search/")
        Call<PagedResponse<List<User>>> searchUser(@Query("page") int page, @Query("source") String source, @Query("source_id") String source_id, @Query("text") String search_text, @Query("type") String query_type);

        @GET("/get_credits_config/")
        Call<JsonElement> getCreditsConfigurations();

        /**
         * All three date parts are ints and are always sent, so the caller must supply real
         * values; 0 is transmitted as 0. show_age is always sent as true or false.
         */
        @FormUrlEncoded
        @POST("/update_dob/")
        Call<JsonElement> updateDOB(@Field("day") int day, @Field("month") int month, @Field("year") int year, @Field("show_age") boolean showAge);

        /**
         * Both setUserSettings overloads post to the same path. This one sends only type, and the
         * other adds value.
         */
        @FormUrlEncoded
        @POST("/set_user_settings/")
        Call<JsonElement> setUserSettings(@Field("type") String type);

        @FormUrlEncoded
        @POST("/set_user_settings/")
        Call<JsonElement> setUserSettings(@Field("type") String type, @Field("value") String value);

        @GET("/get_user_settings/")
        Call<JsonElement> getUserSettings();

        @GET("/get_user_privacy_settings/")
        Call<JsonElement> getUserPrivacySettings();

        /**
         * key names the setting and privacy carries its new level. Both values are strings and are
         * taken as given.
         */
        @FormUrlEncoded
        @POST("/set_user_privacy_setting/")
        Call<JsonElement> setUserPrivacySettings(@Field("key") String key, @Field("privacy") String privacySetting);

        @GET("/search_college/")
        Call<JsonElement> searchColleges(@Query("query") String query);

        @GET("/search_workplace/")
        Call<JsonElement> searchCompanies(@Query("query") String query);

        /**
         * The two searchSchool overloads share a path. This one sends a free-text query, and the
         * other sends district and block, the values that getSchoolDistricts and getSchoolBlocks
         * return.
         */
        @GET("/search_school/")
        Call<JsonElement> searchSchool(@Query("query") String query);

        @GET("/search_school/")
        Call<JsonElement> searchSchool(@Query("district") String district, @Query("block") String block);


        /**
         * interests repeats once per entry. The other three fields are plain strings, and a null
         * one is left out of the body.
         */
        @FormUrlEncoded
        @POST("/update_profile_details/")
        Call<JsonElement> updateProfileDetails(@Field("first_name") String first_name,
                                       @Field("last_name") String last_name,
                                       @Field("gender") String gender,
                                       @Field("interests") List<String> interests);

        /**
         * blockChat, unFriendUser and unblockChat each send only the other user's id. The action
         * is chosen by the path alone.
         */
        @FormUrlEncoded
        @POST("/block_chat/")
        Call<JsonElement> blockChat(@Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/un_friend_user/")
        Call<JsonElement> unFriendUser(@Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/unblock_chat/")
        Call<JsonElement> unblockChat(@Field("user_id") String user_id);


        @FormUrlEncoded
        @POST("/request_to_post/")
        Call<JsonElement> requestToPost(@Field("user_id") String id);

        /**
         * Each Uri in media_urls is sent through its toString. The image_url key carries the
         * argument named image_url1, and doc_url carries the one named image_url. post_image_urls
         * adds its entries as extra form fields; Retrofit throws IllegalArgumentException for a
         * null map or for a null key or value, so pass an empty map when there are none. The reply
         * is parsed into BaseResponse<Post>.
         */
        @FormUrlEncoded
        @POST("/create_post_reco/")
        Call<BaseResponse<Post>> createPostDocReco(@Field("title") String title,
                                                   @Field("text") String text,
                                                   @Field("user_mentions") String user_mentions,
                                                   @Field("topic_id") String id,
                                                   @Field("preview_link") String link,
                                                   @Field("preview_image") String imgUrl,
                                                   @Field("preview_text") String desc,
                                                   @Field("source") String source,
                                                   @Field("source_id") String s_id,
                                                   @Field("media_urls") List<Uri> media_urls,
                                                   @Field("image_url") String image_url1,
                                                   @Field("doc_url") String image_url,
                                                   @Field("lat") String latitude,
                                                   @Field("long") String longitude,
                                                   @Field("place_ids") List<String> place_ids,
                                                   @Field("building_id[]") List<String> buildingIds,
                                                   @FieldMap Map<String,String> post_image_urls,
                                                   @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                                   @Field("community_name") String community_name,
                                                   @Field("create_fb_post") boolean crete_fb_post,
                                                   @Field("entry_point") String entry_point,
                                                   @Field("activity_id") String activityId,
                                                   @Field("is_announcement") String is_announcement,
                                                   @Field("price") String price,
                                                   @Field("post_to_feed") boolean postToHomeFeed);





        @Multipart
        @POST("/upload_post_media/")
        Call<JsonElement> uploadImage(
                @Part MultipartBody.Part file

        );

        @Multipart
        @POST("/upload_post_media/")
        Call<JsonElement> uploadDoc(
                @Part MultipartBody.Part file

        );

        /**
         * The two parts are written in declaration order, video first and then thumbnail. The part
         * names come from how each Part was created, not from this declaration.
         */
        @Multipart
        @POST("/upload_post_media/")
        Call<JsonElement> uploadVideo(
                @Part MultipartBody.Part video,
                @Part MultipartBody.Part thumbnail

        );

        @Multipart
        @POST
        Call<JsonElement> uploadToS3Bucket(@Url String url,
                                   @Part("policy") RequestBody policy,
                                   @Part("AWSAccessKeyId") RequestBody awsAccessKeyID,
                                   @Part("key") RequestBody key,
                                   @Part("signature") RequestBody signature,
                                   @Part MultipartBody.Part file);

        /**
         * complaint_status is a free string. Its allowed values are whatever the endpoint accepts.
         */
        @FormUrlEncoded
        @POST("/set_complaint_status/")
        Call<JsonElement> updateComplaintStatus(@Field("post_id") String postId,
                                        @Field("complaint_status") String complaintStatus);

        /**
         * interval is passed as a string. remove_as_top_post below needs only the post id.
         */
        @FormUrlEncoded
        @POST("/set_as_top_post/")
        Call<JsonElement> set_as_top_post(@Field("post_id") String post_id, @Field("interval") String interval);


        @FormUrlEncoded
        @POST("/remove_as_top_post/")
        Call<JsonElement> remove_as_top_post(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/follow_user/")
        Call<JsonElement> followUser(@Field("user_id") String user_id);

        /**
         * Uses get_payments. The CacheServices payment pair targets external/get_payments, which
         * is a different path.
         */
        @GET("/get_payments/")
        Call<JsonElement> getPayments(@Query("type") String type, @Query("page") int page);

        @GET("/get_discover_screen_people_to_meet_options/")
        Call<BaseResponse<List<Community>>> getDiscoverScreenPeopleToMeetOptions();

        @GET("/get_user_tags/")
        Call<JsonElement> getProfileTypeList();

        /**
         * setUserTag and clearUserTag act on another user by user_id. Clearing sends no tag value.
         */
        @FormUrlEncoded
        @POST("/set_user_tag/")
        Call<JsonElement> setUserTag(@Field("user_id") String user_id, @Field("user_tag") String user_tag);

        @FormUrlEncoded
        @POST("/clear_user_tag/")
        Call<JsonElement> clearUserTag(@Field("user_id") String user_id);

        @GET("/get_community_types/")
        Call<JsonElement> getCommunityTypes();

        @FormUrlEncoded
        @POST("/update_community_details/")
        Call<JsonElement> updateCommunityDetails(@Field("community_name") String community_name, @Field("community_type") String community_type);


        @GET("/get_minimal_theme/")
        Call<JsonElement> getMinimalTheme(@Query("community_code") String code,@Query("language_code") String language_code);

        /**
         * Each list is sent as repeated query parameters under a key ending in []; building = [A,
         * B], for example, gives two building[] parameters with A and B. A null or empty list adds
         * nothing for that key, so an unfiltered count passes null or empty lists. A null gender
         * is dropped as well.
         */
        @GET("/get_notif_users_count/")
        Call<BaseResponse<Integer>> getNotifUsersCount(@Query("gender") String gender,
                                                       @Query("building[]") List<String> building,
                                                       @Query("current_area_city[]") List<String> current_area_city,
                                                       @Query("job_designation[]") List<String> job_designation,
                                                       @Query("school[]") List<String> school,
                                                       @Query("college[]") List<String> college,
                                                       @Query("workplace[]") List<String> workplace,
                                                       @Query("hometown[]") List<String> hometown,
                                                       @Query("user_tags[]") List<String> user_tag);
        /**
         * Posts to send_admin_notif, which sendMeetupAdminNotif and sendPollAdminNotif also use.
         * The three differ only in whether the int id goes out as post_id, meetup_id or poll_id,
         * and that int is always sent. The audience keys match getNotifUsersCount, but here they
         * travel in the form body.
         */
        @FormUrlEncoded
        @POST("/send_admin_notif/")
        Call<JsonElement> sendPostAdminNotif(@Field("post_id") int post_id,
                                     @Field("text") String text,
                                     @Field("is_only_to_myself") boolean is_only_to_myself,
                                     @Field("gender") String gender,
                                     @Field("building[]") List<String> building,
                                     @Field("current_area_city[]") List<String> current_area_city,
                                     @Field("job_designation[]") List<String> job_designation,
                                     @Field("school[]") List<String> school,
                                     @Field("college[]") List<String> college,
                                     @Field("workplace[]") List<String> workplace,
                                     @Field("hometown[]") List<String> hometown,
                                     @Field("user_tags[]") List<String> user_tag);

        /**
         * Same audience fields as sendPostAdminNotif. Only the id key differs: an int meetup_id,
         * always sent.
         */
        @FormUrlEncoded
        @POST("/send_admin_notif/")
        Call<JsonElement> sendMeetupAdminNotif(@Field("meetup_id") int meetup_id,
                                       @Field("text") String text,
                                       @Field("is_only_to_myself") boolean is_only_to_myself,
                                       @Field("gender") String gender,
                                       @Field("building[]") List<String> building,
                                       @Field("current_area_city[]") List<String> current_area_city,
                                       @Field("job_designation[]") List<String> job_designation,
                                       @Field("school[]") List<String> school,
                                       @Field("college[]") List<String> college,
                                       @Field("workplace[]") List<String> workplace,
                                       @Field("hometown[]") List<String> hometown,
                                       @Field("user_tags[]") List<String> user_tag);




        @GET("/mcp_topics/")
        Call<JsonElement> getMcpTopics();

        /**
         * The reply is parsed into BaseResponse<List<String>>, a plain list of strings, rather
         * than returned as raw JSON.
         */
        @GET("/get_create_poll_images/")
        Call<BaseResponse<List<String>>> getCreatePollsImage();

        /**
         * options repeats once per choice, in list order, so the list order is the order the
         * server receives. expiry_date is a string whose format the caller must produce.
         * post_to_feed is always sent.
         */
        @FormUrlEncoded
        @POST("/create_poll/")
        Call<JsonElement> createPolls(@Field("title") String title,
                              @Field("options") List<String> options,
                              @Field("image_url") String image_url,
                              @Field("expiry_date") String expiry_date,
                              @Field("post_to_feed") boolean postToHomeFeed);

        /**
         * The image_url, user_mentions and community_name strings are dropped when null.
         * create_fb_comment is always sent.
         */
        @FormUrlEncoded
        @POST("/create_complaint_note/")
        Call<JsonElement> createComplaintNote(@Field("post_id") String postID,
                                      @Field("comment") String comment,
                                      @Field("image_url") String url,
                                      @Field("user_mentions") String usermentions,
                                      @Field("community_name") String community_name,
                                      @Field("create_fb_comment") boolean create_fb_comment,
                                      @Field("entry_point") String entry_point);

        @FormUrlEncoded
        @POST("/mandatory_edit_post/")
        Call<JsonElement> updateMCPPost(@Field("post_id") String postId,
                                @Field("text") String text);

        /**
         * Posts to edit_post_reco, as editDocPostReco and editPostReco do. This variant sends a
         * single place_id string where the other two send a place_ids list, and it sends no
         * topic_id or media_urls. is_emergency is always sent, and a null sub_interest_id is
         * dropped.
         */
        @FormUrlEncoded
        @POST("/edit_post_reco/")
        Call<JsonElement> editComplaintPost(@Field("post_id") String postId,
                                    @Field("title") String title,
                                    @Field("text") String text,
                                    @Field("user_mentions") String user_mentions,
                                    @Field("preview_link") String link,
                                    @Field("preview_image") String imgUrl,
                                    @Field("preview_text") String desc,
                                    @Field("source") String source,
                                    @Field("source_id") String s_id,
                                    @Field("image_url") String post_image_url,
                                    @Field("video_url") String video_url,
                                    @Field("lat") String latitude,
                                    @Field("long") String longitude,
                                    @Field("place_id") String place_id,
                                    @FieldMap Map<String,String> post_image_urls,
                                    @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                    @Field("price") String price,@Field("sub_interest_id") String sub_interest_id,@Field("is_emergency") boolean isEmergency);

        /**
         * Same path as editPostReco, but with a doc_url key, which carries the argument named
         * image_url, and no video_url. post_to_feed and is_emergency are always present in the
         * body.
         */
        @FormUrlEncoded
        @POST("/edit_post_reco/")
        Call<JsonElement> editDocPostReco(@Field("post_id") String postId,
                                  @Field("title") String title,
                                  @Field("text") String text,
                                  @Field("user_mentions") String user_mentions,
                                  @Field("topic_id") String id,
                                  @Field("preview_link") String link,
                                  @Field("preview_image") String imgUrl,
                                  @Field("preview_text") String desc,
                                  @Field("source") String source,
                                  @Field("source_id") String s_id,
                                  @Field("media_urls") List<Uri> media_urls,
                                  @Field("image_url") String post_image_url,
                                  @Field("doc_url") String image_url,
                                  @Field("lat") String latitude,
                                  @Field("long") String longitude,
                                  @Field("place_ids") List<String> place_ids,
                                  @FieldMap Map<String,String> post_image_urls,
                                  @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                  @Field("price") String price,
                                  @Field("post_to_feed") boolean postToHomeFeed,@Field("sub_interest_id") String sub_interest_id,@Field("is_emergency") boolean isEmergency);

        /**
         * Shares create_post_reco with createPostDocReco, createComplaintPost and the two
         * uploadMyPhoto methods. Compared with createPostDocReco it adds video_url,
         * sub_interest_id and is_emergency and has no doc_url. The same FieldMap rule applies: the
         * map and its keys and values must be non-null.
         */
        @FormUrlEncoded
        @POST("/create_post_reco/")
        Call<JsonElement> createPostReco(@Field("title") String title,
                                 @Field("text") String text,
                                 @Field("user_mentions") String user_mentions,
                                 @Field("topic_id") String id,
                                 @Field("preview_link") String link,
                                 @Field("preview_image") String imgUrl,
                                 @Field("preview_text") String desc,
                                 @Field("source") String source,
                                 @Field("source_id") String s_id,
                                 @Field("media_urls") List<Uri> media_urls,
                                 @Field("image_url") String post_image_url,
                                 @Field("video_url") String video_url,
                                 @Field("lat") String latitude,
                                 @Field("long") String longitude,
                                 @Field("place_ids") List<String> place_ids,
                                 @Field("building_id[]") List<String> building_id,
                                 @FieldMap Map<String,String> post_image_urls,
                                 @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                 @Field("community_name") String communityName,
                                 @Field("create_fb_post") boolean create_fb_post,
                                 @Field("entry_point") String entryPoint,
                                 @Field("activity_id") String activityId,
                                 @Field("is_announcement") String is_announcement,
                                 @Field("price") String price,
                                 @Field("post_to_feed") boolean postToHomeFeed,@Field("sub_interest_id") String sub_interest_id,@Field("is_emergency") boolean isEmergency);

        /**
         * The place_ids key carries the list parameter named place_id. Like the other
         * edit_post_reco calls, post_image_urls must be a non-null map with no null keys or
         * values.
         */
        @FormUrlEncoded
        @POST("/edit_post_reco/")
        Call<JsonElement> editPostReco(@Field("post_id") String postId,
                               @Field("title") String title,
                               @Field("text") String text,
                               @Field("user_mentions") String user_mentions,
                               @Field("topic_id") String id,
                               @Field("preview_link") String link,
                               @Field("preview_image") String imgUrl,
                               @Field("preview_text") String desc,
                               @Field("source") String source,
                               @Field("source_id") String s_id,
                               @Field("media_urls") List<Uri> media_urls,
                               @Field("image_url") String post_image_url,
                               @Field("video_url") String video_url,
                               @Field("lat") String latitude,
                               @Field("long") String longitude,
                               @Field("place_ids") List<String> place_id,
                               @FieldMap Map<String,String> post_image_urls,
                               @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                               @Field("price") String price,
                               @Field("post_to_feed") boolean postToHomeFeed,@Field("sub_interest_id") String sub_interest_id,@Field("is_emergency") boolean isEmergency);

        /**
         * type carries the argument named post. pushToWeb and removeFromWeb send the same two
         * fields to opposite paths.
         */
        @FormUrlEncoded
        @POST("/push_to_web/")
        Call<JsonElement> pushToWeb(@Field("id") String content_id, @Field("type") String post);

        @FormUrlEncoded
        @POST("/remove_from_web/")
        Call<JsonElement> removeFromWeb(@Field("id") String content_id, @Field("type") String post);

        @GET("/get_common_user_activities/")
        Call<JsonElement> getCommonUserActivities(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_posts_for_moderation/")
        Call<JsonElement> getPostsForModeration(@Query("page") int page);

        /**
         * The reply is parsed into a PagedResponse that wraps an ArrayList of UserActivity.
         */
        @GET("/get_user_photos/")
        Call<PagedResponse<ArrayList<UserActivity>>> getUserPhotos(@Query("user_id") String user_id, @Query("page") int page);

        /**
         * Times and coordinates are strings, so their format is set by the caller. editEvent below
         * sends the same fields with event_id in front.
         */
        @FormUrlEncoded
        @POST("/create_event/")
        Call<JsonElement> createEvent(@Field("privacy") String privacy,
                              @Field("title") String title,
                              @Field("description") String description,
                              @Field("topic_id") String topic_id,
                              @Field("theme_id") String theme_id,
                              @Field("start_time") String start_time, @Field("end_time") String end_time,
                              @Field("location") String location, @Field("latitude") String latitude,
                              @Field("longitude") String longitude, @Field("image_url") String image_url);

        @FormUrlEncoded
        @POST("/edit_event/")
        Call<JsonElement> editEvent(@Field("event_id") String event_id,
                            @Field("privacy") String privacy,
                            @Field("title") String title,
                            @Field("description") String description,
                            @Field("topic_id") String topic_id,
                            @Field("theme_id") String theme_id,
                            @Field("start_time") String start_time,
                            @Field("end_time") String end_time,
                            @Field("location") String location,
                            @Field("latitude") String latitude,
                            @Field("longitude") String longitude,
                            @Field("image_url") String image_url);

        @GET("/get_public_events/")
        Call<JsonElement> getPublicEvents();

        /**
         * topic_ids repeats under topic_ids[] once per id. A null content_type drops that filter
         * from the query.
         */
        @GET("/get_event_feed/")
        Call<JsonElement> getEventFeed(@Query("page") int page, @Query("topic_ids[]") List<String> topicIds, @Query("content_type") String filterType);

        @FormUrlEncoded
        @POST("/create_event_comment/")
        Call<JsonElement> createEventComment(@Field("event_id") String event_id, @Field("comment") String comment);

        /**
         * Edits by event_comment_id alone; the event id is not sent.
         */
        @FormUrlEncoded
        @POST("/edit_event_comment/")
        Call<JsonElement> editEventComment(@Field("event_comment_id") String event_comment_id, @Field("comment") String comment);

        @GET("/get_single_event/")
        Call<JsonElement> getEventDetails(@Query("event_id") String event_id);

        @FormUrlEncoded
        @POST("/delete_event/")
        Call<JsonElement> deleteEvent(@Field("event_id") String event_id);

        @GET("/get_event_comments/")
        Call<JsonElement> getEventComments(@Query("event_id") String event_id, @Query("page") int page);

        @FormUrlEncoded
        @POST("/follow_event/")
        Call<JsonElement> followEvent(@Field("event_id") String event_id);

        @FormUrlEncoded
        @POST("/unfollow_event/")
        Call<JsonElement> unfollowEvent(@Field("event_id") String event_id);

        @FormUrlEncoded
        @POST("/not_going_to_event/")
        Call<JsonElement> removeGoingToEvent(@Field("event_id") String event_id);

        /**
         * resetShowSettingsDotFlag, like the app-rating calls further down, is a POST with no
         * fields, so Retrofit sends an empty body.
         */
        @POST("/reset_show_settings_dot_flag/")
        Call<JsonElement> resetShowSettingsDotFlag();

        @FormUrlEncoded
        @POST("/like_event_comment/")
        Call<JsonElement> likeEventComment(@Field("event_comment_id") String event_comment_id);

        @FormUrlEncoded
        @POST("/unlike_event_comment/")
        Call<JsonElement> unLikeEventComment(@Field("event_comment_id") String event_comment_id);

        @GET("/get_user_credits/")
        Call<JsonElement> getUserCredits();

        /**
         * setDontLikeApp, setLikeApp, setRatedApp and setPlayStoreRated each send an empty POST.
         * Only the path records which choice was made.
         */
        @POST("/set_dont_like_the_app/")
        Call<JsonElement> setDontLikeApp();

        @POST("/set_like_the_app/")
        Call<JsonElement> setLikeApp();

        @POST("/set_app_rated/")
        Call<JsonElement> setRatedApp();

        @POST("/set_play_store_rated/")
        Call<JsonElement> setPlayStoreRated();

        @FormUrlEncoded
        @POST("/report_event_image/")
        Call<JsonElement> reportEventPhoto(@Field("image_id") String image_id);

        @FormUrlEncoded
        @POST("/delete_event_image/")
        Call<JsonElement> deleteEventPhoto(@Field("image_id") String image_id);

        @GET("/get_user_events/")
        Call<JsonElement> getUserEvents(@Query("user_id") String user_id, @Query("page") int page);

        /**
         * day, month and year are ints and are always sent, together with gender as a string.
         */
        @FormUrlEncoded
        @POST("/set_dob_gender/")
        Call<JsonElement> setDobGender(@Field("day") int day, @Field("month") int month, @Field("year") int year, @Field("gender") String gender);

        /**
         * notify_user is an int and is always sent, so the caller chooses its value explicitly on
         * each message.
         */
        @FormUrlEncoded
        @POST("/send_message_sally/")
        Call<JsonElement> sendMessage(@Field("room_id") String room_id, @Field("message") String message, @Field("notify_user") int notify_user);

        /**
         * user_ids is sent as one user_ids[] field per id, in list order.
         */
        @FormUrlEncoded
        @POST("/internal_event_invite/")
        Call<JsonElement> sendEventInviteNotif(@Field("event_id") String event_id,
                                       @Field("user_ids[]") List<String> user_ids);


        /**
         * The parameter named event_id is sent as post_id. Only the annotation key reaches the
         * server.
         */
        @FormUrlEncoded
        @POST("/internal_post_invite/")
        Call<JsonElement> sendPostInviteNotif(@Field("post_id") String event_id,
                                      @Field("user_ids[]") List<String> user_ids);

        @POST("/mark_user_onboarded/")
        Call<JsonElement> markUserOnBoarded();

        @GET("/get_initial_people_network/")
        Call<JsonElement> getInitialPeopleNetwork();

        @GET("/get_overall_match/")
        Call<JsonElement> getOverAllMatch(@Query("user_id") String user_id);

        @GET("/get_common_user_likes/")
        Call<JsonElement> getCommonLikes(@Query("user_id") String user_id);

        @GET("/get_common_things/")
        Call<JsonElement> getCommonThings(@Query("user_id") String user_id);

        @GET("/get_common_people_to_meet_options/")
        Call<JsonElement> getMeetingSuggestions(@Query("user_id") String user_id);

        @GET("/get_friend_request_status/")
        Call<JsonElement> getFriendRequestStatus(@Query("user_id") String user_id);

        /**
         * setAnalytics and setNewUserAnalytics share set_analytics. The second adds device_id, and
         * with a null deviceId the two requests are identical.
         */
        @FormUrlEncoded
        @POST("/set_analytics/")
        Call<JsonElement> setAnalytics(@Field("type") String type, @Field("status") String status);

        @FormUrlEncoded
        @POST("/set_analytics/")
        Call<JsonElement> setNewUserAnalytics(@Field("device_id") String deviceId, @Field("type") String type, @Field("status") String status);

        /**
         * setOnline and setOffline are empty POSTs. setGoOffline below carries an explicit status
         * string instead.
         */
        @POST("/set_online/")
        Call<JsonElement> setOnline();

        @POST("/set_offline/")
        Call<JsonElement> setOffline();

        @FormUrlEncoded
        @POST("/set_go_offline/")
        Call<JsonElement> setGoOffline(@Field("status") String status);

        @FormUrlEncoded
        @POST("/set_default_profile_pic/")
        Call<JsonElement> setDefaultProfilePic(@Field("profile_pic_id") String profile_pic_id);

        @GET("/get_profile_pictures/")
        Call<JsonElement> getProfilePictures(@Query("user_id") String user_id, @Query("order") String order);

        @FormUrlEncoded
        @POST("/set_profile_pic_private/")
        Call<JsonElement> setProfilePicPrivate(@Field("privacy") String privacy);

        /**
         * The image goes out as a form string rather than a multipart file, so the caller must
         * already hold it as text, such as a URL or an encoded form.
         */
        @FormUrlEncoded
        @POST("/upload_profile_pic/")
        Call<JsonElement> uploadProfilePic(@Field("image") String image);

        @FormUrlEncoded
        @POST("/remove_profile_pic/")
        Call<JsonElement> removeProfilePic(@Field("profile_pic_id") String profile_pic_id);

        @GET("/search_community_users_for_group_chat/")
        Call<JsonElement> searchCommunityUserForGroupChat(@Query("q") String search_query, @Query("meetup_id") String meetup_id, @Query("page") int page);

        @GET("/search_members_in_group_chat/")
        Call<JsonElement> searchMembersInGroupChat(@Query("q") String search_query, @Query("meetup_id") String meetup_id, @Query("page") int page);

        /**
         * Posts to create_group_chat like createGroup, but sends meetup_id and no audience lists.
         * The two requests differ only in those fields.
         */
        @FormUrlEncoded
        @POST("/create_group_chat/")
        Call<JsonElement> editGroup(@Field("meetup_id") String meetup_id,
                            @Field("title") String title,
                            @Field("text") String text,
                            @Field("image_url") String image_url,
                            @Field("group_type") String group_type);

        @GET("/get_community_users_for_group_chat/")
        Call<JsonElement> getCommunityUsersForGroupChat(@Query("meetup_id") String meetup_id, @Query("page") int page);

        @GET("/members_in_group_chat/")
        Call<JsonElement> getMembersInGroupChat(@Query("meetup_id") String meetup_id, @Query("page") int page);

        /**
         * Each audience list repeats under a key ending in [], and a null or empty list sends
         * nothing for that key. gender is a single string.
         */
        @FormUrlEncoded
        @POST("/create_group_chat/")
        Call<JsonElement> createGroup(@Field("title") String title,
                              @Field("text") String text,
                              @Field("image_url") String image_url,
                              @Field("group_type") String group_type,
                              @Field("interest_id[]") List<String> interest_ids,
                              @Field("current_area_city[]") List<String> current_area_city_ids,
                              @Field("gender") String gender,
                              @Field("job_designation[]") List<String> job_designation_ids,
                              @Field("college[]") List<String> college_ids,
                              @Field("workplace[]") List<String> workplace_ids,
                              @Field("hometown[]") List<String> hometown_ids,
                              @Field("user_tags[]") List<String> usertype_ids);

        @FormUrlEncoded
        @POST("/add_to_group_chat/")
        Call<JsonElement> addToGroupChat(@Field("user_id") String user_id, @Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/leave_group_chat/")
        Call<JsonElement> leaveGroupChat(@Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/join_group_chat/")
        Call<JsonElement> joinGroupChat(@Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/remove_from_group_chat/")
        Call<JsonElement> removeFromGroupChat(@Field("user_id") String user_id, @Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/report_meetup_image/")
        Call<JsonElement> reportMeetupPhoto(@Field("image_id") String req_id);

        @FormUrlEncoded
        @POST("/delete_meetup_image/")
        Call<JsonElement> deleteMeetupPhoto(@Field("image_id") String req_id);

        /**
         * addToMeetupAlbum and addMediaToMeetup share add_meetup_image. This one is a form post
         * with the image as a string, while the other is multipart with a file part.
         */
        @FormUrlEncoded
        @POST("/add_meetup_image/")
        Call<JsonElement> addToMeetupAlbum(@Field("meetup_id") String meetup_id, @Field("image") String image, @Field("text") String text);

        /**
         * Each named RequestBody becomes a multipart field with that name. The file part's own
         * name comes from the MultipartBody.Part, and parts are written in declaration order.
         */
        @Multipart
        @POST("/add_meetup_image/")
        Call<JsonElement> addMediaToMeetup(@Part("meetup_id") RequestBody meetup_id,
                                   @Part("image") RequestBody image,
                                   @Part("type") RequestBody type,
                                   @Part MultipartBody.Part file);

        /**
         * Same shape as addMediaToMeetup without meetup_id: two named text parts and one file
         * part.
         */
        @Multipart
        @POST("/add_image_in_chat/")
        Call<JsonElement> addImageInChat(
                                   @Part("image") RequestBody image,
                                   @Part("type") RequestBody type,
                                   @Part MultipartBody.Part file);

        @GET("/get_meetup_album/")
        Call<JsonElement> getMeetupAlbum(@Query("meetup_id") String event_id, @Query("page") int page);

        @GET("/get_event_album/")
        Call<JsonElement> getEventAlbum(@Query("event_id") String event_id, @Query("page") int page);

        /**
         * message_ids repeats once per id. An empty list sends no ids under that key.
         */
        @FormUrlEncoded
        @POST("/report_group_chat_message/")
        Call<JsonElement> reportMeetupMessages(@Field("message_ids") ArrayList<String> message_ids);

        @FormUrlEncoded
        @POST("/remove_meetup_messages/")
        Call<JsonElement> removeMeetupMessages(@Field("meetup_id") String meetup_id,
                                       @Field("message_ids") ArrayList<String> message_ids);


        @FormUrlEncoded
        @POST("/delete_post/")
        Call<JsonElement> deletePost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/send_admin_notif/")
        Call<JsonElement> sendPollAdminNotif(@Field("poll_id") int poll_id,
                                     @Field("text") String text,
                                     @Field("is_only_to_myself") boolean is_only_to_myself,
                                     @Field("gender") String gender,
                                     @Field("building[]") List<String> building,
                                     @Field("current_area_city[]") List<String> current_area_city,
                                     @Field("job_designation[]") List<String> job_designation,
                                     @Field("school[]") List<String> school,
                                     @Field("college[]") List<String> college,
                                     @Field("workplace[]") List<String> workplace,
                                     @Field("hometown[]") List<String> hometown,
                                     @Field("user_tags[]") List<String> user_tag);

        /**
         * The title key carries the argument named text, and the text key carries stext. Unlike
         * createMeetup this request also sends people_to_meet_ids. The two ints are always sent,
         * so 0 goes out as 0.
         */
        @FormUrlEncoded
        @POST("/edit_meetup/")
        Call<JsonElement> editMeetup(@Field("meetup_id") String req_id,
                             @Field("title") String text,
                             @Field("text") String stext,
                             @Field("activity_id") String activity_id,
                             @Field("post_type") String radius_string,
                             @Field("image_url") String image_url,
                             @Field("lat") String lat,
                             @Field("long") String longi,
                             @Field("locations") List<String> localities,
                             @Field("start_time") String start_time,
                             @Field("end_time") String end_time,
                             @Field("extend_end_time_by_mins") int extend_end_time_by_mins,
                             @Field("privacy") String privacy,
                             @Field("max_participants") int maxConnections,
                             @Field("address") String address,
                             @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                             @Field("is_admin_created") boolean isAdminCreated);


        @FormUrlEncoded
        @POST("/delete_meetup/")
        Call<JsonElement> deleteMeetupPost(@Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/add_school/")
        Call<JsonElement> addSchool(@Field("school_id") String school_id, @Field("school_name") String school_name, @Field("year_of_school_graduation") String year_of_joining);

        /**
         * Edits the record named by school_going_id, sent as the argument named ed_id. The other
         * fields match addSchool.
         */
        @FormUrlEncoded
        @POST("/update_school_going/")
        Call<JsonElement> updateSchoolGoing(@Field("school_going_id") String ed_id, @Field("school_id") String school_id, @Field("school_name") String school_name, @Field("year_of_school_graduation") String year_of_joining);

        @GET("/get_school_going/")
        Call<JsonElement> getSchool(@Query("school_going_id") String ed_id);

        /**
         * Takes a district, as listed by getSchoolDistricts, and returns its blocks. A null
         * district drops the parameter.
         */
        @GET("/get_school_blocks/")
        Call<JsonElement> getSchoolBlocks(@Query("district") String district);

        @GET("/get_school_districts/")
        Call<JsonElement> getSchoolDistricts();

        @FormUrlEncoded
        @POST("/delete_school_going/")
        Call<JsonElement> deleteSchool(@Field("school_going_id") String school_going_id);

        /**
         * work_status is always sent as true or false. Every string field is dropped when null.
         */
        @FormUrlEncoded
        @POST("/update_workplace/")
        Call<JsonElement> updateWorkplace(@Field("workplace_id") String workplace_id, @Field("workplace_name") String workplace_name, @Field("workplace_image_url") String workplace_image_url, @Field("work_designation") String work_designation, @Field("workplace_location") String workplace_location, @Field("work_status") boolean work_status);

        @FormUrlEncoded
        @POST("/delete_post_comment/")
        Call<JsonElement> deletePostComment(@Field("comment_id") String comment_id);

        @FormUrlEncoded
        @POST("/delete_program_comment/")
        Call<JsonElement> deleteProgramComment(@Field("comment_id") String comment_id);

        @FormUrlEncoded
        @POST("/mute_post/")
        Call<JsonElement> mutePost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/mark_as_group_admin/")
        Call<JsonElement> markAsGroupAdmin(@Field("user_id") String user_id, @Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/remove_as_group_admin/")
        Call<JsonElement> removeAsGroupAdmin(@Field("user_id") String user_id, @Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/update_user_language/")
        Call<JsonElement> setUserLanguage(@Field("language_code") String language_code);

        @FormUrlEncoded
        @POST("/request_chat/")
        Call<JsonElement> sendChatRequst(@Field("user_id") String server_user_id);

        /**
         * Same request_chat path as sendChatRequst, with an added message. A null message makes
         * the two requests identical.
         */
        @FormUrlEncoded
        @POST("/request_chat/")
        Call<JsonElement> sendChatRequest(@Field("user_id") String server_user_id, @Field("message") String message);

        @FormUrlEncoded
        @POST("/approve_chat/")
        Call<JsonElement> approveChatRequst(@Field("user_id") String server_user_id);

        @FormUrlEncoded
        @POST("/ignore_chat/")
        Call<JsonElement> declineChatRequst(@Field("user_id") String server_user_id);

        @FormUrlEncoded
        @POST("/follow_topic/")
        Call<JsonElement> follow_topic(@Field("topic_id") String topic_id);

        @FormUrlEncoded
        @POST("/unfollow_topic/")
        Call<JsonElement> unfollow_topic(@Field("topic_id") String topic_id);

        @FormUrlEncoded
        @POST("/add_event_image/")
        Call<JsonElement> addToEventAlbum(@Field("event_id") String event_id, @Field("image") String image);

        @FormUrlEncoded
        @POST("/hide_post/")
        Call<JsonElement> hidePost(@Field("post_id") String post_id);

        @POST("/gcm_device/inactivate/")
        Call<JsonElement> inactivateGCMToken();

        /**
         * The push token is sent as reg_id. inactivateGCMToken above posts no fields.
         */
        @FormUrlEncoded
        @POST("/gcm_device/register/")
        Call<JsonElement> registerGCMToken(@Field("reg_id") String gcmToken);

        @FormUrlEncoded
        @POST("/update_headquarters/")
        Call<JsonElement> updateHeadquarter(@Field("headquarters_place_id") String headquarter_place_id, @Field("headquarters_name") String headquarter_name);

        @FormUrlEncoded
        @POST("/update_area/")
        Call<JsonElement> updateArea(@Field("area_place_id") String area_place_id, @Field("area_name") String area_name);

        /**
         * The reply is parsed into PagedResponse<List<String>>.
         */
        @GET("/get_college_locations/")
        Call<PagedResponse<List<String>>> getCollegeLocation();

        @GET("/get_workplace_locations/")
        Call<JsonElement> getWorkplaceLocation();

        @GET("/get_college_branches/")
        Call<JsonElement> getCollegeBranchList();

        @GET("/get_branches/")
        Call<JsonElement> getBranch();

        @GET("/fetch_preview/")
        Call<JsonElement> fetchPreview(@Query("text") String text);

        @GET("/get_messages/")
        Call<JsonElement> getMessages(@Query("page") int page, @Query("connection_code") String connection_code);

        @FormUrlEncoded
        @POST("/set_messages_seen/")
        Call<JsonElement> setMessagesSeen(@Field("room_id") String room_id);

        @FormUrlEncoded
        @POST("/reset_unread_message_count/")
        Call<JsonElement> resetUnreadMessageCount(@Field("room_id") String room_id);

        @POST("/set_messages_received/")
        Call<JsonElement> setMessagesReceived();

        @FormUrlEncoded
        @POST("/update_hometown/")
        Call<JsonElement> updateHometown(@Field("hometown_place_id") String hometown_place_id, @Field("hometown_name") String hometown_name);

        @FormUrlEncoded
        @POST("/update_email/")
        Call<JsonElement> updateEmail(@Field("email") String email);

        /**
         * The one-argument updateBranch posts to update_branch. The three-argument overload below
         * posts to update_education, so the overload chosen changes the endpoint.
         */
        @FormUrlEncoded
        @POST("/update_branch/")
        Call<JsonElement> updateBranch(@Field("branch_name") String branch_name);

        @FormUrlEncoded
        @POST("/update_passion/")
        Call<JsonElement> updatePassion(@Field("passion") String passion);

        @FormUrlEncoded
        @POST("/update_education/")
        Call<JsonElement> updateBranch(@Field("year_of_admission") String year_of_admission, @Field("branch_name") String branch_name, @Field("college_location") String college_location);

        /**
         * Also posts to update_education, like updateEducation and the three-argument
         * updateBranch. Only the set of fields sent differs between them.
         */
        @FormUrlEncoded
        @POST("/update_education/")
        Call<JsonElement> updateCollege(@Field("college_id") String college_id, @Field("college_name") String college_name, @Field("college_image_url") String college_image_url, @Field("year_of_graduation") String year_of_graduation);

        /**
         * Sends hometown, workplace and college fields in one request. Each null value is left out
         * of the body.
         */
        @FormUrlEncoded
        @POST("/update_home_work_college/")
        Call<JsonElement> updateHomeWorkCollegeDetails(@Field("hometown_place_id") String hometown_place_id,
                                               @Field("hometown_name") String hometown_name,
                                               @Field("workplace_id") String workplace_id,
                                               @Field("workplace_name") String workplace_name,
                                               @Field("workplace_image_url") String workplace_image_url,
                                               @Field("college_id") String college_id,
                                               @Field("college_name") String college_name,
                                               @Field("college_image_url") String college_image_url);

        @FormUrlEncoded
        @POST("/update_education/")
        Call<JsonElement> updateEducation(@Field("college_relation") String college_relation);

        @FormUrlEncoded
        @POST("/update_notification_status/")
        Call<JsonElement> updateUserNotificationStatus(@Field("is_notification_enabled") boolean is_notification_enabled);

        @FormUrlEncoded
        @POST("/report_spam_post/")
        Call<JsonElement> reportSpanPost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/report_spam_post_comment/")
        Call<JsonElement> reportSpanPostComment(@Field("comment_id") String comment_id);

        @FormUrlEncoded
        @POST("/suggest_college/")
        Call<JsonElement> suggestCollege(@Field("name") String college_name,
                                 @Field("city") String city);

        @GET("/get_college_followers/")
        Call<JsonElement> getCollegeFollowersOfUser(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/users_voted_poll/")
        Call<JsonElement> getVotersOfPoll(@Query("poll_id") String poll_id, @Query("page") int page);

        @GET("/get_college_friends/")
        Call<JsonElement> getCollegeFriendsOfUser(@Query("user_id") String user_id, @Query("page") int page);

        /**
         * getFollowersOfUser, further down, sends the identical request to the same path.
         */
        @GET("/get_user_followers/")
        Call<JsonElement> getUserFollowers(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_users_invited_to_event/")
        Call<JsonElement> getUserInvitedToEvents(@Query("event_id") String event_id);

        @GET("/get_users_attending_event/")
        Call<JsonElement> getPeopleListAttendingEvents(@Query("event_id") String event_id, @Query("page") int page);

        @GET("/user_answered_question/")
        Call<JsonElement> getUsersOfQuestions(@Query("unique_url") String unique_url, @Query("page") int page);

        @GET("/user_answered_questions/")
        Call<JsonElement> getQuestionsOfUser(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/tracking_polls/")
        Call<JsonElement> getQuestionsOfUsersFollow(@Query("unique_id") String unique_id, @Query("page") int page);

        @GET("/get_user_follow_data/")
        Call<JsonElement> getUserFollowData(@Query("username") int page);


        @GET("/get_post_id_from_permalink/")
        Call<JsonElement> getPostIdFromPermalink(@Query("unique_url") String unique_url);

        /**
         * Shares get_program_comments with the two-argument overload, which adds page. This one
         * sends program_id only.
         */
        @GET("/get_program_comments/")
        Call<JsonElement> getProgramComments(@Query("program_id") String program_id);

        @GET("/users_following_post/")
        Call<JsonElement> getFollowersOfPost(@Query("post_id") String post_id, @Query("page") int page);

        @GET("/get_post_comments/")
        Call<JsonElement> getPostComments(@Query("post_id") String post_id, @Query("page") int page);

        @GET("/get_single_post/")
        Call<JsonElement> getSinglePost(@Query("post_id") String post_id);

        @FormUrlEncoded
        @POST("/like_post/")
        Call<JsonElement> likePost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/unlike_post/")
        Call<JsonElement> unlikePost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/save_post/")
        Call<JsonElement> savePost(@Field("post_id") String post_id);


        @FormUrlEncoded
        @POST("/unsave_post/")
        Call<JsonElement> unsavePost(@Field("post_id") String post_id);

        @GET("/get_sorted_topics/")
        Call<JsonElement> getSortedUserTopics(@Query("user_id") String user_id,
                                      @Query("sort_type") String sort_type);

        @GET("/topics_all/")
        Call<JsonElement> getAllTopics(@Query("page") int page);


        @FormUrlEncoded
        @POST("/write_feedback/")
        Call<JsonElement> writeFeedback(@Field("feedback") String feedback,
                                @Field("device") String device,
                                @Field("issue") String issue);

        /**
         * The reply type is JsonObject rather than JsonElement, so callers get the object directly
         * and do not call getAsJsonObject.
         */
        @FormUrlEncoded
        @POST("/delete_account/")
        Call<JsonObject> deleteAccount(@Field("feedback") String feedback);

        /**
         * sendIssueReport calls this endpoint, passing its title and text as issue and issue_des.
         */
        @FormUrlEncoded
        @POST("/report_issue/")
        Call<JsonElement> reportIssue(@Field("issue") String issue,
                              @Field("issue_des") String issue_des);

        @GET("/number_of_following_topic/")
        Call<JsonElement> getNumberOfUsersMatchingInTopic(@Query("unique_id") String unique_id);

        @GET("/number_of_total_topics/")
        Call<JsonElement> getNumberOdTotalTopics();

        @GET("/number_of_topic_matching/")
        Call<JsonElement> getTopicMatchingDetails();

        @GET("/topic_questions/")
        Call<JsonElement> getPollsOfTopic(@Query("topic_id") String topic_id,
                                  @Query("page") int page);

        @GET("/topics_categories/")
        Call<JsonElement> getAllCategories();


        @GET("/user_liked_posts/")
        Call<JsonElement> userLikedPosts(@Query("page") int page);

        @GET("/total_user_matching/")
        Call<JsonElement> getTotalUserMatching(@Query("filter") String filter);

        @GET("/user_matching/")
        Call<JsonElement> getUserMatching(@Query("filter") String filter,
                                  @Query("page") int page);

        @GET("/topic_user_questions/")
        Call<JsonElement> getPollsOfUsersInTopic(@Query("user_id") String user_id,
                                         @Query("topic_id") String topic_id,
                                         @Query("page") int page);


        @GET("/user_details/")
        Call<JsonElement> getUserDetails(@Query("user_id") String user_id);

        @GET("/user_details/")
        Call<PagedResponse<List<User>>> getUserDetailsSerialised(@Query("user_id") String user_id);

        @GET("/user_details/")
        Call<PagedResponse<List<User>>> getUserDetailsSerialisedByName(@Query("unique_name") String uniqueName);

        @GET("/user_details/")
        Call<JsonElement> getUserDetailsAndUpdateNetwork(@Query("user_id") String user_id, @Query("update_network") String update_network);

        @GET("/search/")
        Call<JsonElement> searchContent(@Query("q") String query_text,
                                @Query("content_type") String content_type,
                                @Query("page") int page);

        /**
         * option_id is a boxed Long, so a null value drops the field and leaves an empty form
         * body. revert below works the same way, while deletePoll takes a primitive long that is
         * always sent.
         */
        @FormUrlEncoded
        @POST("/_vote/")
        Call<JsonElement> vote(@Field("option_id") Long option_id);


        @FormUrlEncoded
        @POST("/_revert/")
        Call<JsonElement> revert(@Field("poll_id") Long poll_id);

        @FormUrlEncoded
        @POST("/delete_poll/")
        Call<JsonElement> deletePoll(@Field("poll_id") long poll_id);


        @GET("/get_random_theme/")
        Call<JsonElement> getRandomTheme(@Query("topic_id") String topic_id);

        /**
         * getTheme and getMinimalTheme send the same two query parameters to different paths.
         */
        @GET("/get_theme/")
        Call<JsonElement> getTheme(@Query("community_code") String code,@Query("language_code") String language_code);

        @GET("/get_themes/")
        Call<JsonElement> getThemes(@Query("topic_id") String topic_id);

        @GET("/get_create_post_topics/")
        Call<JsonElement> getCreatePostTopics();

        /**
         * getUserTags sends this same path with an added request_from parameter. This call sends
         * no parameters at all.
         */
        @GET("/get_create_post_tags/")
        Call<BaseResponse<List<Community>>> getAllTags();

        /**
         * getTopicDetailsFromTopicID shares the topic_detail path and sends topic_id instead of
         * unique_id.
         */
        @GET("/topic_detail/")
        Call<JsonElement> getTopicDetails(@Query("unique_id") String unique_id);

        @GET("/user_topic_detail/")
        Call<JsonElement> getTopicDetailsForUser(@Query("user_id") String user_id, @Query("topic_id") String topic_id);

        @GET("/topic_detail/")
        Call<JsonElement> getTopicDetailsFromTopicID(@Query("topic_id") String topic_id);

        @GET("/cache_topics/")
        Call<JsonElement> cacheAllTopics();

        @GET("/topics_followed/")
        Call<JsonElement> getUserTopics(@Query("user_id") String user_id, @Query("type") String type);

        @FormUrlEncoded
        @POST("/update_profile_prompt/")
        Call<JsonElement> updateProfilePrompt(@Field("prompt_id") String prompt_id,
                                      @Field("answer") String answer);

        /**
         * Fetches get_profile_prompts for a user. updateProfilePrompt above writes one prompt's
         * answer by prompt_id.
         */
        @GET("/get_profile_prompts/")
        Call<JsonElement> getCyneVex(@Query("user_id") String user_id);

        @GET("/initial_polls/")
        Call<JsonElement> getOnboardingPolls();


        @GET("/verify_chat/")
        Call<JsonElement> verifyChat(@Query("user_id") String user_id);

        @FormUrlEncoded
        @POST("/process_feed_on_topics/")
        Call<JsonElement> processFeedOnTopics(@Field("topic_operations") Map<String, Boolean> topic_operations);

        @GET("/get_chat_suggestions/")
        Call<JsonElement> getChatSuggestions(@Query("page") int page);

        @GET("/auto_suggest_chat/")
        Call<JsonElement> getAutoSuggestChat(@Query("q") String query);

        @GET("/get_users_checked_in/")
        Call<JsonElement> getCheckedInPeople(@Query("place_id") String place_id,
                                     @Query("page") int page);

        @GET("/get_place_details/")
        Call<JsonElement> getPlaceDetails(@Query("place_id") String place_id);


        @GET("/get_place_events/")
        Call<JsonElement> getPlaceEvents(@Query("place_id") String place_id,
                                 @Query("page") int page);

        @GET("/get_place_conversation/")
        Call<JsonElement> getPlaceConversations(@Query("place_id") String place_id,
                                        @Query("page") int page);

        @GET("/get_entity_search/")
        Call<JsonElement> cityAreaSearch(@Query("type") String type,
                                 @Query("q") String query_text);

        /**
         * check_in identifies a place by google_place_id plus a name, while checkOut and the other
         * place calls use place_id.
         */
        @FormUrlEncoded
        @POST("/check_in/")
        Call<JsonElement> checkIn(@Field("google_place_id") String google_place_id,
                          @Field("place_name") String place_name,
                          @Field("text") String text);

        @FormUrlEncoded
        @POST("/check_out/")
        Call<JsonElement> checkOut(@Field("place_id") String place_id);

        @FormUrlEncoded
        @POST("/create_place_conversation/")
        Call<JsonElement> createPlaceConversation(@Field("place_id") String place_id,
                                          @Field("text") String text);

        @FormUrlEncoded
        @POST("/mute_group_chat/")
        Call<JsonElement> muteGroup(@Field("meetup_id") String meetup_id,
                            @Field("interval") String interval);

        /**
         * chat_access is a free string. mute_group_chat above takes an interval string in the same
         * way.
         */
        @FormUrlEncoded
        @POST("/update_chat_access/")
        Call<JsonElement> freezeChat(@Field("meetup_id") String meetup_id,
                             @Field("chat_access") String chat_access);

        @FormUrlEncoded
        @POST("/unmute_group_chat/")
        Call<JsonElement> unmuteGroup(@Field("meetup_id") String meetup_id);

        @FormUrlEncoded
        @POST("/set_user_college/")
        Call<JsonElement> updateUserCollegeInfo(@Field("id") String id,
                                        @Field("college_relation") String college_relation,
                                        @Field("join_date") String join_date,
                                        @Field("end_date") String end_date,
                                        @Field("department") String department);

        @GET("/get_sub_interests/")
        Call<JsonElement> getSubInterest(@Query("people_to_meet_unique_id") String people_to_meet_unique_id);

        /**
         * Each Integer in orderedList becomes one people_to_meet_ids field, in list order, so the
         * list order is the order the server receives. Retrofit skips null elements.
         * setProgramFeedCategoriesOrder below has the same shape.
         */
        @FormUrlEncoded
        @POST("/set_news_feed_categories_order/")
        Call<JsonElement> setNewsCategoryOrder(@Field("people_to_meet_ids") ArrayList<Integer> orderedList);

        @FormUrlEncoded
        @POST("/set_program_feed_categories_order/")
        Call<JsonElement> setProgramFeedCategoriesOrder( @Field("people_to_meet_ids") ArrayList<Integer> orderedList);

        @POST("/start_people_network_computation/")
        Call<JsonElement> startPeopleNetworkComputation();


        @GET("/get_single_program/")
        Call<JsonElement> getSingleProgram(@Query("program_id") String program_id);

        /**
         * createProgramComment sends the image as image_url, while editProgramComment below sends
         * it under the key image.
         */
        @FormUrlEncoded
        @POST("/create_program_comment/")
        Call<JsonElement> createProgramComment(@Field("program_id") String program_id,
                                       @Field("comment") String comment,
                                       @Field("image_url") String url,
                                       @Field("user_mentions") String usermentions,
                                       @Field("community_name") String community_name,
                                       @Field("create_fb_comment") boolean create_fb_comment,
                                       @Field("entry_point") String entry_point);

        @GET("/get_program_id_from_permalink/")
        Call<JsonElement> getProgramIdFromPermalink(@Query("unique_url") String unique_url);

        @FormUrlEncoded
        @POST("/edit_program_comment/")
        Call<JsonElement> editProgramComment(@Field("comment_id") String comment_id,
                                     @Field("comment") String comment,
                                     @Field("image") String url,
                                     @Field("user_mentions") String usermentions,
                                     @Field("community_name") String community_name,
                                     @Field("create_fb_comment") boolean create_fb_comment);

        /**
         * Each MentionUtils element in user_mentions becomes its own user_mentions field, turned
         * into text by Retrofit's string converter, which by default is toString. Elsewhere
         * user_mentions is a single string.
         */
        @FormUrlEncoded
        @POST("/create_ask_reco/")
        Call<JsonElement> createAskReco(@Field("title") String title,
                                @Field("text") String text,
                                @Field("post_type") String postType,
                                @Field("user_mentions") List<MentionUtils> user_mentions,
                                @Field("image_url") String image_url,
                                @Field("lat") String lat,
                                @Field("long") String longi,
                                @Field("locations") List<String> localities,
                                @Field("place_id") String place_id,
                                @Field("topic_id") String topic_id,
                                @Field("people_to_meet_ids") List<String> people_to_meet_ids);

        @FormUrlEncoded
        @POST("/edit_ask_reco/")
        Call<JsonElement> editAskReco(@Field("post_id") String post_id,
                              @Field("title") String title,
                              @Field("text") String text,
                              @Field("post_type") String postType,
                              @Field("user_mentions") List<MentionUtils> user_mentions,
                              @Field("image_url") String image_url,
                              @Field("lat") String lat,
                              @Field("long") String longi,
                              @Field("locations") List<String> localities,
                              @Field("place_id") String place_id,
                              @Field("topic_id") String topic_id,
                              @Field("people_to_meet_ids") List<String> people_to_meet_ids);

        @GET("/get_skills/")
        Call<JsonElement> getSkills(@Query("query") String query);

        /**
         * skill_name repeats under skill_name[] once per skill.
         */
        @FormUrlEncoded
        @POST("/update_skills/")
        Call<JsonElement> updateSkills(@Field("skill_name[]") List<String> skill_name);

        @POST("/set_post_follow_trained/")
        Call<JsonElement> SetPostFollowTrained();

        @FormUrlEncoded
        @POST("/create_admin_post/")
        Call<JsonElement> createAdminPostReco(@Field("title") String title,
                                      @Field("text") String text,
                                      @Field("image_url") String imageUrl,
                                      @Field("people_to_meet_ids") List<String> people_to_meet_ids);

        @FormUrlEncoded
        @POST("/edit_admin_post/")
        Call<JsonElement> editAdminPost(@Field("post_id") String postId,
                                @Field("title") String title,
                                @Field("text") String text,
                                @Field("image_url") String post_image_url,
                                @Field("people_to_meet_ids") List<String> people_to_meet_ids);

        @GET("/content_search/")
        Call<PagedResponse<List<JsonElement>>> ContentSearch(@Query("q") String query,
                                                     @Query("page") int page);

        @GET("/get_community_stats/")
        Call<JsonElement> getStats(@Query("interval") String interval);

        /**
         * options is one string here, whereas setPeopleToMeet sends options as a repeated list.
         * The same key carries different shapes on different paths.
         */
        @FormUrlEncoded
        @POST("/set_ranked_people_to_meet_option/")
        Call<JsonElement> setRankPeopleToMeet(@Field("options") String preferenceJsonObj,@Field("reset") String reset);

        @FormUrlEncoded
        @POST("/accept_invite_opinion_match/")
        Call<JsonElement> acceptNotifications(@Field("notification_id") String notification_id);

        /**
         * booking_slots repeats under booking_slots[] once per slot. meeting_date is a string in
         * the caller's format, and the reply is parsed into BaseResponse<String>.
         */
        @FormUrlEncoded
        @POST("/book_meeting_room/")
        Call<BaseResponse<String>> bookMeetingRoom(@Field("meeting_room_id") String meeting_room_id,
                                                   @Field("meeting_date") String meeting_date,
                                                   @Field("booking_slots[]") List<String> booking_slots);

        @GET("/can_post_in_topic/")
        Call<JsonElement> canUserCreatePost(@Query("topic_id") String topic_id);

        @FormUrlEncoded
        @POST("/cancel_booking/")
        Call<JsonElement> cancelBooking(@Field("booking_id") String booking_id);

        @FormUrlEncoded
        @POST("/cancel_chat_request/")
        Call<JsonElement> cancelChatRequest(@Field("user_id") String user_id);

        @GET("/check_new_my_feed_posts/")
        Call<JsonElement> checkNewMyFeedPosts();

        @GET("/check_participation_in_event/")
        Call<JsonElement> checkParticipationInEvent(@Query("event_id") String event_id);

        @GET("/check_if_user_can_comment_v14/")
        Call<JsonElement> checkParticipationInPost(@Query("post_id") String post_id);

        @FormUrlEncoded
        @POST("/connect_facebook/")
        Call<JsonElement> connectFacebook(@Field("access_token") String access_token, @Field("facebook_id") String facebook_id);

        /**
         * Shares create_post_reco with createPostReco, but sends a single place_id in place of
         * topic_id, media_urls, place_ids and building_id[]. post_image_urls must be a non-null
         * map.
         */
        @FormUrlEncoded
        @POST("/create_post_reco/")
        Call<JsonElement> createComplaintPost(@Field("title") String title,
                                      @Field("text") String text,
                                      @Field("user_mentions") String user_mentions,
                                      @Field("preview_link") String link,
                                      @Field("preview_image") String imgUrl,
                                      @Field("preview_text") String desc,
                                      @Field("source") String source,
                                      @Field("source_id") String s_id,
                                      @Field("image_url") String post_image_url,
                                      @Field("video_url") String video_url,
                                      @Field("lat") String latitude,
                                      @Field("long") String longitude,
                                      @Field("place_id") String place_id,
                                      @FieldMap Map<String,String> post_image_urls,
                                      @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                      @Field("community_name") String community_name,
                                      @Field("create_fb_post") boolean create_fb_post,
                                      @Field("entry_point") String entry_point,
                                      @Field("activity_id") String activityId,
                                      @Field("is_announcement") String is_announcement,
                                      @Field("price") String price,
                                      @Field("sub_interest_id") String sub_interest_id,
                                      @Field("is_emergency") boolean isEmergency);

        /**
         * preview_text is declared before preview_image here, the reverse of the other post calls.
         * Since keys come from the annotations, positional arguments copied from createPostReco
         * would swap the two values.
         */
        @FormUrlEncoded
        @POST("/mandatory_create_post/")
        Call<JsonElement> createMandatoryPost(@Field("title") String title,
                                      @Field("text") String text,
                                      @Field("topic_id") String topic_id,
                                      @Field("preview_link") String link,
                                      @Field("preview_text") String desc,
                                      @Field("preview_image") String imgUrl,
                                      @Field("source") String source,
                                      @Field("source_id") String s_id,
                                      @Field("image_url") String image_url,
                                      @FieldMap Map<String,String> post_image_urls);

        @FormUrlEncoded
        @POST("/create_meetup_comment/")
        Call<JsonElement> createMeetupComment(@Field("meetup_id") String meetup_id,
                                      @Field("text") String text,
                                      @Field("user_mentions") String user_mentions);

        /**
         * post_medias is a single string rather than a list. is_anonymous is always sent.
         */
        @FormUrlEncoded
        @POST("/create_citizen_news/")
        Call<JsonElement> createNewsStory(@Field("title") String title,
                                  @Field("text") String text,
                                  @Field("label") String label,
                                  @Field("incident_location") String incident_location,
                                  @Field("incident_datetime") String incident_datetime,
                                  @Field("post_medias") String post_medias,
                                  @Field("is_anonymous") boolean is_anonymous);

        @FormUrlEncoded
        @POST("/create_poll_comment/")
        Call<JsonElement> createPollComment(@Field("poll_id") String poll_id,
                                    @Field("comment") String comment,
                                    @Field("user_mentions") String user_mentions,
                                    @Field("entry_point") String entry_point);

        @FormUrlEncoded
        @POST("/create_post_comment/")
        Call<JsonElement> createPostComment(@Field("post_id") String post_id,
                                    @Field("comment") String comment,
                                    @Field("image_url") String image_url,
                                    @Field("user_mentions") String user_mentions,
                                    @Field("community_name") String community_name,
                                    @Field("create_fb_comment") boolean create_fb_comment,
                                    @Field("entry_point") String entry_point);

        /**
         * Posts to a path under external/. files is one string, and each null field is left out.
         */
        @FormUrlEncoded
        @POST("/external/create_complaint/")
        Call<JsonElement> createThmComplaint(@Field("ticket_category") String ticket_category,
                                     @Field("notes") String notes,
                                     @Field("ticket_belongs_to") String ticket_belongs_to,
                                     @Field("files") String files,
                                     @Field("ticket_sub_category") String ticket_sub_category);

        @FormUrlEncoded
        @POST("/external/create_complaint_comment/")
        Call<JsonElement> createThmComplaintComment(@Field("complaint_id") String complaint_id,
                                            @Field("comment_text") String comment_text);

        @FormUrlEncoded
        @POST("/decline_invite_opinion_match/")
        Call<JsonElement> declineNotifications(@Field("notification_id") String notification_id);

        @FormUrlEncoded
        @POST("/delete_chat/")
        Call<JsonElement> deleteChat(@Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/delete_event_comment/")
        Call<JsonElement> deleteEventComment(@Field("event_comment_id") String event_comment_id);

        @FormUrlEncoded
        @POST("/delete_poll_comment/")
        Call<JsonElement> deletePollComment(@Field("comment_id") String comment_id);

        @FormUrlEncoded
        @POST("/edit_meetup_comment/")
        Call<JsonElement> editMeetupComment(@Field("meetup_comment_id") String meetup_comment_id,
                                    @Field("text") String text);

        /**
         * Adds media_ids as a repeated list, on top of the createNewsStory fields and post_id.
         */
        @FormUrlEncoded
        @POST("/edit_citizen_news/")
        Call<JsonElement> editNewsStory(@Field("post_id") String post_id,
                                @Field("title") String title,
                                @Field("text") String text,
                                @Field("label") String label,
                                @Field("incident_location") String incident_location,
                                @Field("incident_datetime") String incident_datetime,
                                @Field("post_medias") String post_medias,
                                @Field("is_anonymous") boolean is_anonymous,
                                @Field("media_ids") List<String> media_ids);

        /**
         * Sends the createPost fields plus post_id, but without lat and long.
         */
        @FormUrlEncoded
        @POST("/edit_post/")
        Call<JsonElement> editPost(@Field("post_id") String post_id,
                           @Field("title") String title,
                           @Field("activity_id") String activity_id,
                           @Field("topic_id") String topic_id,
                           @Field("text") String text,
                           @Field("post_type") String post_type,
                           @Field("privacy") String privacy,
                           @Field("image_url") String image_url,
                           @Field("locations") List<String> locations,
                           @Field("people_to_meet_ids") List<String> people_to_meet_ids);

        /**
         * The three-argument editPostComment posts to edit_poll_comment. The six-argument overload
         * below posts to edit_post_comment, so the argument count picks the endpoint.
         */
        @FormUrlEncoded
        @POST("/edit_poll_comment/")
        Call<JsonElement> editPostComment(@Field("comment_id") String comment_id,
                                  @Field("text") String text,
                                  @Field("user_mentions") String user_mentions);

        @FormUrlEncoded
        @POST("/edit_post_comment/")
        Call<JsonElement> editPostComment(@Field("comment_id") String comment_id,
                                  @Field("text") String text,
                                  @Field("image") String image,
                                  @Field("user_mentions") String user_mentions,
                                  @Field("community_name") String community_name,
                                  @Field("create_fb_comment") boolean create_fb_comment);

        @FormUrlEncoded
        @POST("/edit_post_privacy/")
        Call<JsonElement> editPostPrivacy(@Field("post_id") String post_id, @Field("privacy") String privacy);

        @FormUrlEncoded
        @POST("/enter_group_chat/")
        Call<JsonElement> enteredGroupChat(@Field("meetup_id") String meetup_id);

        @GET("/get_admin_post_people_to_meet_options/")
        Call<BaseResponse<List<Community>>> getAdminPostPeopleToMeetOptions(@Query("request_from") String request_from);

        /**
         * preference_ids repeats under preference_ids[] once per id.
         */
        @GET("/get_announcement_feed/")
        Call<JsonElement> getAnnouncements(@Query("page") int page, @Query("preference_ids[]") List<String> preference_ids);

        @GET("/get_apartment_towers/")
        Call<JsonElement> getApartmentTowers();

        @GET("/get_blacklisted_users/")
        Call<PagedResponse<List<User>>> getBlackListedUser(@Query("page") int page);

        @GET("/get_chat_requests/")
        Call<JsonElement> getChatRequests(@Query("page") int page);

        @GET("/get_citizen_news/")
        Call<JsonElement> getCitizenNews(@Query("page") int page);

        @GET("/external/get_complaint_type/")
        Call<JsonElement> getComplaintType();

        @GET("/get_work_designation/")
        Call<JsonElement> getDesignationList();

        @GET("/external_auto_suggest/")
        Call<JsonElement> getExternalAutoSuggest(@Query("q") String query);

        @GET("/get_event_partners/")
        Call<JsonElement> getExternalPartners(@Query("page") int page);

        /**
         * Same get_feed path as getMyFeed, which has no topic_ids. The CacheServices twins mirror
         * getMyFeed, not this call.
         */
        @GET("/get_feed/")
        Call<JsonElement> getFeed(@Query("page") int page,
                          @Query("content_type") String content_type,
                          @Query("topic_ids[]") List<String> topic_ids,
                          @Query("sort") String sort);

        /**
         * getFeedTilesFromNetwork and getFeedTilesFromCache in CacheServices return the same type
         * wrapped in Response.
         */
        @GET("/get_feed_tiles/")
        Call<BaseResponse<List<HomeSection>>> getFeedTiles();

        @GET("/get_user_followers/")
        Call<JsonElement> getFollowersOfUser(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_following_users/")
        Call<JsonElement> getFollowingUsers(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_footer_banner_config/")
        Call<JsonElement> getFooterBannerConfig();

        @GET("/get_user_friends/")
        Call<JsonElement> getFriendsOfUser(@Query("page") int page);

        /**
         * GIF pages come from the app's own backend here, parsed into
         * PagedResponse<List<GifData>>. TenorService is a separate source.
         */
        @GET("/get_gifs/")
        Call<PagedResponse<List<GifData>>> getGifs(@Query("page") int page);

        @GET("/get_languages/")
        Call<JsonElement> getLanguage(@Query("community_code") String community_code);

        @GET("/get_/")
        Call<JsonElement> getLocationFeed(@Query("page") int page,
                                  @Query("content_type") String content_type,
                                  @Query("topic_ids[]") List<String> topic_ids,
                                  @Query("sort") String sort);

        @GET("/get_meeting_bookings/")
        Call<PagedResponse<List<Booking>>> getMeetingBookings(@Query("page") int page);

        /**
         * query_date is a string in the caller's format. page is always sent.
         */
        @GET("/get_meeting_rooms/")
        Call<PagedResponse<List<MeetingRoom>>> getMeetingRooms(@Query("page") int page, @Query("query_date") String query_date);

        @GET("/get_meetup_comments/")
        Call<JsonElement> getMeetupComments(@Query("meetup_id") String meetup_id, @Query("page") int page);

        @GET("/get_meetup_moderators/")
        Call<JsonElement> getMeetupModerators(@Query("meetup_id") String meetup_id, @Query("page") int page);

        @GET("/get_my_activities/")
        Call<PagedResponse<List<PostActivity>>> getMyActivities();

        @GET("/get_feed/")
        Call<JsonElement> getMyFeed(@Query("page") int page, @Query("content_type") String content_type, @Query("sort") String sort);

        @GET("/get_my_people_to_meet_options/")
        Call<JsonElement> getMyPeopleToMeetOptions();

        /**
         * Same request as getMyPeopleToMeetOptions, parsed into BaseResponse<List<Community>>.
         */
        @GET("/get_my_people_to_meet_options/")
        Call<BaseResponse<List<Community>>> getMyPeopleToMeetOptionsSerialized();

        @GET("/get_new_content_details/")
        Call<JsonElement> getNewContentDetails();

        @GET("/get_news_feed_categories/")
        Call<BaseResponse<List<Community>>> getNewsFeedCategories();

        @GET("/get_news_recommendation/")
        Call<JsonElement> getNewsRecommendation(@Query("post_id") String post_id);

        @GET("/get_people_discovery_across_country/")
        Call<JsonElement> getPeopleAcrossCountry(@Query("people_to_meet") String people_to_meet);

        /**
         * Same request as getPeopleAcrossCountry, parsed into a PagedResponse of User objects.
         */
        @GET("/get_people_discovery_across_country/")
        Call<PagedResponse<List<User>>> getPeopleAcrossCountrySerialised(@Query("people_to_meet") String people_to_meet);

        /**
         * Each boolean filter is a primitive and always appears in the query as true or false, so
         * leaving a filter off means passing false. A null people_to_meet, distance_filter or
         * gender is dropped from the URL.
         */
        @GET("/get_people_discovery/")
        Call<PagedResponse<List<User>>> getPeopleDiscovery(@Query("page") int page,
                                                           @Query("people_to_meet") String people_to_meet,
                                                           @Query("distance_filter") String distance_filter,
                                                           @Query("gender") String gender,
                                                           @Query("from_tower") boolean from_tower,
                                                           @Query("from_college") boolean from_college,
                                                           @Query("from_college_branch") boolean from_college_branch,
                                                           @Query("from_year_of_admission") boolean from_year_of_admission,
                                                           @Query("from_workplace") boolean from_workplace,
                                                           @Query("from_designation") boolean from_designation,
                                                           @Query("from_hometown") boolean from_hometown,
                                                           @Query("from_home_state") boolean from_home_state,
                                                           @Query("from_city") boolean from_city,
                                                           @Query("from_area") boolean from_area);

        /**
         * topic_ids repeats under topic_ids[]. filter and page are always present, though a null
         * filter is dropped.
         */
        @GET("/get_people_network/")
        Call<JsonElement> getPeopleNetwork(@Query("filter") String filter,
                                   @Query("topic_ids[]") List<String> topic_ids,
                                   @Query("page") int page);

        @GET("/get_people_discovery_recently_joined/")
        Call<PagedResponse<List<User>>> getPeopleRecentlyJoined(@Query("page") int page);

        @GET("/get_people_to_meet_options_auto/")
        Call<JsonElement> getPeopleToMeetAutoSuggestions(@Query("q") String query);

        @GET("/get_people_to_meet_options/")
        Call<BaseResponse<List<Community>>> getPeopleToMeetOptions();

        @GET("/get_poll_comments/")
        Call<JsonElement> getPollComments(@Query("poll_id") String poll_id, @Query("page") int page);

        /**
         * The reply is parsed into PagedResponse<List<Poll>>.
         */
        @GET("/get_poll/")
        Call<PagedResponse<List<Poll>>> getPollDetails(@Query("poll_id") String poll_id);

        @GET("/get_poll_recommendations/")
        Call<JsonElement> getPollRecommendations(@Query("poll_id") String poll_id, @Query("page") int page);

        @GET("/polls/")
        Call<JsonElement> getPolls(@Query("topic_ids[]") List<String> topic_ids, @Query("page") int page);

        @GET("/get_polls_for_moderation/")
        Call<JsonElement> getPollsForModeration(@Query("page") int page);

        @GET("/get_presigned_url_data/")
        Call<JsonElement> getPresignedUrlData(@Query("file_name") String file_name);

        /**
         * Plain variant of get_primary_activities. CacheServices has a no-cache and a cache-only
         * twin with the same parameters.
         */
        @GET("/get_primary_activities/")
        Call<PagedResponse<List<UserActivity>>> getPrimaryActivity(@Query("user_id") String user_id, @Query("page") int page);

        /**
         * Two-argument overload of getProgramComments that adds page to the same path.
         */
        @GET("/get_program_comments/")
        Call<JsonElement> getProgramComments(@Query("program_id") String program_id, @Query("page") int page);

        @GET("/get_program_recommendation/")
        Call<JsonElement> getProgramRecommendation(@Query("program_id") String program_id);

        @GET("/get_saved_content/")
        Call<PagedResponse<List<UserActivity>>> getSavedContent(@Query("page") int page);

        @GET("/get_saved_posts/")
        Call<JsonElement> getSavedPosts(@Query("page") int page);

        @GET("/auto_suggest/")
        Call<JsonElement> getSearchSuggestions(@Query("q") String query);

        @GET("/external/get_single_complaint")
        Call<JsonElement> getSingleComplaint(@Query("ticket_id") String ticket_id);

        @GET("/get_static_info/")
        Call<JsonElement> getStaticInfo(@Query("page") int page, @Query("id") String id);

        @GET("/external/get_categories/")
        Call<JsonElement> getThmCategories();

        @GET("/thm/get_complaint_comments/")
        Call<JsonElement> getThmComplaintComments(@Query("ticket_id") String ticket_id, @Query("page") int page);

        @GET("/get_unseen_notification_num/")
        Call<JsonElement> getUnseenNotificationNum();

        @GET("/get_user_activities/")
        Call<JsonElement> getUserActivities(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_album_feed/")
        Call<JsonElement> getUserAlbumFeed(@Query("page") int page);

        @GET("/get_user_college_info/")
        Call<JsonElement> getUserCollegeInfo();

        @GET("/get_user_email/")
        Call<JsonElement> getUserEmail(@Query("user_id") String user_id);

        /**
         * A POST form despite the get prefix in its name. The coordinates go in the body, not the
         * query.
         */
        @FormUrlEncoded
        @POST("/get_user_location/")
        Call<JsonElement> getUserLocation(@Field("latitude") String latitude, @Field("longitude") String longitude);

        @GET("/get_user_media_activities/")
        Call<JsonElement> getUserMediaActivities(@Query("user_id") String user_id,
                                         @Query("page") int page,
                                         @Query("media_type") String media_type);

        @GET("/get_user_message/")
        Call<JsonElement> getUserMessaging(@Query("type") String type);

        /**
         * The reply is parsed into BaseResponse<List<MeetupItem>>.
         */
        @GET("/get_participated_meetups/")
        Call<BaseResponse<List<MeetupItem>>> getUserParticipatedMeetups(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_user_posts/")
        Call<JsonElement> getUserPosts(@Query("user_id") String user_id, @Query("page") int page);

        @GET("/get_create_post_tags/")
        Call<BaseResponse<List<Community>>> getUserTags(@Query("request_from") String request_from);

        @GET("/get_user_current_live_meetup/")
        Call<MessageResponse<MeetupItem>> getUsersCurrentLiveMeetup();

        /**
         * Of the three getUsersFilteredByUserInfo overloads, this one and the request_from one go
         * to get_create_post_people_to_meet_options. The three-argument one goes to
         * get_people_discovery_metadata, so overload choice changes the endpoint.
         */
        @GET("/get_create_post_people_to_meet_options/")
        Call<BaseResponse<List<Community>>> getUsersFilteredByUserInfo();

        @GET("/get_people_discovery_metadata/")
        Call<PagedResponse<List<User>>> getUsersFilteredByUserInfo(@Query("page") int page,
                                                                   @Query("filter_type") String filter_type,
                                                                   @Query("filter_id") String filter_id);

        @GET("/get_create_post_people_to_meet_options/")
        Call<BaseResponse<List<Community>>> getUsersFilteredByUserInfo(@Query("request_from") String request_from);

        @GET("/get_video_feed/")
        Call<JsonElement> getVideos(@Query("page") int page);

        @GET("/get_widget_config/")
        Call<JsonElement> getWidgetConfig();

        @FormUrlEncoded
        @POST("/like_post_comment/")
        Call<JsonElement> likePostComments(@Field("post_comment_id") String post_comment_id);

        @FormUrlEncoded
        @POST("/like_program/")
        Call<JsonElement> likeProgram(@Field("program_id") String program_id);

        @FormUrlEncoded
        @POST("/like_program_comment/")
        Call<JsonElement> likeProgramComment(@Field("comment_id") String comment_id);

        /**
         * Logout is an empty POST. Any stored cookie is left to the caller to clear.
         */
        @POST("/logout_app_post/")
        Call<JsonElement> logout();

        @FormUrlEncoded
        @POST("/make_admin/")
        Call<JsonElement> makeAdmin(@Field("user_id") String user_id, @Field("make_admin") boolean make_admin);

        /**
         * A GET, unlike markNotificationAsRead below, which is a POST with a key.
         */
        @GET("/mark_all_notifications_as_read/")
        Call<JsonElement> markAllNotificationsAsRead();

        @FormUrlEncoded
        @POST("/mark_notification_as_read/")
        Call<JsonElement> markNotificationAsRead(@Field("key") String key);

        /**
         * history repeats once per entry, in list order.
         */
        @FormUrlEncoded
        @POST("/search_feedback/")
        Call<JsonElement> mcpSearchHistory(@Field("history") List<String> history);

        @FormUrlEncoded
        @POST("/moderation_action_delete_chat_message/")
        Call<JsonElement> moderationActionDeleteChatMessage(@Field("message_id") String message_id);

        @FormUrlEncoded
        @POST("/moderation_action_delete_comment/")
        Call<JsonElement> moderationActionDeleteComment(@Field("comment_id") String comment_id);

        @FormUrlEncoded
        @POST("/moderation_action_delete_poll/")
        Call<JsonElement> moderationActionDeletePoll(@Field("poll_id") String poll_id);

        @FormUrlEncoded
        @POST("/moderation_action_delete_post/")
        Call<JsonElement> moderationActionDeletePost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/moderation_action_ignore_chat_message/")
        Call<JsonElement> moderationActionIgnoreChatMessage(@Field("message_id") String message_id);

        @FormUrlEncoded
        @POST("/moderation_action_ignore_comment/")
        Call<JsonElement> moderationActionIgnoreComment(@Field("comment_id") String comment_id);

        /**
         * Posts to moderation_action_approve_poll. The path, not the method name, is what the
         * server receives.
         */
        @FormUrlEncoded
        @POST("/moderation_action_approve_poll/")
        Call<JsonElement> moderationActionIgnorePoll(@Field("poll_id") String poll_id);

        @FormUrlEncoded
        @POST("/moderation_action_ignore_post/")
        Call<JsonElement> moderationActionIgnorePost(@Field("post_id") String post_id);

        /**
         * This path begins with api/sdk rather than sitting at the root like the others.
         */
        @POST("/api/sdk/reactivate_account/")
        Call<JsonElement> reactivateAccount();

        @FormUrlEncoded
        @POST("/redeem_reward/")
        Call<JsonElement> redeemReward(@Field("reward_id") String reward_id);

        @FormUrlEncoded
        @POST("/remove_meetup_user/")
        Call<JsonElement> removeMeetupRequest(@Field("meetup_id") String meetup_id, @Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/remove_user_from_meetup/")
        Call<JsonElement> removeUserFromMeetup(@Field("meetup_id") String meetup_id, @Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/reset_unseen_notification_num/")
        Call<JsonElement> resetUnseenNotificationNum(@Field("type") String type);

        @FormUrlEncoded
        @POST("/save_program/")
        Call<JsonElement> saveProgram(@Field("program_id") String program_id);

        /**
         * Same search_college path as searchColleges, but it sends q and page where searchColleges
         * sends query.
         */
        @GET("/search_college/")
        Call<JsonElement> searchCollege(@Query("q") String query, @Query("page") int page);

        @FormUrlEncoded
        @POST("/analytics/offers/impressions/")
        Call<JsonElement> sendCurrentOfferShown(@Field("offer_id") String offer_id);

        @FormUrlEncoded
        @POST("/send_otp_to_email/")
        Call<JsonElement> sendOtpToEmail(@Field("email") String email, @Field("community_code") String community_code);

        @GET("/chat_push_notif/")
        Call<JsonElement> sendPushNotifs(@Query("cur_user") String cur_user, @Query("other_user") String other_user);

        @FormUrlEncoded
        @POST("/set_android_app_version/")
        Call<JsonElement> setAndroidAppVersion(@Field("version_code") int version_code);

        /**
         * hide_details is a boxed Boolean, so null drops the field, unlike the primitive booleans
         * elsewhere, which are always sent.
         */
        @FormUrlEncoded
        @POST("/set_apartment_details/")
        Call<JsonElement> setApartmentDetails(@Field("tower_name") String tower_name,
                                      @Field("flat_name") String flat_name,
                                      @Field("hide_details") Boolean hide_details);

        @FormUrlEncoded
        @POST("/update_friend_requests_per_day/")
        Call<JsonElement> setMaxFriendsRequestsPerDay(@Field("num_friend_requests") int num_friend_requests);

        @FormUrlEncoded
        @POST("/update_pinned_topic/")
        Call<JsonElement> setPinnedTopic(@Field("meetup_id") String meetup_id, @Field("pinned_topic") String pinned_topic);

        @POST("/set_post_type_training/")
        Call<JsonElement> setPostTypeTraining();

        @FormUrlEncoded
        @POST("/track_share_post/")
        Call<JsonElement> setShareCount(@Field("post_id") String post_id);

        /**
         * A GET that sends user_ids as repeated user_ids[] query parameters, in list order.
         */
        @GET("/share_post/")
        Call<JsonElement> sharePost(@Query("post_id") String post_id, @Query("user_ids[]") List<String> user_ids);

        /**
         * All values travel as query parameters, and each null is dropped. The Google variant
         * below differs only in the last path segment.
         */
        @GET("/social_signup_with_token/facebook/")
        Call<JsonElement> socialSignUpWithTokenFaceBook(@Query("access_token") String access_token,
                                                @Query("community_code") String community_code,
                                                @Query("manufacturer") String manufacturer,
                                                @Query("model") String model,
                                                @Query("device") String device,
                                                @Query("device_id") String device_id,
                                                @Query("mac") String mac,
                                                @Query("language_code") String language_code,
                                                @Query("user_referral_code") String user_referral_code);

        @GET("/social_signup_with_token/google-oauth2/")
        Call<JsonElement> socialSignUpWithTokenGoogle(@Query("access_token") String access_token,
                                              @Query("community_code") String community_code,
                                              @Query("manufacturer") String manufacturer,
                                              @Query("model") String model,
                                              @Query("device") String device,
                                              @Query("device_id") String device_id,
                                              @Query("mac") String mac,
                                              @Query("language_code") String language_code,
                                              @Query("user_referral_code") String user_referral_code);

        @FormUrlEncoded
        @POST("/start_meetup_requests/")
        Call<JsonElement> startMeetupRequests(@Field("meetup_id") String meetup_id);

        /**
         * The reply is parsed into the StaticResponse model rather than returned as raw JSON.
         */
        @GET("/static_response/")
        Call<StaticResponse> staticResponse();

        @FormUrlEncoded
        @POST("/stop_meetup_requests/")
        Call<JsonElement> stopMeetupRequests(@Field("meetup_id") String meetup_id);

        @GET("/thm/get_upload_url/")
        Call<JsonElement> thmGetUploadUrl(@Query("file_name") String file_name);

        @FormUrlEncoded
        @POST("/track_push_notif/")
        Call<JsonElement> trackPushNotif(@Field("action") String action, @Field("label") String label);

        @FormUrlEncoded
        @POST("/track_share_program/")
        Call<JsonElement> trackShareProgram(@Field("program_id") String program_id);

        @FormUrlEncoded
        @POST("/unsave_program/")
        Call<JsonElement> unSaveProgram(@Field("program_id") String program_id);

        @FormUrlEncoded
        @POST("/unfollow_user/")
        Call<JsonElement> unfollowUser(@Field("user_id") String user_id);

        @FormUrlEncoded
        @POST("/unlike_post_comment/")
        Call<JsonElement> unlikePostComments(@Field("post_comment_id") String post_comment_id);

        @FormUrlEncoded
        @POST("/unlike_program/")
        Call<JsonElement> unlikeProgram(@Field("program_id") String program_id);

        @FormUrlEncoded
        @POST("/unlike_program_comment/")
        Call<JsonElement> unlikeProgramComment(@Field("comment_id") String comment_id);

        @FormUrlEncoded
        @POST("/unmute_post/")
        Call<JsonElement> unmutePost(@Field("post_id") String post_id);

        @FormUrlEncoded
        @POST("/update_city_from_location/")
        Call<JsonElement> updateCityFromLocation(@Field("latitude") String latitude, @Field("longitude") String longitude);

        /**
         * contacts is one string, so the caller must pack every contact into it before the call.
         */
        @FormUrlEncoded
        @POST("/update_contacts/")
        Call<JsonElement> updateContacts(@Field("contacts") String contacts);

        @FormUrlEncoded
        @POST("/update_gender/")
        Call<JsonElement> updateGender(@Field("gender") String gender);

        @FormUrlEncoded
        @POST("/update_official_email/")
        Call<JsonElement> updateOfficialEmail(@Field("email") String email);

        @FormUrlEncoded
        @POST("/receive_chat_request/")
        Call<JsonElement> updateReceiveChatRequest(@Field("status") String status);

        @FormUrlEncoded
        @POST("/update_user_names/")
        Call<JsonElement> updateUserName(@Field("first_name") String first_name, @Field("last_name") String last_name);

        @FormUrlEncoded
        @POST("/update_user_status/")
        Call<JsonElement> updateUserStatus(@Field("status") String status);

        /**
         * This two-argument uploadImage posts to upload_image. The one-argument overload posts to
         * upload_post_media, so the argument count selects the endpoint. object_type is a named
         * text part, and the image part keeps its own name.
         */
        @Multipart
        @POST("/upload_image/")
        Call<JsonElement> uploadImage(@Part("object_type") RequestBody object_type,
                              @Part MultipartBody.Part image);

        /**
         * Adds named image and type text parts to the upload_image request, ahead of the file
         * part.
         */
        @Multipart
        @POST("/upload_image/")
        Call<JsonElement> uploadImageString(@Part("object_type") RequestBody object_type,
                                    @Part("image") RequestBody image,
                                    @Part("type") RequestBody type,
                                    @Part MultipartBody.Part file);

        /**
         * uploadMyPhoto and uploadMyPhotoSearlized send identical create_post_reco requests. The
         * first returns raw JSON, and the second a BaseResponse<Post>.
         */
        @FormUrlEncoded
        @POST("/create_post_reco/")
        Call<JsonElement> uploadMyPhoto(@Field("text") String text,
                                @Field("image_url") String image_url,
                                @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                @Field("entry_point") String entry_point);

        @FormUrlEncoded
        @POST("/create_post_reco/")
        Call<BaseResponse<Post>> uploadMyPhotoSearlized(@Field("text") String text,
                                                        @Field("image_url") String image_url,
                                                        @Field("people_to_meet_ids") List<String> people_to_meet_ids,
                                                        @Field("entry_point") String entry_point);
    }

    /**
     * Each endpoint here comes as a pair that differs only in its Cache-Control request header.
     * With no-cache, OkHttp ignores any stored copy and makes a full network request, and a
     * cacheable reply can replace the stored one. With only-if-cached, OkHttp never uses the
     * network: it returns the stored response if that response is still fresh under its own
     * caching headers, and a 504 Response otherwise. The RxJava adapter emits HTTP error codes as
     * items, so callers see a miss as an unsuccessful Response and not through onError.
     */
    public interface CacheServices {
        /**
         * The feed tiles pair takes no parameters, so there is only one cache entry for it, and
         * the network variant overwrites that entry.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_feed_tiles/")
        Observable<Response<BaseResponse<List<HomeSection>>>> getFeedTilesFromNetwork();

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_feed_tiles/")
        Observable<Response<BaseResponse<List<HomeSection>>>> getFeedTilesFromCache();

        /**
         * The cache is keyed by the full URL, so a hit on the cache twin below needs the same
         * page, people_to_meet_id and language_code. With page 2 cached, a request for page 3 or
         * for another language misses. A null argument drops its parameter, which also changes the
         * key.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_live_feed/")
        Observable<Response<JsonElement>> getLiveFeedFromNetwork(@Query("page") int page,
                                                @Query("people_to_meet_id") String people_to_meet_id,
                                                @Query("language_code") String language_code);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_live_feed/")
        Observable<Response<JsonElement>> getLiveFeedFromCache(@Query("page") int page,
                                              @Query("people_to_meet_id") String people_to_meet_id,
                                              @Query("language_code") String language_code);

        /**
         * News feed pair. The same matching rule as the live feed applies, so a language switch
         * makes every cached page miss.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_news_feed/")
        Observable<Response<JsonElement>> getNewsFeedFromNetwork(@Query("page") int page,
                                                @Query("people_to_meet_id") String people_to_meet_id,
                                                @Query("language_code") String language_code);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_news_feed/")
        Observable<Response<JsonElement>> getNewsFeedFromCache(@Query("page") int page,
                                              @Query("people_to_meet_id") String people_to_meet_id,
                                              @Query("language_code") String language_code);

        /**
         * News and program categories each come as a parameterless pair, parsed into
         * BaseResponse<List<Community>> wrapped in Response.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_news_feed_categories/")
        Observable<Response<BaseResponse<List<Community>>>> getNewsFeedCategoriesFromNetwork();

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_news_feed_categories/")
        Observable<Response<BaseResponse<List<Community>>>> getNewsFeedCategoriesFromCache();

        @Headers("Cache-Control: no-cache")
        @GET("/get_programs_categories/")
        Observable<Response<BaseResponse<List<Community>>>> getProgramFeedCategoriesFromNetwork();

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_programs_categories/")
        Observable<Response<BaseResponse<List<Community>>>> getProgramFeedCategoriesFromCache();

        /**
         * The id query carries news_category_id. Cache hits need the same page and id.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_dynamic_info/")
        Observable<Response<JsonElement>> getDynamicDataFromNetwork(@Query("page") int page,
                                                   @Query("id") String news_category_id);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_dynamic_info/")
        Observable<Response<JsonElement>> getDynamicDataFromCache(@Query("page") int page,
                                                 @Query("id") String news_category_id);

        /**
         * Notifications pair, keyed by page only.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_notifications/")
        Observable<Response<JsonElement>> getNotificationsFromNetwork(@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_notifications/")
        Observable<Response<JsonElement>> getNotificationsFromCache(@Query("page") int page);

        /**
         * Typed variant of get_meetups. FenrozaServices.getMeetups sends the same URL without a
         * Cache-Control header, so all three can share one cache entry per page.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_meetups/")
        Observable<Response<PagedResponse<List<JsonElement>>>> getMeetupsFromNetwork(@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_meetups/")
        Observable<Response<PagedResponse<List<JsonElement>>>> getMeetupsFromCache(@Query("page") int page);

        /**
         * Single meetup pair, keyed by meetup_id. A cached copy is served only while it is still
         * fresh.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_single_meetup/")
        Observable<Response<JsonElement>> getSingleMeetupFromNetwork(@Query("meetup_id") String meetup_id);


        @Headers("Cache-Control: only-if-cached")
        @GET("/get_single_meetup/")
        Observable<Response<JsonElement>> getSingleMeetupFromCache(@Query("meetup_id") String meetup_id);

        /**
         * Cache twin of getMyFeed in FenrozaServices. Its parameters must match the network call
         * exactly for a hit.
         */
        @Headers("Cache-Control: only-if-cached")
        @GET("/get_feed/")
        Observable<Response<JsonElement>> getMyFeedFromCache(@Query("page") int page, @Query("content_type") String content_type, @Query("sort") String sort);

        /**
         * Network twin of getMyFeedFromCache. A reply fetched here, if cacheable, is what the
         * cache twin can later return for the same three parameters.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_feed/")
        Observable<Response<JsonElement>> getMyFeedFromNetwork(@Query("page") int page, @Query("content_type") String content_type, @Query("sort") String sort);

        /**
         * Album feed pair, keyed by page.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_album_feed/")
        Observable<Response<JsonElement>> getUserAlbumFeedFromNetwork(@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_album_feed/")
        Observable<Response<JsonElement>> getUserAlbumFeedFromCache(@Query("page") int page);

        /**
         * Two separate complaint pairs: get_complaints, and the one under external/ that follows.
         * Each has its own cache entries.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_complaints/")
        Observable<Response<JsonElement>> getComplaintDataFromNetwork(@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_complaints/")
        Observable<Response<JsonElement>> getComplaintDataFromCache(@Query("page") int page);

        @Headers("Cache-Control: no-cache")
        @GET("/external/get_complaints/")
        Observable<Response<JsonElement>> getThmComplaintDataFromNetwork(@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/external/get_complaints/")
        Observable<Response<JsonElement>> getThmComplaintDataFromCache(@Query("page") int page);

        /**
         * getOffers chains this pair: the cache-only variant first and then the network one, both
         * for the same page.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_offers_new/")
        Observable<Response<JsonElement>> getOffersDataFromNetwork(@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_offers_new/")
        Observable<Response<JsonElement>> getOffersDataFromCache(@Query("page") int page);

        /**
         * Payments pair under external/, keyed by type and page. A null type drops that parameter
         * and changes the key.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/external/get_payments/")
        Observable<Response<JsonElement>> getPaymentDataFromNetwork(@Query("type") String type,@Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/external/get_payments/")
        Observable<Response<JsonElement>> getPaymentDataFromCache(@Query("type") String type,@Query("page") int page);

        /**
         * Typed primary-activities pair, keyed by user_id and page.
         */
        @Headers("Cache-Control: no-cache")
        @GET("/get_primary_activities/")
        Observable<Response<PagedResponse<List<UserActivity>>>> getPrimaryActivityFromNetwork(@Query("user_id") String user_id, @Query("page") int page);

        @Headers("Cache-Control: only-if-cached")
        @GET("/get_primary_activities/")
        Observable<Response<PagedResponse<List<UserActivity>>>> getPrimaryActivityFromCache(@Query("user_id") String user_id, @Query("page") int page);

        /**
         * Recently active users pair. Here the cache-only variant is declared first; declaration
         * order has no effect on how either request behaves.
         */
        @Headers("Cache-Control: only-if-cached")
        @GET("/recently_active_user/")
        Observable<Response<PagedResponse<List<User>>>> getRecentlyActiveFromCache(@Query("page") int page, @Query("type") String filterType);

        @Headers("Cache-Control: no-cache")
        @GET("/recently_active_user/")
        Observable<Response<PagedResponse<List<User>>>> getRecentlyActiveFromNetwork(@Query("page") int page, @Query("type") String filterType);

        /**
         * Live stream pair with no parameters, so there is a single cache entry.
         */
        @Headers("Cache-Control: only-if-cached")
        @GET("/get_live_stream/")
        Observable<Response<JsonElement>> getLiveStreamFromCache();

        @Headers("Cache-Control: no-cache")
        @GET("/get_live_stream/")
        Observable<Response<JsonElement>> getLiveStreamFromNetwork();

        /**
         * Typed user details pair, keyed by user_id. FenrozaServices.getUserDetailsSerialised
         * sends the same URL without a Cache-Control header.
         */
        @Headers("Cache-Control: only-if-cached")
        @GET("/user_details/")
        Observable<Response<PagedResponse<List<User>>>> getUserDetailsSerialisedFromCache(@Query("user_id") String user_id);

        @Headers("Cache-Control: no-cache")
        @GET("/user_details/")
        Observable<Response<PagedResponse<List<User>>>> getUserDetailsSerialisedFromNetwork(@Query("user_id") String user_id);

    }
}
