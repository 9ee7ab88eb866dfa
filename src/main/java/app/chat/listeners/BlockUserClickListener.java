/*
 * Asks for confirmation before removing the chat partner when the block control is clicked, but
 * only after the chat's user data has loaded.
 */
package app.chat.listeners;

import android.view.View;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.moschool.R;

public class BlockUserClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public BlockUserClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // Clicks before ChatLoadCallback fills lastResponse are ignored, so the dialog never opens
        // without the partner's data.
        if (this.chatActivity.lastResponse != null) {
            UnfriendDialog blockAlert = new UnfriendDialog(chatActivity, chatActivity);
            blockAlert.iconView.setImageResource(R.drawable.dialog_block_confirmation);
            // The block icon is set first, then the title and message come from UiHelpers; for
            // firstName "Sam" the title text passed is "Remove Sam".
            String append = UiHelpers.appendTwoStrings(UiHelpers.setTextAndAppend(blockAlert.titleView, "Remove " + this.chatActivity.firstName, "You both will not be able to message each other.\n\n Are you sure you want to remove "), this.chatActivity.firstName, "?");
            blockAlert.messageView.setText(append);
            blockAlert.show();
        }
    }
}
