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

import c.q.d.n_2;
import c.q.d.r_2;
import c.q.d.s_2;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.moschool.R;

import java.util.Arrays;

/**
 * Adapter to bind {@link NotificationsAdapter#items} to individual item view.<br>
 *
 * {@link #listener} handles any user action on {@link NotificationCardView}.<br>
 */
public class NotificationsAdapter extends HeaderFooterAdapter {
    public Context context;
    /**
     * NotificationsLoadConsumer replaces this list wholesale when page 1 arrives, so a reference
     * kept elsewhere misses later items.
     */
    public n_2 items;
    public NotificationCardView.NotificationActionListener listener;

    public NotificationsAdapter(Context context, n_2 notifications, NotificationCardView.NotificationActionListener listener) {
        this.context = context;
        // The given list becomes items directly. No copy is made.
        this.items = notifications;
        this.listener = listener;
    }

    @Override
    public int getInnerItemCount() {
        // Counts every notification, including unknown types, which are bound as hidden rows.
        return items.size();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Cards are recycled, so each branch below must set the visibility and content of every
        // view it uses, or a previous notification's state shows through.
        NotificationCardView read = ((NotificationCardView) holder.itemView);

        // Each item must be an s_2 or the cast throws.
        read.notificationData = (s_2)items.a.get(position);
        read.notificationType = read.notificationData.z("type").i();
        read.mergeCount = read.notificationData.z("count").e();

        // Types outside NotificationType.notificationTypes hide the whole card instead of being
        // dropped, which keeps positions in step with items.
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
                // Falls back to an empty string when no app_icon has been saved.
                iconURL = SessionPrefs.prefs.getString("app_icon","");
                AppUtils.loadImageSimple(read.userPicture, iconURL);
                read.setOnlineStatus(false);
            } else {
                // When from_user is an r_2, the picture and online status are left as they were.
                if(!(read.notificationData.p("from_user") instanceof r_2)) {
                    s_2 fromUser = read.notificationData.y("from_user");
                    String userId = fromUser.z("id").i();
                    iconURL = fromUser.z("profile_picture").i();
                    String firstname = fromUser.z("first_name").i();
                    String lastname = fromUser.z("last_name").i();

                    // The blank placeholder goes in first so a recycled card does not show the
                    // previous sender while the new picture loads.
                    read.userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
                    AppUtils.loadImageSimple(read.userPicture, iconURL);
                    read.setOnlineStatus(fromUser.z("is_online").a());
                }
            }

            String title = "";

            // These types take their title and thumbnail from whichever of post, meetup or program
            // is present, checked in that order.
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

                if(read.notificationData.A("post")) {
                    s_2 postNotification = read.notificationData.y("post");
                    Boolean isVideo = postNotification.z("is_video").a();

                    if(!postNotification.z("title").i().isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                        title = postNotification.z("title").i();
                        // A title under 20 characters gets the text appended, so "Trip" and
                        // "Sunday plan" give "Trip: Sunday plan". A 20-character title stays
                        // alone, as do news and program types.
                        if(title.length()<20 && !postNotification.z("text").i().isEmpty() && read.isNotNewsOrProgramType())
                            title = title+": "+postNotification.z("text").i();
                    } else if(!postNotification.z("text").i().isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                        title = postNotification.z("text").i();
                    } else {
                        read.descriptionLayout.setVisibility(View.GONE);
                        read.postTypeText.setVisibility(View.GONE);
                        title = "";
                    }
                    // The thumbnail prefers image, then preview_image. With neither, the image
                    // views are hidden.
                    if(!postNotification.z("image").i().isEmpty()) {
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = postNotification.z("image").i();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else if(!postNotification.z("preview_image").i().isEmpty()) {
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = postNotification.z("preview_image").i();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else{
                        read.imageLayout.setVisibility(View.GONE);
                        read.thumbnailImage.setVisibility(View.GONE);
                        read.videoIcon.setVisibility(View.GONE);
                    }
                } else if(read.notificationData.A("meetup")) {
                    MeetupItem meetupItem;
                    s_2 meetupNotification = read.notificationData.y("meetup");
                    // The title comes from MeetupItem, while image and is_video are read from the
                    // raw meetup data.
                    meetupItem = MeetupItem.initilize(read.notificationData.p("meetup"));
                    Boolean isVideo = meetupNotification.z("is_video").a();

                    title = meetupItem.getTitle();
                    if(!title.isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                    } else {
                        read.descriptionLayout.setVisibility(View.GONE);
                        read.postTypeText.setVisibility(View.GONE);
                        title = "";
                    }
                    if(!meetupNotification.z("image").i().isEmpty()) {
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = meetupNotification.z("image").i();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else if(!meetupNotification.z("preview_image").i().isEmpty()) {
                        read.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        String imageURL = meetupNotification.z("preview_image").i();
                        AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                    } else {
                        read.imageLayout.setVisibility(View.GONE);
                        read.thumbnailImage.setVisibility(View.GONE);
                        read.videoIcon.setVisibility(View.GONE);
                        // With no thumbnail, the text is capped at the description layout's width
                        // at bind time.
                        read.postTypeText.setMaxWidth(read.descriptionLayout.getWidth());
                    }
                } else if(read.notificationData.A("program")) {
                    s_2 postNotification = read.notificationData.y("program");

                    if(!postNotification.z("title").i().isEmpty()) {
                        read.descriptionLayout.setVisibility(View.VISIBLE);
                        read.postTypeText.setVisibility(View.VISIBLE);
                        title = postNotification.z("title").i();
                        if(title.length()<20 && !postNotification.z("text").i().isEmpty() && read.isNotNewsOrProgramType())
                            title = title+": "+postNotification.z("text").i();
                    }
                    // Programs show the video icon whenever an image exists. No is_video flag is
                    // checked.
                    if(!postNotification.z("image").i().isEmpty()) {
                        read.videoIcon.setVisibility(View.VISIBLE);
                        read.imageLayout.setVisibility(View.VISIBLE);
                        read.thumbnailImage.setVisibility(View.VISIBLE);
                        String imageURL = postNotification.z("image").i();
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
                // External types use message_description as the title when it is present.
                if(read.notificationData.A("message_description")) {
                    read.descriptionLayout.setVisibility(View.VISIBLE);
                    read.postTypeText.setVisibility(View.VISIBLE);
                    title = read.notificationData.z("message_description").i();
                }
                // Image
                String imageURL = read.getExtraString("image");
                if(!imageURL.isEmpty()) {
                    read.imageLayout.setVisibility(View.VISIBLE);
                    read.videoIcon.setVisibility(View.GONE);
                    read.thumbnailImage.setVisibility(View.VISIBLE);
                    AppUtils.loadImageSimple(read.thumbnailImage, imageURL);
                } else {
                    // INVISIBLE rather than GONE keeps the space the thumbnail would take.
                    read.imageLayout.setVisibility(View.INVISIBLE);
                    read.videoIcon.setVisibility(View.INVISIBLE);
                    read.thumbnailImage.setVisibility(View.INVISIBLE);
                }
            } else {
                read.descriptionLayout.setVisibility(View.GONE);
                title = "";
            }
            // Title and message are both HTML and go through htmlToSpanned, even when empty.
            read.postTypeText.setText(AppUtils.htmlToSpanned(title));
            String createdTime = AppUtils.getFeedTimestamp(read.notificationData.z("created").i()).trim();
            // A blank timestamp hides its whole parent, not just the text view.
            if(createdTime.equals("")) {
            ((View)read.timestampText.getParent()).setVisibility(View.GONE);
            } else {
                ((View)read.timestampText.getParent()).setVisibility(View.VISIBLE);
                read.timestampText.setTypeface(FenrozaApp.regularTypeface);
                read.timestampText.setText(createdTime);
            }

            // Messages are cut to two lines with a trailing ellipsis.
            read.messageText.setMaxLines(2);
            read.messageText.setEllipsize(TextUtils.TruncateAt.END);
            String message = read.notificationData.z("message_text_urlized").i();
            read.messageText.setText(AppUtils.htmlToSpanned(message));

            // Read cards are dimmed to 60% opacity, with the plain shadow and no marker line.
            // Unread cards are fully opaque, with the notification shadow and elevation 2.
            if(read.notificationData.z("is_read").a()) {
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
            read.notificationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // Every row is the same NotificationCardView, and the view type i is not used.
        LinearLayout dummy = new NotificationCardView(context, listener);
        dummy.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, so an empty anonymous subclass serves as the holder.
        return new RecyclerView.ViewHolder(dummy) {};
    }
}
