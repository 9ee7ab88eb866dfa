package app.widgets.news.click;

import app.common.api.ResponseCallback;

import c.q.d.q_2;

import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Success is silent; failure goes to the ResponseCallback default handling.
 */
public class PassiveStoryCallback extends ResponseCallback {

    public PassiveStoryCallback(NewsBasicDetailsCard card) {
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        q_2 result = (q_2) body;

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }

}
