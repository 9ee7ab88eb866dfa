package app.features.postdetails;

import android.view.View;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import c.q.d.q_2;
import c.q.d.r_2;
import c.q.d.s_2;
import com.fenroza.app.custom.widgets.news.NewsDetailsNavigationCard;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills in the previous and next post links and sets which navigation parts are shown.
 */
public class NewsNavigationCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;


    public NewsNavigationCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        q_2 body = (q_2) result;
        if (!ServiceManager.isStatusPass(body, response)) {
            return;
        }

        s_2 parent = body.g();

        // A missing key, or a value that is an r_2, clears the field. This stops the last
        // response's neighbour from staying on screen.
        if (parent.A("previous") && !(parent.p("previous") instanceof r_2)) {
            activity.previousPost = parent.y("previous");
            activity.previousPost.z("id").i();
        } else {
            activity.previousPost = null;
        }

        if (parent.A("next") && !(parent.p("next") instanceof r_2)) {
            activity.nextPost = parent.y("next");
            activity.nextPost.z("id").i();
        } else {
            activity.nextPost = null;
        }

        // The comments card is made visible even when there are no neighbouring posts.
        activity.newsCommentsCard.setVisibility(View.VISIBLE);

        // The card is hidden only when both neighbours are missing.
        if (activity.nextPost == null && activity.previousPost == null) {
            activity.newsDetailsNavigationCard.setVisibility(View.GONE);
        } else {
            activity.newsDetailsNavigationCard.setVisibility(View.VISIBLE);
            NewsDetailsNavigationCard navigationCard = activity.newsDetailsNavigationCard;
            s_2 previousPost = activity.previousPost;
            s_2 nextPost = activity.nextPost;
            navigationCard.previousPost = previousPost;
            navigationCard.nextPost = nextPost;
            if (previousPost != null) {
                navigationCard.previousActionContainer.setVisibility(View.VISIBLE);
                String title = navigationCard.previousPost.z("title").i();
                String image = navigationCard.previousPost.z("image").i();
                navigationCard.txtViewPreviousPostTitle.setText(title);
                AppUtils.loadImage(navigationCard.imageViewPreviousPostImage, image);
            } else {
                // INVISIBLE rather than GONE keeps the empty side's space, so the other side stays
                // in place.
                navigationCard.previousActionContainer.setVisibility(View.INVISIBLE);
            }
            if (navigationCard.nextPost != null) {
                navigationCard.nextActionContainer.setVisibility(View.VISIBLE);
                String title = navigationCard.nextPost.z("title").i();
                String image = navigationCard.nextPost.z("image").i();
                navigationCard.txtViewNextPostTitle.setText(title);
                AppUtils.loadImage(navigationCard.imageViewNextPostImage, image);
            } else {
                navigationCard.nextActionContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }
}
