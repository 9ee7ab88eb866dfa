/*
 * Takes a true or false visibility result and adjusts the complaint detail input area and the
 * comment list to match.
 */
package app.comments.ui;

import android.view.View;

import app.common.listeners.BaseLocationActivity.BooleanCallback;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class ComplaintVisibilityListener implements BooleanCallback {

    public final ComplaintDetailActivity activity;
    public final View firstView;
    public final View secondView;

    public ComplaintVisibilityListener(ComplaintDetailActivity activity, final View firstView, final View secondView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onResult(boolean visible) {
        // For posts that are not complaints, true hides firstView and the GIF button and shows
        // secondView, and false reverses all three. Complaints skip this swap.
        if (!activity.isComplaint) {
            firstView.setVisibility(visible? View.GONE : View.VISIBLE);
            secondView.setVisibility(visible? View.VISIBLE : View.GONE);
            activity.gifUpload.setVisibility(visible? View.GONE : View.VISIBLE);
        }

        if (visible) {
            // When visible, scrolls to the last item, for example index 4 for 5 inner items. With
            // 0 items the index is -1, and any exception is swallowed.
            try {
                activity.commentsList.scrollToPosition(activity.adapter.getInnerItemCount() - 1);
            } catch (Exception e) {
            }
        }
    }
}
