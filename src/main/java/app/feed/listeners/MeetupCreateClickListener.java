package app.feed.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.model.MeetupItem;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.meetups.CreateMeetupActivity;

/**
 * Opens CreateMeetupActivity for the meetup captured when the listener was built, passing its id
 * and false. The tap therefore acts on that meetup even if the card later shows another one.
 */
public final class MeetupCreateClickListener implements View.OnClickListener {

    public final FeedMeetupCardView cardView;

    public final MeetupItem meetup;

    public MeetupCreateClickListener(FeedMeetupCardView feedMeetupCardView, MeetupItem meetupItem) {
        this.cardView = feedMeetupCardView;
        this.meetup = meetupItem;
    }

    @Override
    public final void onClick(View view) {
        // The card serves only as a LinearLayout here, to supply the context for the launch.
        LinearLayout linearLayout = this.cardView;
        MeetupItem meetupItem = this.meetup;
        CreateMeetupActivity.launch(linearLayout.getContext(), meetupItem.getId(), false);
    }
}
