/*
 * Plays a live or on-demand stream inside a constraint-layout widget and runs its own overlay
 * controls: mute, quality, fullscreen, go-live and close. It also switches between an audio
 * presentation and a video presentation. The constructor inflates and binds the layout and applies
 * the saved quality preference. selectStream picks the track selector and player for a mode, hooks
 * in listeners and starts a network task every 5 seconds. loadStream then builds a progressive,
 * HLS or DASH source from the URL, prepares the player and builds a quality dialog. The players,
 * the live selector and its parameters live in the PlayerManager singleton, so every instance of
 * this view reaches the same objects.
 */
package com.fenroza.app.custom.widgets.realtime.stream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.resources.ThemeStyleable;
import app.live.listeners.PlayerManager;
import app.popup.DismissClickListener;
import app.popup.TrackSelectionClickListener;
import app.util.SessionPrefs;
import app.live.listeners2.CloseButtonClickListener;
import app.live.listeners2.ControlVisibilityListener;
import app.live.listeners2.LivePlayerCallback;
import app.live.listeners2.LivePlayerEventListener;
import app.live.listeners2.MuteClickListener;
import app.live.listeners2.NetworkQualityTask;
import app.live.listeners2.QualityMenuClickListener;
import app.live.listeners2.StartClickListener;
import app.live.listeners2.StreamCallbackClickListener;
import app.live.listeners2.UnmuteClickListener;
import app.media.kind.MediaKind;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.EventLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.theme.ThemeRelativeLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.custom.widgets.videostreamswitch.StreamSwitch;
import com.fenroza.app.datamodel.StreamingResolutionModel;
import com.fenroza.app.popup.ExoTrackSelectionView;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Implements ExoTrackSelectionView.StreamListener so the selection view built in loadStream can
 * call back into this view through its streamListener field.
 */
public class LivePlayerView extends ConstraintLayout  implements ExoTrackSelectionView.StreamListener {

    /**
     * Child index in llStreamSwitchContainer where the constructor expects the StreamSwitch; the
     * constructor casts whatever child sits there.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.exo_mute_button)
    public View exoMuteButton;
    @BindView(R.id.exo_volume_up_button)
    public View exoVolumeUpButton;
    @BindView(R.id.player_view)
    public PlayerView playerView;

    @BindView(R.id.exo_settings_button)
    public View exoSettingsButton;

    @BindView(R.id.exo_fullscreen_enter_button)
    public View exoFullscreenEnterButton;

    @BindView(R.id.exo_fullscreen_exit_button)
    public View exoFullscreenExitButton;

    @BindView(R.id.exo_progress_placeholder)
    public ImageView exoProgressPlaceholder;

    @BindView(R.id.exo_media_title)
    public TextView exoMediaTitle;

    @BindView(R.id.exo_wave_anim)
    public LottieAnimationView exoWaveAnim;

    /**
     * Not bound by ButterKnife; the constructor looks it up inside audioBgView, so it exists only
     * after binding.
     */
    public LottieAnimationView audioWaveAnim;

    @BindView(R.id.exo_audio_bg_view)
    public ThemeRelativeLayout exoAudioBgView;

    @BindView(R.id.exo_audio_msg)
    public TextView exoAudioMsg;

    @BindView(R.id.exo_go_live_button)
    public View exoGoLiveButton;

    @BindView(R.id.exo_live_button_container)
    public FrameLayout exoLiveButtonContainer;

    @BindView(R.id.exo_live_indicator)
    public View exoLiveIndicator;

    @BindView(R.id.exo_close_button)
    public View exoCloseButton;

    @BindView(R.id.exo_whatsapp_button)
    public View exoWhatsAppButton;

    @BindView(R.id.player_container)
    public ConstraintLayout playerCountainer;

    /**
     * Looked up inside audioBgView by the constructor, like audioWaveAnim.
     */
    public TextView audioText;



    /**
     * Chooses the shared objects selectStream uses: LIVE_STREAM takes PlayerManager's primary
     * player and shared selector, and every other mode takes the secondary player.
     */
    public enum StreamMode {
        LIVE_STREAM,
        PROGRAM;
    }

    public interface LivePlayerViewListener {
        void onPlayStateChanged(boolean playing);
        void onFullscreenRequested();
        void onFullscreenExited();
    }

    @BindView(R.id.ll_stream_switch_container)
    public LinearLayout llStreamSwitchContainer;

    @BindView(R.id.audio_bg_view)
    public ThemeRelativeLayout audioBgView;


    /**
     * Taken from llStreamSwitchContainer at DEFAULT_INDEX; its listener is a LivePlayerCallback
     * that wraps this view.
     */
    public StreamSwitch streamSwitch;


    /**
     * One of PlayerManager's shared players, assigned by selectStream; it stays null until then,
     * which pause and resume check for.
     */
    public SimpleExoPlayer player;

    public LivePlayerViewListener livePlayerViewListener;

    /**
     * Read from the first styled attribute, with false as the default; when true, the constructor
     * sets the player view height to wrap_content.
     */
    public boolean audioOnly;

    public float playbackRate;

    public String streamUri, mediaTitle;

    public boolean playing;
    /**
     * Maps a label to a URL; the JsonObject overload adds only http or https values, while the
     * HashMap overload replaces this map outright.
     */
    public HashMap<String, String> resolutionsAndUris = new HashMap<>();

    /**
     * setAudioMode compares this case-insensitively with "Audio" to decide whether the audio
     * overlays may show at all.
     */
    public String streamType = "Video";

    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public DefaultTrackSelector trackSelector;

    public StreamingResolutionModel resolutionModel;

    public ConnectivityManager connectivityManager;

    public NetworkCapabilities networkCapabilities = null;

    public int preferredHeight = 240;

    /**
     * The quality dialog and its selection view, rebuilt on each loadStream call that gets past
     * the URL check.
     */
    public Pair<Dialog, ExoTrackSelectionView> trackSelectionDialog;

    /**
     * Kept in a field so releasePlayerHooks and onAttachedToWindow remove and re-add the same
     * instance.
     */
    private EventLogger eventLogger;
    private LivePlayerEventListener playerEventListener;
    /**
     * A null value means no network task is scheduled; onAttachedToWindow relies on this to avoid
     * starting a second timer.
     */
    private Timer networkTimer;

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attaching to this view makes the layout's views its children, which ButterKnife.bind
        // needs to find the annotated ids.
        LayoutInflater.from(context).inflate(R.layout.layout_realtime_stream, this, true);

        ButterKnife.bind(this, this);

        // audioBgView must already be bound here, so this lookup has to come after
        // ButterKnife.bind.
        audioText = (TextView) audioBgView.findViewById(R.id.audio_text);
        audioWaveAnim = (LottieAnimationView) audioBgView.findViewById(R.id.audio_wave_anim);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeStyleable.LivePlayerView, 0, 0);
            try {
                audioOnly =  typedArray.getBoolean(0, false);
            } catch (Exception e) {

            } finally {
                // Recycled in finally, so the TypedArray is returned even when the read throws.
                typedArray.recycle();
            }
        }

        if (audioOnly) {
            ViewGroup.LayoutParams viewParams1 = playerView.getLayoutParams();
            viewParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            playerView.setLayoutParams(viewParams1);

        }
        // Assumes the container's first child is a StreamSwitch; any other view type makes this
        // cast throw.
        streamSwitch = (StreamSwitch) llStreamSwitchContainer.getChildAt(DEFAULT_INDEX);
        streamSwitch.setStreamSwitchListener(new LivePlayerCallback(this));

        // A saved preference of "Audio", in any letter case, starts the switch in audio mode.
        if(SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase("Audio")){
            streamSwitch.setStreamMode(MediaKind.AUDIO);

        }

        // Any other value, including an empty one, starts the switch in video mode.
        // setAudioMode(false) then hides both audio overlays, because streamType is still its
        // default "Video" at this point.
        if(!SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase("Audio")){
            setAudioMode(false);
            streamSwitch.setStreamMode(MediaKind.VIDEO);
        }

        // The controller hides after 3000 ms without interaction.
        playerView.setControllerShowTimeoutMs(3000);



    }




    /**
     * Requires a player, set by selectStream. The stream counts as live when the player's duration
     * equals its current position.
     */
    public static void refreshLiveIndicator(LivePlayerView playerView) {
        // For example, a duration of 60000 and a position of 60000 count as live; a position of
        // 59000 shows the go-live button instead.
        boolean isLive = playerView.player.getDuration() == (playerView.player.getCurrentPosition());
        playerView.setLiveIndicator(isLive);
    }

    /**
     * Exactly one of the two views is visible: the live dot when at the live edge, otherwise the
     * go-live button.
     */
    private void setLiveIndicator(boolean isLive) {
        exoLiveIndicator.setVisibility(isLive ? VISIBLE : GONE);
        exoGoLiveButton.setVisibility(isLive ? GONE : VISIBLE);
    }

    public void setLiveStream(boolean isLive){

    }


    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public HashMap<String, String> getResolutionsAndUris() {
        return resolutionsAndUris;
    }

    public String getStreamUri() {
        return streamUri;
    }

    /**
     * setTrackSelection must run first, because trackSelector is handed to a player built here.
     * Each shared player is built only on the first call for its mode. A later call reuses it with
     * the selector it was first built with, which setTrackSelection hands back.
     */
    public void selectStream(StreamMode streamMode) {

        // Drops the listeners and timer tied to the previously selected player, so a player swap
        // leaves no old callbacks or second timer behind.
        releasePlayerHooks();

        setTrackSelection(streamMode);

        // LIVE_STREAM uses the primary slot; PROGRAM and any other value use the secondary slot.
        if(streamMode.equals(StreamMode.LIVE_STREAM)){

            PlayerManager playerManager = PlayerManager.getInstance();
            Context context = getContext();
            if (playerManager.primaryPlayer == null) {
                // Built once with the selector that setTrackSelection just chose and a default
                // load control, then stored in the singleton for reuse.
                playerManager.primaryPlayer = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(new com.google.android.exoplayer2.DefaultLoadControl()).build();
            }
            player = playerManager.primaryPlayer;
        }else {

            PlayerManager playerManager = PlayerManager.getInstance();
            Context context = getContext();
            if (playerManager.secondaryPlayer == null) {
                playerManager.secondaryPlayer = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(new com.google.android.exoplayer2.DefaultLoadControl()).build();
            }
            player = playerManager.secondaryPlayer;
        }

        // PlayerView ignores setPlayer with the player it already holds, so clearing first forces
        // a full rebind even when the shared instance is the same.
        playerView.setPlayer(null);

        playerView.setPlayer(player);

        EventLogger helper = new EventLogger(trackSelector);
        // Kept so releasePlayerHooks can later remove this exact logger.
        eventLogger = helper;

        // register the track selection logger with the player's analytics listeners
        player.addAnalyticsListener(helper);
        // Preparing will not start playback; resume() sets play-when-ready to true.
        player.setPlayWhenReady(false);

        // Controls are rewired on every selectStream call; setOnClickListener replaces the
        // previous listener, so repeated calls do not stack handlers.
        exoMuteButton.setOnClickListener(new MuteClickListener(this));

        exoVolumeUpButton.setOnClickListener(new UnmuteClickListener(this));

        exoSettingsButton.setOnClickListener(new QualityMenuClickListener(this));

        exoFullscreenEnterButton.setOnClickListener(new StreamCallbackClickListener(this));

        exoFullscreenExitButton.setOnClickListener(new StartClickListener(this));

        exoGoLiveButton.setOnClickListener(this::onGoLiveClick);
        exoCloseButton.setOnClickListener(new CloseButtonClickListener(this));

        // register the player event listener
        LivePlayerEventListener eventListener = new LivePlayerEventListener(this);
        // Stored for removal on detach or on the next selectStream call.
        playerEventListener = eventListener;
        player.addListener(eventListener);

        playerView.setControllerVisibilityListener(new ControlVisibilityListener(this));

        // The task first runs immediately, then every 5000 ms on the Timer's own background
        // thread, not the UI thread.
        Timer myTimer = new Timer();
        myTimer.schedule(new NetworkQualityTask(LivePlayerView.this), 0, 5000);
        networkTimer = myTimer;

    }

    /**
     * Seeking to the duration puts the position at the window end, which is the condition
     * refreshLiveIndicator treats as live.
     */
    public void onGoLiveClick(View view) {
        setLiveIndicator(true);
        player.seekTo(player.getDuration());
    }

    /**
     * Does nothing before selectStream has set a player.
     */
    public void pause() {

        if (player == null) {
            return;
        }

        // Lets the screen turn off again while paused.
        playerCountainer.setKeepScreenOn(false);

        player.setPlayWhenReady(false);

        player.getPlaybackState();

        // Both animations pause whether or not their overlays are visible.
        audioWaveAnim.pauseAnimation();
        exoWaveAnim.pauseAnimation();
    }

    /**
     * The mirror of pause: it keeps the screen on, starts playback once ready and runs both wave
     * animations.
     */
    public void resume() {

        if (player == null) {
            return;
        }

        playerCountainer.setKeepScreenOn(true);

        player.setPlayWhenReady(true);

        player.getPlaybackState();

        audioWaveAnim.playAnimation();
        exoWaveAnim.playAnimation();
    }


    /**
     * Requires selectStream to have run first, because player.prepare below uses the player set
     * there.
     */
    public void loadStream(String url) {

        // URLs other than http or https return early, leaving streamUri and the current source
        // unchanged.
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            return;
        }
        streamUri = url;

        Uri uri = Uri.parse(url);
        String userAgent = Util.getUserAgent(getContext(), "ExoPlayer2DownloadManager");

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(getContext(),
                        new DefaultHttpDataSourceFactory(userAgent, null));

        MediaSource mediaSource;

        // The source type comes from substrings of the last path segment. "clip.mp4" gives
        // progressive playback with the live controls hidden, "index.m3u8" gives HLS, and anything
        // else, such as "stream.mpd", gives DASH. The mp3 and mp4 checks run first.
        if (uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
            exoLiveButtonContainer.setVisibility(GONE);
            mediaSource =
                    new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                            new DefaultHttpDataSourceFactory(userAgent, null),
                            new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory())
                            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                            .setContinueLoadingCheckIntervalBytes(1048576)
                            .createMediaSource(uri);

        }else if (uri.getLastPathSegment().contains("m3u8")) {

            exoLiveButtonContainer.setVisibility(VISIBLE);

            // HLS source
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory compositeLoaderFactory = new com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory();
            mediaSource = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(dataSourceFactory)
                    .setCompositeSequenceableLoaderFactory(compositeLoaderFactory)
                    .setLoadErrorHandlingPolicy(loadErrorPolicy)
                    .setAllowChunklessPreparation(false)
                    .createMediaSource(uri);
        } else {

            exoLiveButtonContainer.setVisibility(VISIBLE);

            // DASH source
            com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory chunkSourceFactory =
                    new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(new DefaultHttpDataSourceFactory("ua", new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter()));
            DefaultHttpDataSourceFactory manifestDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null);
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory compositeLoaderFactory = new com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory();

            mediaSource =
                    new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory)
                            .setCompositeSequenceableLoaderFactory(compositeLoaderFactory)
                            .setLoadErrorHandlingPolicy(loadErrorPolicy)
                            .setLivePresentationDelayMs(30000L, false)
                            .createMediaSource(uri);
        }

        // Both flags reset position and state, so a new URL starts from the default position
        // rather than where the last source stopped.
        player.prepare(mediaSource, true, true);

        if (getPlayer() != null) {
            // Requires the view to have been created with an Activity context; any other context
            // type makes this cast throw.
            Activity activity = (Activity) getContext();
            String title = getContext().getString(R.string.select_video_quality);
            DefaultTrackSelector selector = trackSelector;
            Format videoFormat = player.getVideoFormat();

            // build the video quality selection dialog
            Dialog dialog = new Dialog(activity);
            View dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.exo_track_selection_popup, null);
            ExoTrackSelectionView selectionView =
                    (ExoTrackSelectionView) dialogView.findViewById(R.id.exo_track_selection_view);
            TextView cancelButton = (ThemeTextView) dialogView.findViewById(R.id.cancel_button);
            TextView okButton = (ThemeTextView) dialogView.findViewById(R.id.ok_button);
            TextView headerTitle = (TextView) dialogView.findViewById(R.id.header_title);
            selectionView.trackSelector = selector;
            // rendererIndex is static, so setting it to 0 applies to every ExoTrackSelectionView,
            // not only this one.
            ExoTrackSelectionView.rendererIndex = 0;
            selectionView.format = videoFormat;
            selectionView.buildTrackViews();
            headerTitle.setText(title);
            selectionView.selectedName = "";
            // Lets the selection view report choices back through this class's StreamListener
            // implementation.
            selectionView.streamListener = this;
            // OK applies the selection through TrackSelectionClickListener with the dialog; Cancel
            // only dismisses it.
            okButton.setOnClickListener(new TrackSelectionClickListener(selectionView, dialog));
            cancelButton.setOnClickListener(new DismissClickListener(dialog));
            dialog.setContentView(dialogView);
            trackSelectionDialog = Pair.create(dialog, selectionView);
        }

        // Runs right after prepare; if the selector has no mapped track info yet, the settings
        // button stays hidden.
        updateSettingsButton();

    }

    @Override
    public void onDetachedFromWindow() {

        // Hooks are removed before the superclass detaches, so no callbacks or timer ticks reach a
        // detached view.
        releasePlayerHooks();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-hooks only if selectStream has run (eventLogger set) and the hooks were released
        // (networkTimer null), so an attach right after selectStream does not register twice.
        if (player != null && eventLogger != null && networkTimer == null) {
            player.addAnalyticsListener(eventLogger);
            player.addListener(playerEventListener);
            networkTimer = new Timer();
            networkTimer.schedule(new NetworkQualityTask(LivePlayerView.this), 0, 5000);
        }
    }

    /**
     * Safe to call repeatedly: with no player it skips listener removal, and nulling the timer
     * makes the next call skip the cancel.
     */
    private void releasePlayerHooks() {
        if (player != null && eventLogger != null) {
            player.removeAnalyticsListener(eventLogger);
            player.removeListener(playerEventListener);
        }
        if (networkTimer != null) {
            // A cancelled Timer cannot take new tasks, so onAttachedToWindow and selectStream each
            // create a new Timer.
            networkTimer.cancel();
            networkTimer = null;
        }
    }

    public void setAudioMode(Boolean audioMode) {


        // The audio overlays appear only when the saved preference or streamType is "Audio".
        // Inside that branch, audioMode true shows audioBgView and false shows exoAudioBgView, so
        // exactly one of them is visible.
        if(SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase("Audio") ||streamType.equalsIgnoreCase("Audio") ) {

            audioBgView.setVisibility(audioMode ? VISIBLE : GONE);
            exoAudioBgView.setVisibility(!audioMode ? VISIBLE : GONE);

            // Reached with "Auto" only when streamType is "Audio". For example, preference "Auto"
            // with streamType "Audio" shows the low-internet message, while preference "Audio"
            // shows the playing-audio message.
            if(SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase("Auto")) {
                exoAudioMsg.setText(R.string.low_innternet_audio_msg);
                audioText.setText(R.string.low_innternet_audio_msg);
            }else{
                exoAudioMsg.setText(R.string.playing_audio);
                audioText.setText(R.string.playing_audio);
            }

            // The animations follow the playing flag set through setPlaying, not the player's own
            // state.
            if (playing) {
                exoWaveAnim.playAnimation();
                audioWaveAnim.playAnimation();
            } else {
                exoWaveAnim.pauseAnimation();
                audioWaveAnim.pauseAnimation();

            }
        }else{
            // Outside audio mode, both overlays are hidden whatever audioMode says.
            audioBgView.setVisibility(GONE);
            exoAudioBgView.setVisibility( GONE);
        }
    }

    /**
     * Exactly one of the enter and exit buttons is visible at a time.
     */
    public void updateFullscreenButtons(boolean showEnterFullscreenButton) {

        exoFullscreenEnterButton.setVisibility(showEnterFullscreenButton ? VISIBLE : GONE);
        exoFullscreenExitButton.setVisibility(showEnterFullscreenButton ? GONE : VISIBLE);
    }

    public void setPlayerControlsVisibility(Boolean show) {

        if(show) {
            playerView.showController();
        }else {
            playerView.hideController();
        }
    }

    @Override
    public void setVisibility(int visibility) {

        // Also applies the visibility to the video_view child before changing this view's own
        // visibility.
        findViewById(R.id.video_view).setVisibility(visibility);
        super.setVisibility(visibility);

    }

    public void setPlaying(boolean playing) {

        this.playing = playing;
    }

    public void setMediaTitle(String title) {

        // A null or empty title hides the view and leaves the stored mediaTitle unchanged.
        if (TextUtils.isEmpty(title)) {
            exoMediaTitle.setVisibility(GONE);
        } else {
            this.mediaTitle = title;
            exoMediaTitle.setText(title);
            exoMediaTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the title without displaying it; setFullscreen shows it when entering fullscreen.
     */
    public void setMediaTitleForFullScreen(String title) {

        this.mediaTitle = title;
    }

    public void setFullscreen(boolean fullScreen) {


        // Entering fullscreen shows the exit button, hides the controller and darkens the
        // placeholder; leaving reverses all three.
        updateFullscreenButtons(!fullScreen);
        setPlayerControlsVisibility(!fullScreen);
        setDarkExoProgressPlaceholderBackground(fullScreen);
        ViewGroup.LayoutParams viewParams = getLayoutParams();
        ViewGroup.LayoutParams viewParams1 = playerView.getLayoutParams();
        // The heights switch between match_parent and wrap_content; both widths are always
        // match_parent.
        viewParams.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        viewParams1.height =fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        viewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewParams1.width =ViewGroup.LayoutParams.MATCH_PARENT;

        // The title shows only in fullscreen; passing "" hides it and keeps the stored title for
        // later.
        setMediaTitle(fullScreen ? mediaTitle : "");
    }

    // Shows the settings button only when a renderer offers more than one track to choose from.
    public final void updateSettingsButton() {
        boolean hasChoices = false;
        if (player != null) {
            // trackSelector is non-null whenever player is, because selectStream sets both.
            com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (trackInfo != null) {
                // The labelled break leaves both loops at the first match. For example, a renderer
                // whose group holds three video heights shows the button, while a renderer with
                // only single-track groups does not.
                search:
                for (int renderer = 0; renderer < trackInfo.getRendererCount(); renderer++) {
                    TrackGroupArray groups = trackInfo.getTrackGroups(renderer);
                    if (groups != null) {
                        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                            TrackGroup group = groups.get(groupIndex);
                            if (group != null && group.length > 1
                                    && ExoTrackSelectionView.hasVideoTracks(trackInfo, renderer)) {
                                hasChoices = true;
                                break search;
                            }
                        }
                    }
                }
            }
        }
        exoSettingsButton.setVisibility(hasChoices ? VISIBLE : GONE);
    }

    public void setDarkExoProgressPlaceholderBackground(boolean isFullScreen) {

        if (isFullScreen) {
            exoProgressPlaceholder.setBackgroundColor(Color.BLACK);
        } else {
            exoProgressPlaceholder.setBackgroundColor(Color.WHITE);
        }
    }

    public void setLivePlayerViewListener(LivePlayerViewListener listener) {

        this.livePlayerViewListener = listener;
    }

    /**
     * The opaque case uses white, the same as the non-fullscreen case in
     * setDarkExoProgressPlaceholderBackground.
     */
    public void setTransparentExoProgressPlaceholderBackground(boolean isTransparent) {

        if (isTransparent) {
            exoProgressPlaceholder.setBackgroundColor(Color.TRANSPARENT);
        } else {
            exoProgressPlaceholder.setBackgroundColor(Color.WHITE);
        }
    }

    public void setStreamTitle(String streamTitle) {

        // Stores the title without updating the displayed text.
        mediaTitle = streamTitle;
    }

    public void setResolutionsAndUris(HashMap<String, String> resolutions) {
        // Keeps the caller's map itself, so later JsonObject additions also go into that map.
        this.resolutionsAndUris = resolutions;
    }

    public void setOnDialogDismiss(DialogInterface.OnDismissListener listener) {


    }

    /**
     * Adds to the existing map without clearing it; a repeated key overwrites the earlier URL, and
     * values that are not http or https are skipped.
     */
    public void setResolutionsAndUris(com.google.gson.JsonObject mediaJson) {

        for (Object keyObject : mediaJson.keySet()) {
            // JsonObject.keySet yields strings, so this cast always succeeds.
            String entryKey = (String) keyObject;
            String url = mediaJson.get(entryKey).getAsString();
            if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
                resolutionsAndUris.put(entryKey, url);
            }

        }

    }
    /**
     * LIVE_STREAM shares one parameters object and one selector through PlayerManager, built on
     * first use. PROGRAM gets a fresh copy on every call, and a new selector while no shared
     * secondary player exists; once one does, the selector that player was built with.
     */
    public void setTrackSelection(StreamMode streamMode){
        if(streamMode.equals( StreamMode.LIVE_STREAM)){
            PlayerManager parametersManager = PlayerManager.getInstance();
            if (parametersManager.trackParameters == null) {

                // A copy of the defaults, so later edits to it do not reach DEFAULT_WITHOUT_CONTEXT.
                parametersManager.trackParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT.buildUpon().build();

            }

            // Every live view holds the same parameters object from the singleton.
            trackSelectorParameters = parametersManager.trackParameters;

            PlayerManager selectorManager = PlayerManager.getInstance();
            if (selectorManager.trackSelector == null) {
                selectorManager.trackSelector = new DefaultTrackSelector();
            }

            trackSelector = selectorManager.trackSelector;

        }
        else {

            // A copy of the defaults, so later edits to it do not reach DEFAULT_WITHOUT_CONTEXT.
            trackSelectorParameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT.buildUpon().build();
            com.google.android.exoplayer2.SimpleExoPlayer secondaryPlayer = PlayerManager.getInstance().secondaryPlayer;
            // Reuses the selector the existing secondary player was built with, so the parameters
            // set below reach that player.
            trackSelector = secondaryPlayer == null ? new DefaultTrackSelector() : (DefaultTrackSelector) secondaryPlayer.getTrackSelector();

        }

        // Applies the chosen parameters. For PROGRAM with an existing player, this replaces any
        // earlier changes with fresh defaults; for LIVE_STREAM it reapplies the shared object.
        trackSelector.setParameters(trackSelectorParameters);
    }


    public void setWhatsAppListener(View.OnClickListener clickListener){

        // Replaces any earlier click listener on this button with the caller's listener.
        exoWhatsAppButton.setOnClickListener(clickListener);
    }




}
