/*
 * Deletes a profile activity post when its dialog's delete button is tapped, closes the dialog and
 * drops the card from its list.
 */
package app.feed.listeners;

import android.app.Dialog;
import android.view.View;

import app.account.ui.ProfileActivityAdapter;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;

public class DeletePostListener implements View.OnClickListener{
    public final ProfileUserActivityCard card;
    public final Dialog dialog;

    public DeletePostListener(ProfileUserActivityCard card, Dialog dialog) {
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ServiceManager.fenrozaServices.deletePost(card.post.getStringId()).enqueue(new ProfileDeletePostCallback(card));
        dialog.dismiss();

        // The row is removed at once rather than after the server replies; a listener that is not
        // a ProfileActivityAdapter throws ClassCastException here.
        if (card.listener != null) ((ProfileActivityAdapter)card.listener).removeItem(card.cardPosition);
    }
}
