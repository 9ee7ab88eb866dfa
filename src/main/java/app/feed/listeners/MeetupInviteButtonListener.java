/*
 * Starts a share of the meetup's invite text when the invite button on a meetup feed card is
 * tapped.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;

import app.common.share.ShareUtils;

public final class MeetupInviteButtonListener implements View.OnClickListener {
    public final FeedMeetupCardView card;

    public MeetupInviteButtonListener(FeedMeetupCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        // The fixed third argument labels where the share started; the text comes from card.meetup
        // when tapped.
        ShareUtils.shareInvite(card.getContext(), card.meetup.getShareText(), "Invite button on Meetup Feed Card");
    }
}
