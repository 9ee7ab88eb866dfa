/*
 * Click handler for a meetup feed card's invite button, which hands the meetup's share text to the
 * app's share helper.
 */
package app.feed.listeners;

import app.common.share.ShareUtils;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;

public final class EventInviteClickListener implements android.view.View.OnClickListener {
    public final FeedEventCardView eventCard;

    @Override
    public final void onClick(android.view.View view) {
        // The third argument is a fixed label naming this button as where the share began.
        ShareUtils.shareInvite(this.eventCard.getContext(), this.eventCard.meetup.getShareText(), "Invite button on Meetup Feed Card");
    }

    public EventInviteClickListener(FeedEventCardView eventCard) {
        this.eventCard = eventCard;
    }
}
