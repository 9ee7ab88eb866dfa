/*
 * Click handler that asks for storage and camera permissions and then starts selection through
 * GalleryPermissions, using request code 97.
 */
package app.gallery.actions;

import android.view.View;

import com.fenroza.app.features.gallery.CommunitiesGallery;

import java.util.Arrays;

public final class GalleryPermissionClickListener implements View.OnClickListener {
    public final CommunitiesGallery gallery;

    @Override
    public final void onClick(View view) {
        // GalleryStorageClickListener uses code 98 and asks for storage alone.
        GalleryPermissions.requestPermissionsAndSelect(this.gallery, 97, Arrays.asList(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}));
    }

    public GalleryPermissionClickListener(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }
}
