// Stand-in for toro's Playable, written for this project: one media uri played by an ExoPlayer
// into a PlayerView, keeping its playback position and volume.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;

public interface Playable {

    /** Creates the player; with prepareSource, also starts loading the media. */
    void prepare(boolean prepareSource);

    void setPlayerView(PlayerView playerView);

    void play();

    void pause();

    void release();

    PlaybackInfo getPlaybackInfo();

    void setPlaybackInfo(PlaybackInfo playbackInfo);

    void addEventListener(EventListener listener);

    void removeEventListener(EventListener listener);

    void addOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener);

    void setVolume(float volume);

    void setVolumeInfo(VolumeInfo volumeInfo);

    boolean isPlaying();

    interface EventListener extends Player.EventListener {
    }

    class DefaultEventListener implements EventListener {
    }
}
