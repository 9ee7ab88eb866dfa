package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.features.feed.cardview.PollsCard;
import com.fenroza.app.network.ServiceManager;

/**
 * Handles Yes in the delete-poll dialog. It asks the server to delete the card's poll by id, hands
 * the reply to PollDeletedCallback and closes the dialog without waiting for that reply.
 */
public final class PollDeleteClickListener implements View.OnClickListener {

    public final PollsCard card;

    public final Dialog dialog;

    public PollDeleteClickListener(PollsCard pollsCard, Dialog dialog) {
        this.card = pollsCard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PollsCard pollsCard = this.card;
        long id = pollsCard.poll.getId();
        ServiceManager.fenrozaServices.deletePoll(id).enqueue(new PollDeletedCallback(pollsCard));
        dialog.dismiss();
    }
}
