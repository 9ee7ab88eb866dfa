/*
 * Copies the rate-us layout's current width into card.rateUsState. Android reports 0 until the
 * view has been laid out.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedRateUsCardView;

public class RateUsLayoutRunnable implements Runnable {
    public final FeedRateUsCardView card;

    public RateUsLayoutRunnable(FeedRateUsCardView card) { this.card = card; }

    @Override public void run() {
        int width = card.parentLayout.getWidth();
        card.parentLayout.getHeight();

        card.rateUsState = width;
    }
}
