package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

public final class OpenAttachmentClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;

    public OpenAttachmentClickListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        // A card with no commenter ignores the click. Otherwise the commenter's profile opens with
        // the card's own context.
        if (cardView.userId != null) {
            cardView.openUserProfile(cardView.getContext(), cardView.userId);
        }
    }
}
