/*
 * Toggles the current user's like on a meetup chat message when the like button is clicked. Liking
 * is handed to the card. Unliking sends up to two asynchronous requests, one for an attached post
 * and one for the group chat message, and only the second one's callback updates the card and the
 * message model.
 */
package meetup.chat.listeners;

import android.view.View;

import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;

import app.model.MeetupChatMessage;
import app.util.SessionPrefs;

public final class ChatLikeClickListener implements View.OnClickListener {
    public final MeetupChatItemCardView cardView;
    public final MeetupChatMessage message;

    @Override
    public final void onClick(View v) {

        // The branch follows the message's current liked flag, which UnlikeGroupMessageCallback
        // clears only after a successful response.
        if (!message.isLiked()) {
            cardView.likeItem(message);
        } else {
            if (message.getPost() != null) {
                // The post id is sent as a string. This request runs only when the message carries
                // a post, and its callback leaves the card as it is.
                ServiceManager.fenrozaServices.unlikePost(String.valueOf(message.getPost().getId())).enqueue(new UnlikePostCallback(cardView));
            }

            // Sent whether or not a post is attached, with the signed-in user's id. The two
            // enqueued calls complete on their own, so neither waits for the other.
            ChatServiceManager.chatServices.unlikeGroupChatMessage(message.getId(), SessionPrefs.getCurrentUserId()).enqueue(new UnlikeGroupMessageCallback(cardView, message));
        }
    }


    public ChatLikeClickListener(MeetupChatItemCardView cardView, MeetupChatMessage message) {
        this.cardView = cardView;
        this.message = message;
    }
}
