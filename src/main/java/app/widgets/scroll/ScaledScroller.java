/*
 * Picker scroller whose startScroll durations are multiplied by durationScale.
 */
package app.widgets.scroll;

import android.content.Context;
import android.view.animation.Interpolator;

import app.ui.picker.PickerScroller;

public class ScaledScroller extends PickerScroller {

    public double durationScale = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator, true);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to an int: 333 ms at scale 1.5 gives 499, and a scale of 1.0
        // keeps durations unchanged.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
