/*
 * Dispatches clicks on the options menu of PostDetailActivity. Each item does one of four things:
 * it sends a request through ServiceManager.fenrozaServices with a callback from this package, it
 * opens another activity, it hands the work to the activity itself, or it shows a confirm dialog
 * whose Yes button does so. It reads post fields from the activity's postData JSON and also uses
 * postId, postOwnerId, cardType and optionsMenu, so these must be set before the menu opens.
 * postType is fixed at construction and only affects which editor edit_post opens.
 */
package app.features.postdetails;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;

public class PostMenuListener implements PopupMenu.OnMenuItemClickListener  {
	public PostMenuListener(PostDetailActivity activity, String type) {
		this.activity = activity;
		this.postType = type;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Assigned by the profile, notify and edit branches before use.
		Intent intent;
		switch (item.getItemId()) {
		
		case R.id.view_profile:
			intent = new Intent(activity, UserProfileActivity.class);
			// Opens the post owner's profile, passing postOwnerId under argUserID.
			intent.putExtra("argUserID", activity.postOwnerId);
			activity.startActivity(intent);
			break;



            case R.id.follow_post:
                {
                    // A true is_notification_on means this tap mutes the post. The toast announces
                    // the new setting before the server answers.
                    if (this.activity.postData.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
                        FenrozaApp.showToastRes(this.activity.getApplicationContext(), R.string.toast_notif_turend_off);
                        ServiceManager.fenrozaServices.mutePost(this.activity.postId).enqueue(new PostNotificationOffCallback(activity));
                    } else {
                        FenrozaApp.showToastRes(this.activity.getApplicationContext(), R.string.toast_notif_turend_on);
                        ServiceManager.fenrozaServices.unmutePost(this.activity.postId).enqueue(new PostNotificationOnCallback(activity));
                    }
                    break;
                }
            case R.id.share_post:
			        // Building and sending the share is left entirely to the activity's sharePost
			        // method.
			        activity.sharePost();
			break;
            case R.id.notify_community:
			intent = new Intent(activity, NotifyCommunityActivity.class);
			intent.putExtra("ARG_POST_ID", activity.postId);
			activity.startActivity(intent);
			break;
            case R.id.push_to_web:
                final PopupMenu optionsMenu = activity.optionsMenu;
                // The id is read from the postData JSON, and the options menu is passed to the
                // callback together with the activity.
                String postId = activity.postData.getAsJsonPrimitive("id").getAsString();
                ServiceManager.fenrozaServices.pushToWeb(postId, "POST").enqueue(new PostDetailPushToWebCallback(activity, optionsMenu));
                break;
            case R.id.remove_from_web:
                // Cases without braces share one scope, so these locals and postid below need
                // names distinct from optionsMenu and postId above.
                final PopupMenu pop = activity.optionsMenu;
                String id = activity.postData.getAsJsonPrimitive("id").getAsString();
                ServiceManager.fenrozaServices.removeFromWeb(id, "POST").enqueue(new PostDetailRemoveFromWebCallback(activity, pop));
                break;
            case R.id.add_top_post:
                {
                    // Index 1, "1 day", is preselected to match the initial value in selection.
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
                    builder.setSingleChoiceItems(durations, 1, new DurationChoiceListener(activity, selection));
                    builder.setNegativeButton(activity.getResources().getString(R.string.action_cancel_caps), new PostDetailDismissDialogListener(activity));
                    // The choice listener and the OK listener share one array. For example,
                    // tapping "3 days" makes DurationChoiceListener store 2, which
                    // TopPostDialogListener then sees.
                    builder.setPositiveButton(activity.getResources().getString(R.string.action_ok), new TopPostDialogListener(activity, selection));
                    AlertDialog pinDialog = builder.create();
                    pinDialog.show();
                    // getButton returns null before show().
                    UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(pinDialog.getButton(DialogInterface.BUTTON_NEGATIVE), pinDialog, DialogInterface.BUTTON_POSITIVE));
                    break;
                }
            case R.id.remove_top_post:
                String postid = activity.postData.getAsJsonPrimitive("id").getAsString();
                // UnpinPostCallback handles the reply to the unpin request.
                ServiceManager.fenrozaServices.remove_as_top_post(postid).enqueue(new UnpinPostCallback(activity));
                break;

        case R.id.hide_post:
			// Hiding goes straight to the server with no confirm dialog. PostHiddenCallback
			// handles the reply.
			ServiceManager.fenrozaServices.hidePost(activity.postId).enqueue(new PostHiddenCallback(activity));
			break;

            case R.id.edit_post:
                // is_announcement is checked first, so an announcement opens the admin editor
                // whatever its card type or postType. cardType must be non-null, since equals is
                // called on it.
                if (activity.postData.getAsJsonPrimitive("is_announcement").getAsBoolean()) {
                    intent = new Intent(activity, CreateAdminPostActivity.class);
                } else if (activity.cardType.equals("DETAIL_CARD_TYPE_COMPLAINT")) {
                    intent = new Intent(activity, CreateComplaintsActivity.class);
                } else if ("RECOMMEND".equals(postType)) {
                    intent = new Intent(activity, CreatePostActivity.class);
                    intent.putExtra("ARG_POST_ID", activity.postId);
                } else {
                    intent = new Intent(activity, AskRecomendationActivity.class);
                }
			// Every editor receives argPostId, but only the RECOMMEND branch also adds
			// ARG_POST_ID. Request code 32 marks this launch when its result returns.
			intent.putExtra("argPostId", activity.postId);
			activity.startActivityForResult(intent, 32);
			break;
		
            case R.id.delete_post:
			final Dialog dialog = new Dialog(activity);
			// The view returned by setupDialogView is used as the Yes button of popup_delete_post.
			// The No button is found in the same dialog and only dismisses it.
			Button yesBtn = (Button) UiHelpers.setupDialogView(dialog, Window.FEATURE_NO_TITLE, R.layout.popup_delete_post, R.id.btnYes);
			yesBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The delete request is sent only after confirmation, and the dialog
						// closes without waiting for the reply.
						ServiceManager.fenrozaServices.deletePost(activity.postId).enqueue(new PostDeletedCallback(activity));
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
		case R.id.report_post:
			final Dialog reportDialog = new Dialog(activity);
			// Uses the same confirm pattern as delete but with popup_report_post. Yes sends
			// reportSpanPost, and ReportPostCallback shows a toast on success.
			Button yesBtn1 = (Button) UiHelpers.setupDialogView(reportDialog, Window.FEATURE_NO_TITLE, R.layout.popup_report_post, R.id.btnYes);
			yesBtn1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ServiceManager.fenrozaServices.reportSpanPost(activity.postId).enqueue(new ReportPostCallback(activity));
						reportDialog.dismiss();
					}
				});
			Button noBtn1 = (Button) reportDialog.findViewById(R.id.btnNo);
			noBtn1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						reportDialog.dismiss();
					}
				});
			reportDialog.show();
			break;
            case R.id.stop_comments:
                // A true comments_enabled means this tap disables comments. The toast states the
                // new setting before the server replies.
                if (activity.postData.getAsJsonPrimitive("comments_enabled").getAsBoolean()) {
                    FenrozaApp.showToast(activity.getApplicationContext(), "Comments disabled on this post.");
                    ServiceManager.fenrozaServices.turnOffComments(activity.postId).enqueue(new PostCommentsOffCallback(activity));
                } else {
                    FenrozaApp.showToast(activity.getApplicationContext(), "Comments enabled on this post.");
                    ServiceManager.fenrozaServices.turnOnComments(activity.postId).enqueue(new PostCommentsOnCallback(activity));
                }
                break;



		}
        // False is returned for every item, so the popup never reports the click as handled.
        return false;
	}

	private final String postType;
	private final PostDetailActivity activity;
}
