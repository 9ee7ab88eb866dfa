package app.admincontrol.moderation.ui;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.network.ServiceManager;

import c.q.d.q_2;
import retrofit2.Response;

public class DeletePostCallback extends ResponseCallback {
    public final ModerationControlCardView cardView;

    public DeletePostCallback(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // The cast assumes the body is a q_2. A failed status or a missing actionListener means
        // onModerationAction is not called.
        if (ServiceManager.isStatusPass((q_2) result, response)) {
            if (cardView.actionListener != null) {
                this.cardView.actionListener.onModerationAction();
            }
        }
    }
}
