/*
 * Ken Burns transition generator that pans the image horizontally, alternating direction on each
 * call. Each transition moves a viewport-wide window spanning the full bounds height from one edge
 * of the bounds to the other, at constant speed.
 */
package app.feed.listeners.prompt;

import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

public class PromptSwipeAnimator implements com.flaviofaria.kenburnsview.TransitionGenerator {
    /**
     * Starts false, so the first pan runs left to right, and each call toggles it.
     */
    public boolean flipped;

    @Override
    public com.flaviofaria.kenburnsview.Transition generateNextTransition(RectF bounds, RectF viewport) {
        com.flaviofaria.kenburnsview.Transition transition;
        // Alternate the pan direction on every call
        if (!this.flipped) {
            this.flipped = true;

            // Bounds 0..1000 wide and viewport 400 wide: the window moves from 0..400 to 600..1000
            // over 70000 ms with linear speed.
            transition = new com.flaviofaria.kenburnsview.Transition(
                    new RectF(bounds.left, bounds.top, bounds.left + viewport.width(), bounds.bottom),
                    new RectF(bounds.right - viewport.width(), bounds.top, bounds.right, bounds.bottom),
                    70000,
                    new LinearInterpolator()
            );
        }
        else {
            this.flipped = false;

            // The mirror of the first branch: from the right edge back to the left, with the same
            // duration and interpolator.
            transition = new com.flaviofaria.kenburnsview.Transition(
                    new RectF(bounds.right - viewport.width(), bounds.top, bounds.right, bounds.bottom),
                    new RectF(bounds.left, bounds.top, bounds.left + viewport.width(), bounds.bottom),
                    70000,
                    new LinearInterpolator()
            );
        }

        return transition;
    }
}
