/*
 * Runnable that sets the meetup card's first message view's minimum lines to its current line
 * count, so the view keeps at least its present height.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;

public final class MeetupLineCountFixer implements Runnable {
    public final FeedMeetupCardView card;

    public MeetupLineCountFixer(FeedMeetupCardView feedMeetupCardView) {
        this.card = feedMeetupCardView;
    }

    @Override
    public final void run() {
        // getLineCount is 0 until the view has been laid out, so this only takes effect when run
        // after layout.
        this.card.txtMeetupMessage1.setMinLines(this.card.txtMeetupMessage1.getLineCount());
    }
}
