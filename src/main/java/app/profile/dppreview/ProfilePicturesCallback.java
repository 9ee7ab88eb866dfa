/*
 * Handles the profile pictures response for ProfilePhotoActivity and is also queued again by
 * RetryLoadListener. On a passing status it hides the loading page, stores the "profile_pictures"
 * array as the activity's photos and refreshes the pager adapter. It then rebuilds one pagination
 * dot per photo and moves the pager to the position passed in the KEY_IMAGE_POS extra. A failed
 * status or a network failure shows the loading page's error state instead.
 */
package app.profile.dppreview;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.userprofile.dppreview.ProfilePhotoActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class ProfilePicturesCallback extends ResponseCallback {

    public final ProfilePhotoActivity activity;

    public ProfilePicturesCallback(ProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement responseObj = (JsonElement) data;

        if (ServiceManager.isStatusPass(responseObj, response)) {
            JsonObject jsonObject = responseObj.getAsJsonObject();
            // loadingPage may be null, so each use of it is checked.
            if (activity.loadingPage != null) {
                activity.loadingPage.hide();
            }
            activity.photos = jsonObject.getAsJsonArray("profile_pictures");

            // The adapter is refreshed before setCurrentItem so the pager knows the new page count
            // when it is moved.
            activity.adapter.notifyDataSetChanged();
            Intent intent = activity.getIntent();
            // Defaults to the first photo when the extra is absent.
            int imagePos = intent.getIntExtra("KEY_IMAGE_POS", 0);

            // Cleared first so a retry does not leave dots from an earlier response.
            activity.pointsLayout.removeAllViews();

            for (int i = 0; i < activity.photos.size(); i++) {

                ImageView dot = new ImageView(activity);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each dot is 10dp square with 8dp to its right and 6dp below, converted to pixels
                // for the screen density.
                params.rightMargin = AppUtils.dpToPx(activity.getResources(), 8);
                params.bottomMargin = AppUtils.dpToPx(activity.getResources(), 6);
                params.height = AppUtils.dpToPx(activity.getResources(), 10);
                params.width = AppUtils.dpToPx(activity.getResources(), 10);
                dot.setLayoutParams(params);

                // If imagePos is outside 0 to size minus one, no dot starts selected.
                if (imagePos == i) {
                    dot.setImageResource(R.drawable.pagination_dot_selected);
                } else {
                    dot.setImageResource(R.drawable.pagination_dot_unselected);
                }

                activity.pointsLayout.addView(dot);
            }

            activity.viewPager.setCurrentItem(imagePos);
        } else if (activity.loadingPage != null) {
            activity.loadingPage.showError();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.loadingPage != null) {
            activity.loadingPage.showError();
        }
    }
}
