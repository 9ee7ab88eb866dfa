/*
 * Binds the views of a feed post card layout onto fields of a FeedPostCardNew. The constructor
 * resolves each ID in source, checks its class, and assigns it to the target in the written order.
 * The bound views cover likes, comments, pricing, badges, topic, pinned posts, images and
 * documents. unbind does no work. ButterKnife's Utils throws IllegalStateException for any ID
 * absent from source or any view of the wrong class, so layout edits must be matched here. Two
 * lookups keep nothing; they only make the binding fail at once if the layout lacks those views.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.moschool.R;

/**
 * Used through the Unbinder interface; unbind leaves the target as it is.
 */
public class FeedPostCardNew_ViewBinding implements Unbinder {
  /**
   * target must be non-null and source must be the inflated post card root. Binding stops at the
   * first failing lookup, which leaves every later field unset.
   */
  public FeedPostCardNew_ViewBinding(FeedPostCardNew target, View source) {
    // The view with ID like_icon must be a LottieAnimationView from the Lottie library, or the
    // class check throws.
    target.likeIcon = Utils.castView(Utils.findRequiredView(source, R.id.like_icon, "field 'likeIcon'"), R.id.like_icon, "field 'likeIcon'", LottieAnimationView.class);
    target.urlSourceContainer = Utils.castView(Utils.findRequiredView(source, R.id.source_link, "field 'urlSourceContainer'"), R.id.source_link, "field 'urlSourceContainer'", LinearLayout.class);
    // There is no class check here: a view of any type with ID like_click_view is accepted,
    // because the field receives a plain View.
    target.likeClickView = Utils.findRequiredView(source, R.id.like_click_view, "field 'likeClickView'");
    target.commentTv = Utils.castView(Utils.findRequiredView(source, R.id.comments_tv, "field 'commentTv'"), R.id.comments_tv, "field 'commentTv'", TextView.class);
    target.likeTv = Utils.castView(Utils.findRequiredView(source, R.id.like_text, "field 'likeTv'"), R.id.like_text, "field 'likeTv'", TextView.class);
    target.opInfo = Utils.castView(Utils.findRequiredView(source, R.id.op_info, "field 'opInfo'"), R.id.op_info, "field 'opInfo'", TextView.class);
    // send_comment is cast to an ImageView here, so a button or text view under that ID would fail
    // the cast check.
    target.imgSendIcon = Utils.castView(Utils.findRequiredView(source, R.id.send_comment, "field 'imgSendIcon'"), R.id.send_comment, "field 'imgSendIcon'", ImageView.class);
    target.writeCommentUserIV = Utils.castView(Utils.findRequiredView(source, R.id.imageview_write_comment_userpic, "field 'writeCommentUserIV'"), R.id.imageview_write_comment_userpic, "field 'writeCommentUserIV'", ImageView.class);
    // The field name spelled txtCommentAssistence is kept as declared; the ID
    // feed_post_write_comment links it to the layout.
    target.txtCommentAssistence = Utils.castView(Utils.findRequiredView(source, R.id.feed_post_write_comment, "field 'txtCommentAssistence'"), R.id.feed_post_write_comment, "field 'txtCommentAssistence'", TextView.class);
    target.numberOfComments = Utils.castView(Utils.findRequiredView(source, R.id.textview_feed_post_comment_count, "field 'numberOfComments'"), R.id.textview_feed_post_comment_count, "field 'numberOfComments'", TextView.class);
    // The view with ID keyboard_switch_action must be a KeyBoardSwitchButton or a subclass of it.
    target.emojiSwitch = Utils.castView(Utils.findRequiredView(source, R.id.keyboard_switch_action, "field 'emojiSwitch'"), R.id.keyboard_switch_action, "field 'emojiSwitch'", KeyBoardSwitchButton.class);
    target.previewTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_preview_text, "field 'previewTextView'"), R.id.tv_preview_text, "field 'previewTextView'", TextView.class);
    // Only checked for presence; the view is not kept on the target
    ImageView opOnlineIcon = Utils.castView(Utils.findRequiredView(source, R.id.op_online_icon, "field 'opOnlineIcon'"), R.id.op_online_icon, "field 'opOnlineIcon'", ImageView.class);
    target.llEnablePricing = Utils.castView(Utils.findRequiredView(source, R.id.ll_enable_pricing, "field 'llEnablePricing'"), R.id.ll_enable_pricing, "field 'llEnablePricing'", LinearLayout.class);
    target.textViewForPrice = Utils.castView(Utils.findRequiredView(source, R.id.textView_price, "field 'textViewForPrice'"), R.id.textView_price, "field 'textViewForPrice'", TextView.class);
    target.postTopic = Utils.castView(Utils.findRequiredView(source, R.id.textview_feed_post_topic, "field 'postTopic'"), R.id.textview_feed_post_topic, "field 'postTopic'", TextView.class);
    target.pinnedPostLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_pinned_post, "field 'pinnedPostLayout'"), R.id.linearlayout_pinned_post, "field 'pinnedPostLayout'", LinearLayout.class);
    // proportion_layout_feed_post_multiple_image_container and multipleImageView are looked up
    // separately from source, so each must exist wherever it sits in the tree.
    target.previewMultipleImageContainer = Utils.castView(Utils.findRequiredView(source, R.id.proportion_layout_feed_post_multiple_image_container, "field 'previewMultipleImageContainer'"), R.id.proportion_layout_feed_post_multiple_image_container, "field 'previewMultipleImageContainer'", ProportionalLayout.class);
    target.multipleImageView = Utils.castView(Utils.findRequiredView(source, R.id.multipleImageView, "field 'multipleImageView'"), R.id.multipleImageView, "field 'multipleImageView'", MultipleImageView.class);
    target.frameLayoutAdminBadge = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.textViewPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_post_detail_title, "field 'textViewPostTitle'"), R.id.textview_post_detail_title, "field 'textViewPostTitle'", TextView.class);
    // Only checked for presence; the view is not kept on the target
    LinearLayout likedPostLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_liked_post, "field 'likedPostLayout'"), R.id.linearlayout_liked_post, "field 'likedPostLayout'", LinearLayout.class);
    // documents_list must be an androidx RecyclerView. No adapter or layout manager is attached
    // here.
    target.recyclerViewDocuments = Utils.castView(Utils.findRequiredView(source, R.id.documents_list, "field 'recyclerViewDocuments'"), R.id.documents_list, "field 'recyclerViewDocuments'", RecyclerView.class);
    // badge_icon, badge_bg, badge_rl and badge_text are four separate lookups, each with its own
    // class check: two ImageViews, a RelativeLayout and a TextView.
    target.selectedBadgeIcon = Utils.castView(Utils.findRequiredView(source, R.id.badge_icon, "field 'selectedBadgeIcon'"), R.id.badge_icon, "field 'selectedBadgeIcon'", ImageView.class);
    target.selectedBadgeBg = Utils.castView(Utils.findRequiredView(source, R.id.badge_bg, "field 'selectedBadgeBg'"), R.id.badge_bg, "field 'selectedBadgeBg'", ImageView.class);
    target.badgeRl = Utils.castView(Utils.findRequiredView(source, R.id.badge_rl, "field 'badgeRl'"), R.id.badge_rl, "field 'badgeRl'", RelativeLayout.class);
    target.badgeText = Utils.castView(Utils.findRequiredView(source, R.id.badge_text, "field 'badgeText'"), R.id.badge_text, "field 'badgeText'", TextView.class);
    // The field name seperatorDot is used as declared; it is bound from the ID iv_dot.
    target.seperatorDot = Utils.castView(Utils.findRequiredView(source, R.id.iv_dot, "field 'seperatorDot'"), R.id.iv_dot, "field 'seperatorDot'", ImageView.class);
  }

  /**
   * The body is empty, so the fields assigned in the constructor are not cleared.
   */
  @Override
  public void unbind() {
  }
}
