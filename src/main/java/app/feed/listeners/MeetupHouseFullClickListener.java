/*
 * Shows the house-full toast through the feed's toast helper whenever the meetup card's control is
 * tapped, without checking the meetup's state.
 */
package app.feed.listeners;

import android.view.View;
import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;

public final class MeetupHouseFullClickListener implements View.OnClickListener {
    public final FeedMeetupCardView card;

    public MeetupHouseFullClickListener(FeedMeetupCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        UiHelpers.showFeedToast(card, card.getResources().getString(R.string.house_full_meetup_toast), Toast.LENGTH_SHORT);
    }
}
