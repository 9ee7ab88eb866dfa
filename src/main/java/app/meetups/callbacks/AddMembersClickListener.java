/*
 * Click handler for the add-members button on the empty chat page: it bounces the tapped view,
 * opens the activity's member list, then logs an analytics event.
 */
package app.meetups.callbacks;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class AddMembersClickListener implements View.OnClickListener {
  public final LiveMeetupActivity activity;

  public AddMembersClickListener(LiveMeetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AppUtils.animateBounce(v);
    String bannedWords = LiveMeetupActivity.bannedWordsString;
    activity.openMemberList();
    AppUtils.logEvent("Add Members on Empty Chat Page");
  }
}
