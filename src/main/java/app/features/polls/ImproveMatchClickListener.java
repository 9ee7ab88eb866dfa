/*
 * Click handler for the improve-match screen that starts the home intent from AppRestarter. The
 * current activity is not finished here, so it stays below the new one unless that intent's flags
 * clear it.
 */
package app.features.polls;

import app.navigation.AppRestarter;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.features.polls.PollsToImproveMatchActivity;

public class ImproveMatchClickListener implements View.OnClickListener {

    public final PollsToImproveMatchActivity activity;

    public ImproveMatchClickListener(PollsToImproveMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Activity activity = this.activity;
        activity.startActivity(AppRestarter.getHomeIntent(activity));
    }
}
