/*
 * Smoothly scrolls the details list to the position given by the comments adapter's count; the
 * null checks for both are done by MeetupDetailsScrollClickListener before posting it.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class MeetupDetailsScrollRunnable implements Runnable {
  public final MeetupDetailsActivity activity;

  @Override
  public final void run() {
    activity.meetupItemsList.smoothScrollToPosition(activity.commentsAdapter.getCount());
  }

  public MeetupDetailsScrollRunnable(MeetupDetailsActivity activity) {
    super();
    this.activity = activity;
  }
}
