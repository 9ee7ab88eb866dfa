/*
 * Response callback for removing a saved story: success shows a removal toast on the card's
 * context, and failure shows the shared error-string toast.
 */
package app.widgets.news.click;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class UnsaveStoryCallback extends ResponseCallback {
    public final NewsBasicDetailsCard card;

    public UnsaveStoryCallback(NewsBasicDetailsCard card) {
        this.card = card;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        // The body must be a JsonElement, or this cast throws before the toast appears.
        JsonElement result = (JsonElement) body;
        FenrozaApp.showToast(card.getContext(), "Removed from saved stories");
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base onFailure is not called here.
        FenrozaApp.showToastResId(card.getContext(), R.string.error_occured);
    }

}
