/*
 * Click handler that opens the image capture chooser for the recommendation request screen,
 * passing the activity to AppUtils.openImageCaptureChooser as its context.
 */
package app.meetups.callbacks;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.meetups.AskRecomendationActivity;

public class AskRecomendationClickListener implements View.OnClickListener {

    public final AskRecomendationActivity activity;

    public AskRecomendationClickListener(AskRecomendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openImageCaptureChooser(activity);
    }
}
