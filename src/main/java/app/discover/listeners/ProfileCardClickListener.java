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

  public ProfileCardClickListener(ExpandablePeopleCard paramExpandablePeopleCard)
  {
    this.card = paramExpandablePeopleCard;
  }

  @Override
  public final void onClick(View paramView)
  {
    ExpandablePeopleCard localExpandablePeopleCard = this.card;
    // Tapping your own card opens the account tab rather than a profile screen.
    if (SessionPrefs.isCurrentUserId(localExpandablePeopleCard.userId))
    {
      UserAccountTabScreen.openProfileTab(paramView.getContext());
      return;
    }
    // Every other user is handed to the profile screen as the result of k().l on the card's user.
    UserProfileActivity.startWithUserObject(localExpandablePeopleCard.getContext(), new Gson().toJson(localExpandablePeopleCard.user));
  }
}
