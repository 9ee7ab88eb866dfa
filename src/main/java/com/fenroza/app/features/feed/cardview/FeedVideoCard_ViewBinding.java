/*
 * Wires a FeedVideoCard to its inflated layout. The constructor looks up each required view under
 * the given root by resource id, checks its class and stores it in the matching card field. Two
 * views are fetched and type-checked but kept only in locals, and unbind() does no work.
 * ButterKnife finds this class by its "_ViewBinding" name when the card is bound, so every lookup
 * happens once, in the order written, at bind time.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class FeedVideoCard_ViewBinding implements Unbinder {
  /**
   * Every lookup runs eagerly. If an id is not under source, findRequiredView throws
   * IllegalStateException with the quoted field description, and a view of the wrong class makes
   * castView throw. Either way binding stops at that line, so later fields stay unset. The card's
   * fields are written directly, so they must stay non-private and keep these exact names and
   * types.
   */
  public FeedVideoCard_ViewBinding(FeedVideoCard target, View source) {
    // like_icon is cast to LottieAnimationView, so the layout must use that widget or a subclass
    // for this id.
    target.likeIcon = Utils.castView(Utils.findRequiredView(source, R.id.like_icon, "field 'likeIcon'"), R.id.like_icon, "field 'likeIcon'", LottieAnimationView.class);
    target.urlSourceContainer = Utils.castView(Utils.findRequiredView(source, R.id.source_link, "field 'urlSourceContainer'"), R.id.source_link, "field 'urlSourceContainer'", LinearLayout.class);
    // No cast is applied, so the view is stored as a plain View and any widget type under
    // like_click_view is accepted.
    target.likeClickView = Utils.findRequiredView(source, R.id.like_click_view, "field 'likeClickView'");
    target.commentTv = Utils.castView(Utils.findRequiredView(source, R.id.comments_tv, "field 'commentTv'"), R.id.comments_tv, "field 'commentTv'", TextView.class);
    target.likeTv = Utils.castView(Utils.findRequiredView(source, R.id.like_text, "field 'likeTv'"), R.id.like_text, "field 'likeTv'", TextView.class);
    target.opInfo = Utils.castView(Utils.findRequiredView(source, R.id.op_info, "field 'opInfo'"), R.id.op_info, "field 'opInfo'", TextView.class);
    target.llEnablePricing = Utils.castView(Utils.findRequiredView(source, R.id.ll_enable_pricing, "field 'llEnablePricing'"), R.id.ll_enable_pricing, "field 'llEnablePricing'", LinearLayout.class);
    target.textViewForPrice = Utils.castView(Utils.findRequiredView(source, R.id.textView_price, "field 'textViewForPrice'"), R.id.textView_price, "field 'textViewForPrice'", TextView.class);
    // Looked up only to check that the view exists; it has no field on the card
    TextView previewText = Utils.castView(Utils.findRequiredView(source, R.id.tv_preview_text, "field 'previewText'"), R.id.tv_preview_text, "field 'previewText'", TextView.class);
    target.postTopic = Utils.castView(Utils.findRequiredView(source, R.id.textview_feed_post_topic, "field 'postTopic'"), R.id.textview_feed_post_topic, "field 'postTopic'", TextView.class);
    target.pinnedPostLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_pinned_post, "field 'pinnedPostLayout'"), R.id.linearlayout_pinned_post, "field 'pinnedPostLayout'", LinearLayout.class);
    target.frameLayoutAdminBadge = Utils.castView(Utils.findRequiredView(source, R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'"), R.id.framelayout_admin_badge, "field 'frameLayoutAdminBadge'", FrameLayout.class);
    target.writeCommentUserIV = Utils.castView(Utils.findRequiredView(source, R.id.imageview_write_comment_userpic, "field 'writeCommentUserIV'"), R.id.imageview_write_comment_userpic, "field 'writeCommentUserIV'", ImageView.class);
    // Looked up only to check that the view exists; it has no field on the card
    LinearLayout likedPostLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_liked_post, "field 'likedPostLayout'"), R.id.linearlayout_liked_post, "field 'likedPostLayout'", LinearLayout.class);
    target.selectedBadgeIcon = Utils.castView(Utils.findRequiredView(source, R.id.badge_icon, "field 'selectedBadgeIcon'"), R.id.badge_icon, "field 'selectedBadgeIcon'", ImageView.class);
    target.selectedBadgeBg = Utils.castView(Utils.findRequiredView(source, R.id.badge_bg, "field 'selectedBadgeBg'"), R.id.badge_bg, "field 'selectedBadgeBg'", ImageView.class);
    target.badgeRl = Utils.castView(Utils.findRequiredView(source, R.id.badge_rl, "field 'badgeRl'"), R.id.badge_rl, "field 'badgeRl'", RelativeLayout.class);
    target.badgeText = Utils.castView(Utils.findRequiredView(source, R.id.badge_text, "field 'badgeText'"), R.id.badge_text, "field 'badgeText'", TextView.class);
    target.seperatorDot = Utils.castView(Utils.findRequiredView(source, R.id.iv_dot, "field 'seperatorDot'"), R.id.iv_dot, "field 'seperatorDot'", ImageView.class);
  }

  /**
   * Releases nothing: the card keeps its view references after unbind(), and calling it more than
   * once has no further effect.
   */
  @Override
  public void unbind() {
  }
}
