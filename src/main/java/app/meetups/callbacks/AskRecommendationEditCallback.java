/*
 * Handles the server reply to editing an ask-recommendation post from AskRecomendationActivity. On
 * a passing status it shows a toast, opens PostDetailActivity for the returned post id and
 * finishes the form. Otherwise, and on a transport failure, it clears isSubmitting, recomputes the
 * character count and swaps both progress bars back for both post buttons so the user can retry.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class AskRecommendationEditCallback extends ResponseCallback {
    public final AskRecomendationActivity activity;

    public AskRecommendationEditCallback(AskRecomendationActivity askRecomendationActivity) {
        super();
        this.activity = askRecomendationActivity;
    }

    @Override
    public void onSuccess(Object responseBody, Response response) {
        com.google.gson.JsonElement result = (com.google.gson.JsonElement) responseBody;
        if (ServiceManager.isStatusPass(result, response)) {
            Toast.makeText(this.activity, "Edited Successfully!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.activity, PostDetailActivity.class);
            // The post id comes from the top-level post_id field of the JSON reply; no isNewPost
            // extra is added for an edit.
            intent.putExtra("argPostId", result.getAsJsonObject().getAsJsonPrimitive("post_id").getAsString());
            this.activity.startActivity(intent);
            // Finishing after startActivity removes the edit form from the back stack.
            this.activity.finish();
            return;
        }
        // Resetting the flag and restoring both buttons lets the user submit the edit again.
        this.activity.isSubmitting = false;
        this.activity.updateCharacterCount();
        this.activity.postProgressBar.setVisibility(View.INVISIBLE);
        this.activity.postButton.setVisibility(View.VISIBLE);
        this.activity.postProgressBar2.setVisibility(View.INVISIBLE);
        this.activity.postButton2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The same form state as a failing status is restored here when no reply arrives.
        this.activity.postProgressBar.setVisibility(View.INVISIBLE);
        this.activity.postButton.setVisibility(View.VISIBLE);
        this.activity.postProgressBar2.setVisibility(View.INVISIBLE);
        this.activity.postButton2.setVisibility(View.VISIBLE);
        this.activity.isSubmitting = false;
        this.activity.updateCharacterCount();
    }
}
