/*
 * Reacts to a tap on the beyond-range prompt. It logs the tap, hides the prompt and clears the
 * meetup screen's feed and end state, then starts a fresh meetup load.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

import app.util.AppUtils;

public final class MeetupFarAwayClickListener implements View.OnClickListener {
    public final MeetupTabScreen meetupTabScreen;
    public final TextView textView;

    public MeetupFarAwayClickListener(MeetupTabScreen meetupTabScreen, TextView textView) {
        this.meetupTabScreen = meetupTabScreen;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.logEvent("Clicked on Meetup Found Beyond 5KMs");
        // The prompt hides once it has been used.
        textView.setVisibility(View.GONE);
        // Cleanup runs before loading: beyond-range items, the separator and the all-loaded flag
        // are cleared, and the end message is hidden before the loading view shows. Only then does
        // loadMeetups(true) start.
        meetupTabScreen.feedAdapter.removeBeyondRangeItems();
        meetupTabScreen.separatorItem = null;
        meetupTabScreen.allItemsLoaded = false;
        meetupTabScreen.updateEndMessage(false);
        meetupTabScreen.setLoadingVisible(true);
        meetupTabScreen.updateFooterView(meetupTabScreen.beyondRangeView, false);
        meetupTabScreen.loadMeetups(true);
    }
}
