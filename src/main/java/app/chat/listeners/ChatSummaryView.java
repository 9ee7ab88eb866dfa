package app.chat.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.MeetupItem;
import app.model.ChatMessage;
import app.model.ChatRoom;
import app.model.MeetupChatMessage;
import app.model.MessageStatus;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.data.UserSession;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;

import retrofit2.Response;

/**
 * Row for one chat summary. The adapter reassigns summary, position and ids when it reuses a row,
 * so handlers read these fields at click time.
 */
public class ChatSummaryView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Shared by all rows and reloaded from assets by every constructor, so the last load wins.
     */
    public static Typeface semiboldTypeface;
    public static Typeface regularTypeface;
    public String roomId;
    public String partnerUserId;
    public ChatRoom summary;
    public String firstName;
    public int position;
    public boolean selected;
    public Context context;
    public SummaryListener listener;
    public ImageView messageStatusIcon;
    public TextView senderName;
    public ImageView mediaIcon;
    public TextView messageText;
    public ThemeLinearLayout unreadLayout;
    public TextView timestamp;
    public EmojiconTextView nameText;
    public CircularImageView profilePicture;
    public TextView unreadText;
    public View blockView;
    public View unfriendOption;
    public View deleteOption;
    public View muteOption;
    public View messageOptions;
    public View meetupOptions;
    public View userOptions;
    public ImageView onlineStatus;
    public ThemeImageView groupIdentifier;
    public View joinMeetup;

    public ChatSummaryView(Context context, SummaryListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        semiboldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Semibold.ttf");
        regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Lato-Regular.ttf");
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_message_summary, this);
        messageStatusIcon = (ImageView) view.findViewById(R.id.imageview_message_status);
        senderName = (TextView) view.findViewById(R.id.tv_msg_sender_name);
        mediaIcon = (ImageView) view.findViewById(R.id.photo_message_icon);
        messageText = (TextView) view.findViewById(R.id.c_message);
        unreadLayout = (ThemeLinearLayout) view.findViewById(R.id.c_unread_ll);
        timestamp = (TextView) view.findViewById(R.id.c_timestamp);
        nameText = (EmojiconTextView) view.findViewById(R.id.c_people_user_name);
        profilePicture = (CircularImageView) view.findViewById(R.id.feed_post_user_picture);
        unreadText = (TextView) view.findViewById(R.id.c_unread);
        timestamp.setTypeface(regularTypeface);
        unreadText.setTypeface(regularTypeface);
        blockView = view.findViewById(R.id.c_block_view);
        unfriendOption = view.findViewById(R.id.option_unfriend_view);
        deleteOption = view.findViewById(R.id.option_delete_view);
        muteOption = view.findViewById(R.id.option_mute_view);
        messageOptions = view.findViewById(R.id.c_message_options);
        meetupOptions = view.findViewById(R.id.ll_meetup_summary_options);
        userOptions = view.findViewById(R.id.ll_user_summary_options);
        onlineStatus = (ImageView) view.findViewById(R.id.imageview_online_status);
        groupIdentifier = (ThemeImageView) view.findViewById(R.id.themeimageview_group_identifier);
        // Looked up on this view rather than the inflated result. Inflate attaches to this, so
        // both search the same tree.
        joinMeetup = findViewById(R.id.join_meetup);
        View messageLayout = view.findViewById(R.id.c_message_layout);
        profilePicture.setOnClickListener(this);
        unfriendOption.setOnClickListener(this);
        deleteOption.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        messageLayout.setOnLongClickListener(this);
        blockView.setOnClickListener(this);
        muteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A muted group is unmuted at once; otherwise a duration picker opens.
                if (ChatSummaryView.this.summary.isMuted()) {
                    ChatSummaryView summaryView = ChatSummaryView.this;
                    ServiceManager.fenrozaServices.unmuteGroup(summaryView.summary.getMeetupId()).enqueue(new UnmuteCallback(summaryView));
                } else {
                    ChatSummaryView summaryView = ChatSummaryView.this;
                    String[] durations = {"1 hour", "8 hours", "1 week"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(summaryView.getContext(), R.style.DialogTheme);
                    TextView titleView = new TextView(summaryView.getContext());
                    titleView.setTextColor(ContextCompat.getColor(summaryView.getContext(), android.R.color.black));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    titleView.setPaddingRelative(80, 40, 0, 0);
                    titleView.setText("Mute Notification For");
                    builder.setCustomTitle(titleView);
                    // Holds the chosen duration index, shared with the dialog listeners
                    int[] selection = {1};
                    // Index 1 is preselected to match selection's initial value, so OK without a
                    // tap uses the second entry.
                    builder.setSingleChoiceItems(durations, 1, new MuteDurationSelectListener(summaryView, selection));
                    builder.setNegativeButton(summaryView.getResources().getString(R.string.action_cancel_caps), new DismissClickListener(summaryView));
                    builder.setPositiveButton(summaryView.getResources().getString(R.string.action_ok), new MuteGroupClickListener(summaryView, selection));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // -2 and -1 are BUTTON_NEGATIVE and BUTTON_POSITIVE. getButton returns the
                    // buttons only after show(), so styling must come after it.
                    UiHelpers.applyPrimaryTextColor(UiHelpers.styleButton(dialog.getButton(-2), dialog, -1));
                }
            }
        });
    }

    /**
     * Shows a status tick only for messages the current user sent and hides it for received ones.
     * The status is read from the summary's last message, which the caller passes in. Unknown or
     * null status falls back to the delivered icon.
     */
    private void setMessageStatusIcon(ChatMessage message) {
        if (UserSession.isCurrentUser(message.getFromUserId())) {
            messageStatusIcon.setImageResource(R.drawable.message_delivered);
            messageStatusIcon.setVisibility(View.VISIBLE);
            String status = summary.getLastMessage().getStatus();
            if (MessageStatus.SENT.equals(status)) {
                messageStatusIcon.setImageResource(R.drawable.message_delivered);
            } else if (MessageStatus.DELIVERED.equals(status)) {
                messageStatusIcon.setImageResource(R.drawable.message_received);
            } else if (MessageStatus.SEEN.equals(status)) {
                messageStatusIcon.setImageResource(R.drawable.message_read);
            } else if (MessageStatus.ERROR.equals(status)) {
                messageStatusIcon.setImageResource(R.drawable.message_not_send);
            } else {
                messageStatusIcon.setImageResource(R.drawable.message_delivered);
            }
        } else {
            messageStatusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * For group rows getMeetupData() must be non-null. An empty status leaves the timestamp and
     * badge as bindLastMessage set them.
     */
    public final void updateMeetupRequestState() {
        if (!summary.isMeetupSummary()) {
            joinMeetup.setVisibility(View.GONE);
            return;
        }
        String meetupRequestStatus = summary.getMeetupData().getMeetupRequestStatus();
        if (TextUtils.isEmpty(meetupRequestStatus)) {
            return;
        }
        // REQUESTED hides the timestamp and badge. Other statuses show the timestamp and only ever
        // show the badge, for unmuted rows with unread messages.
        boolean isRequested = meetupRequestStatus.equals("REQUESTED");
        joinMeetup.setVisibility(View.GONE);
        timestamp.setVisibility(isRequested ? View.GONE : View.VISIBLE);
        if (!isRequested && !summary.isMuted()) {
            if (summary.getUnreadCount() > 0 && !summary.isMuted()) {
                unreadLayout.setVisibility(View.VISIBLE);
            }
        } else {
            unreadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Blocked rows get the block overlay and no badge. One-to-one rows show the badge only when
     * the partner sent the last message and the count is above 0. Group rows defer to
     * showUnreadCount's own check.
     */
    public final void bindLastMessage() {
        if (summary.isBlocked()) {
            unreadLayout.setVisibility(View.GONE);
            this.blockView.setVisibility(View.VISIBLE);
        } else {
            unreadLayout.setVisibility(View.GONE);
            this.blockView.setVisibility(View.GONE);
            unreadText.setText("");
            messageText.setTypeface(regularTypeface);
            int unreadCount = summary.getUnreadCount();
            if (!summary.isMeetupSummary() && summary.getLastMessage() != null) {
                if (!UserSession.isCurrentUser(summary.getLastMessage().getFromUserId()) && unreadCount > 0) {
                    showUnreadCount();
                }
            } else {
                showUnreadCount();
            }
        }
        // Cleared on every path, so a reused row with neither kind of message ends up blank.
        messageText.setText("");
        timestamp.setText("");
        senderName.setText("");
        messageText.setTextColor(Color.parseColor("#888888"));
        MeetupChatMessage meetupMessage = summary.getMeetupMessage();
        ChatMessage lastMessage = summary.getLastMessage();
        boolean meetupSummary = summary.isMeetupSummary();
        // "GIF" survives only for an image whose path ends in "gif". Example: a video with no text
        // previews as "Video".
        String mediaLabel = "GIF";
        if (meetupSummary && meetupMessage != null) {
            messageStatusIcon.setVisibility(View.GONE);
            senderName.setVisibility(View.GONE);
            if (!summary.isMuted()) {
                // getFromUserFirstName() must be non-null. Blank names and system messages get no
                // sender prefix.
                if (meetupMessage.getFromUserFirstName().trim().length() != 0 && !meetupMessage.isSystemGenerated()) {
                    senderName.setVisibility(View.VISIBLE);
                    senderName.setText(meetupMessage.getFromUserFirstName() + ":");
                }
                String text = meetupMessage.getText();
                if (!meetupMessage.hasVideo() && !meetupMessage.hasImage()) {
                    mediaIcon.setVisibility(View.GONE);
                } else {
                    mediaIcon.setVisibility(View.VISIBLE);
                    if (meetupMessage.hasVideo()) {
                        mediaIcon.setImageResource(R.drawable.chat_upload_videos);
                        mediaLabel = "Video";
                    } else if (meetupMessage.getImageUri() != null
                            && meetupMessage.getImageUri().getPath().endsWith("gif")) {
                        mediaIcon.setImageResource(R.drawable.chat_upload_gifs);
                    } else {
                        mediaIcon.setImageResource(R.drawable.chat_upload_photos);
                        mediaLabel = "Photo";
                    }
                    if (TextUtils.isEmpty(text)) {
                        text = mediaLabel;
                    }
                }
                SpannableString string = new SpannableString(AppUtils.formatMessage(text));
                messageText.setText(string);
                timestamp.setText(AppUtils.formatTime(meetupMessage.getUpdateAtTS()));
            } else {
                mediaIcon.setVisibility(View.GONE);
                // Muted groups show this fixed line instead of a preview, with no timestamp.
                messageText.setText("You have muted this group");
            }
        } else if (lastMessage != null) {
            setMessageStatusIcon(lastMessage);
            senderName.setVisibility(View.GONE);
            String text = summary.getLastMessage().getText();
            if (!lastMessage.hasVideo() && !lastMessage.hasImage()) {
                mediaIcon.setVisibility(View.GONE);
            } else {
                mediaIcon.setVisibility(View.VISIBLE);
                if (lastMessage.hasVideo()) {
                    mediaIcon.setImageResource(R.drawable.chat_upload_videos);
                    mediaLabel = "Video";
                } else if (lastMessage.getImageUri() != null && lastMessage.getImageUri().getPath().endsWith("gif")) {
                    mediaIcon.setImageResource(R.drawable.chat_upload_gifs);
                } else {
                    mediaIcon.setImageResource(R.drawable.chat_upload_photos);
                    mediaLabel = "Photo";
                }
                if (TextUtils.isEmpty(text)) {
                    text = mediaLabel;
                }
            }
            SpannableString string = new SpannableString(AppUtils.formatMessage(text));
            messageText.setText(string);
            timestamp.setText(AppUtils.formatTime(summary.getLastMessage().getUpdateAtTS()));
        }
    }

    /**
     * The icon is looked up on every bind, and its click listener is replaced each time.
     */
    public final void updateMuteIcon() {
        ImageView view = (ImageView) findViewById(R.id.iv_mute_icon);
        view.setVisibility(summary.isMuted() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new ChatSettingsClickListener(this));
    }

    /**
     * Counts 1 to 99 show as the number, and 100 or more shows "100+". Muted chats never get a
     * badge. Semibold preview text marks unread.
     */
    public final void showUnreadCount() {
        int unreadCount = summary.getUnreadCount();
        if (unreadCount > 0 && !summary.isMuted()) {
            unreadLayout.setVisibility(View.VISIBLE);
            if (unreadCount < 100) {
                unreadText.setText(String.valueOf(unreadCount));
            } else {
                unreadText.setText("100+");
            }
            messageText.setTypeface(semiboldTypeface);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.c_block_view:
                {
                    // Taps on a blocked chat are ignored
                    break;
                }
            case R.id.c_message_layout:
            case R.id.feed_post_user_picture:
                {
                    listener.onSummaryClicked(this.position, this.selected, partnerUserId);
                    // Tapping the selected row only notifies the listener and opens nothing.
                    if (!this.selected) {
                        if (summary.isMeetupSummary()) {
                            String meetupRequestStatus = summary.getMeetupData().getMeetupRequestStatus();
                            int unreadCount = summary.getUnreadCount();
                            // A member whose request is REQUESTED opens the group with an unread
                            // count of 0.
                            int count = MeetupItem.REQUESTED.equals(meetupRequestStatus) ? 0 : unreadCount;
                            Context context = getContext();
                            String meetupId = summary.getMeetupId();
                            Bundle bundle = new Bundle();
                            bundle.putString("ARG_MEETUP_ID", meetupId);
                            bundle.putString("ARG_MEETUP_STATUS", meetupRequestStatus);
                            bundle.putInt("ARG_UNREAD_COUNT", count);
                            Intent intent = new Intent(context, LiveMeetupActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            // The server is told the group was entered, and the local status
                            // becomes ENTERED without waiting for the reply. The unread count is
                            // left unchanged.
                            if ("REQUESTED".equals(meetupRequestStatus)) {
                                ServiceManager.fenrozaServices.enteredGroupChat(summary.getMeetupId()).enqueue(new ResponseCallback() {
                                    @Override
                                    public void onSuccess(Object body, Response response) {
                                    }
                                });
                                summary.getMeetupData().setMeetupRequestStatus("ENTERED");
                                break;
                            }
                            // Only APPROVED clears the local unread count for groups.
                            if ("APPROVED".equals(meetupRequestStatus)) {
                                summary.setUnreadCount(0);
                            }
                            break;
                        }
                        // One-to-one chats clear their unread count before ChatActivity opens.
                        summary.setUnreadCount(0);
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        intent.putExtra("argUserID", partnerUserId);
                        if (summary.getLastMessage() != null) {
                            intent.putExtra("ARG__SUMMARY_MESSAGE_ID", summary.getLastMessage().getId());
                        }
                        if (summary.getChatUser() != null) {
                            intent.putExtra("ARG_CHAT_USER_MODEL", summary.getChatUser());
                        }
                        getContext().startActivity(intent);
                    }
                    break;
                }
            case R.id.option_delete_view:
                {
                    // Both dialogs name the partner by firstName, which the adapter sets only for
                    // one-to-one rows with a chat user.
                    DeleteChatFromListDialog dialog = new DeleteChatFromListDialog(this, getContext());
                    dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
                    String message = UiHelpers.appendTwoStrings(UiHelpers.setTextAndAppend(dialog.titleView, "Clear Chat", "Chat history between you and ").append(firstName)
                            .append(" will be deleted only for you. "), firstName,
                            " will continue to see the messages.\n\n Are you sure you want to clear this chat?");
                    dialog.messageView.setText(message);
                    dialog.show();
                    break;
                }
            case R.id.option_unfriend_view:
                {
                    UnfriendFromListDialog dialog = new UnfriendFromListDialog(this, getContext());
                    dialog.iconView.setImageResource(R.drawable.dialog_block_confirmation);
                    String title = "Remove " + firstName;
                    String message = UiHelpers.appendTwoStrings(UiHelpers.setTextAndAppend(dialog.titleView, title,
                            "You both will not be able to message each other.\n\n Are you sure you want to remove "), firstName,
                            "?");
                    dialog.messageView.setText(message);
                    dialog.show();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press on the message layout, so no click follows it.
        if (view.getId() != R.id.c_message_layout) {
            return false;
        }
        return true;
    }

    /**
     * summary must be set. Both option groups are hidden first so only the matching one shows. The
     * mute icon and label follow the current mute state.
     */
    public void setItemSelected(boolean selected) {
        this.selected = selected;
        messageOptions.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            meetupOptions.setVisibility(View.GONE);
            userOptions.setVisibility(View.GONE);
            if (summary.isMeetupSummary()) {
                ((ImageView) findViewById(R.id.iv_option_mute))
                        .setImageResource(summary.isMuted() ? R.drawable.notification_on_white
                        : R.drawable.notification_off_white);
                ((TextView) findViewById(R.id.tv_option_mute)).setText(summary.isMuted() ? "Unmute Group" : "Mute Group");
                meetupOptions.setVisibility(View.VISIBLE);
            } else {
                userOptions.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnlineStatus(boolean online) {
        // INVISIBLE keeps the dot's space so the row layout does not shift.
        onlineStatus.setVisibility(online ? View.VISIBLE : View.INVISIBLE);
    }

    public interface SummaryListener {
        void onSummaryClicked(int position, boolean isParent, String id);
    }
}
