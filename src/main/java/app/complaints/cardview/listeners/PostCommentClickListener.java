/*
 * Submits the text now in a complaint card's comment field through the card's static submit method
 * when the post button is clicked.
 */
package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

public class PostCommentClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;

    public PostCommentClickListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        try {
            ComplaintCardView.submitComment(cardView, cardView.commentEditText.getText().toString());
        } catch(NullPointerException e) {

        }
    }
}
