/*
 * Holds the live meetup activity and the int passed as index, stored in iconSize; the delete and
 * remove-user dialogs reach the activity through it.
 */
package app.meetups.callbacks;

import com.fenroza.app.custom.widgets.ContextMenuTopBar;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupContextHolder implements ContextMenuTopBar.ContextMenuListener {
  public final LiveMeetupActivity activity;
  public final int iconSize;

  public LiveMeetupContextHolder(LiveMeetupActivity activity, int index) {
    this.activity = activity;
    this.iconSize = index;
  }
}
