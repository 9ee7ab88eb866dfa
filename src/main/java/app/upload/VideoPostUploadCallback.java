package app.upload;

import app.common.api.ResponseCallback;
import app.model.Post;
import app.model2.VideoPostEvent;

import app.ui.util.UiHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadVideoService;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoPostUploadCallback extends ResponseCallback {
    public final UploadVideoService service;
    public final boolean complaintUpload;

    public VideoPostUploadCallback(UploadVideoService service, boolean complaintUpload) {
        this.service = service;
        this.complaintUpload = complaintUpload;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiResponse = (JsonElement) response;
        if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
            UploadVideoService.cancelNotification(service);
            return;
        }
        // The parser is created once and kept on the service, so later responses reuse it.
        if (service.helper == null)
            service.helper = UiHelpers.createGson();
        JsonObject postJson = apiResponse.getAsJsonObject().getAsJsonObject("post");
        Post post = service.helper.fromJson(postJson, Post.class);

        // The event and the notification read service state, so they run before stopSelf. Failure
        // paths only cancel the notification and never stop the service.
        EventBus.getDefault().post(new VideoPostEvent(service.videoUri, post, true));
        UploadVideoService.showResultNotification(service, apiResponse, complaintUpload);
        service.stopSelf();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        UploadVideoService.cancelNotification(service);
    }
}
