/*
 * Runnable that sets prepared spannable text on the meetup card's first message view when it runs,
 * so callers can post it to run later. The SPANNABLE buffer type makes the view keep the text as a
 * Spannable whose spans can still be changed.
 */
package app.feed.listeners;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;

public final class MeetupTextSetter implements Runnable {
    public final FeedMeetupCardView card;
    public final SpannableStringBuilder text;

    public MeetupTextSetter(FeedMeetupCardView feedMeetupCardView, SpannableStringBuilder spannableStringBuilder) {
        this.card = feedMeetupCardView;
        this.text = spannableStringBuilder;
    }

    @Override
    public final void run() {
        this.card.txtMeetupMessage1.setText(this.text, TextView.BufferType.SPANNABLE);
    }
}
