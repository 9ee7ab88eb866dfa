/*
 * Opens the list of users joining the meetup on the tapped event card by passing the card's
 * context and the meetup's id to UsersJoiningMeetupActivity.start.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;

public final class EventJoiningClick implements View.OnClickListener {
	public final FeedEventCardView event;

	public EventJoiningClick(FeedEventCardView feedEventCardView) {
		this.event = feedEventCardView;
	}

	@Override
	public final void onClick(View view) {
		FeedEventCardView card = this.event;
		UsersJoiningMeetupActivity.start(card.getContext(), card.meetup.getId());
	}
}
