/*
 * Receives "user left" socket callbacks and posts their raw arguments to the activity's UI thread
 * as a UserLeftRunnable, since handling them touches views and the adapter.
 */
package app.features.postdetails;

import com.fenroza.app.features.posts.details.ListUserViewingPostActivity;

public final class UserLeftSocketListener implements io.socket.emitter.Emitter.Listener {
    public final ListUserViewingPostActivity activity;

    public UserLeftSocketListener(ListUserViewingPostActivity listUserViewingPostActivity) {
        this.activity = listUserViewingPostActivity;
    }

    @Override
    public final void call(Object[] objArr) {
        activity.runOnUiThread(new UserLeftRunnable(activity, objArr));
    }
}
