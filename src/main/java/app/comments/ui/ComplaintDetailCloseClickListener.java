/*
 * Click listener that sends a close-button tap on the complaint detail screen to the activity's
 * onCancel, so it behaves the same as the back listener.
 */
package app.comments.ui;

import android.view.View;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public final class ComplaintDetailCloseClickListener implements View.OnClickListener {
    public final ComplaintDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onCancel();
    }

    public ComplaintDetailCloseClickListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
}
