/*
 * Handles the options menu of a large news card, choosing by item id. Most items start a server
 * call whose reply goes to a callback built around the card. Pinning, deleting and sharing first
 * show a dialog or build share text, while editing and notifying open another screen. The card
 * supplies the post id, post JSON, context and popup menu that each branch reads, postType picks
 * the edit screen, and every path returns false.
 */
package app.feed.listeners;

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

import app.common.share.ShareUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.feed.cardview.BiggerNewsCard;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.Objects;


public class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final BiggerNewsCard card;
    /**
     * Post type that decides, in the edit branch, between CreatePostActivity for RECOMMEND and
     * AskRecomendationActivity for any other value.
     */
    public final String postType;

    public PostMenuItemClickListener(BiggerNewsCard card, String postType) {
        this.card = card;
        this.postType = postType;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_top_post: {
                Objects.requireNonNull(card);
                // The dialog's choice indices 0, 1 and 2 map to these labels, and index 1, one
                // day, is preselected.
                String[] durations = {"6 hours", "1 day", "3 days"};
                AlertDialog.Builder builder = new AlertDialog.Builder(card.getContext(), R.style.DialogTheme);
                TextView titleView = new TextView(card.getContext());
                titleView.setTextColor(androidx.core.content.ContextCompat.getColor(card.getContext(), android.R.color.black));
                // The padding values are raw pixels.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                titleView.setPaddingRelative(80, 40, 0, 0);
                titleView.setText("Pin to top for");
                builder.setCustomTitle(titleView);
                // holds the index of the chosen duration
                int[] selected = {1};
                builder.setSingleChoiceItems(durations, 1, new BiggerNewsDurationSelectListener(card, selected));
                builder.setNegativeButton(card.getResources().getString(R.string.action_cancel_caps), new BiggerNewsDismissListener(card));
                builder.setPositiveButton(card.getResources().getString(R.string.action_ok), new BiggerNewsTopPostListener(card, selected));
                AlertDialog pinDialog = builder.create();
                // Dialog buttons exist only after show(), so styling must follow it.
                pinDialog.show();
                UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(pinDialog.getButton(DialogInterface.BUTTON_NEGATIVE), pinDialog, DialogInterface.BUTTON_POSITIVE));
                break;
            }
            case R.id.remove_top_post:
                // Unpinning calls the server directly with no confirmation; the callback built
                // around the card handles the reply.
                ServiceManager.fenrozaServices.remove_as_top_post(card.postId).enqueue(new BiggerNewsUnfollowCallback(card));
                break;
            case R.id.save_post:
                // Guests cannot save; they are sent to the guest-user action flow instead of a
                // server call.
                if (SessionPrefs.isGuestUser())
                    AppRestarter.onGuestUserAction(card.getContext());
                else
                    ServiceManager.fenrozaServices.savePost(card.postId).enqueue(new SaveStoryCallback(card));
                break;
            case R.id.unsave_post:
                // Unsaving has no guest check, unlike saving.
                ServiceManager.fenrozaServices.unsavePost(card.postId).enqueue(new UnsaveStoryCallback(card));
                break;
            case R.id.follow_post: {
                // The current flag picks the opposite action: on means mute the post and off means
                // unmute it. The toast appears at once, before the server replies.
                final boolean isFollowed = card.post.getAsJsonPrimitive("is_notification_on").getAsBoolean();
                if (isFollowed) {
                    FenrozaApp.showToastResId(card.getContext(), R.string.toast_notif_turend_off);
                    ServiceManager.fenrozaServices.mutePost(card.postId).enqueue(new BiggerNewsNotifyOffCallback(card));
                } else {
                    FenrozaApp.showToastResId(card.getContext(), R.string.toast_notif_turend_on);
                    ServiceManager.fenrozaServices.unmutePost(card.postId).enqueue(new BiggerNewsNotifyOnCallback(card));
                }
                break;
            }

            case R.id.edit_post: {
                Intent editPost;
                // A RECOMMEND post opens the general composer with its id under ARG_POST_ID as
                // well as argPostId; every other type opens the recommendation screen with
                // argPostId only.
                if ("RECOMMEND".equals(postType)) {
                    editPost = new Intent(card.getContext(), CreatePostActivity.class);
                    editPost.putExtra("ARG_POST_ID", card.postId);
                } else {
                    editPost = new Intent(card.getContext(), AskRecomendationActivity.class);
                }
                // argPostId is always set. The result returns to the hosting activity with request
                // code 32, which requires the card's context to be an AppCompatActivity.
                editPost.putExtra("argPostId", card.postId);
                ((androidx.appcompat.app.AppCompatActivity) card.getContext()).startActivityForResult(editPost, 32);
                break;
            }

            case R.id.delete_post: {
                // A plain untitled Dialog with the delete-post layout asks for confirmation; the
                // setup helper returns btnYes, and btnNo is looked up afterwards.
                final Dialog dialog = new Dialog(card.getContext());
                final Button yes = (Button) UiHelpers.setupDialogView(dialog,
                        Window.FEATURE_NO_TITLE,
                        R.layout.popup_delete_post,
                        R.id.btnYes);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String postId = card.postId;
                        // When a listener is set, it is told of the deletion at the card's
                        // position before the request is queued; the request goes out either way.
                        if (card.feedCardListener != null)
                            card.feedCardListener.onPostDeleted(card.position);
                        ServiceManager.fenrozaServices.deletePost(postId).enqueue(new BiggerNewsDeleteCallback(card));
                        // The dialog closes right after queueing, and the delete callback handles
                        // the server reply.
                        dialog.dismiss();
                    }
                });
                Button no = (Button) dialog.findViewById(R.id.btnNo);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }

            case R.id.share_post: {
                // A non-empty post_share_text is shared as plain text and ends the branch;
                // otherwise a link-and-image share is built below.
                if (card.post.has("post_share_text") && !TextUtils.isEmpty(card.post.getAsJsonPrimitive("post_share_text").getAsString())) {
                    ShareUtils.shareText(card.getContext(), "Share", card.post.getAsJsonPrimitive("post_share_text").getAsString());
                    break;
                }
                // image, title, urlized_text and id must all be present here, because
                // getAsJsonPrimitive returns null for a missing key and the following call throws.
                String image = card.post.getAsJsonPrimitive("image").getAsString();
                String title = card.post.getAsJsonPrimitive("title").getAsString();
                String text = card.post.getAsJsonPrimitive("urlized_text").getAsString().trim();
                FenrozaApp.sendAnalyticsEvent("POST_DETAILS", "SHARE_ICON");
                String id = card.post.getAsJsonPrimitive("id").getAsString();
                // The share URL is built in one StringBuilder by two helpers. They use the
                // KEY_SHARE_URL preference, a /post/ path, the post's unique_url and a ?p_id= part
                // with the post id.
                StringBuilder urlBuilder = new StringBuilder();
                UiHelpers.appendPreferenceValue(SessionPrefs.preferences, "KEY_SHARE_URL", "https://api.example/", urlBuilder, "/post/");
                String shareUrl = UiHelpers.appendValueParts(card.post, "unique_url", urlBuilder, "?p_id=", id);
                // The share text is the share-intro string, a space and the URL, then the title
                // and the trimmed text, each after a newline and a space.
                String shareText = UiHelpers.concatFive(UiHelpers.concatThree(card.context.getString(R.string.p_share_post_type_meet_text), " ", shareUrl),
                        "\n ", title, "\n ", text);
                // The image is saved first, and the share is sent from the callback, which holds
                // the text built here.
                ShareUtils.saveImageForShare(image, new ShareUriCallback(card, shareText), card.context);
                break;
            }
            case R.id.hide_post:
                // Hiding goes straight to the server, and the callback handles the reply.
                ServiceManager.fenrozaServices.hidePost(card.postId).enqueue(new HidePostCallback(card));
                break;

            case R.id.notify_community:
                Intent notifyIntent = new Intent(card.getContext(), NotifyCommunityActivity.class);
                // The notify screen receives the post id under ARG_POST_ID.
                notifyIntent.putExtra("ARG_POST_ID", card.postId);
                card.getContext().startActivity(notifyIntent);
                break;

            case R.id.push_to_web: {
                // Pushing to and removing from the web both send the post id with the type POST,
                // and each callback gets the card's popup menu along with the card.
                PopupMenu menu = card.postMenu;
                ServiceManager.fenrozaServices.pushToWeb(card.postId, "POST").enqueue(new BiggerNewsPushToWebCallback(card, menu));
                break;
            }
            case R.id.remove_from_web: {
                PopupMenu menu = card.postMenu;
                ServiceManager.fenrozaServices.removeFromWeb(card.postId, "POST").enqueue(new BiggerNewsRemoveFromWebCallback(card, menu));
                break;
            }
            default:
                break;
        }
        // Returning false reports the click as not consumed, for every item, including the ones
        // handled above.
        return false;
    }

}
