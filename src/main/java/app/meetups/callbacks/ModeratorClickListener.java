/*
 * Opens the profile of one moderator when their row in the moderators card is clicked.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.ModeratorsCard;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public class ModeratorClickListener implements View.OnClickListener {
    public final ModeratorsCard.ModeratorsAdapter card;
    public final User user;

    public ModeratorClickListener(ModeratorsCard.ModeratorsAdapter card, User user) {
        this.card = card;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(card.moderatorsCard.getContext(), UserProfileActivity.class);
        // The user's id travels under the argUserID extra, and the card's context starts the
        // activity, since the listener holds no context of its own.
        intent.putExtra("argUserID", user.id);
        card.moderatorsCard.getContext().startActivity(intent);
    }
}
