/*
 * Processes a ChatRefreshEvent on the tab screen. It saves the count under
 * KEY_MESSAGE_UNSEEN_COUNT, and on refresh posts a SessionStartRunnable for the summary tab to the
 * UI thread. A positive count schedules the badge 300 ms later. The index-2 tab indicator is
 * updated unless the Friends tab is open.
 */
package app.chat.ui;

import android.app.Activity;

import com.fenroza.app.features.tabscreen.TabItemView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.model2.ChatRefreshEvent;
import app.util.SessionPrefs;

public final class UnseenCountUpdateTask implements Runnable {
    public final TabScreenActivity activity;
    public final ChatRefreshEvent event;

    public UnseenCountUpdateTask(TabScreenActivity tabScreenActivity, ChatRefreshEvent chatRefreshEvent) {
        this.activity = tabScreenActivity;
        this.event = chatRefreshEvent;
    }

    @Override
    public final void run() {
        TabScreenActivity tabScreenActivity = this.activity;
        ChatRefreshEvent chatRefreshEvent = this.event;
        int unseenCount = chatRefreshEvent.count;
        SessionPrefs.editor.putInt("KEY_MESSAGE_UNSEEN_COUNT", unseenCount);
        // commit writes synchronously, so the count is stored before the UI work below.
        SessionPrefs.editor.commit();
        if (chatRefreshEvent.refresh) {
            // tabScreens[2] must be the MessageSummaryTab.
            MessageSummaryTab searchScreen = (MessageSummaryTab) tabScreenActivity.tabScreens[2];
            // Inside this block refresh is true, so the post depends only on hostActivity being
            // non-null.
            if (chatRefreshEvent.count > 0 || chatRefreshEvent.refresh) {
                Activity activity = searchScreen.hostActivity;
                if (activity != null) {
                    activity.runOnUiThread(new SessionStartRunnable(searchScreen));
                }
            }
        }
        // Count 3 posts the badge task and turns the indicator on; count 0 posts no badge and
        // turns it off.
        if (chatRefreshEvent.count > 0) {
            tabScreenActivity.mainHandler.postDelayed(new NewMessageToastTask(tabScreenActivity, chatRefreshEvent), 300L);
        }
        // While the Friends tab is current, its indicator is left as it is.
        if (tabScreenActivity.getCurrentTab() != TabItemView.TabType.Friends) {
            tabScreenActivity.tabItems[2].setIndicatorVisible(chatRefreshEvent.count > 0);
        }
    }
}
