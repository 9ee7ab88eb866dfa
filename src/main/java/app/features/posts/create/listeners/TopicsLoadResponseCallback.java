/*
 * When topics load successfully, stores the returned list in the static UserSession.notifications.
 * It then selects the first topic and builds the layout's preference adapter from that same list.
 * An unsuccessful response changes nothing, and failures are left to the base callback.
 */
package app.features.posts.create.listeners;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;

import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;

import java.util.List;

import retrofit2.Response;

public class TopicsLoadResponseCallback extends ResponseCallback {

    public final TopicSubSelectionLayout layout;

    public TopicsLoadResponseCallback(TopicSubSelectionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(Object resp, Response response) {
        BaseResponse baseResponse = (BaseResponse) resp;
        if (baseResponse.isSuccess()) {
            // Unchecked cast; getData() must return a List, or this throws ClassCastException.
            UserSession.notifications = (List) baseResponse.getData();
            layout.selectFirstTopic();
            layout.setupPreferenceAdapter(UserSession.notifications);
        }
    }
}
