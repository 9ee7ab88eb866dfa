/*
 * Opens a post's attached document when its row is tapped, reading the URL from the doc field of
 * the entry at the tapped position in the documents array.
 */
package app.features.postdetails.cards;

import android.net.Uri;

import app.feed.listeners.DocumentListAdapter;
import app.util.download.FileOpener;
import app.util.AppUtils;
import com.google.gson.JsonArray;

import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

public final class DocumentClickListener implements DocumentListAdapter.DocumentClickListener {
  public final PostDetailsCardView card;
  public final JsonArray documents;

  public DocumentClickListener(PostDetailsCardView PostDetailsCardView, JsonArray documents) {
    card = PostDetailsCardView;
    this.documents = documents;
  }


  @Override public final void onItemClick(int position) {
    // position must index into documents, and that entry must be an object with a string doc
    // field, or the Gson calls throw.
    String url =  documents.get(position).getAsJsonObject().getAsJsonPrimitive("doc").getAsString();
    Uri uri = Uri.parse(url);

    // URIs that isHttpUri rejects are ignored, so the tap does nothing.
    if (AppUtils.isHttpUri(uri)) {
      FileOpener.fetchAndOpen(card.getContext(), url);
    }
  }
}
