// Stand-in for toro's ToroPlayer, written for this project: a list item that can play a video,
// driven by its Container.
package im.ene.toro;

import android.view.View;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {

    View getPlayerView();

    PlaybackInfo getCurrentPlaybackInfo();

    /** Prepares playback in the container, resuming from the given info. */
    void initialize(Container container, PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    /** The player's position in its container's adapter. */
    int getPlayerOrder();

    interface OnVolumeChangeListener {
        void onVolumeChanged(VolumeInfo volumeInfo);
    }
}
