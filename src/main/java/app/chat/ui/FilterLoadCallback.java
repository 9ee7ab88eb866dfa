/*
 * On a successful API reply, replaces UserSession.notifications with the response data list.
 * Failed replies change nothing, and the constructor's activity argument is ignored.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.model.BaseResponse;
import app.common.api.ResponseCallback;
import app.data.UserSession;

import java.util.List;

import retrofit2.Response;

public class FilterLoadCallback extends ResponseCallback {
    public FilterLoadCallback(TabScreenActivity activity) {
    }

    @Override
    public void onSuccess(Object data, Response response) {
        // data must be a BaseResponse, or this cast throws ClassCastException.
        BaseResponse apiResponse = (BaseResponse) data;
        if (apiResponse.isSuccess()) {
            UserSession.notifications = (List) apiResponse.getData();
        }
    }
}
