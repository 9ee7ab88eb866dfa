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

    /**
     * On a passing status, fills the header from the first entry in "users": name, avatar and the
     * no-polls text.
     */
    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final c.q.d.q_2 response = (c.q.d.q_2) o;
        final c.q.d.s_2 data = response.g();
        if (ServiceManager.isStatusPass(response, serverResponse)) {
            final c.q.d.s_2 user = UiHelpers.getJsonItem(data, "users", 0);
            final TextView header = (TextView) activity.findViewById(R.id.improve_match_user_title);
            // userLabel must be set before the header and no-polls texts below, since both read
            // it.
            activity.userLabel = user.z("first_name").i();
            UiHelpers.appendAndShow(UiHelpers.createBuilder("Showing questions answered by "), activity.userLabel, header);
            // postId receives the "profile_picture" value, which is then loaded into the avatar.
            activity.postId = user.z("profile_picture").i();
            final ImageView ivUserPic = (CircularImageView) activity.findViewById(R.id.improve_match_user_picture);
            ivUserPic.setOnClickListener(new AvatarClickListener(this));
            AppUtils.loadImageSimple(ivUserPic, activity.postId);
            final TextView zeroPolls = (TextView) activity.findViewById(R.id.no_polls_textview);
            zeroPolls.setText(activity.getString(R.string.improve_user_match_no_polls, activity.userLabel));
        }
    }
}
