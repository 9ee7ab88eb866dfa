/*
 * Renders one video post from a feed JSON object as a RecyclerView row and acts as a Toro player,
 * so the feed container can autoplay it when it is visible enough. bind fills the header, pricing,
 * badges, topic, preview sizing, first comment, options menu, timestamp and counts from the post,
 * and it calls bindPostText, which waits for layout and then shortens and decorates the body. The
 * container calls initialize, play, pause and release, which create and drive a playback helper
 * built from mediaUri, so bind must set mediaUri before initialize runs. A static volume flag is
 * shared by every card; volume changes and a VolumeUpEvent (received only while the view is
 * attached) update it. Attaching also schedules a delayed like animation, which toggleLike cancels
 * or schedules again.
 */
package com.fenroza.app.features.feed.cardview;

import app.navigation.AppRestarter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.adapter.PlaybackListener;
import app.feed.listeners.CardMenuClickListener;
import app.feed.listeners.CommentClickListener;
import app.feed.listeners.FeedPostMenuListener;
import app.feed.listeners.FeedVideoCardHeightProvider;
import app.feed.listeners.FeedVideoPlayClickListener;
import app.feed.listeners.LikeAnimationRunnable;
import app.feed.listeners.LikesClickListener;
import app.feed.listeners.PinnedNoticeClickListener;
import app.feed.listeners.VideoActionClickListener;
import app.feed.listeners.VideoCardClickListener;
import app.feed.listeners.VideoFadeOutListener;
import app.feed.listeners.VideoMenuDismissListener;
import app.feed.listeners.VideoShareClickListener;
import app.model2.VolumeUpEvent;
import app.common.api.ResponseCallback;
import app.ui.mention.MentionClickableSpan;
import app.ui.topbar.MentionSpan;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;


import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.ene.toro.ToroUtils;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import java.text.MessageFormat;
import java.util.ArrayList;

import androidx.core.graphics.drawable.DrawableCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class FeedVideoCard extends RecyclerView.ViewHolder implements im.ene.toro.ToroPlayer,
        View.OnClickListener
{

    /**
     * Shared by all cards: true only after the last volume update reported sound that is not muted
     * and above zero. getVolumeInfo reads it, so a card that starts autoplaying stays unmuted if
     * an earlier card was unmuted.
     */
    public static boolean isVolumeUp = false;
    public View postLayout;

    public TextView userNameText;
    public EmojiconTextView commentText;
    public ImageView highlightArrow;
    @BindView(R.id.post_topic)
    public TextView postTopic;

    public TextView timestampText;
    public TextView likeCountText;
    public TextView commentCountText;
    public TextView postText;
    public CircularImageView userPicture;
    public View previewLayout;
    public ProportionalLayout imageContainer;
    public ImageView previewImage;
    public View playIcon;

    public View noPreviewLayout;

    public View rootView;
    public CircularImageView commentUserPicture;
    /**
     * Read once when the card is built; bind compares it with creatorId to choose between the
     * edit/delete and the report/view-profile menu items.
     */
    public String currentUserId = SessionPrefs.getUserMap().get("id").toString();

    public PopupMenu optionsMenu;
    public String postId;
    /**
     * The post currently bound; toggleLike writes liked_by_user and num_likes back into this
     * object, so the labels and the like icon follow the new state without a refetch.
     */
    public JsonObject post;
    public Context context;

    public Uri mediaUri;
    /**
     * Created lazily in initialize and set back to null in release; every player method checks for
     * null, because the container may call play or pause when no helper exists.
     */
    public im.ene.toro.exoplayer.ExoPlayerViewHelper playbackController;
    public boolean isTopPost;
    public JsonObject firstComment;
    @BindView(R.id.pinned_post_notice)
    public LinearLayout pinnedPostLayout;
    @BindView(R.id.ll_enable_pricing)
    public LinearLayout llEnablePricing;
    @BindView(R.id.feed_post_price)
    public TextView textViewForPrice;

    /**
     * Posted 5000 ms after the card attaches when the post is not liked; it is removed on detach
     * and when the user likes the post.
     */
    public Runnable likeAnimationRunnable = new LikeAnimationRunnable(this);
    public Handler handler;
    /**
     * Set in bindPostText; bind calls that method before it builds the options menu, so the
     * push-to-web items always see the value for the current post.
     */
    public boolean pushedToWeb;
    public String urlizedText;
    /**
     * True only while the body is shown cut short with the "... more" label (set by truncateText).
     * A tap then shows the full text instead of opening the detail screen.
     */
    public boolean textExpanded = false;
    public Container playerContainer;
    public PlayerView playerView;
    /**
     * Set by bindPostText; bind reads it after that call to hide the user header and the
     * write-comment section for announcements.
     */
    public boolean isAnnouncement = false;
    public TextView writeCommentText;
    public String postType;

    public PlaybackListener fullViewListener;

    // Butter Knife
    @BindView(R.id.remove_badge_bg) public ImageView selectedBadgeBg;
    @BindView(R.id.remove_badge_icon) public ImageView selectedBadgeIcon;
    @BindView(R.id.remove_badge_rl) public RelativeLayout badgeRl;
    @BindView(R.id.admin_Badge_Framelayout) public FrameLayout frameLayoutAdminBadge;
    @BindView(R.id.admin_Badge_Text) public TextView badgeText;
    @BindView(R.id.opinfo) public TextView opInfo;
    @BindView(R.id.url_source_layout) public LinearLayout urlSourceContainer;
    @BindView(R.id.dotImage) public ImageView seperatorDot;
    @BindView(R.id.fragment_feed_like_icon) public LottieAnimationView likeIcon;
    @BindView(R.id.fragment_feed_post_like_count) public TextView likeTv;
    @BindView(R.id.fragment_feed_post_comment_count) public TextView commentTv;
    @BindView(R.id.imageview_feed_write_comment) public ImageView writeCommentUserIV;
    @BindView(R.id.ll_user_likes) public View likeClickView;

    public FeedVideoCard(View view, Context context, Container container, PlaybackListener listener) {
        super(view);
        this.context = context;
        rootView = view;
        ButterKnife.bind(this, view);
        this.playerContainer = container;
        this.fullViewListener = listener;

        playerView = view.findViewById(R.id.video_view);
        postLayout = view.findViewById(R.id.linearlayout_feed_post_layout);

        userNameText = view.findViewById(R.id.textview_feed_post_user_name);

        // With the theme-interest preference on, the topic label gets the tag background, theme
        // colour 9 for its text and 8 dp by 3 dp padding, converted to pixels for this device.
        if (AppUtils.getPref("enable_theme_interest_tag", Boolean.FALSE).booleanValue()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.theme_interest_tag, null);
            drawable.setTint(ThemeManager.getColorByIndex(8));

            postTopic.setBackgroundResource(R.drawable.theme_interest_tag);
            postTopic.setTextColor(ThemeManager.getColorByIndex(9));
            int paddingLeftRight = AppUtils.dpToPxInt(context, 8);
            int paddingTopBottom = AppUtils.dpToPxInt(context, 3);
            postTopic.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        }

        timestampText = view.findViewById(R.id.textview_feed_post_timestamp);

        likeCountText = view.findViewById(R.id.textview_feed_post_like_count);
        commentCountText = view.findViewById(R.id.textview_feed_post_comment_count);

        postText = view.findViewById(R.id.textview_feed_post_text);
        postText.setLinkTextColor(ThemeManager.getLinkTextColor());

        userPicture = view.findViewById(R.id.imageview_feed_post_userpic);
        // EventBus registration follows attachment, so only cards that are on screen receive
        // VolumeUpEvent. On detach the pending like animation is removed, so it cannot fire on a
        // recycled row.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                EventBus.getDefault().register(FeedVideoCard.this);
                scheduleAutoLike();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                EventBus.getDefault().unregister(FeedVideoCard.this);

                if (handler != null) {
                    handler.removeCallbacks(likeAnimationRunnable);
                }
            }
        });

        noPreviewLayout = view.findViewById(R.id.linearlayout_no_preview_image_layout);
        previewLayout = view.findViewById(R.id.framelayout_feed_post_preview_layout);
        imageContainer = view.findViewById(R.id.proportion_layout_feed_post_image_container);
        previewImage = view.findViewById(R.id.imageview_feed_post_image);

        TextView urlSourceInVideoFeed = view.findViewById(R.id.textview_feed_post_preview_source);
        ImageView sourceLogo = view.findViewById(R.id.source_logo);
        playIcon = view.findViewById(R.id.imageview_feed_post_play_icon);
        likeClickView.setOnClickListener(new VideoCardClickListener(this));

        // After the Lottie clip ends, the icon resets to the asset for the current liked state at
        // frame zero, so a finished click animation leaves the static liked frame showing. It
        // reads post, which bind must have set.
        likeIcon.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boolean liked = post.getAsJsonPrimitive("liked_by_user").getAsBoolean();
                likeIcon.setAnimation(liked ? R.raw.like_selected_static_frame : R.raw.like_on_click);
                likeIcon.setRepeatCount(0);
                likeIcon.setProgress(0f);

            }
        });

        commentUserPicture = view.findViewById(R.id.imageview_feed_post_comment_userpic);
        commentText = view.findViewById(R.id.emojitextview_feed_post_comment_text);
        highlightArrow = view.findViewById(R.id.highlight_arrow);

        View.OnClickListener onClickListener = new LikesClickListener(this, context);
        likeCountText.setOnClickListener(onClickListener);
        likeTv.setOnClickListener(onClickListener);
        // creatorId is read when the tap happens, so the tap opens whichever creator the most
        // recent bind stored.
        userPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCreatorProfile(context, creatorId);
            }
        });

        userNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCreatorProfile(context, creatorId);
            }
        });
        // A tap on the body while it is shortened calls bindPostText, which finds textExpanded
        // true, shows the full text and clears the flag. The next tap then opens the post detail.
        postLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!textExpanded) {
                    openPostDetail(false);
                } else {
                    bindPostText();
                }
            }
        });
        postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!textExpanded) {
                    openPostDetail(false);
                } else {
                    bindPostText();
                }
            }
        });

        // Created on the thread that builds the card and used only for the delayed like animation.
        handler = new Handler();
        view.findViewById(R.id.image_view_full_view_icon).setVisibility(View.VISIBLE);
        // Passes the player view, adapter position, post and current playback info, so the
        // listener can continue the video from the same position in a full view.
        view.findViewById(R.id.image_view_full_view_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullViewListener != null) {
                    fullViewListener.onPlayback(playerView, getAdapterPosition(), post, getCurrentPlaybackInfo());
                }
            }
        });
    }

    public static String truncateText(FeedVideoCard holder, TextView textView, String text, int line) {

        holder.textExpanded = false;
        if (textView.getLayout() != null && textView.getLayout().getLineCount() > line) {
            holder.textExpanded = true;
            text = textView.getText().toString().substring(textView.getLayout().getLineStart(0),
                    textView.getLayout().getLineEnd(line - 1));
            int width = holder.measureTextWidth(text, textView.getTextSize());
            String moreText = " ... more";
            String moreText2 = "  ";
            int ellipsizeTextWidth = holder.measureTextWidth(text + moreText + moreText2, textView.getTextSize());
            // Drop trailing words until the text plus the '... more' label fits into the width of the visible lines
            while (ellipsizeTextWidth > width && text.lastIndexOf(" ") >= 0) {
                text = text.substring(0, text.lastIndexOf(" "));
                ellipsizeTextWidth = holder.measureTextWidth(text + moreText + moreText2, textView.getTextSize());
            }
            text = text + "<font color=\"#ababab\" size=\"14\">" + "... more" + "</font>";
        }
        return text;
    }

    public String creatorId;

    /**
     * Toro orders the players it manages by this adapter position.
     */
    @Override
    public int getPlayerOrder() {
        return getAdapterPosition();
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    /**
     * The card asks to play only when at least 75% of it is visible inside its parent.
     */
    @Override
    public boolean wantsToPlay() {
        return ToroUtils.visibleAreaOffset(this, rootView.getParent()) >= 0.75;
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Returns an empty PlaybackInfo when no helper exists, so callers such as the full-view
        // button never get null.
        return playbackController != null ? playbackController.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public boolean isPlaying() {
        return playbackController != null && playbackController.isPlaying();
    }

    /**
     * Throws unless bind has already set mediaUri. An existing helper is reused, and its volume
     * changes feed the shared static flag through updateVolumeState.
     */
    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (mediaUri == null) {
            throw new IllegalStateException("mediaUri is null.");
        }

        if (playbackController == null) {
            playbackController = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this, mediaUri);
        }

        playbackController.initialize(container, playbackInfo);
        playbackController.addOnVolumeChangeListener(FeedVideoCard::updateVolumeState);
    }

    @Override
    public void release() {
        if (playbackController != null) {
            playbackController.release();
            playbackController = null;
        }
    }

    /**
     * Hides the preview image and play icon and shows the player. With autoplay on, the shared
     * volume state is applied (muted unless isVolumeUp); with autoplay off, the volume is set to
     * 1.0.
     */
    @Override
    public void play() {
        if (playbackController != null) {
            playbackController.play();
        }

        playIcon.setVisibility(View.GONE);
        previewImage.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);

        if (SessionPrefs.isAutoPlayEnabled()) {
            if (playbackController != null) playbackController.setVolumeInfo(getVolumeInfo());
        } else {
            if (playbackController != null) playbackController.setVolume(1.0f);
        }
    }

    /**
     * The level is 1 in both cases, so only the mute flag changes; unmuting always gives full
     * volume.
     */
    public final VolumeInfo getVolumeInfo() {
        if (isVolumeUp) {
            return new VolumeInfo(false, 1f);
        } else {
            return new VolumeInfo(true, 1f);
        }
    }

    /**
     * Reverses play: the preview image and play icon come back and the player view is hidden.
     */
    @Override
    public void pause() {
        if (playbackController != null) {
            playbackController.pause();
        }

        playIcon.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    /**
     * With isPost true, postData is the post itself; otherwise it wraps the post under "post".
     * firstComment and the reason message are always read from the wrapper object, not from the
     * post.
     */
    public void bind(JsonObject postData, boolean isPost) {
        if (isPost) {
            post = postData;
        } else {
            post = postData.getAsJsonObject("post");
        }
        // A missing is_top_post counts as false.
        isTopPost = post.has("is_top_post") && post.get("is_top_post").getAsBoolean();
        String postVideo = post.getAsJsonPrimitive("video").getAsString();
        mediaUri = Uri.parse(postVideo);
        firstComment = postData.has("comment") && postData.get("comment") instanceof JsonObject ? postData.getAsJsonObject("comment") : null;

        String reasonMessage = postData.has("reason_message_urlized") && !postData.getAsJsonPrimitive("reason_message_urlized").getAsString().equals("") ? postData.getAsJsonPrimitive("reason_message_urlized").getAsString() : null;

        postId = post.getAsJsonPrimitive("id").getAsString();
        postType = post.getAsJsonPrimitive("type").getAsString();


        pinnedPostLayout.setVisibility(isTopPost && !shouldHidePinnedPost()? View.VISIBLE: View.GONE);
        pinnedPostLayout.setOnClickListener(new PinnedNoticeClickListener(this));
        // The pricing row is hidden when post_activity is missing, JSON null or has no
        // enable_pricing. Otherwise its visibility follows enable_pricing, and the price label
        // shows only when price is non-empty.
        if (post == null || !post.has("post_activity") || (post != null && post.has("post_activity") && post.get("post_activity").isJsonNull())) {
            llEnablePricing.setVisibility(View.GONE);
        } else {
            JsonObject postObject = post.getAsJsonObject("post_activity");
            if ((postObject != null && !postObject.has("enable_pricing")) || postObject == null) {
                llEnablePricing.setVisibility(View.GONE);
            } else {
                boolean isPricingEnabled = postObject.getAsJsonPrimitive("enable_pricing").getAsBoolean();
                String price = (post.has("price")) ? post.getAsJsonPrimitive("price").getAsString() : "";
                if (!price.isEmpty()) {
                    // The currency is "$" when KEY_MEASUREMENT_SYSTEM is IMPERIAL or unset, and
                    // the rupee sign otherwise; for example, price "250" on a metric setting shows
                    // "₹ 250".
                    String currency = SessionPrefs.prefs.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL")
                            .equals("IMPERIAL") ? "$" : "\u20b9";
                    textViewForPrice.setText(currency + " " + price);
                    textViewForPrice.setVisibility(View.VISIBLE);
                } else {
                    textViewForPrice.setVisibility(View.GONE);
                }
                llEnablePricing.setVisibility(isPricingEnabled ? View.VISIBLE : View.GONE);
            }
        }

        // Resetting this flag means a recycled row starts with the shortened text rather than the
        // previous post's expanded state.
        textExpanded = false;
        bindPostText();

        // Depends on isAnnouncement, which bindPostText set just above.
        rootView.findViewById(R.id.ll_user_details_header).setVisibility(isAnnouncement ?
                View.GONE : View.VISIBLE);

        JsonObject createdBy = post.getAsJsonObject("created_by");

        creatorId = createdBy.getAsJsonPrimitive("id").getAsString();
        String firstName = createdBy.getAsJsonPrimitive("first_name").getAsString();
        String lastName = createdBy.getAsJsonPrimitive("last_name").getAsString();
        createdBy.getAsJsonPrimitive("is_admin").getAsBoolean();
        String metaData = createdBy.getAsJsonPrimitive("meta_data").getAsString();
        opInfo.setText(metaData);
        userNameText.setText(MessageFormat.format("{0} {1}", firstName, lastName));
        userPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        AppUtils.loadImageSimple(userPicture, createdBy.getAsJsonPrimitive("profile_picture").getAsString());

        {
            // The badge shows only when selected_badge has a non-empty image; its background is
            // then tinted with the badge colour. The tag chip shows only when display_name is
            // non-empty, and the separator dot appears only when both the tag and non-empty
            // metadata are shown.
            JsonObject selected_badge = createdBy.getAsJsonObject("selected_badge");
            JsonObject selected_tag = createdBy.getAsJsonObject("selected_tag");
            if (selected_badge != null) {
                String image = "", color = "#FFFFFF";
                if (selected_badge.getAsJsonPrimitive("image") != null) {
                    image = selected_badge.getAsJsonPrimitive("image").getAsString();
                    color = selected_badge.getAsJsonPrimitive("color").getAsString();
                }
                if (!TextUtils.isEmpty(image)) {
                    Drawable wrapped = DrawableCompat.wrap(selectedBadgeBg.getBackground());
                    wrapped.setTint(Color.parseColor(color));
                    badgeRl.setVisibility(View.VISIBLE);
                    AppUtils.loadImageSimple(selectedBadgeIcon, image);
                } else {
                    badgeRl.setVisibility(View.GONE);
                }
            } else {
                badgeRl.setVisibility(View.GONE);
            }
            if (selected_tag != null) {
                JsonPrimitive selected_tag_display_name_json = selected_tag.getAsJsonPrimitive("display_name");
                if (selected_tag_display_name_json != null && !TextUtils.isEmpty(selected_tag_display_name_json.getAsString())) {
                    String selected_tag_color = selected_tag.getAsJsonPrimitive("color").getAsString();
                    Drawable background = DrawableCompat.wrap(frameLayoutAdminBadge.getBackground());
                    background.setTint(Color.parseColor(selected_tag_color));
                    badgeText.setText(selected_tag_display_name_json.getAsString());
                    frameLayoutAdminBadge.setVisibility(View.VISIBLE);
                    seperatorDot.setVisibility(TextUtils.isEmpty(metaData) ? View.GONE : View.VISIBLE);
                } else {
                    frameLayoutAdminBadge.setVisibility(View.GONE);
                    seperatorDot.setVisibility(View.GONE);
                }
            } else {
                frameLayoutAdminBadge.setVisibility(View.GONE);
                seperatorDot.setVisibility(View.GONE);
            }
        }


        // The topic comes from the first category name; when categories is empty, it falls back to
        // the first people_to_meet entry.
        JsonArray categories = post.getAsJsonArray("categories");
        JsonPrimitive category = categories.size() == 0 ? post.getAsJsonArray("people_to_meet").get(0).getAsJsonObject().getAsJsonPrimitive("name")
                : categories.get(0).getAsJsonObject().getAsJsonPrimitive("name");
        postTopic.setText(category.getAsString());
        if (post != null) {
            //bind preview data
            String previewImageUrl = post.getAsJsonPrimitive("image").getAsString();
            String previewVideoUrl1 = post.getAsJsonPrimitive("preview_link").getAsString();
            String previewVideoUrl2 = post.getAsJsonPrimitive("preview_image").getAsString();

            // Visibility and image are reset first, so a recycled row shows no player, play icon
            // or old picture from its previous post.
            previewImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            if (noPreviewLayout != null) {
                noPreviewLayout.setVisibility(View.GONE);
            }

            previewImage.setImageResource(android.R.color.transparent);
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            boolean bindPreview = false;
            if (!TextUtils.isEmpty(previewImageUrl)) {
                bindPreview = true;

                ProportionalLayout imageContainerVideoPlayer = rootView.findViewById(R.id.proportion_layout_feed_post_video_container);
                // The ratio passed to both containers is height over width for landscape images: a
                // 1920 by 1080 image gives ratio 1.78 and setRatio(0.5625). Images wider than 3:1
                // are held at 1/3, square ones get 1, and missing sizes or anything narrower than
                // square get 5/4.
                float imageHeight = post.getAsJsonPrimitive("image_height").getAsFloat();
                float imageWidth = post.getAsJsonPrimitive("image_width").getAsFloat();
                if (imageHeight == 0f || imageWidth == 0f) {
                    imageContainer.setRatio(1.25f);
                    imageContainerVideoPlayer.setRatio(1.25f);
                } else {
                    float ratio = imageWidth / imageHeight;
                    if (ratio == 1f) {
                        imageContainer.setRatio(1f);
                        imageContainerVideoPlayer.setRatio(1f);
                    } else if (ratio > 3f) {
                        imageContainer.setRatio(1f / 3f);
                        imageContainerVideoPlayer.setRatio(1f / 3f);
                    } else if (ratio > 1) {
                        imageContainer.setRatio(1f / ratio);
                        imageContainerVideoPlayer.setRatio(1f / ratio);
                    } else if (ratio > 0.44444445f) {
                        imageContainer.setRatio(5f / 4f);
                        imageContainerVideoPlayer.setRatio(5f / 4f);
                    } else {
                        imageContainer.setRatio(5f / 4f);
                        imageContainerVideoPlayer.setRatio(5f / 4f);
                    }
                }
                imageContainer.requestLayout();
                imageContainerVideoPlayer.requestLayout();

                // The autoplay setting picks the container's selector: DEFAULT lets the container
                // choose what plays, while NONE leaves playback to the play-icon click.
                if (playerContainer != null) {
                    if (SessionPrefs.isAutoPlayEnabled()) {
                        playerContainer.setPlayerSelector(im.ene.toro.PlayerSelector.DEFAULT);
                        playerContainer.setPlayerDispatcher(FeedVideoCardHeightProvider.INSTANCE);
                        if (playbackController != null) playbackController.setVolumeInfo(getVolumeInfo());
                    } else {
                        playerContainer.setPlayerSelector(im.ene.toro.PlayerSelector.NONE);
                        if (playbackController != null) playbackController.setVolume(1f);
                    }
                }
                AppUtils.loadImageSimple(previewImage, previewImageUrl);
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
                playerView.setControllerHideOnTouch(true);

                // INVISIBLE hides the source row but keeps its space. The play icon and the video
                // container appear only when is_video is true.
                urlSourceContainer.setVisibility(View.INVISIBLE);
                boolean isVideo = post.getAsJsonPrimitive("is_video").getAsBoolean();
                if (isVideo) {
                    playIcon.setVisibility(View.VISIBLE);
                    imageContainerVideoPlayer.setVisibility(View.VISIBLE);
                }
                playIcon.setOnClickListener(new FeedVideoPlayClickListener(this));
            }

            // With a preview, the body gets no minimum lines and 10 dp of bottom padding. Without
            // one, it gets the feed comments dimension as its minimum height and 26 dp of padding.
            if (bindPreview) {
                int margin = 10;
                int marginTopBottom = AppUtils.dpToPx(context.getResources(), margin);
                previewLayout.setVisibility(View.VISIBLE);
                postText.setMinLines(0);
                postText.setPadding(postText.getPaddingLeft(), postText.getPaddingTop(), postText.getPaddingRight(), marginTopBottom);
            } else {
                int topMargin = (int) context.getResources().getDimension(R.dimen.feed_comments_top_margin);
                int marginTopBottom = AppUtils.dpToPx(context.getResources(), 26);
                previewLayout.setVisibility(View.GONE);
                postText.setMinHeight(topMargin);
                postText.setPadding(postText.getPaddingLeft(), postText.getPaddingTop(), postText.getPaddingRight(), marginTopBottom);
            }
        }

        rootView.findViewById(R.id.linearlayout_write_comment_section).setVisibility(isAnnouncement ? View.GONE
                : View.VISIBLE);

        View commentSectionLayout = rootView.findViewById(R.id.linearlayout_comment_section);
        // Hidden by default and shown again below only when the wrapper carried a first comment.
        commentSectionLayout.setVisibility(View.GONE);


        // write comment text for blank comment state
        {
            writeCommentText = rootView.findViewById(R.id.feed_post_write_comment);
            writeCommentText.setTypeface(null, Typeface.BOLD);
            commentText.setText("");

        }


        commentUserPicture.setImageResource(R.color.transparent);
        // The comment count picks the hint text below and is read again for the count labels at
        // the end of bind.
        int numComments = post.getAsJsonPrimitive("num_comments").getAsInt();
        if (firstComment != null) {
            JsonObject user = firstComment.getAsJsonObject("created_by");

            commentUserPicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
            AppUtils.loadImageSimple(commentUserPicture, user.getAsJsonPrimitive("profile_picture").getAsString());
            String commentUserId = user.getAsJsonPrimitive("id").getAsString();
            commentUserPicture.setOnClickListener(new VideoShareClickListener(this, commentUserId));
            String commentUserName = user.getAsJsonPrimitive("first_name").getAsString();
            // Builds HTML with the commenter's first name in bold before the comment text, then
            // converts it to spans for the emoji text view.
            String commentTextWithUsername = "<b style='color:#4a434e;'>" + (commentUserName + " ") + "</b>" + firstComment.getAsJsonPrimitive("text").getAsString();
            commentText.setText(AppUtils.htmlToSpanned(commentTextWithUsername));
            commentText.setVisibility(View.VISIBLE);

            commentSectionLayout.setVisibility(View.VISIBLE);

        }

        {
            // write comment text for general comment state

            SharedPreferences prefs = SessionPrefs.prefs;
            // The current user's own picture from session preferences; an empty default is used
            // when none is stored.
            String userPhotoUrl = prefs.getString("profile_picture", "");

            AppUtils.loadImageSimple(writeCommentUserIV, userPhotoUrl);
            writeCommentUserIV.setOnClickListener(null);

            // Question posts use the answer wording, other posts the comment wording, and each has
            // a first-one variant when the count is zero.
            if ("QUESTION".equals(postType)) {
                if (numComments == 0) {
                    writeCommentText.setText(context.getString(R.string.be_the_first_one_to_answer));
                } else {
                    writeCommentText.setText(R.string.ask_reco_comment_hint);
                }
            } else {
                if (numComments == 0) {
                    writeCommentText.setText(R.string.be_the_first_one_to_comment);
                } else {
                    writeCommentText.setText(R.string.reco_comment_hint);
                }
            }
            writeCommentUserIV.setOnClickListener(new VideoActionClickListener(this));
            rootView.findViewById(R.id.linearlayout_write_comment_section).setOnClickListener(new CommentClickListener(this));
            // Options Menu
            ImageView optionsIcon = rootView.findViewById(R.id.three_dot_menu);

            // The popup is inflated again on every bind with the MenuStyle theme, so the
            // visibility rules below always match the current post and user.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MenuStyle);
            optionsMenu = new PopupMenu(wrapper, optionsIcon);
            optionsMenu.inflate(R.menu.menu_post_details_options);
            Menu menu = optionsMenu.getMenu();
            MenuItem editPostItem = menu.findItem(R.id.edit_post);
            MenuItem deletePostItem = menu.findItem(R.id.delete_post);
            MenuItem reportPostItem = menu.findItem(R.id.report_post);
            MenuItem viewCreatorProfileItem = menu.findItem(R.id.view_profile);
            MenuItem sharePostItem = menu.findItem(R.id.share_post);
            MenuItem notifyCommunityItem = menu.findItem(R.id.notify_community);
            MenuItem hidePostItem = menu.findItem(R.id.hide_post);
            MenuItem followPostItem = menu.findItem(R.id.follow_post);
            MenuItem addTopPost = menu.findItem(R.id.add_top_post);
            MenuItem removeTopPost = menu.findItem(R.id.remove_top_post);
            MenuItem pushToWebItem = menu.findItem(R.id.push_to_web);
            MenuItem removeFromWebItem = menu.findItem(R.id.remove_from_web);

            // Admins get top-post, web and notify items that depend on the post's flags. The owner
            // or an admin loses view-profile and report, and everyone else loses edit and delete.
            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
            addTopPost.setVisible(isAdmin && !isTopPost);
            removeTopPost.setVisible(isAdmin && isTopPost);
            pushToWebItem.setVisible(isAdmin && !pushedToWeb);
            removeFromWebItem.setVisible(isAdmin && pushedToWeb);
            notifyCommunityItem.setVisible(isAdmin);

            if (currentUserId.equals(creatorId) || isAdmin) {
                viewCreatorProfileItem.setVisible(false);
                reportPostItem.setVisible(false);
            } else {
                editPostItem.setVisible(false);
                deletePostItem.setVisible(false);
            }
            hidePostItem.setVisible(isAdmin);
            String postType = post.getAsJsonPrimitive("type").getAsString();
            // The share item's title depends on the post type; an unknown type gets the literal
            // "Invite to post".
            if (postType.equals("DISCUSS")) {
                sharePostItem.setTitle(context.getResources().getString(R.string.post_option_invite_discussion));
            } else if (postType.equals("QUESTION")) {
                sharePostItem.setTitle(context.getResources().getString(R.string.post_option_invite_ask_recommendation));
            } else if (postType.equals("RECOMMEND")) {
                sharePostItem.setTitle(context.getResources().getString(R.string.share_post));
            } else if (postType.equals("SHARE")) {
                sharePostItem.setTitle(context.getResources().getString(R.string.post_option_share_opinion));
            } else if (postType.equals("LOOKING_TO_MEET")) {
                sharePostItem.setTitle(context.getResources().getString(R.string.post_option_share_meet));
            } else {
                sharePostItem.setTitle("Invite to post");
            }
            optionsMenu.setOnMenuItemClickListener(new FeedPostMenuListener(this, postType));
            optionsMenu.setOnDismissListener(new VideoMenuDismissListener(this));
            optionsIcon.setOnClickListener(new CardMenuClickListener(this, followPostItem, wrapper));
            // For guest users this runs last and overrides every rule above: only view profile and
            // share stay visible.
            if (SessionPrefs.isGuestUser()) {
                for (int i = 0; i < menu.size(); i++) {
                    if (menu.getItem(i).getItemId() == R.id.view_profile
                            || menu.getItem(i).getItemId() == R.id.share_post) {
                        menu.getItem(i).setVisible(true);
                    } else {
                        menu.getItem(i).setVisible(false);
                    }
                }
            }
        }

        String time = post.getAsJsonPrimitive("timestamp").getAsString();
        String timeText = AppUtils.getFeedTimestamp(time);

        // An empty formatted timestamp hides the label instead of showing a blank.
        if (TextUtils.isEmpty(timeText)) {
            timestampText.setVisibility(View.GONE);
        } else {
            timestampText.setText(timeText);
            timestampText.setVisibility(View.VISIBLE);
        }

        // Passing true also resets the like icon to the frame for the current liked state.
        updateLikeCount(true);
        int commentCount = post.getAsJsonPrimitive("num_comments").getAsInt();
        // Zero comments blanks the number and shows the zero-comments string; exactly one uses the
        // singular label.
        if (commentCount == 0) {
            commentCountText.setText("");
            String zeroComments = context.getString(R.string.zero_comments);
            commentTv.setText(zeroComments);
        } else {
            commentCountText.setText(String.valueOf(commentCount));
            String commentsString = commentCount == 1 ? context.getString(R.string.comment) : context.getString(R.string.comments);
            commentTv.setText(commentsString);
        }
    }

    /**
     * Normalises and sets the full HTML body at once. A one-time pre-draw listener then runs after
     * layout, when the line count is known, and decides whether to shorten the text and add
     * hashtag, mention and link spans.
     */
    public final void bindPostText() {
        String title = post.getAsJsonPrimitive("title").getAsString();
        urlizedText = post.getAsJsonPrimitive("urlized_text").getAsString().trim();
        isAnnouncement = post.getAsJsonPrimitive("is_announcement").getAsBoolean();
        pushedToWeb = post.has("pushed_to_web") && post.getAsJsonPrimitive("pushed_to_web").getAsBoolean();

        if (!urlizedText.trim().equals("")) {
            if (!isAnnouncement) {
                // Example: "a  \n\n\n\nb" loses its trailing spaces, the four newlines collapse to
                // two, and those become one, giving "a\nb".
                urlizedText = urlizedText.trim().replaceAll("(?m) +$", ""); // Remove trailing
                // whitespace from each line
                urlizedText = urlizedText.replaceAll("(\r?\n){3,}", "\n\n"); // Remove duplicate
                // newlines
                urlizedText = urlizedText.replaceAll("\n\n", "\n"); // Remove extra newlines
            }
            urlizedText = AppUtils.convertNewlinesToBr(urlizedText);
            postText.setText(AppUtils.htmlToSpanned(urlizedText));

            postText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so it runs once for each bindPostText
                    // call.
                    postText.getViewTreeObserver().removeOnPreDrawListener(this);
                    int truncateTextLength = context.getResources().getInteger(R.integer.feed_post_text_truncate_length);
                    // Read More
                    boolean isReadMoreVisible = urlizedText.length() > truncateTextLength;
                    String displayText;
                    if (!textExpanded && isReadMoreVisible) {
                        if (isAnnouncement) {
                            displayText = truncateText(FeedVideoCard.this, postText, urlizedText, 8);
                        } else {
                            displayText = truncateText(FeedVideoCard.this, postText, urlizedText, 4);
                        }

                    } else {
                        // This branch also handles a tap on shortened text: the flag is cleared
                        // and the full text is shown, so the next tap opens the post detail.
                        textExpanded = false;
                        displayText = urlizedText;
                    }
                    // Hashtag positions are found in the plain text of the same spanned display
                    // text that the SpannableString is built from, so the start and end indices
                    // line up.
                    String postTextString = AppUtils.htmlToSpanned(displayText).toString();
                    ArrayList<int[]> hashTagIndices = MentionSpan.findMentions(postTextString, '#');

                    SpannableString postTextWithSpan = new SpannableString(AppUtils.htmlToSpanned(displayText));
                    for (int i = 0; i < hashTagIndices.size(); i++) {
                        int startIndex = hashTagIndices.get(i)[0];
                        int endIndex = hashTagIndices.get(i)[1];
                        MentionSpan mentionSpan = new MentionSpan(context);
                        postTextWithSpan.setSpan(mentionSpan, startIndex, endIndex, 0);
                    }
                    // Mentions from user_mentions are added to the hashtag spans, and the result
                    // is linkified into the text view.
                    SpannableString spannedText = MentionClickableSpan.buildSpannedText(context, postTextWithSpan, " post ",
                            post.getAsJsonPrimitive("id").getAsString(), post.getAsJsonArray("user_mentions"));
                    AppUtils.setLinkifiedText(context, postText, spannedText);

                    // The return value follows the OnPreDrawListener contract, where false cancels
                    // the pending draw pass.
                    return isReadMoreVisible;
                }
            });
            postText.setVisibility(View.VISIBLE);
        } else {
            postText.setVisibility(View.GONE);
        }
    }

    /**
     * The current user goes to their own profile tab. Others open a profile from the full
     * created_by JSON when the post has it, and from the bare id otherwise.
     */
    public final void openCreatorProfile(Context context, String creatorId) {
        if (SessionPrefs.isCurrentUserId(creatorId)) {
            UserAccountTabScreen.openProfileTab(context);
        } else {
            if (post != null && !post.getAsJsonObject("created_by").isJsonNull()) {
                UserProfileActivity.startWithUserObject(context, post.getAsJsonObject("created_by").toString());
            } else {
                UserProfileActivity.startWithUserId(context, creatorId);
            }
        }
    }

    /**
     * Measures with a fresh Paint that has only the text size set, so the default typeface is
     * used. The result is the tight glyph-bounds width, rounded up.
     */
    public final int measureTextWidth(String text, float textSize) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return (int) Math.ceil(bounds.width());
    }

    /**
     * Non-announcement posts open the detail screen with the comments-only flag; the keyboard flag
     * is passed through unchanged.
     */
    public final void openPostDetail(boolean showKeyboard) {
        Intent intent = new Intent(rootView.getContext(), PostDetailActivity.class);
        intent.putExtra("argPostId", postId);
        intent.putExtra("ARG_SHOW_KEYBOARD", showKeyboard);
        if (!isAnnouncement) {
            intent.putExtra("ARG_SHOW_ONLY_COMMENTS", true);
        }
        rootView.getContext().startActivity(intent);
    }

    /**
     * A count of zero or less blanks the number and shows the zero-likes string, and one uses the
     * singular label. animateLike resets the icon; toggleLike passes false so its running
     * animation is not cut off.
     */
    public final void updateLikeCount(boolean animateLike) {

        int numLikes = post.getAsJsonPrimitive("num_likes").getAsInt();
        if (numLikes <= 0) {
            likeCountText.setText("");
            String zeroLikes = context.getString(R.string.zero_likes);
            likeTv.setText(zeroLikes);
        } else {
            likeCountText.setText(String.valueOf(numLikes));
            String likesString = numLikes == 1 ? context.getString(R.string.like) : context.getString(R.string.likes);
            likeTv.setText(likesString);
        }

        if (animateLike) {
            boolean isLiked = post.getAsJsonPrimitive("liked_by_user").getAsBoolean();
            likeIcon.setAnimation(isLiked ? R.raw.like_selected_static_frame : R.raw.like_on_click);
            likeIcon.setRepeatCount(0);
            likeIcon.setProgress(0f);
        }
    }

    /**
     * Does nothing before bind or for posts already liked. Otherwise the like animation runnable
     * fires after 5000 ms unless detach or a like removes it first.
     */
    public final void scheduleAutoLike() {
        if (handler != null && post != null) {
            if (!post.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {
                handler.postDelayed(likeAnimationRunnable, 5000);
            }
        }
    }

    /**
     * Dispatches by view id. Other ids fall through to the default case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_post_user_picture:
                AppUtils.logEvent("Feed Profile Pic Click");
                openCreatorProfile(context, creatorId);
                break;

            case R.id.fragment_feed_activity_layout:
            case R.id.fragment_feed_post_text:
                openPostDetail(false);
                break;

            // Opens the users list for this post with list type KEY_POST_LIKE.
            case R.id.fragment_feed_num_like: {
                Intent likeIntent = new Intent(context, UsersListActivity.class);
                likeIntent.putExtra("postId", postId);
                likeIntent.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
                context.startActivity(likeIntent);
            }
            break;
            case R.id.like_icon:
                toggleLike();
                break;

            case R.id.fragment_feed_user_name: {
                // The current user's own name opens the account tab screen activity; any other
                // creator opens the profile activity by id.
                if (SessionPrefs.isCurrentUserId(creatorId)) {
                    context.startActivity(new Intent(context, UserAccountTabScreen.class));
                } else {
                    Intent userIntent = new Intent(context, UserProfileActivity.class);
                    userIntent.putExtra("argUserID", creatorId);
                    context.startActivity(userIntent);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Guests are sent to the guest-action flow and nothing changes. For others, the local state
     * flips at once and the request is sent in the background, and a failed request shows a
     * generic error toast. Example: num_likes "3" and not liked plays the animation, sends
     * likePost, stores liked_by_user true and shows "4".
     */
    public final void toggleLike() {
        if (SessionPrefs.isGuestUser()) {
            AppRestarter.onGuestUserAction(context);
            return;
        }
        boolean isLiked = post.getAsJsonPrimitive("liked_by_user").getAsBoolean();
        String numLikesStr = post.getAsJsonPrimitive("num_likes").getAsString();
        String postType = post.getAsJsonPrimitive("type").getAsString();
        int numLikes = Integer.parseInt(numLikesStr);
        AppUtils.logEvent("Like On Feed");
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "LIKE_POST");
        if (isLiked) {
            // Unliking stops any running clip, rewinds the click animation to frame zero, shows
            // the unfollow toast except on question posts, and finally schedules the delayed like
            // animation again.
            likeIcon.cancelAnimation();
            likeIcon.setAnimation(R.raw.like_on_click);
            likeIcon.setRepeatCount(0);
            likeIcon.setProgress(0f);
            if (!"QUESTION".equals(postType)) {
                FenrozaApp.showToastResId(rootView.getContext(), R.string.toast_unfollow_post);
            }
            Call<JsonElement> request = ServiceManager.fenrozaServices.unlikePost(postId);
            request.enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement response, Response<?> retrofitResponse) {
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    FenrozaApp.showToastResId(rootView.getContext(), R.string.error_occured);
                }
            });
            post.addProperty("liked_by_user", false);
            numLikes--;

            scheduleAutoLike();
        } else {
            // Liking removes the pending delayed animation and restarts the clip from frame zero
            // if it is already running, so playAnimation always plays it from the start.
            handler.removeCallbacks(likeAnimationRunnable);
            if (likeIcon.isAnimating()) {
                likeIcon.cancelAnimation();
                likeIcon.setAnimation(R.raw.like_on_click);
                likeIcon.setRepeatCount(0);
                likeIcon.setProgress(0f);
            }
            likeIcon.playAnimation();
            if ("QUESTION".equals(postType)) {
                FenrozaApp.showToastResId(rootView.getContext(), R.string.toast_reask);
            } else {
                FenrozaApp.showToastResId(rootView.getContext(), R.string.toast_follow_post);
            }
            FenrozaApp.logAppEvent(rootView.getContext().getApplicationContext(), "Liked Post on Feed");
            highlightArrow.setVisibility(View.VISIBLE);
            highlightArrow.setAlpha(1.0f);
            // The arrow moves between -5 and 2 px for 600 ms and repeats 9 more times in reverse,
            // about 6 s in all; the listener is notified when it ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, -5f, Animation.ABSOLUTE, 2f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
            translateAnimation.setDuration(600);
            translateAnimation.setRepeatCount(9);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setAnimationListener(new VideoFadeOutListener(this));
            highlightArrow.setAnimation(null);
            highlightArrow.startAnimation(translateAnimation);


            // The write-comment hint's text colour pulses between the two greys with the same 600
            // ms timing and repeat count as the arrow, using ArgbEvaluator so the colour channels
            // blend.
            int fromColor = Color.parseColor("#b1b1b1");
            int toColor = Color.parseColor("#666666");
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt((TextView) rootView.findViewById(R.id.feed_post_write_comment), "textColor", fromColor, toColor);
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.setRepeatCount(9);
            objectAnimator.setDuration(600);
            objectAnimator.start();
            Call<JsonElement> request = ServiceManager.fenrozaServices.likePost(postId);
            request.enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement response, Response<?> retrofitResponse) {
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    FenrozaApp.showToastResId(rootView.getContext(), R.string.error_occured);
                }


            });
            numLikes++;
            post.addProperty("liked_by_user", true);
        }
        // The new count goes back into the post before updateLikeCount(false) refreshes the labels
        // without resetting the icon.
        post.addProperty("num_likes", numLikes);
        updateLikeCount(false);
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeUpPress(
            VolumeUpEvent event) {
        // A volume-up key event unmutes this card at full volume and, through updateVolumeState,
        // sets the shared flag to true for every card.
        VolumeInfo volumeUpInfo = new VolumeInfo(false, 1.00F);
        updateVolumeState(volumeUpInfo);
        if (playbackController != null) {
            playbackController.setVolumeInfo(volumeUpInfo);
        }
    }

    public static void updateVolumeState(VolumeInfo volumeInfo) {
        // Example: VolumeInfo(true, 1f) gives false because it is muted; VolumeInfo(false, 0.5f)
        // gives true.
        isVolumeUp = !volumeInfo.isMute() && volumeInfo.getVolume() > 0;
    }

    /**
     * Refreshes only the top-post items after isTopPost changes. It does nothing for a card whose
     * menu has not been built by bind yet.
     */
    public static void updateAdminMenuItems(FeedVideoCard card) {
        if (card.optionsMenu != null) {
            Menu menu = card.optionsMenu.getMenu();
            MenuItem addTopPost = menu.findItem(R.id.add_top_post);
            MenuItem removeTopPost = menu.findItem(R.id.remove_top_post);

            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
            addTopPost.setVisible(isAdmin && !card.isTopPost);
            removeTopPost.setVisible(isAdmin && card.isTopPost);
        }
    }

    /**
     * Returns false here, so the pinned notice follows is_top_post alone; the method is public and
     * not final, so a subclass can override it.
     */
    public boolean shouldHidePinnedPost() {
        return false;
    }
}
