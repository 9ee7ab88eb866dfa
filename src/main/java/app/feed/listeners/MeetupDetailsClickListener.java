package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

/**
 * Opens the details screen for whichever meetup the card holds at tap time. The meetup is read
 * from cardView.meetup, not from a captured copy, and null and the byte 100 are passed along as
 * they are.
 */
public final class MeetupDetailsClickListener implements View.OnClickListener {

    public final FeedMeetupCardView cardView;

    public MeetupDetailsClickListener(FeedMeetupCardView feedMeetupCardView) {
        this.cardView = feedMeetupCardView;
    }

    @Override
    public final void onClick(View view) {
        FeedMeetupCardView feedMeetupCardView = this.cardView;
        String id = feedMeetupCardView.meetup.getId();
        MeetupDetailsActivity.openMeetup(feedMeetupCardView.getContext(), id, null, (byte) 100);
    }
}
