/*
 * On success, clears the top post flag and refreshes the menu items, mirroring
 * NewsPinToTopCallback but without a toast.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;

import retrofit2.Response;

public class NewsUnpinCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;

    public NewsUnpinCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        // The flag is cleared before updateMenuItems so that the refresh sees it.
        activity.isTopPost = false;
        NewsDetailsActivity.updateMenuItems(activity);
    }
}
