/*
 * Keeps the fragment's swipe-to-refresh layout from intercepting touches while the player's time
 * bar is dragged, so dragging the bar does not start a refresh, and releases the layout when the
 * drag ends.
 */
package app.live.listeners;

import com.fenroza.app.features.live.streaming.LiveVideoFragment;

/**
 * Scrub start and move pass true to swipeRefreshLayout.setDisallowIntercept; stop passes false.
 */
public class ScrubRefreshListener implements com.google.android.exoplayer2.ui.TimeBar.OnScrubListener {
    public final LiveVideoFragment fragment;

    public ScrubRefreshListener(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrubMove(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
        fragment.swipeRefreshLayout.setDisallowIntercept(true);
    }

    @Override
    public void onScrubStop(com.google.android.exoplayer2.ui.TimeBar timeBar, long position, boolean canceled) {
        // canceled is not checked, so a cancelled scrub also releases the swipe layout.
        fragment.swipeRefreshLayout.setDisallowIntercept(false);
    }

    @Override
    public void onScrubStart(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
        fragment.swipeRefreshLayout.setDisallowIntercept(true);
    }
}
