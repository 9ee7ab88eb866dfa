/*
 * Shows the current match percentage on the improve-match screen. When the reply allows
 * participation, it reveals a match-improved toast over a backdrop, with the user's picture, their
 * first name and a home button. The first name and picture URL come from the activity's status and
 * label fields, which ImproveMatchUserCallback fills, so they are only set if that reply arrived
 * first.
 */
package app.features.polls;

import android.view.View;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.polls.PollsToImproveMatchActivity;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class ImproveMatchCurrentCallback extends ResponseCallback {
    public final PollsToImproveMatchActivity activity;

    public ImproveMatchCurrentCallback(PollsToImproveMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        // Unlike the user and topic callbacks, this one has no status check; a reply without
        // percentage_match, such as a failed one, is ignored.
        JsonElement apiResponse = (JsonElement) result;
        JsonObject content = apiResponse.getAsJsonObject();
        if (!content.has("percentage_match")) {
            return;
        }

        TextView currentMatch = (TextView) activity.findViewById(R.id.improve_match_current_match);
        Float numberMatch = content.getAsJsonPrimitive("percentage_match").getAsFloat();
        // percentage_match is a fraction that is scaled and truncated, so 0.756 becomes 75 and
        // shows as "75%".
        currentMatch.setText(Integer.toString((int) (numberMatch * 100)) + "%");

        if (content.getAsJsonPrimitive("can_participate").getAsBoolean()) {
            View toast = activity.findViewById(R.id.match_improved_toast);
            activity.findViewById(R.id.improve_match_back_drop).setVisibility(View.VISIBLE);

            CircularImageView userPicture = (CircularImageView) toast.findViewById(R.id.p_improve_match_user_picture);
            // The picture's ring is sized from the same fraction as the text before the image is
            // loaded into it.
            userPicture.setCircumferenceParameters(numberMatch);
            AppUtils.loadImage(userPicture, activity.label);

            TextView toastText = (TextView) toast.findViewById(R.id.p_improve_match_text_1);
            toastText.setText(UiHelpers.createBuilder("Match improved with ").append(activity.status).toString());

            View homeButton = activity.findViewById(R.id.home_button);
            homeButton.setVisibility(View.VISIBLE);
            // The home button is shown and wired only on this participating path.
            homeButton.setOnClickListener(new ImproveMatchClickListener(activity));
        }
    }
}
