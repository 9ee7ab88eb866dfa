package app.upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.common.api.ResponseCallback;
import app.media.model.MediaItem;
import app.model2.UploadResultEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadMultiMediaService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presigned upload data for a video's thumbnail. The thumbnail file joins the media as an image
 * that the upload pass sends like any other (its name marks it as a thumbnail, so it is not posted
 * as an image of its own), the video takes the thumbnail's CDN url, and the presigned pass goes on
 * with the next media item.
 */
public class MultiMediaUploadCallback extends ResponseCallback {
    public final UploadMultiMediaService service;
    public final int index;
    public final File thumbnailFile;
    public final Intent intent;
    public final String description;
    public final Bitmap thumbnail;

    public MultiMediaUploadCallback(UploadMultiMediaService service, int index, File thumbnailFile, Intent intent,
                                    String description, Bitmap thumbnail) {
        this.service = service;
        this.index = index;
        this.thumbnailFile = thumbnailFile;
        this.intent = intent;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        if (!ServiceManager.isStatusPass((JsonElement) response, rawResponse)) {
            EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
            service.stopSelf();
            return;
        }
        JsonObject data = ((JsonElement) response).getAsJsonObject();
        MediaItem video = service.mediaManager.getMedia(index);
        if (video != null && data.has("cdn_url") && !data.get("cdn_url").isJsonNull()) {
            video.setThumbnailPresignedUrl(data.get("cdn_url").getAsString());
        }
        if (service.mediaManager.addMediaFromUri(service, Uri.parse(thumbnailFile.getAbsolutePath()), "", thumbnailFile.getName()) != null) {
            UploadMultiMediaService.applyPresignedData(service, data, service.mediaManager.getCount() - 1);
        }
        service.uploadPresignedMedia(intent, index + 1, description);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        EventBus.getDefault().post(new UploadResultEvent(false, "Something went wrong. Try again"));
        service.stopSelf();
    }
}
