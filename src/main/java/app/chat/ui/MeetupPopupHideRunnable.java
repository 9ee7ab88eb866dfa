/*
 * Holds the tab screen it was built with and calls animatePopupFade on it when run, on whichever
 * thread runs the runnable.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

/**
 * Lets animatePopupFade be posted to run later.
 */
public final class MeetupPopupHideRunnable implements Runnable {
    public final MeetupTabScreen meetupTabScreen;

    public MeetupPopupHideRunnable(MeetupTabScreen meetupTabScreen) {
        this.meetupTabScreen = meetupTabScreen;
    }

    @Override
    public final void run() {
        this.meetupTabScreen.animatePopupFade();
    }
}
