/*
 * Handles the server reply to creating an ask-recommendation post from AskRecomendationActivity.
 * On a passing status it logs an app event, shows a toast, opens PostDetailActivity for the
 * returned post id and finishes the form. On a failing status or a transport failure it gives the
 * form back to the user: it clears isSubmitting, recomputes the character count and swaps both
 * progress bars back for both post buttons. Those fields belong to the activity and are changed
 * here directly.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class AskRecommendationCreateCallback extends ResponseCallback {

    public final AskRecomendationActivity activity;

    public AskRecommendationCreateCallback(AskRecomendationActivity askRecomendationActivity) {
        super();
        this.activity = askRecomendationActivity;
    }

    @Override
    public void onSuccess(Object responseBody, Response response) {
        // The body is cast to a Gson JsonElement, so this callback only fits calls whose body type
        // is JsonElement.
        com.google.gson.JsonElement result = (com.google.gson.JsonElement) responseBody;
        if (ServiceManager.isStatusPass(result, response)) {
            FenrozaApp.logAppEvent(this.activity.getApplicationContext(), "Submit Ask");
            Toast.makeText(this.activity, "Created Succesfully!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.activity, PostDetailActivity.class);
            // The new post id is read as a string from the top-level post_id field and passed on
            // as argPostId.
            intent.putExtra("argPostId", result.getAsJsonObject().getAsJsonPrimitive("post_id").getAsString());
            // isNewPost tells the detail screen it was opened right after creation; the edit
            // callback does not send this extra.
            intent.putExtra("isNewPost", true);
            this.activity.startActivity(intent);
            // finish comes after startActivity so the form leaves the back stack and going back
            // from the detail screen skips it.
            this.activity.finish();
            return;
        }
        // Clearing the flag lets the user submit again; the button and progress bar pairs are both
        // restored.
        this.activity.isSubmitting = false;
        this.activity.updateCharacterCount();
        this.activity.postProgressBar.setVisibility(View.INVISIBLE);
        this.activity.postButton.setVisibility(View.VISIBLE);
        this.activity.postProgressBar2.setVisibility(View.INVISIBLE);
        this.activity.postButton2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A transport failure restores the same form state as a failing status, only in a
        // different order.
        this.activity.postProgressBar.setVisibility(View.INVISIBLE);
        this.activity.postButton.setVisibility(View.VISIBLE);
        this.activity.postProgressBar2.setVisibility(View.INVISIBLE);
        this.activity.postButton2.setVisibility(View.VISIBLE);
        this.activity.isSubmitting = false;
        this.activity.updateCharacterCount();
    }
}
