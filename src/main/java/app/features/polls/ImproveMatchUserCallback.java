package app.features.polls;

import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.polls.PollsToImproveMatchActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * Fills in the improve-match header from the first entry of "users", but only when the status
 * check passes.
 */
public class ImproveMatchUserCallback extends ResponseCallback {
    public final PollsToImproveMatchActivity activity;

    public ImproveMatchUserCallback(PollsToImproveMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        q_2 apiResponse = (q_2) result;
        s_2 content = apiResponse.g();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            s_2 user = UiHelpers.getArrayObject(content, "users", 0);
            TextView userTitle = (TextView) activity.findViewById(R.id.improve_match_user_title);
            // status holds the first name and label holds the picture URL.
            // ImproveMatchCurrentCallback reads both for its toast, so they are set only if this
            // response came first.
            activity.status = user.z("first_name").i();
            UiHelpers.appendAndSetText(UiHelpers.newStringBuilder("Improve match with "), activity.status, userTitle);
            activity.label = user.z("profile_picture").i();
            CircularImageView myImage = (CircularImageView) activity.findViewById(R.id.improve_match_user_picture);
            AppUtils.loadImage(myImage, activity.label);
        }
    }
}
