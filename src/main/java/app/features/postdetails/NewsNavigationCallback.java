/*
 * Applies a news navigation response: stores the previous and next neighbour posts on the
 * activity, shows the comments card, and fills or hides the navigation card. Each neighbour that
 * exists gets its title and image shown, while a missing one blanks its own half. The whole card
 * is hidden when both are missing. Failures leave the stored neighbours and the views as they
 * were.
 */
package app.features.postdetails;

import android.view.View;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.fenroza.app.custom.widgets.news.NewsDetailsNavigationCard;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class NewsNavigationCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;


    public NewsNavigationCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        JsonElement body = (JsonElement) result;
        if (!ServiceManager.isStatusPass(body, response)) {
            return;
        }

        JsonObject parent = body.getAsJsonObject();

        // A missing key, or a value that is an JsonNull, clears the field. This stops the last
        // response's neighbour from staying on screen.
        if (parent.has("previous") && !(parent.get("previous") instanceof JsonNull)) {
            activity.previousPost = parent.getAsJsonObject("previous");
            activity.previousPost.getAsJsonPrimitive("id").getAsString();
        } else {
            activity.previousPost = null;
        }

        if (parent.has("next") && !(parent.get("next") instanceof JsonNull)) {
            activity.nextPost = parent.getAsJsonObject("next");
            activity.nextPost.getAsJsonPrimitive("id").getAsString();
        } else {
            activity.nextPost = null;
        }

        // The comments card is shown on every passing status, whether or not the post has any
        // neighbours.
        activity.newsCommentsCard.setVisibility(View.VISIBLE);

        // The card is hidden only when both neighbours are null; a single present neighbour is
        // enough to show it.
        if (activity.nextPost == null && activity.previousPost == null) {
            activity.newsDetailsNavigationCard.setVisibility(View.GONE);
        } else {
            activity.newsDetailsNavigationCard.setVisibility(View.VISIBLE);
            NewsDetailsNavigationCard navigationCard = activity.newsDetailsNavigationCard;
            JsonObject previousPost = activity.previousPost;
            JsonObject nextPost = activity.nextPost;
            // The card gets its own copies of both references, and the checks below read those
            // fields, which at this point equal the activity's.
            navigationCard.previousPost = previousPost;
            navigationCard.nextPost = nextPost;
            if (previousPost != null) {
                navigationCard.previousActionContainer.setVisibility(View.VISIBLE);
                String title = navigationCard.previousPost.getAsJsonPrimitive("title").getAsString();
                String image = navigationCard.previousPost.getAsJsonPrimitive("image").getAsString();
                navigationCard.txtViewPreviousPostTitle.setText(title);
                AppUtils.loadImage(navigationCard.imageViewPreviousPostImage, image);
            } else {
                // INVISIBLE rather than GONE keeps the empty half's space, so the other side stays
                // in place; for example, with only a next post, the previous half is blank but
                // still takes up its room.
                navigationCard.previousActionContainer.setVisibility(View.INVISIBLE);
            }
            if (navigationCard.nextPost != null) {
                navigationCard.nextActionContainer.setVisibility(View.VISIBLE);
                String title = navigationCard.nextPost.getAsJsonPrimitive("title").getAsString();
                String image = navigationCard.nextPost.getAsJsonPrimitive("image").getAsString();
                navigationCard.txtViewNextPostTitle.setText(title);
                AppUtils.loadImage(navigationCard.imageViewNextPostImage, image);
            } else {
                navigationCard.nextActionContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures get only the base class handling, so previousPost and nextPost keep their last
        // values.
        super.onFailure(call, t);
    }
}
