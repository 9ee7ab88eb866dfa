/*
 * Runnable that scrolls the comments list to a fixed position each time it runs; unlike
 * ScrollToPositionOnceTask, it leaves any other queued copies in place.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public final class ScrollToPositionTask implements Runnable  {
    public final PostDetailActivity owner;
    public final int position;

    public ScrollToPositionTask(PostDetailActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.commentsList.scrollToPosition(position);
    }
}
