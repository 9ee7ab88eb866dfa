/*
 * Runs a live group-chat screen for one meetup. It loads the meetup record from cache and then
 * network, pages through the message history, and exchanges realtime events over a Socket.IO
 * client taken from the application object. onCreate binds views and wires listener objects.
 * loadMeetup fills the header, entry-question, expiry and options-menu state, then starts
 * loadMessages. onResume registers socket handlers and emits join_meetup, while onPause emits
 * leave_meetup, removes every handler and saves the draft. Outgoing messages are built by
 * buildMessageJson and sent by emitMessage; local images go through uploadImage first and videos
 * are handed to an upload service, and the many callback classes are built with this activity and
 * work on its public fields.
 */
package com.fenroza.app.features.meetups;

import app.navigation.AppRestarter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.ui.scroll.PageScrollListener;
import app.model2.ChatRefreshEvent;
import app.model2.NetworkStateEvent;
import app.features.postdetails.OnlineUserViews;
import app.meetups.callbacks.AddMembersClickListener;
import app.meetups.callbacks.ChatEditFocusClickListener;
import app.meetups.callbacks.ChatEditorActionListener;
import app.chat.listeners.ChatFooterLayoutListener;
import app.meetups.callbacks.ChatInputListener;
import app.meetups.callbacks.ChatMessageReceivedRunnable;
import app.meetups.callbacks.ChatMessageUpdatedRunnable;
import app.meetups.callbacks.ClearReplyClickListener;
import app.meetups.callbacks.CountdownTimerTask;
import app.meetups.callbacks.EmptyLiveMeetupClickListener;
import app.meetups.callbacks.ErrorListener;
import app.meetups.callbacks.GifButtonClickListener;
import app.meetups.callbacks.GroupLinkCopyClickListener;
import app.meetups.callbacks.GroupMembersClickListener;
import app.meetups.callbacks.GroupMenuListener;
import app.meetups.callbacks.LinkPreviewWatcher;
import app.meetups.callbacks.LiveMeetupChatTextWatcher;
import app.meetups.callbacks.LiveMeetupConnectListener;
import app.meetups.callbacks.LiveMeetupContextHolder;
import app.meetups.callbacks.LiveMeetupEmptyCallback;
import app.meetups.callbacks.LiveMeetupEventListener;
import app.meetups.callbacks.LiveMeetupHideHeaderTask;
import app.meetups.callbacks.LiveMeetupMembersCallback;
import app.meetups.callbacks.LiveMeetupMenuClickListener;
import app.meetups.callbacks.LiveMeetupMentionListener;
import app.meetups.callbacks.LiveMeetupMessageCallback;
import app.meetups.callbacks.LiveMeetupPagingListener;
import app.meetups.callbacks.LiveMeetupQuestionClickListener;
import app.meetups.callbacks.LiveMeetupRetryListener;
import app.meetups.callbacks.LiveMeetupScrollListener;
import app.meetups.callbacks.LiveMeetupScrollToLatestListener;
import app.meetups.callbacks.LiveMeetupSocketCallback;
import app.meetups.callbacks.LiveMeetupConnectErrorListener;
import app.meetups.callbacks.LiveMeetupUploadImageClickListener;
import app.meetups.callbacks.MeetupActionClickListener;
import app.meetups.callbacks.ChatMessageAdapter;
import app.meetups.callbacks.MeetupRemovedUserRunnable;
import app.meetups.callbacks.MeetupUsersCallback;
import app.meetups.callbacks.MenuDismissIconListener;
import app.meetups.callbacks.MessagesLoadListener;
import app.meetups.callbacks.SendMessageClickListener;
import app.meetups.callbacks.SetMinimumHeightRunnable;
import app.meetups.callbacks.SocketEventForwarder;
import app.model.MeetupChatMessage;
import app.model.MessageStatus;
import app.model.PostDraft;
import app.common.api.ErrorFallbackA;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.keyboard.EmojiPopup;
import app.ui.mention.MentionUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.airbnb.lottie.LottieAnimationView;
import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.ContextMenuTopBar;
import com.fenroza.app.custom.widgets.LinkPreview;
import com.fenroza.app.custom.widgets.MonitoringEditText;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.datamodel.MeetupData;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.groups.GroupMemberListActivity;
import com.fenroza.app.features.meetups.chat.EntryQuestionView;
import com.fenroza.app.features.meetups.chat.LiveChatQuestionsBar;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadChatVideoService;
import com.fenroza.moschool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.socket.client.Socket;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for one meetup's chat. Its state lives in public fields so the separate listener,
 * runnable and callback classes constructed with this instance can read and change it.
 */
public class LiveMeetupActivity extends BaseLocationActivity {

    /**
     * Two header views are added before any adapter is set, so getAdapter returns a
     * HeaderViewListAdapter wrapper and code must go through getMessagesAdapter to reach the chat
     * adapter.
     */
    @BindView(R.id.rv_messages)
    public ListView messagesListView;

    @BindView(R.id.lottie_dots_animation)
    public LottieAnimationView timerImageView;

    @BindView(R.id.tv_timer_text)
    public TextView timerText;

    @BindView(R.id.tv_meetup_title)
    public TextView meetupTitleText;

    @BindView(R.id.iv_community_logo)
    public CircularImageView communityForumPhoto;

    @BindView(R.id.et_status)
    public MentionEditText chatEditText;

    @BindView(R.id.iv_back_arrow)
    public ImageView backIcon;

    @BindView(R.id.ll_add_or_invite_member)
    public RelativeLayout addInviteMemberLayout;

    @BindView(R.id.ll_copy_invite_link)
    public RelativeLayout copyInviteLinkButton;

    @BindView(R.id.ll_add_member)
    public RelativeLayout addMemberButton;

    @BindView(R.id.tv_add_members)
    public TextView addButtonText;

    @BindView(R.id.iv_add_member_icon)
    public ImageView addMemberIcon;

    @BindView(R.id.tv_invite_link_description)
    public TextView inviteLinkDescriptionText;

    @BindView(R.id.bg_context_menu)
    public ContextMenuTopBar contextMenuTopBar;

    @BindView(R.id.tv_timer_counter)
    public TextView timerCounter;

    /**
     * Expiry banner; shown by checkExpiryTimer and showExpiryTimer, and hidden whenever the meetup
     * has no end time.
     */
    @BindView(R.id.fl_expiring_time_view)
    public FrameLayout expiringTimeHeader;

    @BindView(R.id.entry_question_view)
    public EntryQuestionView entryQuestionView;

    @BindView(R.id.v_chat_footer)
    public View chatFooter;

    @BindView(R.id.send_btn_view)
    public View sendActionButtonView;

    @BindView(R.id.im_send)
    public ImageView sendButton;

    @BindView(R.id.emoji)
    public KeyBoardSwitchButton keyBoardSwitchButton;

    @BindView(R.id.rl_root_view)
    public RelativeLayout rootView;

    @BindView(R.id.iv_upload_button)
    public ImageView imageUpload;

    @BindView(R.id.gif_image)
    public ImageView uploadGif;

    @BindView(R.id.ll_group_chat_members)
    public LinearLayout groupChatMembersContainer;

    @BindView(R.id.tv_group_chat_members_count)
    public TextView groupChatMembersCount;

    @BindView(R.id.fl_group_chat_users)
    public OverlappingQueueLayout groupChatMembers;

    /**
     * Pinned-questions bar; toggleQuestionsBar slides it along translationY instead of only
     * changing its visibility.
     */
    @BindView(R.id.jv_message_input)
    public LiveChatQuestionsBar liveChatQuestionsBar;

    @BindView(R.id.fl_view_latest_button)
    public ThemeFrameLayout viewLatestButton;

    @BindView(R.id.tv_freeze_text)
    public TextView freezeText;

    /**
     * Full-screen loader; updateEmptyState hides it once an initial load finds no messages.
     */
    @BindView(R.id.laoding_page)
    public LoadingPage loadingPage;

    @BindView(R.id.iv_reply_image)
    public ImageView replyImage;

    @BindView(R.id.v_shadow_image)
    public ImageView shadowImage;

    @BindView(R.id.rl_link_preview)
    public LinkPreview previewLayout;

    /**
     * Footer that setTypingIndicator shows with a playing dot animation while someone types.
     */
    @BindView(R.id.rl_mute_info_view)
    public RelativeLayout typingStatusFooterView;

    @BindView(R.id.iv_user_typing_image)
    public ImageView userTypingImage;

    /**
     * Second list header holding a tinted progress bar; it starts GONE and is added after the
     * empty-space header.
     */
    public View loaderHeaderView;
    /**
     * Both stay null until a successful loadMeetup builds the options popup, so code that touches
     * them must run after the meetup has loaded.
     */
    public MenuItem muteMenuItem, unmuteMenuItem;
    public MenuItem leaveMenuItem;
    public Gson gson;
    /**
     * True between the start and the end or cancel of the bar animation; while set,
     * toggleQuestionsBar ignores every request.
     */
    public boolean isBarAnimating;
    /**
     * Holds the link preview for the message being typed; sendChatMessage attaches it when
     * non-empty, and closing the preview sets it to null.
     */
    public PostDraft linkPreviewData = new PostDraft();
    /**
     * Message being replied to; buildMessageJson writes its id into the next outgoing message and
     * then clears it.
     */
    public MeetupChatMessage replyMessage = null;
    /**
     * Last result of getMediaType, one of 200, 300 or 400.
     */
    public int taeType;

    /**
     * Read once when the class loads, so a later change to the stored list is not seen until the
     * process starts again.
     */
    public static String bannedWordsString = SessionPrefs.prefs.getString("KEY_BANNED_WORDS", "");
    public static String[] bannedWords = bannedWordsString.split(",");
    /**
     * Maps each banned word in lower case to itself, so duplicates and case variants fall into a
     * single entry.
     */
    public static HashMap bannedWordMap = new HashMap<>();

    static {
        for (String s : bannedWords) {
            bannedWordMap.put(s.toLowerCase(), s.toLowerCase());
        }
    }
    /**
     * Unread count passed in by the launcher; onCreate caps it at 30.
     */
    public int unreadCount = 0;
    /**
     * When false, fetchMentions returns without making a request.
     */
    public boolean isMentionsEnabled = true;
    public CharSequence mentionQuery = "";
    public OnlineUserViews mentionHelper;

    /**
     * Packs the meetup id and the notification flag into the launch intent; onCreate reads only
     * the id back from the extras.
     */
    public static void start(Context context, String meetupId, boolean launchedFromNotification) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_MEETUP_ID", meetupId);
        Intent intent = new Intent(context, LiveMeetupActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("launched_from_notification", launchedFromNotification);
        context.startActivity(intent);
    }

    /**
     * roomId is always rebuilt as "meetup_" plus meetupId, so it must be recomputed whenever
     * meetupId changes; an empty pushMessageId means the screen was not opened for a specific push
     * message.
     */
    public String meetupId = "", pushMessageId = "", roomId, summaryMessageId = "";
    /**
     * Collects the meetup and message subscriptions so onDestroy can cancel them together.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public MeetupData meetup;
    /**
     * Checked in onPause; if a push message id was given and this is still false, an issue report
     * is sent.
     */
    public boolean isPushMessageHandled = false;
    /**
     * Page counters for message history; loadMessages only requests a new page while the two are
     * equal, so at most one page request is in flight.
     */
    public int pageRequested = 0, pageLoaded = 0;
    public boolean isSendingMessage = false;
    /**
     * True while the screen is in the foreground; socket messages that arrive otherwise are dropped.
     */
    public boolean isChatActive;
    /**
     * Built in onCreate with a threshold of 10 and attached to the list when getMessagesAdapter
     * first creates the adapter.
     */
    public PageScrollListener scrollListener;
    /**
     * isAdmin starts from the session role and loadMeetup also sets it when the user created the
     * meetup or is its group admin.
     */
    public boolean isEntryPending = false, isAdmin = false;
    /**
     * Taken from the loaded meetup; controls whether the leave item shows in the options menu.
     */
    public boolean canLeaveGroup = false;
    /**
     * Set when joinGroup starts so a second meetup load does not send another join; it is reset
     * only when the join response fails the status check.
     */
    public boolean isJoinInProgress = false;
    /**
     * One-shot flag from the caption screen: the next message goes out as a feed post instead of a
     * socket emit, and every send path clears it.
     */
    public boolean isPostOnFeedEnabled;
    /**
     * Result of AppUtils.getLiveStatus for the loaded meetup, or "LIVE" when start or end time is
     * missing.
     */
    public String meetupState;
    /**
     * Seconds left until the meetup ends, set by showExpiryTimer for the countdown task.
     */
    public int countdownSeconds;

    /**
     * Shared client from the application object, assigned on each registerSocketListeners call;
     * every emit checks it for null because it is unset until the first resume.
     */
    public Socket socket;

    /**
     * Handlers are attached before connect so the first connect event is not missed, and
     * join_meetup is sent at once. This runs on every resume, which is why onPause removes all
     * handlers with off() before they are added again.
     */
    public final void registerSocketListeners() {
        (socket = ((FenrozaApp) getApplication()).getChatRealtimeClient()).on("connect", onConnectListener);
        socket.on("disconnect", onDisconnectListener);
        socket.on("connect_error", onConnectErrorListener);
        socket.on("meetup_message", onMessageListener);
        socket.on("delete_meetup_message", onDeleteMessageListener);
        socket.on("typing", onTypingListener);
        socket.on("stop_typing", onStopTypingListener);
        socket.on("remove_meetup_user", onRemoveUserListener);
        socket.connect();
        sendJoinMeetup();
    }

    /**
     * The listener objects are created once with the activity, so each resume registers the same
     * instances again.
     */
    public io.socket.emitter.Emitter.Listener onConnectListener = new LiveMeetupSocketCallback(this);

    public io.socket.emitter.Emitter.Listener onDisconnectListener = new LiveMeetupConnectListener(this);

    public io.socket.emitter.Emitter.Listener onConnectErrorListener = new LiveMeetupConnectErrorListener(this);


    public final void disconnectSocket() {
    }

    /**
     * Socket.IO invokes listeners off the main thread, so each of the three listener classes below
     * only posts a runnable to the UI thread with the raw event arguments.
     */
    public io.socket.emitter.Emitter.Listener onMessageListener = new NewMessageListener();

    /**
     * Inner class so the runnable can reach the outer activity through getActivity.
     */
    public class NewMessageListener implements io.socket.emitter.Emitter.Listener {
        public LiveMeetupActivity getActivity() {
            return LiveMeetupActivity.this;
        }

        @Override
        public void call(Object... args) {
            LiveMeetupActivity.this.runOnUiThread(new ChatMessageReceivedRunnable(this, args));
        }
    }

    public io.socket.emitter.Emitter.Listener onDeleteMessageListener = new MessageUpdatedListener();

    /**
     * Handles delete_meetup_message events by posting an update runnable to the UI thread.
     */
    public class MessageUpdatedListener implements io.socket.emitter.Emitter.Listener {
        public LiveMeetupActivity getActivity() {
            return LiveMeetupActivity.this;
        }

        @Override
        public void call(Object... args) {
            LiveMeetupActivity.this.runOnUiThread(new ChatMessageUpdatedRunnable(this, args));
        }
    }

    public io.socket.emitter.Emitter.Listener onRemoveUserListener = new RemoveUserListener();

    /**
     * Handles remove_meetup_user events by posting a removal runnable to the UI thread.
     */
    public class RemoveUserListener implements io.socket.emitter.Emitter.Listener {
        public LiveMeetupActivity getActivity() {
            return LiveMeetupActivity.this;
        }

        @Override
        public void call(Object... args) {
            LiveMeetupActivity.this.runOnUiThread(new MeetupRemovedUserRunnable(this, args));
        }
    }

    /**
     * typing events go to one helper and stop_typing events to another; both get this activity.
     */
    public io.socket.emitter.Emitter.Listener onTypingListener = new LiveMeetupEventListener(this);

    public io.socket.emitter.Emitter.Listener onStopTypingListener = new SocketEventForwarder(this);

    /**
     * Shows the reply bar for the message at the given index in the adapter's list, filling the
     * sender photo, bold sender name in the sender's color, the message text turned from HTML into
     * spans, and an image thumbnail when the message has one.
     */
    public void setReplyTarget(int position) {
        //Position -1 only clears the selection
        if (position == -1) {
            getMessagesAdapter().clearSelection();
            return;
        }

        final ChatMessageAdapter adapter = getMessagesAdapter();
        // The index is into adapter.messages; an index outside that list throws.
        replyMessage = adapter.messages.get(position);
        findViewById(R.id.ll_reply_to_view).setVisibility(View.VISIBLE);
        AppUtils.loadImageSimple((CircularImageView) findViewById(R.id.iv_reply_user), replyMessage.getFromUserProfilePic());
        TextView tv_reply_user_name = findViewById(R.id.tv_reply_user_name);
        tv_reply_user_name.setTypeface(tv_reply_user_name.getTypeface(), Typeface.BOLD);
        tv_reply_user_name.setText(replyMessage.getFromUserFirstName());
        // Color.parseColor throws IllegalArgumentException if the message carries a color string
        // it cannot parse.
        tv_reply_user_name.setTextColor(Color.parseColor(replyMessage.getUserNameColor()));
        TextView tv_reply_to_msg = findViewById(R.id.tv_reply_to_msg);
        tv_reply_to_msg.setTypeface(tv_reply_to_msg.getTypeface(), Typeface.BOLD);
        tv_reply_to_msg.setText(AppUtils.htmlToSpanned(replyMessage.getText()));
        if (replyMessage.hasImage()) {
            replyImage.setVisibility(View.VISIBLE);
            AppUtils.loadUriImage(replyImage, replyMessage.getImageUri());
        } else {
            replyImage.setVisibility(View.GONE);
        }
        // The close button clears the reply through its own listener.
        findViewById(R.id.iv_close_reply_to_view).setOnClickListener(new ClearReplyClickListener(this));

        //Clear selection when reply is selected on meetups - needs to be done explicitly
        adapter.clearSelection();
    }

    /**
     * Sends a text or media message and shows it in the list at once. The JSON comes from
     * buildMessageJson, which also uses up any pending reply. An http(s) URL is emitted directly
     * as image_url, while any other path is uploaded first and emitted from the upload callback.
     * The local copy is appended no matter which path is taken, and the input is cleared even when
     * building the JSON fails.
     */
    public final void sendChatMessage(String message, Uri localPath, String userMentions) {
        AppUtils.logEvent("Chat with group");
        // Returns early only when the text is blank and the path string is also empty; blank text
        // with media still goes through.
        if (message.trim().length() == 0 && TextUtils.isEmpty(localPath.toString())) return;

        try {
            JSONObject jsonObject = buildMessageJson(message, userMentions);
            // The preview is serialized as a JSON string inside the message, and an empty preview
            // is left out.
            if (linkPreviewData.getPreview() != null && !linkPreviewData.getPreview().isEmpty()) {
                jsonObject.put("preview", getGson().toJson(linkPreviewData.getPreview()));
            }
            // Uri.EMPTY counts as no media, so text-only messages go straight to emitMessage.
            if (localPath != null && !Uri.EMPTY.equals(localPath)) {
                if (URLUtil.isValidUrl(localPath.toString()) && AppUtils.isHttpUri(localPath)) {
                    jsonObject.put("image_url", localPath.toString());
                    emitMessage(jsonObject);
                } else {
                    jsonObject.put("image_local_path", localPath.toString());
                    uploadImage(jsonObject, localPath);
                }
            } else {
                emitMessage(jsonObject);
            }

            final ChatMessageAdapter adapter = getMessagesAdapter();
            MeetupChatMessage chatMessage = MeetupChatMessage.createNewMessage(jsonObject);
            // Any non-empty path marks the local copy as uploading, including the remote-URL case
            // that never uploads.
            chatMessage.setImageUploading(!Uri.EMPTY.equals(localPath));
            adapter.messages.add(chatMessage);
            adapter.notifyDataSetChanged();
            updateEmptyState(false);
            try {
                // Scrolls toward the newest row; a failure here is swallowed so the send itself is
                // not undone.
                messagesListView.setSelection(adapter.messages.size() - 1);
            } catch (Exception e) {
                //EMPTY
            }
            FenrozaApp.sendAnalyticsEvent("NEW_CHAT", "MESSAGE_SENT_IN_SOCKET");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatEditText.setText("");
    }

    /**
     * Hides the invite panel and the no-chats view whenever messages exist. With no messages, the
     * flag decides: on the initial load the loader is hidden and either the invite panel or the
     * no-chats graphic is shown, and on later calls both panels are hidden.
     */
    public final void updateEmptyState(boolean isInitialLoad) {
        if (getMessagesAdapter().messages.size() > 0) {
            addInviteMemberLayout.setVisibility(View.GONE);
            findViewById(R.id.no_chats_view).setVisibility(View.GONE);
        } else {
            if (isInitialLoad) {
                loadingPage.hide();
                // A user-created meetup viewed by a session admin gets the add/invite panel
                // instead of the empty graphic.
                if (meetup != null && "USER_CREATED".equals(meetup.getMeetupType()) && SessionPrefs.isAdmin()) {
                    findViewById(R.id.no_chats_view).setVisibility(View.GONE);
                    addInviteMemberLayout.setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.no_chats_view).setVisibility(View.VISIBLE);
                    ImageView noChatsGraphic = findViewById(R.id.no_chats_graphic);
                    // The session setting picks which of two empty-state graphics is loaded.
                    if (SessionPrefs.useAlternateGraphics()) {
                        AppUtils.loadResourceIntoView(noChatsGraphic, R.drawable.no_comments_graphic_nestaway);
                    } else {
                        AppUtils.loadResourceImage(noChatsGraphic, R.drawable.no_comments_graphic);
                    }
                }
            } else {
                addInviteMemberLayout.setVisibility(View.GONE);
                findViewById(R.id.no_chats_view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the chat adapter the first time it is needed and sets up the selection callbacks and
     * the scroll listener with it. Because headers are already on the list, setAdapter wraps it,
     * so the result is unwrapped from HeaderViewListAdapter before returning.
     */
    public final ChatMessageAdapter getMessagesAdapter() {
        if (messagesListView.getAdapter() == null) {
            ChatMessageAdapter adapter = new ChatMessageAdapter(this, new ArrayList<>());
            adapter.listener = new ChatMessageAdapter.MeetupChatAdapterListener() {
                @Override
                public void onSelectionModeChanged(boolean visible) {
                    // Entering selection mode fades the context bar in from alpha 0 with remove,
                    // delete and copy visible; onSelectionChanged then narrows those items, and
                    // leaving selection mode fades the bar out.
                    ContextMenuTopBar actionBar = LiveMeetupActivity.this.contextMenuTopBar;
                    if (visible) {
                        if (actionBar.getVisibility() != View.VISIBLE) {
                            actionBar.setAlpha(0);
                            actionBar.setVisibility(View.VISIBLE);
                            actionBar.animate().alpha(1);
                            actionBar.removeUserItem.setVisibility(View.VISIBLE);
                            actionBar.deleteMessageItem.setVisibility(View.VISIBLE);
                            actionBar.copyMessageItem.setVisibility(View.VISIBLE);
                        }
                    } else {
                        actionBar.fadeOut();
                    }
                }

                @Override
                public void onSelectionChanged(int selectedMessages, int selectedUsers) {
                    // When nothing is selected, checkExpiryTimer decides again whether the expiry
                    // banner belongs on screen.
                    if (selectedMessages == 0) {
                        checkExpiryTimer();
                    } else {
                        contextMenuTopBar.copyMessageItem.setVisibility(selectedMessages >= 1 ? View.VISIBLE : View.GONE);

                        // Example: a plain member selects one message from another user (1
                        // message, 1 user), so delete is hidden, report is shown, remove is hidden
                        // and reply stays visible; a moderator in the same case sees delete and
                        // remove but not report.
                        if ((!SessionPrefs.isModerator() && !SessionPrefs.isAdmin()) && selectedUsers >= 1) {
                            contextMenuTopBar.deleteMessageItem.setVisibility(View.GONE);
                        } else {
                            contextMenuTopBar.deleteMessageItem.setVisibility(View.VISIBLE);
                        }
                        if (selectedMessages <= 1 && selectedUsers == 1 && !SessionPrefs.isModerator()) {
                            contextMenuTopBar.reportUserItem.setVisibility(View.VISIBLE);
                        } else {
                            contextMenuTopBar.reportUserItem.setVisibility(View.GONE);
                        }
                        if (selectedMessages <= 1 && selectedUsers == 1 && (SessionPrefs.isModerator() || SessionPrefs.isAdmin())) {
                            contextMenuTopBar.removeUserItem.setVisibility(View.VISIBLE);
                        } else {
                            contextMenuTopBar.removeUserItem.setVisibility(View.GONE);
                        }
                        // Reply only makes sense for a single message, so it hides once two or
                        // more are selected.
                        contextMenuTopBar.replyMessageItem.setVisibility((selectedMessages > 1) ? View.GONE : View.VISIBLE);
                    }
                }
            };
            messagesListView.setAdapter(adapter);
            messagesListView.setOnScrollListener(this.scrollListener);
        }
        ListAdapter messagesAdapter = messagesListView.getAdapter();
        if (messagesAdapter instanceof HeaderViewListAdapter) {
            return (ChatMessageAdapter) ((HeaderViewListAdapter) messagesAdapter).getWrappedAdapter();
        } else {
            return (ChatMessageAdapter) messagesAdapter;
        }
    }

    /**
     * Builds the outgoing message payload. Status is ERROR when the device is offline and SENT
     * otherwise. Mentions fall back to the edit text's current mention ranges as JSON when none
     * are passed. Each call gets a fresh random UUID, and calling it also hides the reply bar and
     * clears replyMessage, so the reply attaches only to the first message built after it is
     * chosen.
     */
    public final JSONObject buildMessageJson(String text, String mentions) throws JSONException {
        String messageStatus = MessageStatus.SENT;
        if (!ServiceManager.isNetworkConnected(getApplicationContext())) {
            messageStatus = MessageStatus.ERROR;
        }
        if (TextUtils.isEmpty(mentions)) {
            List<MentionUtils> mentionRanges = chatEditText.getMentions();
            mentions = getGson().toJson(mentionRanges);
        }
        String uuid = UUID.randomUUID().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("room_id", roomId);
        jsonObject.put("message", text);
        jsonObject.put("community_id", SessionPrefs.getCommunityId());
        jsonObject.put("from_user_id", SessionPrefs.getUserId());
        jsonObject.put("first_name", SessionPrefs.getFirstName());
        jsonObject.put("profile_pic", SessionPrefs.getProfilePicture());
        jsonObject.put("status", messageStatus);
        jsonObject.put("uuid", uuid);
        jsonObject.put("notify_user", false);
        jsonObject.put("user_mentions", mentions);
        if (replyMessage != null) {
            jsonObject.put("reply_msg_id", replyMessage.getId());
            findViewById(R.id.ll_reply_to_view).setVisibility(View.GONE);
            replyMessage = null;
        }
        return jsonObject;
    }

    /**
     * Shown once the user may post media; the entry-question panel is hidden at the same time.
     */
    public final void showUploadButton() {
        imageUpload.setVisibility(View.VISIBLE);
        entryQuestionView.setVisible(false);
    }


    /**
     * Asks the server to add the user to the group. Every success callback posts a
     * ChatRefreshEvent on the default EventBus. Only a passing status marks the meetup APPROVED
     * and sets RESULT_OK for the caller, and a failing one clears isJoinInProgress so a later load
     * can retry.
     */
    public final void joinGroup() {
        isJoinInProgress = true;
        ServiceManager.fenrozaServices.joinGroupChat(meetup.getId()).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object result, Response rawResponse) {
                com.google.gson.JsonElement response = (com.google.gson.JsonElement) result;
                // Any success callback posts a refresh. APPROVED and RESULT_OK are set only when
                // the status check passes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChatRefreshEvent(true));
                if (ServiceManager.isStatusPass(response, rawResponse)) {
                    meetup.setMeetupRequestStatus("APPROVED");
                    setResult(RESULT_OK);
                } else {
                    isJoinInProgress = false;
                }
            }
        });
    }

    public final void toggleQuestionsBar(boolean show) {
        // Do nothing if already animating..
        if (isBarAnimating) {
            return;
        }

        // Do nothing if it's already visible and we want to show it or if it's already hidden and we want to hide it..
        if ((show && liveChatQuestionsBar.getVisibility() == View.VISIBLE) || (!show && liveChatQuestionsBar.getVisibility() != View.VISIBLE)) {
            return;
        }

        // Just hide the bar while the context menu bar is visible.
        if (contextMenuTopBar.getVisibility() == View.VISIBLE) {
            liveChatQuestionsBar.setVisibility(View.INVISIBLE);
            return;
        }
        // Height is read at call time; if the bar has not been laid out it is 0 and the bar does
        // not visibly move. Example: a height of 120 px hides by animating translationY from 0 to
        // -120 over 250 ms and then marks it INVISIBLE.
        float barHeight = liveChatQuestionsBar.getHeight();

        // We want to move it on Y axis
        String value = "translationY";

        // Start and end values: hiding slides up out of view, showing slides back down
        float start = 0, end = -barHeight;
        if (show) {
            start = -barHeight;
            end = 0;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(liveChatQuestionsBar, value, start, end).setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isBarAnimating = false;
                if (!show) {
                    liveChatQuestionsBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isBarAnimating = true;
                if (show) {
                    // Made visible at the start so the slide-in can be seen; hiding waits until
                    // the end so the slide-out can be seen.
                    liveChatQuestionsBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isBarAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * Shows the typing footer and plays its dots, or hides it and stops them; nothing happens if
     * the footer view was not bound.
     */
    public final void setTypingIndicator(boolean typing) {
        if (typingStatusFooterView != null) {
            LottieAnimationView typingLottieView = typingStatusFooterView.findViewById(R.id.lottie_dot_animation);
            if (typing) {
                typingStatusFooterView.setVisibility(View.VISIBLE);
                typingLottieView.playAnimation();
            } else {
                typingStatusFooterView.setVisibility(View.GONE);
                typingLottieView.cancelAnimation();
            }
        }
    }

    /**
     * Announces this user in the room. If the socket is not assigned yet the event is dropped, and
     * JSON errors are only printed.
     */
    public final void sendJoinMeetup() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", roomId);
            jsonObject.put("user_id", SessionPrefs.getUserId());

            if (socket != null) {
                socket.emit("join_meetup", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the room this user stopped typing, with user id and first name. It is sent on back,
     * pause, stop and destroy, so the room may receive it more than once.
     */
    public final void sendStopTyping() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", roomId);
            jsonObject.put("from_user_id", SessionPrefs.getUserId());
            jsonObject.put("from_user_name", SessionPrefs.getFirstName());

            if (socket != null) {
                socket.emit("stop_typing", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper taking the activity. It requests meetup members matching the query from the
     * given offset under the "MEETUP" scope, and MeetupUsersCallback handles the result.
     */
    public static void fetchMentions(LiveMeetupActivity _this, int offset, CharSequence mentionQuery) {
        if (!_this.isMentionsEnabled) return;
        ServiceManager.fenrozaServices.getMentions(_this.meetupId, offset, "MEETUP", mentionQuery)
                .enqueue(new MeetupUsersCallback(_this));
    }

    /**
     * Requests the next history page. Example: with both counters at 0, the first call sets
     * pageRequested to 1 and asks for page 1; a second call before pageLoaded reaches 1 sees 1 !=
     * 0 and returns. This method never advances pageLoaded itself.
     */
    public static void loadMessages(LiveMeetupActivity _this, boolean forceRefresh) {
        if (_this.pageRequested != _this.pageLoaded) //Already a request pending
            return;

        int page = ++_this.pageRequested;
        String userId = SessionPrefs.getUserId();
        String roomId = _this.roomId;
        Observable fromNetwork = ChatServiceManager.cacheServices.getMeetupMessagesFromNetwork(userId, roomId, page);

        // When the AppRestarter check on forceRefresh and page passes, the cached page is emitted
        // ahead of the network page; cache errors are passed to ErrorFallbackA's fallback instead
        // of ending the stream before the network part.
        if (AppRestarter.i(forceRefresh, page)) {
            Observable fromCache = ChatServiceManager.cacheServices.getMeetupMessagesFromCache(userId, roomId, page).onErrorResumeNext(ErrorFallbackA.instance());
            fromNetwork = Observable.concat(fromCache, fromNetwork);
        }

        // The request start time is handed to the result listener.
        long timeCalled = System.currentTimeMillis();
        // Work runs on the IO scheduler and results come back on the main thread; the disposable
        // is kept so onDestroy can cancel it.
        io.reactivex.rxjava3.disposables.Disposable disposable = fromNetwork.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MessagesLoadListener(_this, timeCalled), new ErrorListener(_this));
        _this.disposables.add(disposable);
    }

    /**
     * Sends a built message either as a feed post or over the socket. The feed flag is cleared
     * before the request, so only this message becomes a post.
     */
    public final void emitMessage(JSONObject jsonObject) {
        if (isPostOnFeedEnabled) {
            isPostOnFeedEnabled = false;

            String message = "";
            String imageUrl = "";
            String userMentions = "";

            // The fields are read in order user_mentions, message, image_url; a text-only message
            // has no image_url, so getString throws there, but mentions and message are already
            // set and the image URL stays empty.
            try {
                userMentions = jsonObject.getString("user_mentions");
                message = jsonObject.getString("message");
                imageUrl = jsonObject.getString("image_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ServiceManager.fenrozaServices.createPostReco("", message, userMentions, "",
                    "", "", "", "", "", Collections.emptyList(), imageUrl, "", "0",
                    "0", Collections.singletonList("-1"), Collections.singletonList("-1"), Collections.emptyMap(), meetup.getPeopleToMeet(),
                    SessionPrefs.getCommunityName(), false, "AddCaptionActivity", "", "false", "", false, "", false)
                    .enqueue(new LiveMeetupMessageCallback(this, jsonObject));

        } else {
            // The first message the user sends also marks the meetup as messaged and APPROVED,
            // shows the upload button and recomputes the expiry banner.
            if (socket != null) {
                socket.emit("meetup_message", jsonObject);
                if (meetup != null && !meetup.isHasMessaged()) {
                    meetup.setHasMessaged(true);
                    meetup.setMeetupRequestStatus("APPROVED");
                    showUploadButton();
                    updateExpiryVisibility();
                }
            }
            // If the socket is not connected after the emit, an issue report with the room, user
            // and full payload is sent.
            if (socket != null && !socket.connected()) {
                ServiceManager.sendIssueReport("CHAT_ISSUE : Socket disconnected"
                        , "\nRoom Id : " + roomId + "\n" +
                                "User Id : " + SessionPrefs.getUserId() + "\n" +
                                "Message Object : " + jsonObject.toString());
            }
        }
    }

    /**
     * Creates the Gson instance lazily and reuses it for every later call.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Maps a URI to a media code from its file extension. Example: "clip.mp4" gives video/mp4, so
     * 200; "a.gif" gives a known MIME type and an extension containing "gif", so 400. Anything
     * else, including an extension with no known MIME type, gives 300.
     */
    public final int getMediaType(Uri safeUri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(safeUri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType != null) {
            if (extension.contains("gif")) {
                return 400;
            }
            if (mimeType.contains("video")) {
                return 200;
            }
        }
        return 300;
    }

    public final void uploadImage(final JSONObject jsonObject, Uri path) {
        File file = new File(path.getPath());
        RequestBody imageBody;
        MultipartBody.Part mediaPart;
        String resizedBitmap = "";
        String ext = MimeTypeMap.getFileExtensionFromUrl(path.toString());
        if (ext.equals("gif")) {
            imageBody = RequestBody.create(MediaType.parse("video/*"), file);
        } else {
            resizedBitmap = AppUtils.resizeImageToBase64(LiveMeetupActivity.this, path);
            imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        }

        mediaPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        String finalResizedBitmap = resizedBitmap;
        // The feed flag is captured and cleared now, then restored just before emitMessage on
        // success, so it applies to this message even though other sends may run while the upload
        // is in flight.
        final boolean postOnFeed = isPostOnFeedEnabled;
        isPostOnFeedEnabled = false;
        ServiceManager.fenrozaServices.addMediaToMeetup(ServiceManager.createTextBody(meetupId), ServiceManager.createTextBody(finalResizedBitmap), ServiceManager.createTextBody(ext), mediaPart).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object result, Response rawResponse) {
                com.google.gson.JsonElement response = (com.google.gson.JsonElement) result;
                if (ServiceManager.isStatusPass(response, rawResponse)) {
                    AppUtils.logEvent("Photo Uploaded to Group Successfully");
                    // The hosted URL is read from image.image in the response; the local path is
                    // then removed so only the remote URL is emitted.
                    String imgUrl = response.getAsJsonObject().getAsJsonObject("image").getAsJsonPrimitive("image").getAsString();
                    try {
                        jsonObject.put("image_url", imgUrl);
                        jsonObject.remove("image_local_path");
                        isPostOnFeedEnabled = postOnFeed;
                        emitMessage(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // On failure a toast shows the error text and the event is logged; the message is not
            // emitted, and the feed flag stays cleared.
            @Override
            public void onFailure(Call call, Throwable throwable) {
                super.onFailure(call, throwable);
                Toast.makeText(LiveMeetupActivity.this, "failed + " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                AppUtils.logEvent("Photo Upload to Group Failed");
            }
        });
    }

    /**
     * Handles results from the caption screen (15323), a screen after which the pinned questions
     * are refreshed (8564), the GIF picker (641) and the image picker. Results only count with
     * RESULT_OK and non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 15323) {
                String mediaCaption = data.getStringExtra("ARG_MEDIA_CAPTION");
                isPostOnFeedEnabled = data.getBooleanExtra("ARG_IS_POST_ON_FEED_ENABLE", false);
                Uri mediaUri = (Uri) data.getParcelableExtra("ARG_POST_URI");
                String userMentions = data.getStringExtra("ARG_MENTION_STRING");
                if (mediaUri != null) {
                    // getMediaType returns 200 when the MIME type contains "video"; those results
                    // are built here and handed to UploadChatVideoService, and every other type
                    // goes through sendChatMessage.
                    taeType = getMediaType(mediaUri);
                    if (taeType == 200) {
                        AppUtils.logEvent("Chat with group");
                        String localPath = mediaUri.getPath();
                        if (localPath != null && !localPath.isEmpty()) {
                            try {
                                JSONObject jsonObject = buildMessageJson(mediaCaption, userMentions);
                                if (linkPreviewData.getPreview() != null) {
                                    jsonObject.put("preview", getGson().toJson(linkPreviewData.getPreview()));
                                }

                                // Marks the payload so the list shows the video as still
                                // uploading.
                                jsonObject.put("is_video_uploading", true);

                                final ChatMessageAdapter adapter = getMessagesAdapter();
                                MeetupChatMessage chatMessage = MeetupChatMessage.createNewMessage(jsonObject);
                                chatMessage.setImageUploading(!Uri.EMPTY.equals(mediaUri));
                                adapter.messages.add(chatMessage);
                                adapter.notifyDataSetChanged();
                                updateEmptyState(false);
                                try {
                                    messagesListView.setSelection(adapter.messages.size() - 1);
                                } catch (Exception e) {
                                    //EMPTY
                                }
                                UploadChatVideoService.enqueueUpload(this, jsonObject, mediaUri, isPostOnFeedEnabled, meetup.getPeopleToMeet());
                                FenrozaApp.sendAnalyticsEvent("NEW_CHAT", "MESSAGE_SENT_IN_SOCKET");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The flag has already been passed to the upload service, so it is
                            // cleared to keep it from applying to the next message.
                            isPostOnFeedEnabled = false;
                            chatEditText.setText("");
                        }
                    } else {
                        sendChatMessage(mediaCaption, mediaUri, userMentions);
                    }
                }
            } else if (requestCode == 8564) {
                if (liveChatQuestionsBar != null) {
                    // Reloads the pinned questions from the meetup held in memory; meetup must not
                    // be null here.
                    liveChatQuestionsBar.setQuestions(meetup.getPinnedTopic());
                }
            } else if (requestCode == 641) {
                // The picked GIF URL goes to the caption screen, whose result comes back through
                // the 15323 branch.
                Uri gifUrl = Uri.parse(data.getStringExtra("GIF_URL"));
                AddCaptionActivity.launchMentionCaption(this, meetup.getTitle(), meetup.getImage(), meetup.getText(), gifUrl, true, meetupId, "MEETUP");
            } else if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                Image image = com.esafirm.imagepicker.features.ImagePicker.getFirstImageOrNull(data);
                if (image == null) {
                    return;
                }
                // Without storage permission, isBrokenUri decides whether the file is unreadable;
                // if so, permission is requested and this pick is dropped instead of opened.
                boolean permissionWasDenied = false;
                Uri safeUri = Uri.fromFile(new File(image.getPath()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        permissionWasDenied = AppUtils.isBrokenUri(this, safeUri);
                        if (permissionWasDenied) {
                            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                        }
                    }
                }

                if (!permissionWasDenied) {
                    taeType = getMediaType(safeUri);
                    // Video picks and other media open the caption screen with different boolean
                    // arguments.
                    if (taeType == 200) {
                        AddCaptionActivity.launchMentionCaption(this, meetup.getTitle(), meetup.getImage(), meetup.getText(), safeUri, false, meetupId, "MEETUP");
                    } else {
                        AddCaptionActivity.launchMentionCaption(this, meetup.getTitle(), meetup.getImage(), meetup.getText(), safeUri, true, meetupId, "MEETUP");
                    }
                }
            }

        }
    }


    /**
     * If messages are selected, the first back press only clears the selection, fades the context
     * bar out and rechecks the expiry banner. Otherwise it signals stop-typing and leaves, going
     * to TabScreenActivity at tab index 2 first when shouldNavigateHome is set.
     */
    @Override
    public void onBackPressed() {
        if (getMessagesAdapter().selectedCount > 0) {
            getMessagesAdapter().clearSelection();
            if (contextMenuTopBar != null) {
                contextMenuTopBar.fadeOut();
                checkExpiryTimer();
            }
            return;
        }
        sendStopTyping();
        disconnectSocket();
        if (shouldNavigateHome) {
            startActivity(new Intent(this, TabScreenActivity.class).putExtra("keyWhichTab", 2));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Binds views, reads launch extras, adds the two list headers, wires the input and the
     * buttons, then starts the cached meetup load. The socket is not touched here; that waits for
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_meetup);
        ButterKnife.bind(this, getWindow().getDecorView());

        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            meetupId = extras.getString("ARG_MEETUP_ID");
            if (extras.containsKey("ARG_MESSAGE_ID")) {
                pushMessageId = extras.getString("ARG_MESSAGE_ID");
            }
            if (extras.containsKey("ARG__SUMMARY_MESSAGE_ID")) {
                summaryMessageId = extras.getString("ARG__SUMMARY_MESSAGE_ID");
            }
            // Example: an unread count of 45 is stored as 30; 12 stays 12.
            if (extras.containsKey("ARG_UNREAD_COUNT")) {
                unreadCount = extras.getInt("ARG_UNREAD_COUNT");
                unreadCount = unreadCount > 30 ? 30 : unreadCount;
            }
            // roomId is derived only when extras exist; loadMeetup sets it again from the server
            // id.
            roomId = "meetup_" + meetupId;
        }
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_all_empty, null);
        // Posted so the minimum height is set after the header has been measured.
        emptyView.post(new SetMinimumHeightRunnable(this, emptyView));
        isAdmin = SessionPrefs.isAdmin();
        messagesListView.addHeaderView(emptyView);

        // List header progress bar
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.view_listview_loader_header, null);
        ProgressBar progressBar = parent.findViewById(R.id.progressBar2);
        AppUtils.tintProgressBar(this, progressBar);
        this.loaderHeaderView = parent;
        this.loaderHeaderView.setVisibility(View.GONE);
        // Both headers are added before any adapter exists, which is why the ListView later wraps
        // the chat adapter.
        messagesListView.addHeaderView(this.loaderHeaderView);
        // Created before getMessagesAdapter first runs, because that method attaches whatever this
        // field holds.
        this.scrollListener = new LiveMeetupScrollListener(this, 10);
        loadingPage.setLoadingListener(new LiveMeetupRetryListener(this));

        // Handle messageText input.
        this.chatEditText.setEnabled(true);
        this.chatEditText.setClickable(true);
        this.chatEditText.setFocusable(true);
        this.chatEditText.setFocusableInTouchMode(true);
        this.chatEditText.setMentionDetectCallback(new LiveMeetupMentionListener(this));
        this.chatEditText.setOnListScrollListener(new LiveMeetupPagingListener(this));
        this.chatEditText.addTextChangedListener(new LiveMeetupChatTextWatcher(this));

        //Re-layout out the view when keyboard overlays the view
        View rootView = this.rootView;
        ChatInputListener chatInputListener = new ChatInputListener(this);
        // Watches global layout on the root view to react when the keyboard shows or hides.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, chatInputListener));

        //Get layout updates if the size of chat footer view is changed
        chatFooter.addOnLayoutChangeListener(new ChatFooterLayoutListener(this));

        sendButton.setOnClickListener(new SendMessageClickListener(this));
        contextMenuTopBar.setOnClickListener(EmptyLiveMeetupClickListener.INSTANCE);
        viewLatestButton.setOnClickListener(new LiveMeetupScrollToLatestListener(this));
        //Emoji keyboard
        View activityRootView = getWindow().getDecorView();
        EmojiPopup emojiPopup = new EmojiPopup(this, activityRootView);


        emojiPopup.watchKeyboard();
        emojiPopup.attachTo(this.chatEditText, this.keyBoardSwitchButton);

        // A stored preference decides whether the member avatar strip is shown.
        if (AppUtils.getPref("show_members_list_bar", false)) {
            groupChatMembersContainer.setVisibility(View.VISIBLE);
        } else {
            groupChatMembersContainer.setVisibility(View.GONE);
        }
        // Loads cache first, then network; both the header and the message paging start from the
        // loaded meetup.
        loadMeetup(false);

        if (backIcon != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        // Caps chat input at 2000 characters through the edit text's own limit.
        int length = 2000;

        this.chatEditText.maxLength = length;
        chatEditText.setOnEditorActionListener(new ChatEditorActionListener(this));
        // A second text watcher, separate from the chat watcher above, looks for links to preview.
        this.chatEditText.addTextChangedListener(new LinkPreviewWatcher(this));
        chatEditText.setOnClickListener(new ChatEditFocusClickListener(this));

        if (contextMenuTopBar != null) {
            int moreItemPaddingRight = AppUtils.dpToPx(getResources(), 35);
            contextMenuTopBar.setContextMenuTopBarListener(new LiveMeetupContextHolder(this, moreItemPaddingRight));
        }
        imageUpload.setOnClickListener(new LiveMeetupUploadImageClickListener(this));
        uploadGif.setOnClickListener(new GifButtonClickListener(this));

        GroupMembersClickListener clickListener = new GroupMembersClickListener(this);
        mentionHelper = new OnlineUserViews();
        mentionHelper.clickListener = clickListener;
        groupChatMembersContainer.setOnClickListener(clickListener);
        // The avatar strip shows at most 14 members.
        groupChatMembers.setMaxItemCount(14);

        // Starts in the grey, disabled look until text is entered.
        setSendButtonEnabled(false);

        previewLayout.setPreviewListner(new LinkPreview.PreviewListener() {
            @Override
            public void onPreviewClosed() {
                previewLayout.setVisibility(View.GONE);
                linkPreviewData.setPreview(null);
            }
        });

        chatEditText.setTextContextMenuItemListener(new MonitoringEditText.TextContextMenuListener() {
            @Override
            public void onPaste() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                ClipData abc = clipboard.getPrimaryClip();
                if (abc != null && abc.getItemCount() > 0 && abc.getItemAt(0).getText() != null) {
                    String result = abc.getItemAt(0).getText().toString();
                    ClipData htmlData = ClipData.newHtmlText("html text", result, result);
                    clipboard.setPrimaryClip(htmlData);
                }
            }

            @Override
            public void onCut() {

            }

            @Override
            public void onCopy() {

            }
        });

    }

    /**
     * Tears down after the base class: stop-typing is sent and every tracked Rx subscription is
     * cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sendStopTyping();
        disconnectSocket();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Reused for a new meetup. Ids are replaced only when the intent carries a meetup id, the
     * meetup is reloaded from the network without the cache, the avatar strip is cleared and the
     * first members page is requested again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("ARG_MEETUP_ID")) {
            meetupId = extras.getString("ARG_MEETUP_ID");
            roomId = "meetup_" + meetupId;
        }
        loadMeetup(true);
        if (groupChatMembers != null) {
            groupChatMembers.removeAllViews();
        }
        ServiceManager.fenrozaServices.getUsersGoingToMeetupSerialised(meetupId, 1).enqueue(new LiveMeetupMembersCallback(this));
    }

    /**
     * Marks the chat active, registers socket handlers and joins the room, then restores the saved
     * draft. The draft is skipped when a link preview is showing, so the preview is not paired
     * with different text.
     */
    @Override
    public void onResume() {
        super.onResume();
        isChatActive = true;
        registerSocketListeners();
        String chatDraft = SessionPrefs.getChatDraft(roomId);
        if (chatDraft != null && chatDraft.trim().length() > 0 && previewLayout.getVisibility() != View.VISIBLE) {
            // Drafts are stored as HTML, so they are turned back into spans to keep mentions and
            // formatting.
            chatEditText.setText(AppUtils.htmlToSpanned(chatDraft));
            FenrozaApp.sendAnalyticsEvent("CACHE_COPY_PASTE", "CHAT");
        } else {
            chatEditText.setText("");
        }
        disconnectSocket();
    }

    /**
     * Marks the chat inactive, leaves the room, removes every socket handler, saves the draft and
     * resets the server unread count. The leave event must go out before off() is called.
     */
    @Override
    public void onPause() {
        super.onPause();
        isChatActive = false;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", roomId);
            jsonObject.put("user_id", SessionPrefs.getUserId());

            if (socket != null) {
                socket.emit("leave_meetup", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Cleanup
        if (socket != null) {
            // off() with no arguments removes all listeners on the client, so the next onResume
            // can register again without doubling handlers.
            socket.off();
        }

        // Saves the text with its mention markup so onResume can restore it as HTML.
        SessionPrefs.saveChatDraft(roomId, chatEditText.getMentionText());

        sendStopTyping();
        disconnectSocket();

        // Reset the unread count for this room
        if (meetup != null) {
            // Reset only once a meetup has loaded, so a failed load does not clear the count for a
            // room that was never shown.
            ChatServiceManager.chatServices.resetUnreadMessageCount(SessionPrefs.getUserId(), roomId).enqueue(new LiveMeetupEmptyCallback(this));
        }
        // A screen opened from a push that never saw that message files an issue report with the
        // message, room and user ids.
        if (pushMessageId.length() > 0 && !isPushMessageHandled) {
            ServiceManager.sendIssueReport("CHAT_ISSUE : No message from push notification"
                    , "\nPush notification received for message id : " + pushMessageId + "\n" +
                            "Room Id : " + roomId + "\n" +
                            "User Id : " + SessionPrefs.getUserId());
        }
    }

    /**
     * Sends stop-typing again when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        sendStopTyping();
        disconnectSocket();
    }

    /**
     * Loads the meetup and redraws the header, entry panel, expiry banner, invite controls and
     * options menu. Without forceRefresh, the cached and then the network response both reach the
     * consumer, so all of this can run twice per load, including the members request and a new
     * popup. Responses that fail the status check or hold no meetups change nothing.
     */
    public final void loadMeetup(boolean forceRefresh) {
        Observable network = ServiceManager.cacheServices.getSingleMeetupFromNetwork(meetupId);
        if (!forceRefresh) {
            Observable cache = ServiceManager.cacheServices
                    .getSingleMeetupFromCache(meetupId).onErrorResumeNext(ErrorFallbackA.instance());
            network = Observable.concat(cache, network);
        }

        io.reactivex.rxjava3.disposables.Disposable disposable = network.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer() {

                    @Override
                    public void accept(Object result) throws Throwable {
                        Response rawResponse = (Response) result;

                        if (ServiceManager.isStatusPass((com.google.gson.JsonElement) rawResponse.body(), rawResponse)) {
                            com.google.gson.JsonArray meetups = ((com.google.gson.JsonElement) rawResponse.body()).getAsJsonObject().getAsJsonArray("meetups");

                            if (meetups.size() > 0) {

                                MeetupData meetupData = new MeetupData(meetups.get(0).getAsJsonObject());
                                meetup = meetupData;
                                // The server id replaces the requested one, and the room id is
                                // rebuilt from it.
                                meetupId = meetupData.getId();
                                roomId = "meetup_" + meetupId;
                                // Example: a meetup without an end time is treated as "LIVE"
                                // without calling getLiveStatus.
                                meetupState = (!TextUtils.isEmpty(meetup.getStartTime()) && !TextUtils.isEmpty(meetup.getEndTime())) ? AppUtils.getLiveStatus(meetup.getStartTime(), meetup.getEndTime()) : "LIVE";
                                meetupTitleText.setText(meetupData.getTitle());
                                meetupTitleText.setTypeface(null, Typeface.BOLD);
                                AppUtils.loadImageSimple(communityForumPhoto, meetupData.getImage());
                                liveChatQuestionsBar.setQuestions(meetupData.getPinnedTopic());
                                ServiceManager.fenrozaServices.getUsersGoingToMeetupSerialised(meetupId, 1).enqueue(new LiveMeetupMembersCallback(LiveMeetupActivity.this));
                                // An ended meetup shows only the expiry state and never the entry
                                // question.
                                if ("ENDED".equals(meetupState)) {
                                    updateExpiryVisibility();
                                    entryQuestionView.setVisible(false);
                                } else {
                                    String requestedStatus = meetup.getMeetupRequestStatus();
                                    // && binds tighter than ||, so the panel is hidden when the
                                    // entry question is empty, or when the status is non-empty and
                                    // neither REQUESTED nor ENTERED. Example: status APPROVED
                                    // hides it; status "" with a question shows it and starts a
                                    // join.
                                    if (!("".equals(requestedStatus)) && !requestedStatus.equals("REQUESTED") && !requestedStatus.equals("ENTERED") || TextUtils.isEmpty(meetup.getEntryQuestion())) {
                                        entryQuestionView.setVisible(false);
                                        imageUpload.setVisibility(View.VISIBLE);
                                    } else {
                                        entryQuestionView.setVisible(true);
                                        EntryQuestionView questionView = entryQuestionView;
                                        String description = meetup.getText();
                                        LiveMeetupQuestionClickListener questionClickListener = new LiveMeetupQuestionClickListener(LiveMeetupActivity.this);
                                        questionView.enterCta.setOnClickListener(questionClickListener);
                                        questionView.setOnClickListener(questionClickListener);
                                        questionView.fenrozaLoaderView.setVisibility(View.GONE);
                                        questionView.tvCommunityDescription.setVisibility(View.VISIBLE);
                                        questionView.tvCommunityDescription.setText(description);
                                        if (SessionPrefs.useAlternateGraphics()) {
                                            AppUtils.loadResourceIntoView(questionView.entryQuestionImage, R.drawable.welcome_chat_graphic_n);
                                        } else {
                                            AppUtils.loadResourceImage(questionView.entryQuestionImage, R.drawable.welcome_chat_graphic);
                                        }
                                        if (!meetup.isEntryQuestionManditory()) {
                                            entryQuestionView.setEntryQuestionNotMandatory(new MeetupActionClickListener(LiveMeetupActivity.this));
                                        }
                                        // Showing the entry panel also starts a join request
                                        // unless one is already pending.
                                        if (!isJoinInProgress) {
                                            joinGroup();
                                        }
                                    }
                                    updateExpiryVisibility();
                                    inviteLinkDescriptionText.setText(String.format("Anyone from %s can follow this link to join this group.", SessionPrefs.prefs.getString("KEY_COMMUNITY_NAME", "")));

                                    // The add-member background must be a GradientDrawable, or
                                    // this cast throws; its stroke takes the theme's link color.
                                    GradientDrawable gd = (GradientDrawable) addMemberButton.getBackground();
                                    gd.setStroke(1, ThemeManager.getLinkTextColor());
                                    addMemberButton.setBackground(gd);
                                    addMemberButton.setOnClickListener(new AddMembersClickListener(LiveMeetupActivity.this));

                                    Drawable copyLinkDrawable = copyInviteLinkButton.getBackground();
                                    copyLinkDrawable.setColorFilter(ThemeManager.getLinkTextColor(), PorterDuff.Mode.SRC_IN);
                                    copyInviteLinkButton.setBackground(copyLinkDrawable);
                                    copyInviteLinkButton.setOnClickListener(new GroupLinkCopyClickListener(LiveMeetupActivity.this));

                                    addMemberIcon.setColorFilter(ThemeManager.getLinkTextColor(), PorterDuff.Mode.MULTIPLY);
                                    addButtonText.setTextColor(ThemeManager.getLinkTextColor());

                                    String mStatus = meetup.getMeetupRequestStatus();
                                    // A user-created meetup whose request status is empty is
                                    // joined automatically.
                                    if ("USER_CREATED".equals(meetup.getMeetupType()) && mStatus.equals("")) {
                                        if (!isJoinInProgress)
                                            joinGroup();
                                    }
                                }
                                // A non-null created_by whose id matches the session user makes
                                // this user an admin of the meetup.
                                if (meetups.get(0).getAsJsonObject().has("created_by")) {
                                    com.google.gson.JsonElement createdByElement = meetups.get(0).getAsJsonObject().get("created_by");
                                    if (!(createdByElement instanceof com.google.gson.JsonNull)) {
                                        JsonObject createdByObject = meetups.get(0).getAsJsonObject().getAsJsonObject("created_by");
                                        User created_by = new User(createdByObject);
                                        if (created_by.id.equalsIgnoreCase(SessionPrefs.getUserId()))
                                            isAdmin = true;
                                    }
                                }
                                if (meetupData.isGroupAdmin()) isAdmin = true;
                                canLeaveGroup = meetupData.isEnableLeaveGroup();
                                // Message paging starts only after the meetup has loaded, because
                                // it needs roomId.
                                loadMessages(LiveMeetupActivity.this, false);

                                // A new popup is built on each successful result and rebound to
                                // the menu button, so the latest isAdmin and mute state are used.
                                ImageView menuButton = findViewById(R.id.iv_menu);
                                Context wrapper = new ContextThemeWrapper(LiveMeetupActivity.this, R.style.MenuStyle);
                                PopupMenu popup = new PopupMenu(wrapper, menuButton);
                                popup.inflate(R.menu.menu_live_meetup_options);

                                Menu menu = popup.getMenu();

                                menu.findItem(R.id.edit_group).setVisible(isAdmin);
                                menu.findItem(R.id.manage_members).setVisible(isAdmin);
                                menu.findItem(R.id.freeze_chat).setVisible(isAdmin);
                                // ADMIN_ONLY chat locks input for anyone who is not a session
                                // admin: the freeze text is shown, using the server's message when
                                // one is given, and the send button is hidden. Group admins who
                                // are not session admins are locked as well.
                                if (meetup.getChatAccess().equalsIgnoreCase("ADMIN_ONLY") && !SessionPrefs.isAdmin()) {
                                    freezeText.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(meetup.getChatAccessMessage())) {
                                        freezeText.setText(getResources().getString(R.string.only_admin_can_send_message));
                                    } else {
                                        freezeText.setText(meetup.getChatAccessMessage());
                                    }
                                    chatEditText.setMaxHeight(48);
                                    sendButton.setVisibility(View.GONE);
                                }
                                // ADMIN_ONLY meetups use channel wording for the mute, unmute and
                                // leave items, and other meetups use group wording.
                                if (meetup.getChatAccess().equalsIgnoreCase("ADMIN_ONLY")) {
                                    menu.findItem(R.id.mute_group).setTitle(R.string.mute_channel);
                                    menu.findItem(R.id.unmute_group).setTitle(R.string.unmute_channel);
                                    menu.findItem(R.id.leave_group).setTitle(R.string.leave_channel);

                                } else {
                                    menu.findItem(R.id.mute_group).setTitle(R.string.mute_group);
                                    menu.findItem(R.id.unmute_group).setTitle(R.string.unmute_group);
                                    menu.findItem(R.id.leave_group).setTitle(R.string.leave_group);
                                }
                                muteMenuItem = menu.findItem(R.id.mute_group);
                                unmuteMenuItem = menu.findItem(R.id.unmute_group);
                                leaveMenuItem = menu.findItem(R.id.leave_group);
                                if (canLeaveGroup) {
                                    leaveMenuItem.setVisible(true);
                                } else {
                                    leaveMenuItem.setVisible(false);
                                }
                                // Exactly one of mute or unmute is shown, based on the meetup's
                                // current mute state.
                                if (meetup.isMuted()) {
                                    muteMenuItem.setVisible(false);
                                    unmuteMenuItem.setVisible(true);
                                } else {
                                    muteMenuItem.setVisible(true);
                                    unmuteMenuItem.setVisible(false);
                                }
                                // Copy-link is offered only for user-created meetups.
                                menu.findItem(R.id.copy_link).setVisible("USER_CREATED".equals(meetup.getMeetupType()));
                                popup.setOnMenuItemClickListener(new GroupMenuListener(LiveMeetupActivity.this));
                                popup.setOnDismissListener(new MenuDismissIconListener(menuButton));
                                menuButton.setOnClickListener(new LiveMeetupMenuClickListener(LiveMeetupActivity.this, menuButton, popup));
                            }
                        }

                    }
                }, new io.reactivex.rxjava3.functions.Consumer() {

                    @Override
                    public void accept(Object throwable) throws Throwable {
                        // Load errors are ignored.
                    }
                });
        // Kept so onDestroy can cancel the load if the screen closes while it is still running.
        disposables.add(disposable);

    }

    /**
     * Shows the expiry banner and hides the questions bar when 300 seconds or fewer remain.
     * Example: 120 seconds left shows it, 900 hides it. Returns early when no meetup is loaded or
     * it has no end time.
     */
    public final void checkExpiryTimer() {
        if (meetup == null) return;
        long timeLeft = AppUtils.getSecondsUntil(meetup.getEndTime());
        if (meetup.getEndTime().equals("")) return;

        if (timeLeft <= 300) {
            expiringTimeHeader.setVisibility(View.VISIBLE);
            toggleQuestionsBar(false);
        } else {
            expiringTimeHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the banner when there is no end time. APPROVED users, or users of meetups without an
     * entry question, go to showExpiryTimer; unapproved users facing an entry question see it only
     * when the meetup has ended. meetup must be loaded, and meetupState set, before this is
     * called.
     */
    public final void updateExpiryVisibility() {
        if (TextUtils.isEmpty(meetup.getEndTime())) {
            expiringTimeHeader.setVisibility(View.GONE);
            return;
        }
        if (meetup.getMeetupRequestStatus().equals("APPROVED") || !TextUtils.isEmpty(meetup.getEntryQuestion())) {
            if (meetup.getMeetupRequestStatus().equals("APPROVED")) {
                showExpiryTimer();
            } else if (meetupState.equals("ENDED")) {
                showExpiryTimer();
            } else {
                expiringTimeHeader.setVisibility(View.GONE);
            }
        } else {
            showExpiryTimer();
        }
    }

    /**
     * Recomputes the live status locally instead of using the field, and shows the banner only for
     * LIVE or ENDED. Each call starts its own one-second fixed-rate Timer, handed to the countdown
     * task with this activity, and posts a task that runs on the banner after 5 seconds.
     */
    public final void showExpiryTimer() {
        String meetupState = AppUtils.getLiveStatus(meetup.getStartTime(), meetup.getEndTime());
        if (!"LIVE".equals(meetupState) && !"ENDED".equals(meetupState)) {
            expiringTimeHeader.setVisibility(View.GONE);
            return;
        }
        expiringTimeHeader.setVisibility(View.VISIBLE);
        toggleQuestionsBar(false);

        countdownSeconds = AppUtils.getSecondsUntil(meetup.getEndTime());
        Timer countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new CountdownTimerTask(this, countdownTimer), 0, 1000);

        expiringTimeHeader.postDelayed(new LiveMeetupHideHeaderTask(this), 5000);
    }

    /**
     * Enabled uses theme colors 3 for the background tint and 4 for the icon; disabled uses a grey
     * background with a white icon. The same background drawable is tinted in place both ways.
     */
    public final void setSendButtonEnabled(boolean enable) {
        if (enable) {
            int primaryColor = ThemeManager.getColorByIndex(3);
            int iconColor = ThemeManager.getColorByIndex(4);
            Drawable wrapDrawable = sendButton.getBackground();
            wrapDrawable.setTint(primaryColor);
            sendButton.setBackground(wrapDrawable);
            sendButton.setColorFilter(iconColor);
        } else {
            Drawable wrapDrawable = sendButton.getBackground();
            wrapDrawable.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(wrapDrawable);
            sendButton.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Opens the member list with the meetup's id, image, title and description; it does nothing
     * before the meetup has loaded.
     */
    public final void openMemberList() {
        if (meetup == null) return;
        Intent intent = new Intent(this, GroupMemberListActivity.class);
        intent.putExtra("GROUP_ID", meetup.getId());
        intent.putExtra("GROUP_IMAGE", meetup.getImage());
        intent.putExtra("GROUP_TITLE", meetup.getTitle());
        intent.putExtra("GROUP_DESCRIPTION", meetup.getText());
        startActivity(intent);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void appNetworkStateReceiver(NetworkStateEvent event) {
    }

}
