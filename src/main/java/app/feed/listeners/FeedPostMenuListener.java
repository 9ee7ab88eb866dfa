/*
 * Dispatches each overflow-menu choice of a video feed card. Some choices enqueue a request
 * through ServiceManager's service client, with a callback bound to the same card. Others open a
 * confirmation or duration dialog whose buttons send that request, or start an activity keyed by
 * the card's post id or creator id. The card supplies the context, the post JSON, the ids and the
 * options menu, and postType only decides which edit screen opens.
 */
package app.feed.listeners;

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

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.share.ShareUtils;
import app.ui.util.UiHelpers;
import app.util.SessionPrefs;

/**
 * Handles the overflow menu of a video feed card. Each item starts a request, a dialog or an
 * activity for card.postId; view profile opens its creator's profile.
 */
public class FeedPostMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Card whose menu this listens to. Every branch reads its context, post JSON or ids, and each
     * callback gets the card so it can update that same card.
     */
    public final FeedVideoCard card;
    /**
     * Post type fixed at construction and read only by the edit branch, where only the exact value
     * RECOMMEND selects the create-post screen.
     */
    public final String postType;

    public FeedPostMenuListener(FeedVideoCard card, String postType) {
        this.card = card;
        this.postType = postType;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Shared by the branches that start activities, and each of them assigns it before use.
        Intent intent;
        // A menu id with no case here does nothing and still falls through to return false.
        switch (menuItem.getItemId()) {
            case R.id.add_top_post: {
                boolean volumeUp = FeedVideoCard.isVolumeUp;
                String[] durationOptions = {"6 hours", "1 day", "3 days"};
                AlertDialog.Builder builder = new AlertDialog.Builder(card.context, R.style.DialogTheme);
                TextView titleView = new TextView(card.context);
                titleView.setTextColor(androidx.core.content.ContextCompat.getColor(card.context, android.R.color.black));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                titleView.setPaddingRelative(80, 40, 0, 0);
                titleView.setText("Pin to top for");
                builder.setCustomTitle(titleView);
                // Holds the currently selected duration index, shared with the dialog listeners.
                int[] selectedOption = {1};
                // Item 1 starts checked, matching the initial value in selectedOption, so pressing
                // OK without touching the list still leaves index 1 in the shared array.
                builder.setSingleChoiceItems(durationOptions, 1, new DurationPickerListener(card, selectedOption));
                builder.setNegativeButton(card.context.getString(R.string.action_cancel_caps), new VideoTopPostCancelListener(card));
                builder.setPositiveButton(card.context.getString(R.string.action_ok), new VideoTopPostConfirmListener(card, selectedOption));
                AlertDialog pinDialog = builder.create();
                pinDialog.show();
                // AlertDialog buttons exist only once the dialog is shown, so styling them has to
                // follow show(); before that getButton returns null.
                UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(pinDialog.getButton(DialogInterface.BUTTON_NEGATIVE), pinDialog, DialogInterface.BUTTON_POSITIVE));
                break;
            }
            case R.id.edit_post: {
                // The post JSON must hold a boolean is_announcement; if the key is missing,
                // getAsJsonPrimitive returns null and getAsBoolean throws.
                if (card.post.getAsJsonPrimitive("is_announcement").getAsBoolean()) {
                    intent = new Intent(card.context, CreateAdminPostActivity.class);
                } else if ("RECOMMEND".equals(postType)) {
                    intent = new Intent(card.context, CreatePostActivity.class);
                    // Only this screen also gets the id under ARG_POST_ID; all three get it under
                    // argPostId below.
                    intent.putExtra("ARG_POST_ID", card.postId);
                } else {
                    intent = new Intent(card.context, AskRecomendationActivity.class);
                }
                // Starting for a result with request code 32 requires card.context to be an
                // AppCompatActivity, otherwise the cast throws ClassCastException.
                intent.putExtra("argPostId", card.postId);
                ((androidx.appcompat.app.AppCompatActivity) card.context).startActivityForResult(intent, 32);
                break;
            }
            case R.id.delete_post: {
                final Dialog dialog = new Dialog(card.context);
                Button btnDialogYes = (Button) UiHelpers.setupDialogView(dialog, Window.FEATURE_NO_TITLE, R.layout.popup_delete_post, R.id.btnYes);
                btnDialogYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String postId = card.postId;
                        // The request is queued before the dialog is dismissed, and
                        // PostDeletedCallback handles the reply asynchronously with the same card,
                        // so dismissing does not stop it.
                        ServiceManager.fenrozaServices.deletePost(postId).enqueue(new PostDeletedCallback(card));
                        dialog.dismiss();
                    }
                });
                // No is looked up on the same dialog, so the delete layout must contain both
                // btnYes and btnNo.
                Button btnDialogNo = (Button) dialog.findViewById(R.id.btnNo);

                btnDialogNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.remove_top_post: {
                // No confirmation step: the request goes out at once, and on success
                // RemoveTopPostCallback clears the card's top-post flag.
                ServiceManager.fenrozaServices.remove_as_top_post(card.postId).enqueue(new RemoveTopPostCallback(card));
                break;
            }
            case R.id.notify_community: {
                // Unlike edit, this screen is started plainly, with no result expected back.
                intent = new Intent(card.context, NotifyCommunityActivity.class);
                intent.putExtra("ARG_POST_ID", card.postId);
                card.context.startActivity(intent);

                break;
            }
            case R.id.remove_from_web: {
                PopupMenu popupMenu = card.optionsMenu;
                // Both web branches send the fixed type POST and give the callback the card's
                // options menu along with the card.
                ServiceManager.fenrozaServices.removeFromWeb(card.postId, "POST").enqueue(new RemoveFromWebCallback(card, popupMenu));
                break;
            }
            case R.id.push_to_web: {
                PopupMenu popupMenu = card.optionsMenu;
                ServiceManager.fenrozaServices.pushToWeb(card.postId, "POST").enqueue(new PushToWebCallback(card, popupMenu));
                break;
            }
            case R.id.view_profile: {
                intent = new Intent(card.context, UserProfileActivity.class);
                // Uses the creator's id, not the post id, under the extra argUserID.
                intent.putExtra("argUserID", card.creatorId);
                card.context.startActivity(intent);
                break;
            }
            case R.id.report_post: {
                // Same two-button pattern as delete, with the report layout: Yes enqueues the
                // report request and closes the dialog, while No only closes it.
                final Dialog dialog = new Dialog(card.context);
                Button btnDialogYes = (Button) UiHelpers.setupDialogView(dialog, Window.FEATURE_NO_TITLE, R.layout.popup_report_post, R.id.btnYes);
                btnDialogYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String postId = card.postId;
                        ServiceManager.fenrozaServices.reportSpanPost(postId).enqueue(new ReportPostCallback(card));
                        dialog.dismiss();
                    }
                });
                Button btnDialogNo = (Button) dialog.findViewById(R.id.btnNo);

                btnDialogNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            }
            case R.id.hide_post: {
                // Hiding happens without a confirmation dialog.
                ServiceManager.fenrozaServices.hidePost(card.postId).enqueue(new FeedVideoHideCallback(card));
                break;
            }
            case R.id.follow_post: {
                // is_notification_on decides the direction: true mutes and false unmutes. The
                // matching toast appears as soon as the request is queued, before the server
                // replies.
                if (card.post.getAsJsonPrimitive("is_notification_on").getAsBoolean()) {
                    FenrozaApp.showToastResId(card.context, R.string.toast_notif_turend_off);
                    ServiceManager.fenrozaServices.mutePost(card.postId)
                            .enqueue(new VideoNotifyOffCallback(card));
                } else {
                    FenrozaApp.showToastResId(card.context, R.string.toast_notif_turend_on);
                    ServiceManager.fenrozaServices.unmutePost(card.postId)
                            .enqueue(new VideoNotifyOnCallback(card));
                }
                break;
            }
            case R.id.share_post: {
                boolean volumeUp = FeedVideoCard.isVolumeUp;
                FenrozaApp.sendAnalyticsEvent("FEED_CARD", "SHARE_ICON");
                // The post JSON's id is read as a string and passed as the value after ?p_id= in
                // the share link.
                String postIdValue = card.post.getAsJsonPrimitive("id").getAsString();
                StringBuilder urlBuilder = new StringBuilder();
                // By their arguments, these two calls build the link in urlBuilder from the
                // KEY_SHARE_URL preference, /post/, the post's unique_url and the p_id query. The
                // result is then placed after the share text and a space.
                UiHelpers.appendPreferenceValue(SessionPrefs.preferences, "KEY_SHARE_URL", "https://api.example/", urlBuilder, "/post/");
                String shareUrl = UiHelpers.appendValueParts(card.post, "unique_url", urlBuilder, "?p_id=", postIdValue);
                String shareText = UiHelpers.concatThree(card.context.getString(R.string.p_share_post_type_meet_text), " ", shareUrl);
                ShareUtils.shareText(card.context, shareText, "");
                break;
            }
        }
        // False is returned for every id, handled or not, so the click is never reported as
        // consumed.
        return false;
    }
}
