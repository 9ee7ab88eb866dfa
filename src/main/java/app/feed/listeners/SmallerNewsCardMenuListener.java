/*
 * Maps each item of a smaller news card's popup menu to an action. Most items enqueue a request
 * through ServiceManager.fenrozaServices with the card's postId and pass the response to a
 * callback built with the card. The rest open screens, share the post, or show the delete and pin
 * dialogs. The card supplies the post data, context, position, popupMenu and feed listener.
 * postType only picks which editor the edit item opens. Every branch returns false, and an unknown
 * item id does nothing.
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

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.Objects;

import app.ui.util.UiHelpers;
import app.util.SessionPrefs;
import app.common.share.ShareUtils;

public class SmallerNewsCardMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SmallerNewsCard card;
    public final String postType;

    public SmallerNewsCardMenuListener(SmallerNewsCard newsCard, String postType) {
        this.card = newsCard;
        this.postType = postType;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.follow_post:
                // The toast appears at once, before the queued request answers, so it can disagree
                // with a request that later fails. With notifications on this calls mutePost,
                // otherwise unmutePost.
                if (card.post.isIsNotificationOn()) {
                    FenrozaApp.showToastResId(card.getContext(), R.string.toast_notif_turend_off);
                    ServiceManager.fenrozaServices.mutePost(card.postId).enqueue(new SmallerNewsNotifyOffCallback(card));
                    break;
                } else {
                    FenrozaApp.showToastResId(card.getContext(), R.string.toast_notif_turend_on);
                    ServiceManager.fenrozaServices.unmutePost(card.postId).enqueue(new SmallerNewsNotifyOnCallback(card));
                    break;
                }
            case R.id.save_post:
                // Guest users go to AppRestarter.onGuestUserAction and nothing is saved. The
                // unsave item below has no guest check.
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.onGuestUserAction(card.getContext());
                    break;
                } else {
                    ServiceManager.fenrozaServices.savePost(card.postId).enqueue(new SmallerNewsSaveCallback(card));
                    break;
                }
            case R.id.unsave_post:
                ServiceManager.fenrozaServices.unsavePost(card.postId).enqueue(new SmallerNewsUnsaveCallback(card));
                break;
            case R.id.share_post:
                // A non-empty share text from the post is shared as is. Otherwise a link and text
                // are built and sent with the post image.
                if (!TextUtils.isEmpty(card.post.getPostShareText())) {
                    ShareUtils.shareText(card.getContext(), "Share", card.post.getPostShareText());
                    break;
                } else {
                    String image = card.post.getImage();
                    String postTitle = card.post.getTitle();
                    String urlizedText = card.post.getUrlizedText();
                    FenrozaApp.trackEvent("POST_DETAILS", "SHARE_ICON");
                    String postIdText = String.valueOf(card.post.getId());
                    StringBuilder urlBuilder = new StringBuilder();
                    // urlBuilder is filled by appendPreferenceValue from the KEY_SHARE_URL
                    // preference, its default and "/post/". The unique URL and a p_id query
                    // follow, so for post id 42 the link ends with "?p_id=42".
                    UiHelpers.appendPreferenceValue(SessionPrefs.prefs, "KEY_SHARE_URL", "https://api.example/", urlBuilder, "/post/");
                    String shareUrl = urlBuilder.append(card.post.getUniqueUrl()).append("?p_id=").append(postIdText).toString();
                    // The share prompt string, the link, the title and the urlized text are joined
                    // with the separators given here.
                    String shareText = UiHelpers.concatFive(UiHelpers.concatThree(card.context.getString(R.string.p_share_post_type_meet_text), " ", shareUrl),
                            "\n ", postTitle, "\n ", urlizedText);
                    // The image is saved first. SmallerNewsImageShareCallback then gets the built
                    // text to share.
                    ShareUtils.saveImageForShare(image, new SmallerNewsImageShareCallback(card, shareText), card.context);
                    break;
                }
            case R.id.edit_post:
                Intent intent;
                // A postType of "RECOMMEND" opens CreatePostActivity with ARG_POST_ID. Any other
                // type, including null, opens AskRecomendationActivity.
                if ("RECOMMEND".equals(this.postType)) {
                    intent = new Intent(card.getContext(), CreatePostActivity.class);
                    intent.putExtra("ARG_POST_ID", card.postId);
                } else {
                    intent = new Intent(card.getContext(), AskRecomendationActivity.class);
                }
                // Both editors get the post id as argPostId. The context must be an
                // AppCompatActivity for the cast below, and the result returns with request code
                // 32.
                intent.putExtra("argPostId", card.postId);
                ((androidx.appcompat.app.AppCompatActivity) card.getContext()).startActivityForResult(intent, 32);
                break;
            case R.id.delete_post:
                // The delete confirmation uses the popup_delete_post layout. Only btnYes deletes,
                // and btnNo just closes the dialog.
                Dialog deleteDialog = new Dialog(card.getContext());
                ((Button) UiHelpers.setupDialogView(deleteDialog, Window.FEATURE_NO_TITLE, R.layout.popup_delete_post, R.id.btnYes)).setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // If a feed listener is set, it learns of the deletion at the card's
                        // position before the request is queued. The list is therefore told
                        // without waiting for the server's answer.
                        String postId = SmallerNewsCardMenuListener.this.card.postId;
                        if (card.feedCardListener != null) {
                            FeedPostCardNew.FeedCardListener feedCardListener = card.feedCardListener;
                            SmallerNewsCard smallerNewsCard = card;
                            feedCardListener.onPostDeleted(smallerNewsCard.position);
                        }
                        ServiceManager.fenrozaServices.deletePost(postId).enqueue(new SmallerNewsDeleteCallback(card));
                        deleteDialog.dismiss();
                    }
                });
                ((Button) deleteDialog.findViewById(R.id.btnNo)).setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();
                break;
            case R.id.hide_post:
                // This branch changes nothing on screen itself. The response goes to
                // SmallerNewsHideCallback.
                ServiceManager.fenrozaServices.hidePost(card.postId).enqueue(new SmallerNewsHideCallback(card));
                break;
            case R.id.push_to_web:
                // Both web items send the "POST" type and pass the card's popupMenu to their
                // callbacks.
                ServiceManager.fenrozaServices.pushToWeb(card.postId, "POST").enqueue(new SmallerNewsPushToWebCallback(card, card.popupMenu));
                break;
            case R.id.remove_from_web:
                ServiceManager.fenrozaServices.removeFromWeb(card.postId, "POST").enqueue(new SmallerNewsRemoveFromWebCallback(card, card.popupMenu));
                break;
            case R.id.add_top_post:
                SmallerNewsCard smallerNewsCard = card;
                Objects.requireNonNull(smallerNewsCard);
                // The pin dialog offers three durations, and index 1, "1 day", is preselected.
                String[] intervals = {"6 hours", "1 day", "3 days"};
                AlertDialog.Builder builder = new AlertDialog.Builder(smallerNewsCard.getContext(), R.style.DialogTheme);
                TextView title = new TextView(smallerNewsCard.getContext());
                title.setTextColor(androidx.core.content.ContextCompat.getColor(smallerNewsCard.getContext(), android.R.color.black));
                // The padding values are pixels.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                title.setPaddingRelative(80, 40, 0, 0);
                title.setText("Pin to top for");
                builder.setCustomTitle(title);
                // A one-element array gives the choice listener and the OK listener one shared
                // mutable slot. It starts at 1 to match the preselected item.
                int[] selected = {1};
                builder.setSingleChoiceItems(intervals, 1, new ChoiceClickListener(smallerNewsCard, selected));
                // Cancel is handled by its own listener, built with the card.
                builder.setNegativeButton(smallerNewsCard.getResources().getString(R.string.action_cancel_caps), new SmallerNewsTopPostCancelListener(smallerNewsCard));
                builder.setPositiveButton(smallerNewsCard.getResources().getString(R.string.action_ok), new PinTopPostDialogListener(smallerNewsCard, selected));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Dialog buttons exist only after show(), so this must follow it.
                UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), alertDialog, DialogInterface.BUTTON_POSITIVE));
                break;
            case R.id.remove_top_post:
                // Unpinning needs no dialog and enqueues remove_as_top_post directly.
                ServiceManager.fenrozaServices.remove_as_top_post(card.postId).enqueue(new SmallerNewsCardCallback(card));
                break;
            case R.id.notify_community:
                // Opens the notify-community screen with the post id as ARG_POST_ID.
                Intent notifyIntent = new Intent(card.getContext(), NotifyCommunityActivity.class);
                notifyIntent.putExtra("ARG_POST_ID", this.card.postId);
                card.getContext().startActivity(notifyIntent);
                break;
        }
        return false;
    }
}
