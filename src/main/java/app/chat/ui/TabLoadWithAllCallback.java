/*
 * Works like TabLoadCallback but writes to UserSession.messages. A successful reply's data list is
 * stored, and a Community named by the see_all string with id -1 is appended at its end.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.moschool.R;

import app.model.BaseResponse;
import app.model.Community;
import app.common.api.ResponseCallback;
import app.data.UserSession;

import java.util.List;

import retrofit2.Response;

public class TabLoadWithAllCallback extends ResponseCallback {

    public final TabScreenActivity activity;

    public TabLoadWithAllCallback(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        BaseResponse apiResponse = (BaseResponse) data;
        if (apiResponse.isSuccess()) {
            UserSession.messages = (List) apiResponse.getData();

            Community seeAll = new Community();
            seeAll.setName(activity.getString(R.string.see_all));
            seeAll.setId(-1);
            // This mutates the stored list itself. An empty reply list ends up holding only this
            // entry.
            UserSession.messages.add(seeAll);
        }
    }
}
