/*
 * Response callback that ignores a successful body beyond a JsonElement cast and, on failure,
 * shows the shared error-string toast on the card's context.
 */
package app.widgets.news.click;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class StoryErrorNotifyCallback extends ResponseCallback {
    public final NewsBasicDetailsCard card;

    public StoryErrorNotifyCallback(NewsBasicDetailsCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement result = (JsonElement) body;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // This replaces ResponseCallback's failure handling rather than extending it, since super
        // is not called.
        FenrozaApp.showToastResId(card.getContext(), R.string.error_occured);
    }

}
