/*
 * Responds to a tap on an event card's RSVP control by showing at most one toast that explains why
 * the user cannot join. The checks run in order: expired, then isGoing, then gender against a
 * WOMEN_ONLY or MEN_ONLY privacy. The first match wins, and when none match nothing happens.
 */
package app.feed.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.data.UserSession;
import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.moschool.R;

import java.util.Objects;

public final class EventRsvpClickListener implements View.OnClickListener {
    public final FeedEventCardView card;

    public EventRsvpClickListener(FeedEventCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(card);
        // Gender and privacy are compared by calling equals on them, so a null value throws once
        // the expired and going checks have passed.
        String myGender = UserSession.getLoggedUser().gender;
        String eventPrivacy = card.meetup.getPrivacy();

        // Expiry is checked first, so an expired event shows only the expired toast even when
        // other conditions also hold.
        if (card.meetup.isExpired()) {
            String text = card.getResources().getString(R.string.expired_meetup_toast);
            Toast.makeText(card.getContext(), text, Toast.LENGTH_SHORT).show();

        } else if (card.meetup.isGoing()) {
            String text = card.getResources().getString(R.string.house_full_meetup_toast);
            Toast toast = Toast.makeText(card.getContext(), text, Toast.LENGTH_SHORT);
            TextView txtMsgView = toast.getView().findViewById(android.R.id.message);
            // Centres the message text.
            if (txtMsgView != null) txtMsgView.setGravity(Gravity.CENTER);
            toast.show();

        } else if (myGender.equals("male") && eventPrivacy.equals("WOMEN_ONLY")) {
            String text = card.getResources().getString(R.string.women_only_meetup_toast);
            Toast.makeText(card.getContext(), text, Toast.LENGTH_SHORT).show();

        } else if (myGender.equals("female") && eventPrivacy.equals("MEN_ONLY")) {
            String text = card.getResources().getString(R.string.men_only_meetup_toast);
            Toast.makeText(card.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
