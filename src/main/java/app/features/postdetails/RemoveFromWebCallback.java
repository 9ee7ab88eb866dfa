/*
 * When a remove-from-web request's status passes, marks the news post as not pushed, swaps the
 * menu so it offers pushing again, and shows a short toast.
 */
package app.features.postdetails;

import android.widget.PopupMenu;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.google.gson.JsonElement;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class RemoveFromWebCallback extends ResponseCallback {
    public final NewsDetailsActivity activity;
    public final PopupMenu menu;

    public RemoveFromWebCallback(NewsDetailsActivity activity, PopupMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void handleSuccess(Object result, Response response) {
        // A failed status leaves the isPushedToWeb flag and both menu items exactly as they were.
        if (ServiceManager.isStatusPass((JsonElement) result, response)) {
            activity.isPushedToWeb = false;
            // Only one of the two items stays visible: push is shown and remove is hidden, the
            // reverse of PushToWebCallback.
            UiHelpers.setMenuItemVisible(menu, R.id.push_to_web, true);
            UiHelpers.setMenuItemVisible(menu, R.id.remove_from_web, false);
            Toast.makeText(activity, "Removed from web.", Toast.LENGTH_SHORT).show();
        }
    }
}
