package app.features.skills;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.h.a.r.i.c_2;
import c.h.a.r.j.d;

import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

/**
 * Takes a loaded image and passes it, with its URL, to the preview activity.
 */
public class PhotoBitmapTarget extends c_2 {

    public final PhotoPreviewActivity activity;
    public final String imageUrl;

    public PhotoBitmapTarget(PhotoPreviewActivity activity, String imageUrl) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void b(Object resource, d glideAnimation) {
        Bitmap myBitmap = (Bitmap) resource;
        PhotoPreviewActivity.notifyDownloadSuccess(activity, imageUrl, myBitmap);
    }

    /**
     * Empty override, so the activity is told nothing when this is called.
     */
    @Override
    public void g(Drawable errorDrawable) {

    }
}
