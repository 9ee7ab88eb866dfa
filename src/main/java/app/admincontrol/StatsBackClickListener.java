/*
 * Click handler for the stats screen: every click on its view calls the activity's onBackPressed,
 * the same handling the device back key runs.
 */
package app.admincontrol;

import android.view.View;

import com.fenroza.app.features.admincontrol.StatsActivity;

public final class StatsBackClickListener implements View.OnClickListener {
    public final StatsActivity activity;

    public StatsBackClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
