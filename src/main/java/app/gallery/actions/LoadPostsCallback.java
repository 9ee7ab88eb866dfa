/*
 * Appends a page of gallery posts fetched from the server to the gallery adapter. On a passing
 * status it hides the loader and parses each "feed" entry's nested "post" object into a Post with
 * Gson. It then appends the posts after the current items, notifies that range and shows the
 * "num_new_posts" count when positive. A failed call puts the loader in its error state instead.
 */
package app.gallery.actions;

import app.common.api.ResponseCallback;
import app.model.Post;

import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoadPostsCallback extends ResponseCallback {

    public final CommunitiesGallery gallery;

    public LoadPostsCallback(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onSuccess(Object value, Response response) {
        com.google.gson.JsonElement res = (com.google.gson.JsonElement) value;
        if (ServiceManager.isStatusPass(res, response)) {
            gallery.loaderView.hide();
            com.google.gson.JsonObject data = res.getAsJsonObject();
            com.google.gson.JsonArray posts = data.getAsJsonArray("feed");
            // An empty first page returns early, leaving the adapter and the new-post label
            // untouched; on later pages an empty feed carries on and notifies a zero-length range.
            if (gallery.pageNumber == 1 && posts.size() == 0) {
                return;
            }
            List<Post> feed = new ArrayList<>();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (com.google.gson.JsonElement item : posts) {
                feed.add(gson.fromJson(item.getAsJsonObject().getAsJsonObject("post"), Post.class));
            }
            // Read before addAll, so the notified range begins at the first new item; e.g. 20
            // existing items plus 10 new gives an inserted range of 20 to 29.
            int startIndex = gallery.adapter.getItemCount();

            gallery.adapter.mediaType2 = gallery.pageNumber;
            if (feed.size() != 0) {
                gallery.adapter.items.addAll(feed);
            }
            gallery.adapter.notifyItemRangeInserted(startIndex, feed.size());

            int newPost = data.getAsJsonPrimitive("num_new_posts").getAsInt();
            // The label is set only for a positive count, so a zero count leaves any earlier text
            // in place.
            if (newPost > 0) {
                gallery.newPostCount.setText(String.format("(%s New)", String.valueOf(newPost)));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        gallery.loaderView.showError();
    }
}
