/*
 * Click handler that removes the attached image from the recommendation request screen. It clears
 * the stored URL and URI, resets the uploading flag, blanks the preview, hides its container and
 * then recomputes the character count.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.AskRecomendationActivity;

public class AskRecommendationClearImageListener implements View.OnClickListener {

    public final AskRecomendationActivity activity;

    public AskRecommendationClearImageListener(AskRecomendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postImageUrl = "";
        activity.imageUri = null;
        activity.isUploadingImage = false;
        activity.postImageView.setImageResource(android.R.color.transparent);
        activity.uploadImageContainer.setVisibility(View.GONE);
        activity.updateCharacterCount();
    }
}
