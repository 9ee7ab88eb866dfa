/*
 * Logs a create-community tap on the invite code screen and opens the activity's invite
 * registration link through its openInChrome method.
 */
package app.login.handlers;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.login.InviteCodeActivity;

public final class CreateCommunityClickListener implements View.OnClickListener {
    public final InviteCodeActivity activity;

    public CreateCommunityClickListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // inviteRegistrationLink must not be null here, since isEmpty is called on it.
        AppUtils.logEvent("Invite Page_Clicked on Create Community");
        // An empty link opens nothing, but the click has already been logged.
        if (!activity.inviteRegistrationLink.isEmpty()) {
            activity.openInChrome(activity.inviteRegistrationLink);
        }
    }
}
