/*
 * Builds a LivePlayerView in code as the whole content, switches to immersive full screen and sets
 * the player up before loading the stream URL from the intent. The player is paused and resumed
 * with the activity.
 */
package com.fenroza.app.custom.widgets.realtime.stream;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.live.listeners2.FullscreenDismissListener;
import app.live.listeners2.ShareArticleClickListener;

/**
 * Plays one live stream full screen. The extras give the stream ("STREAM_URL") and the article
 * that the share button sends ("ARTICLE_URL").
 */
public class FullscreenLivePlayerActivity extends AppCompatActivity {
    public String articleUrl;
    public LivePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the intent carries no article extra.
        articleUrl = getIntent().getStringExtra("ARTICLE_URL");
        playerView = new LivePlayerView(this, null);
        setContentView(playerView);
        // Immersive full screen; the quality dialog's dismiss listener restores it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Mode, full-screen state and both listeners are set before loadStream is called.
        playerView.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
        playerView.setFullscreen(true);
        playerView.setWhatsAppListener(new ShareArticleClickListener(this));
        playerView.setOnDialogDismiss(new FullscreenDismissListener(this));
        playerView.loadStream(getIntent().getStringExtra("STREAM_URL"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the activity leaves the foreground and restarts in onResume.
        playerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerView.resume();
    }
}
