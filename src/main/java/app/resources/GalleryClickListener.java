/*
 * Click handler that records an analytics event, then opens the CommunitiesGallery screen through
 * an Intent built from and started on the gallery view's context.
 */
package app.resources;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.UserPhotoGalleryListView;
import com.fenroza.app.features.gallery.CommunitiesGallery;

public class GalleryClickListener implements View.OnClickListener {
    public final UserPhotoGalleryListView gallery;

    public GalleryClickListener(UserPhotoGalleryListView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        AppUtils.logEvent("Clicked on Grid Icon in Community Album");
        Intent i = new Intent(gallery.getContext(), CommunitiesGallery.class);
        gallery.getContext().startActivity(i);
    }
}
