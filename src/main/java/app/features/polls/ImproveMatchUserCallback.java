/*
 * Fills the user section of the improve-match screen from a user lookup reply. When the status
 * check passes, it shows the first user's first name after a fixed prompt and loads their profile
 * picture.
 */
package app.features.polls;

import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.polls.PollsToImproveMatchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ImproveMatchUserCallback extends ResponseCallback {
    public final PollsToImproveMatchActivity activity;

    public ImproveMatchUserCallback(PollsToImproveMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement apiResponse = (JsonElement) result;
        JsonObject content = apiResponse.getAsJsonObject();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // Only the first element of "users" is read.
            JsonObject user = UiHelpers.getJsonItem(content, "users", 0);
            TextView userTitle = (TextView) activity.findViewById(R.id.improve_match_user_title);
            // The first name and the picture URL are kept in status and label so
            // ImproveMatchCurrentCallback can reuse them for the match-improved toast without
            // another request.
            activity.status = user.getAsJsonPrimitive("first_name").getAsString();
            UiHelpers.appendAndShow(UiHelpers.createBuilder("Improve match with "), activity.status, userTitle);
            activity.label = user.getAsJsonPrimitive("profile_picture").getAsString();
            CircularImageView myImage = (CircularImageView) activity.findViewById(R.id.improve_match_user_picture);
            AppUtils.loadImage(myImage, activity.label);
        }
    }
}
