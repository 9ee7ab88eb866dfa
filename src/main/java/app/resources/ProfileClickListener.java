/*
 * Sends a tap on a post's author to a profile screen. When the creator's id matches the signed-in
 * user, it opens the user's own profile tab; otherwise it opens UserProfileActivity for that id.
 */
package app.resources;

import android.content.Context;
import android.view.View;

import app.model.Post;
import app.util.SessionPrefs;

import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final Context context;
    public final Post meetup;

    @Override
    public final void onClick(View view) {
        String id = meetup.getCreatedBy().id;
        // This branch keeps the signed-in user on their own account tab instead of the screen used
        // for other users.
        if (SessionPrefs.isCurrentUserId(id)) {
            UserAccountTabScreen.openProfileTab(context);
        } else {
            UserProfileActivity.startWithUserId(context, id);
        }
    }

    public ProfileClickListener(Context context, Post meetup) {
        this.context = context;
        this.meetup = meetup;
    }
}
