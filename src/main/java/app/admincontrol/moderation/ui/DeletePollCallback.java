/*
 * Handles the server reply to a poll delete request sent from a moderation card. When the reply
 * passes the status check, the card's action listener is told that a moderation action has
 * completed.
 */
package app.admincontrol.moderation.ui;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class DeletePollCallback extends ResponseCallback {
    public final ModerationControlCardView cardView;

    public DeletePollCallback(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // The body is cast to JsonElement. A failed status or a null actionListener leaves the
        // listener uncalled.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            if (cardView.actionListener != null) {
                this.cardView.actionListener.onModerationAction();
            }
        }
    }

    /**
     * This only delegates to ResponseCallback's handling, so a network failure never reaches the
     * card's action listener.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        super.onFailure(call, th);
    }
}
