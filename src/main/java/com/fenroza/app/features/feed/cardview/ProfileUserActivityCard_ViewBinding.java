/*
 * Copies each view of a profile user-activity card layout into the matching field of a
 * ProfileUserActivityCard, looking every one up by resource id inside the given source view. Each
 * lookup uses ButterKnife's required-view helpers, so a missing id or a view of another class
 * makes construction throw instead of leaving a field null. Going by their names, the fields form
 * three groups: the user's own activity, the user's own post, and activity on a post. A shared
 * icon, title, timestamp and menu button follow them. All binding happens in the constructor, and
 * unbind releases nothing.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.RoundishImageView;
import com.fenroza.moschool.R;

/**
 * Serves as the Unbinder type that ButterKnife hands back, but does its whole job once, at
 * construction.
 */
public class ProfileUserActivityCard_ViewBinding implements Unbinder {
  /**
   * The source must be a view tree that already holds every id listed below, such as the card's
   * inflated layout. Fields are written in the order shown, so a throw part-way leaves the earlier
   * fields set and the later ones null.
   */
  public ProfileUserActivityCard_ViewBinding(ProfileUserActivityCard target, View source) {
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent.
    // castView then checks the found view against the given class and throws with the same text
    // when it does not match.
    target.linearlayoutFeedPostLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_feed_post_layout, "field 'linearlayoutFeedPostLayout'"), R.id.linearlayout_feed_post_layout, "field 'linearlayoutFeedPostLayout'", LinearLayout.class);
    target.ivConnectingBar = Utils.castView(Utils.findRequiredView(source, R.id.iv_connecting_bar, "field 'ivConnectingBar'"), R.id.iv_connecting_bar, "field 'ivConnectingBar'", ImageView.class);
    target.llUserActivityFullLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_user_activity_full_layout, "field 'llUserActivityFullLayout'"), R.id.ll_user_activity_full_layout, "field 'llUserActivityFullLayout'", LinearLayout.class);
    target.flUserActivityMediaLayout = Utils.castView(Utils.findRequiredView(source, R.id.fl_user_activity_media_layout, "field 'flUserActivityMediaLayout'"), R.id.fl_user_activity_media_layout, "field 'flUserActivityMediaLayout'", FrameLayout.class);
    // The cast is against the custom RoundishImageView class, so the layout must declare that
    // widget at this id, not a plain ImageView.
    target.rivUserActivityMediaImageView = Utils.castView(Utils.findRequiredView(source, R.id.riv_user_activity_media_image_view, "field 'rivUserActivityMediaImageView'"), R.id.riv_user_activity_media_image_view, "field 'rivUserActivityMediaImageView'", RoundishImageView.class);
    target.ivUserActivityMediaImageViewPlayIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_activity_media_image_view_play_icon, "field 'ivUserActivityMediaImageViewPlayIcon'"), R.id.iv_user_activity_media_image_view_play_icon, "field 'ivUserActivityMediaImageViewPlayIcon'", ImageView.class);
    target.tvUserActivityTextDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_activity_text_description, "field 'tvUserActivityTextDescription'"), R.id.tv_user_activity_text_description, "field 'tvUserActivityTextDescription'", TextView.class);
    target.ivMyPostMediaOnlyIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_my_post_media_only_icon, "field 'ivMyPostMediaOnlyIcon'"), R.id.iv_my_post_media_only_icon, "field 'ivMyPostMediaOnlyIcon'", ImageView.class);
    // From here to the play icon come the own-post views: a full layout, a text layout with title
    // and description, and a media frame with an image and a play icon.
    target.llMyPostFullLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_my_post_full_layout, "field 'llMyPostFullLayout'"), R.id.ll_my_post_full_layout, "field 'llMyPostFullLayout'", LinearLayout.class);
    target.llMyPostTextLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_my_post_text_layout, "field 'llMyPostTextLayout'"), R.id.ll_my_post_text_layout, "field 'llMyPostTextLayout'", LinearLayout.class);
    target.tvMyPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_post_title, "field 'tvMyPostTitle'"), R.id.tv_my_post_title, "field 'tvMyPostTitle'", TextView.class);
    target.tvMyPostDescriptionText = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_post_description_text, "field 'tvMyPostDescriptionText'"), R.id.tv_my_post_description_text, "field 'tvMyPostDescriptionText'", TextView.class);
    target.flMyPostMediaFrame = Utils.castView(Utils.findRequiredView(source, R.id.fl_my_post_media_frame, "field 'flMyPostMediaFrame'"), R.id.fl_my_post_media_frame, "field 'flMyPostMediaFrame'", FrameLayout.class);
    target.rivMyPostMediaImageView = Utils.castView(Utils.findRequiredView(source, R.id.riv_my_post_media_image_view, "field 'rivMyPostMediaImageView'"), R.id.riv_my_post_media_image_view, "field 'rivMyPostMediaImageView'", RoundishImageView.class);
    target.ivMyPostMediaPlayIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_my_post_media_play_icon, "field 'ivMyPostMediaPlayIcon'"), R.id.iv_my_post_media_play_icon, "field 'ivMyPostMediaPlayIcon'", ImageView.class);
    // This view is cast into a local and then dropped, so the card gets no reference to it. The
    // required lookup still forces the layout to supply this id.
    ImageView ivUserActivityOnPostMediaOnlyIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_activity_on_post_media_only_icon, "field 'ivUserActivityOnPostMediaOnlyIcon'"), R.id.iv_user_activity_on_post_media_only_icon, "field 'ivUserActivityOnPostMediaOnlyIcon'", ImageView.class);
    // From here the on-post views follow: background and text layouts, a title, and a media frame
    // holding an image and a play icon.
    target.llUserActivityOnPostBackgroundLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_user_activity_on_post_background_layout, "field 'llUserActivityOnPostBackgroundLayout'"), R.id.ll_user_activity_on_post_background_layout, "field 'llUserActivityOnPostBackgroundLayout'", LinearLayout.class);
    target.llUserActivityOnPostTextLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_user_activity_on_post_text_layout, "field 'llUserActivityOnPostTextLayout'"), R.id.ll_user_activity_on_post_text_layout, "field 'llUserActivityOnPostTextLayout'", LinearLayout.class);
    target.tvUserActivityOnPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_activity_on_post_title, "field 'tvUserActivityOnPostTitle'"), R.id.tv_user_activity_on_post_title, "field 'tvUserActivityOnPostTitle'", TextView.class);
    target.flUserActivityOnPostMediaFrame = Utils.castView(Utils.findRequiredView(source, R.id.fl_user_activity_on_post_media_frame, "field 'flUserActivityOnPostMediaFrame'"), R.id.fl_user_activity_on_post_media_frame, "field 'flUserActivityOnPostMediaFrame'", FrameLayout.class);
    target.rivUserActivityOnPostMedia = Utils.castView(Utils.findRequiredView(source, R.id.riv_user_activity_on_post_media, "field 'rivUserActivityOnPostMedia'"), R.id.riv_user_activity_on_post_media, "field 'rivUserActivityOnPostMedia'", RoundishImageView.class);
    target.ivUserActivityOnPostMediaPlayIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_activity_on_post_media_play_icon, "field 'ivUserActivityOnPostMediaPlayIcon'"), R.id.iv_user_activity_on_post_media_play_icon, "field 'ivUserActivityOnPostMediaPlayIcon'", ImageView.class);
    // The remaining header views are an icon, a title, a timestamp and a menu button, each
    // required like the rest.
    target.ivUserActivityIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_activity_icon, "field 'ivUserActivityIcon'"), R.id.iv_user_activity_icon, "field 'ivUserActivityIcon'", ImageView.class);
    target.tvUserActivityTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_activity_title, "field 'tvUserActivityTitle'"), R.id.tv_user_activity_title, "field 'tvUserActivityTitle'", TextView.class);
    target.tvUserActivityTimestamp = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_activity_timestamp, "field 'tvUserActivityTimestamp'"), R.id.tv_user_activity_timestamp, "field 'tvUserActivityTimestamp'", TextView.class);
    // Only an ImageView is required at this id; the field and id names are used exactly as shown.
    target.ivTvProgramCardThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_tv_program_card_three_dot_menu, "field 'ivTvProgramCardThreeDotMenu'"), R.id.iv_tv_program_card_three_dot_menu, "field 'ivTvProgramCardThreeDotMenu'", ImageView.class);
  }

  /**
   * No field is cleared, so the target keeps every view reference after unbind.
   */
  @Override
  public void unbind() {
  }
}
