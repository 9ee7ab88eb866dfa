/*
 * Applies a socket "user joined" event, on the UI thread, to the list of users viewing a post.
 * Events whose room_id differs from the activity's are ignored. For a matching room it builds a
 * User from "user_obj" and either inserts a new user at the top of the adapter list or moves a
 * known one there. The onlineUsers map keeps rows from being duplicated, and the viewingUsers map
 * decides when the count label is refreshed.
 */
package app.features.postdetails;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.ListUserViewingPostActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

public final class UserJoinedRunnable implements Runnable {
    public final ListUserViewingPostActivity activity;
    public final Object[] args;

    public UserJoinedRunnable(ListUserViewingPostActivity listUserViewingPostActivity, Object[] objArr) {
        this.activity = listUserViewingPostActivity;
        this.args = objArr;
    }

    @Override
    public final void run() {
        Object[] objArr = this.args;
        JSONObject jSONObject = (JSONObject) objArr[0];
        if (jSONObject != null) {
            try {
                if (jSONObject.getString("room_id").equals(activity.roomId)) {
                    User user = new User();
                    user.bindJsonData(jSONObject.getJSONObject("user_obj"));
                    // A first-seen user goes to list index 0, which sits after the adapter's
                    // header rows, hence the insert notification at getHeaderCount().
                    if (!activity.onlineUsers.containsKey(user.id)) {
                        activity.onlineUsers.put(user.id, user);
                        activity.viewerAdapter.users.add(0, user);
                        activity.viewerAdapter.notifyItemInserted(activity.viewerAdapter.getHeaderCount());
                    } else {
                        // The cached instance is reused so remove() finds the same object that is
                        // already in the list.
                        user = activity.onlineUsers.get(user.id);
                        activity.viewerAdapter.users.remove(user);
                        activity.viewerAdapter.users.add(0, user);
                        activity.viewerAdapter.notifyDataSetChanged();
                    }
                    if (!activity.viewingUsers.containsKey(user.id)) {
                        activity.viewingUsers.put(user.id, user);
                        activity.countView.setText(String.format("(%d)", new Object[]{Integer.valueOf(activity.viewerAdapter.users.size())}));

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
