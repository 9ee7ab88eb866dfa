/*
 * Asks for confirmation before deleting the current chat: a click opens a DeleteChatDialog with
 * the delete icon, a "Delete Chat" title and a message that names the partner.
 */
package app.chat.listeners;

import android.view.View;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.moschool.R;

public class DeleteChatClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public DeleteChatClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until ChatLoadCallback has stored lastResponse.
        if (this.chatActivity.lastResponse != null) {
            DeleteChatDialog deleteAlert = new DeleteChatDialog(chatActivity, chatActivity);
            deleteAlert.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
            // The message names the partner by firstName and says the two users stay friends after
            // the chat is deleted.
            String append = UiHelpers.appendTwoStrings(UiHelpers.setTextAndAppend(deleteAlert.titleView, "Delete Chat", "This will delete the entire chat for you and "), this.chatActivity.firstName, ". You both will continue to be friends.\n\n Are you sure you want to delete this chat?");
            deleteAlert.messageView.setText(append);
            deleteAlert.show();
        }
    }
}
