/*
 * Invite button handler for the people-joining list: it shares the meetup's share text through
 * ShareUtils, tagged with a source label that names the button at the bottom of that list.
 */
package app.meetups.callbacks;

import android.view.View;

import app.common.share.ShareUtils;

import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;

public final class UsersJoiningInviteClickListener implements View.OnClickListener {
  public final UsersJoiningMeetupActivity activity;

  @Override
  public final void onClick(View v) {
    ShareUtils.shareInvite(activity, activity.meetup.getShareText(), "Invite button at the bottom of People Joining list");
  }

  public UsersJoiningInviteClickListener(UsersJoiningMeetupActivity activity) {
    super();
    this.activity = activity;
  }
}
