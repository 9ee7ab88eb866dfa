/*
 * Popup-menu handler for the meetup details screen: each known item id opens a confirm dialog,
 * launches an edit or notify screen for a result, or enqueues a push-to-web or remove-from-web
 * request, with most items logging analytics. Unknown ids return false so the menu's default
 * handling can take them.
 */
package app.meetups.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.AppUtils;

import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public final class MeetupDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
  public final MeetupDetailsActivity activity;

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    int itemId = item.getItemId();
    boolean handled = true;
    switch (itemId) {
      case R.id.delete_meetup:
        // true here and false for leave select which confirmation the details activity shows.
        activity.showConfirmDialog(true);
        break;
      case R.id.edit_meetup: {
        Intent intent;
        // Admin-created events open the event editor, keyed by MEETUP_EVENT_ID; other meetups open
        // the meetup editor, flagged as an edit from the details screen.
        if (activity.meetup.isAdminCreated()) {
          AppUtils.logEvent("Edit Event 3-dot");
          intent = new Intent(activity, CreateEventActivity.class);
          intent.putExtra("MEETUP_EVENT_ID", activity.meetup.getId());
        } else {
          AppUtils.logEvent("Edit Activity 3-dot");
          intent = new Intent(activity, CreateMeetupActivity.class);
          intent.putExtra("argMeetupEditFromDetailScreen", true);
          intent.putExtra("argPostId", activity.meetup.getId());
        }
        // Both editors use request code 0, as notify community does, so a result cannot be told
        // apart by its code.
        activity.startActivityForResult(intent, 0);
        break;
      }
      case R.id.leave_meetup:
        activity.showConfirmDialog(false);
        break;
      case R.id.notify_community: {
        AppUtils.logEvent("Notify Community Meetup");
        Intent intent = new Intent(activity, NotifyCommunityActivity.class);
        intent.putExtra("ARG_MEETUP_ID", activity.meetup.getId());
        activity.startActivityForResult(intent, 0);
        break;
      }
      case R.id.push_to_web:
        AppUtils.logEvent("Meetup Push to web");
        // Both web actions send the type MEETUP and use the screen's meetupId field, not
        // meetup.getId().
        ServiceManager.fenrozaServices.pushToWeb(activity.meetupId, "MEETUP").enqueue(new PushToWebCallback(activity));
        break;
      case R.id.remove_from_web:
        AppUtils.logEvent("Meetup Remove from web");
        ServiceManager.fenrozaServices.removeFromWeb(activity.meetupId, "MEETUP").enqueue(new MeetupRemoveFromWebCallback(activity));
        break;
      default:
        handled = false;
        break;
    }
    return handled;
  }

  public MeetupDetailsMenuListener(MeetupDetailsActivity activity) {
    super();
    this.activity = activity;
  }
}
