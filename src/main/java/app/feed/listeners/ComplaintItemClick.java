/*
 * Handles a pick from a complaints card's status popup list. It looks up the chosen status string
 * and calls changeStatus only when that string differs from the status text on screen; the popup
 * is dismissed either way.
 */
package app.feed.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.feed.cardview.FeedComplaintsCard;

public final class ComplaintItemClick implements AdapterView.OnItemClickListener {
	public final FeedComplaintsCard card;

	public ComplaintItemClick(FeedComplaintsCard feedComplaintsCard) {
		this.card = feedComplaintsCard;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		FeedComplaintsCard complaintsView = this.card;
		// The position indexes the adapter's items array directly.
		String statusAtPosition = complaintsView.statusAdapter.statuses[position];
		CharSequence status = complaintsView.complaintStatus.getText();
		// Picking the status that is already shown skips changeStatus, so a repeat pick has no
		// effect beyond closing the popup.
		if (!status.equals(statusAtPosition)) {
			status.toString();
			complaintsView.changeStatus(statusAtPosition);
		}
		complaintsView.statusPopup.dismiss();
	}
}
