/*
 * Makes a tapped chat card the reply target in the live meetup screen. The position is fixed when
 * the listener is made, and if the card's context is not a LiveMeetupActivity the click has no
 * effect.
 */
package meetup.chat.listeners;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;

public final class MeetupItemClickListener implements View.OnClickListener {
    public final MeetupChatItemCardView cardView;
    public final int position;

    @Override
    public final void onClick(View v) {
        int pos = position;
        if (cardView.getContext() instanceof LiveMeetupActivity) {
            ((LiveMeetupActivity) cardView.getContext()).setReplyTarget(pos);
        }
    }

    public MeetupItemClickListener(MeetupChatItemCardView cardView, int position) {
        this.cardView = cardView;
        this.position = position;
    }
}
