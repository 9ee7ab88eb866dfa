/*
 * Once Glide reports a size, sets a post image view's height and loads an animated GIF into it.
 * The height is capped at the stored target height. When the source-derived height is smaller, the
 * load is scaled down in proportion; otherwise it is fitted into 300 by 300.
 */
package app.ui.topbar;

import android.view.ViewGroup;

import com.fenroza.app.custom.widgets.PostImageView;

public final class ThumbnailSizer implements com.bumptech.glide.request.target.SizeReadyCallback {
  public final PostImageView postImage;
  public final int width;
  public final int height;
  public final String imageUrl;

  @Override
  public final void onSizeReady(int sourceWidth, int sourceHeight) {
    final PostImageView postImage = this.postImage;
    final int targetWidth = this.width;
    final int targetHeight = this.height;
    final String imageUrl = this.imageUrl;
    // Holds a height in pixels: source width times the view's multiplier. For example, 400 times
    // 0.75 gives 300.
    final float sourceAspectRatio = sourceWidth * postImage.multiplier;
    final ViewGroup.LayoutParams params = postImage.getLayoutParams();
    params.height = (int) Math.min((float) targetHeight, sourceAspectRatio);
    postImage.setLayoutParams(params);

    if (((float) targetHeight) > sourceAspectRatio) {
      // The ratio is below 1 here. With a 600x600 target and 300 from above it is 0.5, so the GIF
      // is requested at 300x300.
      final float ratio = sourceAspectRatio / (float) targetHeight;

      // fit width
      com.bumptech.glide.Glide.with(postImage.getContext())
          .asGif()
          .load(imageUrl)
          .apply(com.bumptech.glide.request.RequestOptions.overrideOf((int) (targetWidth * ratio), (int) (targetHeight * ratio)))
          .into(postImage);
    } else {
      ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(postImage.getContext())
          .asGif()
          .load(imageUrl)
          .fitCenter())
          .apply(com.bumptech.glide.request.RequestOptions.overrideOf(300, 300))
          .into(postImage);
    }
  }

  public ThumbnailSizer(PostImageView postImage, int width, int height, String imageUrl) {
    this.postImage = postImage;
    this.width = width;
    this.height = height;
    this.imageUrl = imageUrl;
  }
}
