/*
 * Shows a top bar of chat actions for selected meetup messages (report message, report user,
 * reply, copy, delete, remove user) and carries each tap out against the live meetup screen. The
 * constructor inflates the six items and routes all their clicks to onClick. onClick reads the
 * screen, its message adapter and an icon size from the registered listener, which it expects to
 * be a LiveMeetupContextHolder. It then builds a dialog, starts an activity or writes to the
 * clipboard. Most branches finish by calling fadeOut, which animates the bar away and then removes
 * it from layout.
 */
package com.fenroza.app.custom.widgets;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.meetups.callbacks.LiveMeetupReportDialog;
import app.meetups.callbacks.RemoveMeetupUserDialog;
import app.meetups.callbacks.DeleteMeetupMessagesDialog;
import app.meetups.callbacks.LiveMeetupContextHolder;
import app.meetups.callbacks.ChatMessageAdapter;
import app.model.MeetupChatMessage;
import app.ui.util.UiHelpers;

import app.util.AppUtils;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.userprofile.ReportUserActivity;
import com.fenroza.moschool.R;

import java.util.ArrayList;

public class ContextMenuTopBar extends LinearLayout implements View.OnClickListener {
    public View contextMenuView;

    /**
     * Every click branch casts this to LiveMeetupContextHolder, so a listener of any other type
     * throws ClassCastException on the first tap. While it is null, every branch skips its action,
     * though report, reply and copy still fade the bar out.
     */
    public ContextMenuListener listener;

    public LinearLayout reportUserItem;
    public LinearLayout replyMessageItem;
    public LinearLayout reportMessageItem;
    public LinearLayout copyMessageItem;
    public LinearLayout deleteMessageItem;
    public LinearLayout removeUserItem;

    public ContextMenuTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = LayoutInflater.from(context);
        // Because this view is passed as the root, the layout's children are attached directly to
        // the bar, and inflate returns this same view.
        contextMenuView = li.inflate(R.layout.top_bar_context_menu, this);

        removeUserItem = contextMenuView.findViewById(R.id.context_menu_remove_user);
        reportUserItem = contextMenuView.findViewById(R.id.context_menu_report_user);
        deleteMessageItem = contextMenuView.findViewById(R.id.context_menu_delete_message);
        copyMessageItem = contextMenuView.findViewById(R.id.context_menu_copy_message);
        replyMessageItem = contextMenuView.findViewById(R.id.context_menu_reply_message);
        reportMessageItem = contextMenuView.findViewById(R.id.context_menu_report_message);

        // All six items share this one handler, and onClick tells them apart by view id.
        removeUserItem.setOnClickListener(this);
        reportUserItem.setOnClickListener(this);
        deleteMessageItem.setOnClickListener(this);
        copyMessageItem.setOnClickListener(this);
        replyMessageItem.setOnClickListener(this);
        reportMessageItem.setOnClickListener(this);
    }

    public void setContextMenuTopBarListener(ContextMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; it only gives setContextMenuTopBarListener a type to accept.
     */
    public interface ContextMenuListener {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.context_menu_report_message:
                if (listener != null) {
                    LiveMeetupContextHolder holder = (LiveMeetupContextHolder) listener;
                    AppUtils.logEvent("Report_Meetup_Msg");
                    LiveMeetupActivity activity = holder.activity;
                    int iconSize = holder.iconSize;
                    LiveMeetupReportDialog reportDialog = new LiveMeetupReportDialog(activity, activity);
                    // With exactly one message selected the title is singular, with more it is
                    // plural, and with zero the dialog keeps its own default texts.
                    if (activity.getMessagesAdapter().selectedCount == 1) {
                        reportDialog.titleView.setText(activity.getString(R.string.report_message_popup_title));
                        reportDialog.messageView.setText(activity.getString(R.string.report_message_popup_sub_text));
                    } else if (activity.getMessagesAdapter().selectedCount > 1) {
                        reportDialog.titleView.setText(activity.getString(R.string.report_messages_popup_title));
                        reportDialog.messageView.setText(activity.getString(R.string.report_messages_popup_sub_text));
                    }
                    reportDialog.iconView.setImageResource(R.drawable.ic_context_top_bar_report_message);
                    // MULTIPLY blends the icon's pixels with the colour, tinting the drawable
                    // rather than replacing it.
                    reportDialog.iconView.setColorFilter(
                            ContextCompat.getColor(activity, R.color.mdtp_done_text_color_dark_disabled),
                            PorterDuff.Mode.MULTIPLY);
                    reportDialog.setIconSize(iconSize, iconSize);
                    reportDialog.yesButton.setText(activity.getString(R.string.yes));
                    reportDialog.noButton.setText(activity.getString(R.string.no));
                    reportDialog.show();
                }
                fadeOut();

                break;
            case R.id.context_menu_report_user:
                if (listener != null) {
                    LiveMeetupContextHolder holder = (LiveMeetupContextHolder) listener;
                    // This branch hides the bar through the activity's contextMenuTopBar field
                    // instead of calling fadeOut on this view.
                    holder.activity.contextMenuTopBar.fadeOut();
                    holder.activity.checkExpiryTimer();
                    // Index 0 is sent as the user id and index 1 as the first name, so the list
                    // needs at least two entries or get throws.
                    ArrayList<String> selectedUserInfo = holder.activity.getMessagesAdapter().getSelectedUserInfo();
                    Context context = holder.activity;
                    Intent i = new Intent(context, ReportUserActivity.class);
                    i.putExtra("argUserID", selectedUserInfo.get(0));
                    i.putExtra("first_name", selectedUserInfo.get(1));
                    context.startActivity(i);
                    // The selection is cleared only after the report screen has been started.
                    holder.activity.getMessagesAdapter().clearSelection();
                }

                break;
            case R.id.context_menu_reply_message:
                if (listener != null) {
                    LiveMeetupContextHolder holder = (LiveMeetupContextHolder) listener;
                    AppUtils.logEvent("Reply_Meetup_Msg");
                    LiveMeetupActivity activity = holder.activity;
                    // Only the first selected position becomes the reply target, even when several
                    // messages are selected.
                    activity.setReplyTarget(activity.getMessagesAdapter().getFirstSelectedPosition());
                }
                fadeOut();

                break;
            case R.id.context_menu_delete_message:
                if (listener != null) {
                    LiveMeetupContextHolder holder = (LiveMeetupContextHolder) listener;
                    AppUtils.logEvent("Delete_Meetup_Msg");
                    // This branch leaves the bar showing, and the dialog gets the holder as well
                    // as the activity.
                    DeleteMeetupMessagesDialog deleteMessagesDialog = new DeleteMeetupMessagesDialog(holder, holder.activity);
                    deleteMessagesDialog.iconView.setImageResource(R.drawable.ic_context_top_bar_delete);
                    int iconSize = holder.iconSize;
                    deleteMessagesDialog.setIconSize(iconSize, iconSize);
                    LiveMeetupActivity activity = holder.activity;
                    // Any count other than one or more, zero included, gets the singular title.
                    if (activity.getMessagesAdapter().selectedCount > 1) {
                        deleteMessagesDialog.titleView.setText("Delete messages");
                    } else {
                        deleteMessagesDialog.titleView.setText("Delete message");
                    }
                    deleteMessagesDialog.messageView.setText("Are you sure you want to delete?");
                    deleteMessagesDialog.yesButton.setText("DELETE");
                    deleteMessagesDialog.noButton.setText(holder.activity.getString(R.string.action_cancel_caps));
                    deleteMessagesDialog.show();
                }
                break;
            case R.id.context_menu_copy_message:
                if (listener != null) {
                    LiveMeetupContextHolder holder = (LiveMeetupContextHolder) listener;
                    AppUtils.logEvent("Copy_Meetup_Msg");
                    LiveMeetupActivity activity = holder.activity;
                    ChatMessageAdapter adapter = activity.getMessagesAdapter();
                    // Join the text of every selected, non-deleted message line by line
                    StringBuilder builder = new StringBuilder();
                    // Each selected position is looked up twice in the adapter, once for the
                    // deleted check and once for the text.
                    for (int i = 0; i < adapter.selectedPositions.size(); i++) {
                        if (!((MeetupChatMessage) adapter.getItem(adapter.selectedPositions.get(i).intValue())).isDeleted()) {
                            builder.append(((MeetupChatMessage) adapter.getItem(adapter.selectedPositions.get(i).intValue())).getText());
                            // A separator follows every kept text, so the result always ends with
                            // one. For example, with three selected messages where the second is
                            // deleted, the result is "first" + separator + "third" + separator.
                            builder.append(System.getProperty("line.separator"));
                        }
                    }
                    String copiedText = builder.toString();
                    // The string is empty only when every selected message is deleted, none is
                    // selected, or every kept text is empty.
                    if (TextUtils.isEmpty(copiedText)) {
                        Toast.makeText(activity, "Nothing Copied", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("Copied Text", copiedText));
                    }
                    // The selection is cleared whether or not anything was copied.
                    activity.getMessagesAdapter().clearSelection();
                    holder.activity.checkExpiryTimer();
                }
                fadeOut();

                break;
            case R.id.context_menu_remove_user:
                if (listener != null) {
                    LiveMeetupContextHolder holder = (LiveMeetupContextHolder) listener;
                    AppUtils.logEvent("Remove_Meetup_User");
                    LiveMeetupActivity activity = holder.activity;
                    ArrayList<String> details = activity.getMessagesAdapter().getSelectedUserInfo();
                    RemoveMeetupUserDialog removeUserDialog = new RemoveMeetupUserDialog(holder, holder.activity, details);
                    removeUserDialog.iconView.setImageResource(R.drawable.ic_context_top_bar_remove);
                    int iconSize = holder.iconSize;
                    removeUserDialog.setIconSize(iconSize, iconSize);
                    // The first name comes from the slot at User.INDEX_USER_FIRST_NAME, and the
                    // same value starts both the title and the message.
                    String removeTitle = "Remove " + details.get(User.INDEX_USER_FIRST_NAME);
                    removeUserDialog.titleView.setText(removeTitle);
                    String removeText = UiHelpers.appendTwoStrings(new StringBuilder(), details.get(User.INDEX_USER_FIRST_NAME),
                            " will not be able to re-join this chat. All his messages will be deleted.");
                    removeUserDialog.messageView.setText(removeText);
                    removeUserDialog.yesButton.setText("REMOVE");
                    removeUserDialog.noButton.setText(holder.activity.getString(R.string.action_cancel_caps));
                    removeUserDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The alpha is left at 0 once the animation ends, so showing the bar again needs both its
     * visibility and its alpha restored.
     */
    public void fadeOut() {
        animate()
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(GONE);
                        // Clearing the listener stops later animations on this view from running
                        // this end handler and hiding it again.
                        animate().setListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}
