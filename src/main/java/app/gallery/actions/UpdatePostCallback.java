/*
 * Handles the server reply after one picked image has been uploaded as a post. On success, the
 * first reply sets the activity result with the post and an "IMAGES" media type. Every success
 * posts a PostUpdatedEvent, raises mediaCount and updates the "Photos (n)" header. It also
 * replaces the adapter item whose image equals this upload's Uri string with the returned post.
 */
package app.gallery.actions;

import android.content.Intent;
import android.net.Uri;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.Post;
import app.model2.PostUpdatedEvent;

import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.features.gallery.GalleryAdapter;

import java.io.Serializable;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdatePostCallback extends ResponseCallback {

    public final CommunitiesGallery gallery;
    /**
     * The uploaded image's Uri, whose string form picks the adapter item to replace.
     */
    public final Uri uri;

    public UpdatePostCallback(CommunitiesGallery gallery, Uri uri) {
        this.gallery = gallery;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object value, Response response) {
        BaseResponse baseResponse = (BaseResponse) value;
        if (baseResponse.isSuccess()) {
            // Only the first successful reply sets the result, because mediaCount is incremented
            // just after; later replies leave it as it is.
            if (gallery.mediaCount == 0) {
                Intent data = new Intent();
                data.putExtra("post", (Serializable) baseResponse.getData());
                data.putExtra("mediaType", "IMAGES");
                gallery.setResult(android.app.Activity.RESULT_OK, data);
            }
            EventBus.getDefault().post(new PostUpdatedEvent((Post) baseResponse.getData(), true));
            // e.g. a mediaCount of 2 becomes 3, and the header reads "Photos (3)".
            gallery.mediaCount++;
            gallery.headerTitle.setText("Photos (" + gallery.mediaCount + ")");
            // swap in the returned post for the item showing this image
            GalleryAdapter adapter = gallery.adapter;
            Post post = (Post) baseResponse.getData();
            String uriString = uri.toString();
            // Stops at the first item whose image matches the Uri string; with no match, the
            // adapter is left unchanged.
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).getImage().equals(uriString)) {
                    adapter.items.set(i, post);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
