/*
 * Click listener for a citizen journalism list card that routes on the card's submission status:
 * PUBLISHED opens the post's details, while SUBMITTED, REJECTED and RESUBMITTED open the creation
 * screen for that post with code 321.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.CitizenJournalismListItemCard;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;

/**
 * Opens a published citizen journalism post, or the edit screen for a submitted, rejected or resubmitted one.
 */
public final class CitizenJournalismCardClickListener implements View.OnClickListener {

    public final CitizenJournalismListItemCard card;

    public CitizenJournalismCardClickListener(CitizenJournalismListItemCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        // Any other status makes the tap do nothing, because the labels match case-sensitively; a
        // null status throws, because a String switch dereferences it.
        switch (card.submissionStatus) {
            case "PUBLISHED":
                NewsDetailsActivity.launch(card.getContext(), card.postId);
                break;
            case "SUBMITTED":
            case "REJECTED":
            case "RESUBMITTED":
                CreateCitizenNewsActivity.startActivity2(card.getContext(), 321, card.postId);
                break;
        }
    }

}
