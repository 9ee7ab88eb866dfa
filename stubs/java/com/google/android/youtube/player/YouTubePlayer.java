// Stand-in for the YouTube Android Player API's YouTubePlayer, written for this project.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId, int timeMillis);

    void loadVideo(String videoId, int timeMillis);

    boolean isPlaying();

    void setFullscreenControlFlags(int flags);

    void setShowFullscreenButton(boolean show);

    void setOnFullscreenListener(OnFullscreenListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        /** Called when the player enters or leaves full screen; ignored unless overridden. */
        default void onFullscreen(boolean fullscreen) {
        }
    }
}
