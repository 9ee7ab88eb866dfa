package com.fenroza.app.custom.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform date picker with a listener that receives this class, and short forms for setting
 * the shown date.
 */
public class DatePicker extends android.widget.DatePicker {

    public interface DateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePicker(Context context) {
        super(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDateChangedListener(final DateChangedListener listener) {
        super.setOnDateChangedListener(listener == null ? null : new OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                listener.onDateChanged(DatePicker.this, year, monthOfYear, dayOfMonth);
            }
        });
    }

    /** Shows the given date; month is 0-based. */
    public void setDate(int year, int month, int dayOfMonth) {
        updateDate(year, month, dayOfMonth);
    }

    /** Shows the given date without touching the listener; month is 0-based. */
    public void init(int year, int month, int dayOfMonth) {
        updateDate(year, month, dayOfMonth);
    }
}
