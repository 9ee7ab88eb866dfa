/*
 * Fills the three public view fields of an icon row holder by looking up each id inside the row
 * view and checking its class; ButterKnife.bind finds this class from the holder's class name. A
 * missing id or a view of the wrong class makes the lookup throw IllegalStateException, and the
 * message names the field.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class FeedAnnouncementListView$AnnouncementListAdapter$IconViewHolder_ViewBinding implements Unbinder {
  public FeedAnnouncementListView$AnnouncementListAdapter$IconViewHolder_ViewBinding(
      final FeedAnnouncementListView.AnnouncementListAdapter.IconViewHolder target, View source) {

    target.tileImage = Utils.castView(
            Utils.findRequiredView(source, R.id.item_tile_image, "field 'tileImage'"),
            R.id.item_tile_image,
            "field 'tileImage'",
            ImageView.class);

    target.tileText = Utils.castView(
            Utils.findRequiredView(source, R.id.item_tile_text, "field 'tileText'"),
            R.id.item_tile_text,
            "field 'tileText'",
            TextView.class);

    target.counterText = Utils.castView(
            Utils.findRequiredView(source, R.id.text_counter, "field 'counterText'"),
            R.id.text_counter,
            "field 'counterText'",
            TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its three views after unbind.
   */
  @Override
  public void unbind() {}
}
