/*
 * Reads a tint style index from XML and, once during construction, fills the relative layout's
 * background with the matching theme color through an SRC_IN color filter. getTintStyle returns
 * the index that was read.
 */
package com.fenroza.app.custom.widgets.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.resources.ThemeStyleable;
import app.util.ThemeManager;

public class ThemeRelativeLayout extends RelativeLayout {
    public int tintStyle;

    public ThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {

            // Obtain typed attributes array for this view's theme styleable
            final TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, ThemeStyleable.ThemeRelativeLayout, 0, 0);

            try {
                // Index 0 of the styleable array; tintStyle stays 0 when the attribute or the
                // attribute set is missing.
                tintStyle = attributesArray.getInt(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                attributesArray.recycle();
            }
        }

        // apply background tint
        Drawable background = getBackground();
        int tintColor = ThemeManager.getColorByIndex(tintStyle);
        // No filter is set when there is no background or the lookup yields Integer.MIN_VALUE.
        if (tintColor > Integer.MIN_VALUE && background != null) {
            background
                    .setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public int getTintStyle() {
        return tintStyle;
    }
}
