/*
 * Draws horizontal dividers in a RecyclerView. getItemOffsets reserves the divider's intrinsic
 * height under each item that hasDivider accepts, and onDraw paints the drawable into exactly that
 * strip. Both use the same hasDivider test, so the space and the painting always agree. The test
 * depends on the adapter's item count at the moment of the call.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given divider below each item of a vertical list, inset from the left by the given
 * pixels; below the last item only when showLastDivider is set.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int leftInset;
    public final boolean showLastDivider;

    public DividerItemDecoration(Drawable divider, int leftInset, boolean showLastDivider) {
        this.divider = divider;
        this.leftInset = leftInset;
        this.showLastDivider = showLastDivider;
    }

    /**
     * A detached or unbound view has NO_POSITION and never gets a divider. With no adapter the
     * count is 0, so only showLastDivider lets a positioned item through. Example: with 5 items,
     * positions 0 to 3 get one, and position 4 only with showLastDivider.
     */
    public boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The strip starts at the child's bottom plus its bottom margin, which is where the
            // offset from getItemOffsets begins. Left adds leftInset to the parent's left padding;
            // right stops at the right padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
