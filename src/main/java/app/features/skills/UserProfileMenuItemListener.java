/*
 * Dispatches the user profile's popup menu by item id. Report and blacklist log an event and open
 * their screens for this user. Unfriend, block and the admin toggle build confirmation dialogs
 * whose text includes the first name. A block the current user made is lifted at once without a
 * dialog. The celebrity items send tag requests whose replies go to their own callbacks.
 */
package app.features.skills;

import android.content.Intent;
import android.view.MenuItem;

import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.userprofile.BlackListUserActivity;
import com.fenroza.app.features.userprofile.ReportUserActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import androidx.appcompat.widget.PopupMenu;

public final class UserProfileMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final UserProfileActivity activity;

    public UserProfileMenuItemListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        Intent intent;
        switch (item.getItemId()) {
            case R.id.report:
                AppUtils.logEvent("Report User");
                intent = new Intent(activity, ReportUserActivity.class);
                // Report and blacklist pass the target as the extras "argUserID" and "first_name".
                // The id comes from the activity's userId field, while the name comes from its
                // user model.
                intent.putExtra("argUserID", this.activity.userId);
                intent.putExtra("first_name", this.activity.user.firstName);
                activity.startActivity(intent);

                break;
            case R.id.un_friend: {
                UnfriendDialog dialog = new UnfriendDialog(activity, this.activity);
                dialog.iconView.setImageResource(R.drawable.dialog_block_confirmation);

                String header = "Remove " + this.activity.user.firstName;

                // setTextAndAppend receives the title view, the "Remove <name>" header and the
                // message lead-in. Its result, with the first name and "?" added, becomes the
                // message text.
                String content = UiHelpers.appendTwoStrings(
                        UiHelpers.setTextAndAppend(dialog.titleView, header, "You both will not be able to message each other.\n\n Are you sure you want to remove "),
                        this.activity.user.firstName, "?");

                dialog.messageView.setText(content);
                dialog.show();
                break;
            }
            case R.id.black_list:
                AppUtils.logEvent("Blacklist User");
                intent = new Intent(activity, BlackListUserActivity.class);
                intent.putExtra("argUserID", this.activity.userId);
                intent.putExtra("first_name", this.activity.user.firstName);
                activity.startActivity(intent);

                break;
            case R.id.block:
                // The block dialog opens when blockedBy is "" or holds someone other than the
                // current user. Only when blockedBy equals the current user's id does the else
                // branch unblock. For example, "" opens the dialog, and the user's own id
                // unblocks.
                if ("".equals(this.activity.user.blockedBy) || !SessionPrefs.isCurrentUserId(this.activity.user.blockedBy)) {
                    AppUtils.logEvent("Block User");
                    BlockUserDialog dialog = new BlockUserDialog(activity, this.activity);
                    dialog.iconView.setImageResource(R.drawable.dialog_block_confirmation);

                    String header = "Block " + this.activity.user.firstName;

                    String content = UiHelpers.setTextAndAppend(dialog.titleView, header, "You will not be able to chat with each other. You both will continue to be friends.\n\n Are you sure you want to block ")
                            .append(this.activity.user.firstName)
                            .toString();

                    dialog.messageView.setText(content);
                    dialog.show();
                } else {
                    // Local state is cleared and the call-to-action views are refreshed before the
                    // request is sent. The unblockChat reply then goes to UnblockChatCallback.
                    this.activity.user.blockedBy = "";

                    this.activity.updateCtaViews();

                    FenrozaApp.showToast(activity, "You've unblocked " + this.activity.user.firstName + "!");
                    ServiceManager.fenrozaServices.unblockChat(this.activity.userId).enqueue(new UnblockChatCallback(activity));
                }
                break;
            case R.id.make_admin: {
                AdminToggleDialog dialog = new AdminToggleDialog(activity, this.activity);

                // The current isAdmin flag picks the icon and text. False offers promotion and
                // true offers dismissal, both through the same AdminToggleDialog.
                if (!this.activity.user.isAdmin) {
                    dialog.iconView.setImageResource(R.drawable.invite_friends_grey);

                    String content = UiHelpers.appendTwoStrings(
                            UiHelpers.setTextAndAppend(dialog.titleView, "Make community admin", "Are you sure you want to make "),
                            this.activity.user.firstName, " a community admin?");

                    dialog.messageView.setText(content);
                } else {
                    dialog.iconView.setImageResource(R.drawable.ic_context_top_bar_remove);

                    String content = UiHelpers.appendTwoStrings(
                            UiHelpers.setTextAndAppend(dialog.titleView, "Dismiss as admin", "Are you sure you want to remove "),
                            this.activity.user.firstName, " as community admin?");

                    dialog.messageView.setText(content);
                }

                dialog.show();
                break;
            }
            case R.id.mark_celebrity:
                // The celebrity items use user.id rather than the activity's userId field. Their
                // replies go to MarkStarCallback and UnmarkStarCallback.
                ServiceManager.fenrozaServices.setUserTag(this.activity.user.id, "CELEBRITY").enqueue(new MarkStarCallback(activity));
                break;
            case R.id.unmark_celebrity:
                ServiceManager.fenrozaServices.clearUserTag(this.activity.user.id).enqueue(new UnmarkStarCallback(activity));
                break;
            default:
                break;
        }
        // Every item returns false, including those handled above, so no click is reported as
        // consumed.
        return false;
    }
}
