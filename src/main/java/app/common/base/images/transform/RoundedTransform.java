/*
 * Paints the source bitmap through a clamped BitmapShader into a pooled ARGB_8888 bitmap of the
 * same size, so only the rounded rectangle gets colour. For TOP or BOTTOM, a plain rectangle
 * painted over the other half squares those corners off again. Radius, margin and corner type make
 * up both the disk cache key and equals/hashCode, so Glide treats transforms with equal settings
 * as the same.
 */
package app.common.base.images.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of an image with the given radius, inset by
 * the given margin on every side.
 */
public class RoundedTransform extends BitmapTransformation {

    public enum CornerType {
        ALL,
        TOP,
        BOTTOM
    }

    public static final String ID = "app.common.base.images.transform.RoundedTransform";
    public final int radius;
    public final int margin;
    public final CornerType cornerType;

    public RoundedTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size; outWidth and outHeight do not change it.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the result as having alpha, so the area outside the rounded rectangle is treated
        // as transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For example, a 100x80 source with margin 4 gives a rectangle from 4,4 to 96,76, leaving
        // a 4-pixel band unpainted.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Square off the corners that are not to be rounded.
        if (cornerType == CornerType.TOP) {
            // For TOP with radius 10, this fills the strip from rect.bottom - 10 to rect.bottom,
            // squaring the bottom corners while the top ones stay round. ALL draws nothing extra.
            canvas.drawRect(new RectF(rect.left, rect.bottom - radius, rect.right, rect.bottom), paint);
        } else if (cornerType == CornerType.BOTTOM) {
            canvas.drawRect(new RectF(rect.left, rect.top, rect.right, rect.top + radius), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 10, margin 4 and TOP add the bytes of ID followed by "10/4/TOP".
        messageDigest.update((ID + radius + "/" + margin + "/" + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).radius == radius
                && ((RoundedTransform) o).margin == margin && ((RoundedTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Hashes the same string the cache key uses, so equal transforms get equal hash codes.
        return (ID + radius + "/" + margin + "/" + cornerType).hashCode();
    }
}
