/*
 * Reports the outcome of a comment deletion request on a profile activity card by toast. A passing
 * status shows a confirmation; a non-passing status or a failed call shows the generic error
 * string.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Response;

public class DeleteCommentCallback extends ResponseCallback {
    public final ProfileUserActivityCard card;

    public DeleteCommentCallback(ProfileUserActivityCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object o, Response r) {
        JsonElement body = (JsonElement) o;
        if (ServiceManager.isStatusPass(body, r)) {
            FenrozaApp.showToast(this.card.getContext(), "Comment deleted");
        } else {
            FenrozaApp.showToastResId(this.card.getContext(), R.string.error_occured);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        FenrozaApp.showToastResId(this.card.getContext(), R.string.error_occured);
    }
}
