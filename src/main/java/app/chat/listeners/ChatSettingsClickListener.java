/*
 * Click handler for a ChatSummaryView. A click only checks that the view's listener is a non-null
 * MessageSummaryTab.ChatActionListener, throwing otherwise, and does nothing more.
 */
package app.chat.listeners;

import android.view.View;

import app.chat.ui.MessageSummaryTab;

import java.util.Objects;

public final class ChatSettingsClickListener implements View.OnClickListener {
    public final ChatSummaryView view;

    public ChatSettingsClickListener(ChatSummaryView summaryItemView) {
        this.view = summaryItemView;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull((MessageSummaryTab.ChatActionListener) this.view.listener);
    }
}
