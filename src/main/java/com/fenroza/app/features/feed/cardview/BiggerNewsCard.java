/*
 * Renders one news post from a JSON wrapper as a feed card. The constructor inflates the layout,
 * binds the views and saves the description's original bottom margin. bindPost then reads the
 * inner "post" object into the public flag fields and fills the title, description, label,
 * timestamp, overflow menu and media area, in that order. The popup menu built by bindPost is
 * shared with updateMenuVisibility, which re-syncs only the top-post and save items from the
 * card's flags, so it has effect only after a bind. Taps on the card body, label or description go
 * through onClick, which opens search or details screens.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.FlagState;
import app.feed.listeners.BiggerNewsImageListener;
import app.feed.listeners.NotificationToggleClickListener;
import app.feed.listeners.PopupDismissListener;
import app.feed.listeners.PostMenuItemClickListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.search.NewsSearchActivity;
import com.fenroza.moschool.R;

public class BiggerNewsCard extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_VIEW_TYPE = 0;
    @BindView(R.id.news_label)
    public TextView txtViewNewsLabel;
    @BindView(R.id.news_title)
    public TextView txtViewNewsTitle;
    @BindView(R.id.news_timestamp)
    public TextView txtViewNewsTimeStamp;

    @BindView(R.id.news_feed_activity_layout)
    public RelativeLayout newsActivityLayout;

    @BindView(R.id.news_description)
    public TextView txtViewViewDescription;
    @BindView(R.id.imageview_feed_post_image)
    public RoundishImageView previewImage;
    @BindView(R.id.multiple_image_view)
    public MultipleImageView multipleImageView;
    @BindView(R.id.imageview_feed_post_play_icon)
    public ImageView videoPlayButton;
    @BindView(R.id.news_image_container)
    public FrameLayout mediaContainer;
    public FeedPostCardNew.FeedCardListener feedCardListener;
    public Context context;
    /**
     * Inner "post" object from the last wrapper that had one. A wrapper without "post" leaves this
     * and every view exactly as the previous bind set them.
     */
    public JsonObject post;
    /**
     * Rebuilt on every successful bindPost. It stays null until the first such bind, which makes
     * updateMenuVisibility do nothing before then.
     */
    public PopupMenu postMenu;
    public String postId;
    public int position;
    public boolean isTopPost;
    public boolean isPushedToWeb;
    public boolean isSaved;
    /**
     * Bottom margin from the inflated layout, saved once so that bindPost can restore it after a
     * bind with a non-ongoing date has replaced it with 24dp.
     */
    private int descriptionBottomMargin;

    public BiggerNewsCard(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bigger_cardview_news_feed, this);
        // Binding must happen before the next lines, which dereference the bound views.
        ButterKnife.bind(this, this);
        // This must be read before any bindPost, because bindPost writes new margins into this
        // same params object.
        descriptionBottomMargin = ((ViewGroup.MarginLayoutParams) txtViewViewDescription.getLayoutParams()).bottomMargin;

        // All three views share this card as their listener, and onClick tells them apart by view
        // id.
        newsActivityLayout.setOnClickListener(this);
        txtViewNewsLabel.setOnClickListener(this);
        txtViewViewDescription.setOnClickListener(this);
    }

    /**
     * Static, so it can be called with just a card after its isTopPost or isSaved flags change. It
     * applies the same four rules as bindPost. For example, an admin with isTopPost true sees
     * Remove-top but not Add-top, and exactly one of save or unsave is visible.
     */
    public static void updateMenuVisibility(BiggerNewsCard newsCard) {
        if (newsCard.postMenu != null) {
            Menu menu = newsCard.postMenu.getMenu();
            MenuItem addTopItem = menu.findItem(R.id.add_top_post);
            MenuItem removeTopItem = menu.findItem(R.id.remove_top_post);
            MenuItem savePostItem = menu.findItem(R.id.save_post);
            MenuItem unsavePostItem = menu.findItem(R.id.unsave_post);

            // Admin status is re-read from preferences on each call and defaults to false, so the
            // top-post items stay hidden for non-admins.
            boolean isAdmin = SessionPrefs.preferences.getBoolean("KEY_IS_ADMIN", false);
            addTopItem.setVisible(isAdmin && !newsCard.isTopPost);
            removeTopItem.setVisible(isAdmin && newsCard.isTopPost);
            savePostItem.setVisible(!newsCard.isSaved);
            unsavePostItem.setVisible(newsCard.isSaved);


        }
    }

    /**
     * Posts a FlagState carrying true on the default EventBus so that its subscribers can react.
     */
    public static void postFeedRefreshEvent(BiggerNewsCard newsCard) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagState(true));
    }

    /**
     * Null or empty text hides the description with GONE, so it takes no space. Otherwise the text
     * is parsed as HTML into spans.
     */
    private void setDescription(String text) {
        if (!TextUtils.isEmpty(text)) {
            txtViewViewDescription.setVisibility(VISIBLE);
            txtViewViewDescription.setText(AppUtils.htmlToSpanned(text));
        } else {
            txtViewViewDescription.setVisibility(GONE);
        }
    }

    public void bindPost(JsonObject mPost, int pos) {
        if (mPost.has("post")) {
            post = mPost.getAsJsonObject("post");
            position = pos;

            // A missing key and an explicit false both clear the flag, so a reused card does not
            // keep a true value from an earlier post.
            if (post.has("is_top_post")
                    && post.get("is_top_post").getAsBoolean()) {

                isTopPost = true;
            } else {

                isTopPost = false;
            }

            if (post.has("is_saved")
                    && post.get("is_saved").getAsBoolean()) {

                isSaved = true;
            } else {

                isSaved = false;
            }

            // The id is read without a has() check, so every post is expected to carry one.
            postId = post.getAsJsonPrimitive("id").getAsString();

            isPushedToWeb = post.has("pushed_to_web")
                    && post.getAsJsonPrimitive("pushed_to_web").getAsBoolean();

            // A blank or missing title leaves the previous text in place rather than clearing it.
            if (post.has("title")) {
                String postTitle = post.getAsJsonPrimitive("title").getAsString().trim();
                if (!postTitle.trim().equals("")) {
                    txtViewNewsTitle.setText(postTitle.trim());
                }
            }

            // Whitespace-only text counts as empty: "  " trims to "" and hides the description.
            if (post.has("text")) {
                String text = post.getAsJsonPrimitive("text").getAsString().trim();
                if (!text.trim().equals("")) {
                    setDescription(text);
                } else {
                    setDescription(null);
                }
            } else {
                setDescription(null);
            }

            // The label is shown upper-cased, so " sports " becomes "SPORTS". A blank or missing
            // label is hidden.
            if (post.has("label")) {
                String label = post.getAsJsonPrimitive("label").getAsString().trim();
                if (!label.trim().equals("")) {
                    txtViewNewsLabel.setVisibility(VISIBLE);
                    txtViewNewsLabel.setText(label.toUpperCase());
                } else {
                    txtViewNewsLabel.setVisibility(GONE);
                }
            } else {
                txtViewNewsLabel.setVisibility(GONE);
            }

            // Without a non-empty date the timestamp is hidden, and the description margin keeps
            // whatever the last dated bind set.
            if (post.has("published_date")
                    && !TextUtils.isEmpty(post.get("published_date").getAsString())) {

                String publishedDate = post.getAsJsonPrimitive("published_date").getAsString();

                // Ongoing dates restore the saved margin and show a relative time. Other dates
                // hide the timestamp and set a 24dp bottom margin on the description instead.
                if (AppUtils.isEventOngoing(publishedDate)) {
                    ViewGroup.MarginLayoutParams defaultParams = (ViewGroup.MarginLayoutParams) txtViewViewDescription.getLayoutParams();
                    defaultParams.setMargins(defaultParams.leftMargin, defaultParams.topMargin, defaultParams.rightMargin, descriptionBottomMargin);
                    txtViewViewDescription.setLayoutParams(defaultParams);
                    txtViewNewsTimeStamp.setVisibility(VISIBLE);
                    txtViewNewsTimeStamp.setText(AppUtils.timeAgo(publishedDate, false));

                } else {
                    LayoutParams params = (LayoutParams) txtViewViewDescription.getLayoutParams();
                    int newBottomMarginInPx = AppUtils.dpToPxInt(getContext(), 24);
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, newBottomMarginInPx);
                    txtViewViewDescription.setLayoutParams(params);
                    txtViewNewsTimeStamp.setVisibility(GONE);
                }

                // The colour is set even when the timestamp is hidden. It is chosen by isRecent
                // separately from the ongoing check.
                if (AppUtils.isRecent(publishedDate)) {
                    txtViewNewsTimeStamp.setTextColor(Color.parseColor("#CD4F5A"));
                } else {
                    txtViewNewsTimeStamp.setTextColor(Color.parseColor("#888888"));
                }
            } else {
                txtViewNewsTimeStamp.setVisibility(GONE);
            }

            // The menu is inflated again on each bind, so item visibility follows this post's
            // flags rather than the last post's.
            ImageView threeDotMenu = findViewById(R.id.news_three_dot_menu);
            threeDotMenu.setVisibility(View.VISIBLE);
            ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(),
                    R.style.MenuStyle);
            postMenu = new PopupMenu(wrapper, threeDotMenu);
            postMenu.inflate(R.menu.menu_post_details_options);
            Menu menu = postMenu.getMenu();
            MenuItem editPostItem = menu.findItem(R.id.edit_post);
            MenuItem deletePostItem = menu.findItem(R.id.delete_post);
            MenuItem reportPostItem = menu.findItem(R.id.report_post);
            MenuItem viewProfileItem = menu.findItem(R.id.view_profile);
            MenuItem sharePostItem = menu.findItem(R.id.share_post);
            MenuItem notifyCommunityItem = menu.findItem(R.id.notify_community);
            MenuItem hidePostItem = menu.findItem(R.id.hide_post);
            MenuItem followPostItem = menu.findItem(R.id.follow_post);
            MenuItem addTopItem = menu.findItem(R.id.add_top_post);
            MenuItem removeTopItem = menu.findItem(R.id.remove_top_post);
            MenuItem pushToWebItem = menu.findItem(R.id.push_to_web);
            MenuItem removeFromWebItem = menu.findItem(R.id.remove_from_web);
            MenuItem savePostItem = menu.findItem(R.id.save_post);
            MenuItem unsavePostItem = menu.findItem(R.id.unsave_post);

            // Edit, delete, notify, hide, follow, the top-post pair and the web pair depend on
            // this preference. Report and view-profile are hidden for everyone. Share and one of
            // save or unsave show for all users.
            boolean isAdmin = SessionPrefs.preferences.getBoolean("KEY_IS_ADMIN", false);
            editPostItem.setVisible(isAdmin);
            deletePostItem.setVisible(isAdmin);
            reportPostItem.setVisible(false);
            viewProfileItem.setVisible(false);
            sharePostItem.setVisible(true);
            sharePostItem.setTitle(getResources().getString(R.string.share));
            notifyCommunityItem.setVisible(isAdmin);
            hidePostItem.setVisible(isAdmin);
            followPostItem.setVisible(isAdmin);
            addTopItem.setVisible(isAdmin && !isTopPost);
            removeTopItem.setVisible(isAdmin && isTopPost);
            savePostItem.setVisible(!isSaved);
            unsavePostItem.setVisible(isSaved);
            pushToWebItem.setVisible(isAdmin && !isPushedToWeb);
            removeFromWebItem.setVisible(isAdmin && isPushedToWeb);

            // The type is required here and is passed with this card to the menu click listener.
            String type = post.getAsJsonPrimitive("type").getAsString();

            postMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(this, type));
            postMenu.setOnDismissListener(new PopupDismissListener(this));
            // Taps on the icon go to a listener that is given this card and the follow item,
            // rather than to the menu directly.
            threeDotMenu.setOnClickListener(new NotificationToggleClickListener(this, followPostItem));
            if (post != null) {
                // "image", "media", "is_video" and, on the single-view path, "video" are read
                // without has() checks, so the post must carry them.
                String coverImage = post.getAsJsonPrimitive("image").getAsString();
                JsonArray media = post.getAsJsonArray("media");
                boolean isVideoPost = post.getAsJsonPrimitive("is_video").getAsBoolean();

                // Empty media hides the whole container. A video, or exactly one entry, uses the
                // single preview showing the cover image. For example, 3 entries with is_video
                // false use the multiple-image view, while 3 entries with is_video true still show
                // one cover plus the play icon.
                if (media.size() > 0) {
                    mediaContainer.setVisibility(VISIBLE);
                    if (isVideoPost || media.size() == 1) {
                        // Show single image view

                        previewImage.setVisibility(VISIBLE);
                        multipleImageView.setVisibility(GONE);

                        if (isVideoPost) {
                            videoPlayButton.setVisibility(VISIBLE);
                        } else {
                            videoPlayButton.setVisibility(GONE);
                        }

                        String videoUrl = post.getAsJsonPrimitive("video").getAsString();
                        Uri videoUri = Uri.parse(videoUrl);
                        // Clears any image left from an earlier bind before loading the cover.
                        previewImage.setImageResource(android.R.color.transparent);
                        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        AppUtils.loadImageSimple(previewImage, coverImage);
                    } else {
                        // Show multiple image view

                        int iamgeCount = media.size();
                        if (iamgeCount > 0) {
                            previewImage.setVisibility(GONE);
                            videoPlayButton.setVisibility(GONE);
                            JsonArray mediaUrls = post.getAsJsonArray("media");
                            multipleImageView.setVisibility(VISIBLE);
                            multipleImageView.setUsedForFeed("KEY_ON_NEWS_FEED");
                            multipleImageView.bindImages(mediaUrls);

                            // Taps on the image grid are handled by a listener that holds this
                            // card.
                            multipleImageView.setMultipleImageViewListener(new BiggerNewsImageListener(BiggerNewsCard.this));
                        }
                    }
                } else {
                    mediaContainer.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Label taps search with the displayed text, which is already upper-cased. Taps on the
        // description or the card body open details for postId, which stays null until a bind sets
        // it.
        switch (v.getId()) {
            case R.id.news_label:
                NewsSearchActivity.start(context, txtViewNewsLabel.getText());
                break;
            case R.id.news_description:
            case R.id.news_feed_activity_layout:
                NewsDetailsActivity.launch(context,
                        postId);
                break;

        }
    }

    public void setFeedCardListener(FeedPostCardNew.FeedCardListener feedCardListener) {
        this.feedCardListener = feedCardListener;
    }
}
