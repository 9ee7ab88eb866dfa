/*
 * Removes a saved story card from the saved stories activity's adapter and marks the activity's
 * result as changed.
 */
package app.chat.ui;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.features.tabscreen.SavedStoriesActivity;

public class SavedStoryRemoveListener implements SmallerNewsCard.CardActionListener {
    public final SavedStoriesActivity activity;

    public SavedStoryRemoveListener(SavedStoriesActivity storiesActivity) {
        this.activity = storiesActivity;
    }

    @Override
    public void onCardAction(int adapterPosition) {
        SavedActivityAdapter adapter = activity.adapter;
        // The position indexes items directly; the range notice that follows makes later cards
        // rebind, since their bound position shifts down by one.
        adapter.items.remove(adapterPosition);
        adapter.notifyItemRemoved(adapterPosition);
        adapter.notifyItemRangeChanged(adapterPosition, adapter.items.size());
        activity.resultChanged = true;
    }
}
