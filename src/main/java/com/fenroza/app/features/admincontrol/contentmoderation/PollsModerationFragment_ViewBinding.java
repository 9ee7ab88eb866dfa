/*
 * Connects a PollsModerationFragment to its inflated view in the constructor by finding the list
 * container, loading page, swipe-refresh layout and empty-state text by id. It casts each view to
 * its declared class and stores it in the fragment's fields, which onViewCreated then uses.
 */
package com.fenroza.app.features.admincontrol.contentmoderation;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

public class PollsModerationFragment_ViewBinding implements Unbinder {
  /**
   * Any missing id or wrong view class makes the lookup throw, naming the field in the message.
   */
  public PollsModerationFragment_ViewBinding(PollsModerationFragment target, View source) {
    target.container =
        Utils.castView(
            Utils.findRequiredView(source, R.id.container, "field 'container'"),
            R.id.container,
            "field 'container'",
            Container.class);
    target.loadingPage =
        Utils.castView(
            Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"),
            R.id.loading_page,
            "field 'loadingPage'",
            LoadingPage.class);
    target.swipeRefreshLayout =
        Utils.castView(
            Utils.findRequiredView(
                source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"),
            R.id.swipe_refresh_layout,
            "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.textViewEmpty =
        Utils.castView(
            Utils.findRequiredView(source, R.id.textview_empty, "field 'textViewEmpty'"),
            R.id.textview_empty,
            "field 'textViewEmpty'",
            TextView.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {}
}
