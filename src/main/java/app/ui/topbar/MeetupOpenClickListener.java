/*
 * Opens the live meetup screen for the meetup id of a chat room when tapped, then empties the top
 * bar's notification list if it exists.
 */
package app.ui.topbar;

import android.content.Intent;
import android.view.View;

import app.model.ChatRoom;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

import java.util.Objects;

public final class MeetupOpenClickListener implements View.OnClickListener {
  public final SmartTopBar topBar;
  public final ChatRoom chatSummary;

  @Override
  public final void onClick(View __) {
    final SmartTopBar topBar = this.topBar;
    final ChatRoom chatSummary = this.chatSummary;
    // A null top bar throws here, before any intent is built or started.
    Objects.requireNonNull(topBar);
    final Intent meetupParticipationIntent = new Intent(topBar.getContext(), LiveMeetupActivity.class);
    meetupParticipationIntent.putExtra("ARG_MEETUP_ID", chatSummary.getMeetupId());
    topBar.getContext().startActivity(meetupParticipationIntent);
    if (topBar.notifications != null) {
      topBar.notifications.clear();
    }
  }

  public MeetupOpenClickListener(SmartTopBar topBar, ChatRoom chatSummary) {
    this.topBar = topBar;
    this.chatSummary = chatSummary;
  }
}
