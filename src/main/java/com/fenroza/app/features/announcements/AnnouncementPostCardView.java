/*
 * Binds one announcement post from a feed list to its card views and handles taps on it. The post
 * arrives as a Gson JsonObject in postJson, which is read to draw media and like state. It is also
 * written back when the user toggles a like, so updateLikeUi shows the last local change. onClick
 * routes taps to like requests, the likers list, media opening or the post detail screen. As a
 * ToroPlayer it lets the surrounding Container drive video: mediaUri must be set before
 * initialize, play and pause swap the still image for the player view, and release discards the
 * helper.
 */
package com.fenroza.app.features.announcements;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.announcements.actions.CollapsePostClickListener;
import app.announcements.actions.ErrorToastCallback;
import app.announcements.actions.ErrorToastCallbackSecond;
import app.announcements.actions.ReadArticleClickListener;
import app.announcements.actions.VideoPlayClickListener;
import app.feed.adapter.PlaybackListener;
import app.model.Post;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroUtils;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.ArrayList;

import im.ene.toro.ToroPlayer;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.exoplayer.Playable;

public class AnnouncementPostCardView extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {
    /**
     * Index of the only post in the one-item list that openPostMedia hands to
     * PhotoPreviewActivity.
     */
    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.linearlayout_announcement_post_card_layout)
    public View llAnnouncementPostCardLayout;
    @BindView(R.id.textview_post_title)
    public TextView textviewPostTitle;
    @BindView(R.id.textview_feed_post_text)
    public TextView textviewPostText;
    @BindView(R.id.ll_post_image_container)
    public View llPostImageContainer;
    @BindView(R.id.framelayout_post_image_container)
    public View framelayoutPostImageContainer;
    @BindView(R.id.proportion_layout_post_image_container)
    public ProportionalLayout proportionLayoutPostImageContainer;
    @BindView(R.id.imageview_post_image)
    public ImageView imageviewPostImage;
    @BindView(R.id.ll_no_preview_image_layout)
    public View llNoPreviewImageLayout;
    @BindView(R.id.textview_link_source_without_image)
    public TextView textviewLinkSourceWithOutImage;
    @BindView(R.id.ll_source_link)
    public View llSourceLink;
    @BindView(R.id.imageview_source_logo)
    public ImageView imageviewSourceLogo;
    @BindView(R.id.textview_link_source_with_image)
    public TextView textviewLinkSourceWithImage;
    @BindView(R.id.imageview_post_play_icon)
    public ImageView imageviewPostPlayIcon;
    @BindView(R.id.proportion_layout_post_video_container)
    public ProportionalLayout proportionLayoutPostVideoContainer;
    @BindView(R.id.exo_video_player_view)
    public PlayerView videoPlayerView;
    @BindView(R.id.ll_like)
    public View llLike;
    @BindView(R.id.imageview_like)
    public ImageView imageviewLike;
    @BindView(R.id.textview_like)
    public TextView textviewLike;
    @BindView(R.id.textview_like_count)
    public TextView textviewLikeCount;
    @BindView(R.id.ll_comment)
    public View llComment;
    @BindView(R.id.imageview_comment)
    public ImageView imageviewComment;
    @BindView(R.id.textview_comment)
    public TextView textviewComment;
    @BindView(R.id.textview_comment_count)
    public TextView textviewCommentCount;
    @BindView(R.id.textview_post_time)
    public TextView textviewPostTime;
    @BindView(R.id.three_dot_menu)
    public ImageView imageViewThreeDot;
    /**
     * Not assigned anywhere in this class; updateTopPostMenu skips its work while it is null.
     */
    public PopupMenu popupMenu;
    @BindView(R.id.cta_bg)
    public FrameLayout ctaBg;
    @BindView(R.id.cta_text)
    public TextView ctaText;
    @BindView(R.id.linearlayout_pinned_post)
    public LinearLayout pinnedPostLayout;
    public String postId;
    /**
     * Raw post data. onClick rewrites its liked_by_user and num_likes fields in place, and the
     * media methods read the string keys image, preview_link, preview_image and preview_source and
     * the boolean is_video, so these must be present.
     */
    public JsonObject postJson;
    /**
     * Read by updateTopPostMenu to decide which pin entry an admin sees.
     */
    public boolean isTopPost;
    public Context context;
    /**
     * Must be set before the Container calls initialize, which throws IllegalStateException
     * otherwise.
     */
    public Uri mediaUri;
    /**
     * Created lazily in initialize and set back to null in release; play, pause and the status
     * getters treat null as no player yet.
     */
    public ExoPlayerViewHelper playbackHelper;
    public boolean isPlayerReady = false;
    public PlaybackListener videoCallback;
    public View cardView;
    public Container videoContainer;
    /**
     * Registered on the helper when it is created; the empty override means player state changes
     * trigger nothing here.
     */
    public Playable.EventListener playerListener = new Playable.DefaultEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    };

    public AnnouncementPostCardView(View itemView, Context context, Container videoContainer, PlaybackListener videoCallback) {
        super(itemView);
        this.cardView = itemView;
        this.context = context;
        this.videoContainer = videoContainer;
        this.videoCallback = videoCallback;
        ButterKnife.bind(this, itemView);
        llAnnouncementPostCardLayout.setOnClickListener(this);
        textviewPostTitle.setOnClickListener(this);
        textviewPostTime.setOnClickListener(this);
        textviewPostText.setOnClickListener(new CollapsePostClickListener(AnnouncementPostCardView.this));
        imageviewPostPlayIcon.setOnClickListener(new VideoPlayClickListener(AnnouncementPostCardView.this));
        llPostImageContainer.setOnClickListener(this);
        llNoPreviewImageLayout.setOnClickListener(this);
        llLike.setOnClickListener(this);
        imageviewLike.setOnClickListener(this);
        textviewLike.setOnClickListener(this);
        textviewLikeCount.setOnClickListener(this);
        llComment.setOnClickListener(this);
        imageviewComment.setOnClickListener(this);
        textviewComment.setOnClickListener(this);
        textviewCommentCount.setOnClickListener(this);
    }

    /**
     * Returns the width of the tight glyph bounding box from Paint.getTextBounds, not the advance
     * width. It uses a fresh Paint with the default typeface and only the given size, and the text
     * must be non-null.
     */
    public final int measureTextWidth(String text, float textSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = (int) (Math.ceil(bounds.width()));
        return width;
    }

    // Only admins see the pin/unpin entries, and only the one matching the post's current state.
    public static void updateTopPostMenu(AnnouncementPostCardView holder) {
        // Both menu ids must exist in the attached menu, since findItem returns null for a missing
        // id. The admin flag is read from SessionPrefs on every call, so a change shows the next
        // time this runs.
        if (holder.popupMenu != null) {
            Menu menu = holder.popupMenu.getMenu();
            MenuItem addTopItem = menu.findItem(R.id.add_top_post);
            MenuItem removeTopItem = menu.findItem(R.id.remove_top_post);
            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
            addTopItem.setVisible(isAdmin && !holder.isTopPost);
            removeTopItem.setVisible(isAdmin && holder.isTopPost);
        }
    }

    public final void openPostMedia() {
        // All three strings are read up front, so each of these keys must be present even when an
        // earlier branch is taken.
        String postImage = this.postJson.getAsJsonPrimitive("image").getAsString();
        String previewLink = this.postJson.getAsJsonPrimitive("preview_link").getAsString();
        String previewImage = this.postJson.getAsJsonPrimitive("preview_image").getAsString();
        // Branch order matters. A post with neither image goes to the link-only layout even if it
        // is flagged as video, a video with an image plays in place, and otherwise the post image
        // wins over the preview image. Example: image empty, preview_image set and preview_link
        // empty opens the photo preview of this post; with preview_link set it follows the deep
        // link instead.
        if (postImage.isEmpty() && previewImage.isEmpty()) {
            bindNoPreviewLayout();
        } else if (this.postJson.getAsJsonPrimitive("is_video").getAsBoolean()) {
            this.play();
        } else if (!TextUtils.isEmpty(postImage)) {
            // The JSON is converted to a Post so the photo viewer gets a one-item list and the
            // creator id; getCreatedBy must return non-null.
            Post post = UiHelpers.createGson().fromJson(postJson, Post.class);
            ArrayList<Post> posts = new ArrayList<>(1);
            posts.add(post);
            PhotoPreviewActivity.open(context, posts, DEFAULT_POSITION, post.getCreatedBy().id, "IS_USER_PHOTOS", 1, AnnouncementPostCardView.class.getSimpleName(), false);
        } else if (!TextUtils.isEmpty(previewImage)) {
            if (!previewLink.isEmpty()) {
                AppUtils.handleDeepLink(context, previewLink);
            } else {
                Post post = UiHelpers.createGson().fromJson(postJson, Post.class);
                ArrayList<Post> posts = new ArrayList<>(1);
                posts.add(post);
                PhotoPreviewActivity.open(context, posts, DEFAULT_POSITION, post.getCreatedBy().id, "IS_USER_PHOTOS", 1, AnnouncementPostCardView.class.getSimpleName(), false);
            }
        }
    }

    public final void openPostDetail(boolean isCommentAllowed) {
        Intent intentPostDetailActivity = new Intent(context, PostDetailActivity.class);
        // The keyboard flag is true only for comment taps, so the detail screen opens ready for
        // typing a comment.
        intentPostDetailActivity.putExtra("argPostId", postId);
        intentPostDetailActivity.putExtra("ARG_SHOW_KEYBOARD", isCommentAllowed);
        context.startActivity(intentPostDetailActivity);
    }

    public final void bindNoPreviewLayout() {
        // With no preview link there is nothing to show, so both media areas are hidden.
        if (this.postJson.getAsJsonPrimitive("preview_link").getAsString().isEmpty()) {
            llNoPreviewImageLayout.setVisibility(View.GONE);
            llPostImageContainer.setVisibility(View.GONE);
        } else {
            llNoPreviewImageLayout.setVisibility(View.VISIBLE);
            llPostImageContainer.setVisibility(View.GONE);
            String previewSource = this.postJson.getAsJsonPrimitive("preview_source").getAsString();
            if (!TextUtils.isEmpty(previewSource)) {
                textviewLinkSourceWithOutImage.setText(previewSource);
                llSourceLink.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the source row's space in the layout.
                llSourceLink.setVisibility(View.INVISIBLE);
            }
            // This replaces the listener set in the constructor. After this call a tap on the
            // layout goes to ReadArticleClickListener instead of falling to onClick's default and
            // opening the post detail.
            llNoPreviewImageLayout.setOnClickListener(new ReadArticleClickListener(AnnouncementPostCardView.this));
        }
    }

    public final void updateLikeUi() {
        int likes = postJson.getAsJsonPrimitive("num_likes").getAsInt();
        // A negative count, which the local decrement can produce, shows as 0; the value stored in
        // postJson is left unchanged.
        if(likes < 1) {
            likes = 0;
        }
        // Counts of 0 and 1 take the singular string, e.g. 1 gives like while 2 gives likes.
        textviewLike.setText(likes <= 1 ? context.getString(R.string.like) : context.getString(R.string.likes));
        textviewLikeCount.setText(String.valueOf(likes));
        Boolean isLiked = postJson.getAsJsonPrimitive("liked_by_user").getAsBoolean();
        if (isLiked) {
            // A null filter shows the icon in its own colours for a liked post; an unliked post
            // gets a flat tint through SRC_IN.
            imageviewLike.setColorFilter(null);
        } else {
            imageviewLike.setColorFilter(Color.parseColor("#888888"), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onClick(View v) {
        // Each view id picks one action. Ids not listed, such as the card layout, title, time and
        // link-only layout, fall to the default and open the post detail without the keyboard.
        switch (v.getId()) {
            case R.id.ll_like:
            case R.id.imageview_like:
                Boolean isPostCurrentlyLiked = postJson.getAsJsonPrimitive("liked_by_user").getAsBoolean();
                // The count is parsed from its string form, so a non-numeric value throws
                // NumberFormatException.
                int likes = Integer.parseInt(postJson.getAsJsonPrimitive("num_likes").getAsString());
                AppUtils.logEvent("Like On Feed");
                FenrozaApp.sendAnalyticsEvent("FEED_CARD", "LIKE_POST");
                // The request is only queued: the flag, count and UI change at once without
                // waiting for its result. Example: liked true with 5 likes becomes liked false
                // with 4 after an unlike call.
                if (isPostCurrentlyLiked) {
                    FenrozaApp.showToastResId(context, R.string.toast_unfollow_post);
                    ServiceManager.fenrozaServices.unlikePost(postId).enqueue(new ErrorToastCallback(AnnouncementPostCardView.this));
                    likes--;
                } else {
                    FenrozaApp.showToastResId(context, R.string.toast_follow_post);
                    FenrozaApp.logAppEvent(context.getApplicationContext(), "Liked Post on Feed");
                    ServiceManager.fenrozaServices.likePost(postId).enqueue(new ErrorToastCallbackSecond(AnnouncementPostCardView.this));
                    likes++;
                }
                isPostCurrentlyLiked = !isPostCurrentlyLiked;
                // Writing back into postJson lets updateLikeUi and later taps see the new state.
                postJson.addProperty("liked_by_user", isPostCurrentlyLiked);
                postJson.addProperty("num_likes", likes);
                updateLikeUi();
                break;
            case R.id.textview_like:
            case R.id.textview_like_count:
                Intent intentUsersListActivity = new Intent(context, UsersListActivity.class);
                intentUsersListActivity.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
                intentUsersListActivity.putExtra("postId", postId);
                context.startActivity(intentUsersListActivity);
                break;
            case R.id.framelayout_post_image_container:
            case R.id.imageview_post_image:
            case R.id.ll_post_image_container:
            case R.id.proportion_layout_post_image_container:
                openPostMedia();
                break;
            case R.id.ll_comment:
            case R.id.imageview_comment:
            case R.id.textview_comment:
            case R.id.textview_comment_count:
                openPostDetail(true);
                break;
            default:
                openPostDetail(false);
                break;
        }
    }

    @Override
    public void play() {
        // Non-video posts ignore the container's play requests.
        if (!this.postJson.getAsJsonPrimitive("is_video").getAsBoolean())
            return;
        // Before initialize the helper is null, so only the visibility swap happens.
        if (playbackHelper != null) {
            playbackHelper.play();
        }
        imageviewPostPlayIcon.setVisibility(View.GONE);
        proportionLayoutPostImageContainer.setVisibility(View.GONE);
        proportionLayoutPostVideoContainer.setVisibility(View.VISIBLE);
        // With autoplay on the video starts muted at volume 0; otherwise it starts at 0.5.
        if (SessionPrefs.isAutoplayEnabled()) {
            if (playbackHelper != null) {
                playbackHelper.setVolume(0.0f);
            }
        } else {
            if (playbackHelper != null) {
                playbackHelper.setVolume(0.5f);
            }
        }
    }

    @Override
    public void pause() {
        if (!this.postJson.getAsJsonPrimitive("is_video").getAsBoolean())
            return;
        if (playbackHelper != null) {
            playbackHelper.pause();
        }
        // INVISIBLE keeps the video container's size while the still image and play icon come
        // back.
        imageviewPostPlayIcon.setVisibility(View.VISIBLE);
        proportionLayoutPostImageContainer.setVisibility(View.VISIBLE);
        proportionLayoutPostVideoContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getPlayerView() {
        return videoPlayerView;
    }

    // Wants to play once at least three quarters of the card are visible.
    @Override
    public boolean wantsToPlay() {
        // Measured against the card's parent, e.g. a card 0.8 visible plays while one 0.5 visible
        // does not.
        double visibleFraction = ToroUtils.visibleAreaOffset(this, cardView.getParent());
        return visibleFraction >= 0.75;
    }

    @Override
    public boolean isPlaying() {
        return playbackHelper != null && playbackHelper.isPlaying();
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Without a helper a fresh PlaybackInfo is returned, so the container records a default
        // start state.
        return playbackHelper != null ? playbackHelper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (mediaUri == null) throw new IllegalStateException("mediaUri is null.");
        // The helper is built once and reused, and the listener is added only here, so repeated
        // initialize calls never register it twice.
        if (playbackHelper == null) {
            playbackHelper = new ExoPlayerViewHelper(this, mediaUri);
            if (playerListener != null) playbackHelper.addPlayerEventListener(playerListener);
        }

        playbackHelper.initialize(container, playbackInfo);
    }

    @Override
    public int getPlayerOrder() {
        // Players are ordered by list position; an unbound holder reports
        // RecyclerView.NO_POSITION, which is -1.
        return getAdapterPosition();
    }

    @Override
    public void release() {
        if (playbackHelper != null) {
            // The listener is removed before release, and the field is cleared so the next
            // initialize builds a new helper.
            playbackHelper.removePlayerEventListener(playerListener);
            playbackHelper.release();
            playbackHelper = null;
        }
    }
}
