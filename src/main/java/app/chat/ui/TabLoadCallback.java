/*
 * On a successful reply, stores the response list in UserSession.feedItems. It then appends a
 * Community with id -1, named by the see_all string, so the list always ends with that entry.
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

public class TabLoadCallback extends ResponseCallback {
    public final TabScreenActivity activity;

    public TabLoadCallback(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        BaseResponse apiResponse = (BaseResponse) data;
        if (apiResponse.isSuccess()) {
            UserSession.feedItems = (List) apiResponse.getData();

            Community seeAll = new Community();
            seeAll.setName(activity.getString(R.string.see_all));
            seeAll.setId(-1);
            // The reply list must accept add. Data with 2 communities yields 3 entries, the last
            // with id -1.
            UserSession.feedItems.add(seeAll);
        }
    }
}
