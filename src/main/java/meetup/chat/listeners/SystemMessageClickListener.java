/*
 * Opens the profile of the user named in a system message when its card is tapped. Each click
 * first logs a "System_Message_Click" event. A missing message or an empty sender id then ends the
 * handling, the signed-in user's own id opens the account screen's profile tab, and any other id
 * opens that user's profile page. The message is read from the view at click time.
 */
package meetup.chat.listeners;

import android.view.View;

import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import app.model.MeetupChatMessage;
import app.util.AppUtils;
import app.util.SessionPrefs;

public final class SystemMessageClickListener implements View.OnClickListener {
    public final SystemMessageView systemMessageView;

    @Override
    public final void onClick(View v) {
        final SystemMessageView systemMessageView = this.systemMessageView;
        AppUtils.logEvent("System_Message_Click");

        MeetupChatMessage message = systemMessageView.message;
        if (message != null) {
            // userId must be non-null here; only the empty string is filtered out.
            String userId = message.getFromUserId();

            if (!userId.isEmpty()) {
                if (SessionPrefs.isCurrentUserId(userId)) {
                    UserAccountTabScreen.openProfileTab(systemMessageView.getContext());
                } else {
                    UserProfileActivity.startWithUserId(systemMessageView.getContext(), userId);
                }
            }
        }
    }

    public SystemMessageClickListener(SystemMessageView systemMessageView) {
        this.systemMessageView = systemMessageView;
    }
}
