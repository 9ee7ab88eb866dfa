/*
 * Applies a selection change to the activity's two interest adapters, then updates the next button
 * with the selected count. Action 102 clears the following flag of the matching entry in
 * selectInterestAdapter; action 101 removes the matching entry from selectedInterestAdapter; any
 * other action only updates the button.
 */
package app.ui.interest;

import app.model.Community;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.fenroza.app.features.login.interestselection.SelectInterestFromAdapter;
import com.fenroza.app.features.login.interestselection.SelectedInterestAdapter;

public class SelectionChangeHandler extends PreferenceSelectionActivity.InterestSelectionListener {

	public final PreferenceSelectionActivity activity;

	@Override
	public void onInterestChanged(Community community, byte action) {
		boolean selected = action == 102;
		boolean removed = action == 101;
		if (selected) {
			int id = community.getId();
			SelectInterestFromAdapter adapter = activity.selectInterestAdapter;
			int index = 0;
			// A linear search by id: only the first match changes, and no match leaves the list
			// untouched.
			while (index < adapter.interests.size()) {
				if (adapter.interests.get(index).getId() == id) {
					Community selectedInterest = adapter.interests.get(index);
					selectedInterest.setFollowing(false);
					adapter.notifyItemChanged(index, false);
					break;
				}
				index++;
			}
		} else if (removed) {
			int id = community.getId();
			SelectedInterestAdapter adapter = activity.selectedInterestAdapter;
			int index = 0;
			while (index < adapter.getItemList().size()) {
				if (((Community) adapter.getItemList().get(index)).getId() == id) {
					final Community selectedInterest = (Community) adapter.getItemList().get(index);
					adapter.removeInterest(selectedInterest);
					break;
				}
				index++;
			}
		}
		activity.updateNextButton(activity.selectedInterestAdapter.selectedCount);
	}

	public SelectionChangeHandler(PreferenceSelectionActivity activity) {
		// InterestSelectionListener is an inner class, so its constructor needs the activity as
		// its enclosing instance.
		activity.super();
		this.activity = activity;
	}
}
