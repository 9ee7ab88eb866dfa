package app.features.postdetails;

import app.common.api.ResponseCallback;
import c.q.d.n_2;
import c.q.d.q_2;
import c.q.d.s_2;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Gives the post's comments to the comments card.
 */
public class NewsCommentsCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;

    public NewsCommentsCallback(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        q_2 body = (q_2) result;
        s_2 parent = body.g();
        if (!ServiceManager.isStatusPass(body, response)) {
            return;
        }

        // Reached only on a passing status; the post_comments entry and postId go to the card.
        n_2 comments = parent.q("post_comments");
        activity.newsCommentsCard.bindComments(comments, activity.postId, activity);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }
}
