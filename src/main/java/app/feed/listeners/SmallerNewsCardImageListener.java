/*
 * Image strip listener for a smaller news card. Its only action is in onImageDeleted, which opens
 * the news details screen for the card's post. Selection, empty, long-press and scroll events are
 * ignored.
 */
package app.feed.listeners;

import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;

public class SmallerNewsCardImageListener implements MultipleImageView.MultipleImageViewListener {

    public final SmallerNewsCard card;

    public SmallerNewsCardImageListener(SmallerNewsCard newsCard) {
        this.card = newsCard;
    }

    @Override
    public void onImageSelected(int pos) {
    }

    @Override
    public void onImagesEmpty() {
    }

    @Override
    public void onImageDeleted(int pos) {
        // pos is not used, so every index opens the same post.
        NewsDetailsActivity.launch(card.context, card.postId);
    }

    @Override
    public void onImageLongPressed(int pos) {
    }

    @Override
    public void onImageScrolled(int pos) {
    }
}
