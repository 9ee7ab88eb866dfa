/*
 * Runnable that makes the prompt list's scroll listener act as though scrolling just stopped. It
 * stores a previous state on the card, then calls the listener directly with the idle state.
 */
package app.feed.listeners.prompt;

import com.fenroza.app.features.feed.cardview.promptcreatepost.FeedPromptCardView;

public final class PromptIdleRunnable implements java.lang.Runnable {
    public final FeedPromptCardView card;

    @Override
    public final void run() {
        // 1 is RecyclerView's dragging state, stored on the card before the listener is called
        // with 0, the idle state.
        this.card.lastScrollState = 1;
        // Notify the scroll listener as if scrolling went idle
        this.card.scrollListener.onScrollStateChanged(this.card.promptList, 0);
    }

    public PromptIdleRunnable(FeedPromptCardView card) {
        this.card = card;
    }
}
