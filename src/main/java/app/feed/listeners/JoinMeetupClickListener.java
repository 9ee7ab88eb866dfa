/*
 * Handles the join button on a meetup feed card. With a non-empty stored user key, it shows a
 * popup asking whether to swap meetups and leaves the answer to MeetupSwapListener. Otherwise it
 * enqueues the join request, fades out the main button and makes the action container unclickable.
 */
package app.feed.listeners;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.popup.GenericPopup;
import com.fenroza.moschool.R;

import app.util.AppUtils;
import app.util.SessionPrefs;

public final class JoinMeetupClickListener implements View.OnClickListener {
    public final FeedMeetupCardView card;

    @Override
    public final void onClick(View view) {
        AppUtils.logEvent("Joined Meetup");
        if (!SessionPrefs.getUserKey().isEmpty()) {
            GenericPopup swapPopup = GenericPopup.newInstance(R.drawable.swap_meetup_popup_icon, card.getResources().getString(R.string.swap_meetup_message), card.getResources().getString(R.string.swap_meetup_positive), card.getResources().getString(R.string.swap_meetup_negative), new MeetupSwapListener(card));
            // The card's context must be an Activity, because the popup is shown through its
            // fragment manager; any other context makes the cast throw.
            Activity activity = (Activity) card.getContext();
            swapPopup.show(activity.getFragmentManager(), "GenericPopup");
        } else {
            ServiceManager.fenrozaServices.joinMeetup(this.card.meetup.getId()).enqueue(new MeetupCardJoinCallback(this.card, false));
            AppUtils.fadeView(this.card.btnMainAction, 0, 200, true, new MeetupJoiningAnimationListener(this.card));
            this.card.mainActionContainer.setClickable(false);
        }

    }

    public JoinMeetupClickListener(FeedMeetupCardView card) {
        this.card = card;
    }
}
