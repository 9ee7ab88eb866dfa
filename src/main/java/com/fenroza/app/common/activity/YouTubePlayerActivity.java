/*
 * Plays one YouTube video in a full window, taking it from the youTubeLink intent extra. onCreate
 * reduces the link to a video id, starts player initialization and wires the close control to
 * onBackPressed. On success the player is configured and, on a fresh start, the video is cued and
 * then loaded. A recoverable failure shows an error dialog under request code 141, and
 * onActivityResult initializes the view again when that code comes back.
 */
package com.fenroza.app.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenroza.moschool.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubePlayerActivity extends YouTubeBaseActivity  implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {

    public YouTubePlayerView playerView;
    public String videoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window background so only the layout draws behind the player.
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_you_tube_player);
        //get the video Id

        String youTubeLink = getIntent().getStringExtra("youTubeLink");
        if(youTubeLink == null)
            finish();


        Uri link = Uri.parse(youTubeLink == null ? "" : youTubeLink);
        // A watch link names the video in its v parameter; a short, embed or bare link ends with it.
        String linkedId = link.isHierarchical() ? link.getQueryParameter("v") : null;
        videoId = linkedId != null ? linkedId : link.getLastPathSegment() != null ? link.getLastPathSegment() : link.getSchemeSpecificPart();

        playerView = findViewById(R.id.YouTubePlayerView);
        // initialize the player view with the developer key
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        findViewById(R.id.close_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setFullscreenControlFlags(12);
        player.setOnFullscreenListener(this);
        player.setShowFullscreenButton(false);

        // This runs only on a fresh start. The playing check below is also skipped after a restore.
        if (!wasRestored) {
            player.cueVideo(videoId, 0);
        }
        if(!wasRestored && !player.isPlaying()){
            // cueVideo only prepares the video, and loadVideo starts playback from 0 ms when the
            // player is not already playing.
            player.loadVideo(videoId, 0);
        }

    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, 141).show();
        } else {
            // The error_player string serves as a format pattern, with the result's name as its
            // argument.
            String errorMessage = String.format(
                    getString(R.string.error_player), youTubeInitializationResult.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 141) {
            playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
