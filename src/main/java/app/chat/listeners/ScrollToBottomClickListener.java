/*
 * Jumps the message list to its newest end and hides the latest-messages button.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;

public final class ScrollToBottomClickListener
implements View.OnClickListener {
    public final ChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        // The position passed equals the message count, one past the last index.
        chatActivity.messageList.setSelection(chatActivity.getMessageAdapter().messages.size());
        chatActivity.latestButton.setVisibility(View.GONE);
    }

    public ScrollToBottomClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
