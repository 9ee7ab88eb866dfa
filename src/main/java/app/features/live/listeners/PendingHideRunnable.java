package app.features.live.listeners;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Posted on the indicators to fade them out after a delay; fadeOutIndicators removes it again.
 */
public final class PendingHideRunnable implements Runnable {
    public final ProgramDetailActivity activity;

    public PendingHideRunnable(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgramDetailActivity.fadeOutIndicators(activity);
    }
}
