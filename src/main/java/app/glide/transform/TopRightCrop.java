/*
 * Scales a bitmap by one uniform factor so it covers the requested size, then shifts it so the
 * anchor fractions decide which overflow is cut, drawing into a bitmap from Glide's pool. The same
 * anchor pair feeds the cache key, equals and hashCode, so transforms with equal anchors share
 * cached results.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that scales an image to cover the target and crops the overflow, keeping
 * the part at the given anchor: xAnchor 0 keeps the left edge and 1 the right, yAnchor 0 keeps the
 * top and 1 the bottom (1, 0 keeps the top right corner).
 */
public class TopRightCrop extends BitmapTransformation {
    public static final String ID = "app.glide.transform.TopRightCrop";
    public final float xAnchor;
    public final float yAnchor;

    public TopRightCrop(Context context, float xAnchor, float yAnchor) {
        this.xAnchor = xAnchor;
        this.yAnchor = yAnchor;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // A source already at the target size comes back as is, whatever the anchors.
        if (source.getWidth() == outWidth && source.getHeight() == outHeight) {
            return source;
        }
        // The larger ratio makes the image cover both sides. Example: a 200x100 source into
        // 100x100 gives scale max(0.5, 1) = 1; with xAnchor 1 the shift is (100 - 200) * 1 = -100,
        // so the right half stays.
        float scale = Math.max((float) outWidth / source.getWidth(), (float) outHeight / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - source.getWidth() * scale) * xAnchor, (outHeight - source.getHeight() * scale) * yAnchor);
        // A source with no config is drawn into an ARGB_8888 bitmap.
        Bitmap result = pool.get(outWidth, outHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(source.hasAlpha());
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + xAnchor + "," + yAnchor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TopRightCrop && ((TopRightCrop) o).xAnchor == xAnchor && ((TopRightCrop) o).yAnchor == yAnchor;
    }

    @Override
    public int hashCode() {
        return (ID + xAnchor + "," + yAnchor).hashCode();
    }
}
