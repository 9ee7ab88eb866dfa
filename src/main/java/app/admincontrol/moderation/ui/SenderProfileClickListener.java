/*
 * Opens the profile of the user who sent the moderated item. The user id comes from the card
 * JSON's "from_user_id" field.
 */
package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.google.gson.JsonObject;

public final class SenderProfileClickListener implements View.OnClickListener {
    public final ModerationContentCardView cardView;
    public final JsonObject data;

    public SenderProfileClickListener(ModerationContentCardView moderationContentCardView, JsonObject jsonObject) {
        this.cardView = moderationContentCardView;
        this.data = jsonObject;
    }

    @Override
    public final void onClick(View view) {
        // This reads "from_user_id", the sender, and not "id". A JSON without that field makes get
        // return null, and the click throws.
        UserProfileActivity.startWithUserId(cardView.getContext(), data.get("from_user_id").getAsString());
    }
}
