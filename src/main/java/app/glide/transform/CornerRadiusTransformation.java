/*
 * Draws the source into a pooled bitmap of the same size through a clamped BitmapShader, so each
 * shape painted takes its pixels from the same spot of the source. The requested outWidth and
 * outHeight are not used. The cache key, equals and hashCode all build on radius, margin and side,
 * so Glide treats instances with equal values as one transformation and shares their cached
 * output.
 */
package app.glide.transform;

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
 * Glide transformation that rounds the two corners of one side of the image by radius, inset by
 * margin on every edge; the other two corners stay square.
 */
public class CornerRadiusTransformation extends BitmapTransformation {

    public enum Side {
        TOP,
        LEFT
    }

    /**
     * Prefix of the cache key; changing it makes earlier cached results stop matching.
     */
    public static final String ID = "app.glide.transform.CornerRadiusTransformation";
    /**
     * Corner radius and inset are used directly as canvas coordinates on a bitmap of the source
     * size, so they are in source pixels.
     */
    public final int radius;
    public final int margin;
    public final Side side;

    public CornerRadiusTransformation(int radius, int margin, Side side) {
        this.radius = radius;
        this.margin = margin;
        this.side = side;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Areas left unpainted, the margin and the cut corners, stay transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        float right = width - margin;
        float bottom = height - margin;
        // The rounded rectangle overhangs the square side by one radius, and a plain rectangle
        // fills that half back in.
        if (side == Side.TOP) {
            // For a 100x80 image with margin 4 and radius 10, the rounded rect spans y 4 to 24 and
            // the plain rect y 14 to 76, so only the top corners show rounded.
            canvas.drawRoundRect(new RectF(margin, margin, right, margin + 2 * radius), radius, radius, paint);
            canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
        } else {
            // Same scheme on the x axis: with margin 4 and radius 10 the rounded rect spans x 4 to
            // 24 and the plain rect x 14 to 96 on a 100-wide image.
            canvas.drawRoundRect(new RectF(margin, margin, margin + 2 * radius, bottom), radius, radius, paint);
            canvas.drawRect(new RectF(margin + radius, margin, right, bottom), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The comma keeps keys distinct: radius 1 with margin 23 gives "1,23" and radius 12 with
        // margin 3 gives "12,3".
        messageDigest.update((ID + radius + "," + margin + side).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerRadiusTransformation && ((CornerRadiusTransformation) o).radius == radius
                && ((CornerRadiusTransformation) o).margin == margin && ((CornerRadiusTransformation) o).side == side;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "," + margin + side).hashCode();
    }
}
