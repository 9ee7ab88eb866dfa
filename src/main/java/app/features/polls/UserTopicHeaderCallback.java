/*
 * Fills the header of the user topic polls screen from the first entry of the "users" array once
 * the status passes. It stores the user's first name in userLabel and the picture URL in postId on
 * the activity. Both values are then used for the header text, the avatar image and the empty-list
 * message.
 */
package app.features.polls;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.polls.UserTopicPollsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import retrofit2.Response;

public class UserTopicHeaderCallback extends ResponseCallback {
    public final UserTopicPollsActivity activity;

    public UserTopicHeaderCallback(UserTopicPollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
        final com.google.gson.JsonObject data = response.getAsJsonObject();
        if (ServiceManager.isStatusPass(response, serverResponse)) {
            final com.google.gson.JsonObject user = UiHelpers.getJsonItem(data, "users", 0);
            final TextView header = (TextView) activity.findViewById(R.id.improve_match_user_title);
            activity.userLabel = user.getAsJsonPrimitive("first_name").getAsString();
            UiHelpers.appendAndShow(UiHelpers.createBuilder("Showing questions answered by "), activity.userLabel, header);
            activity.postId = user.getAsJsonPrimitive("profile_picture").getAsString();
            final ImageView ivUserPic = (CircularImageView) activity.findViewById(R.id.improve_match_user_picture);
            // The avatar listener reads the activity's userId at click time. It uses it to choose
            // between the user's own profile tab and another user's profile.
            ivUserPic.setOnClickListener(new AvatarClickListener(this));
            AppUtils.loadImageSimple(ivUserPic, activity.postId);
            final TextView zeroPolls = (TextView) activity.findViewById(R.id.no_polls_textview);
            // The no-polls message uses userLabel as its format argument, so it names the same
            // user as the header.
            zeroPolls.setText(activity.getString(R.string.improve_user_match_no_polls, activity.userLabel));
        }
    }
}
