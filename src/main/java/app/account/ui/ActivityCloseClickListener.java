/*
 * Click listener that closes the stories activity it was built with by calling finish on it
 * whenever a bound view is tapped.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.YourStoriesActivity;

public class ActivityCloseClickListener implements View.OnClickListener {

    public final YourStoriesActivity activity;

    public ActivityCloseClickListener(YourStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
