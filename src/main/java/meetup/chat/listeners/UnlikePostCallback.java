/*
 * Callback handed to the post unlike request in ChatLikeClickListener. Its success handler leaves
 * the card as it is, so only the group-message callback updates the card's like state.
 */
package meetup.chat.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;

import retrofit2.Response;

public class UnlikePostCallback extends ResponseCallback {
    public UnlikePostCallback(MeetupChatItemCardView cardView) {
    }

    @Override
    public void handleSuccess(Object body, Response response) {
    }
}
