/*
 * Opens the profile of the user shown on a moderation content card. The user id comes from the
 * card JSON's "id" field.
 */
package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.google.gson.JsonObject;

public final class UserProfileClickListener implements View.OnClickListener {
    public final ModerationContentCardView cardView;
    public final JsonObject data;

    public UserProfileClickListener(ModerationContentCardView moderationContentCardView, JsonObject jsonObject) {
        this.cardView = moderationContentCardView;
        this.data = jsonObject;
    }

    @Override
    public final void onClick(View view) {
        // The whole object's "id" is taken as a user id, so the JSON must describe a user. A
        // missing "id" throws on click.
        UserProfileActivity.startWithUserId(cardView.getContext(), data.get("id").getAsString());
    }
}
