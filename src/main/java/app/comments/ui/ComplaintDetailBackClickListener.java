/*
 * Click listener that sends a back-button tap on the complaint detail screen to the activity's
 * onCancel, the same call the close listener makes.
 */
package app.comments.ui;

import android.view.View;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public final class ComplaintDetailBackClickListener implements View.OnClickListener {
    public final ComplaintDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onCancel();
    }

    public ComplaintDetailBackClickListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
}
