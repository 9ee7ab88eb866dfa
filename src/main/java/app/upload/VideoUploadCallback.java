package app.upload;

import android.content.Intent;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadVideoService;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This is the first step of a video upload. On a passing status, the returned URLs go to
 * uploadPost. Failures only cancel the notification and leave the service running.
 */
public class VideoUploadCallback extends ResponseCallback {
    public final UploadVideoService service;
    public final File file;
    public final Intent intent;

    public VideoUploadCallback(UploadVideoService service, File file, Intent intent) {
        this.service = service;
        this.file = file;
        this.intent = intent;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiResponse = (JsonElement) response;
        if (!ServiceManager.isStatusPass(apiResponse, rawResponse)) {
            UploadVideoService.cancelNotification(service);
            return;
        }
        // The compressed copy is uploaded now, so it is removed right away.
        file.delete();
        String thumbnailUrl = apiResponse.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
        String videoUrl = apiResponse.getAsJsonObject().getAsJsonPrimitive("video_url").getAsString();
        service.uploadPost(intent, videoUrl, thumbnailUrl);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        UploadVideoService.cancelNotification(service);
    }
}
