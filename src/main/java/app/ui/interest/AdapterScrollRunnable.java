/*
 * Clears the adapter's pendingInsert flag, then smooth-scrolls the selected-interest list to the
 * position equal to the adapter's item count.
 */
package app.ui.interest;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.fenroza.app.features.login.interestselection.SelectedInterestAdapter;

public final class AdapterScrollRunnable implements Runnable {
	public final SelectedInterestAdapter adapter;

	@Override
	public final void run() {
		this.adapter.pendingInsert = false;

		PreferenceSelectionActivity.InterestSelectionListener listener = adapter.listener;
		int size = adapter.getItemList().size();
		((SelectionChangeHandler) listener).activity.selectedInterestList.getRecyclerView().smoothScrollToPosition(size);
	}

	public AdapterScrollRunnable(SelectedInterestAdapter adapter) {
		this.adapter = adapter;
	}
}
