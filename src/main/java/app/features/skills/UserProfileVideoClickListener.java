/*
 * Opens a tapped profile video in SinglePlayerActivity. The intent carries the item position, the
 * post's "video" field parsed as a URI, and the current PlaybackInfo. It is started for result
 * with request code 100, so the profile screen receives the result under that code.
 */
package app.features.skills;

import android.net.Uri;
import android.view.View;

import app.feed.adapter.PlaybackListener;

import com.google.gson.JsonObject;

import com.fenroza.app.features.toro.SinglePlayerActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import im.ene.toro.media.PlaybackInfo;

public final class UserProfileVideoClickListener implements PlaybackListener {

    public final UserProfileActivity activity;

    public UserProfileVideoClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayback(View itemView, int itemPosition, JsonObject post, PlaybackInfo playbackInfo) {
        activity.startActivityForResult(SinglePlayerActivity.createIntent(activity, itemPosition, Uri.parse(post.get("video").getAsString()), playbackInfo), 100);
    }

}
