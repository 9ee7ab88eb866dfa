/*
 * Binds the feed fragment's five views for ButterKnife. The constructor finds each required id in
 * the given view, casts it and assigns it to the fragment's public field, and binding fails if an
 * id is missing or holds a view of another type. The fragment is kept so that unbind can clear
 * those same fields later.
 */
package com.fenroza.app.features.announcements;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

import butterknife.internal.Utils;

public class AnnouncementFeedFragment_ViewBinding implements Unbinder {
  private AnnouncementFeedFragment target;

  public AnnouncementFeedFragment_ViewBinding(AnnouncementFeedFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeLayout'"), R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvFeed = Utils.castView(Utils.findRequiredView(source, R.id.rv_feed, "field 'rvFeed'"), R.id.rv_feed, "field 'rvFeed'", Container.class);
    target.emptyFeedCardView = Utils.castView(Utils.findRequiredView(source, R.id.empty_card, "field 'emptyFeedCardView'"), R.id.empty_card, "field 'emptyFeedCardView'", LinearLayout.class);
    target.emptyFeedImage = Utils.castView(Utils.findRequiredView(source, R.id.no_comments_graphic, "field 'emptyFeedImage'"), R.id.no_comments_graphic, "field 'emptyFeedImage'", ImageView.class);
    target.loaderView = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loaderView'"), R.id.loading_page, "field 'loaderView'", LoadingPage.class);
  }

  /**
   * The fields are cleared here, so the fragment drops its view references after unbind.
   */
  @Override
  public void unbind() {
    // Copying this.target and then clearing it makes a second unbind return at once instead of
    // touching the fragment again.
    AnnouncementFeedFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.swipeLayout = null;
    target.rvFeed = null;
    target.emptyFeedCardView = null;
    target.emptyFeedImage = null;
    target.loaderView = null;
  }
}
