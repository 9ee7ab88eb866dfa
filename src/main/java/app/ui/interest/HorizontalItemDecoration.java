/*
 * Spaces the items of a horizontal RecyclerView: the first item gets edgeSpacing on its left, the
 * last gets it on its right, and inner edges get half of spacing, with no vertical offset.
 */
package app.ui.interest;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
	public final int edgeSpacing;

	public final int spacing;

	@Override
	public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(child);
		if (position == 0) {
			outRect.left = this.edgeSpacing;
		} else {
			outRect.left = this.spacing / 2;
		}

		// A single-item list is both first and last, so its item gets edgeSpacing on both sides.
		if (position == parent.getAdapter().getItemCount() - 1) {
			outRect.right = this.edgeSpacing;
		} else {
			outRect.right = this.spacing / 2;
		}

		outRect.top = 0;
		outRect.bottom = 0;
	}

	public HorizontalItemDecoration(int edgeSpacing, int spacing) {
		this.edgeSpacing = edgeSpacing;
		this.spacing = spacing;
	}
}
