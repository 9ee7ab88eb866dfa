/*
 * Tints a linear layout's background with the theme color picked by an XML style index, and how it
 * tints depends on the kind of background. A state list gets separate colors for enabled and not
 * enabled. A layered background has only its themed_drawable layer recolored when that layer
 * exists. Any other background is filtered as a whole. applyTint runs at the end of construction
 * and is public, so it can be run again later.
 */
package com.fenroza.app.custom.widgets.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.ThemeStyleable;
import app.util.ThemeManager;

import com.fenroza.moschool.R;

public class ThemeLinearLayout extends LinearLayoutCompat {
    public int tintStyle;

    public ThemeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {

            // Obtain typed attributes array for this view's theme styleable
            final TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, ThemeStyleable.ThemeLinearLayout, 0, 0);

            try {

                // tintStyle keeps its default 0 when this attribute or the whole attribute set is
                // missing.
                tintStyle = attributesArray.getInt(0, 0);

            } catch (Exception e) {

                e.printStackTrace();

            } finally {
                attributesArray.recycle();
            }

        }

        applyTint();

    }

    public int getTintStyle() {
        return tintStyle;
    }

    public final void applyTint() {
        Drawable background = getBackground();
        int tintColor;
        // In the layout editor the ThemeManager lookup is bypassed and a fixed literal color is
        // used instead.
        if (isInEditMode()) {
            tintColor = Color.parseColor("#E21E22");
        } else {
            tintColor = ThemeManager.getColorByIndex(tintStyle);
        }

        if (background instanceof StateListDrawable) {
            int[][] state =
                    new int[][]{
                            new int[]{android.R.attr.state_enabled},
                            new int[]{-android.R.attr.state_enabled},
                    };

            int[] color = new int[]{tintColor, Color.parseColor("#C4C4C4")};

            ColorStateList myColorList = new ColorStateList(state, color);
            background.setTintList(myColorList);
        } else if(background instanceof LayerDrawable && tintColor > Integer.MIN_VALUE) {
            LayerDrawable layerDrawable = (LayerDrawable)background;
            // Layers are searched by id, so only the layer tagged themed_drawable is tinted and
            // its siblings keep their colors. Without such a layer, the whole drawable is
            // filtered.
            Drawable drawable = layerDrawable.findDrawableByLayerId(R.id.themed_drawable);
            if(drawable == null) {
                background.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }
        }
        else {
            if (tintColor > Integer.MIN_VALUE && background != null) {
                background.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
