/*
 * Handles clicks on LiveMeetupActivity's popup menu for a group. Each case reads the activity's
 * meetup and does one thing: it opens the group editor, copies a share link, shows a dialog for
 * chat access or mute length, shows a leave confirmation, opens the member list, or sends an
 * unmute request. Every action except the default logs an analytics event through
 * AppUtils.logEvent. The dialogs pass small shared arrays to their listener classes so that the OK
 * handler can read the choice the list made.
 */
package app.meetups.callbacks;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.groups.CreateGroupActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public final class GroupMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The activity gives both the meetup data and the context for intents, dialogs and system
     * services.
     */
    public final LiveMeetupActivity activity;

    public GroupMenuListener(LiveMeetupActivity liveMeetupActivity) {
        this.activity = liveMeetupActivity;
    }


    @android.annotation.SuppressLint({"NonConstantResourceId"})
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        LiveMeetupActivity liveMeetupActivity = this.activity;
        switch (item.getItemId()) {
            case R.id.edit_group:
                // The editor opens in edit mode with the meetup's id, title, text as description,
                // image and type as extras.
                Intent intent = new Intent(liveMeetupActivity, CreateGroupActivity.class);
                intent.putExtra("IN_EDIT_MODE", true);
                intent.putExtra("MEETUP_ID", liveMeetupActivity.meetup.getId());
                intent.putExtra("GROUP_TITLE", liveMeetupActivity.meetup.getTitle());
                intent.putExtra("GROUP_DESCRIPTION", liveMeetupActivity.meetup.getText());
                intent.putExtra("GROUP_IMAGE", liveMeetupActivity.meetup.getImage());
                intent.putExtra("KEY_MEETUP_TYPE", liveMeetupActivity.meetup.getMeetupType());
                liveMeetupActivity.startActivity(intent);
                AppUtils.logEvent("3-dot Edit Group Info");
                return false;
            case R.id.copy_link:
                ((ClipboardManager) liveMeetupActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Group link", SessionPrefs.prefs.getString("KEY_SHARE_URL", "https://api.app.example").concat("/").concat("groups").concat("/").concat(liveMeetupActivity.meetup.getUniqueUrl() + "?g_id=" + liveMeetupActivity.meetup.getId())));
                FenrozaApp.showToast(liveMeetupActivity.getApplicationContext(), "Link copied to clipboard");
                AppUtils.logEvent("3-dot Copy Link to Group");
                return false;
            case R.id.freeze_chat:

                SpannableStringBuilder SS = new SpannableStringBuilder();

                String s = "Choose who can send messages in this group";
                SS.append(s);
                Typeface t = TypefaceUtils.load(liveMeetupActivity.getAssets(), "fonts/Lato-Bold.ttf");
                // The bold font is loaded from assets and applied over the whole title through a
                // Calligraphy typeface span.
                SS.setSpan(new CalligraphyTypefaceSpan(t), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                final CharSequence[] typeOfChats = {"All participants", "Only admins"};
                AlertDialog.Builder muteDialogbuilder = new AlertDialog.Builder(liveMeetupActivity, R.style.DialogTheme);
                TextView tv = new TextView(liveMeetupActivity);
                tv.setTextColor(ContextCompat.getColor(liveMeetupActivity, android.R.color.black));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                tv.setPaddingRelative(40, 40, 0, 24);
                tv.setText(SS, TextView.BufferType.SPANNABLE);
                muteDialogbuilder.setCustomTitle(tv);
                // This one-element array is shared by the list listener, which writes the tapped
                // index, and the OK listener, which reads it. It starts at 0 when the chat access
                // equals "ALL" ignoring case, otherwise at 1, and the list's checked item uses the
                // same rule.
                final int[] selectedChatChoice = {liveMeetupActivity.meetup.getChatAccess().equalsIgnoreCase("ALL") ? 0 : 1};

                muteDialogbuilder.setSingleChoiceItems(typeOfChats, liveMeetupActivity.meetup.getChatAccess().equalsIgnoreCase("ALL") ? 0 : 1, new LiveMeetupOptionClickListener(liveMeetupActivity, selectedChatChoice));
                muteDialogbuilder.setNegativeButton(liveMeetupActivity.getResources().getString(R.string.action_cancel_caps), new DialogDismissListener(liveMeetupActivity));
                muteDialogbuilder.setPositiveButton(liveMeetupActivity.getResources().getString(R.string.action_ok), new ChatAccessDialogClickListener(liveMeetupActivity, selectedChatChoice));
                AlertDialog alertDialog2 = muteDialogbuilder.create();
                alertDialog2.show();
                // AlertDialog creates its buttons only once the dialog is shown, so this lookup
                // has to come after show(). The button returned by UiHelpers.styleButton gets the
                // theme's link text color.
                Button cancelButton = alertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                UiHelpers.styleButton(cancelButton, alertDialog2, DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeManager.getLinkTextColor());
                AppUtils.logEvent("3-dot Mute Group");
                return false;
            case R.id.leave_group:
                // All labels, the icon and the message are set before show(), so the dialog first
                // appears with this text.
                LeaveGroupChatDialog dialog = new LeaveGroupChatDialog(liveMeetupActivity, liveMeetupActivity);
                dialog.yesButton.setText("Leave");
                dialog.noButton.setText("Cancel");
                dialog.titleView.setText("Leave Group");
                dialog.iconView.setImageResource(R.drawable.left_menu_signout_normal);
                dialog.messageView.setText("Are you sure you want to leave\nthis group?");

                dialog.show();
                AppUtils.logEvent("3-dot Leave Group");
                return false;
            case R.id.manage_members:
                liveMeetupActivity.openMemberList();
                AppUtils.logEvent("3-dot Manage Members");
                return false;
            case R.id.mute_group:
                final CharSequence[] items = {"1 hour", "8 hours", "1 week"};
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(liveMeetupActivity, R.style.DialogTheme);
                TextView myMsg = new TextView(liveMeetupActivity);
                myMsg.setTextColor(ContextCompat.getColor(liveMeetupActivity, android.R.color.black));
                // This title size is in sp, while the chat-access title above uses dip, and its
                // padding values are raw pixels.
                myMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                myMsg.setPaddingRelative(80, 40, 0, 0);
                myMsg.setText("Mute Notification For");
                dialogbuilder.setCustomTitle(myMsg);
                // The choice starts at index 1, "8 hours", matching the item the list shows as
                // checked.
                final int[] selectedChoice = {1};

                dialogbuilder.setSingleChoiceItems(items, 1, new LiveMeetupChoiceListener(liveMeetupActivity, selectedChoice));
                dialogbuilder.setNegativeButton(liveMeetupActivity.getResources().getString(R.string.action_cancel_caps), new LiveMeetupDialogDismissListener(liveMeetupActivity));
                dialogbuilder.setPositiveButton(liveMeetupActivity.getResources().getString(R.string.action_ok), new LiveMeetupMuteChoiceListener(liveMeetupActivity, selectedChoice));
                AlertDialog alertDialog = dialogbuilder.create();
                alertDialog.show();
                Button theButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                UiHelpers.styleButton(theButton, alertDialog, DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeManager.getLinkTextColor());
                AppUtils.logEvent("3-dot Mute Group");
                return false;
            case R.id.unmute_group:
                // The request uses the activity's meetupId field and runs asynchronously;
                // LiveMeetupUnmuteCallback handles the response.
                ServiceManager.fenrozaServices.unmuteGroup(liveMeetupActivity.meetupId).enqueue(new LiveMeetupUnmuteCallback(liveMeetupActivity));
                AppUtils.logEvent("3-dot UnMute Group");
                return false;
            default:
                return false;
        }
    }
}
