/*
 * Deletes a profile card's comment on confirmation. It sends the delete request with
 * DeleteCommentCallback, closes the dialog and removes the card from its adapter.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import app.account.ui.ProfileActivityAdapter;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;

public final class DeleteCommentClickListener implements View.OnClickListener {
    public final ProfileUserActivityCard card;
    public final Dialog dialog;

    public DeleteCommentClickListener(ProfileUserActivityCard card, Dialog dialog) {
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ServiceManager.fenrozaServices.deletePostComment(this.card.comment.getStringId()).enqueue(new DeleteCommentCallback(this.card));
        this.dialog.dismiss();
        // The card leaves the list before the server replies. The callback's toast is the only
        // later feedback, and the row is removed even if deletion fails.
        if (this.card.listener != null) {
            ((ProfileActivityAdapter) this.card.listener).removeItem(this.card.cardPosition);
        }
    }
}
