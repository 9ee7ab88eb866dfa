/*
 * Handles a click on a feed event card's description. With no pending update it opens the meetup
 * details screen. Otherwise it re-renders the meetup text as HTML and adds a
 * TruncatingPreDrawListener that runs before the next draw.
 */
package app.feed.listeners;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public class FeedEventDescriptionClickListener implements View.OnClickListener {

    public final FeedEventCardView card;

    public FeedEventDescriptionClickListener(FeedEventCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (!this.card.hasPendingUpdate) {
            String id = this.card.meetup.getId();
            MeetupDetailsActivity.openMeetup(this.card.getContext(), id, null, (byte) 100);
        } else if (!(this.card.pendingText = this.card.meetup.getText()).trim().equals("")) {
            this.card.pendingText = AppUtils.convertNewlinesToBr(this.card.pendingText);
            this.card.textViewEventDescription.setText(AppUtils.htmlToSpanned(this.card.pendingText));
            // The listener receives the same converted text that was just set on the view.
            this.card.textViewEventDescription.getViewTreeObserver().addOnPreDrawListener(new TruncatingPreDrawListener(this.card, this.card.pendingText));
        }
    }
}
