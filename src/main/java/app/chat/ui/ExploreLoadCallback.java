/*
 * Handles a successful API reply by storing its data list in UserSession.pendingItems when the
 * response reports success. The activity passed to the constructor is not kept.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import app.model.BaseResponse;
import app.common.api.ResponseCallback;
import app.data.UserSession;

import java.util.List;

import retrofit2.Response;

public class ExploreLoadCallback extends ResponseCallback {
    public ExploreLoadCallback(TabScreenActivity activity) {
    }

    @Override
    public void onSuccess(Object data, Response response) {
        BaseResponse apiResponse = (BaseResponse) data;
        if (apiResponse.isSuccess()) {
            // An unsuccessful reply leaves the previous pendingItems list in place.
            UserSession.pendingItems = (List) apiResponse.getData();
        }
    }
}
