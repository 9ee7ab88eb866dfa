/*
 * Base class for a tab's content view, which can only be hosted in a TabScreenActivity. The
 * constructor checks the context, keeps it as hostActivity, inflates the subclass's layout into
 * this view and passes the inflated root to the subclass. The lifecycle and navigation hooks do
 * nothing by default, and subclasses override the ones they need.
 */
package com.fenroza.app.features.tabscreen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class TabScreenView extends FrameLayout {

  public boolean started;
  public TabScreenActivity hostActivity;

  public TabScreenView(Context context) {
    super(context);

    // Any other context, including a wrapper around the activity, is rejected with
    // IllegalArgumentException before anything is inflated.
    if (!(context instanceof TabScreenActivity)) {
      throw new IllegalArgumentException(
          "Tab view can not be used other than TabBarActiviy context");
    }
    this.hostActivity = (TabScreenActivity) context;
    this.started = false;
    // Inflate view and obtain a reference to it.
    View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
    onViewInflated(view);
  }

  public void detach() {
    this.hostActivity = null;
  }

  /**
   * Obtain the tab view's resource layout ID. @return layout resource id
   */
  public abstract int getLayoutId();

  /**
   * Receives the view inflated from the layout.
   *
   * @param view Inflated view
   */
  public abstract void onViewInflated(View view);

  public void onSelected() {
  }

  public void onNewIntent(Intent intent) {
  }

  public void onDeselected() {
  }

  public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
  }

  public void onReselected() {
  }

  public void onDestroyView() {
  }

  public void onRefreshData() {
  }

  /**
   * Returns false by default, so the tab does not consume the back press.
   */
  public boolean handleBackPressed() {
    return false;
  }

  public String getHeaderTitle() {
    return "";
  }

  public void onScrollToTop() {
  }

  public void onPageShown() {
  }

  public void onPageHidden() {
  }

  public void onRecycle() {
  }
}
