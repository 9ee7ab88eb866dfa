/*
 * Scroll listener that feeds a ListAnimationHelper built with the given ListItemAnimator.
 * Scroll-state changes record whether the list is moving, and each scroll event reports the
 * visible range and the adapter size to the helper.
 */
package app.animation.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.custom.widgets.animationutil.ListAnimationHelper;

public class ScrollAnimationListener extends RecyclerView.OnScrollListener {

    public final ListAnimationHelper helper = new ListAnimationHelper();

    public ScrollAnimationListener(ListItemAnimator animation) {
        helper.animationStyle = animation;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Both dragging and the settling after a fling count as touch scrolling; only the
                // idle state clears the flag.
                helper.isTouchScrolling = true;
                break;

            case RecyclerView.SCROLL_STATE_IDLE:
                helper.isTouchScrolling = false;
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstChildPosition = recyclerView.getChildPosition(recyclerView.getChildAt(0));
        // This value is the child count, not an adapter position: with 5 children visible from
        // position 20, the helper receives 20 and 5.
        int lastChildPosition = recyclerView.getChildCount();
        // An adapter must be attached, because getItemCount is called on it.
        int adapterCount = recyclerView.getAdapter().getItemCount();
        helper.handleScroll(recyclerView, firstChildPosition, lastChildPosition, adapterCount);

    }



}
