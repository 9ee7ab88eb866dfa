/*
 * Card listener that forwards a card action at an adapter position to SavedItemsAdapter.removeItem
 * for its adapter.
 */
package app.chat.ui;

import com.fenroza.app.features.feed.cardview.SmallerNewsCard;

public class SavedStoryRemoveDelegate implements SmallerNewsCard.CardActionListener {
    public final SavedItemsAdapter presenter;

    public SavedStoryRemoveDelegate(SavedItemsAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCardAction(int adapterPosition) {
        SavedItemsAdapter.removeItem(presenter, adapterPosition);
    }
}
