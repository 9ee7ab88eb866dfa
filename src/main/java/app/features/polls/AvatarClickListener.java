/*
 * Handles a click on the avatar that UserTopicHeaderCallback places in the header. It routes on
 * whether the activity's userId belongs to the user signed in to this session.
 */
package app.features.polls;

import android.app.Activity;
import android.view.View;

import com.fenroza.app.features.polls.UserTopicPollsActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import app.util.SessionPrefs;

public class AvatarClickListener implements View.OnClickListener {

    public final UserTopicHeaderCallback owner;

    public AvatarClickListener(UserTopicHeaderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The session's own user goes to the profile tab of the account screen. Any other id opens
        // UserProfileActivity for that user.
        if (SessionPrefs.isCurrentUserId(owner.activity.userId)) {
            final Activity activity = owner.activity;
            UserAccountTabScreen.openProfileTab(activity);
        } else {
            final UserTopicPollsActivity activity = owner.activity;
            final String userId = owner.activity.userId;
            UserProfileActivity.startWithUserId(activity, userId);
        }
    }
}
