/*
 * Scrolls the detail activity's comments list to a fixed position when run. The position is
 * captured at construction, so a run queued for later still scrolls to that saved index.
 */
package app.features.polls;

import com.fenroza.app.features.polls.PollsDetailActivity.CommentsHolder;

public final class ScrollToPositionRunnable implements Runnable {
    public final CommentsHolder owner;
    public final int position;

    public ScrollToPositionRunnable(CommentsHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        this.owner.activity.commentsList.scrollToPosition(this.position);
    }
}
