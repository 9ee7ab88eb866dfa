/*
 * Click handler for a media card that only checks the card's selection listener.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.create.MultiMediaItemCard;

import java.util.Objects;

public class CardRequireActivityListener implements View.OnClickListener {
    public final MultiMediaItemCard card;

    public CardRequireActivityListener( MultiMediaItemCard card) {
        this.card = card;
    }

    /**
     * The cast throws ClassCastException for any other listener type, and requireNonNull throws
     * when none is set; otherwise the click has no effect.
     */
    @Override
    public void onClick(View v) {
        // Fails fast when the card has no citizen news listener attached
        Objects.requireNonNull((CreateCitizenNewsActivity) this.card.selectionListener);
    }
}
