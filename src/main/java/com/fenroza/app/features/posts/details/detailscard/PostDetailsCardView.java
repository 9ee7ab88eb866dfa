/*
 * Fills one post's detail card from a Gson JsonObject and sends taps on its parts to the author's
 * profile, the likes list, loading of earlier comments or a deep link. The constructor inflates
 * the layout into this view, binds the annotated fields through ButterKnife and finds the other
 * views by id. bindPostData then stores the post's id, type and announcement flag and sets the
 * text, media, author and pricing sections in turn. onClick reads the stored postData and postId,
 * so bindPostData must run before any tap is handled. A playback handle set from outside is
 * released when the view leaves the window.
 */
package com.fenroza.app.features.posts.details.detailscard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.postdetails.cards.VideoClickListener;
import app.features.postdetails.cards.VideoPlayClickListener;
import app.features.postdetails.cards.ImageClickListener;
import app.features.postdetails.cards.PostDetailsCardController;
import app.features.postdetails.cards.MultipleImageClickListener;
import app.features.postdetails.cards.PreviewLinkClickListener;
import app.features.postdetails.cards.DocumentClickListener;
import app.feed.listeners.DocumentListAdapter;
import app.ui.topbar.MentionSpan;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.common.listeners.BaseLocationActivity;
import im.ene.toro.exoplayer.ExoPlayable;
import im.ene.toro.exoplayer.Playable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.PostImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The card is itself the click listener for several of its children, and onClick tells them apart
 * by view id.
 */
public class PostDetailsCardView extends LinearLayout implements View.OnClickListener {
  public View rootView;
  public TextView titleText;
  public TextView descriptionText;
  public CircularImageView profilePic;
  public TextView opName;
  public TextView likesCount;
  public TextView commentsCount;
  public View linkPreview;
  public View showPreviousComments;
  public TextView likeButton;
  @BindView(R.id.framelayout_admin_badge) public FrameLayout frameLayoutAdminBadge;
  @BindView(R.id.tv_admin_badge) public TextView adminText;
  @BindView(R.id.documents_list) public RecyclerView recyclerViewDocuments;
  @BindView(R.id.post_text_container) public LinearLayout postTextContainer;
  @BindView(R.id.news_like_action_container) public FrameLayout layoutLikeActionContainer;
  @BindView(R.id.news_whatsapp_share_container) public FrameLayout layoutWhatappShareContainer;
  @BindView(R.id.like_and_profile_container) public FrameLayout defaultLikeAndProfileContainer;
  @BindView(R.id.video_view) public PlayerView playerView;

  /**
   * Its onCancel is called when the user asks for earlier comments.
   */
  public PostDetailsCardController.Listener listener;
  public Context context;
  public String postId;
  /**
   * Null until bindPostData runs; onClick reads it on every tap.
   */
  public JsonObject postData;
  public String postType;
  /**
   * Released and cleared in onDetachedFromWindow, which casts it to ExoPlayable.
   */
  public Playable handle;

  /**
   * Replaced on every bind; when true, the author name, info and picture are hidden.
   */
  public Boolean isAnnouncement = false;

    public TextView opInfo;
    public LinearLayout pricingContainer;
    public TextView priceText;

  public PostDetailsCardView(final Context context, PostDetailsCardController.Listener listener) {
    super(context);

    this.context = context;
    this.listener = listener;

    // Inflating with this as the root attaches the layout's children to this LinearLayout and
    // returns this, so rootView is the card itself.
    this.rootView = LayoutInflater.from(context).inflate(R.layout.cardview_post_details, this);
    // With the card as both target and source, the generated binding fills the @BindView fields
    // and throws if any required id is missing from the layout.
    ButterKnife.bind(rootView, rootView);
    titleText = rootView.findViewById(R.id.textview_post_detail_title);
    descriptionText = rootView.findViewById(R.id.textview_post_detail_text);
    profilePic = rootView.findViewById(R.id.activity_post_detail_user_profile_pic);
    opName = findViewById(R.id.activity_post_detail_op_name);
    likesCount = rootView.findViewById(R.id.activity_post_detail_num_likes);
    commentsCount = rootView.findViewById(R.id.activity_post_detail_num_comments);
    linkPreview = rootView.findViewById(R.id.post_details_link_preview);
    showPreviousComments = rootView.findViewById(R.id.show_previous_comments);
    likeButton = rootView.findViewById(R.id.textview_activity_postdetail_like);
    opInfo = rootView.findViewById(R.id.op_info);
    pricingContainer = rootView.findViewById(R.id.ll_enable_pricing);
    priceText = rootView.findViewById(R.id.textView_price);

    // Each of these goes to onClick; some image views get other listeners later, in bindPostData.
    profilePic.setOnClickListener(this);
    linkPreview.setOnClickListener(this);
    likesCount.setOnClickListener(this);
    showPreviousComments.setOnClickListener(this);
    likeButton.setOnClickListener(this);

    // Tint the progress bar
    ProgressBar progressBar13 = (ProgressBar) findViewById(R.id.progressBar13);
    AppUtils.tintProgressBar(context, progressBar13);
    // Stays hidden until setLoading(false) shows it.
    if (showPreviousComments != null) {
      this.showPreviousComments.setVisibility(GONE);
    }
  }

  /**
   * Each key read through getAsJsonPrimitive or getAsJsonObject must be present, as must
   * created_by, or the call throws partway through and leaves the card partly filled. Each section
   * resets its views, so the card can be bound again with another post.
   */
  public void bindPostData(JsonObject postData) {
    this.postData = postData;
    this.postId = postData.getAsJsonPrimitive("id").getAsString();
    this.postType = postData.getAsJsonPrimitive("type").getAsString();
    this.isAnnouncement = postData.getAsJsonPrimitive("is_announcement").getAsBoolean();

    String title = postData.getAsJsonPrimitive("title").getAsString();
    // Clearing the text as well as hiding it keeps a rebound card from holding the previous post's
    // title.
    if (title.isEmpty()) {
      titleText.setText("");
      titleText.setVisibility(GONE);
    } else {
      titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);

      // Newlines become <br> before HTML parsing, because HTML parsing collapses raw newlines into
      // spaces.
      title = AppUtils.convertNewlinesToBr(title);
      titleText.setText(AppUtils.htmlToSpanned(title));

      titleText.setVisibility(VISIBLE);
    }

    // The text is trimmed and parsed twice: once to a plain string to search for '#' tags, and
    // once to a Spanned that carries the spans. Offsets found in the plain string fit the Spanned
    // because both hold the text of the same parsed HTML.
    String urlizedText = AppUtils.convertNewlinesToBr(postData.getAsJsonPrimitive("urlized_text").getAsString().trim());
    String plainText = AppUtils.htmlToSpanned(urlizedText).toString();
    ArrayList<int[]> locations = MentionSpan.findMentions(plainText, '#');
    Spanned spannedPlainText = AppUtils.htmlToSpanned(urlizedText);
    SpannableString spannableText = new SpannableString(spannedPlainText);

    for (int i = 0; i < locations.size(); i++) {
      int[] locs = locations.get(i);

      // Each range found becomes a MentionSpan from start to end, with no span flags.
      spannableText.setSpan(new MentionSpan(context), locs[0], locs[1], 0);
    }
    // On empty text the description is cleared and hidden.
    if (!urlizedText.isEmpty()) {
      AppUtils.setLinkifiedText(context, descriptionText, spannableText);
      descriptionText.setVisibility(View.VISIBLE);
    } else {
      descriptionText.setText("");
      descriptionText.setVisibility(View.GONE);
    }
    // The whole text container is hidden only when the title and the description are both empty.
    if (title.isEmpty() && urlizedText.isEmpty()) {
      findViewById(R.id.post_text_container).setVisibility(GONE);
    } else {
      findViewById(R.id.post_text_container).setVisibility(VISIBLE);
    }

    postData.getAsJsonObject("created_by").getAsJsonPrimitive("id").getAsString();
    // QUESTION posts label the like button "Followers"; every other type uses the likes string
    // resource.
    if ("QUESTION".equals(postType)) {
      likeButton.setText("Followers");
    } else {
      likeButton.setText(getContext().getString(R.string.likes));
    }
    postData.getAsJsonPrimitive("num_comments").getAsLong();
    String image = postData.getAsJsonPrimitive("image").getAsString();
    String previewLink = postData.getAsJsonPrimitive("preview_link").getAsString();
    String previewImage = postData.getAsJsonPrimitive("preview_image").getAsString();

    // Both image layouts start hidden on each bind, so a rebound card keeps no media from the
    // previous post. Their taps go to onClick, which opens the preview link.
    View postImageLayout = findViewById(R.id.framelayout_post_details_psot_image_layout);
    View largeImageLayout =
        findViewById(R.id.framelayout_post_details_post_image_layout_large);
    postImageLayout.setVisibility(View.GONE);
    largeImageLayout.setVisibility(View.GONE);
    postImageLayout.setOnClickListener(this);
    largeImageLayout.setOnClickListener(this);

    // The large image is cleared to transparent and hidden until one of the media branches below
    // shows it again.
    PostImageView largePostImage = (PostImageView) findViewById(R.id.imageview_post_details_post_image_large);
    largePostImage.setImageResource(android.R.color.transparent);
    largePostImage.setVisibility(View.GONE);
    largePostImage.setMultiplier(1.2f);


    ImageView videoPlayIconLarge =
            (ImageView) findViewById(R.id.imageview_post_details_video_play_icon_large);
    videoPlayIconLarge.setOnClickListener(this);
    videoPlayIconLarge.setVisibility(View.GONE);

    ImageView sourceIconView = (ImageView) findViewById(R.id.source_logo);
    TextView previewTitle = (TextView) findViewById(R.id.tv_preview_text);
    String previewSource = postData.getAsJsonPrimitive("preview_source").getAsString();
    String previewTitleText = postData.getAsJsonPrimitive("preview_title").getAsString();
    // The preview title is shown, in bold, only when it is non-empty.
    if (!previewTitleText.isEmpty()) {
      previewTitle.setText(previewTitleText);
      previewTitle.setTypeface(previewTitle.getTypeface(), Typeface.BOLD);
      previewTitle.setVisibility(VISIBLE);
    } else {
      previewTitle.setVisibility(GONE);
    }

    View sourceData = findViewById(R.id.source_link);
    // The source row appears only when there is a preview source and the post has no image of its
    // own. Otherwise it is INVISIBLE, so it still takes up its space.
    if (!TextUtils.isEmpty(previewSource) && TextUtils.isEmpty(image)) {
      String previewIcon = postData.getAsJsonPrimitive("preview_source_icon").getAsString();
      if (!TextUtils.isEmpty(previewIcon)) {
        AppUtils.loadImageSimple(sourceIconView, previewIcon);
      }

      TextView sourceName = (TextView) findViewById(R.id.textview_feed_post_preview_source);
      if (previewSource.length() > 0) {
        sourceName.setText(previewSource);
        sourceName.setVisibility(View.VISIBLE);
      }
      sourceData.setVisibility(View.VISIBLE);
    } else {
      sourceData.setVisibility(View.INVISIBLE);
    }
    // The documents list is shown only when every media item is a document
    JsonArray documentsArray = postData.getAsJsonArray("media");
    // An absent or empty media array leaves this false. An array such as [DOCUMENT, IMAGE] sets it
    // true, then false at the second item. The type check ignores case.
    boolean documentsFound = false;
    if (documentsArray != null) {
      if (documentsArray.size() > 0) {
        documentsFound = true;
        Iterator<JsonElement> iterator = documentsArray.iterator();

        while(iterator.hasNext()) {
          JsonElement item = iterator.next();
          JsonObject responseItem = item.getAsJsonObject();
          if (responseItem.getAsJsonPrimitive("type").getAsString().equalsIgnoreCase("DOCUMENT")) {
            continue;
          }
          documentsFound = false;
          break;
        }
      }
    } else {
      documentsFound = false;
    }
    if(documentsFound) {
      // documents
      largeImageLayout.setVisibility(View.GONE);
      linkPreview.setVisibility(View.GONE);
      // New params replace the container's own params, giving it a top margin of 8dp with full
      // width and wrapped height, and its minimum height is reset to 0.
      int topMarginPx = AppUtils.dpToPx(getResources(), 8);
      LinearLayout.LayoutParams updatedParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(updatedParams);
      linearLayoutParams.setMargins(0, topMarginPx, 0, 0);
      postTextContainer.setLayoutParams(linearLayoutParams);
      postTextContainer.setMinimumHeight(0);
      recyclerViewDocuments.setVisibility(VISIBLE);
      // Each bind creates a new adapter, click listener and layout manager, so a rebound card
      // shows only the current documents.
      DocumentListAdapter documentListAdapter = new DocumentListAdapter(getContext());
      DocumentClickListener documentClickListener = new DocumentClickListener(this, documentsArray);
      documentListAdapter.setListener(documentClickListener);
      documentListAdapter.setItems(documentsArray);
      documentListAdapter.notifyDataSetChanged();
      recyclerViewDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
      recyclerViewDocuments.setAdapter(documentListAdapter);
    } else {
      // Media are chosen in this order: the post's own image, then the preview image, then a bare
      // preview link.
      if (!TextUtils.isEmpty(image)) {
        // Unlike the document check above, this reads media without a null check, so a post with
        // an image but no media array throws here.
        JsonArray mediaArray = postData.getAsJsonArray("media");

        // Two or more media items go into the multiple image grid; a single item is shown as one
        // large image.
        if (mediaArray.size() > 1) {
          ProportionalLayout proportionalLayout =
                  (ProportionalLayout) findViewById(R.id.proportion_layout_post_multiple_image_container);
          ImageView imageView =
                  (ImageView) findViewById(R.id.imageview_post_details_post_image_large);

          largeImageLayout.setVisibility(View.VISIBLE);
          proportionalLayout.setVisibility(View.VISIBLE);
          proportionalLayout.setMinHeight(160);
          proportionalLayout.setMaxHeight(240);
          imageView.setVisibility(View.VISIBLE);
          imageView.setVisibility(View.GONE);

          ImageView videoPlayIcon =
                  (ImageView) findViewById(R.id.imageview_post_details_video_play_icon_large);
          videoPlayIcon.setOnClickListener(this);
          videoPlayIcon.setVisibility(View.GONE);
          imageView.setImageResource(android.R.color.transparent);

          MultipleImageView multipleImageView = (MultipleImageView) findViewById(R.id.multipleImageView);
          // Hands the grid the full media array and a click listener that receives the same array.
          multipleImageView.setUsedForFeed("KEY_ON_POST_DETAILS");
          multipleImageView.bindImages(mediaArray);
          multipleImageView.setMultipleImageViewListener(new MultipleImageClickListener(this, mediaArray));
        } else {

          // The sizes are read as floats and cut down to ints, so 1080.7 becomes 1080.
          int imageHeight = (int) postData.getAsJsonPrimitive("image_height").getAsFloat();
          int imageWidth = (int) postData.getAsJsonPrimitive("image_width").getAsFloat();
          // The two byte codes depend only on the URL's extension: "a/b.jpg" gives "jpg" and so
          // 21, while any extension that contains "gif" gives 22.
          largePostImage.loadImage(!MimeTypeMap.getFileExtensionFromUrl(image).contains("gif") ? (byte) 21 : (byte) 22,
                  imageWidth, imageHeight, image);

          ProportionalLayout proportionalLayout =
                  (ProportionalLayout) findViewById(R.id.proportion_layout_feed_post_video_container);
          proportionalLayout.setMaxHeight(largePostImage.getHeight());
          proportionalLayout.requestLayout();
          largeImageLayout.setVisibility(View.VISIBLE);
          largePostImage.setVisibility(View.VISIBLE);
          // Video posts also show the play icon and the full view icon. The play icon always gets
          // a VideoPlayClickListener here, in place of the card's own listener, and only still
          // images get an ImageClickListener.
          boolean isVideo = postData.getAsJsonPrimitive("is_video").getAsBoolean();
          if (isVideo) {
            videoPlayIconLarge.setVisibility(View.VISIBLE);
            findViewById(R.id.image_view_full_view_icon).setVisibility(VISIBLE);
            findViewById(R.id.image_view_full_view_icon).setOnClickListener(new VideoClickListener(this));
          }
          videoPlayIconLarge.setOnClickListener(new VideoPlayClickListener(this, largePostImage, videoPlayIconLarge, proportionalLayout));
          if(!isVideo) {
            largePostImage.setOnClickListener(new ImageClickListener(this, image, largePostImage));
          }
        }
      } else if (!previewImage.isEmpty()) {
        largeImageLayout.setVisibility(View.VISIBLE);
        int previewHeight, previewWidth;
        previewWidth = (int) postData.getAsJsonPrimitive("preview_width").getAsFloat();
        previewHeight = (int) postData.getAsJsonPrimitive("preview_height").getAsFloat();
        // If either preview dimension is 0, the size-aware loader is skipped. The view's height is
        // set to WRAP_CONTENT and the image is loaded without sizes.
        if (previewHeight != 0 && previewWidth != 0) {
          largePostImage.loadImage(!MimeTypeMap.getFileExtensionFromUrl(previewImage).contains("gif") ? (byte) 21 : (byte) 22,
                  previewWidth, previewHeight, previewImage);
        } else {
          ViewGroup.LayoutParams layoutParams = largePostImage.getLayoutParams();
          layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
          largePostImage.setLayoutParams(layoutParams);
          AppUtils.loadImageSimple(largePostImage, previewImage);
        }
        largePostImage.setVisibility(View.VISIBLE);
        boolean isVideo = postData.getAsJsonPrimitive("is_video").getAsBoolean();
        if (isVideo) {
          videoPlayIconLarge.setVisibility(VISIBLE);
        }
      } else if (!previewLink.isEmpty()) {
        TextView sourceName;

        // The no-preview layout is used only if it exists in the inflated layout; a tap on it goes
        // to PreviewLinkClickListener.
        View inhouseView = findViewById(R.id.linearlayout_no_preview_image_layout);
        if (inhouseView != null) {
          inhouseView.setVisibility(View.VISIBLE);
          sourceName = (TextView) findViewById(R.id.textview_no_preview_source);
          sourceName.setText(postData.getAsJsonPrimitive("preview_source").getAsString());
          inhouseView.setOnClickListener(new PreviewLinkClickListener(this));
        }
      }
    }

    // Announcements hide the author name, info and picture; otherwise the author block is filled
    // from created_by.
    if (isAnnouncement) {
      opName.setVisibility(View.GONE);
      opInfo.setVisibility(GONE);
      profilePic.setVisibility(View.GONE);
    } else {
      opName.setVisibility(View.VISIBLE);
      profilePic.setVisibility(View.VISIBLE);
      final JsonObject createdBy = postData.getAsJsonObject("created_by");

      final String profilePicture = createdBy.getAsJsonPrimitive("profile_picture").getAsString();
      final String firstName = createdBy.getAsJsonPrimitive("first_name").getAsString();
      final String lastName = createdBy.getAsJsonPrimitive("last_name").getAsString();

      // An admin author gets the badge in place of the info line; any other author gets meta_data
      // shown under the name.
      final boolean isAdmin = createdBy.getAsJsonPrimitive("is_admin").getAsBoolean();

      // The badge label comes from the admin_nomenclature preference, with the admin string
      // resource as the fallback.
      adminText.setText(SessionPrefs.prefs.getString("admin_nomenclature",getResources().getString(R.string.admin)));

      if (isAdmin) {
        frameLayoutAdminBadge.setVisibility(View.VISIBLE);
        opInfo.setVisibility(GONE);
      } else {
        frameLayoutAdminBadge.setVisibility(View.GONE);
        opInfo.setVisibility(VISIBLE);
        String designation = createdBy.getAsJsonPrimitive("meta_data").getAsString();
        opInfo.setText(designation);
      }

      // First and last name are joined by one space, so "Ann" and "Lee" show as "Ann Lee".
      opName.setText(MessageFormat.format("{0} {1}", firstName, lastName));

      AppUtils.loadImageSimple(profilePic, profilePicture);
    }
    // Pricing is hidden when post_activity is absent, is JSON null or lacks enable_pricing. The
    // early returns come last in the method, so no other section is skipped.
    if (postData != null && postData.has("post_activity")) {
      if (postData != null && postData.has("post_activity") && postData.get("post_activity") instanceof JsonNull) {
        pricingContainer.setVisibility(GONE);
        return;
      }
      JsonObject postActivity = postData.getAsJsonObject("post_activity");
      // && binds tighter than ||, so this is true when postActivity is null or has no
      // enable_pricing key.
      if (postActivity != null && !postActivity.has("enable_pricing") || postActivity == null) {
        pricingContainer.setVisibility(GONE);
        return;
      }
      boolean enablePricing = postActivity.getAsJsonPrimitive("enable_pricing").getAsBoolean();
      String price = "";
      // The price is optional; an empty price hides only the price text, and the container still
      // follows enable_pricing.
      if (postData.has("price")) {
        price = postData.getAsJsonPrimitive("price").getAsString();
      }

      if (!price.isEmpty()) {
        String tempRupeesOrDollars;
        // The symbol depends on the KEY_MEASUREMENT_SYSTEM preference, which defaults to IMPERIAL:
        // IMPERIAL shows "$" and any other value shows "₹", so a price of "250" shows as "$ 250".
        if (SessionPrefs.prefs.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL").equals("IMPERIAL")) {
          tempRupeesOrDollars = "$";
        } else {
          tempRupeesOrDollars = "₹";
        }
        priceText.setText(tempRupeesOrDollars + " " + price);
        priceText.setVisibility(View.VISIBLE);
      } else {
        priceText.setVisibility(View.GONE);
      }
      pricingContainer.setVisibility(enablePricing ? View.VISIBLE : View.GONE);
    } else {
      pricingContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Switches between the loading indicator and the "show previous comments" view, and does nothing
   * if either view is missing.
   */
  public void setLoading(boolean isloading) {
    View loadingView = rootView.findViewById(R.id.loading);

    if (showPreviousComments != null && loadingView != null) {
      if (isloading) {
        loadingView.setVisibility(View.VISIBLE);
        showPreviousComments.setVisibility(View.GONE);
      } else {
        loadingView.setVisibility(View.GONE);
        showPreviousComments.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * playerView is normally set by the ButterKnife binding; the lookup and the controller setting
   * run only when it is still null.
   */
  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (playerView == null) {
      playerView = findViewById(R.id.video_view);
      playerView.setControllerHideOnTouch(true);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // handle must be an ExoPlayable, or the cast throws. The listener is cleared before
    // release. Nulling the handle keeps a later detach from releasing it twice.
    if (handle != null) {
      ((ExoPlayable) handle).setListener(null);
      ((ExoPlayable) handle).release();
      handle = null;
    }
  }

  /**
   * Every tap on a view that has the card as its listener ends up here, and the view id decides
   * what happens. postData must already be bound.
   */
  @Override public void onClick(final View view) {
    Intent intent;

    switch (view.getId()) {
      case R.id.activity_post_detail_user_profile_pic:
        // A tap on the poster's own picture opens the profile tab; for any other user, it opens
        // their profile by id.
        final String userId = postData.getAsJsonObject("created_by").getAsJsonPrimitive("id").getAsString();
        final BaseLocationActivity activity = (BaseLocationActivity) getContext();
        if (SessionPrefs.isCurrentUserId(userId)) {
          UserAccountTabScreen.openProfileTab(getContext());
        } else {
          UserProfileActivity.startWithUserId(getContext(), userId);
        }
        break;
      case R.id.activity_post_detail_num_likes:
      case R.id.textview_activity_postdetail_like:

        // The likes list opens only when num_likes is non-zero, with the post id and the
        // KEY_POST_LIKE list type passed as extras.
        if (0 != postData.getAsJsonPrimitive("num_likes").getAsInt()) {
          intent = new Intent(context, UsersListActivity.class);
          intent.putExtra("postId", postId);
          intent.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
          ((BaseLocationActivity) getContext()).startActivity(intent);
        }

        break;
      case R.id.show_previous_comments:
      // Logs the event, shows the loading state and tells the listener to fetch more.
      FenrozaApp.sendAnalyticsEvent("POST_DETAILS", "LOAD_PREVIOUS_COMMENTS");
        setLoading(true);
        listener.onCancel();
        break;
      case R.id.imageview_post_details_video_play_icon:
      case R.id.imageview_post_details_video_play_icon_large:
        // With no break here, play icon taps log their event and then fall through to the preview
        // link handling below.
        FenrozaApp.sendAnalyticsEvent("POST_DETAILS", "VIDEO_PLAY_ICON");
      case R.id.framelayout_post_details_psot_image_layout:
      case R.id.framelayout_post_details_post_image_layout_large:
      case R.id.post_details_link_preview:
        final String previewLink = postData.getAsJsonPrimitive("preview_link").getAsString();
        // An empty preview link does nothing.
        if (previewLink.length() > 0) {
          AppUtils.handleDeepLink(getContext(), previewLink);
        }
        break;
      default:
        break;
    }
  }
}
