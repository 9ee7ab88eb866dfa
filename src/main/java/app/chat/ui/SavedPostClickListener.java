/*
 * Click handler for a saved post card. It opens NewsDetailsActivity for the card's item, passing
 * the item id converted to a string.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.tabscreen.SavedPostItemCard;

public class SavedPostClickListener implements View.OnClickListener {
    public final SavedPostItemCard card;

    public SavedPostClickListener(SavedPostItemCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // card.item is read at click time, so it must be set by then.
        NewsDetailsActivity.launch(card.getContext(), String.valueOf(card.item.getId()));
    }
}
