/*
 * Click listener for the comment area when comments are off. Each tap shows a short toast saying
 * comments have been turned off, using the detail activity's application context.
 */
package app.comments.ui;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public final class CommentsDisabledClickListener implements View.OnClickListener {
    public final ComplaintDetailActivity activity;

    @Override
    public final void onClick(View view) {
        FenrozaApp.showToast(this.activity.getApplicationContext(), "Comments have been turned off");
    }

    public CommentsDisabledClickListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
}
