package app.features.live.listeners;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Scrolls the comment list to an adapter position (headers included) once the list has laid out.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final ProgramDetailActivity activity;
    public final int position;

    public ScrollToPositionRunnable(ProgramDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.binding.commentList.scrollToPosition(position);
    }
}
