/*
 * Click handler that forwards a tap to the gallery's back-press handling, as the system back key
 * would.
 */
package app.gallery.actions;

import android.view.View;

import com.fenroza.app.features.gallery.CommunitiesGallery;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final CommunitiesGallery gallery;

    @Override
    public final void onClick(View view) {
        this.gallery.onBackPressed();
    }

    public GalleryBackClickListener(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }
}
