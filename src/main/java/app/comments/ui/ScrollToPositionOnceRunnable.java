/*
 * Scrolls the activity's comment list to a fixed position once, then drops any other pending posts
 * of this same instance from the list's queue.
 */
package app.comments.ui;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class ScrollToPositionOnceRunnable implements Runnable {
    public final ComplaintDetailActivity owner;
    public final int position;

    public ScrollToPositionOnceRunnable(ComplaintDetailActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.commentsList.scrollToPosition(position);
        owner.commentsList.removeCallbacks(this);
    }
}
