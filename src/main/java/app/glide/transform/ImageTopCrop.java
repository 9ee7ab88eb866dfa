/*
 * Scales the source by one factor so it covers the target on both axes, then draws it into a
 * pooled bitmap of the target size; whatever falls outside is cut off. CropPosition picks which
 * vertical part survives, while horizontal overflow is always split evenly. The cache key, equals
 * and hashCode all use width, height and position, so equal settings share cached output.
 */
package app.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that scales an image to cover width x height and crops what overflows,
 * keeping the top, the centre or the bottom of the image.
 */
public class ImageTopCrop extends BitmapTransformation {

    public enum CropPosition {
        TOP,
        CENTER,
        BOTTOM
    }

    public static final String ID = "app.glide.transform.ImageTopCrop";
    public final int width;
    public final int height;
    public final CropPosition position;

    public ImageTopCrop(int width, int height, CropPosition position) {
        this.width = width;
        this.height = height;
        this.position = position;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // A width or height of zero or less falls back to the source's own size on that axis;
        // outWidth and outHeight are not used.
        int targetWidth = width > 0 ? width : source.getWidth();
        int targetHeight = height > 0 ? height : source.getHeight();
        // Keeps the source's pixel config, using ARGB_8888 when the source reports none.
        Bitmap result = pool.get(targetWidth, targetHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        // The larger ratio ensures coverage: a 200x100 source into 100x100 gives max(0.5, 1.0) =
        // 1, drawn 200x100 at left = -50, losing 50 pixels on each side.
        float scale = Math.max((float) targetWidth / source.getWidth(), (float) targetHeight / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (targetWidth - scaledWidth) / 2;
        float top;
        // For a 100x300 source into 100x100, scaledHeight is 300: TOP gives top 0, BOTTOM -200 and
        // CENTER -100.
        switch (position) {
            case TOP:
                top = 0;
                break;
            case BOTTOM:
                top = targetHeight - scaledHeight;
                break;
            default:
                top = (targetHeight - scaledHeight) / 2;
                break;
        }
        // A null source rect draws the whole bitmap into the destination rect; FILTER_BITMAP_FLAG
        // smooths the scaling.
        new Canvas(result).drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The "x" separator keeps sizes such as 1x23 and 12x3 from producing the same key.
        messageDigest.update((ID + width + "x" + height + position).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTopCrop && ((ImageTopCrop) o).width == width && ((ImageTopCrop) o).height == height
                && ((ImageTopCrop) o).position == position;
    }

    @Override
    public int hashCode() {
        return (ID + width + "x" + height + position).hashCode();
    }
}
