/*
 * Reads a tint style index from the view's XML attributes and tints the frame's background with
 * the theme color for that index, once, at construction. A state list background gets a color list
 * that uses the theme color when enabled and a fixed color when not enabled. Any other background
 * is recolored with a color filter.
 */
package com.fenroza.app.custom.widgets.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.resources.ThemeStyleable;
import app.util.ThemeManager;

public class ThemeFrameLayout extends FrameLayout {

    public int tintStyle = 0;

    public ThemeFrameLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        if (attrs == null) {
            // No attributes.
        } else {

            // Obtain typed attributes array for this view's theme styleable
            final TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, ThemeStyleable.ThemeFrameLayout, 0, 0);

            try {

                // Index 0 of the styleable array; tintStyle stays 0 when this attribute is
                // missing, the same as when no attributes are given.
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
        if (background instanceof StateListDrawable) {
            int[][] state =
                    new int[][]{
                            new int[]{android.R.attr.state_enabled},
                            new int[]{-android.R.attr.state_enabled},
                    };

            // Paired by position with state: the first entry matches enabled views, and the
            // second, a negated attribute, matches views that are not enabled.
            int[] color = new int[]{tintColor, Color.parseColor("#C4C4C4")};

            ColorStateList myColorList = new ColorStateList(state, color);
            background.setTintList(myColorList);

        } else {
            // The filter is skipped when the lookup yields Integer.MIN_VALUE or there is no
            // background. SRC_IN keeps the drawable's alpha shape and fills it with tintColor.
            if (background != null && tintColor > Integer.MIN_VALUE) {
                background.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
