package com.fenroza.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.model2.ChatRefreshEvent;
import app.model2.ChatRequestEvent;
import app.model2.NewPostEvent;
import app.model2.UnseenCount;
import app.common.api.MessagesReceivedCallback;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.common.share.ImageRequestBuilder;
import app.model.PostActivity;
import app.upload.MessageDeliveredAck;
import app.upload.NotificationImageLoader;
import app.upload.ShowNotificationTask;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.account.SkillSelectionActivity;
import com.fenroza.app.features.account.UpdateUserStatusActivity;
import com.fenroza.app.features.admincontrol.contentmoderation.ModerationActivity;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.chat.ChatRequestListActivty;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.MeetupRequestsListActivity;
import com.fenroza.app.features.offers.OffersActivity;
import com.fenroza.app.features.paydues.PayDuesActivity;
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.rewards.InviteActivity;
import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;
import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * 0 matches none of the categories 1 to 4 that message handling assigns.
     */
    public static final int DEFAULT_NOTIF_TYPE = 0;
    public int notificationCategory = DEFAULT_NOTIF_TYPE;
    public String messageType;
    public boolean showAsNews = false;

    /**
     * Loads a decoded bitmap into appIcon. When toRound is set, both transformations are applied,
     * with roundingDp converted to pixels for this device.
     */
    public static void loadBitmapIcon(final MyFirebaseMessagingService myFirebaseMessagingService, Bitmap largeBitmap, NotificationTarget appIcon, boolean toRound, final int roundingDp) {
        ImageRequestBuilder request = AppUtils.getGlideRequests(myFirebaseMessagingService.getBaseContext()).asBitmap();
        // Sets the bitmap as the request's model
        request.load((Object) largeBitmap);
        ImageRequestBuilder requestWithOptions = (ImageRequestBuilder) request.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
        if (toRound) {
            ((ImageRequestBuilder) requestWithOptions
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(AppUtils.dpToPx(myFirebaseMessagingService.getResources(), roundingDp))))
                    .into(appIcon);
        } else {
            requestWithOptions.into(appIcon);
        }
    }

    /**
     * Works like loadBitmapIcon but loads a drawable resource id instead of a bitmap.
     */
    public static void loadResourceIcon(final MyFirebaseMessagingService myFirebaseMessagingService, int defaultAppIcon, NotificationTarget appIcon, boolean toRound, final int roundingDp) {
        ImageRequestBuilder request = AppUtils.getGlideRequests(myFirebaseMessagingService.getBaseContext()).asBitmap().load(defaultAppIcon);
        if (toRound) {
            ((ImageRequestBuilder) request
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(AppUtils.dpToPx(myFirebaseMessagingService.getResources(), roundingDp))))
                    .into(appIcon);
        } else {
            request.into(appIcon);
        }
    }

    /**
     * Cancels notification id 3 and clears KEY_HAS_ACTIVE_PUSH_NOTIF.
     */
    public static void clearActivePushNotif(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(3);
        SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_PUSH_NOTIF", false);
        SessionPrefs.editor.commit();
    }

    /**
     * Cancels notification id 1 and clears KEY_HAS_ACTIVE_MESSAGE_PUSH_NOTIF.
     */
    public static void clearActiveMessageNotif(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
        SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_MESSAGE_PUSH_NOTIF", false);
        SessionPrefs.editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            new StringBuilder("Message data payload: ").append(remoteMessage.getData()).toString();
            final String msgData = "Message data payload: " + remoteMessage.getData();

            // Converting data map to JSONObject
            final JSONObject jsonData = new JSONObject();
            for (String key : remoteMessage.getData().keySet()) {
                try {
                    if (key.equals("intent_arg"))
                    {
                        String raw= (String) remoteMessage.getData().get(key);
                        // Strips one leading and one trailing double quote and every backslash, so
                        // a doubly encoded value such as "{\"id\":\"5\"}" (outer quotes included)
                        // is stored as {"id":"5"}. Every later read of intent_arg parses this
                        // cleaned string again.
                        String cleanedJsonString = raw.replaceAll("^\"|\"$", "").replace("\\", "");
                        jsonData.put(key, cleanedJsonString);

                    } else {
                        jsonData.put(key, remoteMessage.getData().get(key));
                    }
                } catch (JSONException e) {
                  // JSONException to be ignored
                }
            }
            String jData = "jsonData - " + jsonData;

            String type;
            try {
                type = jsonData.getString("type");
            } catch (JSONException e) {
                type = "PUSH";
            }

            // Only PUSH, which is also used when type is missing, and APP are handled. Messages of
            // any other type produce nothing.
            if (type.equals("PUSH")) {
                // Building Notification
                String extraIcon = "";

                String channelDescription = "Activity notifications";
                int channelID=1;
                // Both values are read in one try. If notification_channel is missing, the id is
                // never read. If only the id is missing, the name changes but the id stays 1, so
                // the channel id string is "1".
                try {
                    channelDescription = jsonData.getString("notification_channel");
                    channelID=jsonData.getInt("notification_channel_id");
                } catch (JSONException e) {
                    // JSONException to be ignored
                }

                String extraTitle;
                try {
                    extraTitle = jsonData.getString("title");
                } catch (JSONException e) {
                    extraTitle = getString(R.string.app_name);
                }

                // The default body also passes through replaceFirstName.
                String extraMsg = "You have a new notification";
                try {
                    extraMsg = jsonData.getString("body");
                } catch (JSONException e) {
                    // JSONException to be ignored
                }
                extraMsg = replaceFirstName(extraMsg);
                try {
                    extraIcon = jsonData.getString("app_icon");
                } catch (JSONException e) {
                    // JSONException to be ignored
                }

                // "MainActivity" matches no branch below, so a payload without intent_activity
                // opens the launcher.
                String intentActivity = "MainActivity"; // Default
                try {
                    intentActivity = jsonData.getString("intent_activity");
                } catch (JSONException e) {
                    // JSONException to be ignored
                }


                String eventAction = "";
                String eventLabel = "";
                try {
                    String jsonArg = jsonData.getString("intent_arg");
                    // intent_arg must parse as a JSON object. event_action and event_label are
                    // optional.
                    JSONObject jsonObject = new JSONObject(jsonArg);

                    if (jsonObject.has("event_action")) {
                        eventAction = jsonObject.getString("event_action");
                    }
                    if (jsonObject.has("event_label")) {
                        eventLabel = jsonObject.getString("event_label");
                    }

                    // Tracking received notification.
                    try {
                        Tracker tracker = ((FenrozaApp) getApplication()).getTracker();
                        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
                        builder.set("&ec", "PUSH_NOTIF");
                        builder.set("&ea", eventAction);
                        builder.set("&el", eventLabel);
                        tracker.send(builder.build());
                    } catch (Exception e) {
                        String error = "e - " + e;
                    }

                } catch (Exception e) {
                    String error = "e - " + e;
                }


                Notification.Builder notifBuilder;
                try {
                    JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                    if (jsonArg.has("type")) {
                        messageType = jsonArg.getString("type");
                    }
                } catch (JSONException e) {

                }

                // Creating Intent
                String imgUrl = SessionPrefs.prefs.getString("KEY_COMMUNITY_IMAGE_URL", "");
                // imgUrl starts as the community image URL. Most branches read
                // from_user_profile_picture first in their try, so when it is absent, the extras
                // after it in that try are not added and the community image stays the icon.
                Intent intent;
                if (intentActivity.equals("UserProfile")) {
                    intent = new Intent(this, UserProfileActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        intent.putExtra("argUserID", jsonArg.getString("user_id"));
                    } catch (Exception e) {
                    }
                } else if (intentActivity.equals("NewsDetails")) {
                    // News and program notifications set showAsNews, so they are shown through
                    // showNewsNotification on channel "4" rather than the builder chosen below.
                    notificationCategory = 4;
                    showAsNews = true;
                        intent = new Intent(this, NewsDetailsActivity.class);
                    {
                       try {
                            final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                          intent.putExtra("argPostId", jsonArg.getString("id"));
                            } catch (Exception ignored) {
                            }
                        }
                } else if (intentActivity.equals("PostDetail")) {
                    intent = new Intent(this, PostDetailActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        intent.putExtra("argPostId", jsonArg.getString("post_id"));
                    } catch (Exception e) {
                    }
                } else if (intentActivity.equals("InviteActivity")) {
                    intent = new Intent(this, InviteActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                    } catch (JSONException ignored) {
                    }
                } else if (intentActivity.equals("PollDetail")) {
                    intent = new Intent(this, PollsDetailActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        intent.putExtra("ARG_POLL_ID", jsonArg.getString("poll_id"));
                    } catch (Exception ignored) {
                    }
                } else if (intentActivity.equals("MeetupDetail")) {
                    String strMeetupId = "";
                    try {
                        JSONObject arg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = arg.getString("from_user_profile_picture");
                        strMeetupId = arg.getString("meetup_id");
                    } catch (Exception e) {
                        // Do Nothing
                    }

                    // An empty meetup_id, including one left empty by a failed read, falls back to
                    // the launcher with the notification flag.
                    if (strMeetupId.length() > 0) {
                        // messageType is the type read from intent_arg above. Join requests open
                        // the request list; every other type opens the meetup details.
                        if ("MEETUP_JOIN_REQUEST".equals(messageType)) {
                            intent = new Intent(this, MeetupRequestsListActivity.class);
                            intent.putExtra("meetupId", strMeetupId);
                        } else {
                            intent = new Intent(this, MeetupDetailsActivity.class);
                            intent.putExtra("meetupId", strMeetupId);
                        }

                    } else {
                        intent = new Intent(this, AppLauncherActivity.class).putExtra("notification", true);
                    }

                } else if (intentActivity.equals("MeetupList")) {
                    intent = new Intent(this, TabScreenActivity.class);
                } else if (intentActivity.equals("Messages")) {
                    intent = new Intent(this, ChatActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        final String mTo = jsonArg.getString("user_id");
                        String msgId = "";
                        // Without message_id no ack is sent, and last_message_id is passed as "".
                        if (jsonArg.has("message_id")) {
                            msgId = jsonArg.getString("message_id");
                            // sendData carries this user's id with blocked set to false.
                            JSONObject sendData = new JSONObject();
                            sendData.put("message_id", msgId);
                            sendData.put("user_id", SessionPrefs.getUserId());
                            sendData.put("blocked", false);
                            final Socket mSocket = ((FenrozaApp) this.getApplication()).getChatRealtimeClient();
                            mSocket.on("connect", new MessageDeliveredAck(this, mSocket, sendData));
                            mSocket.connect();
                            // The ack is sent at once only when mSocket.b is set. Otherwise it is
                            // left to the MessageDeliveredAck registered on "connect", which holds
                            // the same sendData.
                            if (mSocket.connected()) {
                                mSocket.emit("mark_message_delivered", sendData);
                            }
                        }
                        intent.putExtra("argUserID", mTo);
                        intent.putExtra("last_message_id", msgId);

                        // No notification for the chat that is currently open
                        if (mTo.equals((String) SessionPrefs.getSessionValues().get("ACTIVE_CHAT_USER"))) {
                            return;
                        }
                    } catch (Exception ignored) {
                    }

                } else if (intentActivity.equals("MessageRequests")) {
                    intent = new Intent(this, ChatRequestListActivty.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        try {
                            EventBus.getDefault().post(new ChatRequestEvent());
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                    }
                } else if (intentActivity.equals("GroupChat")) {
                    intent = new Intent(this, LiveMeetupActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        intent.putExtra("ARG_MEETUP_ID", jsonArg.getString("meetup_id"));
                    } catch (Exception e) {
                    }

                } else if (intentActivity.equals("CreatePostReco")) {
                    intent = new Intent(this, CreatePostActivity.class);
                    try {
                        JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        if (jsonArg.has("people_to_meet") && (jsonArg.get("people_to_meet") != null)) {
                            // people_to_meet must be an object with an integer id. Otherwise the
                            // JSONException leaves the intent without these extras.
                            intent.putExtra("ARG_PEOPLE_TO_MEET_ID", jsonArg.getJSONObject("people_to_meet").getInt("id"));
                            intent.putExtra("ARG_ENTRY_POINT", "Notification");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (intentActivity.equals("UserAccount")) {
                    intent = new Intent(this, TabScreenActivity.class);
                    // This branch opens tab 3. The chat summary uses tab 2, and FeedTab uses tab 1
                    // unless tab_index overrides it.
                    intent.putExtra("keyWhichTab", 3);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        // verify_workplace is checked only when intent_arg has no type.
                        // EMAIL_VERIFIED is the only type that adds an extra.
                        if(jsonArg.has("type")) {
                            if ("EMAIL_VERIFIED".equals(jsonArg.getString("type"))) {
                                intent.putExtra("ARG_IS_ACCOUNT_VERIFIED", true);
                            }
                        } else if (jsonArg.has("verify_workplace")) {
                            if (jsonArg.getBoolean("verify_workplace")) {
                                intent.putExtra("ARG_SHOW_VERIFY_DIALOG", true);
                            }
                        }
                    } catch (Exception ignored) {
                    }

                } else if (intentActivity.equals("PeopleDiscoveryTab")) {
                    intent = new Intent(this, DiscoverPeopleActivity.class);
                    try {
                        final JsonObject jsonArg = JsonParser.parseString(jsonData.getString("intent_arg")).getAsJsonObject();
                        final boolean showNewlyJoined = jsonArg.has("open_recently_joined")
                                ? jsonArg.getAsJsonPrimitive("open_recently_joined").getAsBoolean() : false;
                        final boolean onboarding = jsonArg.has("type")
                                ? jsonArg.getAsJsonPrimitive("type").getAsString()
                                .equals("ONBOARDING_USER_RECOMMENDATION")
                                : false;
                        // open_recently_joined takes precedence over the onboarding type. When
                        // neither applies, the intent has no extras and imgUrl stays the community
                        // image.
                        if (showNewlyJoined) {
                            intent.putExtra("FILTER_TYPE",
                                    "RESULT_NEWLY_JOINED");
                            imgUrl = jsonArg.getAsJsonPrimitive("from_user_profile_picture").getAsString();
                        } else if (onboarding) {
                            intent.putExtra("FILTER_TYPE",
                                    "FILTER_TYPE_USER_METADATA");
                            intent.putExtra("ARG_FILTER_NAME", getString(R.string.members));
                            // The filter id is Integer.MIN_VALUE written as text, "-2147483648".
                            intent.putExtra("ARG_FILTER_ID",
                                    String.valueOf(Integer.MIN_VALUE));
                            imgUrl = jsonArg.getAsJsonPrimitive("from_user_profile_picture").getAsString();
                        } else {
                            intent = new Intent(this, DiscoverPeopleActivity.class);
                        }
                    } catch (Exception ignored) {
                    }

                } else if (intentActivity.equals("FeedTab")) {
                    intent = new Intent(this, TabScreenActivity.class);
                    intent.putExtra("keyWhichTab", 1);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        if (jsonArg.has("tab_index")) {
                            // tab_index replaces the default tab 1.
                            intent.putExtra("keyWhichTab", jsonArg.getInt("tab_index"));
                        }
                    } catch (Exception ignored) {
                    }

                } else if (intentActivity.equals("UpdateUserBio")) {
                    intent = new Intent(this, UpdateUserStatusActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                    } catch (Exception ignored) {
                    }

                } else if (intentActivity.equals("MeetupPhoto")) {
                    intent = new Intent(this, MeetupAlbumViewActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        final String meetupId = jsonArg.getString("meetup_id");
                        final String imgId = jsonArg.getString("image_id");
                        intent.putExtra("KEY_MEETUP_ID", meetupId);
                        intent.putExtra("KEY_IMAGE_ID", imgId);
                    } catch (Exception e) {
                    }

                } else if (intentActivity.equals("CreateMeetup")) {
                    intent = new Intent(this, CreateMeetupActivity.class);
                    try {
                        JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        if (jsonArg.has("activity") && (jsonArg.get("activity") != null)) {
                            // The extras are added only when intent_arg has an "activity" key;
                            // that object is mapped onto PostActivity.
                            intent.putExtra("ARG_SELECTED_ACTIVITY", new GsonBuilder().create().fromJson(jsonArg.getJSONObject("activity").toString(), PostActivity.class));
                            intent.putExtra("ARG_FOR_CREATE_MEETUP", true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (intentActivity.equals("AddSkillsActivity")) {
                    intent = new Intent(this, SkillSelectionActivity.class);
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (intentActivity.equals("Moderation") && "POST_FOR_MODERATION".equals(messageType)) {
                    // Open Moderation Activity if type is POST_FOR_MODERATION
                    intent = new Intent(this, ModerationActivity.class);
                    intent.putExtra("type", getResources().getString(R.string.type_post));

                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (intentActivity.equals("ProgramDetails")) {
                    notificationCategory = 4;
                    showAsNews = true;
                    intent = new Intent(this, ProgramDetailActivity.class);
                    {
                        try {
                            final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                            intent.putExtra("PROGRAM_ID", jsonArg.getString("id"));
                        } catch (JSONException ignored) {
                        }
                    }
                } else if (intentActivity.equals("EXT_COMPLAINTS")) {
                        intent = new Intent(this, MyComplaintsActivity.class);
                        // getIntentArg returns "" when intent_arg or the key is missing, so these
                        // screens get an empty title rather than no extra.
                        intent.putExtra("title", getIntentArg("screen_title", jsonData));

                } else if (intentActivity.equals("EXT_COMPLAINT_DETAILS")) {
                    intent = new Intent(this, ComplaintDetailActivity.class);
                    intent.putExtra("argPostId", "");
                    intent.putExtra("is_thm_complaint_details", true);
                    intent.putExtra("complaint_id",getIntentArg("external_complaint_id",jsonData));

                } else if (intentActivity.equals("EXT_PAYMENTS")) {
                        intent = new Intent(this, PayDuesActivity.class);
                        intent.putExtra("title", getIntentArg("screen_title", jsonData));
                    }
                else if (intentActivity.equals("EXT_PAYMENT_DETAILS")) {
                        intent = new Intent(this, BrowserActivity.class);
                        intent.putExtra("keyWebUrl", getIntentArg("payment_url", jsonData));
                        // show_header and is_fenroza_web_url are passed as strings: true becomes
                        // "true", and an absent key becomes "".
                        intent.putExtra("custom_header", getIntentArg("show_header", jsonData));
                        intent.putExtra("title", getIntentArg("screen_title", jsonData));
                    }

                else if (intentActivity.equals("EXT_OPEN_LINK")) {
                    intent = new Intent(this, BrowserActivity.class);
                    intent.putExtra("keyWebUrl", getIntentArg("link", jsonData));
                    intent.putExtra("custom_header", getIntentArg("show_header", jsonData));
                    intent.putExtra("title", getIntentArg("screen_title", jsonData));
                }
                
                else if (intentActivity.equals("EXT_OFFERS")) {

                    // App-only communities open the native offers screen. All others open
                    // offer_url in the browser.
                    if(SessionPrefs.isAppOnlyCommunity()){
                        intent = new Intent(this, OffersActivity.class);
                        intent.putExtra("title", getIntentArg("screen_title", jsonData));
                    }
                    else
                    {
                        intent = new Intent(this, BrowserActivity.class);
                        intent.putExtra("keyWebUrl", getIntentArg("offer_url", jsonData));
                        intent.putExtra("custom_header", getIntentArg("show_header", jsonData));
                        intent.putExtra("title", getIntentArg("screen_title", jsonData));
                        intent.putExtra("is_From_External_Link", true);
                        intent.putExtra("is_fenroza_web_url",getIntentArg("is_fenroza_web_url",jsonData));
                    }

                }
                else if (intentActivity.equals("EXT_GROUP_SEARCH")) {
                    intent = new Intent(this, GroupSearchActivity.class);
                    intent.putExtra("title", getIntentArg("screen_title", jsonData));
                }

                else {
                    // This is reached for unknown intent_activity values, for the "MainActivity"
                    // default, and for Moderation when messageType is not POST_FOR_MODERATION.
                    intent = new Intent(this, AppLauncherActivity.class).putExtra("notification", true);
                }

                // Creating Notification
                if (intentActivity.equals("MessageRequests") ||
                        intentActivity.equals("Messages") ||
                        intentActivity.equals("GroupChat")) {
                    notificationCategory = 1;
                    try {
                        final JSONObject jsonArg = new JSONObject(jsonData.getString("intent_arg"));
                        imgUrl = jsonArg.getString("from_user_profile_picture");
                        final String mTo = jsonArg.getString("user_id");
                        final String uName = jsonArg.getString("user_name");
                        final int uUnrdConvCt = jsonArg.getInt("unread_conv_count");
                                final int  uUnrdMsgCt = jsonArg.getInt("unread_message_count");
                        // More than one unread conversation replaces the branch's intent with the
                        // tab screen on tab 2, which drops argUserID and any other extras set
                        // above. A missing user_id, user_name, unread_conv_count or
                        // unread_message_count throws before this check, so the branch's own
                        // intent is kept.
                        if(uUnrdConvCt > 1){
                            intent = new Intent(this, TabScreenActivity.class);
                            intent.putExtra("keyWhichTab", 2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Chat and default notifications use the sender's picture, or the community
                    // image, as the icon. The meetup path keeps app_icon from the payload, or "".
                    extraIcon = imgUrl;
                    notifBuilder = buildNotification(notificationCategory, extraTitle, extraMsg, intent, eventAction, eventLabel);
                    SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_MESSAGE_PUSH_NOTIF", true);
                    SessionPrefs.editor.commit();

                } else if (intentActivity.equals("MeetupDetail")) {
                    // buildMeetupNotification plays a sound only for code 1. Meetup notifications
                    // built here with code 3 are silent and use default priority.
                    notificationCategory = 3;
                    notifBuilder = buildMeetupNotification(notificationCategory, extraTitle, extraMsg, intent, eventAction, eventLabel);
                } else {
                    // Code 2 plays the definite sound at default priority. Chat (code 1) plays
                    // ubuntu_positive at high priority.
                    notificationCategory = 2;
                    notifBuilder = buildNotification(notificationCategory, extraTitle, extraMsg, intent, eventAction, eventLabel);
                    SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_PUSH_NOTIF", true);
                    SessionPrefs.editor.commit();
                    extraIcon = imgUrl;
                }

                // Create Notification Channel On Notification Builder (Used only for Oreo and above)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is created again for every message. Creating it again under an
                    // existing id can rename it but does not change the importance the channel
                    // already has. setChannelId exists only from API 26 onward, which is why this
                    // is guarded.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(String.valueOf(channelID), channelDescription, importance);
                    notifBuilder.setChannelId(String.valueOf(channelID));
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(mChannel);

                }
                // The builder, the category and the active-push flag above are still set for news;
                // only the way the notification is posted differs.
                if (showAsNews) {
                    showNewsNotification(intent, 2, jsonData);
                } else {
                    if (extraIcon != null) {
                        // NotificationImageLoader runs on the main looper and receives the builder
                        // with its channel already set.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new NotificationImageLoader(this, extraIcon, notifBuilder);
                        mainHandler.post(myRunnable);
                    }
                }
            } else if (type.equals("APP")) {

                int unseen;
                try {
                    // ChatRefreshEvent is posted whenever unseen_message is present, even when it
                    // is 0. The received call is enqueued only for positive counts.
                    if (jsonData.has("unseen_message")) {
                        unseen = jsonData.getInt("unseen_message");
                        if (unseen > 0) {
                            ServiceManager.fenrozaServices.setMessagesReceived().enqueue(new MessagesReceivedCallback());
                        }
                        boolean isSiteMessage = false;
                        if (jsonData.has("system")) {
                            String systemType = jsonData.getString("system");
                            // Only the exact, case-sensitive system value "Fenroza" marks a site
                            // message.
                            if("Fenroza".equals(systemType)){
                                isSiteMessage = true;
                            }
                        }
                        EventBus.getDefault().post(new ChatRefreshEvent(unseen, isSiteMessage));

                    }
                } catch (JSONException e) {
                    // JSONException to be ignored
                }


                int unseenNotifs;
                try {
                    // Each counter is read in its own try, so a malformed value skips only its own
                    // event.
                    if (jsonData.has("unseen_notifs")) {
                        unseenNotifs = jsonData.getInt("unseen_notifs");
                        EventBus.getDefault().post(new UnseenCount(unseenNotifs));
                    }
                } catch (JSONException e) {
                    // JSONException to be ignored
                }

                int unseenPosts;
                try{
                    if(jsonData.has("new_post")){
                        // NewPostEvent carries no count. A non-integer new_post throws before the
                        // event is posted.
                        unseenPosts = jsonData.getInt("new_post");
                                EventBus.getDefault().post(new NewPostEvent());
                    }
                } catch (JSONException e){

                }

            }


        }
        if (remoteMessage.getData() != null) {
            String notificationBody = remoteMessage.getData().get("body");
        }
    }


    /**
     * Each new token replaces the one stored under KEY_FCM_TOKEN.
     */
    @Override
    public void onNewToken(String token) {
        // Saving token in Preference
        PreferenceStore.editor.putString("KEY_FCM_TOKEN", token).commit();

    }


    /**
     * Adds the launch-tracking extras and CLEAR_TOP to the caller's intent in place, then builds a
     * grouped, auto-cancelling notification with a Manage notifications action.
     */
    public final Notification.Builder buildNotification(int notifCode, String title, String body, Intent intent, String eventAction, String eventLabel) {
        intent.putExtra("launched_from_notification", true);
        intent.putExtra("KEY_NOTIF_EVENT_NAME", eventAction);
        intent.putExtra("KEY_NOTIF_EVENT_LABEL", eventLabel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // notifCode is also the PendingIntent request code. With FLAG_UPDATE_CURRENT, a later
        // notification of the same category that targets the same activity rewrites the extras of
        // an earlier one still in the tray.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent settingsIntent = new Intent(this, SettingActivity.class);
        settingsIntent.putExtra("KEY_SCROLL_TO_NOTFICATION", true);
        // The settings action always uses request code 101, so every notification shares the same
        // settings PendingIntent.
        final PendingIntent pendingSettingIntent = PendingIntent.getActivity(this, 101, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Action action = new Notification.Action.Builder(0, "Manage notifications", pendingSettingIntent).build();
        Notification.Builder notifBuilder = new Notification.Builder(this);
        notifBuilder.setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(AppUtils.htmlToSpanned(body))
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setContentIntent(pendingIntent)
                .addAction(action)
                .setAutoCancel(true).setGroupSummary(true);
        if (notifCode == 2) {
            notifBuilder.setSound(Uri.parse(new StringBuilder().append("android.resource://").append(getPackageName()).append("/").append(R.raw.definite).toString()));
            notifBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        } else {
            notifBuilder.setSound(Uri.parse(new StringBuilder().append("android.resource://").append(getPackageName()).append("/").append(R.raw.ubuntu_positive).toString()));
            notifBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        return notifBuilder;
    }
    /**
     * Replaces every <FIRST_NAME> in any letter case. For example, "Hi <first_name>" with the
     * first name Ann becomes "Hi Ann".
     */
    public final String replaceFirstName(String s){
        return s.replaceAll("(?i)<FIRST_NAME>", SessionPrefs.getFirstName());
    }

    /**
     * Returns "" when intent_arg is missing, does not parse, or lacks the key. Non-string values
     * come back as text.
     */
    public final String getIntentArg(String key, JSONObject data) {
        try {
            JSONObject intent = new JSONObject(data.getString("intent_arg"));
            if (intent.has(key)) {
                return intent.getString(key);
            }
        } catch (JSONException e) {
            // JSONException to be ignored
        }
        return "";
    }

    /**
     * Sets up the intent the same way as buildNotification, but adds no settings action.
     */
    public final Notification.Builder buildMeetupNotification(int notifCode, String title, String body, Intent intent, String eventAction, String eventLabel) {
        intent.putExtra("launched_from_notification", true);
        intent.putExtra("KEY_NOTIF_EVENT_NAME", eventAction);
        intent.putExtra("KEY_NOTIF_EVENT_LABEL", eventLabel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder notifBuilder = new Notification.Builder(this);
        notifBuilder.setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(AppUtils.htmlToSpanned(body))
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notifBuilder.setGroupSummary(true);
        if (notifCode == 1) {
            notifBuilder.setSound(Uri.parse(new StringBuilder().append("android.resource://").append(getPackageName()).append("/").append(R.raw.ubuntu_positive).toString()));
            notifBuilder.setPriority(Notification.PRIORITY_HIGH);
        } else {
            notifBuilder.setSound(null);
            notifBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        return notifBuilder;
    }

    /**
     * The title comes from the top-level payload and the image from intent_arg "image"; either one
     * missing leaves "". This intent does not get the launched_from_notification extras that the
     * builders add.
     */
    public void showNewsNotification(Intent intent, int notifId, JSONObject jsonData) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        String newsTitle = "";
        try {
            newsTitle = jsonData.getString("title");
        } catch (JSONException ignored) {
        }
        String newsImage = "";
        try {
            try {
                JSONObject arg = new JSONObject(jsonData.getString("intent_arg"));
                newsImage = arg.getString("image");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            int importance;

            Notification.Builder notifBuilder = new Notification.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(
                        String.valueOf(4)
                        , "News Notifications"
                        , importance);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                notifBuilder.setChannelId(String.valueOf(4));
                notificationManager.createNotificationChannel(mChannel);
            }
            {
                // Uses notifId as the request code (2 from the only caller) with
                // FLAG_UPDATE_CURRENT. ShowNotificationTask runs on the main looper and receives
                // channel "4".
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        this,
                        notifId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                Runnable myRunnable = new ShowNotificationTask(this, newsImage, newsTitle, 4, pendingIntent, notifId);
                mainHandler.post(myRunnable);
            }
        }
    }

}
