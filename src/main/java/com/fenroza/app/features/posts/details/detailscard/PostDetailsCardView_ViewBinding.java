/*
 * Sets PostDetailsCardView's annotated fields to views found in a source view, in the form
 * ButterKnife's binding uses. Each lookup goes through Utils.findRequiredView, which throws when
 * the id is absent, and then through Utils.castView, which throws when the view is not of the
 * expected class, so every listed id must exist in the layout with a matching type. Views whose
 * fields the card does not declare are still looked up, and the results are kept only in locals.
 */
package com.fenroza.app.features.posts.details.detailscard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

/**
 * Implements Unbinder so that it can be returned by ButterKnife.bind.
 */
public class PostDetailsCardView_ViewBinding implements Unbinder {
  /**
   * Fields are set on target, and views are looked up under source; for the card, both are the
   * card itself. Each string names the field in the failure message.
   */
  public PostDetailsCardView_ViewBinding(PostDetailsCardView target, View source) {
    // Views that are only looked up, so that a missing view fails early
    MultipleImageView multipleImageView = Utils.castView(Utils.findRequiredView(source, R.id.multipleImageView, "field 'multipleImageView'"), R.id.multipleImageView, "field 'multipleImageView'", MultipleImageView.class);
    // A null target fails here, after the first lookup and before any field is set.
    Objects.requireNonNull(target);
    // The card finds this grid container again by id at bind time, so it is only checked here.
    ProportionalLayout multipleImageProportion = Utils.castView(Utils.findRequiredView(source, R.id.proportion_layout_post_multiple_image_container, "field 'multipleImageProportion'"), R.id.proportion_layout_post_multiple_image_container, "field 'multipleImageProportion'", ProportionalLayout.class);
    target.frameLayoutAdminBadge = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.adminText = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_badge, "field 'adminText'"), R.id.tv_admin_badge, "field 'adminText'", TextView.class);
    target.recyclerViewDocuments = Utils.castView(Utils.findRequiredView(source, R.id.documents_list, "field 'recyclerViewDocuments'"), R.id.documents_list, "field 'recyclerViewDocuments'", RecyclerView.class);
    target.postTextContainer = Utils.castView(Utils.findRequiredView(source, R.id.post_text_container, "field 'postTextContainer'"), R.id.post_text_container, "field 'postTextContainer'", LinearLayout.class);
    // This lookup and the others kept in locals mean the layout must hold these ids too, even
    // though the card never reads them.
    LinearLayout newsPostedByContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_posted_by_container, "field 'newsPostedByContainer'"), R.id.news_posted_by_container, "field 'newsPostedByContainer'", LinearLayout.class);
    TextView newsPostedByUserName = Utils.castView(Utils.findRequiredView(source, R.id.textview_posted_by, "field 'newsPostedByUserName'"), R.id.textview_posted_by, "field 'newsPostedByUserName'", TextView.class);
    TextView newsPostedTime = Utils.castView(Utils.findRequiredView(source, R.id.news_posted_time, "field 'newsPostedTime'"), R.id.news_posted_time, "field 'newsPostedTime'", TextView.class);
    LinearLayout newsLocationandTimeContainer = Utils.castView(Utils.findRequiredView(source, R.id.location_time_container, "field 'newsLocationandTimeContainer'"), R.id.location_time_container, "field 'newsLocationandTimeContainer'", LinearLayout.class);
    target.defaultLikeAndProfileContainer = Utils.castView(Utils.findRequiredView(source, R.id.like_and_profile_container, "field 'defaultLikeAndProfileContainer'"), R.id.like_and_profile_container, "field 'defaultLikeAndProfileContainer'", FrameLayout.class);
    target.layoutWhatappShareContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_whatsapp_share_container, "field 'layoutWhatappShareContainer'"), R.id.news_whatsapp_share_container, "field 'layoutWhatappShareContainer'", FrameLayout.class);
    target.layoutLikeActionContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_like_action_container, "field 'layoutLikeActionContainer'"), R.id.news_like_action_container, "field 'layoutLikeActionContainer'", FrameLayout.class);
    LinearLayout newsLikeAndShareContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_like_and_share_container, "field 'newsLikeAndShareContainer'"), R.id.news_like_and_share_container, "field 'newsLikeAndShareContainer'", LinearLayout.class);
    ImageView imageViewLikes = Utils.castView(Utils.findRequiredView(source, R.id.iv_like_news, "field 'imageViewLikes'"), R.id.iv_like_news, "field 'imageViewLikes'", ImageView.class);
    TextView txtViewNewsLikesCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_likes_count, "field 'txtViewNewsLikesCount'"), R.id.tv_news_likes_count, "field 'txtViewNewsLikesCount'", TextView.class);
    TextView txtViewNewsLikes = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_likes, "field 'txtViewNewsLikes'"), R.id.tv_news_likes, "field 'txtViewNewsLikes'", TextView.class);
    TextView txtViewNewsShareCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_share_count, "field 'txtViewNewsShareCount'"), R.id.tv_news_share_count, "field 'txtViewNewsShareCount'", TextView.class);
    TextView txtViewNewsShare = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_whatsapp_share, "field 'txtViewNewsShare'"), R.id.tv_news_whatsapp_share, "field 'txtViewNewsShare'", TextView.class);
    // Because playerView is set here, the lookup in onAttachedToWindow runs only if this binding
    // did not.
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'playerView'"), R.id.video_view, "field 'playerView'", PlayerView.class);
  }

  /**
   * Target fields keep their views after this call.
   */
  @Override
  public void unbind() {
    // Nothing is held by this binding
  }
}
