/*
 * Handles the server reply to an edited program comment at a fixed list position. A reply whose
 * status does not pass is treated like a failed call, which allows sending again. On success the
 * adapter entry at that position is replaced with the reply's comment field.
 */
package app.features.live.listeners;

import android.view.View;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Puts the edited comment back at its list position and clears the input. A failed request keeps
 * the edit open with its text.
 */
public class EditCommentCallback extends ResponseCallback<JsonElement> {
    public final ProgramDetailActivity activity;
    /**
     * The adapter index given when this callback was made; it is not checked again against the
     * list when the reply arrives.
     */
    public final int position;

    public EditCommentCallback(ProgramDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handleSuccess(JsonElement body, Response<?> response) {
        if (!ServiceManager.isStatusPass(body, response)) {
            onFailure(null, null);
            return;
        }
        activity.commentInput.setText("");
        activity.commentAdapter.updateComment(body.getAsJsonObject().get("comment"), position);
        ProgramDetailActivity.onCommentSubmitted(activity, position);
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // Clearing submitting lets the user send again, and the progress bar is swapped back for
        // the send button.
        activity.submitting = false;
        activity.findViewById(R.id.done_progress_bar).setVisibility(View.GONE);
        activity.sendButton.setVisibility(View.VISIBLE);
    }
}
