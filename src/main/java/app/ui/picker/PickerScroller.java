package app.ui.picker;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The Scroller that pickers and pagers animate their scrolling with.
 */
public class PickerScroller extends Scroller {

    public PickerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }
}
