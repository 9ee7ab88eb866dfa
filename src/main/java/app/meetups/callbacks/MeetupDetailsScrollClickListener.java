/*
 * Click handler that, only once both the list and the comments adapter exist, posts a
 * MeetupDetailsScrollRunnable to the list so the scroll runs on a later UI loop pass.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class MeetupDetailsScrollClickListener implements View.OnClickListener {
  public final MeetupDetailsActivity activity;

  @Override
  public final void onClick(View v) {
    if (activity.meetupItemsList != null && activity.commentsAdapter != null) {
      activity.meetupItemsList.post(new MeetupDetailsScrollRunnable(activity));
    }
  }

  public MeetupDetailsScrollClickListener(MeetupDetailsActivity activity) {
    super();
    this.activity = activity;
  }
}
