/*
 * Sends a post change suggestion from the suggest-changes screen as a feedback request of type
 * POST_CHANGE_SUGGESTION. A click swaps the send button for the progress bar and builds the
 * message from the activity's argUserId and the typed text. It then enqueues the call with the app
 * version info. A passing status shows a toast and closes the screen.
 */
package app.features.postdetails;

import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.fenroza.app.features.posts.details.SuggestChangesActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class SuggestChangesClickListener implements View.OnClickListener {
    public final SuggestChangesActivity activity;

    public SuggestChangesClickListener(SuggestChangesActivity suggestChangesActivity) {
        this.activity = suggestChangesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendButton.animate().alpha(0.0f);
        this.activity.sendButton.setVisibility(View.GONE);
        this.activity.progressBar.animate().alpha(1.0f);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        String message = "Post id - " + this.activity.argUserId + " \n\n" + this.activity.feedbackEditText.getText().toString();
        String versionInfo = AppUtils.getAppVersionInfo();
        // Nothing in this listener restores the send button or hides the progress bar when the
        // status does not pass.
        ServiceManager.fenrozaServices.writeFeedback(message, versionInfo, "POST_CHANGE_SUGGESTION").enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data, Response response) {
                com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) data;
                if (ServiceManager.isStatusPass(baseInfo, response)) {
                    Toast.makeText(SuggestChangesClickListener.this.activity, "Change has been suggested", Toast.LENGTH_SHORT).show();
                    SuggestChangesClickListener.this.activity.finish();
                }
            }
        });
    }
}
