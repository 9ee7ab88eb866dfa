/*
 * Opens the creator's profile when a gallery item's user is tapped.
 */
package app.gallery.actions;

import android.view.View;

import app.model.Post;
import app.util.SessionPrefs;

import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public final class GalleryUserClickListener implements View.OnClickListener {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final Post post;

    @Override
    public final void onClick(View view) {
        // The current user is sent to their own account tab; anyone else opens the profile screen
        // by id.
        if (SessionPrefs.isCurrentUserId(this.post.getCreatedBy().id)) {
            UserAccountTabScreen.openProfileTab(this.holder.adapter.context);
        } else {
            UserProfileActivity.startWithUserId(this.holder.adapter.context, this.post.getCreatedBy().id);
        }
    }

    public GalleryUserClickListener(GalleryAdapter.GalleryViewHolder holder, Post post) {
        this.holder = holder;
        this.post = post;
    }
}
