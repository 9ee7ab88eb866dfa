/*
 * Click listener for a user card in group search that opens a chat with that user. The intent
 * carries the user id as argUserID and the whole user as a Parcelable under user_obj. It starts
 * for a result with code 4149 through the card's context, which must be a GroupSearchActivity, or
 * the cast throws.
 */
package app.search.cardlisteners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.app.features.search.cardview.UserProfileCardView;

import java.util.Objects;

public final class UserCardClickListener implements View.OnClickListener {
    public final UserProfileCardView cardView;
    public final User user;

    @Override
    public final void onClick(View view) {
        LinearLayout cardView = this.cardView;
        User user = this.user;
        Objects.requireNonNull(cardView);
        Intent intent = new Intent(cardView.getContext(), ChatActivity.class);
        intent.putExtra("argUserID", user.id);
        intent.putExtra("user_obj", (Parcelable) user);
        ((GroupSearchActivity) cardView.getContext())
                .startActivityForResult(intent, 4149);
    }

    public UserCardClickListener(UserProfileCardView cardView, User user) {
        this.cardView = cardView;
        this.user = user;
    }
}
