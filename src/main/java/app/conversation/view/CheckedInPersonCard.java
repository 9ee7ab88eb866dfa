/*
 * Card for one checked-in user. The constructor inflates the layout and routes taps on the
 * picture, message button, match action and details area to onClick. bind stores the user JSON,
 * fills the name, gender/age/location line, avatar, match percentage, optional status and
 * checked-in time, and enables messaging only for other users. It then calls getMatchDetails,
 * which fetches the overall match and sets the topic label. bind must run before any tap, because
 * onClick reads the id from the stored user.
 */
package app.conversation.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class CheckedInPersonCard extends LinearLayout implements View.OnClickListener {
    public TextView nameText;
    public TextView detailsText;
    public CircularImageView picture;
    /**
     * Currently bound user; set by bind and read by onClick and by the match response handler.
     */
    public JsonObject user;
    public View detailsLayout;

    public CheckedInPersonCard(Context context) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.checked_in_people_card, this);
        picture = (CircularImageView) layout.findViewById(R.id.user_picture);
        nameText = (TextView) layout.findViewById(R.id.user_name);
        detailsText = (TextView) layout.findViewById(R.id.user_details);
        detailsLayout = findViewById(R.id.linearlayout_people_layout);
        picture.setOnClickListener(this);

        picture.setBorderWidth(2);
        picture.setBorderShadow(1.0f, 0, 0, Color.GRAY);
        layout.findViewById(R.id.user_message_action).setOnClickListener(this);
        layout.findViewById(R.id.user_percentage_match_action).setOnClickListener(this);
        detailsLayout.setOnClickListener(this);
    }

    private void getMatchDetails() {
        // Captures the user bound when the request is sent; if bind swaps in another user before
        // the response, the reference check drops the result, so one user's topic never lands on
        // another user's card.
        final JsonObject boundUser = user;
        String userId = user.getAsJsonPrimitive("id").getAsString();

        ServiceManager.fenrozaServices.getOverAllMatch(userId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object obj, Response response) {
                        if (boundUser != user) {
                            return;
                        }

                        JsonElement apiResponse = (JsonElement) obj;
                        JsonObject result = apiResponse.getAsJsonObject();
                        // Expects a topic object with topic and color_code fields; the code is
                        // prefixed with '#' before parsing, so "ff8800" becomes "#ff8800".
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            String topic_name, color_code;
                            JsonObject topic = result.getAsJsonObject("topic");
                            result.get("percentage_match").getAsFloat();
                            topic_name = topic.getAsJsonPrimitive("topic").getAsString();
                            color_code = topic.getAsJsonPrimitive("color_code").getAsString();
                            TextView view_percentage_match_category = (TextView) findViewById(R.id.user_percentage_match_topic);
                            view_percentage_match_category.setTextColor(Color.parseColor(UiHelpers.createBuilder("#").append(color_code).toString()));
                            view_percentage_match_category.setText(topic_name);
                        }

                    }
                });
    }

    public void bind(JsonObject user) {
        this.user = user;
        String name = this.user.getAsJsonPrimitive("first_name").getAsString() + " " + this.user.getAsJsonPrimitive("last_name").getAsString();
        nameText.setText(name);
        // Gender maps to M or F; a JSON null or any other value gives an empty letter.
        String gender = user.get("gender") instanceof JsonNull ? "" : user.getAsJsonPrimitive("gender").getAsString();
        String genderDetail = "";
        if ("male".equals(gender)) {
            genderDetail = "M";
        } else if ("female".equals(gender)) {
            genderDetail = "F";
        }
        String detail = UiHelpers.createBuilderPair(genderDetail, " ").append(user.getAsJsonPrimitive("age").getAsString()).append(", ").append(user.getAsJsonPrimitive("location").getAsString()).toString();
        detailsText.setText(detail);
        // Resets the picture to the blank placeholder before loading this user's photo.
        picture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        AppUtils.loadImageSimple(picture, user.getAsJsonPrimitive("profile_picture").getAsString());
        Float match = user.getAsJsonPrimitive("percentage_match").getAsFloat();
        // Truncates the fraction to a whole percent with no percent sign, so 0.876 gives "87"; the
        // raw fraction is also passed to setCircumferenceParameters.
        String matchStr = Integer.toString((int) (match * 100));
        TextView user_percentage_match = (TextView) findViewById(R.id.user_percentage_match);
        user_percentage_match.setText(matchStr);
        picture.setCircumferenceParameters(match);
        View user_status_container = findViewById(R.id.user_status_container);
        String status = UiHelpers.getTrimmedValue(user, "status");
        // The status container shows only when the trimmed status is non-empty.
        if (status.length() > 0) {
            user_status_container.setVisibility(VISIBLE);
            TextView user_status = (TextView) findViewById(R.id.user_status);
            user_status.setText(status);
        } else {
            user_status_container.setVisibility(GONE);
        }
        String checkedInDuration = AppUtils.getFeedTimestamp(user.getAsJsonPrimitive("last_login_time").getAsString());
        TextView checked_in_duration = (TextView) findViewById(R.id.checked_in_duration);
        checked_in_duration.setText(checkedInDuration);

        // Message button
        View messageButton = findViewById(R.id.user_message_action);
        String chatUserId = user.getAsJsonPrimitive("id").getAsString();
        // Disabled on the signed-in user's own card; onClick checks the same condition again
        // before opening chat.
        messageButton.setEnabled(!SessionPrefs.isCurrentUserId(chatUserId));

        getMatchDetails();
    }

    @Override
    public void onClick(View v) {
        // Reads the id from user, so bind must have run before any tap.
        String userId = user.getAsJsonPrimitive("id").getAsString();
        Context context = getContext();
        switch (v.getId()) {
            // These areas open UserProfileActivity with the user id passed as argUserID.
            case R.id.linearlayout_people_layout:
            case R.id.user_status_container:
            case R.id.user_detail_action:
            case R.id.user_picture:
                context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("argUserID", userId));
                break;
            case R.id.user_message_action:
                if (!SessionPrefs.isCurrentUserId(userId)) {
                    context.startActivity(new Intent(context, ChatActivity.class).putExtra("argUserID", userId));
                }
                break;
            case R.id.user_percentage_match_action:
                UserProfileActivity.startWithUserId(context, userId);
                break;
        }
    }
}
