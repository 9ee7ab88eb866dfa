/*
 * Opens the live meetup screen for a meetup shown on a moderation content card, using the room id
 * from the card's JSON.
 */
package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.google.gson.JsonObject;

public final class MeetupClickListener implements View.OnClickListener {
    public final ModerationContentCardView cardView;
    public final JsonObject data;

    public MeetupClickListener(ModerationContentCardView moderationContentCardView, JsonObject jsonObject) {
        this.cardView = moderationContentCardView;
        this.data = jsonObject;
    }

    /**
     * replace strips every "meetup_" in the id, not only a leading one, and trim drops outer
     * spaces. For example, " meetup_42 " becomes "42". If the JSON has no "room_id", Gson's get
     * returns null and the click throws.
     */
    @Override
    public final void onClick(View view) {
        // room ids carry a "meetup_" prefix that the meetup screen does not expect
        LiveMeetupActivity.start(cardView.getContext(), data.get("room_id").getAsString().replace("meetup_", "").trim(), false);
    }
}
