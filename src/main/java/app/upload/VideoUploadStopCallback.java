package app.upload;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadVideoService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Only a passing status shows the result notification and stops the service. A non-passing status
 * or a network error just cancels the notification.
 */
public class VideoUploadStopCallback extends ResponseCallback {
    public final UploadVideoService service;
    public final boolean complaintUpload;

    public VideoUploadStopCallback(UploadVideoService service, boolean complaintUpload) {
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
        UploadVideoService.showResultNotification(service, apiResponse, complaintUpload);
        service.stopSelf();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        UploadVideoService.cancelNotification(service);
    }
}
