package app.features.posts.create.listeners;

import android.view.View;

public final class ImageActionClickListener implements View.OnClickListener {
  public final ImagePagerAdapter holder;
  /**
   * The position is fixed at creation and passed unchanged to onCancelled.
   */
  public final int position;

  public ImageActionClickListener(ImagePagerAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    holder.listener.onCancelled(position);
  }
}
