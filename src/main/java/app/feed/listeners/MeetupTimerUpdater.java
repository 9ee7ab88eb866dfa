/*
 * Runnable that writes a remaining-time text and its unit label into a meetup card's timer views
 * when it runs.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;

public final class MeetupTimerUpdater implements Runnable {
    public final FeedMeetupCardView card;
    public final int minutes;
    public final int hours;
    /**
     * The caller formats this text; this class only displays it.
     */
    public final StringBuilder timerText;

    public MeetupTimerUpdater(FeedMeetupCardView feedMeetupCardView, int minutes, int hours, StringBuilder stringBuilder) {
        this.card = feedMeetupCardView;
        this.minutes = minutes;
        this.hours = hours;
        this.timerText = stringBuilder;
    }

    @Override
    public final void run() {
        // The unit depends on hours. Zero hours with non-negative minutes gives " mins"; for
        // example, hours 0 and minutes 45 gives " mins", while hours 2 gives " hrs".
        if (this.minutes >= 0 && this.hours == 0) {
            this.card.endsInText.setText(" mins");
        } else {
            this.card.endsInText.setText(" hrs");
        }
        this.card.endsTimer.setText(this.timerText);
    }
}
