package com.fenroza.app.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import c.q.b.e.j.n.l5;
import c.q.b.h.a.b;
import c.q.b.h.a.c_2;
import c.q.b.h.a.d;
import c.q.b.h.a.e.l;
import c.q.b.h.a.e.m_2;

import com.fenroza.moschool.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.internal.q_2;

/**
 * Plays the video named by the youTubeLink extra. It retries player setup after the user handles a
 * recoverable error.
 */
public class YouTubePlayerActivity extends b  implements d.b, d.a {

    public YouTubePlayerView playerView;
    public String videoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_you_tube_player);
        //get the video Id

        String youTubeLink = getIntent().getStringExtra("youTubeLink");
        // finish() does not end onCreate, so the code below still runs with a null link.
        if(youTubeLink == null)
            finish();


        videoId = youTubeLink == null ? "" : youTubeLink.substring(youTubeLink.length()-11);

        playerView = findViewById(R.id.YouTubePlayerView);
        // initialize the player view with the developer key
        l5.d("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
        playerView.c_4.b(playerView, "YOUR_YOUTUBE_API_KEY", this);
        findViewById(R.id.close_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void a(d.c_2 provider, d player, boolean wasRestored) {
        m_2 playerImpl = (m_2) player;

        // each call goes to the player's remote service; binder failures are rethrown unchecked
        try {
            playerImpl.b.d(12);
        } catch (RemoteException e) {
            throw new q_2(e);
        }
        try {
            playerImpl.b.T4(new l(playerImpl, this));
        } catch (RemoteException e) {
            throw new q_2(e);
        }
        try {
            playerImpl.b.S3(false);
        } catch (RemoteException e) {
            throw new q_2(e);
        }

        // This runs only on a fresh start. The playing check below still runs after a restore.
        if (!wasRestored) {
            try {
                playerImpl.b.c4(videoId, 0);
            } catch (RemoteException e) {
                throw new q_2(e);
            }
        }
        boolean playing;
        try {
            playing = playerImpl.b.c();
        } catch (RemoteException e) {
            throw new q_2(e);
        }
        if(!playing){
            try {
                playerImpl.b.C3(videoId, 0);
            } catch (RemoteException e) {
                throw new q_2(e);
            }
        }

    }


    @Override
    public void b(d.c_2 provider, c_2 youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            // Request code 141 ties this dialog's result to the retry in onActivityResult.
            youTubeInitializationResult.getErrorDialog(this, 141).show();
        } else {
            String errorMessage = String.format(
                    getString(R.string.error_player), youTubeInitializationResult.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Setup is retried whatever the resultCode is.
        if (requestCode == 141) {
            l5.d("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
            playerView.c_4.b(playerView, "YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
