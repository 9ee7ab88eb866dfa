/*
 * Handles the server reply to a comment delete request sent from a moderation card. When the reply
 * passes the status check, the card's action listener is told that a moderation action has
 * completed.
 */
package app.admincontrol.moderation.ui;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class DeleteCommentCallback extends ResponseCallback {
    public final ModerationControlCardView cardView;

    public DeleteCommentCallback(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // The body is cast to JsonElement. A failed status or a null actionListener means nothing
        // happens after the delete.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            if (cardView.actionListener != null) {
                this.cardView.actionListener.onModerationAction();
            }
        }
    }
}
