/*
 * Lets an item of the activity's selectedInterestAdapter be dragged, or dropped onto, only when
 * its Community id is zero or more; entries with negative ids stay fixed.
 */
package app.ui.interest;

import app.model.Community;
import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.woxthebox.draglistview.DragListView;

public class InterestDragCallback implements DragListView.DragListCallback {
	public final PreferenceSelectionActivity activity;


	@Override
	public boolean canDragItemAtPosition(int position) {
		// The position must be inside the adapter's list, or get throws.
		return ((Community) this.activity.selectedInterestAdapter.getItemList().get(position)).getId() >= 0;
	}

	@Override
	public boolean canDropItemAtPosition(int position) {
		return ((Community) this.activity.selectedInterestAdapter.getItemList().get(position)).getId() >= 0;
	}

	public InterestDragCallback(PreferenceSelectionActivity activity) {
		this.activity = activity;
	}
}
