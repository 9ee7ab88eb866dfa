/*
 * Confirm button of the delete-poll dialog. It queues a delete request for the activity's poll id,
 * and PollDeleteCallback handles the reply.
 */
package app.features.polls;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.network.ServiceManager;

public final class DeletePollClickListener implements View.OnClickListener {
    public final PollsDetailActivity activity;
    public final Dialog dialog;

    public DeletePollClickListener(PollsDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final PollsDetailActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        final long pollId = activity.poll.getId();
        ServiceManager.fenrozaServices.deletePoll(pollId).enqueue(new PollDeleteCallback(activity));
        // The dialog closes as soon as the request is queued, without waiting for the server.
        // Success or failure is left to the callback.
        dialog.dismiss();
    }
}
