/*
 * Looks up each view of a news details card layout by id in the given source view, checks its
 * class, and stores it into the matching field of the NewsBasicDetailsCard target so the card can
 * fill it later. Each lookup goes through ButterKnife's Utils.findRequiredView, which throws
 * IllegalStateException naming the field if the id is absent, and Utils.castView, which throws if
 * the view found is not the expected class. The first bad id therefore stops the constructor and
 * leaves every later field unset. The quoted description string passed to both calls is used only
 * in that error message.
 */
package com.fenroza.app.custom.widgets.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FixedAspectRatioFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

public class NewsBasicDetailsCard_ViewBinding implements Unbinder {
  /**
   * All binding work happens in this constructor, one statement after another. source must be the
   * inflated card layout or a parent of it, and target is the card whose fields are written;
   * neither is null-checked before use.
   */
  public NewsBasicDetailsCard_ViewBinding(NewsBasicDetailsCard target, View source) {
    target.textViewNewsTopic = Utils.castView(Utils.findRequiredView(source, R.id.ttv_topic, "field 'textViewNewsTopic'"), R.id.ttv_topic, "field 'textViewNewsTopic'", ThemeTextView.class);
    target.topicAndTimeStampSeparator = Utils.castView(Utils.findRequiredView(source, R.id.dot, "field 'topicAndTimeStampSeparator'"), R.id.dot, "field 'topicAndTimeStampSeparator'", ImageView.class);
    target.textViewNewsPostedTime = Utils.castView(Utils.findRequiredView(source, R.id.ttv_time, "field 'textViewNewsPostedTime'"), R.id.ttv_time, "field 'textViewNewsPostedTime'", ThemeTextView.class);
    target.textViewNewsTitle = Utils.castView(Utils.findRequiredView(source, R.id.ttv_title, "field 'textViewNewsTitle'"), R.id.ttv_title, "field 'textViewNewsTitle'", ThemeTextView.class);
    // looked up but not stored on the card
    TextView postedByPrefixView = Utils.castView(Utils.findRequiredView(source, R.id.textview_posted_by_prefix, "field 'textViewNewsPostedByPrefix'"), R.id.textview_posted_by_prefix, "field 'textViewNewsPostedByPrefix'", TextView.class);
    // The posted-by prefix view above is kept only in a local, but its required lookup still makes
    // the layout need that id. Removing the id from the layout would make this constructor throw.
    target.textViewNewsPostedByUserName = Utils.castView(Utils.findRequiredView(source, R.id.textview_posted_by, "field 'textViewNewsPostedByUserName'"), R.id.textview_posted_by, "field 'textViewNewsPostedByUserName'", TextView.class);
    target.postedByAndLocationSeparator = Utils.castView(Utils.findRequiredView(source, R.id.separator, "field 'postedByAndLocationSeparator'"), R.id.separator, "field 'postedByAndLocationSeparator'", ImageView.class);
    // looked up but not stored on the card
    ImageView locationIconView = Utils.castView(Utils.findRequiredView(source, R.id.location_indicator, "field 'imageViewLocationIcon'"), R.id.location_indicator, "field 'imageViewLocationIcon'", ImageView.class);
    // The location icon lookup above works the same way: it is not stored, yet it is still
    // required to exist.
    target.textViewNewsPostedLocation = Utils.castView(Utils.findRequiredView(source, R.id.news_posted_loaction, "field 'textViewNewsPostedLocation'"), R.id.news_posted_loaction, "field 'textViewNewsPostedLocation'", TextView.class);
    target.newsLikeIconContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_like_action_container, "field 'newsLikeIconContainer'"), R.id.news_like_action_container, "field 'newsLikeIconContainer'", FrameLayout.class);
    target.newsLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_likes_count, "field 'newsLikeCount'"), R.id.tv_news_likes_count, "field 'newsLikeCount'", TextView.class);
    target.newsLikeLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_likes, "field 'newsLikeLabel'"), R.id.tv_news_likes, "field 'newsLikeLabel'", TextView.class);
    target.newsShareIconContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_whatsapp_share_container, "field 'newsShareIconContainer'"), R.id.news_whatsapp_share_container, "field 'newsShareIconContainer'", FrameLayout.class);
    target.newsShareCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_share_count, "field 'newsShareCount'"), R.id.tv_news_share_count, "field 'newsShareCount'", TextView.class);
    target.newsShareLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_whatsapp_share, "field 'newsShareLabel'"), R.id.tv_news_whatsapp_share, "field 'newsShareLabel'", TextView.class);
    target.imageViewLikeIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_like_news, "field 'imageViewLikeIcon'"), R.id.iv_like_news, "field 'imageViewLikeIcon'", ImageView.class);
    // The layout element must be ExoPlayer's PlayerView or a subclass of it, or castView throws.
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'playerView'"), R.id.video_view, "field 'playerView'", PlayerView.class);
    target.newsPostedByContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_posted_by_container, "field 'newsPostedByContainer'"), R.id.news_posted_by_container, "field 'newsPostedByContainer'", LinearLayout.class);
    target.newsLocationContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_location_container, "field 'newsLocationContainer'"), R.id.news_location_container, "field 'newsLocationContainer'", LinearLayout.class);
    target.webViewDescription = Utils.castView(Utils.findRequiredView(source, R.id.webview_description, "field 'webViewDescription'"), R.id.webview_description, "field 'webViewDescription'", WebView.class);
    // mediaContainer only needs to be a plain FrameLayout.
    target.mediaContainer = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_post_details_post_image_layout_large, "field 'mediaContainer'"), R.id.framelayout_post_details_post_image_layout_large, "field 'mediaContainer'", FrameLayout.class);
    // postImageContainer must be the app's FixedAspectRatioFrameLayout; a plain FrameLayout under
    // this id fails the cast.
    target.postImageContainer = Utils.castView(Utils.findRequiredView(source, R.id.proportion_layout_post_details_post_image_large_container, "field 'postImageContainer'"), R.id.proportion_layout_post_details_post_image_large_container, "field 'postImageContainer'", FixedAspectRatioFrameLayout.class);
    target.savePostIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_post_save, "field 'savePostIcon'"), R.id.imageview_post_save, "field 'savePostIcon'", ImageView.class);
  }

  /**
   * The body is empty, so the card's fields keep their view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
