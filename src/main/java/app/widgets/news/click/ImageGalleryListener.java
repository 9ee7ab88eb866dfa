/*
 * Gallery callbacks for a news card's multi-image view. Only a long press acts: it opens the image
 * viewer on the whole image set.
 */
package app.widgets.news.click;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

public class ImageGalleryListener implements MultipleImageView.MultipleImageViewListener {
    public final JsonArray images;
    public final NewsBasicDetailsCard card;

    public ImageGalleryListener(NewsBasicDetailsCard card, JsonArray images) {
        this.card = card;
        this.images = images;
    }

    /**
     * The deletion, emptiness, scrolling and selection callbacks have no effect here.
     */
    @Override
    public void onImageDeleted(int position) {

    }

    @Override
    public void onImageLongPressed(int position) {
        Intent intent = new Intent(card.getContext(), ImageViewerActivity.class);
        // The viewer receives the full JSON array serialized as a string, plus the pressed
        // position.
        intent.putExtra("multiple_image_url", images.toString());
        intent.putExtra("multiple_image_position", position);
        // The fade transition is applied after startActivity and requires the card's context to be
        // an Activity for the cast to succeed.
        card.getContext().startActivity(intent);
        ((Activity) card.getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onImagesEmpty() {

    }

    @Override
    public void onImageScrolled(int position) {

    }

    @Override
    public void onImageSelected(int position) {

    }
}
