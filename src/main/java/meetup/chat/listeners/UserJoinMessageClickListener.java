/*
 * Opens the profile of the user in a "user joined" system card when it is tapped. Each click logs
 * "System_Message_Click". A null message or an empty sender id then stops the handling, the
 * signed-in user's own id opens the profile tab of the account screen, and any other id opens that
 * user's profile page. The message is read from the card at click time, so the listener follows
 * rebinding.
 */
package meetup.chat.listeners;

import android.view.View;

import com.fenroza.app.features.meetups.chat.LiveMeetupUserJoinSystemMessageCard;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import app.model.MeetupChatMessage;
import app.util.AppUtils;
import app.util.SessionPrefs;

public final class UserJoinMessageClickListener implements View.OnClickListener {
    public final LiveMeetupUserJoinSystemMessageCard messageCard;

    @Override
    public final void onClick(View v) {
        final LiveMeetupUserJoinSystemMessageCard messageCard = this.messageCard;
        AppUtils.logEvent("System_Message_Click");

        MeetupChatMessage message = messageCard.message;
        if (message != null) {
            // Only an empty id is skipped, and the id must be non-null for isEmpty to run.
            String userId = message.getFromUserId();

            if (!userId.isEmpty()) {
                if (SessionPrefs.isCurrentUserId(userId)) {
                    UserAccountTabScreen.openProfileTab(messageCard.getContext());
                } else {
                    UserProfileActivity.startWithUserId(messageCard.getContext(), userId);
                }
            }
        }
    }

    public UserJoinMessageClickListener(LiveMeetupUserJoinSystemMessageCard messageCard) {
        this.messageCard = messageCard;
    }
}
