/*
 * Handles a click on an event card's creator. If the current user created the event, it opens
 * their own profile tab. Otherwise it opens the creator's profile screen by user id.
 */
package app.feed.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import java.util.Objects;

import app.model.MeetupItem;
import app.util.SessionPrefs;

public final class EventCreatorClickListener implements View.OnClickListener {
    public final FeedEventCardView eventCard;
    public final MeetupItem event;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The card is used only as a LinearLayout, to supply a context.
        LinearLayout linearLayout = this.eventCard;
        MeetupItem meetup = this.event;
        Objects.requireNonNull(linearLayout);
        // getCreatedBy() must not be null here, or the click throws.
        if (SessionPrefs.isCurrentUserId(meetup.getCreatedBy().id)) {
            UserAccountTabScreen.openProfileTab(linearLayout.getContext());
        } else {
            UserProfileActivity.startWithUserId(linearLayout.getContext(), meetup.getCreatedBy().id);
        }
    }

    public EventCreatorClickListener(FeedEventCardView feedEventCardView, MeetupItem meetupItem) {
        this.eventCard = feedEventCardView;
        this.event = meetupItem;
    }
}
