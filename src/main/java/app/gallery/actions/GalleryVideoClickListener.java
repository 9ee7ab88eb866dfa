/*
 * Plays a gallery video in SinglePlayerActivity, started for result with code 569. It passes the
 * post id so the player can offer deletion, and needs the adapter's context to be a
 * BaseLocationActivity.
 */
package app.gallery.actions;

import android.net.Uri;
import android.view.View;

import app.common.listeners.BaseLocationActivity;
import app.model.Post;

import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.app.features.toro.SinglePlayerActivity;

public final class GalleryVideoClickListener implements View.OnClickListener {
    public final GalleryAdapter.GalleryViewHolder holder;
    public final Uri uri;
    public final Post post;

    /**
     * Casting the adapter context is the only way a result comes back here, because the call goes
     * through that activity.
     */
    @Override
    public final void onClick(View view) {
        ((BaseLocationActivity) this.holder.adapter.context).startActivityForResult(SinglePlayerActivity.createIntentWithDelete(this.holder.adapter.context, 0, this.uri, null, true, this.post.getId()), 569);
    }

    public GalleryVideoClickListener(GalleryAdapter.GalleryViewHolder holder, Uri uri, Post post) {
        this.holder = holder;
        this.uri = uri;
        this.post = post;
    }
}
