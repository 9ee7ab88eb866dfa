/*
 * Shows a saved post card's overflow menu on click, reading the menu from the card so the menu
 * built by the latest bind is used.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.SavedPostItemCard;

public final class SavedPostMenuClickListener implements View.OnClickListener {

    public final SavedPostItemCard card;

    public SavedPostMenuClickListener(SavedPostItemCard savedPostItemCard) {
        this.card = savedPostItemCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.overflowMenu.show();
    }
}
