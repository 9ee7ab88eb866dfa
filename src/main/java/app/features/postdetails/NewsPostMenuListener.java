/*
 * Dispatches clicks on the news post options menu of NewsDetailsActivity. Each item does one of
 * three things: it starts a request through ServiceManager.fenrozaServices with a callback class
 * from this package that handles the reply, it opens another activity, or it builds a dialog whose
 * buttons do so. Post fields are read from the activity's post JSON object and its postId field,
 * so both must be loaded before the menu is used. Every path returns false, including the early
 * returns for guest users and for server-supplied share text.
 */
package app.features.postdetails;

import app.navigation.AppRestarter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class NewsPostMenuListener implements PopupMenu.OnMenuItemClickListener {
	public NewsPostMenuListener(NewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Shared by the notify_community and edit_post branches, which each assign it before use.
		Intent intent;
		switch (item.getItemId()) {

            case R.id.follow_post:
                {
                    // True means notifications are currently on, so this tap mutes the post. The
                    // toast states the new setting at once, before the server has replied.
                    if (activity.post.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {

                        FenrozaApp.showToastRes(activity.getApplicationContext(), R.string.toast_notif_turend_off);
                        ServiceManager.fenrozaServices.mutePost(activity.postId).enqueue(new NotificationOffCallback(activity));
                    } else {
                        FenrozaApp.showToastRes(activity.getApplicationContext(), R.string.toast_notif_turend_on);
                        ServiceManager.fenrozaServices.unmutePost(activity.postId).enqueue(new NotificationOnCallback(activity));
                    }
                    break;
                }

            case R.id.save_post:
                {
                    // Guests are sent to AppRestarter and the save request is never made for them.
                    if (SessionPrefs.isGuestUser()) {
                        AppRestarter.onGuestUserAction(activity);
                        return false;
                    }
                    ServiceManager.fenrozaServices.savePost(activity.postId).enqueue(new SavePostCallback(activity));
                    break;
                }
            case R.id.unsave_post:
                {
                    ServiceManager.fenrozaServices.unsavePost(activity.postId).enqueue(new UnsavePostCallback(activity));
                    break;
                }
            case R.id.share_post:
                {
                    // has() is checked first because getAsJsonPrimitive returns null for a missing
                    // key. A non-empty post_share_text is shared as plain text, and the rest of
                    // this branch is skipped.
                    if (activity.post.has("post_share_text") && !TextUtils.isEmpty(activity.post.getAsJsonPrimitive("post_share_text").getAsString())) {
                        ShareUtils.shareText(activity, "Share", activity.post.getAsJsonPrimitive("post_share_text").getAsString());
                        return false;
                    }
				// Otherwise a message is assembled from a share URL, the title and the trimmed
				// urlized_text, and it is shared along with the post image.
				FenrozaApp.logEvent("POST_DETAILS", "SHARE_ICON");
				String postId = activity.post.getAsJsonPrimitive("id").getAsString();
				StringBuilder shareUrl = new StringBuilder();
				// UiHelpers builds the URL into shareUrl in steps. This step uses the
				// KEY_SHARE_URL preference with a fallback base and the "/post/" segment. The next
				// step adds unique_url and then "?p_id=" with the post id.
				UiHelpers.appendPreferenceValue(SessionPrefs.prefs, "KEY_SHARE_URL", "https://api.example/", shareUrl, "/post/");
				String actionUrl = UiHelpers.appendValueParts(activity.post, "unique_url", shareUrl, "?p_id=", postId);
				String text = UiHelpers.concatThree(activity.getString(R.string.p_share_post_type_meet_text), " ", actionUrl);
				// The post must hold image and title as string primitives. The image URL goes to
				// saveImageForShare, and ShareUriCallback is given the finished message.
				String imageUrl = activity.post.getAsJsonPrimitive("image").getAsString();
				String message = UiHelpers.concatFive(text, "\n ",
						activity.post.getAsJsonPrimitive("title").getAsString(), "\n ", UiHelpers.getTrimmedValue(activity.post, "urlized_text"));
				ShareUtils.saveImageForShare(imageUrl, new ShareUriCallback(activity, message), activity);
				break;
			}

            case R.id.notify_community:
                // Opens the community notification screen, passing this post's id under
                // ARG_POST_ID.
                intent = new Intent(activity, NotifyCommunityActivity.class);
                intent.putExtra("ARG_POST_ID", activity.postId);
                activity.startActivity(intent);
                break;

            case R.id.push_to_web:
                {
                    // The callback is given the activity's options menu together with the
                    // activity. The post id here is read from the post JSON rather than from
                    // activity.postId.
                    final PopupMenu optionsMenu = activity.optionsMenu;
                    String postId = activity.post.getAsJsonPrimitive("id").getAsString();
                    ServiceManager.fenrozaServices.pushToWeb(postId, "POST").enqueue(new PushToWebCallback(activity, optionsMenu));
                    break;
                }

            case R.id.remove_from_web:
                {
                    final PopupMenu optionsMenu = activity.optionsMenu;
                    String postId = activity.post.getAsJsonPrimitive("id").getAsString();
                    ServiceManager.fenrozaServices.removeFromWeb(postId, "POST").enqueue(new RemoveFromWebCallback(activity, optionsMenu));
                    break;
                }
            case R.id.add_top_post:
                {
                    // Index 1, "1 day", is preselected, which matches the initial value stored in
                    // selection.
                    String[] durations = {"6 hours", "1 day", "3 days"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
                    TextView titleView = new TextView(activity);
                    titleView.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    // Padding is in pixels: 80 at the start and 40 at the top.
                    titleView.setPaddingRelative(80, 40, 0, 0);
                    titleView.setText("Pin to top for");
                    builder.setCustomTitle(titleView);
                    // selected duration index, shared with the choice and confirm listeners
                    int[] selection = {1};
                    builder.setSingleChoiceItems(durations, 1, new DialogSelectionListener(activity, selection));
                    builder.setNegativeButton(activity.getResources().getString(R.string.action_cancel_caps), new DismissDialogListener(activity));
                    // The same selection array is passed to the choice listener and the OK
                    // listener. If the user taps no option, it still holds 1 when OK is pressed.
                    builder.setPositiveButton(activity.getResources().getString(R.string.action_ok), new SetTopPostDialogListener(activity, selection));
                    AlertDialog pinDialog = builder.create();
                    pinDialog.show();
                    // The buttons are tinted only after show(). Before that, getButton returns
                    // null.
                    UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(pinDialog.getButton(DialogInterface.BUTTON_NEGATIVE), pinDialog, DialogInterface.BUTTON_POSITIVE));
                    break;
                }
            case R.id.remove_top_post:
                // Unpinning also reads the id from the post JSON. NewsUnpinCallback handles the
                // reply.
                String postId = activity.post.getAsJsonPrimitive("id").getAsString();
                ServiceManager.fenrozaServices.remove_as_top_post(postId).enqueue(new NewsUnpinCallback(activity));
                break;
            case R.id.hide_post:
                {
                    ServiceManager.fenrozaServices.hidePost(activity.postId).enqueue(new HidePostCallback(activity));
                    break;
                }
            case R.id.edit_post:
                // Only posts whose postType is RECOMMEND open CreatePostActivity, which also
                // receives ARG_POST_ID. Any other type, including a null one, opens
                // AskRecomendationActivity. Both receive argPostId.
                if ("RECOMMEND".equals(activity.postType)) {
                    intent = new Intent(activity, CreatePostActivity.class);
                    intent.putExtra("ARG_POST_ID", activity.postId);
                } else {
                    intent = new Intent(activity, AskRecomendationActivity.class);
                }
                intent.putExtra("argPostId", activity.postId);
			// Request code 32 identifies this launch when its result comes back to the activity.
			activity.startActivityForResult(intent, 32);
			break;

		
            case R.id.delete_post:
                final Dialog dialog = new Dialog(activity);
			// The view returned by setupDialogView is used as the Yes button of the
			// popup_delete_post layout. The No button is then looked up in the same dialog.
			Button yesBtn = (Button) UiHelpers.setupDialogView(dialog, Window.FEATURE_NO_TITLE, R.layout.popup_delete_post, R.id.btnYes);
			yesBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The delete request is sent only on Yes, and the dialog closes without
					// waiting for the reply. DeletePostCallback closes the screen on success.
					ServiceManager.fenrozaServices.deletePost(activity.postId).enqueue(new DeletePostCallback(activity));
					dialog.dismiss();
				}
			});
			Button noBtn = (Button) dialog.findViewById(R.id.btnNo);
			noBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;


		}
		// Every item ends here or at an earlier return false, so the menu click is never reported
		// as handled.
		return false;
	}
	private final NewsDetailsActivity activity;
}
