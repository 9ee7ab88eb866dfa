/*
 * Hands a text view and its spannable, fixed when the listener is built, to the outgoing card's
 * ellipsizeText on click. Binding new text to the card therefore needs a new listener.
 */
package meetup.chat.listeners;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemRightCardView;

public final class RightCardSpanClickListener implements View.OnClickListener {
    public final LiveMeetupChatItemRightCardView cardView;
    public final TextView textView;
    public final Spannable text;

    @Override
    public final void onClick(View v) {
        cardView.ellipsizeText(textView, text);
    }

    public RightCardSpanClickListener(LiveMeetupChatItemRightCardView cardView, TextView textView, Spannable text) {
        this.cardView = cardView;
        this.textView = textView;
        this.text = text;
    }
}
