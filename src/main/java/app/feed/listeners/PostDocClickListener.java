/*
 * Opens a document attached to a feed post when its row in the document list is tapped. The row
 * position indexes the post's JSON document array, and only URIs that AppUtils.isHttpUri accepts
 * are fetched and opened.
 */
package app.feed.listeners;

import android.net.Uri;

import app.util.download.FileOpener;
import app.util.AppUtils;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public final class PostDocClickListener implements DocumentListAdapter.DocumentClickListener {
    public final FeedPostCardNew postCard;
    public final com.google.gson.JsonArray docList;

    @Override
    public final void onItemClick(int position) {
        // The position must be a valid index into docList, and that entry must be an object
        // holding a "doc" string.
        String doc = this.docList.get(position).getAsJsonObject().getAsJsonPrimitive("doc").getAsString();
        // A URI the check rejects leads to no action at all.
        if (AppUtils.isHttpUri(Uri.parse(doc))) {
            FileOpener.fetchAndOpen(this.postCard.getContext(), doc);
        }
    }

    public PostDocClickListener(FeedPostCardNew postCard, com.google.gson.JsonArray docList) {
        this.postCard = postCard;
        this.docList = docList;
    }
}
