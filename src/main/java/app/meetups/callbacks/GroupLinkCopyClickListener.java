/*
 * Click handler that builds the group's invite link, puts it on the clipboard as plain text, and
 * confirms with a toast and an analytics event.
 */
package app.meetups.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class GroupLinkCopyClickListener implements View.OnClickListener {
  public final LiveMeetupActivity activity;

  public GroupLinkCopyClickListener(LiveMeetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AppUtils.animateBounce(v);

    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The link is the saved share base URL, or the built-in default if none is saved, then
    // /groups/, the meetup's unique URL and a g_id query holding its id; for example base B,
    // unique URL abc and id 7 give B/groups/abc?g_id=7.
    ClipData clip = ClipData.newPlainText("Group link", SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.example")
        .concat("/").concat("groups").concat("/").concat(activity.meetup.getUniqueUrl() + "?g_id=" + activity.meetup.getId()));
    clipboard.setPrimaryClip(clip);

    FenrozaApp.showToast(activity.getApplicationContext(), "Invite link copied to clipboard");
    AppUtils.logEvent("Copied Link on Empty Chat Page");
  }
}
