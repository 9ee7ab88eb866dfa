/*
 * Click handler that opens UserProfileActivity for the stored user id, starting it from the
 * clicked view's own context. NetworkUpdatePopupCallback attaches it to the first avatar slot of
 * its match popup.
 */
package app.features.polls;

import android.content.Context;
import android.view.View;

import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public class PollsActivityProfileClickListener implements View.OnClickListener {

    public final String userId;

    public PollsActivityProfileClickListener(PollsActivity activity, String userId) {
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        final Context context = view.getContext();
        final String userId = this.userId;
        UserProfileActivity.startWithUserId(context, userId);
    }
}
