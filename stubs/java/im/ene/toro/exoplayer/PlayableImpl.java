// Stand-in for toro's PlayableImpl, written for this project: plays its media uri with an
// ExoPlayer (served: com.google.android.exoplayer 2.14.2) made by its ExoCreator.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;

public class PlayableImpl implements Playable {
    protected final ExoCreator creator;
    protected final Uri mediaUri;
    protected final String fileExt;
    protected SimpleExoPlayer player;
    protected PlayerView playerView;
    private final PlaybackInfo playbackInfo = new PlaybackInfo();
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<ToroPlayer.OnVolumeChangeListener> volumeListeners = new ArrayList<>();
    private boolean sourcePrepared;

    public PlayableImpl(ExoCreator creator, Uri mediaUri, String fileExt) {
        this.creator = creator;
        this.mediaUri = mediaUri;
        this.fileExt = fileExt;
    }

    @Override
    public void prepare(boolean prepareSource) {
        if (player == null) {
            player = creator.createPlayer();
            for (EventListener listener : listeners) player.addListener(listener);
            applyVolume();
            if (playerView != null) playerView.setPlayer(player);
            // fileExt is stored but never read, so MediaItem.fromUri leaves the source type to
            // what ExoPlayer infers from the uri alone, unlike toro, where the extension passed in
            // picks the kind of media source (an HLS one, for example).
            player.setMediaItem(MediaItem.fromUri(mediaUri));
            seekToSaved();
        }
        if (prepareSource && !sourcePrepared) {
            sourcePrepared = true;
            player.prepare();
        }
    }

    private void seekToSaved() {
        if (player != null && playbackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
            player.seekTo(playbackInfo.getResumeWindow(), Math.max(0, playbackInfo.getResumePosition()));
        }
    }

    private void applyVolume() {
        VolumeInfo info = playbackInfo.getVolumeInfo();
        if (player != null) player.setVolume(info.isMute() ? 0f : info.getVolume());
    }

    @Override
    public void setPlayerView(PlayerView view) {
        if (playerView == view) return;
        if (playerView != null) playerView.setPlayer(null);
        playerView = view;
        if (view != null) view.setPlayer(player);
    }

    @Override
    public void play() {
        prepare(true);
        if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(player.getCurrentWindowIndex(), 0);
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        if (player == null) return;
        updatePlaybackInfo();
        setPlayerView(null);
        for (EventListener listener : listeners) player.removeListener(listener);
        player.release();
        player = null;
        sourcePrepared = false;
    }

    private void updatePlaybackInfo() {
        if (player != null && player.getPlaybackState() != Player.STATE_IDLE) {
            playbackInfo.setResumeWindow(player.getCurrentWindowIndex());
            playbackInfo.setResumePosition(Math.max(0, player.getCurrentPosition()));
        }
    }

    @Override
    public PlaybackInfo getPlaybackInfo() {
        updatePlaybackInfo();
        VolumeInfo volume = playbackInfo.getVolumeInfo();
        return new PlaybackInfo(playbackInfo.getResumeWindow(), playbackInfo.getResumePosition(),
                new VolumeInfo(volume.isMute(), volume.getVolume()));
    }

    @Override
    public void setPlaybackInfo(PlaybackInfo info) {
        playbackInfo.setResumeWindow(info.getResumeWindow());
        playbackInfo.setResumePosition(info.getResumePosition());
        if (info.getVolumeInfo() != null) setVolumeInfo(info.getVolumeInfo());
        seekToSaved();
    }

    @Override
    public void addEventListener(EventListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (player != null) player.addListener(listener);
    }

    protected List<EventListener> getEventListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
        if (player != null) player.removeListener(listener);
    }

    @Override
    public void addOnVolumeChangeListener(ToroPlayer.OnVolumeChangeListener listener) {
        if (listener != null) volumeListeners.add(listener);
    }

    @Override
    public void setVolume(float volume) {
        setVolumeInfo(new VolumeInfo(volume == 0f, volume));
    }

    @Override
    public void setVolumeInfo(VolumeInfo info) {
        playbackInfo.getVolumeInfo().setTo(info.isMute(), info.getVolume());
        applyVolume();
        for (ToroPlayer.OnVolumeChangeListener listener : new ArrayList<>(volumeListeners)) {
            listener.onVolumeChanged(new VolumeInfo(info.isMute(), info.getVolume()));
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }
}
