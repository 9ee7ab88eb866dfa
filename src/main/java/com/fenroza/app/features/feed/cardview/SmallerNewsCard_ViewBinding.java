/*
 * Fills a SmallerNewsCard's bound view fields from the inflated card layout using ButterKnife's
 * required lookups, so a missing id or a wrong view class throws IllegalStateException during
 * construction.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class SmallerNewsCard_ViewBinding implements Unbinder {
  /**
   * Fields are assigned in the order shown, so a throw part-way leaves the earlier fields set and
   * the later ones null.
   */
  public SmallerNewsCard_ViewBinding(SmallerNewsCard target, View source) {
    target.txtViewNewsTitle = Utils.castView(Utils.findRequiredView(source, R.id.news_title, "field 'txtViewNewsTitle'"), R.id.news_title, "field 'txtViewNewsTitle'", TextView.class);
    // The three-dot button is only checked and cast here, not stored. SmallerNewsCard.bind fetches
    // it again with findViewById.
    ImageView newsThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.news_three_dot_menu, "field 'newsThreeDotMenu'"), R.id.news_three_dot_menu, "field 'newsThreeDotMenu'", ImageView.class);
    target.txtViewNewsTimeStamp = Utils.castView(Utils.findRequiredView(source, R.id.news_timestamp, "field 'txtViewNewsTimeStamp'"), R.id.news_timestamp, "field 'txtViewNewsTimeStamp'", TextView.class);
    target.previewImage = Utils.castView(Utils.findRequiredView(source, R.id.imageview_feed_post_image, "field 'previewImage'"), R.id.imageview_feed_post_image, "field 'previewImage'", RoundedCornerImageView.class);
    target.multipleImageView = Utils.castView(Utils.findRequiredView(source, R.id.multipleImageView, "field 'multipleImageView'"), R.id.multipleImageView, "field 'multipleImageView'", MultipleImageView.class);
    target.newsActivityLayout = Utils.castView(Utils.findRequiredView(source, R.id.news_feed_activity_layout, "field 'newsActivityLayout'"), R.id.news_feed_activity_layout, "field 'newsActivityLayout'", LinearLayout.class);
    target.videoPlayButton = Utils.castView(Utils.findRequiredView(source, R.id.imageview_feed_post_play_icon, "field 'videoPlayButton'"), R.id.imageview_feed_post_play_icon, "field 'videoPlayButton'", ImageView.class);
    // The cast requires a ThemeTextView at this id, matching the card's label field type.
    target.txtViewNewsLabel = Utils.castView(Utils.findRequiredView(source, R.id.news_label, "field 'txtViewNewsLabel'"), R.id.news_label, "field 'txtViewNewsLabel'", ThemeTextView.class);
    target.mediaContainer = Utils.castView(Utils.findRequiredView(source, R.id.media_container, "field 'mediaContainer'"), R.id.media_container, "field 'mediaContainer'", FrameLayout.class);
  }

  /**
   * Nothing is released, so the card keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
