/*
 * Opens the details screen for the meetup shown on an event card when the card is clicked.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class MeetupOpenClickListener implements View.OnClickListener {
    public final FeedEventCardView eventCard;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedEventCardView feedEventCardView = this.eventCard;
        String meetupId = feedEventCardView.meetup.getId();
        // The id is read at click time, so it follows whatever meetup the card holds then. The
        // null and the byte 100 are passed unchanged.
        MeetupDetailsActivity.openMeetup(feedEventCardView.getContext(), meetupId, null, (byte) 100);
    }

    public MeetupOpenClickListener(FeedEventCardView feedEventCardView) {
        this.eventCard = feedEventCardView;
    }
}
