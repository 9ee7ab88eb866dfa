/*
 * Mutable holder of a Uri, a Post and a deleted flag, all assigned together by the constructor.
 */
package app.model2;

import android.net.Uri;

import app.model.Post;

public class PostDeletedEvent {
    public Uri uri;
    public Post post;
    public boolean deleted;

    public PostDeletedEvent(Uri uri, Post post, boolean deleted) {
        this.uri = uri;
        this.post = post;
        this.deleted = deleted;
    }
}
