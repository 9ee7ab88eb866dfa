/*
 * Sends an ignore request for the item a moderation card shows. It picks the service call by
 * contentType, passes that type's id field, and queues the matching Ignore callback, which
 * notifies the card's listener on success.
 */
package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.network.ServiceManager;

public final class IgnoreClickListener implements View.OnClickListener {
    public final ModerationControlCardView cardView;

    public IgnoreClickListener(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public final void onClick(View view) {
        // The branches test the four type strings in order, and each reads only its own id field.
        // A contentType outside these four sends nothing, so the click is silently dropped.
        if (cardView.contentType.equals("TYPE_POST")) {
            ServiceManager.fenrozaServices.moderationActionIgnorePost(cardView.postId).enqueue(new IgnorePostCallback(cardView));
        } else if (cardView.contentType.equals("TYPE_COMMENT")) {
            ServiceManager.fenrozaServices.moderationActionIgnoreComment(cardView.commentId).enqueue(new IgnoreCommentCallback(cardView));
        } else if (cardView.contentType.equals("TYPE_MESSAGE")) {
            ServiceManager.fenrozaServices.moderationActionIgnoreChatMessage(cardView.messageId).enqueue(new IgnoreChatMessageCallback(cardView));
        } else if (cardView.contentType.equals("TYPE_POLL")) {
            ServiceManager.fenrozaServices.moderationActionIgnorePoll(cardView.pollId).enqueue(new IgnorePollCallback(cardView));
        }
    }
}
