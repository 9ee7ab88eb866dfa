/*
 * Receives "user joined" socket callbacks and posts their raw arguments to the activity's UI
 * thread as a UserJoinedRunnable, since handling them touches views and the adapter.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.ListUserViewingPostActivity;

public final class ViewerSocketListener implements io.socket.emitter.Emitter.Listener {
    public final ListUserViewingPostActivity activity;

    public ViewerSocketListener(ListUserViewingPostActivity listUserViewingPostActivity) {
        this.activity = listUserViewingPostActivity;
    }

    @Override
    public final void call(Object[] objArr) {
        activity.runOnUiThread(new UserJoinedRunnable(activity, objArr));
    }
}
