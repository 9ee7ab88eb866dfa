package app.chat.listeners;

import android.view.View;
import android.widget.ListView;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

/**
 * Watches a chat screen's footer. When the footer grows (a reply bar or link preview opens) while
 * the newest message is in view, the list is moved to its end so that message stays visible.
 */
public class ChatFooterLayoutListener implements View.OnLayoutChangeListener {
    public final ListView messageList;

    public ChatFooterLayoutListener(ChatActivity activity) {
        this.messageList = activity.messageList;
    }

    public ChatFooterLayoutListener(LiveMeetupActivity activity) {
        this.messageList = activity.messagesListView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int count = messageList.getCount();
        if (bottom - top > oldBottom - oldTop && messageList.getLastVisiblePosition() >= count - 2) {
            messageList.setSelection(count - 1);
        }
    }
}
