/*
 * Immutable holder of a single post id string, set at construction.
 */
package app.model2;

public class FeedPostEvent {
    public final String postId;

    public FeedPostEvent(String postId) {
        this.postId = postId;
    }
}
