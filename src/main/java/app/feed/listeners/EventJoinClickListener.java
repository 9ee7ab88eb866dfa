/*
 * Handles the join button on a meetup feed card. When there is no stored user key, or the meetup
 * is admin-created, it joins at once and disables the action. Otherwise it shows a confirmation
 * popup whose answer goes to MeetupInviteListener.
 */
package app.feed.listeners;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.network.ServiceManager;

public final class EventJoinClickListener implements android.view.View.OnClickListener {
    public final FeedEventCardView eventCard;

    @Override
    public final void onClick(android.view.View view) {
        AppUtils.logEvent("Joined Meetup");
        // An empty user key or an admin-created meetup leads to a direct join; every other case
        // falls through to the popup.
        if (SessionPrefs.getUserKey().isEmpty() || this.eventCard.meetup.isAdminCreated()) {
            // Enqueues the join request for this meetup's id; MeetupJoinCallback receives the card
            // and false.
            ServiceManager.fenrozaServices.joinMeetup(this.eventCard.meetup.getId()).enqueue(new MeetupJoinCallback(this.eventCard, false));
            // Fades the main action button while the request is in flight, and
            // InvitedCardAnimationListener reacts when the fade ends.
            AppUtils.fadeView(this.eventCard.btnMainAction, 0, 200, true, new InvitedCardAnimationListener(this.eventCard));
            // Disables clicks on the action container so the card cannot take another tap on it
            // after joining.
            this.eventCard.mainActionContainer.setClickable(false);
            // Returns early so the swap popup is not shown after a direct join.
            return;
        }
        // The card's context is cast to Activity to reach its fragment manager, so the card must
        // sit in an Activity; string resources fill the popup's message and button texts.
        com.fenroza.app.popup.GenericPopup.newInstance(com.fenroza.moschool.R.drawable.swap_meetup_popup_icon, this.eventCard.getResources().getString(com.fenroza.moschool.R.string.swap_meetup_message), this.eventCard.getResources().getString(com.fenroza.moschool.R.string.swap_meetup_positive), this.eventCard.getResources().getString(com.fenroza.moschool.R.string.swap_meetup_negative), new MeetupInviteListener(this.eventCard)).show(((android.app.Activity) this.eventCard.getContext()).getFragmentManager(), "GenericPopup");
    }

    public EventJoinClickListener(FeedEventCardView eventCard) {
        this.eventCard = eventCard;
    }
}
