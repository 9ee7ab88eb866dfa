/*
 * Sends a delete request for whatever a moderation card shows. It picks the service call by the
 * card's contentType, passes that type's id field, and queues the matching callback, which
 * notifies the card's listener once the server accepts it.
 */
package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.network.ServiceManager;

public final class DeleteClickListener implements View.OnClickListener {
    public final ModerationControlCardView cardView;

    public DeleteClickListener(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public final void onClick(View view) {
        // The type strings are compared in order and each branch reads a different id, so only the
        // id that matches contentType needs to be set. Any value other than the four types sends
        // no request.
        if (cardView.contentType.equals("TYPE_POST")) {
            ServiceManager.fenrozaServices.moderationActionDeletePost(cardView.postId).enqueue(new DeletePostCallback(cardView));
        } else if (cardView.contentType.equals("TYPE_COMMENT")) {
            ServiceManager.fenrozaServices.moderationActionDeleteComment(cardView.commentId).enqueue(new DeleteCommentCallback(cardView));
        } else if (cardView.contentType.equals("TYPE_MESSAGE")) {
            ServiceManager.fenrozaServices.moderationActionDeleteChatMessage(cardView.messageId).enqueue(new DeleteChatMessageCallback(cardView));
        } else if (cardView.contentType.equals("TYPE_POLL")) {
            ServiceManager.fenrozaServices.moderationActionDeletePoll(cardView.pollId).enqueue(new DeletePollCallback(cardView));
        }
    }
}
