/*
 * Renders one meetup chat message row, handles taps, long presses and multi-selection on it, and
 * shows its like and reply controls. bindItem stores the message, position and root view, and
 * toggleSelection and onLongClick later read them, so bindItem must run first. A long press calls
 * toggleSelection, which changes the adapter's selection counters, sets the shared
 * "KEY_MULTIPLE_SELECTED" preference and notifies the adapter's listener. It then rebinds the row
 * so the selection overlay is repainted. bindActions picks which actions are visible and
 * bindLikeAction draws the count. likeItem sends the like to the server and, on success, updates
 * the message and redraws the count.
 */
package com.fenroza.app.features.meetups.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import meetup.chat.listeners.ChatLikeClickListener;
import meetup.chat.listeners.MeetupItemClickListener;

import app.features.meetups.click.ClickTarget;
import app.features.meetups.click.DoubleTapListener;
import app.meetups.callbacks.ChatMessageAdapter;
import app.model.MeetupChatMessage;
import app.common.api.ResponseCallback;
import app.common.share.Vibrations;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class MeetupChatItemCardView extends RelativeLayout implements ClickTarget, View.OnLongClickListener {

    /**
     * May be null, and every use in toggleSelection checks for that first; it is set through
     * setMeetupChatItemListener.
     */
    public MeetupChatItemListener listener;

    @BindView(R.id.imageview_chat_action_like)
    public ImageView imageviewChatActionLike;

    @BindView(R.id.imageview_chat_action_reply)
    public ImageView imageviewChatActionReply;

    @BindView(R.id.textview_like_count)
    public TextView textviewLikeCount;

    @BindView(R.id.linearlayout_like_action)
    public LinearLayout linearLayoutLikeAction;

    @BindView(R.id.linearlayout_chat_action)
    public LinearLayout linearLayoutChatAction;

    /**
     * The root view from the last bindItem call; bindItem casts it to FrameLayout, so it must be
     * one.
     */
    public View itemView;

    /**
     * These three text views are optional and every use checks them for null; the binding class
     * does not assign them.
     */
    public EmojiconTextView textviewMessage;
    public EmojiconTextView textviewSender;
    public EmojiconTextView textviewExtra;

    @BindView(R.id.linearlayout_recent_message_bar)
    public LinearLayout linearLayoutRecentMessageBar;

    /**
     * bindItem sets item and currentItem to the same message; toggleSelection changes item, while
     * onLongClick passes currentItem.
     */
    public MeetupChatMessage item;
    public MeetupChatMessage currentItem;
    /**
     * The adapter index from the last bind, used to index adapter.messages and
     * adapter.selectedPositions.
     */
    public int position = 0;

    public MeetupChatItemCardView(Context context) {
        super(context);
    }

    /**
     * Adds the item to or removes it from the selection.
     * While multi-selection is off, only a `longClick` action starts it; other actions are ignored.
     *
     * @param message  MeetupChatMessage
     * @param v    View
     * @param position int
     * @param action   String
     */
    public void toggleSelection(final MeetupChatMessage message, final View v, final int position, final String action) {

        // A selected message is deselected and an unselected one is selected, so each call flips
        // the state.
        if (message.isSelected()) {

            final Context context = v.getContext();
            // Captured before the rebind so bindItem receives the same root view again.
            final View itemRootView = itemView;

            if (listener != null) {

                // The listener must be a ChatMessageAdapter.ItemListener, or this cast throws
                // ClassCastException. Any other MeetupChatItemListener cannot be used here.
                final ChatMessageAdapter.ItemListener listener = (ChatMessageAdapter.ItemListener)this.listener;

                // selectedCount, selectedPositions, the message flag and selectedIndex are changed
                // together so they stay in step with the selection.
                listener.adapter.selectedCount--;
                // Integer.valueOf makes List.remove remove the value rather than the element at
                // that index.
                listener.adapter.selectedPositions.remove(Integer.valueOf(position));
                listener.adapter.messages.get(position).setSelected(false);
                // selectedIndex counts only messages from other users; for example, two of the
                // user's own messages and one from someone else give a count of 3 and an index of
                // 1.
                if(!listener.adapter.messages.get(position).getFromUserId().equals(SessionPrefs.getUserId())) {
                    listener.adapter.selectedIndex--;
                }

                // Once the last message is deselected the preference flag is cleared, so a later
                // non-long-press action cannot start selection again.
                if(listener.adapter.selectedCount == 0) {
                    SessionPrefs.editor.putBoolean("KEY_MULTIPLE_SELECTED", false).commit();
                    if (listener.adapter.listener != null)
                        (listener.adapter.listener).onSelectionModeChanged(false);
                }
                if(listener.adapter.listener != null)
                    (listener.adapter.listener).onSelectionChanged(listener.adapter.selectedCount, listener.adapter.selectedIndex);

            }
            // Rebinding makes bindItem paint the transparent foreground in place of the overlay.
            this.item.setSelected(false);
            bindItem(this.item, itemRootView, position);
            Vibrations.vibrate(context);

        } else {

            final Context context = v.getContext();
            final View itemRootView = itemView;
            // With selection mode off, only a long press enters it. commit() writes the flag
            // synchronously before the adapter is updated.
            if (!SessionPrefs.prefs.getBoolean("KEY_MULTIPLE_SELECTED", false)) {
                if (!action.equals("longClick")) return;
                else SessionPrefs.editor.putBoolean("KEY_MULTIPLE_SELECTED", true).commit();
            }

            if (listener != null) {
                ChatMessageAdapter.ItemListener listener = (ChatMessageAdapter.ItemListener)this.listener;
                listener.adapter.selectedCount++;
                // The int is autoboxed, so add(Object) appends it as a value.
                listener.adapter.selectedPositions.add(position);
                listener.adapter.messages.get(position).setSelected(true);

                if(!listener.adapter.messages.get(position).getFromUserId().equals(SessionPrefs.getUserId())) {
                    listener.adapter.selectedIndex++;
                }
                // onSelectionModeChanged(true) is sent on every selection, not only on the first
                // one.
                if (listener.adapter.listener != null) {
                    (listener.adapter.listener).onSelectionModeChanged(true);
                    (listener.adapter.listener).onSelectionChanged(listener.adapter.selectedCount, listener.adapter.selectedIndex);
                }
            }

            // Rebinding paints the selection overlay.
            this.item.setSelected(true);
            bindItem(this.item, itemRootView, position);
            Vibrations.vibrate(context);
        }

    }

    /**
     * A deleted message hides the whole action bar. A count of zero or less leaves the count view
     * invisible and empty but still holding its space. A count from 1 to 100 is shown as is, and
     * anything above becomes "100+": 100 shows "100" and 150 shows "100+".
     */
    public final void bindLikeAction(MeetupChatMessage message) {
        /**
         * Reset liked count
         */
        if (message.isDeleted()) {
            linearLayoutChatAction.setVisibility(View.GONE);
        } else {
            linearLayoutChatAction.setVisibility(View.VISIBLE);
            if (message.getLikeCount() <= 0) {
                textviewLikeCount.setVisibility(View.INVISIBLE);
                textviewLikeCount.setText("");
            } else {
                textviewLikeCount.setVisibility(View.VISIBLE);
                textviewLikeCount.setText(message.getLikeCount() > 100 ? "100+" : String.valueOf(message.getLikeCount()));
            }
            // Each bind replaces the click listener with one tied to this message.
            linearLayoutLikeAction.setOnClickListener(new ChatLikeClickListener(this, message));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindItem(
            final MeetupChatMessage message,
            final View itemRootView,
            final int position) {

        // With a null root view nothing is bound and the stored fields keep their old values.
        if (itemRootView != null) {
            this.itemView = itemRootView;
            this.position = position;
            this.currentItem = message;
            this.item = message;

            // One DoubleTapListener is shared by the root and all three text views. A long press
            // on any of them goes to onLongClick.
            final DoubleTapListener doubleTap = new DoubleTapListener(this);
            itemRootView.setOnClickListener(doubleTap);
            itemRootView.setOnLongClickListener(this);

            if (this.textviewMessage != null) {
                this.textviewMessage.setOnClickListener(doubleTap);
                this.textviewMessage.setOnLongClickListener(this);
                this.textviewMessage.setSelected(false);
                this.textviewMessage.setFocusableInTouchMode(false);
            }

            if (this.textviewSender != null) {
                this.textviewSender.setOnClickListener(doubleTap);
                this.textviewSender.setOnLongClickListener(this);
                this.textviewSender.setSelected(false);
                this.textviewSender.setFocusableInTouchMode(false);
            }

            if (this.textviewExtra != null) {
                this.textviewExtra.setOnClickListener(doubleTap);
                this.textviewExtra.setOnLongClickListener(this);
                this.textviewExtra.setSelected(false);
                this.textviewExtra.setFocusableInTouchMode(false);
            }


            // The overlay is the FrameLayout's foreground, so it is drawn over all the row's
            // children.
            if (message.isSelected()) {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.chat_select_overlay));
                ((FrameLayout)itemRootView).setForeground(colorDrawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
                ((FrameLayout)itemRootView).setForeground(colorDrawable);
            }

        }

    }

    // Expands an ellipsized text fully, otherwise limits it to three lines.
    public void ellipsizeText(TextView tv, Spannable spannable) {
        // getLayout returns null until the view has been laid out, and then nothing changes. Only
        // the last line's ellipsis count is checked, so repeated calls switch between three
        // collapsed lines and full text.
        Layout layout = tv.getLayout();
        if(layout!=null) {
            int lines = layout.getLineCount();
            if(lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines-1);
                if (ellipsisCount > 0) {
                    tv.setMaxLines(Integer.MAX_VALUE);
                    tv.setEllipsize(null);
                    tv.setText(spannable);
                } else {
                    tv.setMaxLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setText(spannable);
                }
            }
        }
    }

    public void likeItem(final MeetupChatMessage message) {
        // A message already marked liked sends no requests.
        if(message.isLiked()) return;
        // A message with an attached post also likes that post; the chat-message like below is
        // sent in either case.
        if (message.getPost() != null) {
            ServiceManager.fenrozaServices.likePost(String.valueOf(message.getPost().getId())).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object body, Response response) {
                    JsonElement baseResponse = (JsonElement)body;
                }
            });
        }
        // Call the like rest api
        ChatServiceManager.chatServices.likeGroupChatMessage(message.getId(), SessionPrefs.getUserId()).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object body, Response response) {
                JsonElement baseResponse = (JsonElement)body;
                // The icon, liked flag, count and liked-user list change only on a successful
                // response. For example, a count of 4 becomes 5 and is redrawn by bindLikeAction.
                if (ChatServiceManager.isSuccessful(response)) {
                    /**
                     * Show like action
                     */
                    linearLayoutLikeAction.setVisibility(VISIBLE);
                    imageviewChatActionLike.setVisibility(VISIBLE);
                    imageviewChatActionLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_action_liked));
                    message.setLiked(true);
                    message.increaseLikeCount();
                    message.getLikedUsers().add(SessionPrefs.getUserId());
                    bindLikeAction(message);
                }
            }
        });
    }

    public void bindActions(final MeetupChatMessage message, final int position) {
        // Both actions are hidden only when there is no post, no image and a non-null, empty
        // liked-users list. A null list goes to the else branch.
        if (message.getPost() == null && message.getImageUri() == null && message.getLikedUsers() != null && message.getLikedUsers().size() <= 0) {
            linearLayoutLikeAction.setVisibility(GONE);
            imageviewChatActionReply.setVisibility(GONE);
        } else {
            // Reply is offered only for messages that have an image.
            if (message.getImageUri() == null) {
                linearLayoutLikeAction.setVisibility(VISIBLE);
                imageviewChatActionReply.setVisibility(GONE);
            } else {
                linearLayoutLikeAction.setVisibility(VISIBLE);
                imageviewChatActionReply.setVisibility(VISIBLE);
            }
            // The liked flag is recomputed from the liked users when that list exists; when it is
            // null, the earlier isLiked value is kept.
            if (message.getLikedUsers() != null) {
                if (message.getLikedUsers().contains(SessionPrefs.getUserId())) {
                    message.setLiked(true);
                } else message.setLiked(false);
            }
            if (message.isLiked())
                imageviewChatActionLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_action_liked));
            else
                imageviewChatActionLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_action_unliked_grey));

            bindLikeAction(message);
            // The reply listener carries the position from this bind.
            imageviewChatActionReply.setOnClickListener(new MeetupItemClickListener(this, position));
        }
    }

    /**
     * Scrolls each present text view back to its origin.
     */
    public void resetTextScroll() {
        if(textviewMessage!=null) {
            textviewMessage.setScrollX(0);
            textviewMessage.setScrollY(0);
        }
        if(textviewSender!=null) {
            textviewSender.setScrollX(0);
            textviewSender.setScrollY(0);
        }
        if(textviewExtra!=null) {
            textviewExtra.setScrollX(0);
            textviewExtra.setScrollY(0);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click is performed after it.
        toggleSelection(currentItem, v, position, "longClick");
        return true;
    }

    public void setMeetupChatItemListener(MeetupChatItemListener listener) {
        this.listener = listener;
    }

    /**
     * Has no methods; toggleSelection casts it to ChatMessageAdapter.ItemListener to reach the
     * adapter.
     */
    public interface MeetupChatItemListener {

    }

    /**
     * GONE hides the bar and also frees the space it took.
     */
    public void setRecentMessageBarVisibility(boolean b) {
        if(b)
            linearLayoutRecentMessageBar.setVisibility(View.VISIBLE);
        else
            linearLayoutRecentMessageBar.setVisibility(View.GONE);
    }

}
