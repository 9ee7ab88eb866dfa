/*
 * Binds the activity's views for ButterKnife: the constructor looks up each id in the given view,
 * casts it to the field's type and assigns it to the target's public field. findRequiredView
 * throws when an id is absent, so the layout has to contain all six ids, including
 * sliding_tab_layout. That view is kept only in a local variable. unbind leaves the target's
 * fields as they are.
 */
package com.fenroza.app.features.announcements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.NonSwipeableViewPager;
import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.moschool.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    target.loaderView = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loaderView'"), R.id.loading_page, "field 'loaderView'", LoadingPage.class);
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.header_text, "field 'tvPageTitle'"), R.id.header_text, "field 'tvPageTitle'", TextView.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    // The cast still fails the whole binding if the view with this id is not a SlidingTabLayout.
    SlidingTabLayout slidingTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'"), R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.backIcon = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'backIcon'"), R.id.header_back_button, "field 'backIcon'", ThemeImageView.class);
    target.fabAdd = Utils.castView(Utils.findRequiredView(source, R.id.fab_AddAnnouncement, "field 'fabAdd'"), R.id.fab_AddAnnouncement, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
