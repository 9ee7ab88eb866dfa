/*
 * Opens the photo preview for a gallery photo that has an image. It passes the adapter's full item
 * list, the tapped position, the creator id and the calling screen's class name as intent extras,
 * and starts the screen for a result.
 */
package app.gallery.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.model.Post;

import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

import java.util.ArrayList;

public final class GalleryPhotoClickListener implements View.OnClickListener {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final Post post;

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty is true for both null and "", so a post without an image ignores the
        // tap.
        if (!TextUtils.isEmpty(this.post.getImage())) {
            Context context = this.holder.itemView.getContext();
            ArrayList<Post> items = this.holder.adapter.items;
            // Can be -1 if the holder is no longer bound to a position.
            int adapterPosition = this.holder.getAdapterPosition();
            String userId = this.post.getCreatedBy().id;
            // Taken from the adapter's context, which may differ from the item view's context used
            // to build the intent.
            String callingActivity = this.holder.adapter.context.getClass().getSimpleName();
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            // The list goes in as a Serializable extra, so its Post items must be serializable.
            intent.putExtra("ARG_USER_ACTIVITIES", items);
            intent.putExtra("ARG_USER_ID", userId);
            intent.putExtra("ARG_POSITION", adapterPosition);
            intent.putExtra("ARG_TYPE", "IS_USER_PHOTOS");
            intent.putExtra("ARG_PAGE_NO", 1);
            intent.putExtra("ARG_CALLING_ACTIVITY", callingActivity);
            // The intent is then started for result with code 569, which needs the item view's
            // context to be an Activity.
            intent.putExtra("ARG_STARTED_FROM_GALLERY", false);
            ((Activity) context).startActivityForResult(intent, 569);
        }
    }

    public GalleryPhotoClickListener(GalleryAdapter.GalleryViewHolder holder, Post post) {
        this.holder = holder;
        this.post = post;
    }
}
