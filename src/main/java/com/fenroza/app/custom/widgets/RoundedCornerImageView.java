/*
 * Draws a BitmapDrawable with rounded corners by painting a rounded-rectangle mask into an
 * offscreen layer and compositing the bitmap into it with SRC_IN.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.resources.ThemeStyleable;

public class RoundedCornerImageView extends ImageView {

	public float cornerRadius;
	
    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a =
                context.obtainStyledAttributes(attrs, ThemeStyleable.RoundedCornerImageView);
        if (a != null) {
        	// Falls back to 5 when the attribute is not set.
        	cornerRadius = a.getDimension(0, 5);
        	a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();

        // Other drawable types, or a radius of zero or less, are drawn unchanged by the
        // superclass.
        if (drawable instanceof BitmapDrawable && cornerRadius > 0) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            Paint paint = bitmapDrawable.getPaint();

            Rect rect = drawable.getBounds();

            RectF rectF = new RectF(rect);

            // Maps the drawable's bounds through the image matrix and padding, so the mask covers
            // the image as it appears in the view.
            getImageMatrix().mapRect(rectF);
            rectF.offset(getPaddingLeft(), getPaddingTop());
            
            // Drawing into a separate layer makes SRC_IN combine only with the mask drawn here,
            // not with anything already on the canvas.
            int saveCount = canvas.saveLayer(rectF, null, 
            		Canvas.ALL_SAVE_FLAG);

            paint.setAntiAlias(true);

            canvas.drawARGB(0, 0, 0, 0);

            paint.setColor(Color.BLACK);

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

            Xfermode xfermodeOld = paint.getXfermode();

            // The drawable's own paint gets the mode, so the superclass's bitmap draw keeps only
            // pixels inside the rounded mask; the previous mode is restored afterwards.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            super.onDraw(canvas);

            paint.setXfermode(xfermodeOld);
            
            canvas.restoreToCount(saveCount);

        } else {
            super.onDraw(canvas);
        }
    }
    
    public void setCornerRadius(float radius) {
    	this.cornerRadius = radius;
    }
}
