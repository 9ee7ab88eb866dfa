/*
 * Opens the GIF selection screen from the live meetup activity when its button is clicked.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.zennonia.GifSelectionActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class GifButtonClickListener implements View.OnClickListener {
    public final LiveMeetupActivity activity;

    @Override
    public final void onClick(View view) {
        LiveMeetupActivity liveMeetupActivity = this.activity;
        // The live meetup activity is passed in as the screen that starts the selection.
        GifSelectionActivity.launch(liveMeetupActivity);
    }

    public GifButtonClickListener(LiveMeetupActivity liveMeetupActivity) {
        this.activity = liveMeetupActivity;
    }
}
