package app.upload;

import app.common.api.ResponseCallback;
import app.model2.UploadResultEvent;

import com.google.gson.JsonElement;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadMultiMediaService;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports the outcome as a single UploadResultEvent and then stops the service. Every path,
 * including a non-passing status, ends in stopSelf.
 */
public class CreateNewsStoryCallback extends ResponseCallback {

    public final UploadMultiMediaService service;

    public CreateNewsStoryCallback(UploadMultiMediaService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        if (!ServiceManager.isStatusPass((JsonElement) response, rawResponse)) {
            EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
            service.stopSelf();
            return;
        }
        EventBus.getDefault().post(new UploadResultEvent(true, ""));
        service.stopSelf();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network error gets the same message as a non-passing status.
        EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
        service.stopSelf();
    }

}
