/*
 * Draws its image clipped to a circle with a stroked border, optionally over a grey disc with a
 * coloured wedge whose angle follows a matching ratio. Every image setter turns its input into a
 * bitmap and calls updateShader. updateShader builds a BitmapShader, works out the outer and inner
 * radii from the view size, and fits the bitmap into the inner circle; onSizeChanged and the
 * border setters call it again. setupComplete and pendingSetup defer that work when an image
 * arrives before the constructor has read its attributes. setCircumferenceParameters picks the
 * wedge colour and angle that onDraw uses.
 */
package com.fenroza.app.custom.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.resources.ThemeStyleable;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.moschool.R;

public class CircularImageView extends ThemeImageView {

    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public final Matrix shaderMatrix = new Matrix();
    public final RectF innerRect = new RectF();
    public final RectF outerRect = new RectF();
    public int borderWidth = 2;
    public int borderColor = Color.WHITE;
    public float outerRadius;
    public float innerRadius;
    public boolean setupComplete;
    /**
     * pendingSetup and bitmap have no initialisers, so values set by an image setter running
     * inside the superclass constructor survive field initialisation.
     */
    public boolean pendingSetup;
    public BitmapShader shader;
    public Bitmap bitmap;
    public Paint imagePaint = new Paint();
    public Paint borderPaint = new Paint();
    public int bitmapHeight;
    public int bitmapWidth;

    public String circleColorHex = null;
    /**
     * Both thresholds are read once, as floats, from the session's user map at construction.
     */
    public float highMatchThreshold = (float) SessionPrefs.getUserMap().get("user_match_threshold_1");
    public float lowMatchThreshold = (float) SessionPrefs.getUserMap().get("user_match_threshold_2");

    /**
     * The wedge's angle in degrees, drawn clockwise from the top. setCircumferenceParameters sets
     * it to 360 times the ratio.
     */
    public float sweepAngle = 180;

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {

        super.setScaleType(CircularImageView.DEFAULT_SCALE_TYPE);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeStyleable.CircularImageView, 0, 0);
        try {
            // -1 is opaque white, the same as the field's initial value.
            borderColor = a.getColor(0, -1);
            // getDimension returns pixels as a float, and the cast truncates them.
            borderWidth = (int) a.getDimension(1, 2f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }


        setupComplete = true;

        // Runs the shader update that an earlier image setter had to defer.
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // A ColorDrawable, or any drawable without an intrinsic size, is rasterised into a
                // 2x2 bitmap, which is enough for a uniform colour.
                bitmap = Bitmap.createBitmap(2, 2, DEFAULT_BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // The bounds match the canvas, so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // On out of memory the bitmap becomes null, so onDraw draws nothing.
            return null;
        }
    }

    public void setBorderShadow(float shadowRadius, float dx, float dy, int color) {
        borderPaint.setShadowLayer(shadowRadius, dx, dy, color);
        invalidate();
    }

    public final void updateShader() {
        // Until initAttributes finishes, the update is only flagged and then replayed there.
        if (!setupComplete) {
            pendingSetup = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        outerRect.set(0, 0, getWidth(), getHeight());
        // Example: a 100x100 view with borderWidth 2 gives outerRadius 49, an inner rectangle from
        // 2 to 98, and innerRadius 48.
        outerRadius = Math.min((outerRect.height() - borderWidth) / 2, (outerRect.width() - borderWidth) / 2);
        innerRect.set(borderWidth, borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
        innerRadius = Math.min(innerRect.height() / 2, innerRect.width() / 2);
        setClickable(true);

        float dx;
        float dy;
        float scale;
        shaderMatrix.set(null);

        // Centre-crop fit: the scale makes the bitmap cover the inner rectangle, and the
        // overflowing side is centred and cropped. For a 200x100 bitmap in that 96-pixel square,
        // 96*200 > 96*100, so the scale is 0.96. The bitmap becomes 192 wide and dx is -48,
        // cropping 48 pixels on each side.
        if (innerRect.height() * bitmapWidth > innerRect.width() * bitmapHeight) {
            scale = innerRect.height() / (float) bitmapHeight;
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = innerRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Rounds the offset and shifts it by borderWidth, so the image starts inside the border.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            int cx = getWidth() / 2, cy = (getHeight() / 2);
            if (circleColorHex != null) {
                Paint mCircleFillPaint = new Paint();
                Paint mCircleBackgroundPaint = new Paint();

                // Color.parseColor throws IllegalArgumentException if the string is not a colour
                // it can parse.
                mCircleFillPaint.setColor(Color.parseColor(circleColorHex));
                mCircleFillPaint.setAntiAlias(true);
                mCircleBackgroundPaint.setAntiAlias(true);
                mCircleBackgroundPaint.setColor(Color.parseColor("#E9E9E9"));
                //Draw circle background
                canvas.drawCircle(cx, cy, outerRadius, mCircleBackgroundPaint);
                //Draw match arc
                outerRect.set(cx - outerRadius + borderWidth / 2F, cy - outerRadius + borderWidth / 2F, cx + outerRadius - borderWidth / 2F, cy + outerRadius - borderWidth / 2F);
                // The start angle -90 is 12 o'clock, and useCenter true fills a wedge. outerRect
                // is overwritten just above; updateShader resets it from the view size before
                // using it.
                canvas.drawArc(outerRect, -90, sweepAngle, true, mCircleFillPaint);
                //Draw border
                canvas.drawCircle(cx, cy, outerRadius - 6, borderPaint);

                //Draw image
                canvas.drawCircle(cx, cy, innerRadius - 6, imagePaint);
            } else {
                // Without a match colour, only the border and the image are drawn.
                canvas.drawCircle(cx, cy, outerRadius - 4, borderPaint);
                //Draw image
                canvas.drawCircle(cx, cy, innerRadius - 4, imagePaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and the shader matrix depend on the view size, so they are rebuilt on every
        // resize.
        updateShader();
    }

    public void setBorderColor(int borderColor) {

        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        updateShader();
    }


    public void setBorderWidth(int borderWidth) {

        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // The width changes both radii and the image offset, so the shader is rebuilt.
        updateShader();
    }

    public void setCircumferenceParameters(float matchingRatio) {

        // Example: with thresholds 0.8 and 0.5, a ratio of 0.6 picks the second colour and a
        // 216-degree wedge, while 1.0 fills the whole circle. Nothing is invalidated here, so the
        // change shows on the next draw.
        if (matchingRatio >= highMatchThreshold) {
            this.circleColorHex = getResources().getString(R.string.profile_picture_circle_color_threshold_1);
        } else if (matchingRatio < highMatchThreshold && matchingRatio >= lowMatchThreshold) {
            this.circleColorHex = getResources().getString(R.string.profile_picture_circle_color_threshold_2);
        } else {
            this.circleColorHex = getResources().getString(R.string.profile_picture_circle_color_threshold_3);
        }
        this.sweepAngle = 360F * matchingRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is kept as given; the other setters rasterise a drawable instead.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // getDrawable is read after super has loaded the resource.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }
}
