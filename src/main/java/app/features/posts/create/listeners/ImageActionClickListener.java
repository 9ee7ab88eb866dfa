package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.custom.widgets.MultipleImageSlot;

public final class ImageActionClickListener implements View.OnClickListener {
  public final ImagePagerAdapter holder;
  /**
   * The position is fixed at creation and passed unchanged to onImageDeleted. holder.listener must
   * be a MultipleImageSlot.
   */
  public final int position;

  public ImageActionClickListener(ImagePagerAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    ((MultipleImageSlot) holder.listener).multipleImageView.listener.onImageDeleted(position);
  }
}
