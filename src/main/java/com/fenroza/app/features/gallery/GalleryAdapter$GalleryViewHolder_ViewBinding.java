/*
 * Binds the four views of a gallery row to a GalleryViewHolder. Each one is looked up by id in the
 * row view and cast to the field's declared type, and a missing view or a type mismatch stops
 * construction with an error naming the field. unbind does nothing, so the references stay set.
 */
package com.fenroza.app.features.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GalleryAdapter$GalleryViewHolder_ViewBinding
implements Unbinder {
    /**
     * Called through ButterKnife.bind in GalleryViewHolder's constructor. The gallery_item layout
     * that the adapter inflates for every media type except DOCUMENT must supply all four ids.
     */
    public GalleryAdapter$GalleryViewHolder_ViewBinding(GalleryAdapter.GalleryViewHolder galleryViewHolder, View view) {
        galleryViewHolder.userPostPhoto = Utils.castView(Utils.findRequiredView(view, R.id.user_gallery_photo, (String) "field 'userPostPhoto'"), R.id.user_gallery_photo, (String) "field 'userPostPhoto'", ImageView.class);
        galleryViewHolder.userImageView = Utils.castView(Utils.findRequiredView(view, R.id.user_image, (String) "field 'userImageView'"), R.id.user_image, (String) "field 'userImageView'", CircularImageView.class);
        galleryViewHolder.loaderView = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, (String) "field 'loaderView'"), R.id.fenroza_loader, (String) "field 'loaderView'", FenrozaLoaderView.class);
        galleryViewHolder.playIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageview_play_icon, (String) "field 'playIcon'"), R.id.imageview_play_icon, (String) "field 'playIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
