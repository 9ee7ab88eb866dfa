/*
 * Gives a 200 ms vibration when a drag starts and, when it ends, recomputes ranks in the
 * activity's selectedInterestAdapter and redraws the whole list.
 */
package app.ui.interest;

import app.model.Community;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.fenroza.app.features.login.interestselection.SelectedInterestAdapter;
import com.woxthebox.draglistview.DragListView;

public class InterestDragListener implements DragListView.DragListListener {
	public final PreferenceSelectionActivity activity;

	@Override
	public void onItemDragStarted(int position) {
		Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			// From API 26 a VibrationEffect is used; older versions take the plain duration.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				vibrator.vibrate(VibrationEffect.createOneShot(200L, -1));
			} else {
				vibrator.vibrate(200L);
			}
		}
	}

	@Override
	public void onItemDragEnded(int fromPosition, int toPosition) {
		SelectedInterestAdapter adapter = this.activity.selectedInterestAdapter;
		int limit = adapter.maxCount;
		// Example with maxCount 5, if it stays 5: moving 6 to 7 stays past the limit and changes
		// nothing, while 2 to 7 reranks and then sets rank 0 on the item now at 7.
		if (fromPosition >= limit && toPosition >= limit) {
			return;
		}
		adapter.refreshRanks();
		SelectedInterestAdapter adapter2 = this.activity.selectedInterestAdapter;
		int currentLimit = adapter2.maxCount;
		if (toPosition > currentLimit) {
			((Community) adapter2.getItemList().get(toPosition)).setRank(0);
		}
		this.activity.selectedInterestAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemDragging(int position, float x, float y) {
	}

	public InterestDragListener(PreferenceSelectionActivity activity) {
		this.activity = activity;
	}
}
