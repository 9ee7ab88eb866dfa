/*
 * Tints an image with the theme color chosen by an XML style index, and reapplies that tint
 * whenever the image is replaced through setImageDrawable or setImageResource. Both constructors
 * read the attributes in init, which ends by calling applyTint. An exclusion flag stops all
 * tinting.
 */
package com.fenroza.app.custom.widgets.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.ThemeStyleable;
import app.util.ThemeManager;

public class ThemeImageView extends AppCompatImageView {

    public boolean excludeFromTheme;
    public int tintStyle;

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        if (attrs == null) {
            // No attributes.
        } else {

            // Obtain typed attributes array for this view's theme styleable
            final TypedArray attributesArray = getContext().obtainStyledAttributes(attrs,
                    ThemeStyleable.ThemeImageView, 0, 0);

            try {

                excludeFromTheme = attributesArray.getBoolean(0, false);
                // Index 0 holds the exclusion flag and index 1 the tint style; they default to
                // false and 0 when absent.
                tintStyle = attributesArray.getInt(1, 0);

            } catch (Exception e) {

                e.printStackTrace();

            } finally {
                attributesArray.recycle();
            }
        }

        applyTint();

    }

    /**
     * Multiplies the image's colors by the theme color, so white areas take the tint and black
     * stays black. It returns early for excluded views and skips the filter when the lookup yields
     * Integer.MIN_VALUE.
     */
    public final void applyTint() {

        if (excludeFromTheme) {
            return;
        }

        int tintColor = ThemeManager.getColorByIndex(tintStyle);
        if (tintColor > Integer.MIN_VALUE) {
            setColorFilter(tintColor,
                    PorterDuff.Mode.MULTIPLY
            );
        }
    }

    /**
     * Only stores the flag; it takes effect the next time applyTint runs.
     */
    public void setExcludeFromTheme(boolean excludeFromTheme) {
        this.excludeFromTheme = excludeFromTheme;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // The superclass constructor may reach this override before init has read the attributes,
        // so applyTint can first run with both fields at their defaults before init runs it again.
        super.setImageDrawable(drawable);
        applyTint();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyTint();
    }
}
