package app.animation.recycler;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Defines what animation should be performed as items are scrolled into view.
 */
public interface ListItemAnimator {
    /**
     * Implementations put end values on the given animator; resetState puts the item at its start.
     */
    void animateIn(View item, int itemPos, int scrollPosition, ViewPropertyAnimator animator);

    void resetState(View item, int itemPos, int scrollPosition);
}
