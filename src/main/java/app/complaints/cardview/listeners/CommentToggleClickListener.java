/*
 * Toggles a card's comment section by passing true when the container is INVISIBLE or GONE, and
 * false when it is VISIBLE.
 */
package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

public final class CommentToggleClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;

    public CommentToggleClickListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        cardView.setCommentsVisible(cardView.commentContainer.getVisibility() != View.VISIBLE);
    }
}
