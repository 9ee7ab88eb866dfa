/*
 * Item-touch listener that records on the card whether a finger is down on the prompt list, so
 * PromptAutoScrollTask can skip ticks meanwhile.
 */
package app.feed.listeners.prompt;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.features.feed.cardview.promptcreatepost.FeedPromptCardView;

/**
 * Tracks whether the user is touching the prompt list.
 */
public class PromptTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final FeedPromptCardView card;

    public PromptTouchListener(FeedPromptCardView card) {
        this.card = card;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // A press sets the flag, and the auto-scroll task then returns without scrolling.
            card.isAnimating = true;
        }
        else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Release or cancel clears the flag, so auto-scrolling resumes on the next timer tick.
            card.isAnimating = false;
        }

        // Never intercepts, so the list still receives the touch and scrolls normally.
        return false;
    }
}
