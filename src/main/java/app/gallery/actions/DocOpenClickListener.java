/*
 * Opens the document of a gallery post when its row is tapped, fetching it through FileOpener only
 * when the URI passes the HTTP check.
 */
package app.gallery.actions;

import android.net.Uri;
import android.view.View;

import app.util.download.FileOpener;
import app.model.Media;
import app.model.Post;
import app.util.AppUtils;

import com.fenroza.app.features.gallery.GalleryAdapter;

public final class DocOpenClickListener implements View.OnClickListener {
    public final GalleryAdapter.DocViewHolder holder;
    /**
     * Despite its name, this holds the whole Post, not a Media item.
     */
    public final Post media;

    @Override
    public final void onClick(View view) {
        // Uses only the first media entry, so the post's media list must not be empty.
        String doc = ((Media) this.media.getMedia().get(0)).getDoc();
        // A URI the check rejects leads to no action.
        if (AppUtils.isHttpUri(Uri.parse(doc))) {
            FileOpener.fetchAndOpen(this.holder.adapter.context, doc);
        }
    }

    public DocOpenClickListener(GalleryAdapter.DocViewHolder holder, Post post) {
        this.holder = holder;
        this.media = post;
    }
}
