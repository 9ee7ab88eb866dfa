/*
 * Runs when the main action button's animation ends after a successful join. It restyles the
 * button to the invite state and then opens the meetup's detail screen.
 */
package app.feed.listeners;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.moschool.R;

import app.common.share.AnimationAdapter;
import androidx.core.content.res.ResourcesCompat;

public class MeetupInviteAnimationListener extends AnimationAdapter {
    public final FeedEventCardView card;

    public MeetupInviteAnimationListener(FeedEventCardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Same white text on invited_card_rejected_bg styling as the joining state, but with the
        // invite label.
        Drawable background = card.getResources().getDrawable(R.drawable.invited_card_rejected_bg, null);
        int color = ResourcesCompat.getColor(card.getResources(), R.color.white, null);

        card.mainActionContainer.setBackground(background);
        card.btnMainAction.setTextColor(color);
        card.btnMainAction.setText(R.string.invite_caps);

        // The detail screen opens only after the button is restyled, so the card already shows the
        // invite state on return.
        MeetupDetailsActivity.openMeetup(card.getContext(), card.meetup.getId(), null, (byte) 100);
    }
}
