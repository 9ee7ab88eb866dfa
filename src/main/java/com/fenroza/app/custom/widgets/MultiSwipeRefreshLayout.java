/*
 * A SwipeRefreshLayout whose pull-to-refresh depends on a set of child views looked up by id,
 * rather than on its direct child. canChildScrollUp returning true blocks the refresh gesture. So
 * with no children set, or with none shown, the refresh never starts.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public View[] swipeableChildren;

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        if (swipeableChildren != null && swipeableChildren.length > 0) {
            // Allow the refresh as soon as a shown child is scrolled to its top.
            for (View child : swipeableChildren) {
                if (child != null && child.isShown() && !child.canScrollVertically(-1)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Call this after the children are inflated; ids that are not found leave null slots, which
     * canChildScrollUp skips.
     */
    public void setSwipeableChildren(int... ids) {
        swipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            swipeableChildren[i] = findViewById(ids[i]);
        }
    }

}
