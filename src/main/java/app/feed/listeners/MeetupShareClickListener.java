package app.feed.listeners;

import android.view.View;

import app.model.MeetupItem;
import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.moschool.R;

/**
 * Lets a meetup invite be shared only while the meetup can still be joined. An expired or full
 * meetup shows a feed toast instead of calling ShareUtils.shareInvite.
 */
public final class MeetupShareClickListener implements View.OnClickListener {

    public final FeedMeetupCardView cardView;

    public final MeetupItem meetup;

    public MeetupShareClickListener(FeedMeetupCardView feedMeetupCardView, MeetupItem meetupItem) {
        this.cardView = feedMeetupCardView;
        this.meetup = meetupItem;
    }

    @Override
    public final void onClick(View view) {
        FeedMeetupCardView feedMeetupCardView = this.cardView;
        MeetupItem meetupItem = this.meetup;
        // Expiry is checked first, so a meetup that is both expired and full shows only the
        // expired toast.
        if (meetupItem.isExpired()) {
            UiHelpers.showFeedToast(feedMeetupCardView, feedMeetupCardView.getResources().getString(R.string.expired_meetup_toast), 0);
        } else if (meetupItem.getNumGoing() >= meetupItem.getMaxNumOfParticipants()) {
            UiHelpers.showFeedToast(feedMeetupCardView, feedMeetupCardView.getResources().getString(R.string.house_full_meetup_toast), 0);
        } else {
            ShareUtils.shareInvite(feedMeetupCardView.getContext(), meetupItem.getShareText(), "Clicked on Share icon on Meetup Feed Card");
        }
    }
}
