package app.upload;

import android.content.Intent;

import app.media.model.MediaItem;
import app.model2.UploadResultEvent;

import com.google.gson.JsonElement;

import com.fenroza.app.service.UploadMultiMediaService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of one media file's upload to the storage bucket, which answers a successful upload with
 * an empty body: the item is marked uploaded and the upload pass goes on with the next item. A
 * failed upload ends the job with a failure result.
 */
public class S3UploadCallback implements Callback<JsonElement> {
    public final UploadMultiMediaService service;
    public final int index;
    public final Intent intent;
    public final MediaItem item;
    public final File file;

    public S3UploadCallback(UploadMultiMediaService service, int index, Intent intent, MediaItem item, File file) {
        this.service = service;
        this.index = index;
        this.intent = intent;
        this.item = item;
        this.file = file;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (response.isSuccessful()) {
            item.setUploadedToAWS3(true);
            UploadMultiMediaService.trackUploadEvent(service, intent, item, file, true, "File_Upload_Success");
            service.uploadMediaAt(intent, index + 1);
        } else {
            fail();
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        fail();
    }

    public void fail() {
        UploadMultiMediaService.trackUploadEvent(service, intent, item, file, false, "File_Upload_Fail");
        EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
        service.stopSelf();
    }
}
