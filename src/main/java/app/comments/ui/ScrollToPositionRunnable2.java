package app.comments.ui;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class ScrollToPositionRunnable2 implements Runnable {
    public final ComplaintDetailActivity.CommentsCallback owner;
    public final int position;

    public ScrollToPositionRunnable2(ComplaintDetailActivity.CommentsCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Scrolls the enclosing activity's comments list. Removing itself afterwards also drops
        // any further pending posts of this runnable.
        owner.this$0.commentsList.scrollToPosition(position);
        owner.this$0.commentsList.removeCallbacks(this);
    }
}
