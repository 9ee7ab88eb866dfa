package app.features.live.listeners;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Smoothly scrolls the comment list to its last row, taken when the response was handled.
 */
public final class ScrollToLastRunnable implements Runnable {
    public final ProgramDetailActivity activity;
    public final int lastPosition;

    public ScrollToLastRunnable(ProgramDetailActivity activity, int lastPosition) {
        this.activity = activity;
        this.lastPosition = lastPosition;
    }

    @Override
    public void run() {
        activity.binding.commentList.smoothScrollToPosition(lastPosition);
    }
}
