/*
 * Runnable that scrolls the comments list to a fixed position and then drops any still-queued
 * posts of itself from that list.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public class ScrollToPositionOnceTask implements Runnable {

    public final PostDetailActivity owner;
    public final int position;

    public ScrollToPositionOnceTask(PostDetailActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.commentsList.scrollToPosition(position);
        // removeCallbacks(this) clears pending copies of this same instance, so repeated posts do
        // not scroll again.
        owner.commentsList.removeCallbacks(this);
    }
}
