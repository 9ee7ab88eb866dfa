package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupPopupDismissClick implements View.OnClickListener {
    public final MeetupTabScreen screen;

    public MeetupPopupDismissClick(MeetupTabScreen meetupTabScreen) {
        this.screen = meetupTabScreen;
    }

    @Override
    public final void onClick(View view) {
        MeetupTabScreen meetupTabScreen = this.screen;
        // Hides the new-meetups popup, freeing its space, then reloads the feed from scratch
        // with progress showing.
        meetupTabScreen.onRecycle();
        meetupTabScreen.animatePopupFade();
        meetupTabScreen.lytNewMeetupsPopup.setVisibility(View.GONE);
        meetupTabScreen.setProgressVisible(true);
        meetupTabScreen.resetFeedState();
        meetupTabScreen.loadMeetups(true);
    }
}
