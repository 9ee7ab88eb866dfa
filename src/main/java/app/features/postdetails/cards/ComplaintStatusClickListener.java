/*
 * Handles a choice in the complaint status popup. It reads the chosen status string from the
 * card's adapter at the tapped position. If that string equals the status already shown, it only
 * closes the popup. Otherwise it updates the status view, shows a toast, writes a status code into
 * the card's post JSON, queues the update request and then closes the popup.
 */
package app.features.postdetails.cards;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonPrimitive;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.detailscard.ComplaintsDetailsCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public final class ComplaintStatusClickListener implements AdapterView.OnItemClickListener {
  public final ComplaintsDetailsCardView card;

  public ComplaintStatusClickListener(ComplaintsDetailsCardView ComplaintsDetailsCardView) {
    card = ComplaintsDetailsCardView;
  }

  @Override public final void onItemClick(AdapterView adapterView, View view, int position, long lId) {
    String selectedStatus = card.complaintStatusAdapter.statuses[position];
    CharSequence currentComplaintStatus = card.complaintStatus.getText();
    // Picking the status already shown sends no request and leaves the JSON as it is.
    if (currentComplaintStatus.equals(selectedStatus)) {
      card.statusPopup.dismiss();
      return;
    }
    currentComplaintStatus.toString();
    // Any choice that is neither the open nor the assigned string falls through to the closed view
    // and toast.
    if (selectedStatus.equals(card.getContext().getString(R.string.complaint_status_open))) {
      card.updateStatusView(card.getContext().getString(R.string.complaint_status_open));
      FenrozaApp.showToast(card.getContext(), "Complaint marked open");
    } else if (selectedStatus.equals(
      card.getContext().getString(R.string.complaint_status_assigned))) {
      card.updateStatusView(card.getContext().getString(R.string.complaint_status_assigned));
      FenrozaApp.showToast(card.getContext(), "Complaint marked assigned");
    } else {
      card.updateStatusView(card.getContext().getString(R.string.complaint_status_closed));
      FenrozaApp.showToast(card.getContext(), "Complaint marked closed");
    }

    // Update backing json with the server code for open or assigned, as bindPostData reads it
    String statusCode = selectedStatus.equals(card.getContext().getString(R.string.complaint_status_open)) ? "OPEN"
      : selectedStatus.equals(card.getContext().getString(R.string.complaint_status_assigned)) ? "ASSIGNED" : selectedStatus;
    // Any other choice keeps its display string as the code, so choosing the closed entry stores
    // and sends that string unchanged; add replaces an existing complaint_status member, so the
    // JSON changes before the server replies.
    card.postData.add("complaint_status", new JsonPrimitive(statusCode));
    // Hit update request
    ServiceManager.fenrozaServices
      .updateComplaintStatus(card.postId, statusCode)
      .enqueue(new ComplaintUpdateCallback(card));
    // enqueue returns at once, so the popup closes without waiting for the response.
    card.statusPopup.dismiss();
  }
}
