/*
 * Answers the join-confirmation popup. Either choice logs an event, and only yes opens the meetup
 * detail screen with the swapping flag set.
 */
package app.feed.listeners;

import android.content.Intent;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import app.popup.GenericPopupListener;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

public class MeetupInviteListener implements GenericPopupListener {
    public final FeedEventCardView card;

    public MeetupInviteListener(FeedEventCardView card) {
        this.card = card;
    }

    @Override public void onNo() {
        AppUtils.logEvent("NOT NOW on Meetup Confirmation");
    }

    @Override public void onYes() {
        AppUtils.logEvent("JOIN THIS on Meetup Confirmation");

        // The meetup id goes in under the meetupId extra, read from card.meetup at the moment yes
        // is tapped.
        Intent intent = UiHelpers.createExtraIntent(card.getContext(), MeetupDetailsActivity.class, "meetupId", card.meetup.getId());
        // Marks the launch with KEY_SWAPPING_MEETUP set to true.
        intent.putExtra("KEY_SWAPPING_MEETUP", true);
        card.getContext().startActivity(intent);
    }
}
