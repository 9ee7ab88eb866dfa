/*
 * Runnable that scrolls the detail activity's comment list to a position fixed when it is built,
 * so the scroll can be posted and run later.
 */
package app.comments.ui;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public final class ScrollToPositionRunnable implements Runnable {
    public final ComplaintDetailActivity owner;
    public final int position;

    @Override
    public final void run() {
        int position = this.position;
        owner.commentsList.scrollToPosition(position);
    }

    public ScrollToPositionRunnable(ComplaintDetailActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
