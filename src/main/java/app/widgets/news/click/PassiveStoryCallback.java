/*
 * Response callback that takes no action of its own: the card argument is not kept, a success only
 * casts the body to JsonElement, and failures go to ResponseCallback's default handling.
 */
package app.widgets.news.click;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

import retrofit2.Call;
import retrofit2.Response;

public class PassiveStoryCallback extends ResponseCallback {

    public PassiveStoryCallback(NewsBasicDetailsCard card) {
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement result = (JsonElement) body;

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }

}
