/*
 * Handles the reply to uploading a photo for an ask-recommendation post. Every path clears
 * isUploadingImage, refreshes the character count and hides the progress bar with GONE, and each
 * path shows its own toast. Only a passing status stores the returned image_url in postImageUrl.
 */
package app.meetups.callbacks;

import android.view.View;
import android.widget.Toast;

import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import retrofit2.Call;
import retrofit2.Response;

public class AskRecommendationPhotoCallback extends ResponseCallback {

    public final AskRecomendationActivity activity;

    public AskRecommendationPhotoCallback(AskRecomendationActivity askRecomendationActivity) {
        super();
        this.activity = askRecomendationActivity;
    }

    @Override
    public void onSuccess(Object responseBody, Response response) {
        com.google.gson.JsonElement result = (com.google.gson.JsonElement) responseBody;
        if (ServiceManager.isStatusPass(result, response)) {
            this.activity.isUploadingImage = false;
            // postImageUrl is only written on success, so a failed upload leaves any earlier value
            // in place.
            this.activity.postImageUrl = result.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
            Toast.makeText(this.activity, "Photo Uploaded Successfully", Toast.LENGTH_SHORT).show();
            this.activity.updateCharacterCount();
            // GONE rather than INVISIBLE also frees the bar's space in the layout.
            this.activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        } else {
            // A failing status ends the upload the same way as success but keeps the old image
            // URL.
            this.activity.isUploadingImage = false;
            Toast.makeText(this.activity, "Photo Upload Failed", Toast.LENGTH_SHORT).show();
            this.activity.updateCharacterCount();
            this.activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.activity.isUploadingImage = false;
        // The failure toast puts the throwable's message after the "failed + " prefix.
        Toast.makeText(this.activity, UiHelpers.createBuilder("failed + ").append(throwable.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        this.activity.updateCharacterCount();
        this.activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }
}
