/*
 * Click listener that forwards a tap to the complaints list activity's onBackPressed, so the
 * on-screen back button behaves like the system back key.
 */
package app.comments.ui;

import android.view.View;

import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;

public final class BackButtonClickListener implements View.OnClickListener {
    public final MyComplaintsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackButtonClickListener(MyComplaintsActivity activity) {
        this.activity = activity;
    }
}
