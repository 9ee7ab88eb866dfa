/*
 * A profile feed card that shows one user activity: a like, a comment or a post the user created.
 * The constructor inflates the card layout and binds its views. bindActivity stores the activity's
 * post and comment in fields, fills and shows the sections that fit the page type and activity
 * type, makes the card its own click listener and rebuilds the popup options menu. Menu picks come
 * back through ProfileMenuItemListener into handleMenuItemClick, and view taps go to onClick; both
 * read the post and comment fields set at bind time. setMyProfile must run before bindActivity,
 * because the menu reads myProfile only while it is being built.
 */
package com.fenroza.app.features.feed.cardview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.listeners.DeleteCommentClickListener;
import app.feed.listeners.DeletePostListener;
import app.feed.listeners.DialogCloseClickListener;
import app.feed.listeners.DismissDialogListener;
import app.feed.listeners.DismissDialogOnClickListener;
import app.feed.listeners.ProfileActivityCallback;
import app.feed.listeners.ProfileDialogCloseListener;
import app.feed.listeners.ProfileMenuItemListener;
import app.feed.listeners.ProfileReportClickListener;
import app.feed.listeners.ReportCommentClickListener;
import app.feed.listeners.ProfileErrorCallback;
import app.feed.listeners.ProfilePostUnmuteCallback;
import app.model.Post;
import app.model.UserActivity;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.widget.ImageViewCompat;

/**
 * Card view bound to one UserActivity at a time; it handles its own clicks for the whole card, the
 * media views and the menu button.
 */
public class ProfileUserActivityCard extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Views filled by ButterKnife.bind in the constructor, so they are non-null once the card
     * exists.
     */
    @BindView(R.id.linearlayout_feed_post_layout)
    public LinearLayout linearlayoutFeedPostLayout;
    @BindView(R.id.ll_user_activity_full_layout)
    public LinearLayout llUserActivityFullLayout;
    @BindView(R.id.tv_user_activity_textDescription)
    public TextView tvUserActivityTextDescription;
    @BindView(R.id.tv_user_activity_timestamp)
    public TextView tvUserActivityTimestamp;
    @BindView(R.id.iv_tv_program_card_three_dot_menu)
    public ImageView ivTvProgramCardThreeDotMenu;
    @BindView(R.id.riv_user_activity_media_image_view)
    public RoundishImageView rivUserActivityMediaImageView;
    @BindView(R.id.iv_user_activity_media_image_view_play_icon)
    public ImageView ivUserActivityMediaImageViewPlayIcon;
    @BindView(R.id.fl_user_activity_media_layout)
    public FrameLayout flUserActivityMediaLayout;
    @BindView(R.id.iv_user_activity_on_post_media_play_icon)
    public ImageView ivUserActivityOnPostMediaPlayIcon;
    @BindView(R.id.fl_user_activity_on_post_media_frame)
    public FrameLayout flUserActivityOnPostMediaFrame;
    @BindView(R.id.riv_user_activity_on_post_media)
    public RoundishImageView rivUserActivityOnPostMedia;
    @BindView(R.id.tv_user_activity_on_post_title)
    public TextView tvUserActivityOnPostTitle;
    @BindView(R.id.ll_user_activity_on_post_text_layout)
    public LinearLayout llUserActivityOnPostTextLayout;
    @BindView(R.id.ll_user_activity_on_post_backgroundLayout)
    public LinearLayout llUserActivityOnPostBackgroundLayout;
    @BindView(R.id.iv_user_activity_icon)
    public ImageView ivUserActivityIcon;
    @BindView(R.id.tv_user_activity_title)
    public TextView tvUserActivityTitle;
    @BindView(R.id.tv_my_post_title)
    public TextView tvMyPostTitle;
    @BindView(R.id.tv_my_post_descriptionText)
    public TextView tvMyPostDescriptionText;
    @BindView(R.id.riv_my_post_media_image_view)
    public RoundishImageView rivMyPostMediaImageView;
    @BindView(R.id.iv_my_post_media_onlyIcon)
    public ImageView ivMyPostMediaOnlyIcon;
    @BindView(R.id.iv_my_post_media_play_icon)
    public ImageView ivMyPostMediaPlayIcon;
    @BindView(R.id.fl_my_post_media_frame)
    public FrameLayout flMyPostMediaFrame;
    @BindView(R.id.ll_my_post_text_layout)
    public LinearLayout llMyPostTextLayout;
    @BindView(R.id.ll_my_post_full_layout)
    public LinearLayout llMyPostFullLayout;
    /**
     * Divider view bound from view_ActivityDividerView; bindActivity hides it on the last item of
     * the list.
     */
    @BindView(R.id.view_ActivityDividerView)
    public ImageView ivConnectingBar;
    public UserActivity activityItem;
    /**
     * Maps activity type to icon drawable. Double-brace initialisation creates an anonymous
     * HashMap subclass for each card instance.
     */
    public HashMap<String, Integer> activityIconMap = new HashMap<String, Integer>() {
        {
            put("LIKE_POST", R.drawable.ic_like_icon_thumb_selected_24dp);
            put("COMMENT_POST", R.drawable.ic_comments_icon_24dp);
            put("CREATE_POST", R.drawable.ic_news_publish_icon_24dp);
            put("SUBMITTED_ARTICLE", R.drawable.ic_news_submitted_icon_24dp);
            put("CREATE_POLL", R.drawable.ic_polls_icon_24dp);
            put("CREATE_EVENT", R.drawable.ic_events_icon_24dp);
            put("JOIN_MEETUP", R.drawable.ic_meetup_icon_24dp);
        }
    };
    /**
     * Tint colours for only four activity types; the three cases handled in bindActivity each find
     * their key. The CREATE_POST colour is read from ThemeManager when the card is constructed, so
     * a theme change after that does not reach this card.
     */
    public HashMap<String, Integer> activityColorMap = new HashMap<String, Integer>() {
        {
            put("LIKE_POST", Color.parseColor("#888888"));
            put("COMMENT_POST", Color.parseColor("#888888"));
            put("CREATE_POST", ThemeManager.getColorByIndex(3));
            put("SUBMITTED_ARTICLE", Color.parseColor("#888888"));
        }
    };
    /**
     * Replaced on every bindActivity call, so it always reflects the item most recently bound.
     */
    public PopupMenu threeDotMenu;
    /**
     * Both are overwritten from the activity on each bind; comment may be absent for activity
     * types other than COMMENT_POST.
     */
    public Post post, comment;
    public int cardPosition;
    /**
     * Held only through the getter and setter; the interface declares no methods.
     */
    public ProfileUserActivityCardListener listener;
    /**
     * Read while bindActivity builds the menu (unlike, delete and report choices), so it has to be
     * set before binding.
     */
    public boolean myProfile = false;

    /**
     * Inflates the layout with this card as parent, then binds the annotated view fields against
     * it.
     */
    public ProfileUserActivityCard(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cardview_profile_user_activity, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Gives the menu item the action opposite to the post's current state. For example,
     * notifications on gives the title turn_off_notifications. Called when the menu is built and
     * again after each toggle.
     */
    private void setNotificationActionText(MenuItem item) {
        if (post.isIsNotificationOn()) {
            item.setTitle(getContext().getString(R.string.turn_off_notifications));
        } else {
            item.setTitle(getContext().getString(R.string.turn_on_notificatoins));
        }
    }

    /**
     * Fills the card for one activity and rebuilds the options menu. The activity and its post
     * must be non-null, and COMMENT_POST also needs a comment. Views are only switched on here,
     * never back off, except for the sections each case hides and the media frames and play icons,
     * which follow the item bound.
     */
    public void bindActivity(UserActivity activity, String pageType, boolean isLastItem) {
        // Fields are replaced first so that onClick and handleMenuItemClick act on this item and
        // not on one bound earlier.
        this.activityItem = activity;
        this.post = activity.getPost();
        this.comment = activity.getComment();

        // INVISIBLE keeps the divider's space in the layout while hiding it on the last row.
        ivConnectingBar.setVisibility(isLastItem ? INVISIBLE : VISIBLE);

        // pageType must be non-null, because a String switch on null throws. Page types not listed
        // here change no content views, but listeners and the menu below are still set up.
        switch (pageType) {
            case "FEED_MEETUP":
            case "FEED_EVENT":
            case "FEED_ANNOUNCEMENT":
                // The whole card is hidden for these page types, yet the menu is still built below
                // for the activity type.
                this.setVisibility(View.GONE);
                break;
            case "FEED_VIDEO":
            case "FEED_GENERIC":
                // Only three activity types are handled. Others, such as CREATE_POLL, leave every
                // content view as an earlier bind left it.
                switch (activityItem.getActivityType()) {
                    // Hides the comment section and the own-post section, so only the header and
                    // the liked post are shown.
                    case "LIKE_POST": {
                        llUserActivityFullLayout.setVisibility(View.GONE);
                        llMyPostFullLayout.setVisibility(View.GONE);
                        // The map value is unboxed to int; the key is present, so no null reaches
                        // the call.
                        ivUserActivityIcon.setImageResource(activityIconMap.get("LIKE_POST"));
                        ImageViewCompat.setImageTintList(ivUserActivityIcon, ColorStateList.valueOf(activityColorMap.get("LIKE_POST")));
                        String text = "";
                        // Checks are tried in order: a news layout wins even for one's own post.
                        // If the layout is BIG_NEWS, the text is liked_this_article whoever the
                        // author is; otherwise an author id equal to the session id gives
                        // liked_this_post, and anyone else gets the author's first name.
                        if (isNewsLayout()) {
                            text = getResources().getString(R.string.liked_this_article);
                        } else if (post.getCreatedBy().id.equals(SessionPrefs.getUserId())) {
                            text = getResources().getString(R.string.liked_this_post);
                        } else {
                            text = getResources().getString(R.string.likes_first_name_s_post, post.getCreatedBy().firstName);
                        }
                        // Parsed as HTML, so markup in the resource or in the inserted first name
                        // is rendered rather than shown literally.
                        tvUserActivityTitle.setText(Html.fromHtml(text));
                        // A like uses the activity's own timestamp; the comment and create cases
                        // use the comment's and the post's timestamps.
                        tvUserActivityTimestamp.setText(AppUtils.getFeedTimestamp(activityItem.getTimestamp()));
                        tvUserActivityTimestamp.setVisibility(View.VISIBLE);
                        llUserActivityOnPostBackgroundLayout.setVisibility(View.VISIBLE);
                        llUserActivityOnPostTextLayout.setVisibility(View.VISIBLE);
                        // Title and text share one TextView. When both are non-empty, the text set
                        // next replaces the title.
                        if (!post.getTitle().isEmpty()) {
                            tvUserActivityOnPostTitle.setVisibility(View.VISIBLE);
                            tvUserActivityOnPostTitle.setText(post.getTitle());
                        }
                        if (!post.getText().isEmpty()) {
                            tvUserActivityOnPostTitle.setVisibility(View.VISIBLE);
                            tvUserActivityOnPostTitle.setText(AppUtils.htmlToSpanned(post.getText()));
                        }
                        // The frame follows the post's image only; the play icon marks a video
                        // post inside it.
                        if (!post.getImage().isEmpty()) {
                            flUserActivityOnPostMediaFrame.setVisibility(View.VISIBLE);
                            rivUserActivityOnPostMedia.setVisibility(View.VISIBLE);
                            AppUtils.loadImageSimple(rivUserActivityOnPostMedia, post.getImage());

                            ivUserActivityOnPostMediaPlayIcon.setVisibility(post.isIsVideo() ? View.VISIBLE : View.GONE);
                        } else {
                            flUserActivityOnPostMediaFrame.setVisibility(View.GONE);
                        }
                        break;
                    }
                    // Needs a non-null comment, since its text, image, flags and timestamp are all
                    // read here.
                    case "COMMENT_POST": {
                        llMyPostFullLayout.setVisibility(View.GONE);
                        ivUserActivityIcon.setImageResource(activityIconMap.get("COMMENT_POST"));
                        ImageViewCompat.setImageTintList(ivUserActivityIcon, ColorStateList.valueOf(activityColorMap.get("COMMENT_POST")));
                        String text = "";
                        if (isNewsLayout()) {
                            text = getResources().getString(R.string.commented_on_this_article);
                        } else if (post.getCreatedBy().id.equals(SessionPrefs.getUserId())) {
                            text = getResources().getString(R.string.commented_on_this_post);
                        } else {
                            text = getResources().getString(R.string.commented_on_s_s_post, post.getCreatedBy().firstName);
                        }
                        tvUserActivityTitle.setText(Html.fromHtml(text));
                        // Timestamp comes from the comment, not from the activity.
                        tvUserActivityTimestamp.setText(AppUtils.getFeedTimestamp(comment.getTimestamp()));
                        tvUserActivityTimestamp.setVisibility(View.VISIBLE);
                        llUserActivityFullLayout.setVisibility(View.VISIBLE);
                        // The dark colour is set every time, because the same TextView may have
                        // been greyed by a placeholder in an earlier bind.
                        if (!comment.getUrlizedText().isEmpty()) {
                            tvUserActivityTextDescription.setText(AppUtils.htmlToSpanned(comment.getUrlizedText()));
                            tvUserActivityTextDescription.setTextColor(Color.parseColor("#4A434E"));
                            tvUserActivityTextDescription.setVisibility(View.VISIBLE);
                        }
                        if (!comment.getImage().isEmpty()) {
                            flUserActivityMediaLayout.setVisibility(View.VISIBLE);
                            AppUtils.loadImageSimple(rivUserActivityMediaImageView, comment.getImage());
                            rivUserActivityMediaImageView.setVisibility(View.VISIBLE);
                            ivUserActivityMediaImageViewPlayIcon.setVisibility(comment.isIsVideo() ? View.VISIBLE : View.GONE);
                        } else {
                            flUserActivityMediaLayout.setVisibility(View.GONE);
                        }
                        // Runs after the text step, so for a video-only or image-only comment the
                        // grey placeholder replaces any text set above.
                        if (comment.isVideoOnly()) {
                            tvUserActivityTextDescription.setVisibility(View.VISIBLE);
                            tvUserActivityTextDescription.setTextColor(getResources().getColor(R.color.grey_600));
                            tvUserActivityTextDescription.setText(getResources().getString(R.string.posted_a_video));
                        } else if (comment.isImageOnly()) {
                            tvUserActivityTextDescription.setVisibility(View.VISIBLE);
                            tvUserActivityTextDescription.setTextColor(getResources().getColor(R.color.grey_600));
                            tvUserActivityTextDescription.setText(getResources().getString(R.string.posted_an_image));
                        }

                        // The post being commented on is shown below the comment. Title and text
                        // share one view here too, so the text wins when both exist.
                        llUserActivityOnPostBackgroundLayout.setVisibility(View.VISIBLE);
                        llUserActivityOnPostTextLayout.setVisibility(View.VISIBLE);
                        if (!post.getTitle().isEmpty()) {
                            tvUserActivityOnPostTitle.setVisibility(View.VISIBLE);
                            tvUserActivityOnPostTitle.setText(post.getTitle());
                        }
                        if (!post.getText().isEmpty()) {
                            tvUserActivityOnPostTitle.setVisibility(View.VISIBLE);
                            tvUserActivityOnPostTitle.setText(AppUtils.htmlToSpanned(post.getText()));
                        }
                        if (!post.getImage().isEmpty()) {
                            flUserActivityOnPostMediaFrame.setVisibility(View.VISIBLE);
                            rivUserActivityOnPostMedia.setVisibility(View.VISIBLE);
                            AppUtils.loadImageSimple(rivUserActivityOnPostMedia, post.getImage());


                            ivUserActivityOnPostMediaPlayIcon.setVisibility(post.isIsVideo() ? View.VISIBLE : View.GONE);
                        } else {
                            flUserActivityOnPostMediaFrame.setVisibility(View.GONE);
                        }

                        break;
                    }
                    // Hides the on-post and comment sections; the own-post section carries the
                    // content.
                    case "CREATE_POST": {
                        llUserActivityOnPostBackgroundLayout.setVisibility(View.GONE);
                        llUserActivityFullLayout.setVisibility(View.GONE);
                        ivUserActivityIcon.setImageResource(activityIconMap.get("CREATE_POST"));
                        ImageViewCompat.setImageTintList(ivUserActivityIcon, ColorStateList.valueOf(activityColorMap.get("CREATE_POST")));
                        // Stays General unless the post lists at least one peopleToMeet entry;
                        // then the first entry's name is used.
                        String groupName = "General";
                        String text = "";
                        if (post.getPeopleToMeet() != null && post.getPeopleToMeet().size() > 0) {
                            groupName = post.getPeopleToMeet().get(0).getName();
                        }
                        // Only an own news post gets published_this_article. Every other case,
                        // including someone else's news post, gets posted_in with the group name.
                        if (post.getCreatedBy().id.equals(SessionPrefs.getUserId())) {
                            if (isNewsLayout()) {
                                text = getResources().getString(R.string.published_this_article);
                            } else {
                                text = getResources().getString(R.string.posted_in, groupName);
                            }
                        } else {
                            text = getResources().getString(R.string.posted_in, groupName);
                        }

                        tvUserActivityTitle.setText(Html.fromHtml(text));
                        tvUserActivityTimestamp.setText(AppUtils.getFeedTimestamp(post.getTimestamp()));
                        tvUserActivityTimestamp.setVisibility(View.VISIBLE);
                        llMyPostFullLayout.setVisibility(View.VISIBLE);
                        llMyPostTextLayout.setVisibility(View.VISIBLE);
                        if (!post.getTitle().isEmpty()) {
                            tvMyPostTitle.setText(post.getTitle());
                            tvMyPostTitle.setVisibility(View.VISIBLE);
                        }
                        if (!post.getUrlizedText().isEmpty()) {
                            tvMyPostDescriptionText.setText(AppUtils.htmlToSpanned(post.getUrlizedText()));
                            tvMyPostDescriptionText.setVisibility(View.VISIBLE);
                        }
                        // The two checks are independent. If both flags are true, the image branch
                        // runs last and its icon and text stay.
                        if (post.isVideoOnly()) {
                            tvMyPostDescriptionText.setVisibility(View.VISIBLE);
                            ivMyPostMediaOnlyIcon.setVisibility(View.VISIBLE);
                            ivMyPostMediaOnlyIcon.setImageResource(R.drawable.chat_upload_videos);
                            tvMyPostDescriptionText.setText(getResources().getString(R.string.posted_a_video));
                            tvMyPostDescriptionText.setTextColor(getResources().getColor(R.color.grey_600));
                        }
                        if (post.isImageOnly()) {
                            tvMyPostDescriptionText.setVisibility(View.VISIBLE);
                            ivMyPostMediaOnlyIcon.setVisibility(View.VISIBLE);
                            ivMyPostMediaOnlyIcon.setImageResource(R.drawable.chat_upload_photo);
                            tvMyPostDescriptionText.setText(getResources().getString(R.string.posted_an_image));
                            tvMyPostDescriptionText.setTextColor(getResources().getColor(R.color.grey_600));
                        }
                        // The frame is shown when either video or image is non-empty, but the
                        // loaded picture is always post.getImage().
                        if (!post.getVideo().isEmpty() || !post.getImage().isEmpty()) {
                            flMyPostMediaFrame.setVisibility(View.VISIBLE);
                            rivMyPostMediaImageView.setVisibility(View.VISIBLE);
                            AppUtils.loadImageSimple(rivMyPostMediaImageView, post.getImage());

                            ivMyPostMediaPlayIcon.setVisibility(post.isIsVideo() ? View.VISIBLE : View.GONE);
                        } else {
                            flMyPostMediaFrame.setVisibility(View.GONE);
                        }
                        break;
                    }

                }
                break;
        }

        // Registered on every bind. setOnClickListener replaces the previous listener, so
        // rebinding does not add duplicates.
        linearlayoutFeedPostLayout.setOnClickListener(this);
        ivTvProgramCardThreeDotMenu.setOnClickListener(this);
        rivUserActivityMediaImageView.setOnClickListener(this);
        ivUserActivityMediaImageViewPlayIcon.setOnClickListener(this);
        rivMyPostMediaImageView.setOnClickListener(this);
        ivMyPostMediaPlayIcon.setOnClickListener(this);
        rivUserActivityOnPostMedia.setOnClickListener(this);
        ivUserActivityOnPostMediaPlayIcon.setOnClickListener(this);


        // The wrapper applies MenuStyle to the popup without changing the card's own context.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
        threeDotMenu = new PopupMenu(ctw, ivTvProgramCardThreeDotMenu);
        threeDotMenu.inflate(R.menu.menu_profile_activity_options);

        Menu m = threeDotMenu.getMenu();
        MenuItem deletePostItem = m.findItem(R.id.delete_post);
        MenuItem sharePostItem = m.findItem(R.id.share_post);
        MenuItem notificationItem = m.findItem(R.id.notification_action);
        MenuItem reportPostItem = m.findItem(R.id.report_post);
        MenuItem unlikePostItem = m.findItem(R.id.unlike_post);
        MenuItem deleteCommentItem = m.findItem(R.id.delete_comment);
        MenuItem reportCommentItem = m.findItem(R.id.report_comment);

        // Titled from the post's notification state before visibility is decided.
        setNotificationActionText(notificationItem);

        // Every item starts hidden and each case turns on a subset. An activity type with no case
        // leaves all items hidden, so the menu button is hidden too.
        for (int i = 0; i < threeDotMenu.getMenu().size(); i++) {
            threeDotMenu.getMenu().getItem(i).setVisible(false);
        }

        switch (activityItem.getActivityType()) {
            // Unlike depends on myProfile; delete depends only on admin status.
            case "LIKE_POST": {

                sharePostItem.setVisible(true);
                notificationItem.setVisible(true);
                //for my profile only
                unlikePostItem.setVisible(myProfile);
                //for admin only
                deletePostItem.setVisible(SessionPrefs.isAdmin());

                break;
            }
            // Needs a non-null comment and a non-null comment author.
            case "COMMENT_POST": {
                // Delete is offered to admins or when the comment's author id equals the session
                // user id. Everyone else gets report.
                if (SessionPrefs.isAdmin() || comment.getCreatedBy().id.equals(SessionPrefs.getUserId())) {
                    deleteCommentItem.setVisible(true);
                } else {
                    reportCommentItem.setVisible(true);
                }

                sharePostItem.setVisible(true);
                notificationItem.setVisible(true);
                break;
            }
            // Delete is gated on myProfile or admin status, not on the post's author; everyone
            // else gets report.
            case "CREATE_POST": {
                if (myProfile || SessionPrefs.isAdmin()) {
                    deletePostItem.setVisible(true);
                } else {
                    reportPostItem.setVisible(true);
                }
                sharePostItem.setVisible(true);
                notificationItem.setVisible(true);
                break;
            }
        }

        // The notification item is passed along so handleMenuItemClick can retitle it after a
        // toggle.
        threeDotMenu.setOnMenuItemClickListener(new ProfileMenuItemListener(this, notificationItem));


        // The menu button is hidden when no option is visible
        boolean isMenuVisible = false;
        // Stops at the first visible item; the button stays only if at least one option was
        // enabled.
        for (int j = 0; j < threeDotMenu.getMenu().size(); j++) {
            if (threeDotMenu.getMenu().getItem(j).isVisible()) {
                isMenuVisible = true;
                break;
            }
        }

        // GONE removes the button from layout entirely when it has nothing to show.
        ivTvProgramCardThreeDotMenu.setVisibility(isMenuVisible ? View.VISIBLE : View.GONE);

    }

    /**
     * Decides the header wording and which detail screen a card tap opens. The post's layout type
     * must be non-null, because equals is called on it.
     */
    public final boolean isNewsLayout() {
        return post.getLayoutType().equals("NEWS") || post.getLayoutType().equals("BIG_NEWS");
    }

    /**
     * Runs the action for a chosen menu item using the post and comment fields. Each confirm
     * dialog is created fresh per click. Returns false for every item, handled or not.
     */
    public boolean handleMenuItemClick(MenuItem notificationItem, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.share_post: {
                ShareUtils.shareText(getContext(), "SHARE", post.getPostShareText());
                break;
            }
            case R.id.notification_action: {
                // The toast, the local flag and the menu title change right away, before the mute
                // or unmute request returns; the request callbacks receive this card.
                if (post.isIsNotificationOn()) {
                    FenrozaApp.showToastResId(getContext(), R.string.toast_notif_turend_off);
                    ServiceManager.fenrozaServices.mutePost(post.getStringId())
                            .enqueue(new ProfileActivityCallback(this));

                    post.setNotificationOn(false);
                } else {
                    FenrozaApp.showToastResId(getContext(), R.string.toast_notif_turend_on);
                    ServiceManager.fenrozaServices.unmutePost(post.getStringId())
                            .enqueue(new ProfilePostUnmuteCallback(this));

                    post.setNotificationOn(true);
                }

                setNotificationActionText(notificationItem);
                break;
            }
            case R.id.report_post: {
                final Dialog dialog = new Dialog(getContext());
                // Builds the dialog from the given layout and returns the view with the btnYes id,
                // cast to Button. The No button is looked up in the same dialog afterwards.
                Button btnYes = (Button) UiHelpers.setupDialogView(dialog, 1, R.layout.popup_report_post, R.id.btnYes);
                btnYes.setOnClickListener(new ProfileReportClickListener(this, dialog));

                Button btnNo = dialog.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new ProfileDialogCloseListener(this, dialog));
                dialog.show();
                break;
            }
            case R.id.delete_post: {
                final Dialog dialog = new Dialog(getContext());
                Button btnYes = (Button) UiHelpers.setupDialogView(dialog, 1, R.layout.popup_delete_post, R.id.btnYes);
                btnYes.setOnClickListener(new DeletePostListener(this, dialog));

                Button btnNo = dialog.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new DialogCloseClickListener(this, dialog));
                dialog.show();
                break;
            }
            case R.id.unlike_post: {
                // Uses the post's string id; this item is visible only for LIKE_POST on one's own
                // profile.
                String id = this.post.getStringId();
                ServiceManager.fenrozaServices.unlikePost(id).enqueue(new ProfileErrorCallback(this));
                break;
            }

            case R.id.delete_comment: {
                final Dialog dialog = new Dialog(getContext());
                Button btnYes = (Button) UiHelpers.setupDialogView(dialog, 1, R.layout.popup_delete_comment, R.id.btnYes);
                btnYes.setOnClickListener(new DeleteCommentClickListener(this, dialog));

                Button btnNo = dialog.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new DismissDialogOnClickListener(dialog));
                dialog.show();
                break;
            }
            case R.id.report_comment: {
                // The comment id is read when the menu is clicked and passed to the confirm
                // listener, which uses it if the user confirms.
                String id = this.comment.getStringId();
                final Dialog dialog = new Dialog(getContext());
                Button btnYes = (Button) UiHelpers.setupDialogView(dialog, 1, R.layout.popup_comment_report, R.id.btnYes);
                btnYes.setOnClickListener(new ReportCommentClickListener(this, id, dialog));

                Button btnNo = dialog.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new DismissDialogListener(this, dialog));
                dialog.show();
                break;
            }
        }
        return false;
    }

    /**
     * Returns whatever setProfileUserActivityCardListener stored last; null until it is called.
     */
    public ProfileUserActivityCardListener getProfileUserActivityCardListener() {
        return listener;
    }

    public void setProfileUserActivityCardListener(ProfileUserActivityCard.ProfileUserActivityCardListener listener) {
        this.listener = listener;
    }

    /**
     * Routes taps by view id. The comment and post media cases each need their item to be
     * non-null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.riv_user_activity_media_image_view:
            case R.id.iv_user_activity_media_image_view_play_icon: {
                // A non-empty preview link is opened as a deep link. Otherwise the comment alone
                // goes, as a one-element list at index 0, to the photo preview for its author.
                if (!comment.getPreviewLink().isEmpty()) {
                    AppUtils.handleDeepLink(getContext(), comment.getPreviewLink());
                } else {

                    ArrayList<Post> posts = new ArrayList<>(1);
                    posts.add(comment);
                    PhotoPreviewActivity.open(getContext(), posts, 0, comment.getCreatedBy().id,
                            "IS_USER_PHOTOS", 1, getClass().getSimpleName(), false);
                }
                break;
            }
            // Own-post media and the media of the liked or commented post both open the bound
            // post, by the same link-or-preview rule.
            case R.id.iv_my_post_media_play_icon:
            case R.id.riv_my_post_media_image_view:
            case R.id.riv_user_activity_on_post_media:
            case R.id.iv_user_activity_on_post_media_play_icon: {
                if (!post.getPreviewLink().isEmpty()) {
                    AppUtils.handleDeepLink(getContext(), post.getPreviewLink());
                } else {

                    ArrayList<Post> posts = new ArrayList<>(1);
                    posts.add(post);
                    PhotoPreviewActivity.open(getContext(), posts, 0, post.getCreatedBy().id,
                            "IS_USER_PHOTOS", 1, getClass().getSimpleName(), false);
                }
                break;
            }
            case R.id.iv_tv_program_card_three_dot_menu: {
                // Shows the menu built by the last bindActivity call.
                threeDotMenu.show();
                break;
            }
            case R.id.linearlayout_feed_post_layout: {
                // A news layout opens the news screen by the post's string id. Otherwise the post
                // detail screen gets the numeric id as a string, with the keyboard, comments-only
                // and news flags all false.
                if (isNewsLayout()) {
                    NewsDetailsActivity.launch(getContext(), post.getStringId());
                } else {
                    Intent intent = new Intent(getContext(), PostDetailActivity.class);
                    intent.putExtra("argPostId", String.valueOf(post.getId()));
                    intent.putExtra("ARG_SHOW_KEYBOARD", false);
                    intent.putExtra("ARG_SHOW_ONLY_COMMENTS", false);
                    intent.putExtra("ARG_IS_NEWS_POST", false);
                    getContext().startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Stores the card's position in the list.
     */
    public void setCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    /**
     * Call before bindActivity; changing it later does not alter a menu that is already built.
     */
    public void setMyProfile(boolean myProfile) {
        this.myProfile = myProfile;
    }

    /**
     * Callback type held by the card; it currently declares no methods.
     */
    public interface ProfileUserActivityCardListener {

    }

}
