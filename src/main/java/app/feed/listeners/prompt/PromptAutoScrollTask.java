package app.feed.listeners.prompt;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroza.app.features.feed.cardview.promptcreatepost.FeedPromptCardView;

import java.util.TimerTask;

/**
 * Auto scrolls the prompt list forward, or backward once the end is reached.
 */
public class PromptAutoScrollTask extends TimerTask {
    /**
     * Card that holds the prompt list, its adapter, and the isAnimating flag set by
     * PromptTouchListener.
     */
    public final FeedPromptCardView card;

    public PromptAutoScrollTask(FeedPromptCardView card) {
        this.card = card;
    }

    @Override
    public void run() {
        // Don't auto scroll if user touching it
        if (card.isAnimating) {
            // Skips this tick entirely; the next timer run checks again.
            return;
        }

        // May be -1 when no item is fully visible; in that case the check below scrolls forward to
        // position 0 if the list has any items.
        int currentItem = ((LinearLayoutManager) card.promptList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        // With 5 items: current 3 scrolls to 4; current 4 gives 5 > 4, so it scrolls back to 3;
        // the next tick then sees 3 and moves forward again. Scrolling is posted to the UI thread
        // because TimerTask runs on the timer's own thread.
        if (currentItem + 1 <= card.adapter.getItemCount() - 1) {
            ((androidx.appcompat.app.AppCompatActivity) card.getContext()).runOnUiThread(new PromptScrollNextTask(this, currentItem));
        }
        else if (currentItem - 1 >= 0){
            ((androidx.appcompat.app.AppCompatActivity) card.getContext()).runOnUiThread(new PromptScrollPreviousTask(this, currentItem));
        }
    }
}
