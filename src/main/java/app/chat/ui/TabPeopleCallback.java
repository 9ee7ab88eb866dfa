/*
 * Stores the data of a successful response in UserSession.suggestedNames. The activity passed to
 * the constructor is not kept, and a failed response leaves the stored list unchanged.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import java.util.List;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;
import retrofit2.Response;

public class TabPeopleCallback extends ResponseCallback {

    public TabPeopleCallback(TabScreenActivity activity) {
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.isSuccess()) {
            UserSession.suggestedNames = (List) baseResponse.getData();
        }
    }
}
