/*
 * Listens to a multi-image view on a post card; only the deleted-image callback acts, and the
 * other callbacks are empty. That callback opens the image viewer with the whole image array as
 * JSON text and the given position, then applies a fade transition.
 */
package app.feed.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.custom.widgets.MultipleImageView;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public class ImagePagerListener implements MultipleImageView.MultipleImageViewListener {
    public final FeedPostCardNew card;
    public final JsonArray images;

    public ImagePagerListener(FeedPostCardNew fpcn, JsonArray n) {
        this.card = fpcn;
        this.images = n;
    }
    @Override
    public void onImageSelected(int imagePosition) {

    }

    @Override
    public void onImagesEmpty() {

    }

    @Override
    public void onImageScrolled(int imagePosition) {

    }

    @Override
    public void onImageLongPressed(int imagePosition) {

    }

    @Override
    public void onImageDeleted(int imagePosition) {
        Intent intent = new Intent(card.getContext(), ImageViewerActivity.class);
        // The array is passed as its JSON string, and the viewer gets the start position alongside
        // it.
        intent.putExtra("multiple_image_url", this.images.toString());
        intent.putExtra("multiple_image_position", imagePosition);
        // The context is cast to Activity right after starting, so the fade transition replaces
        // the default one; a context that is not an Activity would throw ClassCastException at
        // that cast.
        card.getContext().startActivity(intent);
        ((Activity) card.getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
