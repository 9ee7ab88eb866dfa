/*
 * Click handler that marks the gallery's selection as meant for the feed, then asks for storage
 * permission and starts selection with request code 98.
 */
package app.gallery.actions;

import android.view.View;

import com.fenroza.app.features.gallery.CommunitiesGallery;

import java.util.Arrays;

public final class GalleryStorageClickListener implements View.OnClickListener {
    public final CommunitiesGallery gallery;

    @Override
    public final void onClick(View view) {
        // Set before the request starts, so the flag is already true when selection proceeds.
        this.gallery.postToFeed = true;
        GalleryPermissions.requestPermissionsAndSelect(this.gallery, 98, Arrays.asList(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}));
    }

    public GalleryStorageClickListener(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }
}
