/*
 * Gives feedback when a meetup card is tapped. It checks the meetup's state and the logged-in
 * user's gender against the meetup's privacy setting and shows a toast for the first rule that
 * applies. The order is expired, then going, then the women-only and men-only rules. If no rule
 * matches, nothing is shown.
 */
package app.feed.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.moschool.R;

import java.util.Objects;

import app.data.UserSession;
import app.ui.util.UiHelpers;

public final class MeetupCardTapListener implements View.OnClickListener {
    public final FeedMeetupCardView card;

    public MeetupCardTapListener(FeedMeetupCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(card);

        // equals is called on both gender and privacy below, so a null in either throws once those
        // branches are reached.
        String gender = UserSession.getLoggedUser().gender;
        String privacy = card.meetup.getPrivacy();

        if (card.meetup.isExpired()) {
            UiHelpers.showFeedToast(card, card.getResources().getString(R.string.expired_meetup_toast), Toast.LENGTH_SHORT);

        } else if (card.meetup.isGoing()) {
            String message = card.getResources().getString(R.string.house_full_meetup_toast);

            // The toast is built by hand so its text can be centered; getView can return null, for
            // example on newer Android versions for text toasts, so both lookups are null-checked
            // and the toast still shows uncentered.
            final Toast toast = Toast.makeText(card.getContext(), message, Toast.LENGTH_SHORT);
            View toastView = toast.getView();
            TextView textView = null;
            if (toastView != null) {
                textView = toastView.findViewById(android.R.id.message);
            }

            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }

            toast.show();
        } else if (gender.equals("male") && privacy.equals("WOMEN_ONLY")) {
            UiHelpers.showFeedToast(card, card.getResources().getString(R.string.women_only_meetup_toast), Toast.LENGTH_SHORT);

        } else if (gender.equals("female") && privacy.equals("MEN_ONLY")) {
            UiHelpers.showFeedToast(card, card.getResources().getString(R.string.men_only_meetup_toast), Toast.LENGTH_SHORT);
        }
    }
}
