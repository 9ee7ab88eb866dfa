package com.fenroza.app.custom.widgets.realtime.stream;

import android.os.Bundle;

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
        articleUrl = getIntent().getStringExtra("ARTICLE_URL");
        playerView = new LivePlayerView(this, null);
        setContentView(playerView);
        // Immersive full screen; the quality dialog's dismiss listener restores it.
        getWindow().getDecorView().setSystemUiVisibility(3846);
        playerView.selectStream(LivePlayerView.StreamMode.LIVE_STREAM);
        playerView.setFullscreen(true);
        playerView.setWhatsAppListener(new ShareArticleClickListener(this));
        playerView.setOnDialogDismiss(new FullscreenDismissListener(this));
        playerView.loadStream(getIntent().getStringExtra("STREAM_URL"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerView.resume();
    }
}
