/*
 * A feed card that inflates a small profile layout and looks up its views by id into public
 * fields, for callers to fill in. Clicking the card opens UserProfileActivity for the userId a
 * caller stored. setOnlieStatus shows or hides the online dot. userId and the views are shared
 * state between the caller that fills the card and the click handler.
 */
package com.fenroza.app.features.peoplediscovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class FeedPeopleCard extends FrameLayout implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Has to be assigned before refreshMatchPercentage is called, because that method reads it
     * with no null check.
     */
    public JsonObject preferences;
    public TextView commonOptionText;
    public TextView distance;
    public TextView userDetail;
    public TextView userName;
    public ImageView profilePicture;
    public TextView percentageMatch;
    public ImageView onlineStatusIndicator;
    public ProportionalLayout proportionLayout;
    public String userId;


    public FeedPeopleCard(Context context) {
        super(context);
        // With a non-null root, inflate attaches the layout to this card and returns the root, so
        // view is the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.feed_people_card, this);

        proportionLayout = (ProportionalLayout) findViewById(R.id.proportion_layout);
        // Because view is the card, a tap anywhere on it that no child consumes reaches onClick.
        view.setOnClickListener(this);
        profilePicture = (ImageView) findViewById(R.id.profile_picture);
        userName = (TextView) findViewById(R.id.user_name);
        userDetail = (TextView) findViewById(R.id.user_detail);
        distance = (TextView) findViewById(R.id.distance);
        percentageMatch = (TextView) findViewById(R.id.percantage_match);

        // Keeps the current typeface family and only adds bold.
        percentageMatch.setTypeface(percentageMatch.getTypeface(), Typeface.BOLD);
        TextView matchTopic = (TextView) findViewById(R.id.match_topic);
        commonOptionText = (TextView) findViewById(R.id.common_option_text);
        onlineStatusIndicator = (ImageView) findViewById(R.id.user_online_status_indicator);
    }

    public final void refreshMatchPercentage() {
        if (preferences.has("calculated_percentage_match") && preferences.has("percentage_match_topic")) {
            findViewById(R.id.similar);
            preferences.getAsJsonPrimitive("calculated_percentage_match").getAsFloat();
        }
    }

    @Override
    public void onClick(View v) {

        // The id travels under the extra key "argUserID". If userId was never set, the profile
        // screen still opens but the extra holds null.
        getContext().startActivity(new Intent(getContext(), UserProfileActivity.class).putExtra("argUserID", userId));
    }

    public void setOnlieStatus(boolean isOnline) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the card's layout does not
        // shift when the status flips.
        onlineStatusIndicator.setVisibility(isOnline ? VISIBLE : INVISIBLE);
    }

}
