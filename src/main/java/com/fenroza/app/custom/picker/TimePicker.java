/*
 * Wraps the platform time-change listener so the app's listener receives this class, and passing
 * null clears the listener.
 */
package com.fenroza.app.custom.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform time picker with a listener that receives this class; the listener's method does
 * nothing unless overridden.
 */
public class TimePicker extends android.widget.TimePicker {

    public interface TimeChangedListener {
        /**
         * Has a default body, so an implementation can be empty, and the platform callback then
         * does nothing.
         */
        default void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        }
    }

    public TimePicker(Context context) {
        super(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeChangedListener(final TimeChangedListener listener) {
        super.setOnTimeChangedListener(listener == null ? null : new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(android.widget.TimePicker view, int hourOfDay, int minute) {
                // The platform view argument is dropped in favour of this instance.
                listener.onTimeChanged(TimePicker.this, hourOfDay, minute);
            }
        });
    }
}
