package app.feed.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupMenu;

import app.ui.util.UiHelpers;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.feed.cardview.PollsCard;
import com.fenroza.moschool.R;

/**
 * Routes a poll card's popup menu choices. Delete opens a confirmation dialog whose Yes and No
 * buttons get PollDeleteClickListener and PollDeleteCancelListener. Notify community opens
 * NotifyCommunityActivity with the poll id.
 */
public final class PollMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final PollsCard card;

    public PollMenuItemClickListener(PollsCard pollsCard) {
        this.card = pollsCard;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PollsCard pollsCard = this.card;
        if (menuItem.getItemId() == R.id.delete_post) {
            Dialog dialog = new Dialog(pollsCard.getContext());
            // The helper builds the dialog from popup_delete_post, and its return value is used as
            // the Yes button; btnNo is then looked up in the same dialog.
            Button yesButton = (Button) UiHelpers.setupDialogView(dialog, Window.FEATURE_NO_TITLE, R.layout.popup_delete_post, R.id.btnYes);
            Button noButton = (Button) dialog.findViewById(R.id.btnNo);
            yesButton.setOnClickListener(new PollDeleteClickListener(pollsCard, dialog));
            noButton.setOnClickListener(new PollDeleteCancelListener(dialog));
            dialog.show();
            return true;
        } else if (menuItem.getItemId() != R.id.notify_community) {
            return false;
        } else {
            Intent intent = new Intent(pollsCard.getContext(), NotifyCommunityActivity.class);
            // The poll id is passed as text, so id 42 arrives as the extra "42". This branch
            // returns false even though it has opened the screen.
            intent.putExtra("ARG_POLL_ID", String.valueOf(pollsCard.poll.getId()));
            pollsCard.getContext().startActivity(intent);
            return false;
        }
    }
}
