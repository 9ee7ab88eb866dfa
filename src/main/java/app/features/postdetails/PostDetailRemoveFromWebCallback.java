/*
 * Handles the response to a remove-from-web request from the post detail menu. On a passing status
 * it swaps the menu so that push-to-web is offered again in place of remove-from-web.
 */
package app.features.postdetails;

import android.widget.PopupMenu;
import android.widget.Toast;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import java.util.Objects;

import retrofit2.Response;
import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;

public class PostDetailRemoveFromWebCallback extends ResponseCallback {
    public final PostDetailActivity activity;
    public final PopupMenu menu;

    public PostDetailRemoveFromWebCallback(PostDetailActivity postDetailActivity, PopupMenu popupMenu) {
        this.activity = postDetailActivity;
        this.menu = popupMenu;
    }

    @Override // app.common.api.ResponseCallback
    public void onSuccess(Object o, Response response) {
        // Success is judged by ServiceManager.isStatusPass on the body and the response; otherwise
        // the menu stays as it was and no toast appears.
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            PostDetailActivity postDetailActivity = this.activity;
            // Fails with a NullPointerException right away if no activity was supplied.
            Objects.requireNonNull(postDetailActivity);
            // Leaves exactly one of the two items visible, the reverse of
            // PostDetailPushToWebCallback.
            UiHelpers.setMenuItemVisible(this.menu, R.id.push_to_web, true);
            UiHelpers.setMenuItemVisible(this.menu, R.id.remove_from_web, false);
            Toast.makeText(this.activity, "Removed from web.", Toast.LENGTH_SHORT).show();
        }
    }
}
