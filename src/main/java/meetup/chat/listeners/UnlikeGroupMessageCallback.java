/*
 * Completes the unlike of a group chat message started by ChatLikeClickListener. On a response
 * that ChatServiceManager counts as successful, it marks the message unliked, lowers its like
 * count, drops the signed-in user from its liked users and refreshes the card. Otherwise the
 * message stays liked and the card is unchanged.
 */
package meetup.chat.listeners;

import app.common.api.ResponseCallback;
import app.model.MeetupChatMessage;
import app.util.SessionPrefs;

import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class UnlikeGroupMessageCallback extends ResponseCallback {
    public final MeetupChatItemCardView cardView;
    public final MeetupChatMessage message;

    public UnlikeGroupMessageCallback(MeetupChatItemCardView cardView, MeetupChatMessage message) {
        this.cardView = cardView;
        this.message = message;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        if (ChatServiceManager.isSuccessful(response)) {
            // The icon is set directly first, and bindLikeAction runs last, after the model has
            // been updated.
            this.cardView.imageviewChatActionLike.setImageDrawable(cardView.getResources().getDrawable(R.drawable.ic_chat_action_unliked_grey));
            this.message.setLiked(false);
            this.message.decreaseLikeCount();
            this.message.getLikedUsers().remove(SessionPrefs.getCurrentUserId());
            this.cardView.bindLikeAction(this.message);
        }
    }
}
