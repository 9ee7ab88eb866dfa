/*
 * Callback through which a feed item reports playback state for its view, adapter position and
 * post JSON.
 */
package app.feed.adapter;

import android.view.View;

import com.google.gson.JsonObject;

import im.ene.toro.media.PlaybackInfo;

public interface PlaybackListener {
    void onPlayback(View view, int position, JsonObject object, PlaybackInfo info);
}
