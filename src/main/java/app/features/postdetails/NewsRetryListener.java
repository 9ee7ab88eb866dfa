/*
 * Retry handler for the loading page that requests the same post again using the activity's post
 * id.
 */
package app.features.postdetails;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

public final class NewsRetryListener implements LoadingPage.LoadingListener {
    public final NewsDetailsActivity activity;

    public NewsRetryListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        // A fresh NewsDetailsLoadCallback on each retry runs the normal load path, which hides the
        // loader or shows its error again.
        ServiceManager.fenrozaServices.getSinglePost(activity.postId).enqueue(new NewsDetailsLoadCallback(activity));
    }
}
