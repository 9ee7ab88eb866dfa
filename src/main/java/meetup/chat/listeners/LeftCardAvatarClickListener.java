/*
 * Opens the sender's profile when the avatar on an incoming (left-side) live meetup card is
 * tapped. It does so only when the card has a bound item and the "enable_profile_visit"
 * preference, which defaults to true, allows it.
 */
package meetup.chat.listeners;

import android.view.View;

import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemLeftCardView;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import app.util.AppUtils;

public final class LeftCardAvatarClickListener implements View.OnClickListener {
    public final LiveMeetupChatItemLeftCardView cardView;

    @Override
    public final void onClick(View v) {
        // item is read at click time, so the listener follows whatever the card is currently bound
        // to; with no item the click does nothing.
        if (cardView.item != null) {
            if (AppUtils.getPref("enable_profile_visit", Boolean.TRUE).booleanValue()) {
                UserProfileActivity.startWithUserId(cardView.getContext(), cardView.item.getFromUserId());
            }
        }
    }

    public LeftCardAvatarClickListener(LiveMeetupChatItemLeftCardView cardView) {
        this.cardView = cardView;
    }
}
