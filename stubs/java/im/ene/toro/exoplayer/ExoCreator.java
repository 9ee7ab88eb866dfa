// Stand-in for toro's ExoCreator, written for this project: makes the ExoPlayer instances and
// Playables that play a media uri.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

public interface ExoCreator {

    SimpleExoPlayer createPlayer();

    Playable createPlayable(Uri uri, String fileExt);
}
