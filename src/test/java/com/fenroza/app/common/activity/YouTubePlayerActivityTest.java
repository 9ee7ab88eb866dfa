/*
 * Checks that the YouTube player screen loads an autoplaying embed URL for the video in its
 * youTubeLink extra. Both tests take the first child of playerView as a WebView and read the URL
 * it last loaded through its Robolectric shadow. The first passes the short youtu.be form and the
 * second the watch form with an added time parameter. Both must yield the same video id.
 */
package com.fenroza.app.common.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

/** The YouTube player screen plays the video named by the link it was given. */
@RunWith(AppRunner.class)
public class YouTubePlayerActivityTest {

    @Test
    public void theLinkedVideoStartsPlaying() throws Exception {
        YouTubePlayerActivity player = (YouTubePlayerActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra("youTubeLink", "https://youtu.be/aBcDeFgHiJk"));
        // The shadow records the loaded URL without any network use.
        String url = shadowOf((WebView) player.playerView.getChildAt(0)).getLastLoadedUrl();
        // Only the prefix is checked, so other query parameters after autoplay=1 are allowed.
        assertTrue(url, url.startsWith("https://www.youtube.com/embed/aBcDeFgHiJk?autoplay=1"));
    }

    @Test
    public void aWatchLinkWithATimeStartsItsVideo() throws Exception {
        YouTubePlayerActivity player = (YouTubePlayerActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra("youTubeLink", "https://www.youtube.com/watch?v=aBcDeFgHiJk&t=42s"));
        String url = shadowOf((WebView) player.playerView.getChildAt(0)).getLastLoadedUrl();
        // The t parameter must not change the id. Any start offset it adds would fall after the
        // checked prefix.
        assertTrue(url, url.startsWith("https://www.youtube.com/embed/aBcDeFgHiJk?autoplay=1"));
    }
}
