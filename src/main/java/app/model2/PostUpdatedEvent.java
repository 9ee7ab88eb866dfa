/*
 * Mutable holder of a Post and a boolean flag stored in updated.
 */
package app.model2;

import app.model.Post;

public class PostUpdatedEvent {
    public Post post;
    public boolean updated;

    public PostUpdatedEvent(Post post, boolean deleted) {
        this.post = post;
        this.updated = deleted;
    }

}
