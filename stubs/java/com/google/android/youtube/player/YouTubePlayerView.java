// Stand-in for the YouTube Android Player API's YouTubePlayerView, written for this project: plays
// a YouTube video in a WebView through YouTube's embed page instead of the YouTube app's service.
package com.google.android.youtube.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final WebView webView;
    private boolean initialized;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        boolean restored = initialized;
        initialized = true;
        // Success is reported at once and on every call, with wasRestored true after the first;
        // the real view binds to the YouTube app's service and can report failure.
        listener.onInitializationSuccess(this, new WebPlayer(), restored);
    }

    private class WebPlayer implements YouTubePlayer {
        private boolean playing;
        private boolean showFullscreenButton = true;

        private void open(String videoId, int timeMillis, boolean autoplay) {
            Uri uri = Uri.parse("https://www.youtube.com/embed/").buildUpon()
                    .appendPath(videoId)
                    .appendQueryParameter("autoplay", autoplay ? "1" : "0")
                    .appendQueryParameter("start", String.valueOf(timeMillis / 1000))
                    .appendQueryParameter("fs", showFullscreenButton ? "1" : "0")
                    .appendQueryParameter("playsinline", "1")
                    .build();
            webView.loadUrl(uri.toString());
            playing = autoplay;
        }

        @Override
        public void cueVideo(String videoId, int timeMillis) {
            open(videoId, timeMillis, false);
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            open(videoId, timeMillis, true);
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        /**
         * Flags are ignored here.
         */
        @Override
        public void setFullscreenControlFlags(int flags) {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            showFullscreenButton = show;
        }

        /**
         * The listener is dropped, so full-screen changes are never reported, unlike the real
         * player.
         */
        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }
    }
}
