/*
 * Opens the profile of the user shown on a photo preview. If that user's id matches the current
 * user per SessionPrefs.isCurrentUserId, it switches to the own-profile tab; otherwise it starts
 * UserProfileActivity for that id. The fragment must be attached, because its activity is the
 * launch context.
 */
package app.features.skills;

import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;
import com.fenroza.app.features.userprofile.PhotoPreviewFragment;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public final class PhotoPreviewUserClickListener implements View.OnClickListener {
    public final PhotoPreviewFragment fragment;
    public final User user;

    public PhotoPreviewUserClickListener(final PhotoPreviewFragment fragment, final User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        final PhotoPreviewActivity activity = (PhotoPreviewActivity) fragment.getActivity();
        String userId = user.id;
        if (SessionPrefs.isCurrentUserId(userId)) {
            UserAccountTabScreen.openProfileTab(activity);
        } else {
            UserProfileActivity.startWithUserId(activity, userId);
        }
    }
}
