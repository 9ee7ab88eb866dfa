/*
 * Fills the four public view fields of a tile row holder from the row view passed in, looking each
 * up by id. A missing id, or a view that is not the expected class, makes the lookup throw
 * IllegalStateException, and the message names the field.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class FeedAnnouncementListView$AnnouncementListAdapter$TileViewHolder_ViewBinding
    implements Unbinder {
  public FeedAnnouncementListView$AnnouncementListAdapter$TileViewHolder_ViewBinding(
      final FeedAnnouncementListView.AnnouncementListAdapter.TileViewHolder target, View source) {

    // The root is kept as a plain View, so only its presence is checked and not its class; the
    // holder later reads its background as a GradientDrawable.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");

    target.imageViewAnnoucementCategory = Utils.castView(
            Utils.findRequiredView(source, R.id.imageView_announcement_category,
                    "field 'imageViewAnnoucementCategory'"),
            R.id.imageView_announcement_category,
            "field 'imageViewAnnoucementCategory'",
            ImageView.class);

    target.textViewAnnoucementCategoryTitle = Utils.castView(
            Utils.findRequiredView(source, R.id.textView_announcement_category_title,
                    "field 'textViewAnnoucementCategoryTitle'"),
            R.id.textView_announcement_category_title,
            "field 'textViewAnnoucementCategoryTitle'",
            TextView.class);

    target.textViewNewAnnoucementCount = Utils.castView(
            Utils.findRequiredView(source, R.id.textView_new_announcement_count,
                    "field 'textViewNewAnnoucementCount'"),
            R.id.textView_new_announcement_count,
            "field 'textViewNewAnnoucementCount'",
            TextView.class);
  }

  /**
   * Does nothing; the fields keep their views.
   */
  @Override
  public void unbind() {}
}
