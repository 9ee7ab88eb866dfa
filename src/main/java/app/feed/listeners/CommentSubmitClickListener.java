/*
 * On click, passes the current text of the card's comment field to the card's static
 * submitComment.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public class CommentSubmitClickListener implements View.OnClickListener {

    public final FeedPostCardNew card;

    public CommentSubmitClickListener(FeedPostCardNew feedPostCardNew) {
        this.card = feedPostCardNew;
    }

    @Override // from class: android.view.View.OnClickListener
    public void onClick(View view) {
        // A NullPointerException, for example from a missing field, is swallowed, so the click
        // then does nothing.
        try {
            FeedPostCardNew feedPostCardNew = this.card;
            FeedPostCardNew.submitComment(feedPostCardNew, feedPostCardNew.commentEditText.getText().toString());
        } catch (NullPointerException ignored) {
        }
    }
}
