package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * Fills TileViewHolder's fields from its item view. rootView is taken as a plain View with no
 * class given. The image and the two texts are paired with ImageView and TextView, and each string
 * names the field it fills.
 */
public class FeedAnnouncementListView$AnnouncementListAdapter$TileViewHolder_ViewBinding
    implements Unbinder {
  public FeedAnnouncementListView$AnnouncementListAdapter$TileViewHolder_ViewBinding(
      final FeedAnnouncementListView.AnnouncementListAdapter.TileViewHolder target, View source) {

    target.rootView = a.b(source, R.id.root_view, "field 'rootView'");

    target.imageViewAnnoucementCategory = a.a(
            a.b(source, R.id.imageView_announcement_category,
                    "field 'imageViewAnnoucementCategory'"),
            R.id.imageView_announcement_category,
            "field 'imageViewAnnoucementCategory'",
            ImageView.class);

    target.textViewAnnoucementCategoryTitle = a.a(
            a.b(source, R.id.textView_announcement_category_title,
                    "field 'textViewAnnoucementCategoryTitle'"),
            R.id.textView_announcement_category_title,
            "field 'textViewAnnoucementCategoryTitle'",
            TextView.class);

    target.textViewNewAnnoucementCount = a.a(
            a.b(source, R.id.textView_new_announcement_count,
                    "field 'textViewNewAnnoucementCount'"),
            R.id.textView_new_announcement_count,
            "field 'textViewNewAnnoucementCount'",
            TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its view references.
   */
  @Override
  public void unbind() {}
}
