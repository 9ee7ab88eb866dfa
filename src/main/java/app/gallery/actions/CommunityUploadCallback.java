/*
 * Second step of a community photo upload. When the image upload passes
 * ServiceManager.isStatusPass, it reads the returned image_url and sends a photo post with the
 * caption and that URL. The post's result goes to UpdatePostCallback, which also receives the
 * gallery and original URI. A failing status stops the chain silently.
 */
package app.gallery.actions;

import android.net.Uri;

import app.common.api.ResponseCallback;
import app.model.Post;

import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

public class CommunityUploadCallback extends ResponseCallback {
    public final String caption;
    public final CommunitiesGallery gallery;
    public final Uri uri;

    public CommunityUploadCallback(CommunitiesGallery gallery, Uri uri, String caption) {
        this.gallery = gallery;
        this.uri = uri;
        this.caption = caption;
    }

    @Override
    public void handleSuccess(Object response, Response retrofitResponse) {
        // The upload response must be a Gson JsonElement.
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        if (ServiceManager.isStatusPass(apiResponse, retrofitResponse)) {
            // A passing response must carry image_url as a JSON primitive, or this line throws.
            String imageUrl = apiResponse.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
            ArrayList<Post> cachedPosts = CommunitiesGallery.cachedPosts;
            // The value 102 is sent as the single list entry with type MY_PHOTOS.
            // UpdatePostCallback gets the original uri.
            ServiceManager.fenrozaServices.uploadMyPhotoSearlized(this.caption, imageUrl, Collections.singletonList(String.valueOf(102)), "MY_PHOTOS")
                    .enqueue(new UpdatePostCallback(this.gallery, this.uri));
        }
    }
}
