/*
 * Opens the list of users joining a meetup when clicked. The meetup id is read from the card at
 * click time, so it follows whatever meetup the card holds then.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;

public final class UsersJoiningClickListener implements View.OnClickListener {
    public final FeedMeetupCardView card;

    public UsersJoiningClickListener(FeedMeetupCardView feedMeetupCardView) {
        this.card = feedMeetupCardView;
    }

    @Override
    public final void onClick(View view) {
        UsersJoiningMeetupActivity.start(this.card.getContext(), this.card.meetup.getId());
    }
}
