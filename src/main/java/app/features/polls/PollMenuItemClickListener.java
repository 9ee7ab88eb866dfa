/*
 * Handles the poll detail menu. "delete_post" asks for confirmation in a titleless dialog, and
 * "notify_community" opens NotifyCommunityActivity for the current poll. Any other item id falls
 * through the switch and does nothing.
 */
package app.features.polls;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;

import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.moschool.R;

public final class PollMenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final PollsDetailActivity activity;

    public PollMenuItemClickListener(PollsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        final PollsDetailActivity activity = this.activity;
        switch (item.getItemId()) {
            case R.id.delete_post:
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_delete_post);
                final Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
                // Yes queues the delete and closes the dialog, while No only closes it. A new
                // dialog is built each time delete is chosen.
                btnYes.setOnClickListener(new DeletePollClickListener(activity, dialog));
                final Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new CancelDialogClickListener(dialog));
                dialog.show();
                break;
            case R.id.notify_community:
                final Intent notifyCommunity = new Intent(activity, NotifyCommunityActivity.class);
                // The poll id is passed under the "ARG_POLL_ID" extra key.
                notifyCommunity.putExtra("ARG_POLL_ID", activity.pollId);
                activity.startActivity(notifyCommunity);
                break;
        }
        // Returns false for every item, including the two it handles, so the menu event is
        // reported as not consumed.
        return false;
    }
}
