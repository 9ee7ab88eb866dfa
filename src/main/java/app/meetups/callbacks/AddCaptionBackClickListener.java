/*
 * Click handler that passes a tap on the caption screen's back control to the activity's
 * onBackPressed, so it acts like the system back key.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.AddCaptionActivity;

public final class AddCaptionBackClickListener implements View.OnClickListener {

    public final AddCaptionActivity activity;

    public AddCaptionBackClickListener(AddCaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
