/*
 * RecyclerView decoration that adds the same bottom gap, in pixels, below every item, the last one
 * included.
 */
package app.common.share;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpace;

    public BottomSpaceItemDecoration(final int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override public void getItemOffsets(final Rect outRect, final View view,
            final RecyclerView parent, final RecyclerView.State state) {
        // The other sides of outRect are left as they are.
        outRect.bottom = bottomSpace;
    }
}
