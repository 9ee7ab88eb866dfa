/*
 * Persists the unseen notification count to shared preferences and then shows it in the header
 * bar.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.model2.UnseenCount;
import app.util.SessionPrefs;

public final class UnseenNotificationRunnable implements Runnable {
    public final TabScreenActivity tabScreenActivity;
    public final UnseenCount unseenCount;

    public UnseenNotificationRunnable(TabScreenActivity tabScreenActivity, UnseenCount unseenCount) {
        this.tabScreenActivity = tabScreenActivity;
        this.unseenCount = unseenCount;
    }

    @Override
    public final void run() {
        int count = unseenCount.count;
        SessionPrefs.editor.putInt("KEY_NOTIFICATION_UNSEEN_COUNT", count);
        // commit writes synchronously, so the count is stored before the header is updated.
        SessionPrefs.editor.commit();
        tabScreenActivity.headerBar.setUnseenNotificationCount(unseenCount.count);
    }
}
