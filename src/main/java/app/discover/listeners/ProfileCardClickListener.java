/*
 * Opens the profile behind a discovery card when tapped.
 */
package app.discover.listeners;

import android.view.View;

import com.fenroza.app.features.peoplediscovery.ExpandablePeopleCard;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;

import app.util.SessionPrefs;
import com.google.gson.Gson;

public final class ProfileCardClickListener
  implements View.OnClickListener
{
  public final ExpandablePeopleCard card;

  public ProfileCardClickListener(ExpandablePeopleCard card)
  {
    this.card = card;
  }

  @Override
  public final void onClick(View view)
  {
    // The signed-in user's own card opens the account profile tab instead of the public profile
    // screen.
    if (SessionPrefs.isCurrentUserId(card.userId))
    {
      UserAccountTabScreen.openProfileTab(view.getContext());
      return;
    }
    // Every other user is handed to the profile screen as the card's user in JSON.
    UserProfileActivity.startWithUserObject(card.getContext(), new Gson().toJson(card.user));
  }
}
