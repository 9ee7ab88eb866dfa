/*
 * Click listener on the name screen that passes the tap to the activity's onDelayedStart and adds
 * no logic or state of its own.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectNameActivity;

public final class CollectNameClickListener implements View.OnClickListener {

    public final CollectNameActivity activity;

    public CollectNameClickListener(CollectNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final CollectNameActivity activity = this.activity;
        activity.onDelayedStart();
    }
}
