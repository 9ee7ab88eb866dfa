/*
 * Renders one news story's detail card from a Gson JsonObject and turns taps on it into actions.
 * bindNews must run first: it stores the story JSON and the hosting activity, fills the author,
 * topic, time, title, HTML body and media views, and then calls the like, share and save refresh
 * methods. onClick reads and changes that same JsonObject optimistically, starting the matching
 * ServiceManager request and redrawing the affected views at once. The inline video Playable in
 * subscription is released either by the listener that bindNews installs on the activity or when
 * the card is detached from the window.
 */
package com.fenroza.app.custom.widgets.news;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.glide.transform.TopRightCrop;
import app.widgets.news.click.ImageClickListener;
import app.widgets.news.click.ImageGalleryListener;
import app.widgets.news.click.InlineVideoClickListener;
import app.widgets.news.click.PassiveStoryCallback;
import app.widgets.news.click.SaveStoryCallback;
import app.widgets.news.click.ShareUriCallback;
import app.widgets.news.click.StoryErrorCallback;
import app.widgets.news.click.StoryErrorNotifyCallback;
import app.widgets.news.click.UnsaveStoryCallback;
import app.widgets.news.click.VideoPlayClickListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.share.ShareUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.navigation.AppRestarter;

import com.fenroza.app.custom.widgets.FixedAspectRatioFrameLayout;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.search.NewsSearchActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import im.ene.toro.exoplayer.ExoPlayable;
import im.ene.toro.exoplayer.Playable;

/**
 * Compound view that inflates its own layout and acts as the single click handler for like, share,
 * author, save, topic and media-container taps; clicks are routed by view id in onClick.
 */
public class NewsBasicDetailsCard extends LinearLayout implements View.OnClickListener {

    /** Told when the user swipes from this story to a neighbouring one. */
    public interface SwipeListener {
        void onSwipe();
    }
    @BindView(R.id.textViewNewsPostedByUserName)
    public TextView textViewNewsPostedByUserName;
    @BindView(R.id.postedByAndLocationSeparator)
    public ImageView postedByAndLocationSeparator;
    @BindView(R.id.textViewNewsPostedLocation)
    public TextView textViewNewsPostedLocation;
    @BindView(R.id.postImageContainer)
    public FixedAspectRatioFrameLayout postImageContainer;
    @BindView(R.id.imageViewLikeIcon)
    public ImageView imageViewLikeIcon;
    @BindView(R.id.news_like_action_container)
    public FrameLayout newsLikeIconContainer;
    @BindView(R.id.newsLikeCount)
    public TextView newsLikeCount;
    @BindView(R.id.newsLikeLabel)
    public TextView newsLikeLabel;
    @BindView(R.id.newsShareCount)
    public TextView newsShareCount;
    @BindView(R.id.news_whatsapp_share_container)
    public FrameLayout newsShareIconContainer;
    @BindView(R.id.newsShareLabel)
    public TextView newsShareLabel;
    @BindView(R.id.ttv_topic)
    public ThemeTextView textViewNewsTopic;
    @BindView(R.id.topicAndTimeStampSeparator)
    public ImageView topicAndTimeStampSeparator;
    @BindView(R.id.textViewNewsPostedTime)
    public ThemeTextView textViewNewsPostedTime;
    @BindView(R.id.news_posted_by_container)
    public LinearLayout newsPostedByContainer;
    @BindView(R.id.newsLocationContainer)
    public LinearLayout newsLocationContainer;
    @BindView(R.id.mediaContainer)
    public FrameLayout mediaContainer;
    @BindView(R.id.ttv_title)
    public ThemeTextView textViewNewsTitle;
    @BindView(R.id.web_view_description)
    public WebView webViewDescription;
    @BindView(R.id.video_view)
    public PlayerView playerView;
    /**
     * Current inline video playable, set outside this class; it is cast to ExoPlayable when
     * released, so anything assigned here must be an ExoPlayable.
     */
    public Playable subscription;
    @BindView(R.id.imageview_post_save)
    public ImageView savePostIcon;
    /**
     * Starts null and is set to the hosting activity only in bindNews, so the like and share
     * branches of onClick and the author profile launch depend on bindNews having run first.
     */
    public Context context;
    /**
     * Story JSON shared by every method; onClick writes is_saved, liked_by_user, num_likes and
     * num_shares back into it so the update methods redraw from the new values.
     */
    public JsonObject newsData;
    /**
     * Copied from the story's id field in bindNews and sent with every save, like and share
     * request.
     */
    public String postId;

    public NewsBasicDetailsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true returns this card itself, so the bind call below fills
        // the @BindView fields of this instance.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_news_basic_details, this, true);
        ButterKnife.bind(view, view);
        // The topic text gets its listener later in bindNews, and the media views are wired per
        // story there as well.
        newsLikeIconContainer.setOnClickListener(this);
        newsShareIconContainer.setOnClickListener(this);
        newsPostedByContainer.setOnClickListener(this);
        savePostIcon.setOnClickListener(this);
    }

    /**
     * Tints the like icon with theme colour index 3 when liked; otherwise it drops any tint so the
     * drawable's own colours show.
     */
    private void setLikeIcon(boolean liked) {
        if (liked) {
            // A new LayoutTransition animates layout changes inside the like container only when
            // switching to the liked state.
            newsLikeIconContainer.setLayoutTransition(new LayoutTransition());
            int color = ThemeManager.getColorByIndex(3);
            imageViewLikeIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        } else {

            int color = Color.parseColor("#888888");
            imageViewLikeIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            imageViewLikeIcon.clearColorFilter();
        }
    }

    /**
     * Shows the description in the WebView wrapped in a fixed HTML page, or hides the WebView when
     * the text is null or empty.
     */
    private void setUpWebViewData(String productDescription) {
        if (!TextUtils.isEmpty(productDescription)) {
            webViewDescription.setVisibility(View.VISIBLE);
            webViewDescription.setBackgroundColor(0x00000000);
            webViewDescription.setVerticalScrollBarEnabled(false);
            webViewDescription.setHorizontalScrollBarEnabled(false);
            webViewDescription.setClickable(true);
            webViewDescription.setScrollContainer(false);
            webViewDescription.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // Confirms every JavaScript alert right away and returns true, so page scripts
            // continue without a dialog being shown.
            webViewDescription.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    result.confirm();
                    return true;
                }
            });

            // The cast requires the WebView's parent in the layout to be a ConstraintLayout; a
            // different parent would throw ClassCastException here.
            ConstraintLayout.LayoutParams wlp = (ConstraintLayout.LayoutParams) webViewDescription.getLayoutParams();
            webViewDescription.setLayoutParams(wlp);
            WebSettings webSettings = webViewDescription.getSettings();
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The description is placed inside a paragraph unescaped, so its HTML tags render as
            // markup; the inline stylesheet loads the Lato font from the app assets and forces
            // images to a fixed 198px height with top-centre cropping.
            String text = "<html><head>"
                    + "<style type=\"text/css\">@font-face {font-family: Lato; src: url(\"file:///android_asset/fonts/Lato-Regular.ttf\")} body{font-family: Lato; color: #444444; background-color: #ffffff; font-size: 16px; line-height: 22px;}body img{width: calc(100vw - 10px) !important; max-width: 414px !important; display: block!important; float: none !important;  height: 198px !important; position: relative; object-fit: cover !important; object-position: center top !important; margin-top: 24px; margin-bottom: 12px; margin-left:0px; padding-left:0px}body figure{display: block; margin: 24px auto 24px 0px !important; padding-left:0px;} body figcaption{ font-size: 10px !important; line-height: 14px; margin: 5px auto 8px; text-align:center !important; }  body > img { margin: 24px auto 24px 0px !important; } body > figure > img{ margin: 18px auto 5px 0px !important; }body iframe{ width: 100% !important; margin-top:12px !important; } </style>"
                    + "</head>"
                    + "<body style=\"margin: 0 !important; padding: 0 !important;\"><p>"
                    + productDescription + "</p></body></html>";
            webViewDescription.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", "");
        } else {
            webViewDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every view from one story object; fields read with getAsJsonPrimitive throw if
     * missing, so created_by names, id, published_date, label, is_anonymous, title, image,
     * num_likes, num_shares, liked_by_user and is_saved must be present.
     */
    public void bindNews(JsonObject newsData, NewsDetailsActivity newsDetailsActivity) {
        this.newsData = newsData;
        context = newsDetailsActivity;
        // Lets the activity release the inline player through this card, following the same steps
        // as onDetachedFromWindow.
        newsDetailsActivity.detailsListener = () -> {
            if (subscription != null) {
                ((ExoPlayable) subscription).setListener(null);
                ((ExoPlayable) subscription).release();
                subscription = null;
            }
        };
        JsonObject createdBy = newsData.getAsJsonObject("created_by");
        String firstName = createdBy.getAsJsonPrimitive("first_name").getAsString();
        String lastName = createdBy.getAsJsonPrimitive("last_name").getAsString();
        // prefix is an empty constant here, so the location container always ends up hidden and
        // the first separator check always hides the separator.
        String prefix = "";
        postId = this.newsData.getAsJsonPrimitive("id").getAsString();
        String timeStamp = this.newsData.getAsJsonPrimitive("published_date").getAsString();
        String category = this.newsData.getAsJsonPrimitive("label").getAsString();
        if ((TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) || TextUtils.isEmpty(prefix)) {
            postedByAndLocationSeparator.setVisibility(View.GONE);
        } else {
            postedByAndLocationSeparator.setVisibility(View.VISIBLE);
        }
        // The author row is hidden when both names are empty or the story is flagged anonymous;
        // otherwise the name shows as first and last joined by one space.
        if (((TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName))) || this.newsData.getAsJsonPrimitive("is_anonymous").getAsBoolean()) {
            newsPostedByContainer.setVisibility(View.GONE);
        } else {
            newsPostedByContainer.setVisibility(View.VISIBLE);
            textViewNewsPostedByUserName.setText(MessageFormat.format("{0} {1}", firstName, lastName));
        }
        if (!TextUtils.isEmpty(prefix)) {
            newsLocationContainer.setVisibility(View.VISIBLE);
            textViewNewsPostedLocation.setText(prefix);

        } else {
            newsLocationContainer.setVisibility(View.GONE);
        }
        // The separator between topic and time appears only when both the label and the published
        // date are non-empty.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(timeStamp)) {
            topicAndTimeStampSeparator.setVisibility(View.GONE);
        } else {
            topicAndTimeStampSeparator.setVisibility(View.VISIBLE);
        }
        // The topic label is trimmed before display, and its displayed text is what the topic
        // click passes to the search screen.
        if (!TextUtils.isEmpty(category)) {
            textViewNewsTopic.setVisibility(VISIBLE);
            if (!category.isEmpty()) {
                category = category.trim();
            }
            textViewNewsTopic.setText(category);

        } else {
            textViewNewsTopic.setVisibility(GONE);

        }
        if (!TextUtils.isEmpty(timeStamp)) {
            textViewNewsPostedTime.setVisibility(View.VISIBLE);
            // The date is printed with the default locale as weekday, month, day, a bar, then
            // 12-hour time with an AM/PM marker.
            Date date = AppUtils.parseDateTime(timeStamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd | hh:mm aaa");
            String newsDate = simpleDateFormat.format(date);

            textViewNewsPostedTime.setText(newsDate);
        } else {
            textViewNewsPostedTime.setVisibility(View.GONE);
        }

        textViewNewsTopic.setOnClickListener(this);
        updateLikeViews();
        updateShareViews();

        // The title gets bold styling and has its newlines turned into br tags before HTML
        // conversion, so line breaks survive in the Spanned text.
        String title = this.newsData.getAsJsonPrimitive("title").getAsString();
        if (title.isEmpty()) {
            textViewNewsTitle.setText("");
            textViewNewsTitle.setVisibility(View.GONE);
        } else {
            textViewNewsTitle.setTypeface(textViewNewsTitle.getTypeface(), Typeface.BOLD);
            title = AppUtils.convertNewlinesToBr(title);
            textViewNewsTitle.setText(AppUtils.htmlToSpanned(title));
            textViewNewsTitle.setVisibility(View.VISIBLE);
        }
        // text is optional, unlike the other fields; a missing or blank description leaves the
        // WebView in whatever state the layout gives it.
        if (this.newsData.has("text")) {
            String description = newsData.getAsJsonPrimitive("text").getAsString();
            if (!description.trim().equals("")) {
                setUpWebViewData(description);
            }
        }
        // All media views start hidden and are shown again only when the story has a non-empty
        // image URL.
        String image = this.newsData.getAsJsonPrimitive("image").getAsString();
        // This local view shadows the field of the same name; the branches below set both the
        // looked-up large frame and the bound field through this.postImageContainer.
        View postImageContainer = findViewById(R.id.framelayout_post_details_post_image_layout_large);
        postImageContainer.setVisibility(View.GONE);
        postImageContainer.setOnClickListener(this);
        ImageView imageViewPostImage = (ImageView) findViewById(R.id.imageview_post_details_post_image_large);
        imageViewPostImage.setVisibility(View.GONE);
        ImageView imageViewVideoIcon = (ImageView) findViewById(R.id.imageview_post_details_video_play_icon_large);
        imageViewVideoIcon.setOnClickListener(this);
        imageViewVideoIcon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(image)) {
            JsonArray mediaObjects = this.newsData.getAsJsonArray("media");
            // More than one entry in media switches to the multi-image gallery, held between 160
            // and 240 in height; zero or one entry uses the single image path.
            if (mediaObjects.size() > 1) {//multiple image container
                ProportionalLayout proportionalLayout = (ProportionalLayout) findViewById(R.id.proportion_layout_post_multiple_image_container);

                ImageView postImage = (ImageView) findViewById(R.id.imageview_post_details_post_image_large);
                postImageContainer.setVisibility(View.VISIBLE);
                proportionalLayout.setVisibility(View.VISIBLE);
                proportionalLayout.setMinHeight(160);
                proportionalLayout.setMaxHeight(240);

                postImage.setVisibility(View.GONE);
                this.postImageContainer.setVisibility(View.GONE);

                //video
                ImageView videoPlayIcon;
                videoPlayIcon = (ImageView) findViewById(R.id.imageview_post_details_video_play_icon_large);
                videoPlayIcon.setOnClickListener(this);
                videoPlayIcon.setVisibility(View.GONE);
                postImage.setImageResource(android.R.color.transparent);

                MultipleImageView multipleImageView = (MultipleImageView) findViewById(R.id.multipleImageView);
                multipleImageView.setUsedForFeed("KEY_ON_NEWS_POST_DETAILS");

                multipleImageView.bindImages(mediaObjects);

                // Gallery taps go to an ImageGalleryListener built from this card and the full
                // media array.
                ImageGalleryListener imageGalleryListener = new ImageGalleryListener(this, mediaObjects);
                multipleImageView.setMultipleImageViewListener(imageGalleryListener);
            } else {
                ProportionalLayout multipleImageContainer = (ProportionalLayout) findViewById(R.id.proportion_layout_post_multiple_image_container);
                this.postImageContainer.setVisibility(View.VISIBLE);
                multipleImageContainer.setVisibility(View.GONE);
                // Loads the image with a TopRightCrop transform, then caps the video container at
                // the image view's height as measured at this moment.
                AppUtils.loadImageTransformed(imageViewPostImage, image, new TopRightCrop(this.context, 1.0F, 0.0F));
                ProportionalLayout videoContainer = (ProportionalLayout) findViewById(R.id.proportion_layout_feed_post_video_container);
                videoContainer.setMaxHeight(imageViewPostImage.getHeight());
                videoContainer.requestLayout();
                postImageContainer.setVisibility(View.VISIBLE);
                imageViewPostImage.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);

                // is_video is read only in the single-image branch; when true, the play and
                // full-view icons are shown and the image itself gets no click handler.
                boolean isVideo = this.newsData.getAsJsonPrimitive("is_video").getAsBoolean();
                if (isVideo) {
                    imageViewVideoIcon.setVisibility(View.VISIBLE);
                }
                // The play icon always gets the inline video listener in this branch, even for
                // non-video stories where the icon stays hidden.
                imageViewVideoIcon.setOnClickListener(new InlineVideoClickListener(this, imageViewPostImage, imageViewVideoIcon, videoContainer));
                if (isVideo) {
                    findViewById(R.id.image_view_full_view_icon).setVisibility(View.VISIBLE);
                    findViewById(R.id.image_view_full_view_icon).setOnClickListener(new VideoPlayClickListener(this));
                }
                if (!isVideo) {
                    imageViewPostImage.setOnClickListener(new ImageClickListener(this, image, imageViewPostImage));
                }
            }
        }

        updateSaveIcon();
    }

    /**
     * Does nothing before bindNews has stored a story; otherwise it shows the filled bookmark icon
     * when is_saved is true.
     */
    public final void updateSaveIcon() {
        if (newsData == null) {
            return;
        }
        if (newsData.getAsJsonPrimitive("is_saved").getAsBoolean()) {
            savePostIcon.setImageResource(R.drawable.bookmarked_icon);
        } else {
            savePostIcon.setImageResource(R.drawable.bookmarks_recommendation_default);
        }
    }

    /**
     * Counts of zero or below show no number and the singular label; 1 shows "1" with the singular
     * label; larger counts use formatCount and the plural label.
     */
    public final void updateLikeViews() {
        int numLikes = newsData.getAsJsonPrimitive("num_likes").getAsInt();
        if (numLikes <= 0) {
            newsLikeCount.setText("");
            newsLikeLabel.setText(getContext().getString(R.string.like));
        } else {
            newsLikeCount.setText(formatCount(numLikes));
            if (numLikes == 1) {
                newsLikeLabel.setText(getContext().getString(R.string.like));
            } else {
                newsLikeLabel.setText(getContext().getString(R.string.likes));
            }
        }
        setLikeIcon(newsData.getAsJsonPrimitive("liked_by_user").getAsBoolean());

    }

    /**
     * Same rules as the like views, applied to num_shares, without an icon state.
     */
    public final void updateShareViews() {
        int numShares = newsData.getAsJsonPrimitive("num_shares").getAsInt();
        if (numShares <= 0) {
            newsShareCount.setText("");
            newsShareLabel.setText(getContext().getString(R.string.share));
        } else {
            newsShareCount.setText(formatCount(numShares));
            if (numShares == 1) {
                newsShareLabel.setText(getContext().getString(R.string.share));
            } else {
                newsShareLabel.setText(getContext().getString(R.string.shares));
            }
        }
    }

    // Abbreviates counts of 1000 and above with a unit suffix, e.g. 1.5K
    public final String formatCount(long count) {
        // Counts under 1000 are returned unchanged as a plain decimal string.
        if (count < 1000) return count + "";
        // The exponent is the whole number of thousands powers: for 2,500,000,
        // log(2500000)/log(1000) is about 2.13, so exp is 2.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // Scales by 1000^exp and picks the suffix at exp - 1, so 2,500,000 becomes 2.5 and M,
        // giving "2.5M", and 1,500 gives "1.5K"; Locale.ENGLISH keeps the dot as the decimal
        // separator.
        return String.format(Locale.ENGLISH, "%.1f%c", count / Math.pow(1000, exp), ("KMGTPE").charAt(exp - 1));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finds the player view again only if binding left the field null; either way, the
        // controller hides on touch only when that lookup runs.
        if (playerView == null) {
            playerView = findViewById(R.id.video_view);

            playerView.setControllerHideOnTouch(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch handles one view id; ids with no case, such as the large image frame, do
        // nothing.
        switch (v.getId()) {
            case R.id.imageview_post_save: {
                // Guest sessions cannot save; the app is restarted through AppRestarter and the
                // request is skipped.
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.restart(getContext());
                    return;
                }
                if (newsData == null) {
                    return;
                }
                boolean previousValue = newsData.getAsJsonPrimitive("is_saved").getAsBoolean();
                if (!previousValue) {
                    // Picks save or unsave from the stored flag, and the callbacks receive this
                    // card.
                    ServiceManager.fenrozaServices.savePost(postId).enqueue(new SaveStoryCallback(this));
                } else {
                    ServiceManager.fenrozaServices.unsavePost(postId).enqueue(new UnsaveStoryCallback(this));
                }
                // The flag flips locally before any reply arrives, so the icon and bounce
                // animation reflect the tap at once.
                newsData.addProperty("is_saved", !previousValue);
                updateSaveIcon();
                AppUtils.animateBounce(savePostIcon);
                break;
            }
            case R.id.news_like_action_container:
                if (SessionPrefs.isGuestUser()) {
                    // Uses the context field, so this path needs bindNews to have set it.
                    AppRestarter.restart(context);
                    return;
                }
                if (newsData == null) {
                    return;
                }
                boolean alreadyLiked = newsData.getAsJsonPrimitive("liked_by_user").getAsBoolean();
                // num_likes is read as a string and parsed; a non-integer value would throw
                // NumberFormatException.
                int likes = Integer.parseInt(this.newsData.getAsJsonPrimitive("num_likes").getAsString());
                // Liked stories send unlike and drop the count by one; others send like and raise
                // it by one. For example, 5 likes and not liked becomes 6 and liked.
                if (alreadyLiked) {
                    ServiceManager.fenrozaServices.unlikePost(postId).enqueue(new StoryErrorCallback(this));
                    newsData.addProperty("liked_by_user", false);
                    likes--;
                } else {
                    ServiceManager.fenrozaServices.likePost(postId).enqueue(new StoryErrorNotifyCallback(this));
                    likes++;
                    newsData.addProperty("liked_by_user", true);
                }
                newsData.addProperty("num_likes", likes);

                updateLikeViews();
                break;
            case R.id.news_whatsapp_share_container:
                if (newsData == null) {
                    return;
                }
                // A non-empty post_share_text is shared as plain text, and that path skips the
                // share-count request and local increment below.
                if (newsData.has("post_share_text") && !TextUtils.isEmpty(newsData.getAsJsonPrimitive("post_share_text").getAsString())) {
                    ShareUtils.shareText(getContext(), "Share", newsData.getAsJsonPrimitive("post_share_text").getAsString());
                    return;
                }
                int currentShareCount = Integer.parseInt(this.newsData.getAsJsonPrimitive("num_shares").getAsString());
                // The share count is reported to the server and bumped locally before the share
                // sheet opens.
                ServiceManager.fenrozaServices.setShareCount(postId).enqueue(new PassiveStoryCallback(this));

                newsData.addProperty("num_shares", currentShareCount + 1);
                updateShareViews();
                String imageUrl = newsData.getAsJsonPrimitive("image").getAsString();
                String title = newsData.getAsJsonPrimitive("title").getAsString();
                String description = newsData.getAsJsonPrimitive("urlized_text").getAsString();
                String user = newsData.getAsJsonPrimitive("id").getAsString();
                StringBuilder shareUrlBuilder = new StringBuilder();
                // The link is the stored share base, or the default, then /post/, the unique_url,
                // and ?p_id= with the story id: base B, unique_url u and id 42 give
                // B/post/u?p_id=42.
                shareUrlBuilder.append(SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.example/"));
                shareUrlBuilder.append("/post/");
                shareUrlBuilder.append(newsData.getAsJsonPrimitive("unique_url").getAsString());
                shareUrlBuilder.append("?p_id=");
                shareUrlBuilder.append(user);
                String shareUrl = shareUrlBuilder.toString();
                // The share message is the localized prefix, the link, then the title and urlized
                // text on their own lines.
                String shareText = context.getString(R.string.p_share_post_type_meet_text) + " " + shareUrl
                        + "\n " + title + "\n " + description;
                // The story image is saved first, and ShareUriCallback gets the prepared text to
                // send with it.
                ShareUtils.saveImageForShare(imageUrl, new ShareUriCallback(this, shareText), context);
                break;
            case R.id.news_posted_by_container: {
                // Opens the author's profile with the created_by id passed under the argUserID
                // extra.
                String userId = newsData.getAsJsonObject("created_by").getAsJsonPrimitive("id").getAsString();

                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("argUserID", userId);
                context.startActivity(intent);

                break;
            }

            case R.id.ttv_topic: {

                // Searches news by the topic label currently displayed.
                NewsSearchActivity.start(getContext(), textViewNewsTopic.getText());
                break;
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the inline player when the card leaves the window; clearing subscription keeps
        // the activity listener from releasing it a second time.
        super.onDetachedFromWindow();
        if (subscription != null) {
            ((ExoPlayable) subscription).setListener(null);
            ((ExoPlayable) subscription).release();
            subscription = null;

        }
    }

}
