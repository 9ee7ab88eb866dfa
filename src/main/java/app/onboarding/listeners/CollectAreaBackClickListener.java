/*
 * Click listener for the area screen's back control; it sends the tap to the activity's
 * onBackPressed so it acts like the system back key.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectAreaActivity;

public final class CollectAreaBackClickListener implements View.OnClickListener {

    public final CollectAreaActivity activity;

    public CollectAreaBackClickListener(CollectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
