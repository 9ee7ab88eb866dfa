/*
 * Answers the swap-meetup popup. Both buttons log an event, but only Yes opens the details screen
 * for the card's meetup, passing its id as meetupId and KEY_SWAPPING_MEETUP set to true.
 */
package app.feed.listeners;

import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

import app.popup.GenericPopupListener;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

public class MeetupSwapListener implements GenericPopupListener {

    public final FeedMeetupCardView card;

    public MeetupSwapListener(FeedMeetupCardView card) {
        this.card = card;
    }


    @Override
    public void onNo() {
        AppUtils.logEvent("NOT NOW on Meetup Confirmation");
    }

    @Override
    public void onYes() {
        AppUtils.logEvent("JOIN THIS on Meetup Confirmation");
        Context context = card.getContext();
        String meetupId = card.meetup.getId();
        Intent intent = UiHelpers.createExtraIntent(context, MeetupDetailsActivity.class, "meetupId", meetupId);
        intent.putExtra("KEY_SWAPPING_MEETUP", true);
        context.startActivity(intent);
    }
}
