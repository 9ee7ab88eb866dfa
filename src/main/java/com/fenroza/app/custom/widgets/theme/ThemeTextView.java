/*
 * Colors a text view's text and hint from two theme style indexes read from XML. The text color is
 * set at construction and again after every setText. The hint color is set at construction and by
 * refreshColors, which repeats both lookups.
 */
package com.fenroza.app.custom.widgets.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ThemeStyleable;
import app.util.ThemeManager;

public class ThemeTextView extends AppCompatTextView {
    public int textTintStyle;
    public int hintTintStyle;

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {

            // Obtain typed attributes array for this view's theme styleable
            final TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, ThemeStyleable.ThemeTextView, 0, 0);

            try {

                // The styleable keeps the hint index at 0 and the text index at 1, and both
                // default to 0.
                textTintStyle = attributesArray.getInt(1, 0);
                hintTintStyle = attributesArray.getInt(0, 0);

            } catch (Exception e) {

                e.printStackTrace();

            } finally {
                attributesArray.recycle();
            }
        }

        // apply text tint
        applyTextColor();

        // apply hint tint
        int hintColor = ThemeManager.getColorByIndex(hintTintStyle);
        if (hintColor > Integer.MIN_VALUE) {
            setHintTextColor(hintColor);
        }
    }

    public final void applyTextColor() {
        // apply text tint
        int textColor = ThemeManager.getColorByIndex(textTintStyle);
        // setTextColor is skipped when the lookup yields Integer.MIN_VALUE, which leaves the color
        // from XML or the style in place.
        if (textColor > Integer.MIN_VALUE) {
            setTextColor(textColor);
        }
    }

    public void refreshColors() {
        applyTextColor();
        int hintColor = ThemeManager.getColorByIndex(hintTintStyle);
        if (hintColor > Integer.MIN_VALUE) {
            setHintTextColor(hintColor);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The superclass constructor can reach this override before the attributes are read, so
        // applyTextColor may first run with textTintStyle still 0.
        super.setText(text, type);
        applyTextColor();
    }

    public int getTextTintStyle() {
        return textTintStyle;
    }
}
