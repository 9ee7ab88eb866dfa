/*
 * Wires the list view's nine public view fields to children of the inflated announcement list
 * layout. It also requires an arrow image that no field receives. The constructor runs when the
 * list view calls ButterKnife.bind on itself after inflating, so every id must already be in the
 * tree by then. Any absent id, or a child of the wrong class, aborts construction with an
 * IllegalStateException that names the field.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class FeedAnnouncementListView_ViewBinding implements Unbinder {
  public FeedAnnouncementListView_ViewBinding(
      final FeedAnnouncementListView target, View source) {

    // The root is taken untyped, as a View; the list view hides it right after binding.
    target.rootView = Utils.findRequiredView(source, R.id.ll_announcements_root_view, "field 'rootView'");

    target.feedSortType = Utils.castView(
            Utils.findRequiredView(source, R.id.feed_sort_type, "field 'feedSortType'"),
            R.id.feed_sort_type,
            "field 'feedSortType'", TextView.class);

    // The arrow is looked up and type-checked but not kept on the view.
    ImageView imageViewArrow = Utils.castView(
            Utils.findRequiredView(source, R.id.imageView_arrow, "field 'imageViewArrow'"),
            R.id.imageView_arrow,
            "field 'imageViewArrow'",
            ImageView.class);

    target.announcementsRV = Utils.castView(
            Utils.findRequiredView(source, R.id.rv_announcements, "field 'announcementsRV'"),
            R.id.rv_announcements,
            "field 'announcementsRV'",
            RecyclerView.class);

    target.adminMenu = Utils.castView(
            Utils.findRequiredView(source, R.id.admin_control_options, "field 'adminMenu'"),
            R.id.admin_control_options,
            "field 'adminMenu'",
            LinearLayout.class);

    // The menu label and arrow must be the theme widget classes, not plain TextView and ImageView,
    // or the class check fails.
    target.adminMenuText = Utils.castView(
            Utils.findRequiredView(source, R.id.textView_add_anouncement, "field 'adminMenuText'"),
            R.id.textView_add_anouncement,
            "field 'adminMenuText'",
            ThemeTextView.class);

    target.adminMenuArrow = Utils.castView(
            Utils.findRequiredView(source, R.id.arrow_more_options, "field 'adminMenuArrow'"),
            R.id.arrow_more_options,
            "field 'adminMenuArrow'",
            ThemeImageView.class);

    target.tflModerationCountContainer = Utils.castView(
            Utils.findRequiredView(source, R.id.themeframelayout_moderation_counter,
                    "field 'tflModerationCountContainer'"),
            R.id.themeframelayout_moderation_counter,
            "field 'tflModerationCountContainer'",
            ThemeFrameLayout.class);

    target.ttvModerationCount = Utils.castView(
            Utils.findRequiredView(source, R.id.textview_moderation_count, "field 'ttvModerationCount'"),
            R.id.textview_moderation_count,
            "field 'ttvModerationCount'",
            ThemeTextView.class);

    // The list view resizes this container's layout params for users without an admin menu, so it
    // must be present even when the menu is hidden.
    target.adminControlContainer = Utils.castView(
            Utils.findRequiredView(source, R.id.admin_control_container, "field 'adminControlContainer'"),
            R.id.admin_control_container,
            "field 'adminControlContainer'",
            FrameLayout.class);
  }

  /**
   * Does nothing; the bound fields stay set.
   */
  @Override
  public void unbind() {}
}
