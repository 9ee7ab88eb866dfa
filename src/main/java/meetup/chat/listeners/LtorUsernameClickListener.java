/*
 * Opens the sender's profile when the username on an LtorChatItemView is tapped. It reads the
 * row's message at click time and ignores the tap when no message is bound.
 */
package meetup.chat.listeners;

import android.view.View;

import com.fenroza.app.features.userprofile.UserProfileActivity;

public final class LtorUsernameClickListener implements View.OnClickListener {
    public final LtorChatItemView itemView;

    @Override
    public final void onClick(View v) {
        if (itemView.message != null) {
            UserProfileActivity.startWithUserId(itemView.getContext(), itemView.message.getUserId());
        }
    }

    public LtorUsernameClickListener(LtorChatItemView itemView) {
        this.itemView = itemView;
    }
}
