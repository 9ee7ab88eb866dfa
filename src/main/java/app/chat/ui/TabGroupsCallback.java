/*
 * Handles a list response for the tab screen. On success it stores the data as the session's
 * followers and may open post creation.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;

import java.util.List;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;
import retrofit2.Response;

public class TabGroupsCallback extends ResponseCallback {
    public final TabScreenActivity activity;
    public final boolean autoOpen;

    public TabGroupsCallback(TabScreenActivity activity, boolean autoOpen) {
        this.activity = activity;
        this.autoOpen = autoOpen;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.isSuccess()) {
            // The stored list replaces the old one even when empty. openCreatePost runs only if
            // autoOpen is true and at least one entry came back.
            List data = UserSession.followers = (List) baseResponse.getData();
            if (autoOpen && data.size() != 0) {
                activity.openCreatePost();
            }
        }
    }
}
