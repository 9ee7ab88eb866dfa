/*
 * On any focus change of the watched view, whether focus is gained or lost, turns the post card's
 * comment typing mode off.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public class CommentFocusListener implements View.OnFocusChangeListener {
    public final FeedPostCardNew card;

    public CommentFocusListener(FeedPostCardNew feedPostCardNew) {
        this.card = feedPostCardNew;
    }

    @Override // from class: android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        this.card.setCommentTypingMode(false);
    }
}
