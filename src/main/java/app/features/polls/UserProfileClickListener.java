/*
 * Click listener that opens the profile screen for a fixed user id, using the clicked view's
 * context. The PollsActivity argument is not kept.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public class UserProfileClickListener implements View.OnClickListener
{
    public final String userId;

    public UserProfileClickListener(PollsActivity activity, String userId)
    {
        this.userId = userId;
    }

    @Override
    public void onClick(View v)
    {
        UserProfileActivity.startWithUserId(v.getContext(), userId);
    }
}
