/*
 * A Runnable that puts a prepared spannable meetup message into the card's first message view. It
 * then queues MeetupLineCountFixer on that same view, so the fixer runs on a later pass of the
 * view's message queue, not inline.
 */
package app.feed.listeners;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;

public final class MeetupMessageUpdater implements Runnable {

    public final FeedMeetupCardView cardView;

    public final SpannableStringBuilder message;

    public MeetupMessageUpdater(FeedMeetupCardView feedMeetupCardView, SpannableStringBuilder spannableStringBuilder) {
        this.cardView = feedMeetupCardView;
        this.message = spannableStringBuilder;
    }

    @Override
    public final void run() {
        FeedMeetupCardView feedMeetupCardView = this.cardView;
        SpannableStringBuilder spannableStringBuilder = this.message;
        // BufferType.SPANNABLE stores the text as a Spannable, so its spans can still be changed
        // after it is set.
        feedMeetupCardView.txtMeetupMessage1.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // Posted so the refresh runs after the new message has been laid out.
        feedMeetupCardView.txtMeetupMessage1.post(new Runnable() {
            @Override
            public void run() {
                new MeetupLineCountFixer(cardView).run();
            }
        });
    }
}
