/*
 * Handles an invite click on the meetup tab by scanning the feed for the first row of view type
 * 778 whose meetup has isGoing set. If one is found, its share text goes to
 * ShareUtils.shareInvite; otherwise the generic invite listener is run with a null view. Both
 * paths tag the share with the same source label.
 */
package app.chat.ui;

import android.view.View;

import app.features.skills.FeedAdapter;
import app.model.MeetupFeedItem;
import app.model.MeetupItem;
import app.common.share.ShareUtils;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupInviteClickListener implements View.OnClickListener {

    public final MeetupTabScreen screen;

    public MeetupInviteClickListener(MeetupTabScreen meetupTabScreen) {
        this.screen = meetupTabScreen;
    }

    @Override
    public final void onClick(View view) {
        MeetupTabScreen meetupTabScreen = this.screen;
        FeedAdapter feedAdapter = meetupTabScreen.feedAdapter;
        int i = 0;
        MeetupItem meetupItem = null;
        while (true) {
            if (i >= feedAdapter.items.size()) {
                break;
            }
            MeetupFeedItem<?> item = feedAdapter.items.get(i);
            // The view-type test comes first, so the cast to MeetupItem is only made for type 778
            // rows.
            if (feedAdapter.getItemViewTypeForPosition(i) == 778 && ((MeetupItem) item.getFeedItem()).isGoing()) {
                meetupItem = (MeetupItem) item.getFeedItem();
                break;
            }
            i++;
        }
        if (meetupItem == null) {
            ((ShareUtils.InviteClickListener) ShareUtils.inviteClickListener(meetupTabScreen.getContext(), "Invite on End of Meetup Page")).onClick((View) null);
        } else {
            ShareUtils.shareInvite(meetupTabScreen.getContext(), meetupItem.getShareText(), "Invite on End of Meetup Page");
        }
    }
}
