package app.announcements.actions;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;

import retrofit2.Response;

public class DeletePostCallback extends ResponseCallback {

        public final AnnouncementPostCardView cardView;

        public DeletePostCallback(AnnouncementPostCardView announcementPostCardView) {
            cardView = announcementPostCardView;
        }

        @Override
        public void onSuccess(Object apiResponse, Response response) {
            // The response is cast to JsonElement first, so any other type throws. The toast appears only
            // when the status check passes.
            if (ServiceManager.isStatusPass((JsonElement) apiResponse, response))
                FenrozaApp.showToast(cardView.context, "Post deleted");
        }

}
