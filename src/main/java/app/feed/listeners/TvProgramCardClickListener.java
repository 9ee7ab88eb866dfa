/*
 * Shows the TV program card's popup menu when the card is tapped; the menu's own listener handles
 * the choices.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.TVProgramCard;

public final class TvProgramCardClickListener implements View.OnClickListener {
    public final TVProgramCard card;

    public TvProgramCardClickListener(TVProgramCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        card.popupMenu.show();
    }
}
