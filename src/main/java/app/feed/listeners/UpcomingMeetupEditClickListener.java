package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.CreateMeetupActivity;

import app.model.MeetupItem;

/**
 * Opens the meetup editor for the meetup given at construction when the upcoming-meetup edit
 * control is tapped.
 */
public final class UpcomingMeetupEditClickListener implements View.OnClickListener {
    public final FeedMeetupCardView card;
    public final MeetupItem meetup;

    public UpcomingMeetupEditClickListener(FeedMeetupCardView card, MeetupItem meetup) {
        this.card = card;
        this.meetup = meetup;
    }

    @Override
    public final void onClick(View v) {
        // The meetup is fixed at construction, so later changes to card.meetup do not change which
        // meetup opens.
        CreateMeetupActivity.launch(card.getContext(), meetup.getId(), false);
    }
}
