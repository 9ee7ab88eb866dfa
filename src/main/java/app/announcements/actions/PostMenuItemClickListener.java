/*
 * Acts on a choice from a post card's popup menu: share, edit, delete after confirmation, pin or
 * unpin as top post, or notify the community. Deleting and pinning open dialogs whose button
 * listeners make the actual request. The pin dialog's two listeners share a one-element array
 * holding the chosen duration index.
 */
package app.announcements.actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.NotifyCommunityActivity;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.share.ShareUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

/**
 * Menu item click listener
 */
public final class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AnnouncementPostCardView postCard;

    public PostMenuItemClickListener(final AnnouncementPostCardView card) {
        this.postCard = card;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The "id" value is read before the switch and used by the edit, delete and notify
        // actions. Pinning and unpinning use the card's postId field instead.
        final String postId = postCard.postJson.getAsJsonPrimitive("id").getAsString();
        switch (item.getItemId()) {
            case R.id.share_post: {
                FenrozaApp.sendAnalyticsEvent("POST_DETAILS", "SHARE_ICON");
                String unique_id = postCard.postJson.getAsJsonPrimitive("id").getAsString();
                StringBuilder builder = new StringBuilder();
                // The link is assembled by UiHelpers from the KEY_SHARE_URL preference, the
                // "/post/" segment, the post's unique_url field and "?p_id=" with the post id. The
                // invite string and the link are then joined with a single space.
                UiHelpers.appendPreferenceValue(SessionPrefs.preferences, "KEY_SHARE_URL", "https://api.example/", builder, "/post/");
                String uniqueUrl = UiHelpers.appendValueParts(postCard.postJson, "unique_url", builder, "?p_id=", unique_id);
                String inviteMessage = postCard.context.getString(R.string.p_share_post_type_meet_text);
                String shareMessage = UiHelpers.concatThree(inviteMessage, " ", uniqueUrl);
                ShareUtils.shareInvite(postCard.context, shareMessage, "");
                break;
            }

            case R.id.edit_post: {
                Intent updatePost = new Intent(postCard.context, CreateAdminPostActivity.class);
                // Request code 32 identifies the edit result. The cast below requires the card's
                // context to be an AppCompatActivity.
                updatePost.putExtra("argPostId", postId);
                ((androidx.appcompat.app.AppCompatActivity) postCard.context).startActivityForResult(updatePost, 32);
            }
            break;
            case R.id.delete_post: {
                // The confirmation dialog uses a custom layout. setupDialogView returns the view
                // with id btnYes, which is cast to Button. Yes deletes the post with the
                // dismissable dialog in hand, and No closes it.
                final Dialog dialog = new Dialog(postCard.context);

                Button btnYes = (Button) UiHelpers.setupDialogView(dialog, 1, R.layout.popup_delete_post, R.id.btnYes);

                btnYes.setOnClickListener(new DeletePostClickListener(postCard, postId, dialog));

                Button btnNo = dialog.findViewById(R.id.btnNo);
                btnNo.setOnClickListener(new DismissDialogClickListener(postCard, dialog));
                dialog.show();
            }
            break;

            case R.id.remove_top_post:
                // UnpinPostCallback clears isTopPost and rebuilds the card's menu once the request
                // succeeds.
                ServiceManager.fenrozaServices.remove_as_top_post(postCard.postId).enqueue(new UnpinPostCallback(postCard));
                break;

            case R.id.add_top_post: {
                // The order of these labels matters: TopPostChoiceListener maps index 0, 1 and 2
                // to 6_HOURS, 1_DAY and 3_DAYS.
                CharSequence[] days = new CharSequence[3];
                days[0] = "6 hours";
                days[1] = "1 day";
                days[2] = "3 days";

                AlertDialog.Builder builder = new AlertDialog.Builder(postCard.context, R.style.DialogTheme);

                TextView tv = new TextView(postCard.context);
                tv.setTextColor(androidx.core.content.ContextCompat.getColor(postCard.context, android.R.color.black));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv.setPaddingRelative(80, 40, 0, 0);
                tv.setText("Pin to top for");

                builder.setCustomTitle(tv);

                // SingleChoiceListener writes the tapped index into this array, and
                // TopPostChoiceListener reads it on OK. The starting value 1 preselects "1 day"
                // and is what gets sent if OK is pressed without a tap.
                final int[] selected = new int[1];
                selected[0] = 1;
                builder.setSingleChoiceItems(days, selected[0], new SingleChoiceListener(postCard, selected));

                builder.setNegativeButton(postCard.context.getResources().getString(R.string.action_cancel_caps), new DismissDialogListener(postCard));

                builder.setPositiveButton(postCard.context.getResources().getString(R.string.action_ok), new TopPostChoiceListener(postCard, selected));
                AlertDialog alert = builder.create();
                alert.show();

                // Button styling runs after show(), when the dialog's buttons exist.
                UiHelpers.applyPrimaryTextColor( UiHelpers.styleButton( alert.getButton(DialogInterface.BUTTON_NEGATIVE), alert, DialogInterface.BUTTON_POSITIVE ) );
                break;
            }

            case R.id.notify_community:
                Intent intent = new Intent(postCard.context, NotifyCommunityActivity.class);
                intent.putExtra("ARG_POST_ID", postId);
                postCard.context.startActivity(intent);
                break;
        }

        // Every item, handled or not, reports the click as not consumed.
        return false;

    }
}
