package app.ui.interest;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.woxthebox.draglistview.DragListView;

/**
 * Items with a negative id stay fixed: they cannot be dragged and nothing can be dropped onto
 * them.
 */
public class InterestDragCallback implements DragListView.DragListCallback {
	public final PreferenceSelectionActivity activity;


	/**
	 * position must be a valid index into mItemList, or get throws IndexOutOfBoundsException.
	 */
	@Override
	public boolean canDragItemAtPosition(int position) {
		return this.activity.selectedInterestAdapter.mItemList.get(position).getId() >= 0;
	}

	@Override
	public boolean canDropItemAtPosition(int position) {
		return this.activity.selectedInterestAdapter.mItemList.get(position).getId() >= 0;
	}

	public InterestDragCallback(PreferenceSelectionActivity activity) {
		this.activity = activity;
	}
}
