/*
 * Finishes a post deletion request. When the server reports a passing status, it shows a toast,
 * removes the item from the gallery adapter and posts a PostDeletedEvent on the default EventBus.
 * A response that fails isStatusPass changes nothing.
 */
package app.gallery.actions;

import android.net.Uri;

import app.common.api.ResponseCallback;
import app.model2.PostDeletedEvent;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.gallery.GalleryAdapter;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class DeletePostCallback extends ResponseCallback {

    public final GalleryAdapter adapter;
    public final int position;

    public DeletePostCallback(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object value, Response response) {
        com.google.gson.JsonElement res = (com.google.gson.JsonElement) value;
        if (ServiceManager.isStatusPass(res, response)) {
            FenrozaApp.showToast(adapter.context, "Post deleted");
            adapter.removeItemById(position);
            // Sent only after a passing status, with Uri.EMPTY, null and false as its values.
            EventBus.getDefault().post(new PostDeletedEvent(Uri.EMPTY, null, false));
        }
    }
}
