/*
 * Receives a Glide image load and hands the finished Bitmap, with the URL it was requested for, to
 * PhotoPreviewActivity.notifyDownloadSuccess.
 */
package app.features.skills;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

public class PhotoBitmapTarget extends CustomTarget {

    public final PhotoPreviewActivity activity;
    public final String imageUrl;

    public PhotoBitmapTarget(PhotoPreviewActivity activity, String imageUrl) {
        // Integer.MIN_VALUE for width and height is Glide's SIZE_ORIGINAL, so the image arrives at
        // its original size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {
        // The cast needs the request to have been built to load a Bitmap.
        Bitmap myBitmap = (Bitmap) resource;
        PhotoPreviewActivity.notifyDownloadSuccess(activity, imageUrl, myBitmap);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {

    }
}
