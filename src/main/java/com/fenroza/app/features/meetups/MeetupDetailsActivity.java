/*
 * Shows one meetup with its comment thread and message composer, and also provides static helpers
 * that post a meetup reminder notification and open this screen. onCreate resolves the meetup id
 * from a deep link or the extras and requests the meetup. The response picks and binds the header
 * card and builds the menu, then either enables the composer, which requests a page of comments,
 * or disables it for users who are not going. Comment pages of 20 are merged into the adapter's
 * shared list, and minLoadedPage and maxLoadedPage record which pages are loaded. Socket listeners
 * and the saved draft are attached in onResume and released in onPause, while the card's countdown
 * timer follows onStart and onStop.
 */
package com.fenroza.app.features.meetups;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import app.common.keyboard.EmojiPopup;
import app.model2.EditEventEvent;
import app.comment.ui.CommentActionListener;
import app.meetups.callbacks.ChatAdapter;
import app.meetups.callbacks.DetailsSocketListener;
import app.meetups.callbacks.LoadingRetryListener;
import app.meetups.callbacks.MeetupCommentsFooterListener;
import app.meetups.callbacks.MeetupDeleteCallback;
import app.meetups.callbacks.MeetupDetailsMentionListener;
import app.meetups.callbacks.MeetupDetailsMenuListener;
import app.meetups.callbacks.MeetupDetailsScrollClickListener;
import app.meetups.callbacks.MeetupDetailsTextWatcher;
import app.meetups.callbacks.MeetupIncomingMessageRunnable;
import app.meetups.callbacks.MeetupLeaveCallback;
import app.meetups.callbacks.MeetupPagingListener;
import app.meetups.callbacks.MeetupScrollRunnable;
import app.meetups.callbacks.MeetupSendButtonListener;
import app.meetups.callbacks.MeetupSendClickListener;
import app.meetups.callbacks.MeetupSocketListener;
import app.meetups.callbacks.UserSearchCallback;
import app.meetups.card.MeetupCardController;
import app.model.BaseResponse;
import app.model.MessageStatus;
import app.model.MeetupItem;
import app.model.PagedResponse;
import app.common.listeners.KeyboardVisibilityListener;
import app.common.listeners.SwipeBackActivity;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.gson.JsonObject;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView;
import com.fenroza.app.features.meetups.detailscard.MeetupEventCardView;
import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the card controller's listener and as the comment action listener; the click, text,
 * paging and socket handlers are separate classes that each receive this activity in their
 * constructor.
 */
public class MeetupDetailsActivity extends SwipeBackActivity implements CommentActionListener, MeetupCardController.Listener {

    public static final int DEFAULT_PAGE_INDEX = 0;
    @BindView(R.id.header_menu_icon)
    public View headerMenuIcon;
    @BindView(R.id.textview_chat_header)
    public TextView meetupHeader;
    @BindView(R.id.new_text_ll)
    public View newCommentsLL;
    @BindView(R.id.edittext_meetup_message)
    public EmojiconEditText commentEditText;
    @BindView(R.id.imageview_meetup_detail_send)
    public ImageView sendButton;
    @BindView(R.id.emptyView)
    public FrameLayout emptyMeetupView;
    @BindView(R.id.progressBarMessageSendDone)
    public ProgressBar doneProgressBar;
    @BindView(R.id.lv_msesages)
    public ListView meetupItemsList;
    @BindView(R.id.fl_meetup_loading)
    public FrameLayout meetupLoadingContainer;
    @BindView(R.id.lb_meetup_detail_page)
    public LoadingPage loadingPage;
    @BindView(R.id.rl_typing_status_footer)
    public RelativeLayout typingStatusFooterView;
    @BindView(R.id.iv_typing_status)
    public ImageView userTypingImage;
    @BindView(R.id.char_limit_text)
    public TextView charLimitText;
    @BindView(R.id.rootview)
    public View rootView;
    @BindView(R.id.actionLayout)
    public View sendActionButtonView;
    public MeetupCardController cardController;
    public Socket socket;
    public boolean isSending = false;
    public boolean hasNoComments = false;
    public boolean welcomeToastShown = false;
    public boolean refreshAfterEdit = false;
    public boolean commentingEnabled = true;
    public String meetupId;
    public String roomId;
    public ShowMoreCommentsFooter showMoreFooter;
    /**
     * A value of 0 in both fields means no page is loaded yet; loadComments sets both from its
     * first response and then widens the range, with higher page numbers holding older comments.
     */
    public int minLoadedPage = 0;
    public int maxLoadedPage = 0;
    public int totalComments = 0;
    /**
     * Stays 0 until a comments response computes it from totalComments; once it is non-zero, later
     * responses keep it.
     */
    public int totalPages = 0;
    /**
     * Read once when the activity object is constructed, with 300 used when no limit is stored;
     * updateSendButton compares the trimmed message length against it.
     */
    public int charLimit = SessionPrefs.preferences.getInt("character_limit_post_comment", 300);
    public ChatAdapter commentsAdapter;
    public MeetupItem meetup;
    public CharSequence draftText = "";
    /**
     * Hands the socket arguments to MeetupIncomingMessageRunnable through runOnUiThread; it is
     * registered for offline_meetup_message in onResume and removed in onPause.
     */
    public Emitter.Listener onOfflineMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new MeetupIncomingMessageRunnable(MeetupDetailsActivity.this, args));
        }
    };
    public boolean typingActive = false;
    public Emitter.Listener onTypingEvent = new DetailsSocketListener(this);

    public Emitter.Listener onStopTypingEvent = new MeetupSocketListener(this);


    /**
     * Chooses the reminder text from a counter stored under KEY_SHAKE_COUNT and from the number of
     * people going, saves the counter back, and posts through postNotification with either the
     * bundled icon or the stored app icon.
     */
    public static void showMeetupNotification(Context context, MeetupItem meetupItem, String notificationMessage, boolean isWithSound) {
        // Nothing is posted or saved when the item or message is missing or empty.
        if (meetupItem == null || notificationMessage == null || notificationMessage.isEmpty()) {
            return;
        }
        String text;
        // The stored counter plus one is the next step; mShakeCount is the value written back, so
        // setting it to 0 restarts the sequence on the next call.
        int shakeCount = PreferenceStore.preferences.getInt("KEY_SHAKE_COUNT", 0) + 1;
        int mShakeCount = shakeCount;
        if (notificationMessage.equals("NEW_MEETUP_CREATED")) {
            mShakeCount = 0;
        } else {
            Date startTime = AppUtils.parseDateTime(meetupItem.getStartTime());
            Date now = new Date(System.currentTimeMillis());
            // The difference is now minus the start time; a start 7 minutes ago gives 7 and resets
            // the counter to 0, while a start still in the future gives a negative value and keeps
            // the count.
            long difference = now.getTime() - startTime.getTime();
            long diffMinutes = difference / (60 * 1000);
            if (diffMinutes >= 5)
                mShakeCount = 0;
        }

        // This is the default text; it stays in place when none of the branches below replace it.
        if (meetupItem.getNumGoing() == 1)
            text = context.getResources().getString(R.string.default_shake_no_users_attending);
        else
            text = context.getResources().getString(R.string.default_shake_many_users_attending);

        if (notificationMessage.equals("NEW_MEETUP_CREATED")) {
            String feedLabelKey = SessionPrefs.getCommunityName();
            text = context.getResources().getString(R.string.shake_1_create_meetup, feedLabelKey);
            // For a newly created meetup mShakeCount is always 0 here, so creating a meetup
            // restarts the counter.
            PreferenceStore.putPreference("KEY_SHAKE_COUNT", mShakeCount, "INT");
            PreferenceStore.editor.commit();
        } else if (notificationMessage.equals("JOINED_IN_MEETUP")) {
            // With exactly two going, the creator's name and the activity name fill the text;
            // otherwise count is numGoing minus 2, so 5 going gives 3.
            if (meetupItem.getNumGoing() == 2) {
                String name = meetupItem.getCreatedBy().firstName;
                String activityName = meetupItem.getMeetupActivity().getName();
                text = context.getResources().getString(R.string.shake_1_join_meetup_only_op, name, activityName);
            } else {
                String name = meetupItem.getCreatedBy().firstName;
                String activityName = meetupItem.getMeetupActivity().getName();
                int count = meetupItem.getNumGoing() - 2;
                text = context.getResources().getString(R.string.shake_1_join_many_participent, name, count, activityName);
            }
            PreferenceStore.putPreference("KEY_SHAKE_COUNT", mShakeCount, "INT");
            PreferenceStore.editor.commit();
        } else {
            // Picks a step text from the counter and attendance. For example, a stored 1, a start
            // 2 minutes ago and 3 going give mShakeCount 2 and the shake_2 text. Combinations not
            // listed, such as a counter of 5 or a counter of 1 with others going, keep the default
            // text.
            if (mShakeCount == 1 && meetupItem.getNumGoing() == 1) {
                text = context.getString(R.string.shake_1_no_other_member_attending);
            } else if (mShakeCount == 2 && meetupItem.getNumGoing() > 1) {
                text = context.getString(R.string.shake_2_other_members_attending);
            } else if (mShakeCount == 2 && meetupItem.getNumGoing() == 1) {
                text = context.getString(R.string.shake_3_no_one_joined);
            } else if (mShakeCount == 3 && meetupItem.getNumGoing() == 1) {
                text = context.getString(R.string.shake_4_no_one_joined);
            } else if (mShakeCount == 4 && meetupItem.getNumGoing() == 1) {
                text = context.getString(R.string.shake_5_no_one_joined);
            }
            PreferenceStore.putPreference("KEY_SHAKE_COUNT", mShakeCount, "INT");
            PreferenceStore.editor.commit();
        }

        Bundle bundle = new Bundle();
        // onCreate falls back to this meetupId extra because this intent carries no data URI.
        bundle.putString("meetupId", meetupItem.getId());
        Intent notificationIntent = new Intent(context, MeetupDetailsActivity.class);
        notificationIntent.putExtras(bundle);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("launched_from_notification", true);

        // Request code 0 with FLAG_UPDATE_CURRENT means every call shares one PendingIntent, and
        // its extras are replaced by the latest meetup id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = context.getString(R.string.app_name);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        bigText.setBigContentTitle(title);

        // With no icon URL stored, the bundled bitmap is used and the notification is posted at
        // once. Otherwise it is posted from the load callback b, at 200x200, or with the bundled
        // bitmap when the load fails. The g callback posts nothing.
        if(TextUtils.isEmpty(SessionPrefs.preferences.getString("app_icon", ""))) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon_120);
            postNotification(context, isWithSound, text, pendingIntent, title, bigText, bitmap);
        }else{
            final String notificationText = text;
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(SessionPrefs.preferences.getString("app_icon", ""))
                    .into(new com.bumptech.glide.request.target.CustomTarget(200, 200) {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            Bitmap loadedImage = (Bitmap) resource;
                            postNotification(context, isWithSound, notificationText, pendingIntent, title, bigText, loadedImage);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon_120);
                            postNotification(context, isWithSound, notificationText, pendingIntent, title, bigText, bitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Builds the notification with the given text, big-text style and large icon; tapping it opens
     * the pending intent and dismisses it.
     */
    public static void postNotification(Context context, boolean isWithSound, String text, PendingIntent pendingIntent, String title, NotificationCompat.BigTextStyle bigText, Bitmap loadedImage) {
        // The channel is left null here and set below only on API 26 and above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setLargeIcon(loadedImage);
        builder.setStyle(bigText);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // Only the silent path sets the defaults and priority flags; a call with sound keeps the
        // builder's own defaults.
        if (!isWithSound) {
            builder.setDefaults(2);
            builder.setPriority(1);
        }

        // Create the NotificationChannel channel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "1";
            String channelName = "Acme Notificaitons";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating a channel whose id already exists does not change it, so this runs on every
            // post without side effects.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);

            builder.setChannelId(channelId);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Builds the notification and issues it.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // The id is fixed at 3, so a later reminder replaces the earlier one instead of adding a
        // second notification.
        notificationManager.notify(3, builder.build());
    }

    /**
     * The byte under "y" is the creation source that onEnterAnimationComplete turns into a toast
     * (101 created, 102 joined). A data URI with path segments overrides the id extra in onCreate.
     */
    public static void openMeetup(Context context, String id, Uri data, byte meetupCreationSource) {
        Bundle bundle = new Bundle();
        bundle.putString("meetupId", id);
        bundle.putByte("y", meetupCreationSource);
        Intent meetupIntent = new Intent(context, MeetupDetailsActivity.class);
        meetupIntent.putExtras(bundle);
        meetupIntent.setData(data);
        context.startActivity(meetupIntent);
    }

    /**
     * Requests one page of mention suggestions for the query only while commenting is enabled;
     * UserSearchCallback receives the results.
     */
    public static void loadMentions(MeetupDetailsActivity activity, int page, CharSequence query) {
        if (activity.commentingEnabled) {
            ServiceManager.fenrozaServices.getMentions(activity.meetupId, page, "MEETUP", query).enqueue(new UserSearchCallback(activity));
        }
    }

    /**
     * Clears the sending state, shows the send button again, and scrolls to the adapter count,
     * which is just past the last message.
     */
    public static void onSendComplete(MeetupDetailsActivity activity) {
        activity.isSending = false;
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.doneProgressBar.setVisibility(View.GONE);
        activity.meetupItemsList.smoothScrollToPosition(activity.commentsAdapter.getCount());
    }

    /**
     * loadMeetup calls this only when the user is going. It resets the loaded page range, requests
     * either the newest page or the page holding a linked comment, and then turns the inputs back
     * on.
     */
    public final void setupComposer(boolean shouldLoadMore) {
        View footer;
        totalComments = meetup.getNumComments();
        minLoadedPage = 0;
        maxLoadedPage = 0;
        int pageToLoad = 1;
        String commentIdToScroll = null;
        Bundle bundle = getIntent().getExtras();
        // onCreate passes true and onActivityResult passes false, so a reload after an edit
        // ignores the commentIndex and commentId extras.
        if (shouldLoadMore && bundle != null) {
            if (bundle.containsKey("commentIndex") &&
                    bundle.containsKey("commentId")) {
                int commentPosition = bundle.getInt("commentIndex");

                // Page 1 holds the newest 20 comments, so an index above totalComments minus 20
                // stays on page 1. With 65 comments, index 30 calls findPageForIndex(30, 45, 2)
                // and gets page 2, and index 10 gets page 3. An index above totalComments keeps
                // page 1 but still passes the id on for scrolling.
                if (commentPosition <= totalComments) {
                    if (commentPosition <= totalComments - 20 || commentPosition > totalComments) {
                        pageToLoad = findPageForIndex(commentPosition, totalComments - 20, 2);
                    } else {
                        pageToLoad = 1;
                    }
                }

                // The id is kept even when the index was out of range; loadComments scrolls only
                // if that id is among the loaded messages.
                commentIdToScroll = bundle.getString("commentId");
            }
        }
        // The request is enqueued before the inputs below are enabled; the list is filled when its
        // response arrives.
        loadComments(pageToLoad, commentIdToScroll, false);

        footer = findViewById(R.id.relativelayout_meetup_detail_footer);
        // Undoes the click catcher that disableComposer puts on the footer, which may be in place
        // from an earlier load.
        footer.setClickable(false);
        footer.setOnClickListener(null);

        View rootView = getWindow().getDecorView();

        EmojiPopup popup = new EmojiPopup(this, rootView);
        popup.watchKeyboard();

        KeyBoardSwitchButton socialKeyEditButton = (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action);
        popup.attachTo(commentEditText, socialKeyEditButton);

        findViewById(R.id.keyboard_switch_action).setAlpha(1f);


        commentEditText.setOnClickListener(null);
        // Makes the edit text focusable and fully opaque again, reversing the alpha of 0.5 and the
        // non-focusable state set by disableComposer.
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.setAlpha(1f);

        View.OnClickListener sendCmtClick = new MeetupSendClickListener(this);
        // Replaces the join-prompt listener that disableComposer may have set on the send button.
        sendButton.setOnClickListener(sendCmtClick);
    }

    /**
     * Walks down windows of 20, each covering (lower, upper], and adds one to iterationCount per
     * step until the index falls inside. It expects commentIndex to be no greater than
     * associatedUpper, because each step only lowers the window. For (10, 45, 2), (25, 45] misses
     * and (5, 25] contains 10, so it returns 3.
     */
    public final int findPageForIndex(final int commentIndex, int associatedUpper, int iterationCount) {
        final int lower = associatedUpper - 20;
        if (!(commentIndex > lower && commentIndex <= associatedUpper)) {
            return findPageForIndex(commentIndex, lower, iterationCount + 1);
        }
        return iterationCount;
    }

    /**
     * Requests one page of comments and merges it into the adapter: an older page goes in front, a
     * newer page goes at the end, and replace empties the list first.
     */
    public final void loadComments(int page, String commentId, final boolean replace) {
        ServiceManager.fenrozaServices.getMeetupComments(meetupId, page).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                com.google.gson.JsonElement result = (com.google.gson.JsonElement) body;
                // The card's loading state is turned off before the status is checked, so a failed
                // status also stops it.
                if (cardController.cardView != null) {
                    cardController.cardView.setLoading(false);
                }
                int currentPage;
                JsonObject innerObject = result.getAsJsonObject();
                if (ServiceManager.isStatusPass(result, response)) {
                    currentPage = innerObject.getAsJsonPrimitive("page").getAsInt();

                    // Rounds up to whole pages of 20, so 65 comments give 4 pages and 60 give 3.
                    // With 0 comments it stays 0 and is computed again on the next response.
                    if (totalPages == 0) {
                        if (totalComments % 20 != 0) {
                            totalPages = (totalComments / 20) + 1;
                        } else {
                            totalPages = totalComments / 20;
                        }
                    }

                    // The server's has_next_page flag alone decides whether the card shows its
                    // previous-comments control.
                    if (!innerObject.getAsJsonPrimitive("has_next_page").getAsBoolean()) {
                        cardController.setPreviousCommentVisible(false);
                    } else {
                        cardController.setPreviousCommentVisible(true);
                    }

                    // The footer goes away once page 1, the newest, is shown or is already loaded.
                    // Otherwise it is added and offers load-latest only when this page is one
                    // below totalPages, for example page 3 of 4.
                    if (currentPage == 1 || minLoadedPage == 1) {
                        meetupItemsList.removeFooterView(showMoreFooter);
                    } else {
                        meetupItemsList.addFooterView(showMoreFooter);

                        if (currentPage == totalPages - 1) {
                            showMoreFooter.setLoadLatestVisible(true);
                        } else {
                            showMoreFooter.setLoadNextVisible(false);
                            showMoreFooter.setLoadLatestVisible(false);
                        }
                    }


                    com.google.gson.JsonArray serializedMessages = innerObject.getAsJsonArray("meetup_comments");
                    // hasNoComments ends up true exactly when this response carried no comments.
                    if (serializedMessages.size() == 0 && !hasNoComments) {
                        hasNoComments = true;
                    } else if (serializedMessages.size() > 0) {
                        hasNoComments = false;
                    }
                    if (replace) {
                        commentsAdapter.messages.clear();
                        commentsAdapter.notifyDataSetChanged();
                    }

                    if (currentPage > maxLoadedPage) {
                        // Older comments go before the ones already shown
                        ArrayList<MessageStatus> shownMessages = new ArrayList<>(commentsAdapter.messages);
                        // A new list receives the fetched page and then the earlier items, so the
                        // adapter's list object is replaced rather than edited in place.
                        commentsAdapter.messages = new ArrayList<>();
                        for (int i = 0; i < serializedMessages.size(); i++) {
                            commentsAdapter.messages.add(commentsAdapter.parseMessage((JsonObject) serializedMessages.get(i)));
                        }
                        for (MessageStatus shownMessage : shownMessages) {
                            commentsAdapter.messages.add(shownMessage);
                        }
                        commentsAdapter.notifyDataSetChanged();
                    } else if (currentPage < minLoadedPage) {
                        ArrayList<MessageStatus> latestMessages = new ArrayList<>(serializedMessages.size());
                        for (int i = 0; i < serializedMessages.size(); i++) {
                            latestMessages.add(commentsAdapter.parseMessage((JsonObject) serializedMessages.get(i)));
                        }
                        commentsAdapter.messages.addAll(latestMessages);
                        commentsAdapter.notifyDataSetChanged();
                    }
                    // Hides the card's chat-disabled notice as soon as the merged list holds any
                    // message.
                    if (commentsAdapter.messages.size() > 0) {
                        View vg = cardController.cardView != null
                                ? cardController.cardView.findViewById(R.id.textview_meetup_chat_disabled_message)
                                : null;
                        vg.setVisibility(View.GONE);
                    }
                    // The scroll target is searched in the merged list. post defers the scroll
                    // until the list has laid out the new data.
                    if (null != commentId) {
                        int commentIndex = -1;
                        for (int i = 0; i < commentsAdapter.messages.size(); i++) {
                            if (commentsAdapter.messages.get(i).getId().equals(commentId)) {
                                commentIndex = i;
                                break;
                            }
                        }
                        if (commentIndex >= 0) {
                            meetupItemsList.post(new MeetupScrollRunnable(MeetupDetailsActivity.this, commentIndex));
                        }
                    }
                    // The range is updated after the merge because the merge decisions above
                    // compare against the old range.
                    if (minLoadedPage == 0 && maxLoadedPage == 0) {
                        maxLoadedPage = currentPage;
                        minLoadedPage = currentPage;
                    } else if (currentPage > maxLoadedPage) {
                        maxLoadedPage = currentPage;
                    } else if (currentPage < minLoadedPage) {
                        minLoadedPage = currentPage;
                    }
                }
            }
        });
    }

    /**
     * Fetches the meetup, binds it to the card and sets up the menu, composer and header.
     * shouldLoadMore is forwarded to setupComposer to decide whether the link extras are used.
     */
    public final void loadMeetup(final boolean shouldLoadMore) {
        ServiceManager.fenrozaServices.getSingleMeetupSerialized(meetupId).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                // The loader is hidden before the status check; a failed status shows the empty
                // view and hides the menu icon.
                BaseResponse result = (PagedResponse) body;
                meetupLoadingContainer.setVisibility(View.GONE);
                loadingPage.hide();
                if (!result.isSuccess()) {
                    headerMenuIcon.setVisibility(View.GONE);
                    emptyMeetupView.setVisibility(View.VISIBLE);
                } else {
                    List meetupList = (List) result.getData();
                    // Only the first item is used; an empty list leaves the screen without a card
                    // once the loader is hidden.
                    if (!meetupList.isEmpty()) {
                        MeetupItem resultMeetup = (MeetupItem) meetupList.get(0);
                        meetupId = resultMeetup.getId();
                        meetup = resultMeetup;

                        // Type 1 is used for a regular meetup and type 2 for an admin-created one
                        // when asking the factory for a card.
                        int factoryType = 1;
                        if (meetup.isAdminCreated()) {
                            factoryType = 2;
                        }

                        // Only rebuild the card when the current one does not fit the type
                        MeetupDetailsCardView currentCard = cardController.cardView;
                        // With only these two types, an existing card is replaced only when the
                        // meetup is admin-created and the card is not a MeetupEventCardView; a
                        // type-1 meetup keeps whatever card exists.
                        if (currentCard == null) {
                            cardController.cardView = cardController.cardFactory.createCard(factoryType);
                        } else if (factoryType != 1 && (factoryType != 2 || !(currentCard instanceof MeetupEventCardView))) {
                            cardController.cardView = cardController.cardFactory.createCard(factoryType);
                        }
                        if (cardController.cardView != null) {
                            cardController.cardView.bind(meetup);
                        }

                        // The list is emptied before the composer is set up, so a reload starts
                        // from an empty thread and setupComposer refills it.
                        commentsAdapter.messages = new ArrayList<>();
                        commentsAdapter.notifyDataSetChanged();
                        setupHeaderMenu();

                        if (meetup.isGoing()) {
                            setupComposer(shouldLoadMore);
                        } else {
                            disableComposer(meetup.isAdminCreated());
                        }
                        meetupHeader.setText(meetup.isAdminCreated() ? meetup.getTitle() : meetup.getMeetupActivity().getName());

                        // refreshAfterEdit comes from the KEY_STARTED_AFTER_EDIT extra or from
                        // onActivityResult; the refreshed meetup is posted once on the event bus
                        // and the flag is cleared.
                        if (refreshAfterEdit) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EditEventEvent(meetup.getId(), meetup));
                            refreshAfterEdit = false;
                        }
                        // The card is added as a list header only once, so later reloads rebind it
                        // without adding it again.
                        if (meetupItemsList.getHeaderViewsCount() == 0) {
                            meetupItemsList.addHeaderView(cardController.cardView);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // After the base failure handling, the loading page switches to its error state,
                // which LoadingRetryListener can retry from.
                super.onFailure(call, t);
                if (loadingPage != null) {
                    loadingPage.showError();
                }
            }
        });
    }

    /**
     * One dialog serves both delete and leave; the title and message strings also depend on
     * whether the meetup is admin-created.
     */
    public final void showConfirmDialog(final boolean isDeleteConfirmation) {
        final YesNoDialog dialog = new YesNoDialog(this) {
            @Override
            public void onYesClicked() {
                if (isDeleteConfirmation) {
                    AppUtils.logEvent("Deleted Meetup");
                    // After the delete request is enqueued the card action is enabled, while the
                    // leave branch below disables it; the callbacks handle the responses.
                    ServiceManager.fenrozaServices.deleteMeetupPost(meetupId).enqueue(new MeetupDeleteCallback(MeetupDetailsActivity.this));
                    cardController.setActionEnabled(true);
                } else {
                    AppUtils.logEvent("Left Meetup");
                    ServiceManager.fenrozaServices.leaveMeetup(meetupId).enqueue(new MeetupLeaveCallback(MeetupDetailsActivity.this));
                    cardController.setActionEnabled(false);
                }
            }

            @Override
            public void onNoClicked() {
                if (isDeleteConfirmation) {
                    AppUtils.logEvent("Cancelled Delete Meetup");
                } else {
                    AppUtils.logEvent("Cancelled Leave Meetup");
                }
            }
        };
        if (isDeleteConfirmation) {
            dialog.yesButton.setText(getString(R.string.delete));
            dialog.noButton.setText("Cancel");
            dialog.titleView.setText("Delete activity");
            dialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation);
            if (meetup.isAdminCreated()) {
                dialog.titleView.setText(getString(R.string.delete_event_popup_maintext));
                dialog.messageView.setText(getString(R.string.delete_event_popup_subtext));
            } else {
                dialog.messageView.setText(R.string.delete_meetup_message);
            }
        } else {
            dialog.yesButton.setText("Leave");
            dialog.noButton.setText("Cancel");
            dialog.titleView.setText("Leave activity");
            dialog.iconView.setImageResource(R.drawable.left_menu_signout_normal);
            if (meetup.isAdminCreated()) {
                dialog.titleView.setText(getString(R.string.leave_event_popup_maintext));
                dialog.messageView.setText(getString(R.string.leave_event_popup_subtext));
            } else {
                dialog.messageView.setText(R.string.leave_meetup_message);
            }
        }
        dialog.show();
    }

    /**
     * Shows the footer and plays the dot animation, or hides the footer and cancels the animation
     * so it does not keep running while hidden.
     */
    public final void setTypingIndicatorVisible(final boolean visible) {
        if (typingStatusFooterView != null) {
            LottieAnimationView dots = (LottieAnimationView) typingStatusFooterView.findViewById(R.id.lottie_dot_animation);
            if (visible) {
                typingStatusFooterView.setVisibility(View.VISIBLE);
                dots.playAnimation();
            } else {
                typingStatusFooterView.setVisibility(View.GONE);
                dots.cancelAnimation();
            }
        }
    }

    @Override
    public void finishWithTransition() {
        onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Returns the trimmed mention text and puts the send button in one of three states: empty
     * gives disabled grey, 1 to charLimit characters gives enabled theme colours 3 and 4, and
     * longer text also turns the counter red. With a limit of 300, 300 characters can be sent and
     * 301 cannot.
     */
    public final String updateSendButton() {
        String message = commentEditText.getMentionText().trim();
        int enteredChatLen = message.trim().length();
        if (enteredChatLen <= 0) {
            charLimitText.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(false);
            Drawable drawable = sendButton.getBackground();
            drawable.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(drawable);
            sendButton.setColorFilter(Color.WHITE);
        } else if (enteredChatLen <= charLimit) {
            charLimitText.setTextColor(Color.parseColor("#ff888888"));
            sendButton.setEnabled(true);
            int color = ThemeManager.getColorByIndex(3);
            int iconColor = ThemeManager.getColorByIndex(4);
            Drawable drawable = sendButton.getBackground();
            drawable.setTint(color);
            sendButton.setBackground(drawable);
            sendButton.setColorFilter(iconColor);
        } else {
            charLimitText.setTextColor(Color.RED);
            sendButton.setEnabled(false);
            Drawable drawable = sendButton.getBackground();
            drawable.setTint(Color.parseColor("#CACACA"));
            sendButton.setBackground(drawable);
            sendButton.setColorFilter(Color.WHITE);

        }
        return message;
    }

    /**
     * Builds the header popup menu and decides which items and whether the icon are visible, from
     * the creator, admin, going and pushed-to-web states of the meetup.
     */
    public final void setupHeaderMenu() {
        headerMenuIcon.setVisibility(View.VISIBLE);
        Context wrapper = new ContextThemeWrapper(this, R.style.MenuStyle);

        PopupMenu popup = new PopupMenu(wrapper, headerMenuIcon);
        // A regular meetup that the user is not going to, or that has expired, gets an invisible,
        // unclickable menu icon.
        if (!meetup.isAdminCreated() && (!meetup.isGoing() || meetup.isExpired())) {
            headerMenuIcon.setVisibility(View.INVISIBLE);
            headerMenuIcon.setClickable(false);
        }
        popup.inflate(R.menu.menu_meetup_detail);
        popup.setOnMenuItemClickListener(new MeetupDetailsMenuListener(this));

        Menu menu = popup.getMenu();
        MenuItem deleteMenuItem = menu.findItem(R.id.delete_meetup);
        MenuItem leaveMenuItem = menu.findItem(R.id.leave_meetup);
        MenuItem editMenuItem = menu.findItem(R.id.edit_meetup);
        MenuItem notifyCommunityMenuItem = menu.findItem(R.id.notify_community);
        final MenuItem pushToWebItem = menu.findItem(R.id.push_to_web);
        final MenuItem removeFromWebItem = menu.findItem(R.id.remove_from_web);

        boolean isCurrentUserTheCreator = SessionPrefs.isCurrentUserId(meetup.getCreatedBy().id);

        if (meetup.isAdminCreated()) {
            deleteMenuItem.setTitle(getString(R.string.delete_event_popup_maintext));
            editMenuItem.setTitle(R.string.menu_option_edit_event);
            leaveMenuItem.setTitle(getString(R.string.leave_event_popup_maintext));

            // Admins on an event see edit and notify, and exactly one of the push-to-web and
            // remove-from-web items. Leave is hidden when the admin created the event or is not
            // going.
            if (SessionPrefs.isAdmin()) {
                if (SessionPrefs.isCurrentUserId(meetup.getCreatedBy().id) || !meetup.isGoing()) {
                    // Hide the leave menu
                    leaveMenuItem.setVisible(false);
                }
                editMenuItem.setVisible(true);
                notifyCommunityMenuItem.setVisible(true);

                pushToWebItem.setVisible(!meetup.isPushedToWeb());
                removeFromWebItem.setVisible(meetup.isPushedToWeb());
            } else if (meetup.isGoing()) {
                leaveMenuItem.setVisible(true);
                editMenuItem.setVisible(false);
                deleteMenuItem.setVisible(false);
                notifyCommunityMenuItem.setVisible(false);

                pushToWebItem.setVisible(false);
                removeFromWebItem.setVisible(false);

                if (SessionPrefs.isCurrentUserId(meetup.getCreatedBy().id)) {
                    leaveMenuItem.setVisible(false);
                    editMenuItem.setVisible(true);
                    deleteMenuItem.setVisible(true);
                }
            } else {
                headerMenuIcon.setVisibility(View.GONE);
            }
        } else {
            // On a regular meetup, a single person going hides leave, and otherwise delete is
            // hidden; edit is shown to admins and to the creator.
            if (meetup.getNumGoing() == 1) {
                leaveMenuItem.setVisible(false);
            } else {
                deleteMenuItem.setVisible(false);
            }

            editMenuItem.setVisible(SessionPrefs.isAdmin() || isCurrentUserTheCreator);

            pushToWebItem.setVisible(false);
            removeFromWebItem.setVisible(false);
        }
        // This overrides the notify visibility set in every branch above, so only admins ever see
        // it.
        notifyCommunityMenuItem.setVisible(SessionPrefs.isAdmin());

        // The web items are refreshed on each click because isPushedToWeb can change after the
        // menu was built; the same popup instance is shown every time.
        headerMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionPrefs.isAdmin()) {
                    pushToWebItem.setVisible(!meetup.isPushedToWeb());
                    removeFromWebItem.setVisible(meetup.isPushedToWeb());
                }

                popup.show();
            }
        });
        headerMenuIcon.setClickable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The assignment inside the condition stores the edit extra in refreshAfterEdit, and the
        // meetup is reloaded only when it is true; loadMeetup then posts the edit event.
        if (resultCode == RESULT_OK && null != data
                && (refreshAfterEdit = data.getBooleanExtra("argMeetupEditFromDetailScreen", false))) {
            loadMeetup(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A screen opened from a notification opens the tab screen at tab 0 before finishing, so
        // going back leads into the app.
        if(launchedFromNotification) {
            Intent intent = new Intent(this, TabScreenActivity.class).putExtra("keyWhichTab", 0);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetup_detail);
        int backgroundColor = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.backdrop_background, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        ButterKnife.bind(this, getWindow().getDecorView());
        overridePendingTransition(R.anim.slide_in_bottom, 0);
        // For a deep link the last path segment is the id. Missing data throws
        // NullPointerException and an empty path throws IndexOutOfBoundsException, and both fall
        // back to the meetupId extra.
        try {
            Uri deeplinkUri = getIntent().getData();
            List<String> params = deeplinkUri.getPathSegments();

            meetupId = params.get(params.size() - 1);
        } catch (NullPointerException | IndexOutOfBoundsException ex) {
            meetupId = getIntent().getStringExtra("meetupId");
        }
        // roomId is the key for both the socket room and the saved chat draft.
        roomId = "meetup_" + meetupId;
        refreshAfterEdit = getIntent().getBooleanExtra("KEY_STARTED_AFTER_EDIT", false);
        if (meetupId != null && !TextUtils.isEmpty(meetupId)) {
            // The response handler reads cardController and commentsAdapter, which are assigned
            // below, so they must be set before that response is handled.
            loadMeetup(true);
        } else {
            finish();
        }
        cardController = new MeetupCardController(this, this);
        commentsAdapter = new ChatAdapter(this, null);
        meetupItemsList.setAdapter(commentsAdapter);
        swipableView.setScrollChild(meetupItemsList);

        // loadNext resets the range, so page 1 counts as older than nothing and fills the cleared
        // list; loadLatest only clears and keeps the range.
        showMoreFooter = new ShowMoreCommentsFooter(this, new ShowMoreCommentsFooter.LoadMoreListener() {
            @Override
            public void loadNext() {
                minLoadedPage = 0;
                maxLoadedPage = 0;
                commentsAdapter.flushPendingMessages();
                loadComments(1, null, true);
            }

            @Override
            public void loadLatest() {
                loadComments(1, null, true);
            }
        });

        loadingPage.setLoadingListener(new LoadingRetryListener(this));

        doneProgressBar.setVisibility(View.GONE);
        MyFirebaseMessagingService.clearActivePushNotif(this);
        View rootView = getWindow().getDecorView();
        EmojiPopup popup = new EmojiPopup(this, rootView);
        popup.watchKeyboard();
        KeyBoardSwitchButton socialKeyEditButton = (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action);
        popup.attachTo(commentEditText, socialKeyEditButton);


        commentEditText.clearFocus();

        MeetupSendButtonListener sendMessageListener = new MeetupSendButtonListener(this);

        // Watches global layout changes of the root view for keyboard visibility and is given the
        // send-button listener.
        KeyboardVisibilityListener hardwareKeyboardListener = new KeyboardVisibilityListener(this, rootView, sendMessageListener);

        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(hardwareKeyboardListener);

        commentEditText.addTextChangedListener(new MeetupDetailsTextWatcher(this));
        newCommentsLL.setOnClickListener(new MeetupDetailsScrollClickListener(this));

        commentEditText.setMentionDetectCallback(new MeetupDetailsMentionListener(this));

        // This second footer, with MeetupCommentsFooterListener, replaces the one created above;
        // loadComments adds and removes whatever this field holds when its response arrives.
        showMoreFooter = new ShowMoreCommentsFooter(this, new MeetupCommentsFooterListener(this));
        commentEditText.setOnListScrollListener(new MeetupPagingListener(this));

        int margin = 12;
        int marginPixels = AppUtils.dpToPx(getResources(), margin);
        // The mention popup is the screen width minus 2.7 margins. For example, 12 dp at density 3
        // is 36 px, so a 1080 px screen gives 1080 - 97.2 = 982.8, truncated to 982.
        int popupWidth = (int) (AppUtils.getScreenWidth() - marginPixels * 2.7);
        final ListPopupWindow popupWindow = commentEditText.getPopupWindow();
        commentEditText.setMaxMentionsDisplayInList(4);
        popupWindow.setWidth(popupWidth);
        popupWindow.setHorizontalOffset(marginPixels);
        popupWindow.setAnchorView(findViewById(R.id.popup_anchor));

        // With the edit text still empty, this starts the send button in its disabled grey state.
        updateSendButton();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        // The toast is shown at most once per activity instance. The default of 100 shows nothing,
        // and 100 is written back under "y" in the bundle afterwards.
        if (!welcomeToastShown) {
            byte meetupCreationSource = bundle.getByte("y", (byte) 100);
            if (meetupCreationSource == 101)
                FenrozaApp.showToast(this, R.string.toast_create_meetup);
            else if (meetupCreationSource == 102)
                FenrozaApp.showToast(this, R.string.toast_joined_meetup);
            bundle.putByte("y", (byte) 100);
            welcomeToastShown = true;
        }
        // When meetups are being swapped, the card redraws only if a meetup is loaded and a card
        // exists.
        if (bundle.getBoolean("KEY_SWAPPING_MEETUP", false)) {
            if (meetup != null) {
                if (null != cardController.cardView) {
                    cardController.cardView.updateUi();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same listener objects registered in onResume are removed, keeping registrations
        // paired across pause and resume.
        if (socket != null) {
            socket.off("offline_meetup_message", onOfflineMessage);
            socket.off("typing", onTypingEvent);
            socket.off("stop_typing", onStopTypingEvent);
        }
        if (commentEditText != null) {
            // The trimmed draft is saved under roomId, and onResume restores it.
            SessionPrefs.saveChatDraft(roomId, commentEditText.getMentionText().trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are attached before connect, so events that arrive right after connecting are
        // handled.
        socket = ((FenrozaApp) getApplication()).getChatRealtimeClient();
        socket.on("offline_meetup_message", onOfflineMessage);
        socket.on("typing", onTypingEvent);
        socket.on("stop_typing", onStopTypingEvent);
        socket.connect();

        // Joins the meetup room with the room and user ids; a JSON error only prints its stack
        // trace and skips the join.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("user_id", SessionPrefs.getUserId());
            if (socket != null) {
                socket.emit("offline_join_meetup", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a draft with non-blank text replaces the edit text's content.
        String message = SessionPrefs.getChatDraft(roomId);
        if (message != null && message.trim().length() > 0) {
            if (commentEditText != null) {
                commentEditText.setText(message);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the countdown only when none is running and the card already has a meetup bound.
        if (cardController.cardView != null
                && cardController.cardView.countDownTimer == null
                && cardController.cardView.meetup != null) {
            cardController.cardView.startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling and nulling the timer lets onStart start a fresh one when the screen returns.
        if (cardController.cardView != null && cardController.cardView.countDownTimer != null) {
            cardController.cardView.countDownTimer.cancel();
            cardController.cardView.countDownTimer = null;
        }
        // Tells the room that this user stopped typing whenever the screen leaves view.
        sendStopTyping();
    }

    /**
     * Sends every tap on the footer, keyboard switch, edit text and send button to one message
     * asking the user to join; isEventMessage chooses the event or meetup wording. It also empties
     * the comment list.
     */
    public final void disableComposer(final boolean isEventMessage) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FenrozaApp.showMessage(MeetupDetailsActivity.this,
                        isEventMessage ? "Join the event to send message" : "Join the meetup to send message");
            }
        };

        View footer = findViewById(R.id.relativelayout_meetup_detail_footer);
        footer.setClickable(true);
        footer.setOnClickListener(clickListener);
        findViewById(R.id.keyboard_switch_action).setOnClickListener(clickListener);
        findViewById(R.id.keyboard_switch_action).setAlpha(0.5f);

        commentEditText.setOnClickListener(clickListener);
        commentEditText.setFocusableInTouchMode(false);
        commentEditText.setAlpha(0.5f);
        commentEditText.clearFocus();
        sendButton.setOnClickListener(clickListener);
        commentsAdapter.messages.clear();
        commentsAdapter.notifyDataSetChanged();
    }

    /**
     * Emits stop_typing with the room and sender id and name; nothing is sent while no socket has
     * been obtained.
     */
    public final void sendStopTyping() {
        JSONObject data = new JSONObject();
        try {
            data.put("room_id", roomId);
            data.put("from_user_id", SessionPrefs.getUserId());
            data.put("from_user_name", SessionPrefs.getFirstName());
            if (socket != null) {
                socket.emit("stop_typing", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
