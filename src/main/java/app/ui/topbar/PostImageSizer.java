/*
 * Once Glide reports a size, sizes a post image view and loads the image into it. The view's ratio
 * is reset from its multiplier. The content's aspect ratio then decides whether the image is
 * fitted whole or cropped from the top. The view height is set to at least a minimum dimension
 * before the load starts. Both loads are scaled to the view's current width and use the caller's
 * request listener.
 */
package app.ui.topbar;

import android.view.ViewGroup;

import app.glide.transform.ImageTopCrop;

import com.fenroza.app.custom.widgets.PostImageView;
import com.fenroza.moschool.R;

public final class PostImageSizer implements com.bumptech.glide.request.target.SizeReadyCallback {
  public final PostImageView postImage;
  public final int targetWidth;
  public final int targetHeight;
  public final String imageUrl;
  public final com.bumptech.glide.request.RequestListener requestOptions;

  @Override
  public final void onSizeReady(int sourceWidth, int sourceHeight) {
    final PostImageView postImage = this.postImage;
    final int contentWidth = this.targetWidth;
    final int contentHeight = this.targetHeight;
    final String imageUrl = this.imageUrl;
    final com.bumptech.glide.request.RequestListener requestOptions = this.requestOptions;
    final float contentAspectRatio = (float) contentWidth / contentHeight;
    final int originalImageWidth = postImage.getWidth();
    postImage.getHeight();
    // Maps the content width onto the view's current width, so the override keeps the content's
    // proportions. For example, 1000x500 content in a 500-pixel view gives 0.5 and 500x250.
    final float scaleFactor = (float) originalImageWidth / contentWidth;
    final int __targetWidth = Math.round(contentWidth * scaleFactor);
    final int __targetHeight = Math.round(contentHeight * scaleFactor);
    final int targetImageWidth = originalImageWidth;
    // sourceWidth cancels out, leaving 1 / multiplier. A multiplier of 0.75 gives about 1.33.
    postImage.ratio = sourceWidth / (postImage.multiplier * sourceWidth);

    androidx.core.util.Pair<Integer, Integer> targetImageSize;
    // Content wider than the view ratio keeps its own proportions; otherwise the height is width
    // times multiplier. For example, multiplier 0.75, a 400-wide view and 300x600 content give
    // 400x300.
    if (contentAspectRatio > postImage.ratio) {
      // fit width
      targetImageSize = new androidx.core.util.Pair<>(__targetWidth, __targetHeight);
    } else {
      targetImageSize = new androidx.core.util.Pair<>(targetImageWidth, (int) (targetImageWidth * postImage.multiplier));
    }

    // set image view height
    int viewHeight = (int) postImage.getResources().getDimension(R.dimen.min_post_image_height);
    final ViewGroup.LayoutParams params = postImage.getLayoutParams();
    // The height never drops below min_post_image_height, so a very wide image still gets at least
    // that much room.
    params.height = Math.max(viewHeight, targetImageSize.second);
    postImage.setLayoutParams(params);

    // When the ratios are equal the image is fitted whole; both branches above give the same
    // height in that case.
    if (contentAspectRatio >= postImage.ratio) {
      ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(postImage.getContext())
          .load(imageUrl)
          .fitCenter())
          .addListener(requestOptions)
          .apply(com.bumptech.glide.request.RequestOptions.overrideOf(__targetWidth, __targetHeight))
          .into(postImage);
    } else {
      // image is taller than the view allows: crop from the top
      com.bumptech.glide.Glide.with(postImage.getContext())
          .asBitmap()
          .load(imageUrl)
          .addListener(requestOptions)
          .apply(com.bumptech.glide.request.RequestOptions.overrideOf(__targetWidth, __targetHeight).transform(new ImageTopCrop(originalImageWidth,
              (int) (originalImageWidth * postImage.multiplier),
              ImageTopCrop.CropPosition.TOP)))
          .into(postImage);
    }
  }

  public PostImageSizer(PostImageView postImage, int targetWidth, int targetHeight, String imageUrl, com.bumptech.glide.request.RequestListener requestOptions) {
    this.postImage = postImage;
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    this.imageUrl = imageUrl;
    this.requestOptions = requestOptions;
  }
}
