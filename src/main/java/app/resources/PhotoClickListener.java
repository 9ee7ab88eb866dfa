/*
 * Click handler for a photo cell in a community album. It records an analytics event, then opens
 * PhotoPreviewActivity with the adapter's full item list, the tapped position and the photo
 * creator's id. The simple class name of the list view's context is passed as a source tag.
 */
package app.resources;

import android.content.Context;
import android.view.View;

import app.model.Post;
import app.util.AppUtils;

import com.fenroza.app.UserPhotoGalleryListView.PhotoAdapter.PhotoViewHolder;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

import java.util.Objects;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoViewHolder holder;
    public final Context context;
    public final Post photo;

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when holder is null, before anything is logged or opened.
        Objects.requireNonNull(holder);
        AppUtils.logEvent("Clicked on Photo in Community Album");
        // getAdapterPosition gives the holder's current position, or RecyclerView.NO_POSITION (-1)
        // while the holder is not bound to a position.
        PhotoPreviewActivity.open(context, holder.adapter.items, holder.getAdapterPosition(), photo.getCreatedBy().id, "IS_COMMUNITIES_PHOTOS", 1, holder.adapter.listView.getContext().getClass().getSimpleName(), true);
    }

    public PhotoClickListener(PhotoViewHolder holder, Context context, Post photo) {
        this.holder = holder;
        this.context = context;
        this.photo = photo;
    }
}
