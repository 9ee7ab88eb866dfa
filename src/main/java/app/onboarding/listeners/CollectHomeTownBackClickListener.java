/*
 * Click listener for the hometown screen's back control; it sends the tap to the activity's
 * onBackPressed so it acts like the system back key.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectHomeTownActivity;

public final class CollectHomeTownBackClickListener implements View.OnClickListener {

    public final CollectHomeTownActivity activity;

    public CollectHomeTownBackClickListener(CollectHomeTownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
