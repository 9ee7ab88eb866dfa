/*
 * On a successful pin request, marks the news post as the top post, refreshes the menu items and
 * shows a short confirmation toast.
 */
package app.features.postdetails;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class NewsPinToTopCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;

    public NewsPinToTopCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        // The flag is set before updateMenuItems so that the refresh reads the pinned state.
        activity.isTopPost = true;
        NewsDetailsActivity.updateMenuItems(activity);
        Toast.makeText(activity, R.string.pinned_to_top_toast, Toast.LENGTH_SHORT).show();
    }
}
