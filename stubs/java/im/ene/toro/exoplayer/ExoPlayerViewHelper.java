// Stand-in for toro's ExoPlayerViewHelper, written for this project: plays a ToroPlayer's media
// uri into its PlayerView (getPlayerView()) through an ExoPlayable.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

/**
 * Wraps one Playable made from the default creator for the player's uri and forwards each call to
 * it, binding it to the player's PlayerView on initialize.
 */
public class ExoPlayerViewHelper {
    private final ToroPlayer player;
    private final Playable playable;

    public ExoPlayerViewHelper(ToroPlayer player, Uri uri) {
        this.player = player;
        this.playable = ToroExo.with(player.getPlayerView().getContext()).getDefaultCreator().createPlayable(uri, null);
    }

    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (playbackInfo != null) playable.setPlaybackInfo(playbackInfo);
        playable.prepare(true);
        playable.setPlayerView((PlayerView) player.getPlayerView());
    }

    public void play() {
        playable.play();
    }

    public void pause() {
        playable.pause();
    }

    public boolean isPlaying() {
        return playable.isPlaying();
    }

    public void release() {
        playable.release();
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        return playable.getPlaybackInfo();
    }

    public void setVolume(float volume) {
        playable.setVolume(volume);
    }

    public void setVolumeInfo(VolumeInfo volumeInfo) {
        playable.setVolumeInfo(volumeInfo);
    }

    public void addPlayerEventListener(Playable.EventListener listener) {
        playable.addEventListener(listener);
    }

    public void removePlayerEventListener(Playable.EventListener listener) {
        playable.removeEventListener(listener);
    }

    public void addOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener) {
        playable.addOnVolumeChangeListener(listener);
    }
}
