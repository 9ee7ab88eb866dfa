/*
 * Applies a socket "user left" event on the UI thread. It drops the user_id from the onlineUsers
 * and viewingUsers maps, removes matching rows from the adapter list, and rewrites the count label
 * as the list size in parentheses.
 */
package app.features.postdetails;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.ListUserViewingPostActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

public final class UserLeftRunnable implements Runnable {
    public final ListUserViewingPostActivity activity;
    public final Object[] args;

    public UserLeftRunnable(ListUserViewingPostActivity listUserViewingPostActivity, Object[] objArr) {
        this.activity = listUserViewingPostActivity;
        this.args = objArr;
    }

    @Override
    public final void run() {
        Object[] objArr = this.args;
        JSONObject jSONObject = (JSONObject) objArr[0];
        if (jSONObject != null) {
            try {
                String userId = jSONObject.getString("user_id");
                activity.onlineUsers.remove(userId);
                for (int i = 0; i < activity.viewerAdapter.users.size(); i++) {
                    User user = activity.viewerAdapter.users.get(i);
                    if (user != null && user.id.equals(userId)) {
                        activity.viewerAdapter.users.remove(i);
                        // Adapter positions are offset by the header rows, so list index 2 with
                        // one header is removed at adapter position 3.
                        activity.viewerAdapter.notifyItemRemoved(activity.viewerAdapter.getHeaderCount() + i);
                    }
                }
                activity.viewingUsers.remove(userId);
                // The count comes from the adapter list, not the maps, so three remaining rows
                // display "(3)".
                activity.countView.setText(String.format("(%d)", new Object[]{Integer.valueOf(activity.viewerAdapter.users.size())}));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }
}
