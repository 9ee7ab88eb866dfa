/*
 * Switches a complaint card into or out of comment typing mode as its input gains or loses focus.
 * When the card lives in the complaints list screen, it also hides that screen's floating button
 * while typing and shows it again afterward.
 */
package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

public final class CommentFocusChangeListener implements View.OnFocusChangeListener {
    public final ComplaintCardView cardView;

    public CommentFocusChangeListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {
        cardView.setCommentTypingMode(focused);
        if (cardView.getContext() instanceof MyComplaintsActivity) {
            MyComplaintsActivity activity = (MyComplaintsActivity) cardView.getContext();
            if (focused) {
                activity.floatingActionButton.hide();
            } else {
                activity.floatingActionButton.show();
            }
        }
    }
}
