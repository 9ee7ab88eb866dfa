/*
 * Shows a saved program card's overflow menu on click, reading the menu from the card so the menu
 * built by the latest bind is used.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.tabscreen.SavedProgramItemCard;

public final class SavedProgramMenuClickListener implements View.OnClickListener {

    public final SavedProgramItemCard card;

    public SavedProgramMenuClickListener(SavedProgramItemCard savedProgramItemCard) {
        this.card = savedProgramItemCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.overflowMenu.show();
    }
}
