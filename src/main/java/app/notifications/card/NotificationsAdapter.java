/*
 * Binds a JsonArray of notification objects to NotificationCardView rows in a RecyclerView.
 * onCreateItemViewHolder builds a fresh card wired to the shared action listener. onBindItem reads
 * the object at a position and fills that card's icon, description, thumbnail, timestamp, message
 * and read styling from its JSON fields. Other classes change items in place, for example
 * MarkAllReadClickListener sets is_read and then calls notifyDataSetChanged, so the count and each
 * bind read the current array. Cards are reused across positions, so any view state that a bind
 * does not set stays as an earlier bind left it.
 */
package app.notifications.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.NotificationType;
import app.model.MeetupItem;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.moschool.R;

import java.util.Arrays;

/**
 * Adapter to bind {@link NotificationsAdapter#items} to individual item view.<br>
 *
 * {@link #listener} handles any user action on {@link NotificationCardView}.<br>
 */
public class NotificationsAdapter extends HeaderFooterAdapter {
    /**
     * This is used only to build new card views in onCreateItemViewHolder.
     */
    public Context context;
    /**
     * This is the same array the caller passed in, not a copy. Each element needs type, count,
     * created, message_text_urlized and is_read fields; getAsJsonPrimitive yields null for a
     * missing key, and the following getAs call then throws.
     */
    public JsonArray items;
    /**
     * This is handed to every card at creation and is not used while binding.
     */
    public NotificationCardView.NotificationActionListener listener;

    public NotificationsAdapter(Context context, JsonArray notifications, NotificationCardView.NotificationActionListener listener) {
        this.context = context;
        this.items = notifications;
        this.listener = listener;
    }

    @Override
    public int getInnerItemCount() {
        // Counts only the notification rows, so an empty array gives zero inner items.
        return items.size();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder only ever creates NotificationCardView
        // rows.
        NotificationCardView read = ((NotificationCardView) holder.itemView);

        // Each item must be an JsonObject or the cast throws.
        read.notificationData = (JsonObject)items.get(position);
        // type decides every branch below and is stored on the card for its own use.
        read.notificationType = read.notificationData.getAsJsonPrimitive("type").getAsString();
        // count must be an integer primitive, and it is stored on the card as mergeCount.
        read.mergeCount = read.notificationData.getAsJsonPrimitive("count").getAsInt();

        // A type missing from NotificationType.notificationTypes skips all binding, and the whole
        // card layout is hidden at the final else. The check is a linear search over a fresh list
        // view on each bind.
        if(Arrays.asList(NotificationType.notificationTypes).contains(read.notificationType)) {
            read.notificationLayout.setVisibility(View.VISIBLE);
            String iconURL;
            // System notifications show the app icon, the others the sender's picture
            if ("FIRST_NOTIF".equals(read.notificationType) || "COLLEGE_UNLOCKED".equals(read.notificationType)
                    || "FB_EXISTING_FRIENDS".equals(read.notificationType) || "MCP_ADD_DESC".equals(read.notificationType)
                    || "FENROZA_POST".equals(read.notificationType) || "DISCOVERY_TAB".equals(read.notificationType)
                    || "RECOS_FOR_YOU".equals(read.notificationType) || "SET_BIO".equals(read.notificationType)
                    || "FENROZA_MEETUP".equals(read.notificationType) || "FENROZA_POLL".equals(read.notificationType)
                    || "CREATE_POST_RECO".equals(read.notificationType) || "RECENTLY_JOINED_USERS".equals(read.notificationType)
                    || "ONBOARDING_USER_RECOMMENDATION".equals(read.notificationType) || "NEWS_ENGAGEMENT".equals(read.notificationType)
                    || "PROGRAM_ENGAGEMENT".equals(read.notificationType) || "EMAIL_VERIFIED".equals(read.notificationType)
                    || "CITIZEN_NEWS_SUBMITTED".equals(read.notificationType) || "CITIZEN_NEWS_RESUBMITTED".equals(read.notificationType)
                    || "CITIZEN_NEWS_PUBLISHED".equals(read.notificationType) || "EXT_COMPLAINTS".equals(read.notificationType)
                    || "EXT_COMPLAINT_DETAILS".equals(read.notificationType) || "EXT_PAYMENTS".equals(read.notificationType)
                    || "EXT_PAYMENT_DETAILS".equals(read.notificationType) || "EXT_OPEN_LINK".equals(read.notificationType)
                    || "EXT_OFFERS".equals(read.notificationType) || "EXT_GROUP_SEARCH".equals(read.notificationType)) {
                // The icon URL comes from the session prefs, and the default is an empty string
                // when app_icon was never stored.
                iconURL = SessionPrefs.prefs.getString("app_icon","");
                AppUtils.loadImageSimple(read.userPicture, iconURL);
                // System-type cards never show the online indicator.
                read.setOnlineStatus(false);
            } else {
                // When from_user is an JsonNull, the blank picture is shown and the status is offline.
                if(!(read.notificationData.get("from_user") instanceof JsonNull)) {
                    // from_user must be an object with string id, profile_picture, first_name and
                    // last_name fields and a boolean is_online field, or the getAs calls throw.
                    JsonObject fromUser = read.notificationData.getAsJsonObject("from_user");
                    String userId = fromUser.getAsJsonPrimitive("id").getAsString();
                    iconURL = fromUser.getAsJsonPrimitive("profile_picture").getAsString();
                    String firstname = fromUser.getAsJsonPrimitive("first_name").getAsString();
                    String lastname = fromUser.getAsJsonPrimitive("last_name").getAsString();

                    // The blank placeholder is set before the sender's picture is loaded into the
                    // same view.
                    read.userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
                    AppUtils.loadImageSimple(read.userPicture, iconURL);
                    // The online dot follows the sender's is_online flag at bind time.
                    read.setOnlineStatus(fromUser.getAsJsonPrimitive("is_online").getAsBoolean());
                } else {
                    read.userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
                    read.setOnlineStatus(false);
                }
            }

            // Every branch below either sets title or leaves it empty, and it is rendered once at
            // the end as HTML.
            String title = "";
            // This clears any width cap that the meetup no-image branch set on this card during an
            // earlier bind.
            read.postTypeText.setMaxWidth(Integer.MAX_VALUE);

            // These are content types that carry an attached object. The first key found wins, in
            // the order post, then meetup, then program; with none of them, title stays empty.
            if ("FOLLOW_POST".equals(read.notificationType) || "FRIEND_CREATED_POST".equals(read.notificationType)
                    || "COMMENT_ON_POST".equals(read.notificationType) || "LIKE_POST_COMMENT".equals(read.notificationType)
                    || "FENROZA_POST".equals(read.notificationType) || "MEETUP_JOIN".equals(read.notificationType) || "MEETUP_COMMENT".equals(read.notificationType)
                    || "MEETUP_JOIN_REQUEST".equals(read.notificationType) || "MEETUP_JOIN_APPROVE".equals(read.notificationType)
                    || "FENROZA_MEETUP".equals(read.notificationType) || "USER_MENTIONS_IN_COMMENT".equals(read.notificationType)
                    || "PROGRAM_ENGAGEMENT".equals(read.notificationType) || "NEWS_ENGAGEMENT".equals(read.notificationType)
                    || "PROGRAM_COMMENT_REPLY".equals(read.notificationType) || "PROGRAM_COMMENT_LIKE".equals(read.notificationType)
                    || "NEWS_COMMENT_REPLY".equals(read.notificationType) || "NEWS_COMMENT_LIKE".equals(read.notificationType)
                    || "POST_FOR_MODERATION".equals(read.notificationType) || "CITIZEN_NEWS_SUBMITTED".equals(read.notificationType)
                    || "CITIZEN_NEWS_RESUBMITTED".equals(read.notificationType) || "CITIZEN_NEWS_REJECTED".equals(read.notificationType)
                    || "CITIZEN_NEWS_PUBLISHED".equals(read.notificationType)){

                // A post needs string title, text, image and preview_image fields and a boolean
                // is_video field.
                if(read.notificationData.has("post")) {
                    JsonObject postNotification = read.notificationData.getAsJsonObject("post");
                    Boolean isVideo = postNotification.getAsJsonPrimitive("is_video").getAsBoolean();

                    if(!postNotification.getAsJsonPrimitive("title").getAsString().isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                        title = postNotification.getAsJsonPrimitive("title").getAsString();
                        // Short titles are extended with the text, for example title "Hi" and text
                        // "there" give "Hi: there" when isNotNewsOrProgramType holds. A title of
                        // 20 or more characters stays as it is.
                        if(title.length()<20 && !postNotification.getAsJsonPrimitive("text").getAsString().isEmpty() && read.isNotNewsOrProgramType())
                            title = title+": "+postNotification.getAsJsonPrimitive("text").getAsString();
                    } else if(!postNotification.getAsJsonPrimitive("text").getAsString().isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                        title = postNotification.getAsJsonPrimitive("text").getAsString();
                    } else {
                        read.descriptionLayout.setVisibility(View.GONE);
                        read.postTypeText.setVisibility(View.GONE);
                        title = "";
                    }
                    // image is preferred over preview_image, and the video icon shows only when a
                    // thumbnail shows and is_video is true.
                    if(!postNotification.getAsJsonPrimitive("image").getAsString().isEmpty()) {
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = postNotification.getAsJsonPrimitive("image").getAsString();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else if(!postNotification.getAsJsonPrimitive("preview_image").getAsString().isEmpty()) {
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = postNotification.getAsJsonPrimitive("preview_image").getAsString();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else{
                        read.imageLayout.setVisibility(View.GONE);
                        read.thumbnailImage.setVisibility(View.GONE);
                        read.videoIcon.setVisibility(View.GONE);
                    }
                } else if(read.notificationData.has("meetup")) {
                    MeetupItem meetupItem;
                    JsonObject meetupNotification = read.notificationData.getAsJsonObject("meetup");
                    // The title comes from a MeetupItem built from the same meetup element, while
                    // the image fields are read straight from the raw JSON.
                    meetupItem = MeetupItem.initilize(read.notificationData.get("meetup"));
                    Boolean isVideo = meetupNotification.getAsJsonPrimitive("is_video").getAsBoolean();

                    title = meetupItem.getTitle();
                    // An empty meetup title hides both the description layout and the text.
                    if(!title.isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                    } else {
                        read.descriptionLayout.setVisibility(View.GONE);
                        read.postTypeText.setVisibility(View.GONE);
                        title = "";
                    }
                    if(!meetupNotification.getAsJsonPrimitive("image").getAsString().isEmpty()) {
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = meetupNotification.getAsJsonPrimitive("image").getAsString();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else if(!meetupNotification.getAsJsonPrimitive("preview_image").getAsString().isEmpty()) {
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        String imageURL = meetupNotification.getAsJsonPrimitive("preview_image").getAsString();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else {
                        // Without a thumbnail, the text may take the row's free width, which is
                        // capped just below.
                        read.imageLayout.setVisibility(View.GONE);
                        read.thumbnailImage.setVisibility(View.GONE);
                        read.videoIcon.setVisibility(View.GONE);
                        // With no thumbnail, the text is capped at the description layout's width
                        // at bind time, once that layout has been measured.
                        if(read.descriptionLayout.getWidth() > 0)
                            read.postTypeText.setMaxWidth(read.descriptionLayout.getWidth());
                    }
                } else if(read.notificationData.has("program")) {
                    // Programs have no fallback to text alone. An empty title hides the
                    // description and leaves title as an empty string.
                    JsonObject postNotification = read.notificationData.getAsJsonObject("program");

                    if(!postNotification.getAsJsonPrimitive("title").getAsString().isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                        title = postNotification.getAsJsonPrimitive("title").getAsString();
                        if(title.length()<20 && !postNotification.getAsJsonPrimitive("text").getAsString().isEmpty() && read.isNotNewsOrProgramType())
                            title = title+": "+postNotification.getAsJsonPrimitive("text").getAsString();
                    } else {
                        read.descriptionLayout.setVisibility(View.GONE);
                        read.postTypeText.setVisibility(View.GONE);
                    }
                    if(!postNotification.getAsJsonPrimitive("image").getAsString().isEmpty()) {
                        // Unlike posts and meetups, the video icon shows whenever a program image
                        // exists, and is_video is not read.
                        read.videoIcon.setVisibility(View.VISIBLE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = postNotification.getAsJsonPrimitive("image").getAsString();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else{
                        read.imageLayout.setVisibility(View.GONE);
                        read.thumbnailImage.setVisibility(View.GONE);
                        read.videoIcon.setVisibility(View.GONE);
                    }
                }
            } else if("EXT_COMPLAINTS".equals(read.notificationType) || "EXT_COMPLAINT_DETAILS".equals(read.notificationType)
                    || "EXT_PAYMENTS".equals(read.notificationType) || "EXT_PAYMENT_DETAILS".equals(read.notificationType)
                    || "EXT_OPEN_LINK".equals(read.notificationType) || "EXT_OFFERS".equals(read.notificationType)
                    || "EXT_GROUP_SEARCH".equals(read.notificationType)) {
                // For external types, message_description is used as the text. Without it, only
                // the description layout is hidden.
                if(read.notificationData.has("message_description")) {
                    read.descriptionLayout.setVisibility(View.VISIBLE);
                    read.postTypeText.setVisibility(View.VISIBLE);
                    title = read.notificationData.getAsJsonPrimitive("message_description").getAsString();
                } else {
                    read.descriptionLayout.setVisibility(View.GONE);
                }
                // Image
                String imageURL = read.getExtraString("image");
                // getExtraString must return a non-null string here, because isEmpty is called on
                // its result.
                if(!imageURL.isEmpty()) {
                    read.imageLayout.setVisibility(View.VISIBLE);
                    read.videoIcon.setVisibility(View.GONE);
                    read.thumbnailImage.setVisibility(View.VISIBLE);
                    AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                } else {
                    // INVISIBLE, unlike the GONE used elsewhere, keeps the image area's space, so
                    // the row's layout width does not shift.
                    read.imageLayout.setVisibility(View.INVISIBLE);
                    read.videoIcon.setVisibility(View.INVISIBLE);
                    read.thumbnailImage.setVisibility(View.INVISIBLE);
                }
            } else {
                // Known types without attached content show neither a description nor a thumbnail.
                read.descriptionLayout.setVisibility(View.GONE);
                read.imageLayout.setVisibility(View.GONE);
                read.thumbnailImage.setVisibility(View.GONE);
                read.videoIcon.setVisibility(View.GONE);
                title = "";
            }
            // The title is parsed as HTML, so markup in post or program text is rendered instead
            // of being shown literally.
            read.postTypeText.setText(AppUtils.htmlToSpanned(title));
            // created is formatted by getFeedTimestamp. A blank result hides the timestamp's
            // parent container instead of leaving an empty label.
            String createdTime = AppUtils.getFeedTimestamp(read.notificationData.getAsJsonPrimitive("created").getAsString()).trim();
            if(createdTime.equals("")) {
            ((View)read.timestampText.getParent()).setVisibility(View.GONE);
            } else {
                ((View)read.timestampText.getParent()).setVisibility(View.VISIBLE);
                // The typeface is applied on every bind where a timestamp is shown.
                read.timestampText.setTypeface(FenrozaApp.regularTypeface);
                read.timestampText.setText(createdTime);
            }

            // The message is capped at two lines, with an ellipsis at the end.
            read.messageText.setMaxLines(2);
            read.messageText.setEllipsize(TextUtils.TruncateAt.END);
            // message_text_urlized is treated as HTML in the same way as the title.
            String message = read.notificationData.getAsJsonPrimitive("message_text_urlized").getAsString();
            read.messageText.setText(AppUtils.htmlToSpanned(message));

            // Read items are dimmed to 0.6 alpha, use the plain feed shadow and hide the line view
            // while keeping its space. Unread items get full alpha, the notification shadow, an
            // elevation of 2 and a visible line.
            if(read.notificationData.getAsJsonPrimitive("is_read").getAsBoolean()) {
                read.backgroundLayout.setAlpha(0.6f);
                read.backgroundLayout.setBackground(read.getResources().getDrawable(R.drawable.custom_feed_post_shadow_1));
                read.lineView.setVisibility(View.INVISIBLE);
            } else {
                read.backgroundLayout.setAlpha(1.0f);
                read.backgroundLayout.setBackground(read.getResources().getDrawable(R.drawable.custom_notification_shadow));
                read.backgroundLayout.setElevation(2.0f);
                read.lineView.setVisibility(View.VISIBLE);
            }
        } else {
            // The card itself stays in the row; only its inner layout is hidden.
            read.notificationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row is the same NotificationCardView, and viewType is not used.
        LinearLayout dummy = new NotificationCardView(context, listener);
        // Width fills the RecyclerView and height wraps the card's content.
        dummy.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created around
        // the card.
        return new RecyclerView.ViewHolder(dummy) {};
    }
}
