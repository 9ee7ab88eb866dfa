/*
 * Passes the player's fullscreen callbacks to the program screen and ignores play-state changes.
 */
package app.features.live.listeners;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * The program player's fullscreen buttons turn the screen to landscape and back.
 */
public final class LivePlayerListener implements LivePlayerView.LivePlayerViewListener {
    public final ProgramDetailActivity activity;

    public LivePlayerListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
    }

    @Override
    public void onFullscreenRequested() {
        // Entering passes true and leaving passes false as the first argument. The second argument
        // is true in both calls.
        activity.applyFullscreen(true, true);
    }

    @Override
    public void onFullscreenExited() {
        activity.applyFullscreen(false, true);
    }
}
