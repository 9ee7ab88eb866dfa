/*
 * Opens the photo preview screen when a community album photo is tapped. Before launching, it
 * publishes the adapter's items into the static CommunitiesGallery.cachedPosts, so code reading
 * that field sees this list, and it passes the tapped position and creator id.
 */
package app.gallery.actions;

import android.content.Context;
import android.view.View;

import app.model.Post;
import app.util.AppUtils;

import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

public final class CommunityPhotoClickListener implements View.OnClickListener {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final Post post;

    @Override
    public final void onClick(View view) {
        Context context = this.holder.itemView.getContext();
        AppUtils.logEvent("Clicked on Photo in Community Album");
        // Replaces the shared static list with this adapter's items; this must happen before the
        // preview opens.
        CommunitiesGallery.cachedPosts = this.holder.adapter.items;
        // getAdapterPosition can be -1 if the holder is no longer bound; the null argument and the
        // final true are passed through unchanged.
        PhotoPreviewActivity.open(context, null, this.holder.getAdapterPosition(), this.post.getCreatedBy().id, "IS_COMMUNITIES_PHOTOS", this.holder.adapter.mediaType2, CommunitiesGallery.class.getSimpleName(), true);
    }

    public CommunityPhotoClickListener(GalleryAdapter.GalleryViewHolder holder, Post post) {
        this.holder = holder;
        this.post = post;
    }
}
