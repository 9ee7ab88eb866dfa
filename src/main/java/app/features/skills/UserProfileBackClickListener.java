/*
 * Back arrow handler for the user profile screen. It routes the click to the activity's
 * onBackPressed, so it behaves like system back.
 */
package app.features.skills;

import android.view.View;

import com.fenroza.app.features.userprofile.UserProfileActivity;

public final class UserProfileBackClickListener implements View.OnClickListener {

    public final UserProfileActivity activity;

    public UserProfileBackClickListener(UserProfileActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
