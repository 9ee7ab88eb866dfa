// Stand-in for the otpview library's OtpView, written for this project: a digits-only EditText of
// a fixed length (app:itemCount, 6 unless set) with a line under each digit.
package com.mukesh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Digits-only text field of itemCount characters that calls the completion listener whenever the
 * text reaches that length.
 */
public class OtpView extends EditText {
    private final int itemCount;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList lineColor = ColorStateList.valueOf(0xFF757575);
    private OnOtpCompletionListener completionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:itemCount is read from the attributes here; other OtpView attributes such as
        // the line colour or item spacing are ignored, whereas the library applies them.
        itemCount = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "itemCount", 6);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setLineColor(int color) {
        setLineColor(ColorStateList.valueOf(color));
    }

    public void setLineColor(ColorStateList colors) {
        lineColor = colors;
        invalidate();
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (completionListener != null && text.length() == itemCount) {
            completionListener.onOtpCompleted(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(lineColor.getColorForState(getDrawableState(), lineColor.getDefaultColor()));
        float left = getPaddingLeft() + getScrollX();
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) itemCount;
        float y = getHeight() - linePaint.getStrokeWidth();
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(left + i * slot + slot * 0.1f, y, left + (i + 1) * slot - slot * 0.1f, y, linePaint);
        }
    }
}
