/*
 * Spaces the items of a grid RecyclerView: the first row gets topSpacing above, the last row gets
 * bottomSpacing below, and all other edges get half of spacing.
 */
package app.ui.interest;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
	public final int spanCount;
	public final int topSpacing;
	public final int spacing;
	public final int bottomSpacing;

	@Override
	public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(child);
		int columns = this.spanCount;
		// Rows come from integer division; for example, position 4 in 3 columns is row 1.
		int currentRow = (position / columns);

		if (currentRow == 0) {
			outRect.top = this.topSpacing;
		} else {
			outRect.top = this.spacing / 2;
		}

		// The halves on both sides add up to the full gap; for example, spacing 16 gives 8 plus 8.
		outRect.left = this.spacing / 2;
		outRect.right = this.spacing / 2;

		// Example: 7 items in 3 columns give (7 - 1) / 3 = 2, so items in row 2 get bottomSpacing.
		int lastRow = (int) Math.ceil((parent.getAdapter().getItemCount() - 1) / columns);

		if (currentRow == lastRow) {
			outRect.bottom = this.bottomSpacing;
		} else {
			outRect.bottom = this.spacing / 2;
		}
	}

	public GridItemDecoration(int spancnt,int topSpacing,int spacing,int bottomSpacing){
		this.spanCount = spancnt;
		this.topSpacing = topSpacing;
		this.spacing = spacing;
		this.bottomSpacing = bottomSpacing;
	}

}
