/*
 * Handles image events from a multiple-image widget on a larger news card. Only a deletion event
 * does anything: it opens the news details screen for the card's post. Selection, long-press,
 * empty-list and scroll events have empty bodies.
 */
package app.feed.listeners;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;

public class BiggerNewsImageListener implements MultipleImageView.MultipleImageViewListener {
    /**
     * Source of the context and post id used when opening details.
     */
    public final BiggerNewsCard card;

    @Override
    public void onImageSelected(int selectedPosition) {

    }

    @Override
    public void onImageLongPressed(int position) {

    }

    @Override
    public void onImageDeleted(int deletedPosition) {
        // Opens details with the card's own context and post id, so the deleted position plays no
        // part.
        NewsDetailsActivity.launch(card.context, card.postId);
    }

    @Override
    public void onImagesEmpty() {

    }

    @Override
    public void onImageScrolled(int position) {

    }

    public BiggerNewsImageListener(BiggerNewsCard card) {
        this.card = card;
    }
}
