/*
 * Click handler that returns the gallery list to its first item.
 */
package app.gallery.actions;

import android.view.View;

import com.fenroza.app.features.gallery.CommunitiesGallery;

public final class GalleryScrollTopClickListener implements View.OnClickListener {
    public final CommunitiesGallery gallery;

    @Override
    public final void onClick(View view) {
        // Jumps straight to the top without a smooth-scroll animation.
        this.gallery.galleryRecyclerView.scrollToPosition(0);
    }

    public GalleryScrollTopClickListener(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }
}
