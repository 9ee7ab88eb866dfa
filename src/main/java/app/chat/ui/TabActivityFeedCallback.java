/*
 * Handles a list response for the tab screen. On success it stores the data in
 * UserSession.blockedUsers and, when asked to, opens the activity picker.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import java.util.List;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;
import retrofit2.Response;

public class TabActivityFeedCallback extends ResponseCallback {
    public final TabScreenActivity activity;
    public final boolean autoOpen;

    public TabActivityFeedCallback(TabScreenActivity activity, boolean autoOpen) {
        this.activity = activity;
        this.autoOpen = autoOpen;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.isSuccess()) {
            // The list is stored before the check, so an empty result still replaces the old
            // session list. The picker opens only when autoOpen is set and the list has entries.
            List data = UserSession.blockedUsers = (List) baseResponse.getData();
            if (autoOpen && data.size() != 0) {
                activity.showActivityPicker();
            }
        }
    }
}
