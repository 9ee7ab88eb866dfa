/*
 * Mutable holder of a Uri, a Post and an isVideo flag, all assigned together by the constructor.
 */
package app.model2;

import android.net.Uri;

import app.model.Post;

public class VideoPostEvent {
    public Uri uri;
    public Post post;
    public boolean isVideo;

    public VideoPostEvent(Uri uri, Post post, boolean isVideo) {
        this.uri = uri;
        this.post = post;
        this.isVideo = isVideo;
    }

}
