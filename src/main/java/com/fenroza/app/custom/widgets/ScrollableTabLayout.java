/*
 * Gives each tab a minimum width of the screen width divided by the tab count before measuring.
 * The tab views are taken from the layout's first child.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class ScrollableTabLayout extends TabLayout {
  public ScrollableTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
    final int childCount = slidingTabStrip.getChildCount();
    if (childCount != 0) {
      // With a 1080 px wide display and 3 tabs, each tab's minimum width becomes 360 px; it is set
      // before super.onMeasure so measurement uses it.
      final int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels / childCount;
      for (int i = 0; i < childCount; i++) {
        final View view = slidingTabStrip.getChildAt(i);
        view.setMinimumWidth(widthPixels);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
