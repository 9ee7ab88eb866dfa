/*
 * Runnable that shows the friends badge with the event's count, a space and the
 * text_new_small_case string. A count of 3 gives "3 " plus that string. UnseenCountUpdateTask
 * queues it with a 300 ms delay.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.moschool.R;

import app.model2.ChatRefreshEvent;

public final class NewMessageToastTask implements Runnable {
    public final TabScreenActivity activity;
    public final ChatRefreshEvent event;

    public NewMessageToastTask(TabScreenActivity tabScreenActivity, ChatRefreshEvent chatRefreshEvent) {
        this.activity = tabScreenActivity;
        this.event = chatRefreshEvent;
    }

    @Override
    public final void run() {
        TabScreenActivity tabScreenActivity = this.activity;
        ChatRefreshEvent chatRefreshEvent = this.event;
        tabScreenActivity.friendsBadge.showBadge(chatRefreshEvent.count + " " + tabScreenActivity.getString(R.string.text_new_small_case));
    }
}
