/*
 * Opens the chat screen for one chat room when tapped, then empties the top bar's notification
 * list. The partner's user id is always sent; the last message id and the chat user model are
 * added only when they are not null.
 */
package app.ui.topbar;

import android.content.Intent;
import android.view.View;

import app.model.ChatRoom;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.features.chat.ChatActivity;

import java.util.Objects;

public final class ChatOpenClickListener implements View.OnClickListener {
  public final SmartTopBar topBar;
  public final ChatRoom chatSummary;

  @Override
  public final void onClick(View view) {
    final SmartTopBar topBar = this.topBar;
    final ChatRoom chatSummary = this.chatSummary;
    Objects.requireNonNull(topBar);
    final Intent chatIntent = new Intent(topBar.getContext(), ChatActivity.class);
    chatIntent.putExtra("argUserID", chatSummary.getPartnerUserId());
    if (chatSummary.getLastMessage() != null) {
      chatIntent.putExtra("ARG__SUMMARY_MESSAGE_ID", chatSummary.getLastMessage().getId());
    }
    if (chatSummary.getChatUser() != null) {
      chatIntent.putExtra("ARG_CHAT_USER_MODEL", chatSummary.getChatUser());
    }
    topBar.getContext().startActivity(chatIntent);
    // The list is cleared only after the chat screen has been requested, and a null list is left
    // alone.
    if (topBar.notifications != null) {
      topBar.notifications.clear();
    }
  }

  public ChatOpenClickListener(SmartTopBar topBar, ChatRoom chatSummary) {
    this.topBar = topBar;
    this.chatSummary = chatSummary;
  }
}
