/*
 * Renders one feed post as a card from Gson JSON and handles the user's actions on it. The
 * constructor inflates and binds the views and wires the click handlers, so it runs before
 * everything else; bindPost then fills the card from a post object and must run before any tap,
 * because the handlers read postData. postData is the shared state: the like toggle writes
 * liked_by_user and num_likes into it, and the comment editor writes a draft into it, so later
 * reads and rebinds see the change. Comment typing is a two-state mode that setCommentTypingMode
 * switches. It adds or removes an editor created at runtime and reports the change to the
 * FeedCardListener. Server actions such as like, delete, report, pin, hide and web push are
 * enqueued asynchronously through ServiceManager with callback objects.
 */
package com.fenroza.app.features.feed.cardview;

import app.navigation.AppRestarter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.listeners.PinnedClickListener;
import app.feed.listeners.ImageLoadListener;
import app.feed.listeners.ImagePagerListener;
import app.feed.listeners.FadeOutAnimationListener;
import app.feed.listeners.CommentSubmitClickListener;
import app.feed.listeners.CommentFocusListener;
import app.feed.listeners.FeedPostCommentCallback;
import app.feed.listeners.FeedPostDurationSelectListener;
import app.feed.listeners.DialogDismissListener;
import app.feed.listeners.FeedPostTopPostListener;
import app.feed.listeners.PostUnpinCallback;
import app.feed.listeners.FeedPostRemoveFromWebCallback;
import app.feed.listeners.AddToWebCallback;
import app.feed.listeners.PostDeleteCallback;
import app.feed.listeners.PostReportCallback;
import app.feed.listeners.PostImageClickListener;
import app.feed.listeners.FeedPostMediaClick;
import app.feed.listeners.PostLikesClick;
import app.feed.listeners.PostOpenClick;
import app.feed.listeners.PostCardLikeAnimationRunnable;
import app.feed.listeners.PostHideCallback;
import app.feed.listeners.PostActionClick;
import app.feed.listeners.PostNotifyOffCallback;
import app.feed.listeners.PostDocClickListener;
import app.feed.listeners.PostNotificationCallback;
import app.feed.listeners.DocumentListAdapter;
import app.common.listeners.BaseLocationActivity;
import app.data.UserSession;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.keyboard.EmojiPopup;
import app.ui.topbar.MentionSpan;
import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.PostImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.transition.TransitionManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A custom view to layout each news feed.
 */
public class FeedPostCardNew extends LinearLayout implements View.OnClickListener {
    public static final int ZERO_INDEX = 0;
    /**
     * The post object now bound. bindPost sets it, and it is then changed in place by the like
     * toggle and the comment draft logic, so it can differ from what the server sent.
     */
    public JsonObject postData;
    /**
     * The object passed to bindPost before any unwrapping. The last comment is read from here, not
     * from postData, because with rootObject false the comment sits beside the "post" child.
     */
    public JsonObject rawItem;
    public View postLayout;
    public TextView userNameView;
    /**
     * The same view is fetched again with findViewById in the constructor, so the annotation and
     * the lookup resolve to one view.
     */
    @BindView(R.id.imageview_write_comment_userpic)
    public ImageView writeCommentUserIV;
    public TextView timestampView;
    public TextView likeCountView;
    public TextView postTextView;
    public CircularImageView userPicView;
    public View previewLayout;
    public View noPreviewLayout;
    public PostImageView previewImageView;
    public TextView previewSourceView;
    public ImageView sourceLogoView;
    public View playIconView;
    public CircularImageView commentUserPicView;
    public EmojiconTextView commentTextView;
    public ImageView photoMessageIcon;
    public TextView commentTypeView;
    public ImageView highlightArrow;
    /**
     * Null when rawItem has no "comment" key or its value is not a JSON object, and then no
     * comment preview is shown.
     */
    public JsonObject lastComment;
    @BindView(R.id.feed_post_write_comment)
    public TextView txtCommentAssistence;
    public String postId;
    public String creatorId;
    /**
     * Read once when the card is built, from the session's current user; setupMenu compares it
     * with creatorId to choose between edit/delete and view-profile/report.
     */
    public String currentUserId = SessionPrefs.getCurrentUser().get("id").toString();
    /**
     * True while the text shows the cut four-line form with the "... more" suffix. A tap on the
     * card then calls bindText, which shows the full text and sets this back to false, instead of
     * opening the detail screen.
     */
    public boolean textExpanded = false;
    /**
     * Created in the constructor and used only to post and cancel hideLikeHintRunnable.
     */
    public Handler handler;
    /**
     * Id of the author of the comment now shown in the preview row, set by showCommentPreview.
     */
    public String commenterId;
    @BindView(R.id.badge_rl)
    public RelativeLayout badgeRl;
    @BindView(R.id.badge_bg)
    public ImageView selectedBadgeBg;
    @BindView(R.id.badge_icon)
    public ImageView selectedBadgeIcon;
    @BindView(R.id.iv_dot)
    public ImageView seperatorDot;
    @BindView(R.id.framelayout_admin_badge)
    public FrameLayout frameLayoutAdminBadge;
    @BindView(R.id.badge_text)
    public TextView badgeText;
    @BindView(R.id.textview_post_detail_title)
    public TextView textViewPostTitle;
    @BindView(R.id.textView_price)
    public TextView textViewForPrice;
    @BindView(R.id.ll_enable_pricing)
    public LinearLayout llEnablePricing;
    @BindView(R.id.linearlayout_pinned_post)
    public LinearLayout pinnedPostLayout;
    /**
     * Created lazily with view id 505 and put at index 0 of comment_container. It is null whenever
     * no editor is attached, and several methods test for that.
     */
    public EmojiconEditText commentEditText;

    /**
     * When true, setCommentTypingMode returns at once, so typing mode can be neither entered nor
     * left.
     */
    public boolean commentDisabled;
    /**
     * Built by setupMenu. updateAdminPinMenu and the web push callbacks use it to change item
     * visibility after setup.
     */
    public PopupMenu optionsMenu;
    /**
     * Derived from is_top_post in bindPost; a missing key counts as false.
     */
    public boolean isTopPost;
    /**
     * Set in bindText from the optional pushed_to_web key. setupMenu reads it to show either
     * push-to-web or remove-from-web.
     */
    public boolean pushedToWeb;

    /**
     * Callbacks from the card to its host. The int passed is the card's position field as last set
     * by bindPost.
     */
    public interface FeedCardListener {
        void onPostDeleted(int index);

        void onCommentTypingStarted(View cardView, int cardIndex);

        void onCommentTypingStopped(View cardView, int cardIndex);
    }

    public FeedCardListener feedCardListener;
    /**
     * After bindText, holds the trimmed urlized text with newlines turned into line breaks. The
     * pre-draw truncation measures and cuts this string.
     */
    public String urlizedText;
    /**
     * Tracks whether the inline comment editor is open; setCommentTypingMode acts only when the
     * requested state differs from it.
     */
    public boolean commentTypingActive;
    /**
     * Adapter position given to bindPost and passed back through FeedCardListener callbacks.
     */
    public int position;
    @BindView(R.id.keyboard_switch_action)
    public KeyBoardSwitchButton emojiSwitch;
    @BindView(R.id.send_comment)
    public ImageView imgSendIcon;
    @BindView(R.id.textview_feed_post_topic)
    public TextView postTopic;
    @BindView(R.id.comments_tv)
    public TextView commentTv;
    @BindView(R.id.like_text)
    public TextView likeTv;
    @BindView(R.id.textview_feed_post_comment_count)
    public TextView numberOfComments;
    @BindView(R.id.op_info)
    public TextView opInfo;
    /**
     * The post's "type" string. It selects the comment hint wording and is sent with comment
     * analytics.
     */
    public String postType;
    @BindView(R.id.proportion_layout_feed_post_multiple_image_container)
    public ProportionalLayout previewMultipleImageContainer;
    @BindView(R.id.source_link)
    public LinearLayout urlSourceContainer;
    @BindView(R.id.multipleImageView)
    public MultipleImageView multipleImageView;
    @BindView(R.id.documents_list)
    public RecyclerView recyclerViewDocuments;

    @BindView(R.id.tv_preview_text)
    public TextView previewTextView;
    @BindView(R.id.like_click_view)
    public View likeClickView;
    @BindView(R.id.like_icon)
    public LottieAnimationView likeIcon;

    /**
     * Passed in at construction. The value 3 makes bindPost fill the book author line.
     */
    public int viewType;
    /**
     * Starts from num_comments. submitComment raises it locally before the server answers, and
     * updateCommentCount overwrites it again from postData.
     */
    public int commentCount;

    /**
     * Inflation must come before ButterKnife.bind, because the annotated fields are looked up in
     * the inflated hierarchy. Several of them are used a few lines later, so this order is
     * required.
     */
    public FeedPostCardNew(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cardview_feed_post_new, this);
        ButterKnife.bind(this, this);
        postLayout = findViewById(R.id.linearlayout_feed_post_layout);
        userNameView = findViewById(R.id.textview_feed_post_user_name);
        timestampView = findViewById(R.id.textview_feed_post_timestamp);
        likeCountView = findViewById(R.id.textview_feed_post_like_count);
        postTextView = findViewById(R.id.textview_feed_post_text);
        postTextView.setLinkTextColor(ThemeManager.getLinkTextColor());
        userPicView = findViewById(R.id.imageview_feed_post_userpic);
        noPreviewLayout = findViewById(R.id.linearlayout_no_preview_image_layout);
        previewLayout = findViewById(R.id.framelayout_feed_post_preview_layout);
        previewImageView = findViewById(R.id.imageview_feed_post_image);
        previewSourceView = findViewById(R.id.textview_feed_post_preview_source);
        sourceLogoView = findViewById(R.id.source_logo);
        playIconView = findViewById(R.id.imageview_feed_post_play_icon);
        // The link is read from postData when the tap happens, so the icon always opens the link
        // of the post bound at that moment.
        playIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FenrozaApp.sendAnalyticsEvent("FEED_CARD", "VIDEO_PLAY_ICON");
                String url = postData.getAsJsonPrimitive("preview_link").getAsString();
                AppUtils.handleDeepLink(context, url);
            }
        });
        // Sets the bounds for the multi-image container, which stays hidden until bindPost finds
        // more than one media item with an image.
        previewMultipleImageContainer.setMinHeight(160);
        previewMultipleImageContainer.setMaxHeight(240);
        previewMultipleImageContainer.setVisibility(GONE);
        likeClickView.setOnClickListener(new PostActionClick(this));

        // When any like animation ends, the icon is reset to the first frame that matches
        // liked_by_user at that moment. A finished like therefore rests on the selected static
        // frame, and an unlike rests on the start of the click animation.
        likeIcon.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boolean liked = postData.getAsJsonPrimitive("liked_by_user").getAsBoolean();
                likeIcon.setAnimation(liked ? R.raw.like_selected_static_frame : R.raw.like_on_click);
                likeIcon.setRepeatCount(0);
                likeIcon.setProgress(0.0f);
            }
        });

        commentUserPicView = findViewById(R.id.imageview_feed_post_comment_userpic);
        commentTextView = findViewById(R.id.emojitextview_feed_post_comment_text);
        photoMessageIcon = findViewById(R.id.photo_message_icon);
        commentTypeView = findViewById(R.id.textview_comment_type);
        highlightArrow = findViewById(R.id.highlight_arrow);


        // One listener instance serves both the count and the label, so tapping either opens the
        // same likes list.
        PostLikesClick likesClick = new PostLikesClick(this);
        likeCountView.setOnClickListener(likesClick);
        likeTv.setOnClickListener(likesClick);
        userPicView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(getContext(), creatorId);
            }
        });
        userNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(getContext(), creatorId);
            }
        });
        // A tap on the card either opens the post detail or, if the text is now cut short,
        // re-renders it in full through bindText.
        postLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!textExpanded)
                    openPostDetail(false);
                else
                    bindText();
            }
        });
        // Same rule as the card tap, so taps on the text view behave like taps on the card.
        postTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!textExpanded)
                    openPostDetail(false);
                else bindText();
            }
        });

        // The no-argument Handler binds to the looper of the constructing thread, which for a view
        // is the main thread, so the delayed runnable runs on the UI thread.
        handler = new Handler();

        writeCommentUserIV = (ImageView) findViewById(R.id.imageview_write_comment_userpic);
        // The current user's picture comes from preferences with an empty default, and it fills
        // the small avatar beside the write-comment prompt.
        String imgUser = SessionPrefs.prefs.getString("profile_picture", "");
        AppUtils.loadImageSimple(writeCommentUserIV, imgUser);
        writeCommentUserIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(getContext(), SessionPrefs.getUserId());
            }
        });
        // Tapping the write-comment row does not open the inline editor; it leaves typing mode if
        // active and opens the detail screen with the keyboard requested.
        findViewById(R.id.linearlayout_write_comment_section).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentTypingMode(false);
                openPostDetail(true);
            }
        });
        commentUserPicView.setOnClickListener(new PostOpenClick(this));
        // Send Comment Button
        int tint = ThemeManager.getColorByIndex(3);
        // The send button's background drawable is tinted with theme colour index 3 and set back
        // onto the button.
        Drawable background = imgSendIcon.getBackground();
        background.setTint(tint);
        imgSendIcon.setBackground(background);
        setupInterestBadgeTheme(context);
    }

    /**
     * Posted 5000 ms after the card is attached, but only while the post is not liked. It is
     * removed on detach and when the user likes the post, so it runs only for cards that stay on
     * screen unliked.
     */
    public Runnable hideLikeHintRunnable = new PostCardLikeAnimationRunnable(this);

    /**
     * Puts the icon on the first frame of the animation that matches the liked state, with no
     * repeat; the same reset as the end-of-animation listener.
     */
    private void setLikeIcon(boolean liked) {
        likeIcon.setAnimation(liked ? R.raw.like_selected_static_frame : R.raw.like_on_click);
        likeIcon.setRepeatCount(0);
        likeIcon.setProgress(0.0f);
    }


    /**
     * With rootObject false the post is the "post" child of rawData, so
     * {"post":{...},"comment":{...}} binds the inner object and takes the comment from the outer
     * one. With rootObject true both come from the same object. The order below matters: bindText
     * runs before setupMenu, which reads pushedToWeb, and isTopPost and creatorId are set before
     * setupMenu uses them.
     */
    public void bindPost(JsonObject rawData, boolean rootObject, int position) {
        rawItem = rawData;
        if (!rootObject)
            rawData = rawData.getAsJsonObject("post");
        postData = rawData;
        this.position = position;
        if (postData.has("is_top_post") && postData.get("is_top_post").getAsBoolean()) {
            isTopPost = true;
        } else {
            isTopPost = false;
        }
        if (rawItem.has("comment") && rawItem.get("comment") instanceof JsonObject) {
            lastComment = rawItem.getAsJsonObject("comment");
        } else lastComment = null;


        if (rawItem.has("reason_message_urlized") && !rawItem.getAsJsonPrimitive("reason_message_urlized").getAsString().equals(""))
            rawItem.getAsJsonPrimitive("reason_message_urlized").getAsString();


        // The id and type must be present as primitives; getAsJsonPrimitive returns null for a
        // missing key, and the getAsString call would then throw.
        postId = postData.getAsJsonPrimitive("id").getAsString();
        postType = postData.getAsJsonPrimitive("type").getAsString();
        // The pinned label shows only for a top post on a card that is not restricted, and its
        // listener is set again on each bind.
        pinnedPostLayout.setVisibility(isTopPost && !isRestricted() ? VISIBLE : GONE);
        pinnedPostLayout.setOnClickListener(new PinnedClickListener(this));
        // The pricing row shows only when post_activity is an object holding enable_pricing set to
        // true. A missing key, a JSON null, or an object without enable_pricing all hide it.
        if (postData != null && postData.has("post_activity")) {
            if (postData != null && postData.has("post_activity") && postData.get("post_activity").isJsonNull()) {
                llEnablePricing.setVisibility(View.GONE);
            } else {
                JsonObject jsonObject = postData.getAsJsonObject("post_activity");
                if (jsonObject != null && !jsonObject.has("enable_pricing") || jsonObject == null) {
                    llEnablePricing.setVisibility(View.GONE);
                } else {

                    boolean enablePricing = jsonObject.getAsJsonPrimitive("enable_pricing").getAsBoolean();
                    String priceText = "";
                    if (postData.has("price"))
                        priceText = postData.getAsJsonPrimitive("price").getAsString();
                    // The price shows whenever the optional "price" key holds non-empty text. The
                    // symbol is "$" when KEY_MEASUREMENT_SYSTEM is IMPERIAL or unset and "₹" for
                    // any other value, so price "250" with METRIC gives "₹ 250". The price text is
                    // set even when the surrounding row is hidden.
                    if (!priceText.isEmpty()) {
                        String currency = "$";
                        if (SessionPrefs.prefs.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL").equals("IMPERIAL")) {
                            currency = "$";
                        } else {
                            currency = "₹";
                        }
                        textViewForPrice.setText(currency + " " + priceText);
                        textViewForPrice.setVisibility(View.VISIBLE);
                    } else {
                        textViewForPrice.setVisibility(View.GONE);
                    }
                    if (enablePricing) {
                        llEnablePricing.setVisibility(View.VISIBLE);
                    } else {
                        llEnablePricing.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            llEnablePricing.setVisibility(View.GONE);
        }
        // Reset before bindText so a recycled card starts the truncation check from the full,
        // untruncated state.
        textExpanded = false;
        bindText();
        // created_by must hold id, first_name, last_name, is_admin, meta_data and profile_picture
        // as primitives, or the getAs calls throw.
        JsonObject creatorData = postData.getAsJsonObject("created_by");
        creatorId = creatorData.getAsJsonPrimitive("id").getAsString();
        String firstName = creatorData.getAsJsonPrimitive("first_name").getAsString();
        String lastName = creatorData.getAsJsonPrimitive("last_name").getAsString();
        creatorData.getAsJsonPrimitive("is_admin").getAsBoolean();

        String categoriesInfo = creatorData.getAsJsonPrimitive("meta_data").getAsString();
        this.opInfo.setText(categoriesInfo);
        userNameView.setText(MessageFormat.format("{0} {1}", firstName, lastName));
        // A placeholder is set before the asynchronous load so a recycled card never shows the
        // previous author's picture while the new one loads.
        userPicView.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        AppUtils.loadImageSimple(userPicView, creatorData.getAsJsonPrimitive("profile_picture").getAsString());
        // getAsJsonObject gives null for an absent key, which hides the badge or tag below.
        JsonObject selected_badge = creatorData.getAsJsonObject("selected_badge");
        JsonObject selected_tag = creatorData.getAsJsonObject("selected_tag");
        // The badge shows only when the badge object has a non-empty image URL. In that case its
        // "color" must parse with Color.parseColor, which throws on an invalid colour string.
        if (selected_badge != null) {
            String image_url = "";
            String color = "";
            if (selected_badge.getAsJsonPrimitive("image") != null) {
                image_url = selected_badge.getAsJsonPrimitive("image").getAsString();
                color = selected_badge.getAsJsonPrimitive("color").getAsString();
            } else {
                color = "#FFFFFF";
            }

            if (!TextUtils.isEmpty(image_url)) {
                // Tints the badge background with the badge colour before showing the row and
                // loading the icon.
                Drawable drawable = DrawableCompat.wrap(selectedBadgeBg.getBackground());
                drawable.setTint(Color.parseColor(color));
                badgeRl.setVisibility(VISIBLE);
                AppUtils.loadImageSimple(selectedBadgeIcon, image_url);
            } else {
                badgeRl.setVisibility(GONE);
            }
        } else {
            badgeRl.setVisibility(GONE);
        }
        // The tag chip shows only when display_name is non-empty. The dot before the meta text
        // shows only when the meta text is non-empty too, so no separator dangles.
        if (selected_tag != null) {
            JsonPrimitive displayName = selected_tag.getAsJsonPrimitive("display_name");
            if (displayName != null && !TextUtils.isEmpty(displayName.getAsString())) {
                String color = selected_tag.getAsJsonPrimitive("color").getAsString();
                Drawable drawable = DrawableCompat.wrap(frameLayoutAdminBadge.getBackground());
                drawable.setTint(Color.parseColor(color));
                badgeText.setText(displayName.getAsString());
                frameLayoutAdminBadge.setVisibility(View.VISIBLE);
                seperatorDot.setVisibility(TextUtils.isEmpty(categoriesInfo) ? GONE : VISIBLE);
            } else {
                frameLayoutAdminBadge.setVisibility(View.GONE);
                seperatorDot.setVisibility(View.GONE);
            }
        } else {
            frameLayoutAdminBadge.setVisibility(View.GONE);
            seperatorDot.setVisibility(View.GONE);
        }
        // The topic is the first category's name; with no categories it is the first
        // people_to_meet entry's name, and otherwise it is empty. "categories" must be present as
        // an array.
        JsonArray categories = postData.getAsJsonArray("categories");
        String topic = "";
        if (categories.size() == 0) {
            if (postData.has("people_to_meet") && postData.get("people_to_meet") != null
                    && postData.getAsJsonArray("people_to_meet").size() > 0) {
                topic = postData.getAsJsonArray("people_to_meet").get(0).getAsJsonObject().getAsJsonPrimitive("name").getAsString();
            }
        } else {
            topic = categories.get(0).getAsJsonObject().getAsJsonPrimitive("name").getAsString();
        }
        postTopic.setText(topic);


        // The preview is chosen in stages, and showLinkPreview means the post is still unhandled.
        // If all media are documents, a document list shows. If not, a non-empty image gives a
        // single image or a grid. A post with no link or no link image gets the no-preview layout
        // or nothing. Anything left gets the full link card.
        if (postData != null) {
            String preview_image = postData.getAsJsonPrimitive("image").getAsString();
            String preview_link = postData.getAsJsonPrimitive("preview_link").getAsString();
            String preview_image_url = postData.getAsJsonPrimitive("preview_image").getAsString();
            // Resets the play icon, no-preview layout, image and title first, because a recycled
            // card may still show the previous post's preview.
            playIconView.setVisibility(GONE);
            if (noPreviewLayout != null)
                noPreviewLayout.setVisibility(GONE);
            previewImageView.setImageResource(android.R.color.transparent);
            previewTextView.setVisibility(GONE);
            boolean showLinkPreview = true;
            // False only when there are no documents, no image and no complete link preview
            boolean hasPreviewContent = true;
            int height = 0;
            int width = 0;
            JsonArray jsonArray = postData.getAsJsonArray("media");
            if (jsonArray != null) {
                // An empty media array skips the document check and falls through to the image
                // stage.
                if (jsonArray.size() > 0) {
                    boolean allAreDocuments = true;
                    // The loop stops at the first item whose type is not DOCUMENT (compared
                    // without regard to case), so one image among documents sends the post to the
                    // image stage.
                    for (Iterator<JsonElement> it = jsonArray.iterator(); it.hasNext(); ) {
                        if (!(it.next().getAsJsonObject().getAsJsonPrimitive("type").getAsString().equalsIgnoreCase("DOCUMENT"))) {
                            allAreDocuments = false;
                            break;
                        }
                    }
                    if (allAreDocuments) {
                        previewLayout.setVisibility(GONE);
                        recyclerViewDocuments.setVisibility(VISIBLE);
                        Context context = getContext();
                        // A new adapter and layout manager are made on each bind, so the list
                        // never keeps rows from a recycled post.
                        DocumentListAdapter adapter = new DocumentListAdapter(context);
                        PostDocClickListener listener = new PostDocClickListener(this, jsonArray);
                        adapter.setListener(listener);
                        adapter.setItems(jsonArray);
                        adapter.notifyDataSetChanged();
                        recyclerViewDocuments.setLayoutManager(new LinearLayoutManager(context));
                        recyclerViewDocuments.setAdapter(adapter);
                        showLinkPreview = false;
                    }
                }
            }
            if (showLinkPreview) {
                if (!TextUtils.isEmpty(preview_image)) {
                    // The count is of all media items, not only images. Three media items with a
                    // non-empty image field give the grid at a 3:4 ratio; one gives the single
                    // sized image.
                    if (jsonArray.size() > 1) {
                        JsonArray mediaList = postData.getAsJsonArray("media");
                        previewMultipleImageContainer.setVisibility(VISIBLE);
                        previewMultipleImageContainer.setRatio(3.0f / 4.0f);
                        previewMultipleImageContainer.requestLayout();
                        multipleImageView.setUsedForFeed(("KEY_ON_FEED"));
                        multipleImageView.bindImages(mediaList);
                        multipleImageView.setMultipleImageViewListener(new ImagePagerListener(this, mediaList));
                        previewLayout.setVisibility(VISIBLE);
                        previewImageView.setVisibility(GONE);
                        previewMultipleImageContainer.setVisibility(View.VISIBLE);
                    } else {
                        // Server sizes arrive as doubles and are cut toward zero by the int cast,
                        // so 480.7 becomes 480.
                        height = (int) postData.getAsJsonPrimitive("image_height").getAsDouble();
                        width = (int) postData.getAsJsonPrimitive("image_width").getAsDouble();
                        // For example, "pic.gif?x=1" gives "gif". A URL without an extension
                        // gives an empty string, so the default type is used.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(preview_image);
                        // MimeTypeMap returns the extension after stripping any query, for example
                        // "gif" from "a.gif?x=1". A contains check on that value selects type 22;
                        // anything else, including an empty extension, keeps 21.
                        byte type = 21;
                        if (extension.contains("gif")) {
                            type = 22;
                        }
                        previewImageView.loadImage(
                                type,
                                width,
                                height,
                                preview_image);
                        // A single image opens the post's preview link through FeedPostMediaClick.
                        // The grid instead gets its own ImagePagerListener over the media list.
                        previewLayout.setOnClickListener(new FeedPostMediaClick(this, preview_link));
                        previewMultipleImageContainer.setVisibility(View.GONE);
                        previewImageView.setVisibility(View.VISIBLE);
                    }
                    recyclerViewDocuments.setVisibility(GONE);
                    // INVISIBLE rather than GONE, so the source row keeps its layout space while
                    // showing nothing for image posts.
                    urlSourceContainer.setVisibility(INVISIBLE);
                    previewLayout.setVisibility(VISIBLE);
                    showLinkPreview = false;
                }
            }
            if (showLinkPreview) {
                // A link without a link image shows the no-preview layout, which carries the
                // source name and opens the link on tap. With no link at all, only the document
                // list is hidden. Both cases clear hasPreviewContent, so adjustTextPadding hides
                // the preview frame.
                if (TextUtils.isEmpty(preview_link) || TextUtils.isEmpty(preview_image_url)) {
                    if (!TextUtils.isEmpty(preview_link) && TextUtils.isEmpty(preview_image_url)) {
                        showNoPreviewLayout();
                    } else recyclerViewDocuments.setVisibility(GONE);
                    showLinkPreview = false;
                    hasPreviewContent = false;
                }
            }
            // The full link card: the title is bolded when present, and the source text and logo
            // visibility follow preview_source and preview_source_icon.
            if (showLinkPreview) {
                recyclerViewDocuments.setVisibility(GONE);
                String source = postData.getAsJsonPrimitive("preview_source").getAsString();
                String title = postData.getAsJsonPrimitive("preview_title").getAsString();
                if (!title.isEmpty()) {
                    previewTextView.setText(title);
                    previewTextView.setTypeface(previewTextView.getTypeface(), Typeface.BOLD);
                    previewTextView.setVisibility(View.VISIBLE);
                } else {
                    previewTextView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(source)) {
                    previewSourceView.setText(source);
                    if (!TextUtils.isEmpty(postData.getAsJsonPrimitive("preview_source_icon").getAsString())) {
                        sourceLogoView.setVisibility(View.VISIBLE);
                    } else {
                        sourceLogoView.setVisibility(View.GONE);
                    }
                }
                int imgwidth = (int) postData.getAsJsonPrimitive("preview_width").getAsDouble();
                int imgheight = (int) postData.getAsJsonPrimitive("preview_height").getAsDouble();
                ImageLoadListener imageLoadListener = new ImageLoadListener(this);
                previewImageView.setVisibility(View.VISIBLE);
                previewMultipleImageContainer.setVisibility(GONE);
                // Zero width or height means the size is unknown. The image is then loaded with
                // wrap_content height through the generic loader, and otherwise through the sized
                // loader with the same gif type rule as above.
                if (imgheight == 0 || imgwidth == 0) {
                    ViewGroup.LayoutParams layoutParams = previewImageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    previewImageView.setLayoutParams(layoutParams);
                    AppUtils.loadImageWithListener(previewImageView, preview_image_url, imageLoadListener);
                } else {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(preview_image_url);
                    byte type = 21;
                    if (extension.contains("gif")) {
                        type = 22;
                    }
                    previewImageView.loadImageWithListener(type, imgwidth, imgheight, preview_image_url, imageLoadListener);
                }
                // Tapping the link card opens preview_link through PostImageClickListener. The
                // play icon appears only when is_video is true.
                previewLayout.setOnClickListener(new PostImageClickListener(this, preview_link));
                if (postData.getAsJsonPrimitive("is_video").getAsBoolean()) {
                    playIconView.setVisibility(VISIBLE);
                }
                urlSourceContainer.setVisibility(View.VISIBLE);
                previewLayout.setVisibility(VISIBLE);
            }
            // Receives hasPreviewContent, not the staging flag, so only posts with real preview
            // content keep the preview frame.
            adjustTextPadding(hasPreviewContent);
        }

        // comment section
        findViewById(R.id.linearlayout_comment_section).setVisibility(GONE);
        commentTextView.setText("");
        commentUserPicView.setImageResource(R.color.transparent);
        // Takes the current count before updateCommentHint, which picks its wording from
        // commentCount.
        txtCommentAssistence = (TextView) findViewById(R.id.feed_post_write_comment);
        commentCount = postData.getAsJsonPrimitive("num_comments").getAsInt();

        // The last comment needs created_by (id, first_name, profile_picture), text and image as
        // primitives. A trailing space is added to the name so it does not run into the text.
        if (lastComment != null) {
            JsonObject commentCreator = lastComment.getAsJsonObject("created_by");
            String commentCreatorId = commentCreator.getAsJsonPrimitive("id").getAsString();
            String commentCreatorName = commentCreator.getAsJsonPrimitive("first_name").getAsString() + " ";
            String commentText = lastComment.getAsJsonPrimitive("text").getAsString();
            String commentImage = lastComment.getAsJsonPrimitive("image").getAsString();
            String commentProfilePic = commentCreator.getAsJsonPrimitive("profile_picture").getAsString();
            // isMyComment is false here, so showCommentPreview also restores or removes any saved
            // draft editor for this post.
            showCommentPreview(commentCreatorId, commentCreatorName, commentText, commentProfilePic, commentImage, false);
        }

        updateCommentHint();

        // Leaves inline typing mode if a previous bind left it open; when it is already closed
        // this call does nothing.
        setCommentTypingMode(false);


        // setupMenu runs after bindText and after isTopPost and creatorId are set, since it reads
        // pushedToWeb, isTopPost and creatorId.
        setupMenu();


        // The timestamp row is hidden whenever the formatter returns an empty string.
        String date = AppUtils.getFeedTimestamp(postData.getAsJsonPrimitive("timestamp").getAsString());
        if (TextUtils.isEmpty(date))
            timestampView.setVisibility(GONE);
        else {
            timestampView.setText(date);
            timestampView.setVisibility(VISIBLE);
        }

        // init true also resets the like icon to match liked_by_user. Unlike onLikeClicked, which
        // passes false so a running animation is not cut off.
        updateLikes(true);
        updateCommentCount();

        // For view type 3 the book_author key must exist. The author view is optional in the
        // layout, and a blank name hides it, while "Jane" gives "by Jane".
        if (viewType == 3) {
            String authorName = postData.getAsJsonPrimitive("book_author").getAsString();

            if (findViewById(R.id.feed_post_book_author) != null) {
                TextView view = (TextView) findViewById(R.id.feed_post_book_author);
                if (authorName.trim().length() > 0) {
                    view.setText("by " + authorName);
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Measures with a new Paint that has only the given text size set, and returns the width of
     * the tight bounds of the glyphs drawn.
     */
    public final int measureTextWidth(String text, float textSize) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return (int) Math.ceil(bounds.width());
    }

    /**
     * The parameter carries hasPreviewContent. With content, the text gets 10 dp of bottom padding
     * and no minimum lines. Without it, the preview frame is hidden, and the text gets a minimum
     * height from feed_comments_top_margin plus 26 dp of bottom padding.
     */
    public final void adjustTextPadding(boolean showLinkPreview) {
        if (showLinkPreview) {
            int bottomSpace = AppUtils.dpToPx(getResources(), 10);
            postTextView.setMinLines(0);
            postTextView.setPadding(postTextView.getPaddingLeft(), postTextView.getPaddingTop(), postTextView.getPaddingRight(), bottomSpace);
        } else {
            int topSpace = (int) getResources().getDimension(R.dimen.feed_comments_top_margin);
            int bottomSpace = AppUtils.dpToPx(getResources(), 26);
            previewLayout.setVisibility(GONE);
            postTextView.setMinHeight(topSpace);
            postTextView.setPadding(postTextView.getPaddingLeft(), postTextView.getPaddingTop(), postTextView.getPaddingRight(), bottomSpace);
        }
    }

    /**
     * Does nothing when the inflated layout has no no-preview view. Otherwise it swaps the preview
     * frame for it, shows the source name, and opens preview_link on tap.
     */
    public final void showNoPreviewLayout() {
        if (noPreviewLayout != null) {
            noPreviewLayout.setVisibility(VISIBLE);
            previewLayout.setVisibility(GONE);
            ((TextView) findViewById(R.id.textview_no_preview_source))
                    .setText(postData.getAsJsonPrimitive("preview_source").getAsString());
            noPreviewLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = postData.getAsJsonPrimitive("preview_link").getAsString();
                    AppUtils.handleDeepLink(getContext(), url);
                    FenrozaApp.sendAnalyticsEvent("FEED_CARD", "READ_FULL_ARTICLE");
                }
            });
        }
    }

    /**
     * Whether the options menu and the pinned label are hidden on this card.
     */
    public boolean isRestricted() {
        return false;
    }

    /**
     * The current user's own id opens the profile tab. Any other id passes the bound post's
     * creator JSON when postData holds a created_by object, and falls back to the id only when
     * postData is null.
     */
    public final void openProfile(Context context, String id) {
        if (SessionPrefs.isCurrentUserId(id)) {
            UserAccountTabScreen.openProfileTab(context);
        } else {
            if (postData != null && !postData.getAsJsonObject("created_by").isJsonNull()) {
                UserProfileActivity.startWithUserObject(context, postData.getAsJsonObject("created_by").toString());
            } else {
                UserProfileActivity.startWithUserId(context, id);
            }

        }
    }

    /**
     * Opens the detail screen for postId in comments-only mode; doFocusOnComment asks that screen
     * to show the keyboard.
     */
    public void openPostDetail(boolean doFocusOnComment) {
        Intent detailIntent = new Intent(getContext(), PostDetailActivity.class);
        detailIntent.putExtra("argPostId", postId);
        detailIntent.putExtra("ARG_SHOW_KEYBOARD", doFocusOnComment);
        detailIntent.putExtra("ARG_SHOW_ONLY_COMMENTS", true);
        getContext().startActivity(detailIntent);
    }

    public View getRootLayout() {
        return postLayout;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleLikeHint();
    }

    /**
     * Posts the runnable only when the handler and postData exist and the post is not liked, with
     * a 5000 ms delay.
     */
    public final void scheduleLikeHint() {

        if (handler != null) {
            if (postData != null) {
                if (!postData.getAsJsonPrimitive("liked_by_user").getAsBoolean()) {
                    handler.postDelayed(hideLikeHintRunnable, 5000);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacks(hideLikeHintRunnable);
        }
    }

    /**
     * Chooses between four hints by type and count: a QUESTION with zero comments gets the
     * be-the-first-to-answer text, a QUESTION with comments gets the ask hint, and other types get
     * the comment forms.
     */
    public void updateCommentHint() {
        txtCommentAssistence.setTypeface(null, Typeface.BOLD);
        if ("QUESTION".equals(postType)) {
            txtCommentAssistence.setText(getContext().getString(commentCount == 0 ? R.string.be_the_first_one_to_answer : R.string.ask_reco_comment_hint));
        } else {
            txtCommentAssistence.setText(getContext().getString(commentCount == 0 ? R.string.be_the_first_one_to_comment : R.string.reco_comment_hint));
        }
    }

    /**
     * Reads num_comments again from postData, so it replaces any local increment. Zero shows a
     * blank number and the zero label, 1 uses the singular, and anything above uses the plural.
     */
    public final void updateCommentCount() {
        int commentCount = postData.getAsJsonPrimitive("num_comments").getAsInt();
        this.commentCount = commentCount;
        if (commentCount == 0) {
            numberOfComments.setText("");
            commentTv.setText(getContext().getString(R.string.zero_comments));
        } else {
            numberOfComments.setText(String.valueOf(commentCount));
            commentTv.setText(getContext().getString(this.commentCount == 1 ? R.string.comment : R.string.comments));
        }
    }

    /**
     * urlized_text and title must be present. Truncation happens in a pre-draw listener because
     * line breaks are known only after the TextView has laid out the full text.
     */
    public final void bindText() {
        urlizedText = postData.getAsJsonPrimitive("urlized_text").getAsString().trim();
        String title = postData.getAsJsonPrimitive("title").getAsString();
        pushedToWeb = postData.has("pushed_to_web") && postData.getAsJsonPrimitive("pushed_to_web").getAsBoolean();
        if (!title.trim().equals("")) {
            textViewPostTitle.setVisibility(View.VISIBLE);
            textViewPostTitle.setText(title);
        } else {
            textViewPostTitle.setVisibility(View.GONE);
        }
        if (!urlizedText.trim().equals("")) {
            urlizedText = AppUtils.convertNewlinesToBr(urlizedText);
            postTextView.setText((AppUtils.htmlToSpanned(urlizedText)));
            postTextView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so each bindText call triggers
                            // exactly one truncation pass.
                            postTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int textLengthLimit = getContext().getResources().getInteger(R.integer.feed_post_text_truncate_length);
                            // Text is cut only when the HTML string is longer than the
                            // feed_post_text_truncate_length resource and also fills more than
                            // four lines. With a limit of 300, a 500-character text over six lines
                            // is cut, while a 500-character text over three lines is shown in full
                            // and textExpanded stays false.
                            boolean needsSuffix = urlizedText.length() > textLengthLimit;
                            String text;
                            if (!textExpanded && needsSuffix) {
                                TextView textView = postTextView;
                                text = urlizedText;

                                textExpanded = false;
                                // getLayout is null before the first layout, and the text then
                                // stays full.
                                if (textView.getLayout() != null && textView.getLayout().getLineCount() > 4) {
                                    textExpanded = true;

                                    final String textExpansionSuffix = " ... more";
                                    // Takes the shown text from the start of the first line to the
                                    // end of the fourth, that is, everything the first four lines
                                    // hold.
                                    String tmpText = textView.getText().toString().substring(textView.getLayout().getLineStart(0), textView.getLayout().getLineEnd(3));

                                    float tw = measureTextWidth(tmpText, textView.getTextSize());
                                    float suffixtw = measureTextWidth(tmpText + textExpansionSuffix + "  ", textView.getTextSize());

                                    // Drop trailing words until the first four lines fit with the suffix
                                    while (suffixtw > tw && tmpText.lastIndexOf(" ") >= 0) {
                                        tmpText = tmpText.substring(0, tmpText.lastIndexOf(" "));
                                        suffixtw = measureTextWidth(tmpText + textExpansionSuffix + "  ", textView.getTextSize());
                                    }

                                    // The visible suffix is added as grey HTML; the plain-text
                                    // suffix above only served to measure the width.
                                    String postfix = "<font color=\"#ababab\" size=\"14\">... more</font>";
                                    text = tmpText + postfix;
                                }
                            } else {
                                textExpanded = false;
                                text = urlizedText;
                            }

                            // Hashtag ranges are found on the plain text of the rendered HTML, so
                            // the offsets line up with the SpannableString built from the same
                            // HTML.
                            ArrayList<int[]> hashtagRangeList = MentionSpan.findMentions(AppUtils.htmlToSpanned(text).toString(), '#');
                            SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(text));
                            for (int i = 0; i < hashtagRangeList.size(); i++) {
                                int[] range = hashtagRangeList.get(i);
                                spannableString.setSpan(new MentionSpan(getContext()), range[0], range[1], 0);
                            }
                            AppUtils.setLinkifiedText(getContext(), postTextView, spannableString);
                            // Returning false cancels this draw pass so the next one uses the new
                            // text; short texts return false and skip the frame drawn before the
                            // spans were set.
                            return needsSuffix;
                        }
                    });
            postTextView.setVisibility(VISIBLE);
        } else {
            postTextView.setVisibility(GONE);
        }
    }

    /**
     * A restricted card hides the three-dot button and builds no new menu. Otherwise the menu is
     * rebuilt on each bind so its items match the newly bound post.
     */
    public void setupMenu() {
        ImageView optionsMenuButton = (ImageView) findViewById(R.id.three_dot_menu);
        if (isRestricted()) {
            optionsMenuButton.setVisibility(GONE);
            return;
        } else {
            optionsMenuButton.setVisibility(VISIBLE);
        }
        // The popup is themed through MenuStyle by wrapping the context before the PopupMenu is
        // created.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
        optionsMenu = new PopupMenu(contextThemeWrapper, optionsMenuButton);
        optionsMenu.inflate(R.menu.menu_post_details_options);
        Menu items = optionsMenu.getMenu();
        MenuItem menuEditPost = items.findItem(R.id.edit_post);
        MenuItem menuDeletePost = items.findItem(R.id.delete_post);
        MenuItem menuReportPost = items.findItem(R.id.report_post);
        MenuItem menuViewProfile = items.findItem(R.id.view_profile);
        MenuItem menuSharePost = items.findItem(R.id.share_post);
        MenuItem menuNotifyComm = items.findItem(R.id.notify_community);
        MenuItem menuHidePost = items.findItem(R.id.hide_post);
        MenuItem menuFollowPost = items.findItem(R.id.follow_post);
        MenuItem menuAddTopPost = items.findItem(R.id.add_top_post);
        MenuItem menuRemoveTopPost = items.findItem(R.id.remove_top_post);
        MenuItem menuPushToWeb = items.findItem(R.id.push_to_web);
        MenuItem menuRemoveFromWeb = items.findItem(R.id.remove_from_web);
        // Admins see pin or unpin by isTopPost, push or remove-from-web by pushedToWeb, plus
        // notify and hide. A user who is neither admin nor creator loses edit and delete, and a
        // creator or admin loses view-profile and report.
        boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
        menuAddTopPost.setVisible(isAdmin && !isTopPost);
        menuRemoveTopPost.setVisible(isAdmin && isTopPost);
        menuPushToWeb.setVisible(isAdmin && !pushedToWeb);
        menuRemoveFromWeb.setVisible(isAdmin && pushedToWeb);

        menuNotifyComm.setVisible(isAdmin);
        /*Edit and Delete Options only for creator of Post or Admin*/
        if (!currentUserId.equals(creatorId) && !isAdmin) {
            menuEditPost.setVisible(false);
            menuDeletePost.setVisible(false);
        } else {
            menuViewProfile.setVisible(false);
            menuReportPost.setVisible(false);
        }
        menuHidePost.setVisible(isAdmin);
        // The share item's title depends on the post type, and unknown types get the literal
        // fallback text.
        String postTypeString = postData.getAsJsonPrimitive("type").getAsString();

        if (postTypeString.equals("DISCUSS")) {
            menuSharePost.setTitle(getResources().getString(R.string.post_option_invite_discussion));
        } else if (postTypeString.equals("QUESTION")) {
            menuSharePost.setTitle(getResources().getString(R.string.post_option_invite_ask_recommendation));
        } else if (postTypeString.equals("RECOMMEND")) {
            menuSharePost.setTitle(getResources().getString(R.string.share_post));
        } else if (postTypeString.equals("SHARE")) {
            menuSharePost.setTitle(getResources().getString(R.string.post_option_share_opinion));
        } else if (postTypeString.equals("LOOKING_TO_MEET")) {
            menuSharePost.setTitle(getResources().getString(R.string.post_option_share_meet));
        } else {
            menuSharePost.setTitle("Invite to post");
        }

        optionsMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete_post:
                        // The host is told to remove the card before the delete request is sent,
                        // so the card disappears at once whatever the server later answers.
                        final Dialog deleteDialog = new Dialog(getContext());
                        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        deleteDialog.setContentView(R.layout.popup_delete_post);
                        Button deleteConfirmButton = (Button) deleteDialog.findViewById(R.id.btnYes);
                        deleteConfirmButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String deletePostId = postId;
                                if (feedCardListener != null)
                                    feedCardListener.onPostDeleted(position);
                                ServiceManager.fenrozaServices.deletePost(deletePostId).enqueue(new PostDeleteCallback(FeedPostCardNew.this));
                                deleteDialog.dismiss();
                            }
                        });
                        Button deleteCancelButton = (Button) deleteDialog.findViewById(R.id.btnNo);
                        deleteCancelButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.show();
                        break;
                    // Announcements open the admin editor with argPostId only, and other posts
                    // open the normal editor with both id extras. Request code 32 is used, and the
                    // context must be an AppCompatActivity or the cast throws.
                    case R.id.edit_post:
                        Intent i;
                        if (postData.getAsJsonPrimitive("is_announcement").getAsBoolean()) {
                            i = new Intent(getContext(), CreateAdminPostActivity.class);
                        } else {
                            i = new Intent(getContext(), CreatePostActivity.class);
                            i.putExtra("ARG_POST_ID", postId);
                        }
                        i.putExtra("argPostId", postId);
                        ((androidx.appcompat.app.AppCompatActivity) getContext()).startActivityForResult(i, 32);
                        break;
                    // Reporting needs confirmation in a dialog; the request is enqueued and the
                    // dialog closed only on the yes button.
                    case R.id.report_post:
                        final Dialog reportDialog = new Dialog(getContext());
                        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        reportDialog.setContentView(R.layout.popup_report_post);
                        Button reportConfirmButton = (Button) reportDialog.findViewById(R.id.btnYes);
                        reportConfirmButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reportPostId = postId;
                                ServiceManager.fenrozaServices.reportSpanPost(reportPostId).enqueue(new PostReportCallback(FeedPostCardNew.this));
                                reportDialog.dismiss();
                            }
                        });
                        Button reportCancelButton = (Button) reportDialog.findViewById(R.id.btnNo);
                        reportCancelButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reportDialog.dismiss();
                            }
                        });
                        reportDialog.show();
                        break;
                    // The toast shows before the response arrives; which request is sent depends
                    // on is_notification_on at the time of the tap.
                    case R.id.follow_post:
                        if (postData.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
                            FenrozaApp.showToastResId(getContext(), R.string.toast_notif_turend_off);
                            ServiceManager.fenrozaServices.mutePost(postId).enqueue(new PostNotifyOffCallback(FeedPostCardNew.this));
                        } else {
                            FenrozaApp.showToastResId(getContext(), R.string.toast_notif_turend_on);
                            ServiceManager.fenrozaServices.unmutePost(postId).enqueue(new PostNotificationCallback(FeedPostCardNew.this));

                        }
                        break;
                    case R.id.share_post:
                        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "SHARE_ICON");
                        // The share link is the KEY_SHARE_URL preference, then "/post/",
                        // unique_url, "?p_id=" and the id, so base B, unique_url "abc" and id "42"
                        // give "B/post/abc?p_id=42". The shared text puts a fixed string resource
                        // before it.
                        String sharePostId = postData.getAsJsonPrimitive("id").getAsString();
                        StringBuilder shareUrlBuilder = new StringBuilder();
                        shareUrlBuilder.append(SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://app.example/"));
                        shareUrlBuilder.append("/post/");
                        shareUrlBuilder.append(postData.getAsJsonPrimitive("unique_url").getAsString());
                        shareUrlBuilder.append("?p_id=");
                        shareUrlBuilder.append(sharePostId);
                        String shareUrl = shareUrlBuilder.toString();
                        String shareText = getContext().getString(R.string.p_share_post_type_meet_text) + " " + shareUrl;
                        ShareUtils.shareText(getContext(), "SHARE", shareText);
                        break;
                    case R.id.view_profile:
                        Intent profileIntent = new Intent(getContext(), UserProfileActivity.class);
                        profileIntent.putExtra("argUserID", creatorId);
                        getContext().startActivity(profileIntent);
                        break;
                    case R.id.hide_post:
                        ServiceManager.fenrozaServices.hidePost(postId).enqueue(new PostHideCallback(FeedPostCardNew.this));
                        break;
                    case R.id.notify_community:
                        Intent notifyIntent = new Intent(getContext(), NotifyCommunityActivity.class);
                        notifyIntent.putExtra("ARG_POST_ID", postId);
                        getContext().startActivity(notifyIntent);
                        break;
                    case R.id.add_top_post:
                        // Pin duration picker
                        final String pins[] = {"6 hours", "1 day", "3 days"};

                        // The title is a plain TextView in black at 20 sp with 80 px start and 40
                        // px top padding, set as the custom title.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext(),
                                R.style.DialogTheme);
                        TextView titleTextView = new TextView(getContext());
                        titleTextView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.black));
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        titleTextView.setPaddingRelative(80, 40, 0, 0);
                        titleTextView.setText("Pin to top for");
                        alert.setCustomTitle(titleTextView);
                        // One-element array shared by the choice listener and the OK listener, so
                        // the OK handler sees the last choice. It starts at 1, matching the
                        // preselected "1 day".
                        final int[] selectedIndex = {1};
                        alert.setSingleChoiceItems(pins, 1, new FeedPostDurationSelectListener(FeedPostCardNew.this, selectedIndex));

                        alert.setNegativeButton(getResources().getString(R.string.action_cancel_caps),
                                new DialogDismissListener(FeedPostCardNew.this));

                        alert.setPositiveButton(getResources().getString(R.string.action_ok),
                                new FeedPostTopPostListener(FeedPostCardNew.this, selectedIndex));

                        AlertDialog dialog = alert.create();
                        dialog.show();
                        // Buttons are styled after show, because AlertDialog creates its buttons
                        // only then and getButton would return null before.
                        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(negativeButton, dialog, AlertDialog.BUTTON_POSITIVE));
                        break;
                    case R.id.remove_top_post:
                        ServiceManager.fenrozaServices.remove_as_top_post(postId).enqueue(new PostUnpinCallback(FeedPostCardNew.this));
                        break;
                    case R.id.remove_from_web:
                        // The current menu is handed to the callback so it can switch the web push
                        // items once the request completes.
                        final PopupMenu popupMenu = optionsMenu;
                        ServiceManager.fenrozaServices.removeFromWeb(postId, "POST")
                                .enqueue(new FeedPostRemoveFromWebCallback(FeedPostCardNew.this, popupMenu));
                        break;
                    case R.id.push_to_web:
                        final PopupMenu menuRef = optionsMenu;
                        ServiceManager.fenrozaServices.pushToWeb(postId, "POST")
                                .enqueue(new AddToWebCallback(FeedPostCardNew.this, menuRef));
                        break;
                }
                return false;
            }
        });
        optionsMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        // The follow item's title is refreshed at each open, since is_notification_on can change
        // after setupMenu ran.
        optionsMenuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postData.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
                    menuFollowPost.setTitle(getContext().getString(R.string.turn_off_notifications));
                } else {
                    menuFollowPost.setTitle(getContext().getString(R.string.turn_on_notificatoins));
                }
                optionsMenu.show();
                AppUtils.logEvent("Clicked on Feed 3-dot menu ");
            }
        });
        // For guests, every item except view-profile and share is hidden. This runs last, so it
        // overrides every admin and creator rule above.
        if (SessionPrefs.isGuestUser()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.getItem(i).getItemId() == R.id.view_profile || items.getItem(i).getItemId() ==
                        R.id.share_post) {
                    items.getItem(i).setVisible(true);
                } else {
                    items.getItem(i).setVisible(false);
                }
            }
        }
    }

    /**
     * A count of zero or less shows a blank number and the zero label, 1 uses the singular, and
     * more uses the plural. Only init true touches the icon.
     */
    public final void updateLikes(boolean init) {
        int likes = postData.getAsJsonPrimitive("num_likes").getAsInt();
        if (likes <= 0) {
            likeCountView.setText("");
            likeTv.setText(getContext().getString(R.string.zero_likes));
        } else {
            likeCountView.setText(String.valueOf(likes));
            likeTv.setText(getContext().getString(likes == 1 ? R.string.like : R.string.likes));
        }
        if (init) {
            setLikeIcon(postData.getAsJsonPrimitive("liked_by_user").getAsBoolean());
        }
    }

    /**
     * Dispatches taps by view id for views that register this card as their listener; ids not
     * listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like_icon:
                onLikeClicked();
                break;
            // For the post's own author this starts the account screen directly, rather than going
            // through openProfile.
            case R.id.fragment_feed_user_name:
                if (SessionPrefs.isCurrentUserId(creatorId)) {
                    getContext().startActivity(new Intent(getContext(), UserAccountTabScreen.class));
                } else {
                    Intent i = new Intent(getContext(), UserProfileActivity.class);
                    i.putExtra("argUserID", creatorId);
                    getContext().startActivity(i);
                }
                break;
            case R.id.feed_post_user_picture:
                AppUtils.logEvent("Feed Profile Pic Click");
                openProfile(getContext(), creatorId);
                break;
            case R.id.fragment_feed_post_text:
            case R.id.fragment_feed_activity_layout:
                openPostDetail(false);
                break;
            case R.id.fragment_feed_num_like:
                Intent i = new Intent(getContext(), UsersListActivity.class);
                i.putExtra("postId", postId);
                i.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
                getContext().startActivity(i);
                break;
        }
    }

    /**
     * Acts only on a change of state, so repeated calls with the same value do nothing. Opening
     * creates the editor once and wires the send and focus listeners. It also attaches the emoji
     * popup to the window's root view, inserts the editor, tells the host, shows the keyboard, and
     * swaps the hint for the editor controls.
     */
    public void setCommentTypingMode(boolean commentTypeActive) {
        if (commentDisabled) {
            return;
        }
        if (!commentTypingActive && commentTypeActive) {
            commentTypingActive = true;
            FenrozaApp.logAppEvent(getContext().getApplicationContext(), "Start Write Comment");
            FenrozaApp.sendAnalyticsEvent("FEED_CARD", "WRITE_COMMENT");

            LinearLayout writeCommentSection = (LinearLayout) findViewById(R.id.linearlayout_write_comment_section);
            LinearLayout commentSection = (LinearLayout) findViewById(R.id.comment_container);
            if (commentEditText == null) {

                commentEditText = getCommentEditText();
                imgSendIcon.setOnClickListener(new CommentSubmitClickListener(FeedPostCardNew.this));
                commentEditText.setOnFocusChangeListener(new CommentFocusListener(FeedPostCardNew.this));
                // The context must be an Activity, since the emoji popup needs the window's root
                // view.
                View rootView = ((Activity) getContext()).getWindow().getDecorView().getRootView();
                EmojiPopup emojiPopup = new EmojiPopup(getContext(), rootView);
                emojiPopup.watchKeyboard();
                emojiPopup.attachTo(commentEditText, emojiSwitch);
                commentSection.addView(commentEditText, 0);
            }
            if (feedCardListener != null)
                feedCardListener.onCommentTypingStarted(this, position);
            // The keyboard is shown only when the context is a BaseLocationActivity; for other
            // contexts the cast fails and the step is skipped.
            try {
                ((BaseLocationActivity) getContext()).showKeyboard(commentEditText);
            } catch (ClassCastException ex) {
                // Do Nothing
            }

            // The editor and the hint are left out of the transition, so they switch at once while
            // the other row views animate.
            TransitionSet transition = new AutoTransition();
            transition.excludeTarget(commentEditText, true);
            transition.excludeTarget(txtCommentAssistence, true);
            TransitionManager.beginDelayedTransition(writeCommentSection, transition);
            try {
                txtCommentAssistence.setVisibility(GONE);
                writeCommentUserIV.setVisibility(GONE);
                emojiSwitch.setVisibility(VISIBLE);
                imgSendIcon.setVisibility(VISIBLE);
                commentEditText.setVisibility(VISIBLE);
            } catch (NullPointerException ignored) {
            }
        } else if (commentTypingActive && !commentTypeActive) {

            // When an emoji editor has focus, the keyboard is hidden and focus moves to its
            // parent. Contexts other than BaseLocationActivity throw UnsupportedOperationException
            // here.
            commentTypingActive = false;
            View focusedView = findFocus();
            if (focusedView instanceof EmojiconEditText) {
                if (getContext() instanceof BaseLocationActivity) {
                    ((BaseLocationActivity) getContext()).hideKeyboard();
                    ViewGroup parent = (ViewGroup) focusedView.getParent();
                    if (parent != null)
                        parent.requestFocus();
                } else {
                    throw new UnsupportedOperationException("Unable to hide keyboard");
                }
            }

            LinearLayout writeCommentSection = (LinearLayout) findViewById(R.id.linearlayout_write_comment_section);
            LinearLayout commentSection = (LinearLayout) findViewById(R.id.comment_container);
            // An empty draft removes the editor and restores the hint row. A non-empty draft keeps
            // the editor and saves the text and cursor position into postData, and
            // showCommentPreview refills the editor from them on a later bind.
            if (commentEditText != null) {
                String commentDraft = commentEditText.getText().toString();
                if (commentDraft.isEmpty()) {
                    commentSection.removeView(commentEditText);
                    commentEditText = null;
                    updateCommentHint();
                    // Passing null makes TransitionManager use its default transition for the row
                    // change.
                    TransitionManager.beginDelayedTransition(writeCommentSection, null);
                    imgSendIcon.setVisibility(GONE);
                    emojiSwitch.setVisibility(GONE);
                    txtCommentAssistence.setVisibility(VISIBLE);
                    writeCommentUserIV.setVisibility(VISIBLE);
                } else {
                    postData.addProperty("cached_comment", commentDraft);
                    postData.addProperty("cursor_pos", commentEditText.getSelectionStart());
                }
            }
            // The host hears about the stop whether or not a draft was kept.
            if (feedCardListener != null)
                feedCardListener.onCommentTypingStopped(this, position);
        }
    }

    /**
     * Re-applies the pin items after isTopPost changes; it does nothing before setupMenu has
     * created a menu.
     */
    public static void updateAdminPinMenu(FeedPostCardNew feedPostCardNew) {
        if (feedPostCardNew.optionsMenu != null) {
            Menu menu = feedPostCardNew.optionsMenu.getMenu();
            MenuItem menuAddTopPost = menu.findItem(R.id.add_top_post);
            MenuItem menuRemoveTopPost = menu.findItem(R.id.remove_top_post);
            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
            menuAddTopPost.setVisible(isAdmin && !feedPostCardNew.isTopPost);
            menuRemoveTopPost.setVisible(isAdmin && feedPostCardNew.isTopPost);
        }
    }

    /**
     * Length is counted in UTF-16 units against the character_limit_post_comment preference, which
     * defaults to 300: an empty comment or one of 301 units is rejected with a toast. After the
     * checks it logs analytics, raises the local count, enqueues the request, clears the saved
     * draft, and shows the comment as the preview at once.
     */
    public static void submitComment(FeedPostCardNew feedPostCardNew, String comment) {

        int characterLimited = SessionPrefs.prefs.getInt("character_limit_post_comment", 300);
        if (comment.length() < 1) {
            Toast.makeText(feedPostCardNew.getContext(), "Type at least one character", Toast.LENGTH_SHORT).show();
            return;
        } else if (comment.length() > characterLimited) {
            Toast.makeText(feedPostCardNew.getContext(), "Comment exceeds " + characterLimited + " character limit", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("post_type", feedPostCardNew.postType);
        map.put("from_gender", SessionPrefs.prefs.getString("gender", "").toLowerCase());
        map.put("to_gender", SessionPrefs.getGender());
        map.put("screen", "Feed_Tabs");
        AppUtils.trackEvent("Add_Comment", map);
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "CREATED_COMMENT");
        // The count is raised before the server replies, and updateCommentHint uses it when the
        // editor closes below.
        feedPostCardNew.commentCount++;
        String emptyList = UiHelpers.toJsonList(Collections.emptyList());
        ServiceManager.fenrozaServices.createPostComment(feedPostCardNew.postId, comment, "", emptyList,
                SessionPrefs.getCommunityName(), false, "COMMENTED_FROM_FEED").enqueue(new FeedPostCommentCallback(feedPostCardNew));
        feedPostCardNew.postData.remove("cached_comment");
        feedPostCardNew.postData.remove("cursor_pos");
        User loggedUser = UserSession.loggedUser;
        // UserSession.loggedUser must be set; isMyComment true keeps showCommentPreview from
        // touching the editor.
        feedPostCardNew.showCommentPreview(loggedUser.id, loggedUser.firstName.concat(" "), comment, UserSession.loggedUser.profilePicture, "", true);
        // Forcing the flag to true makes the call below take the closing branch even if typing
        // mode was already off. The text is cleared first, so that branch removes the editor
        // instead of saving a draft.
        feedPostCardNew.commentTypingActive = true;
        feedPostCardNew.commentEditText.setText("");
        feedPostCardNew.setCommentTypingMode(false);
        feedPostCardNew.numberOfComments.setText("");
    }

    /**
     * Builds a comment editor styled in code: 12 dp side padding, 36 dp minimum height, 14 sp text
     * and 24 dp emoji. Its hint is copied from the current prompt text.
     */
    private EmojiconEditText getCommentEditText() {
        EmojiconEditText et = new EmojiconEditText(getContext());
        int paddingSides = AppUtils.dpToPx(getResources(), 12);
        int paddingLeft = AppUtils.dpToPx(getResources(), 12);
        int textColorHint = Color.parseColor("#b1b1b1");
        int textColor = Color.parseColor("#4a434e");
        int emojiSize = AppUtils.dpToPx(getResources(), 24);
        CharSequence hint = txtCommentAssistence.getText();
        // Fixed id so the editor can be found again with findViewById(505)
        et.setId(505);
        et.setBackground(null);
        et.setClickable(false);
        et.setMinimumHeight(AppUtils.dpToPx(getResources(), 36));
        et.setPadding(paddingLeft, et.getPaddingTop(), paddingSides, et.getPaddingBottom());
        et.setHint(hint);
        et.setHintTextColor(textColorHint);
        et.setTextColor(textColor);
        et.setTextSize(14);
        et.setEmojiconSize(emojiSize);
        try {
            // Sets the cursor drawable through the hidden TextView field
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(et, R.drawable.cursor_drawable_pink);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Zero width with weight 1 makes the editor fill whatever space the comment row leaves;
        // LayoutParams here is LinearLayout's, since this class extends LinearLayout.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.weight = 1f;
        et.setLayoutParams(params);
        return et;
    }

    /**
     * Typing mode is closed before the flag is set, because once commentDisabled is true
     * setCommentTypingMode returns early and could no longer close it.
     */
    public void setDisableNewComment(boolean disableNewComment) {
        if (disableNewComment) {
            setCommentTypingMode(false);
        }
        commentDisabled = disableNewComment;
    }

    /**
     * Sets a placeholder avatar before the asynchronous load and records commenterId. It also
     * shows the name in bold with the text, and for comments other than the user's own it restores
     * or removes the draft editor.
     */
    public final void showCommentPreview(String commentCreatorId,
                                         String commentCreatorName,
                                         String commentText,
                                         String commentProfilePic,
                                         String commentImage,
                                         boolean isMyComment) {
        View commentSection = findViewById(R.id.linearlayout_comment_section);
        commentUserPicView.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        AppUtils.loadImageSimple(commentUserPicView, commentProfilePic);
        commenterId = commentCreatorId;

        // An image comment replaces its text with a label: an extension exactly equal to "gif"
        // gives "GIF", and any other gives "Photo". The text is blanked so only the name and label
        // show.
        if (!TextUtils.isEmpty(commentImage)) {
            String imageType = MimeTypeMap.getFileExtensionFromUrl(commentImage);
            if (imageType.equals("gif")) {
                commentTypeView.setText("GIF");
                photoMessageIcon.setImageResource(R.drawable.chat_upload_gifs);
            } else {
                commentTypeView.setText("Photo");
                photoMessageIcon.setImageResource(R.drawable.chat_upload_photos);
            }
            photoMessageIcon.setVisibility(VISIBLE);
            commentTypeView.setVisibility(VISIBLE);
            commentText = "";
        } else {
            photoMessageIcon.setVisibility(GONE);
            commentTypeView.setVisibility(GONE);
        }
        String html = "<b style='color:#4a434e;'>" + commentCreatorName + "</b>" + commentText;
        commentTextView.setText(AppUtils.htmlToSpanned(html));
        commentTextView.setVisibility(VISIBLE);

        commentSection.setVisibility(VISIBLE);
        // Line count is known only after layout, so this runs posted. One line gets 8 dp top and
        // bottom margins on the avatar, and more lines get 12 dp.
        commentTextView.post(new Runnable() {
            @Override
            public void run() {
                if (commentTextView.getLineCount() == 1) {
                    int extraPadding = AppUtils.dpToPx(getResources(), 8);
                    LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) commentUserPicView.getLayoutParams();
                    l.setMargins(l.leftMargin, extraPadding, l.rightMargin, extraPadding);
                } else {
                    int defaultMargin = AppUtils.dpToPx(getResources(), 12);
                    LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) commentUserPicView.getLayoutParams();
                    l.setMargins(l.leftMargin, defaultMargin, l.rightMargin, defaultMargin);
                }
            }
        });
        if (!isMyComment) {
            if (postData.has("cached_comment")) {
                // The editor is looked up by its fixed id 505; it is created and inserted only if
                // the card has none yet.
                commentEditText = findViewById(505);
                if (commentEditText == null) {
                    LinearLayout commentContainer = findViewById(R.id.comment_container);
                    commentEditText = getCommentEditText();
                    commentContainer.addView(commentEditText, 0);
                }
                // The saved draft fills the editor, the send button shows, and the send and focus
                // listeners are wired again for the new post.
                String cachedComment = postData.getAsJsonPrimitive("cached_comment").getAsString();
                commentEditText.setText(cachedComment);
                txtCommentAssistence.setVisibility(View.GONE);
                imgSendIcon.setVisibility(VISIBLE);
                txtCommentAssistence.setVisibility(View.GONE);
                writeCommentUserIV.setVisibility(View.GONE);
                imgSendIcon.setOnClickListener(new CommentSubmitClickListener(FeedPostCardNew.this));
                commentEditText.setOnFocusChangeListener(new CommentFocusListener(FeedPostCardNew.this));
            } else {
                // Remove the comment
                commentEditText = findViewById(505);
                if (commentEditText != null) {
                    LinearLayout commentContainer = findViewById(R.id.comment_container);
                    commentContainer.removeView(commentEditText);
                    commentEditText = null;
                }
                imgSendIcon.setVisibility(GONE);
                txtCommentAssistence.setVisibility(View.VISIBLE);
                writeCommentUserIV.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setFeedCardListener(FeedCardListener feedCardListener) {
        this.feedCardListener = feedCardListener;
    }

    /**
     * Runs only when the enable_theme_interest_tag config flag is true. It tints the tag drawable
     * with theme colour index 8 and sets it as the topic background, uses index 9 for the text,
     * and pads it 8 dp across and 3 dp up and down.
     */
    public void setupInterestBadgeTheme(Context context) {
        if (AppUtils.getBooleanConfig("enable_theme_interest_tag", Boolean.FALSE).booleanValue()) {
            context.getResources().getDrawable(R.drawable.theme_interest_tag, null).setTint(ThemeManager.getColorByIndex(8));
            postTopic.setBackgroundResource(R.drawable.theme_interest_tag);
            postTopic.setTextColor(ThemeManager.getColorByIndex(9));
            int horizontalPadding = AppUtils.dpToPixels(context, 8);
            int verticalPadding = AppUtils.dpToPixels(context, 3);
            postTopic.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * Guests are sent to the guest-action flow and nothing changes. For others, postData and the
     * counters change at once, before the request completes. The failure callbacks only show a
     * toast.
     */
    public final void onLikeClicked() {
        if (SessionPrefs.isGuestUser()) {
            AppRestarter.onGuestUserAction(getContext());
            return;
        }
        boolean liked = postData.getAsJsonPrimitive("liked_by_user").getAsBoolean();
        String numlikes = postData.getAsJsonPrimitive("num_likes").getAsString();
        String postType = postData.getAsJsonPrimitive("type").getAsString();
        // num_likes is read as a string and parsed, so it must hold an integer value.
        int numLikes = Integer.parseInt(numlikes);
        AppUtils.logEvent("Like On Feed");
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "LIKE_POST");
        // Unliking resets the icon, shows a toast except on questions, clears liked_by_user,
        // lowers the count, and re-arms the like hint.
        if (liked) {
            likeIcon.cancelAnimation();
            likeIcon.setAnimation(R.raw.like_on_click);
            likeIcon.setRepeatCount(0);
            likeIcon.setProgress(0.0f);
            if (!"QUESTION".equals(postType)) {
                FenrozaApp.showToastResId(getContext(), R.string.toast_unfollow_post);
            }
            ServiceManager.fenrozaServices.unlikePost(postId).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object body, Response response) {
                    JsonElement json = (JsonElement) body;
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    FenrozaApp.showToastResId(getContext(), R.string.error_occured);
                }
            });
            postData.addProperty("liked_by_user", Boolean.FALSE);
            numLikes--;
            scheduleLikeHint();
        } else {
            // Liking cancels the pending hint. A running animation is reset to its start before
            // playing, so quick repeated likes replay from the first frame.
            handler.removeCallbacks(hideLikeHintRunnable);
            if (likeIcon.isAnimating()) {
                likeIcon.cancelAnimation();
                likeIcon.setAnimation(R.raw.like_on_click);
                likeIcon.setRepeatCount(0);
                likeIcon.setProgress(0.0f);
            }


            likeIcon.playAnimation();
            if ("QUESTION".equals(postType)) {
                FenrozaApp.showToastResId(getContext(), R.string.toast_reask);
            } else {
                FenrozaApp.showToastResId(getContext(), R.string.toast_follow_post);
            }
            FenrozaApp.logAppEvent(getContext().getApplicationContext(), "Liked Post on Feed");
            highlightArrow.setVisibility(View.VISIBLE);
            highlightArrow.setAlpha(1);
            // The arrow moves from -5 to 2 px horizontally over 600 ms. A repeat count of 9 in
            // reverse mode gives 10 passes, about 6000 ms in all.
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.ABSOLUTE, -5,
                    Animation.ABSOLUTE, 2,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0);
            anim.setDuration(600);
            anim.setRepeatCount(9);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setAnimationListener(new FadeOutAnimationListener(FeedPostCardNew.this));

            TextView txtView = (TextView) findViewById(R.id.feed_post_write_comment);

            // Clearing the old animation first means a second like starts the movement over
            // instead of stacking.
            highlightArrow.setAnimation(null);
            highlightArrow.startAnimation(anim); // Moves the arrow back and forth


            // The prompt text colour moves between two greys on the same 600 ms, 10-pass timing as
            // the arrow, so both effects end together.
            ObjectAnimator colorFade = ObjectAnimator.ofInt(txtView, "textColor", Color.parseColor("#b1b1b1"), Color.parseColor("#666666"));
            colorFade.setEvaluator(new ArgbEvaluator());
            colorFade.setRepeatMode(Animation.REVERSE);
            colorFade.setRepeatCount(9);
            colorFade.setDuration(600);
            colorFade.start();


            ServiceManager.fenrozaServices.likePost(postId).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object body, Response response) {
                    JsonElement json = (JsonElement) body;
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    FenrozaApp.showToastResId(getContext(), R.string.error_occured);
                }
            });
            numLikes++;
            postData.addProperty("liked_by_user", Boolean.TRUE);

        }
        // The new count is stored back, and the labels are updated without resetting the icon. For
        // example, unliking at 4 likes stores 3 and shows "3" with the plural label.
        postData.addProperty("num_likes", numLikes);
        updateLikes(false);
    }
}
