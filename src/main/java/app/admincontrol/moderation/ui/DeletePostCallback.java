package app.admincontrol.moderation.ui;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class DeletePostCallback extends ResponseCallback {
    public final ModerationControlCardView cardView;

    public DeletePostCallback(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // The cast assumes the body is a JsonElement. A failed status or a missing actionListener means
        // onModerationAction is not called.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            if (cardView.actionListener != null) {
                this.cardView.actionListener.onModerationAction();
            }
        }
    }
}
