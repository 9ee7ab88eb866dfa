/*
 * A center-cropped ImageView whose onDraw paints a 50dp square, a circle shifted down and right by
 * an offset, and a short vertical line. The paints come from updatePaints, which runs on every
 * size change and from the setters. It derives the radius from the current size and takes colors
 * from the color strings and resources. Calls made before the constructor finishes are held back
 * by pendingUpdate and replayed at its end.
 */
package com.fenroza.app.custom.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenroza.moschool.R;

public class OffsetCircularImageView extends ImageView {

    public Paint backgroundPaint, borderPaint = new Paint(), linePaint = new Paint(), shadowPaint = new Paint();
    public float radius, density, offset, shadowOffset;
    public boolean pendingUpdate, initialized;

    public String borderColor = "#FFEAEAEA";
    public String shadowColor = "#FFB5B5B5";
    public String rectPaintColor = "#F6F6F6";

    public int borderWidth = 2;
    public boolean shadowEnabled = true;


    public OffsetCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);


        density = getContext().getResources().getDisplayMetrics().density;

        // offset and shadowOffset are kept in pixels; at density 2 they are 18 and 18.4.
        offset = 9 * density;
        shadowOffset = 9.2f * density;


        super.setScaleType(ScaleType.CENTER_CROP);
        initialized = true;

        if (pendingUpdate) {
            updatePaints();
            pendingUpdate = false;
        }
    }

    public final void updatePaints() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        shadowPaint = new Paint();
        borderPaint = new Paint();


        linePaint.setColor(Color.parseColor("#eaeaea"));

        final Resources res = getResources();

        backgroundPaint = new Paint();

        borderWidth = res.getDimensionPixelSize(R.dimen.circular_image_border_width);

        // Integer division: height 100, width 80 and border 2 give min(49, 39) = 39 pixels.
        radius = (Math.min((getHeight() - borderWidth) / 2, (getWidth() - borderWidth) / 2));
        setBorderColor(Color.WHITE);

        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(res.getColor(R.color.card_shadow));
        shadowPaint.setStrokeWidth(res.getDimensionPixelSize(R.dimen.feed_card_elevation));

        borderPaint.setAntiAlias(true);

        // The color set by setBorderColor just above is replaced here by the borderColor string.
        borderPaint.setColor(Color.parseColor(borderColor));
        // With shadows on, the square gets rectPaintColor and the circle a small drop shadow; with
        // shadows off, the square takes the border color.
        if (shadowEnabled) {
            backgroundPaint.setColor(Color.parseColor(rectPaintColor));
            borderPaint.setShadowLayer(1f, 1f, -1f, Color.parseColor(shadowColor));
        } else {
            backgroundPaint.setColor(Color.parseColor(borderColor));
        }
        invalidate();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Example at density 2 on a 100 by 100 view: the center is (68, 68), the circle radius is
        // radius minus 18.4, and the line runs at x 40 from y 49.5 to 86.5.
        final float posX = offset + getWidth() / 2;
        final float posY = offset + getHeight() / 2;

        canvas.drawRect(0, 0, density * 50, 50 * density, backgroundPaint);
        canvas.drawCircle(posX, posY, radius - shadowOffset, borderPaint);
        canvas.drawLine(20 * density, posY - density * 9.25f, density * 20, 9.25f * density + posY, linePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePaints();
    }

    public void setBorderColor(int borderColor) {
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }
        this.invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // An unchanged width returns before any repaint.
        if (this.borderWidth == borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        updatePaints();
    }

    public void setRectPaintColor(String color) {
        rectPaintColor = color;
        updatePaints();
    }
}
