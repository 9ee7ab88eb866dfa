/*
 * Builds three equal-width segments from LABELS, each tagged with its index. A tap reads the tag
 * and calls setSwitchState, which stores the state and repaints all three segments so exactly the
 * matching one looks selected. The constructor starts at state 0.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A switch with three positions, shown as three segments: 0 (All), 1 (Male) and 2 (Female).
 * Tapping a segment selects it.
 */
public class ThreeSwitch extends LinearLayout implements View.OnClickListener {

    public static final String[] LABELS = {"All", "Male", "Female"};
    public final TextView[] segments = new TextView[3];
    public int switchState = 0;

    public ThreeSwitch(Context context) {
        this(context, null);
    }

    public ThreeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < segments.length; i++) {
            TextView segment = new TextView(context);
            segment.setText(LABELS[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(padding, padding, padding, padding);
            // The tag is an Integer index; onClick casts it back, so any other tag type would
            // throw there.
            segment.setTag(i);
            segment.setOnClickListener(this);
            segments[i] = segment;
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setSwitchState(0);
    }

    public int getSwitchState() {
        return switchState;
    }

    /**
     * The state is not range-checked: a value outside 0 to 2 is stored but leaves every segment
     * unselected.
     */
    public void setSwitchState(int state) {
        switchState = state;
        for (int i = 0; i < segments.length; i++) {
            boolean selected = i == state;
            segments[i].setSelected(selected);
            // Selected and unselected segments differ in background and text colour as well as in
            // the selected flag.
            segments[i].setBackgroundColor(selected ? Color.parseColor("#0a92df") : Color.parseColor("#e0e0e0"));
            segments[i].setTextColor(selected ? Color.WHITE : Color.parseColor("#212121"));
        }
    }

    @Override
    public void onClick(View v) {
        setSwitchState((Integer) v.getTag());
    }
}
