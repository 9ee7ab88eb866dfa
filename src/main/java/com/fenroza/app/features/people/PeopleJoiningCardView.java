/*
 * Displays one person as a card in a list: name, gender/age with tower or location, a profile
 * picture ringed by a match percentage, and a line stating the match topic. bind() fills the views
 * straight from the user's JSON, then getMatchDetails() asks the server for the overall match and
 * updates the ring and the match texts when it answers. The userId field is shared by bind(), the
 * response callback and onClick(); bind() must therefore set it before the request goes out.
 * init() must run before bind(), because it is what finds the views.
 */
package com.fenroza.app.features.people;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.navigation.AppRestarter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

/**
 * Card view for peoples list
 */
public class PeopleJoiningCardView extends LinearLayout implements View.OnClickListener {

    /**
     * The ring drawn around this image shows the match percentage. It is set once from the list
     * JSON in bind() and again from the server response.
     */
    public CircularImageView profileImage;

    public TextView userNameTv;

    public TextView userDetailTv;

    public TextView matchPercentTv;

    public TextView matchTopicTv;

    public ImageView onlineStatusIndicator;

    /**
     * Set by bind(). userId stays null until then, and onClick() uses whatever value is current.
     */
    public JsonObject userJson;
    public String userId;

    /**
     * Asks for this card's overall match. The callback ignores the response if the card has
     * been bound to another user since the request was made.
     */
    private void getMatchDetails() {
        // Captured in a final local, so the callback can compare the id the request was made for
        // with the field's value when the answer arrives.
        final String requestedUserId = this.userId;
        ServiceManager.fenrozaServices
                .getOverAllMatch(this.userId)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object body, Response response) {
                        if (!TextUtils.equals(requestedUserId, userId)) {
                            return;
                        }
                        JsonElement apiResponse = (JsonElement) body;
                        JsonObject bodyObj = apiResponse.getAsJsonObject();
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            JsonObject topic = bodyObj.getAsJsonObject("topic");
                            // Expects a fraction; the text below multiplies it by 100.
                            float matchPercentage = bodyObj.get("percentage_match").getAsFloat();
                            String topicName = topic.getAsJsonPrimitive("topic").getAsString();
                            profileImage.setCircumferenceParameters(matchPercentage);
                            // For the signed-in user's own card, the percentage is hidden and the
                            // fixed text is shown instead, whatever the match value.
                            if (SessionPrefs.isCurrentUserId(userId)) {
                                matchTopicTv.setText("This is you");
                                matchTopicTv.setVisibility(View.VISIBLE);
                                matchPercentTv.setVisibility(View.GONE);
                                return;
                            }
                            if (matchPercentage > 0) {
                                // The cast truncates rather than rounds: 0.427 becomes 42.7, shown
                                // as "42".
                                int percent = (int) (matchPercentage * 100);
                                matchPercentTv.setText(String.valueOf(percent));
                                // matchPercentTv holds only the number, and this text supplies the
                                // "%" that follows it, e.g. "42" then "% similar to you in Music".
                                matchTopicTv.setText("% similar to you in " + topicName);
                                matchPercentTv.setVisibility(View.VISIBLE);
                                matchTopicTv.setVisibility(View.VISIBLE);
                            } else {
                                // A zero or negative match hides both texts. The ring was still
                                // updated above.
                                matchTopicTv.setVisibility(View.GONE);
                                matchPercentTv.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    public PeopleJoiningCardView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Fills the card for one user and starts the match request. Expects a "percentage_match" value
     * in the JSON; it sets the ring at once, before the server's answer.
     */
    public void bind(JsonObject user) {
        this.userJson = user;
        User userObj = new User(userJson);
        this.userId = userObj.id;
        userNameTv.setText(userObj.firstName + " " + userObj.lastName);
        String mainDetail;
        String gender = "";
        // Any gender other than "male" or "female" leaves an empty prefix, giving e.g. " 25, Tower
        // B".
        if ("male".equals(userObj.gender)) {
            gender = "M";
        } else if ("female".equals(userObj.gender)) {
            gender = "F";
        }
        // The apartment build shows the tower, and every other build shows the location.
        if (AppRestarter.isApartmentApp()) {
            mainDetail = gender + " " + userObj.age + ", " + userObj.apartmentTower;
        } else {
            mainDetail = gender + " " + userObj.age + ", " + userObj.location;
        }

        userDetailTv.setText(mainDetail);
        AppUtils.loadImageSimple(profileImage, userObj.profilePicture);
        float matchPercentage = userJson.getAsJsonPrimitive("percentage_match").getAsFloat();
        profileImage.setCircumferenceParameters(matchPercentage);
        // Each bind starts with the indicator hidden. setOnlieStatus() can show it afterwards.
        onlineStatusIndicator.setVisibility(GONE);
        getMatchDetails();
    }

    public View inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this card as the root attaches the layout to it. The returned view is the
        // card itself, so clicks set on it in init() cover the whole card.
        return inflater.inflate(R.layout.cardview_people_joining, this);
    }

    public void init(Context context) {
        View parentView = inflateView(context);
        profileImage = (CircularImageView) parentView.findViewById(R.id.profile_picture);
        // Border width and a white shadow are set once here. The match ring is set per user in
        // bind().
        profileImage.setBorderWidth(4);
        profileImage.setBorderShadow(1f, 0, 0, Color.WHITE);
        parentView.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        userNameTv = (TextView) parentView.findViewById(R.id.user_name);
        userDetailTv = (TextView) parentView.findViewById(R.id.user_detail);
        matchPercentTv = (TextView) parentView.findViewById(R.id.percantage_match);
        matchTopicTv = (TextView) parentView.findViewById(R.id.match_topic);
        onlineStatusIndicator = (ImageView) parentView.findViewById(R.id.user_online_status_indicator);
    }

    @Override
    public void onClick(View v) {
        // A tap on your own card opens the profile tab; a tap on anyone else's opens that user's
        // profile.
        if (SessionPrefs.isCurrentUserId(userId)) {
            UserAccountTabScreen.openProfileTab(getContext());
        } else {
            UserProfileActivity.startWithUserId(getContext(), userId);
        }
    }

    public void setOnlieStatus(boolean status) {
        // Offline uses INVISIBLE rather than GONE, so the indicator keeps its space in the layout.
        // bind() uses GONE.
        onlineStatusIndicator.setVisibility(status ? VISIBLE : INVISIBLE);
    }
}
