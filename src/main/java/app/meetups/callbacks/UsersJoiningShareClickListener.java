/*
 * Share click handler built around a UserAdapter; it reaches the activity through the adapter and
 * shares the meetup's share text with an empty source label, unlike the bottom invite button.
 */
package app.meetups.callbacks;

import android.view.View;

import app.common.share.ShareUtils;

import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;

public final class UsersJoiningShareClickListener implements View.OnClickListener {
  public final UsersJoiningMeetupActivity.UserAdapter parent;

  @Override
  public final void onClick(View v) {
    ShareUtils.shareInvite(parent.activity, parent.activity.meetup.getShareText(), "");
  }

  public UsersJoiningShareClickListener(UsersJoiningMeetupActivity.UserAdapter parent) {
    super();
    this.parent = parent;
  }
}
