/*
 * Stores the data of a successful paged response in UserSession.following.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import java.util.List;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;
import app.model.PagedResponse;
import retrofit2.Response;

public class TabTopicsCallback extends ResponseCallback {
    public TabTopicsCallback(TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        // The response is cast to PagedResponse, so any other response type fails at this cast.
        BaseResponse baseResponse = (PagedResponse) response;
        if (baseResponse.isSuccess()) {
            UserSession.following = (List) baseResponse.getData();
        }
    }
}
