/*
 * Connects a ModerationActivity to its layout in the constructor by finding its pager, scrollable
 * tab layout, header title and back button by id in the source view. It casts each view to its
 * declared class and assigns it to the matching activity field.
 */
package com.fenroza.app.features.admincontrol.contentmoderation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.ScrollableTabLayout;
import com.fenroza.moschool.R;

public class ModerationActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent from the source view or the view is not of the expected
   * class. The field name passed in only appears in that error.
   */
  public ModerationActivity_ViewBinding(ModerationActivity target, View source) {
    target.viewPager =
        Utils.castView(
            Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"),
            R.id.viewpager,
            "field 'viewPager'",
            ViewPager.class);
    target.scrollableTabLayout =
        Utils.castView(
            Utils.findRequiredView(
                source, R.id.scrollable_tab_layout, "field 'scrollableTabLayout'"),
            R.id.scrollable_tab_layout,
            "field 'scrollableTabLayout'",
            ScrollableTabLayout.class);
    target.headerText =
        Utils.castView(
            Utils.findRequiredView(source, R.id.header_text, "field 'headerText'"),
            R.id.header_text,
            "field 'headerText'",
            TextView.class);
    target.backButton =
        Utils.castView(
            Utils.findRequiredView(source, R.id.header_back_button, "field 'backButton'"),
            R.id.header_back_button,
            "field 'backButton'",
            ImageView.class);
  }

  /**
   * Empty, so the activity's view fields are not cleared on unbind.
   */
  @Override
  public void unbind() {}
}
