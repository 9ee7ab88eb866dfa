/*
 * Puts a complaint card into comment typing mode on a click; unlike the focus listener it only
 * turns that mode on, never off.
 */
package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

public final class CommentTypingClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;

    public CommentTypingClickListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        cardView.setCommentTypingMode(true);
    }
}
