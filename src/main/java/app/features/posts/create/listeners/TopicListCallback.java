/*
 * On a successful topic list response, stores the list in the static UserSession.searchResults,
 * clears the layout's selected topic with an empty string, then fills the layout from that list.
 * An unsuccessful response changes nothing.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.AnouncementTopicSelectionLayout;

import app.common.api.ResponseCallback;
import app.data.UserSession;
import app.model.BaseResponse;

import java.util.List;

import retrofit2.Response;

public class TopicListCallback extends ResponseCallback {

    public final AnouncementTopicSelectionLayout layout;

    public TopicListCallback(AnouncementTopicSelectionLayout anouncementTopicSelectionLayout) {
        this.layout = anouncementTopicSelectionLayout;
    }

    @Override
    public void handleSuccess(Object obj, Response response) {
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse.isSuccess()) {
            // The data is cast to a raw List, so its element type is not checked here.
            UserSession.searchResults = (List) baseResponse.getData();
            layout.selectTopic("");
            layout.populateTopics(UserSession.searchResults);
        }
    }
}
