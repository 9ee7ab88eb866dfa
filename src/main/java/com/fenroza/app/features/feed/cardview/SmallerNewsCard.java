/*
 * A feed card that shows one news post as a title, label, timestamp and media preview, with an
 * options popup opened from a three-dot button. The constructor inflates and binds the layout.
 * bind then parses a Post out of JSON, caches its top-post, saved and pushed-to-web flags, fills
 * the views, and rebuilds the popup on every call; admin entries follow the KEY_IS_ADMIN
 * preference. Menu clicks, menu dismissal, the button and multi-image taps are handed to separate
 * listener classes that receive this card, and updateMenuItems re-applies menu visibility from the
 * cached flags after they change. Tapping the body opens the news details and tapping the label
 * opens a label search.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.FlagState;
import app.feed.listeners.NotificationMenuListener;
import app.feed.listeners.SmallerNewsMenuDismissListener;
import app.feed.listeners.SmallerNewsCardImageListener;
import app.feed.listeners.SmallerNewsCardMenuListener;
import app.model.Media;
import app.model.Post;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.internal.Primitives;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.search.NewsSearchActivity;
import com.fenroza.moschool.R;

import java.util.List;
import java.util.Objects;

public class SmallerNewsCard extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.news_title)
    public TextView txtViewNewsTitle;
    @BindView(R.id.news_label)
    public ThemeTextView txtViewNewsLabel;
    @BindView(R.id.news_timestamp)
    public TextView txtViewNewsTimeStamp;
    @BindView(R.id.imageview_feed_post_image)
    public RoundedCornerImageView previewImage;
    @BindView(R.id.news_feed_activity_layout)
    public LinearLayout newsActivityLayout;
    @BindView(R.id.imageview_feed_post_play_icon)
    public ImageView videoPlayButton;
    /**
     * These fields are overwritten on every bind and read later by updateMenuItems and onClick.
     * postId stays null until the first bind.
     */
    public Post post;
    public String postId;
    public boolean topPost;
    public boolean saved;
    public boolean pushedToWeb;
    public int position;
    /**
     * One Gson per card, used both to read the post and to turn its media list back into a JSON
     * array.
     */
    public Gson gson = new Gson();
    public Context context;
    @BindView(R.id.multipleImageView)
    public MultipleImageView multipleImageView;
    @BindView(R.id.media_container)
    public FrameLayout mediaContainer;
    /**
     * Null until bind runs, then replaced with a new PopupMenu on each bind.
     */
    public PopupMenu popupMenu;
    public CardActionListener cardActionListener;
    public FeedPostCardNew.FeedCardListener feedCardListener;

    public void setCardActionListener(CardActionListener listener) {
        cardActionListener = listener;
    }

    public void setFeedCardListener(FeedPostCardNew.FeedCardListener listener) {
        feedCardListener = listener;
    }

    public interface CardActionListener {

        void onCardAction(int action);
    }

    public SmallerNewsCard(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.smaller_cardview_news_feed, this);
        // Binding must come before the two listener calls below, because the bound fields are null
        // until it runs.
        ButterKnife.bind((View) this, (View) this);
        newsActivityLayout.setOnClickListener(this);
        txtViewNewsLabel.setOnClickListener(this);
    }

    // Refreshes the top-post and save menu entries after the card's state changed.
    public static void updateMenuItems(SmallerNewsCard card) {
        // Before the first bind there is no popup, so nothing happens. For an admin exactly one of
        // add or remove top post shows, and for anyone else neither does. Exactly one of save or
        // unsave always shows.
        PopupMenu popupMenu = card.popupMenu;
        if (popupMenu != null) {
            Menu menu = popupMenu.getMenu();
            MenuItem addTopPost = menu.findItem(R.id.add_top_post);
            MenuItem removeTopPost = menu.findItem(R.id.remove_top_post);
            MenuItem savePost = menu.findItem(R.id.save_post);
            MenuItem unsavePost = menu.findItem(R.id.unsave_post);
            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
            addTopPost.setVisible(isAdmin && !card.topPost);
            removeTopPost.setVisible(isAdmin && card.topPost);
            savePost.setVisible(!card.saved);
            unsavePost.setVisible(card.saved);
        }
    }

    public static void postRefreshEvent(SmallerNewsCard card) {
        // The card is only null-checked, which throws NullPointerException for null. The
        // FlagState(true) posted to the default EventBus carries nothing from the card.
        Objects.requireNonNull(card);
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagState(true));
    }

    public void bind(JsonObject jsonObject, int position, boolean postDetail) {

        // When postDetail is true the object itself is the post. Otherwise the post is read from
        // its "post" member, and if that member is absent Gson yields null and the whole object is
        // parsed instead.
        if (postDetail) {
            Object parsed = gson.fromJson(jsonObject, Post.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this is a plain checked
            // cast to Post.
            post = (Post) Primitives.wrap(Post.class).cast(parsed);
        } else {
            if ((post = gson.fromJson(jsonObject.getAsJsonObject("post"), Post.class)) == null) {
                Object parsed = gson.fromJson(jsonObject, Post.class);
                post = (Post) Primitives.wrap(Post.class).cast(parsed);
            }
        }

        this.position = position;

        // The flags are cached so that updateMenuItems can recompute entry visibility without the
        // post.
        if (post.isTopPost()) {
            topPost = true;
        } else {
            topPost = false;
        }

        if (post.isIsSaved()) {
            saved = true;
        } else {
            saved = false;
        }

        postId = String.valueOf(post.getId());

        // When the title or label is missing, the view keeps whatever text it already had, for
        // example from an earlier bind of this card.
        if (post.hasTitle()) {
            txtViewNewsTitle.setText(post.getTitle().trim());
        }
        if (post.haslabel()) {
            txtViewNewsLabel.setText(post.getLabel().trim());
        }

        pushedToWeb = post.isPushedToWeb();

        // Visibility is set only when a date exists, so without one the timestamp keeps its
        // earlier state. The colour depends only on recency, not validity: a recent date turns red
        // and any other grey.
        if (post.hasPublishedDate()) {

            if (AppUtils.isValidDate(post.getPublishedDate())) {
                txtViewNewsTimeStamp.setVisibility(View.VISIBLE);
                txtViewNewsTimeStamp.setText(AppUtils.getRelativeTime(post.getPublishedDate(), false));
            } else {
                txtViewNewsTimeStamp.setVisibility(View.GONE);
            }

            if (AppUtils.isRecent(post.getPublishedDate())) {
                txtViewNewsTimeStamp.setTextColor(Color.parseColor("#CD4F5A"));
            } else {
                txtViewNewsTimeStamp.setTextColor(Color.parseColor("#888888"));
            }
        }

        // The menu button has no bound field, so it is looked up here on each bind.
        final ImageView ivNewsThreeDotMenu = findViewById(R.id.news_three_dot_menu);

        ivNewsThreeDotMenu.setVisibility(VISIBLE);

        // Wrapping the context in MenuStyle makes the popup use that theme.
        final Context wrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);

        // A new popup on each bind drops the entries' state and listeners from any earlier post.
        popupMenu = new PopupMenu(wrapper, ivNewsThreeDotMenu);
        popupMenu.inflate(R.menu.menu_post_details_options);

        Menu menu = popupMenu.getMenu();

        MenuItem editPost = menu.findItem(R.id.edit_post);
        MenuItem deletePost = menu.findItem(R.id.delete_post);
        MenuItem reportPost = menu.findItem(R.id.report_post);
        MenuItem viewProfile = menu.findItem(R.id.view_profile);
        MenuItem sharePost = menu.findItem(R.id.share_post);
        MenuItem notifyCommunity = menu.findItem(R.id.notify_community);
        MenuItem hidePost = menu.findItem(R.id.hide_post);
        MenuItem followPost = menu.findItem(R.id.follow_post);
        MenuItem addTopPost = menu.findItem(R.id.add_top_post);
        MenuItem removeTopPost = menu.findItem(R.id.remove_top_post);
        MenuItem pushToWeb = menu.findItem(R.id.push_to_web);
        MenuItem removeFromWeb = menu.findItem(R.id.remove_from_web);
        MenuItem savePost = menu.findItem(R.id.save_post);
        MenuItem unsavePost = menu.findItem(R.id.unsave_post);

        // Example: for an admin viewing a top post not yet pushed to web, remove-top-post and
        // push-to-web show among the paired entries. For a non-admin only share and one of save or
        // unsave are visible among the entries set here.
        boolean CONDITION_FOR_ADMIN = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
        editPost.setVisible(CONDITION_FOR_ADMIN);
        deletePost.setVisible(CONDITION_FOR_ADMIN);
        reportPost.setVisible(false);
        viewProfile.setVisible(false);
        sharePost.setVisible(true);
        // The share entry's title is replaced with the share string resource on every bind.
        sharePost.setTitle(getResources().getString(R.string.share));
        notifyCommunity.setVisible(CONDITION_FOR_ADMIN);
        hidePost.setVisible(CONDITION_FOR_ADMIN);
        followPost.setVisible(CONDITION_FOR_ADMIN);
        addTopPost.setVisible(CONDITION_FOR_ADMIN && !topPost);
        removeTopPost.setVisible(CONDITION_FOR_ADMIN && topPost);
        savePost.setVisible(!saved);
        unsavePost.setVisible(saved);
        pushToWeb.setVisible((CONDITION_FOR_ADMIN && !pushedToWeb ? true : false));
        removeFromWeb.setVisible((CONDITION_FOR_ADMIN && pushedToWeb ? true : false));


        String type = post.getType();

        // The listener receives the post type along with the card.
        popupMenu.setOnMenuItemClickListener(new SmallerNewsCardMenuListener(this, type));

        popupMenu.setOnDismissListener(new SmallerNewsMenuDismissListener(this));

        // The button's listener receives the follow entry along with the card.
        ivNewsThreeDotMenu.setOnClickListener(new NotificationMenuListener(this, followPost));


        Post postItem = post;


        if (postItem != null) {

            String imagePath = postItem.getImage();

            List<Media> postItemMedia = postItem.getMedia();

            boolean isVideo = postItem.isIsVideo();


            // Example: one image shows previewImage, three images show multipleImageView, and a
            // video with three media items still takes the single-preview branch, with the play
            // icon shown.
            if (postItemMedia.size() > 0) {

                mediaContainer.setVisibility(View.VISIBLE);

                if (isVideo || postItemMedia.size() == 1) {

                    previewImage.setVisibility(View.VISIBLE);
                    multipleImageView.setVisibility(View.GONE);

                    if (isVideo) {
                        videoPlayButton.setVisibility(View.VISIBLE);
                    } else {
                        videoPlayButton.setVisibility(View.GONE);
                    }

                    if (post.getVideo() != null) {
                        Uri.parse(post.getVideo());
                    }

                    // The old image is cleared before loading. The path loaded is the post's own
                    // image field, not an entry of the media list.
                    previewImage.setImageResource(android.R.color.transparent);
                    previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    AppUtils.loadImage(previewImage, imagePath);

                } else if (postItemMedia.size() > 1) {

                    // Both single-preview views are hidden so that only the image grid shows for
                    // several images.
                    previewImage.setVisibility(View.GONE);
                    videoPlayButton.setVisibility(View.GONE);

                    List<Media> imagesList = post.getMedia();
                    // The media list is converted with gson.toJsonTree(...) before bindImages receives
                    // it.
                    JsonArray images = gson.toJsonTree(imagesList).getAsJsonArray();

                    multipleImageView.setVisibility(View.VISIBLE);
                    // The widget is tagged with KEY_ON_NEWS_FEED before the images are bound.
                    multipleImageView.setUsedForFeed("KEY_ON_NEWS_FEED");
                    multipleImageView.bindImages(images);
                    multipleImageView.setMultipleImageViewListener(new SmallerNewsCardImageListener(this));
                }

            } else {
                // With an empty media list the whole container, preview and grid included, is
                // hidden.
                mediaContainer.setVisibility(View.GONE);
            }
        }

    }

    public Transition getExitTransition() {
        // A new ChangeBounds is built on each call, lasting 500 ms with an accelerating
        // interpolator.
        final ChangeBounds chage = new ChangeBounds();
        chage.setInterpolator(new AccelerateInterpolator());
        chage.setDuration(500l);
        return chage;
    }

    @Override
    public void onClick(View v) {
        // Only the two views given this card as listener in the constructor reach here; any other
        // id falls through with no action.
        switch (v.getId()) {
            case R.id.news_feed_activity_layout:
                // postId comes from the most recent bind.
                NewsDetailsActivity.launch(context, postId);
                break;

            case R.id.news_label:
                // The search uses the label text as displayed, which may remain from an earlier
                // bind when the current post has no label.
                NewsSearchActivity.start(context, txtViewNewsLabel.getText());
                break;
        }
    }

}
