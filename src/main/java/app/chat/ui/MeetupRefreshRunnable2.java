package app.chat.ui;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

/**
 * Lets animatePopupFade be posted to run later.
 */
public final class MeetupRefreshRunnable2 implements Runnable {
    public final MeetupTabScreen meetupTabScreen;

    public MeetupRefreshRunnable2(MeetupTabScreen meetupTabScreen) {
        this.meetupTabScreen = meetupTabScreen;
    }

    @Override
    public final void run() {
        this.meetupTabScreen.animatePopupFade();
    }
}
