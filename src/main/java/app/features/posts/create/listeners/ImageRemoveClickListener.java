package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.custom.widgets.MultipleImageSlot;

public final class ImageRemoveClickListener implements View.OnClickListener {
  public final ImagePagerAdapter holder;
  /**
   * The position is fixed when the listener is created and passed unchanged to onImageSelected.
   */
  public final int position;

  public ImageRemoveClickListener(ImagePagerAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    ((MultipleImageSlot) holder.listener).multipleImageView.listener.onImageSelected(position);
  }
}
