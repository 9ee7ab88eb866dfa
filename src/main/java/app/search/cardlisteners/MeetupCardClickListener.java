/*
 * Click listener for a meetup card in group search. It opens the live meetup screen with the
 * meetup id as ARG_MEETUP_ID and starts it for a result with code 6542 through the card's context.
 * That context must be a GroupSearchActivity, or the cast throws.
 */
package app.search.cardlisteners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenroza.app.datamodel.MeetupData;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.app.features.search.cardview.GroupCardView;

import java.util.Objects;

public final class MeetupCardClickListener implements View.OnClickListener {
    public final GroupCardView card;
    public final MeetupData meetup;

    @Override
    public final void onClick(View view) {
        LinearLayout card = this.card;
        MeetupData meetup = this.meetup;
        Objects.requireNonNull(card);
        Intent launchIntent = new Intent(card.getContext(), LiveMeetupActivity.class);
        launchIntent.putExtra("ARG_MEETUP_ID", meetup.getId());
        ((GroupSearchActivity) card.getContext())
                .startActivityForResult(launchIntent, 6542);
    }

    public MeetupCardClickListener(GroupCardView card, MeetupData meetup) {
        this.card = card;
        this.meetup = meetup;
    }
}
