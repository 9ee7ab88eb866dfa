/*
 * Feeds a list view of live meetup chat messages, choosing among four row kinds: join notices,
 * other system notices, the current user's messages and other users' messages. getItemViewType
 * picks the kind from the system flag, the message type and the sender. getView then builds or
 * recycles the matching card, using the neighbouring messages to decide on a day header, a
 * timestamp, or merging the bubble with the one above. Selection state lives in selectedPositions
 * and the two counters, which clearSelection resets together with a session preference flag. The
 * context must be a LiveMeetupActivity, since getView casts it to read its unread count.
 */
package app.meetups.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemLeftCardView;
import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemRightCardView;
import com.fenroza.app.features.meetups.chat.LiveMeetupUserJoinSystemMessageCard;
import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.model.MeetupChatMessage;
import app.common.share.Vibrations;
import meetup.chat.listeners.ChatImageClickListener;
import meetup.chat.listeners.LeftCardGestureListener;
import meetup.chat.listeners.LeftCardSpanClickListener;
import meetup.chat.listeners.LeftCardTouchListener;
import meetup.chat.listeners.SystemMessageView;
import app.ui.mention.MentionClickableSpan;
import app.ui.topbar.LinkTouchListener;
import app.util.AppUtils;
import app.util.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * конкретизирует базовый адаптер для сообщений в чате
 * нельзя использовать этот класс в разных частях приложения, так как он работает (инициализируется) по контексту
 * <p/>
 */
public class ChatMessageAdapter extends BaseAdapter {

//region fields
    public List<MeetupChatMessage> messages;
    /**
     * Receiver for selection mode and selection count changes; the constructor does not assign it,
     * so it is set from outside.
     */
    public MeetupChatAdapterListener listener;

    /**
     * Cast to LiveMeetupActivity in getView, and also used for vibration and for building new
     * cards.
     */
    public Context context;
    /**
     * Reset to zero by clearSelection together with selectedIndex.
     */
    public int selectedCount = 0;
    public int selectedIndex = 0;
    public  MeetupChatItemCardView.MeetupChatItemListener chatItemListener;
    /**
     * Adapter positions of the selected messages, in the order they were added; element 0 is what
     * getFirstSelectedPosition reports. The positions are not remapped when the message list
     * changes.
     */
    public ArrayList<Integer> selectedPositions;

    /**
     * Unselects every message at a recorded position, then empties the position list, zeroes both
     * counters, redraws the list, stores false under the multiple-selection key and vibrates.
     */
    public void clearSelection() {
        for (int i = 0; i < selectedPositions.size(); i++) {
            try {
                MeetupChatMessage selMessage = (MeetupChatMessage) getItem(selectedPositions.get(i));
                selMessage.setSelected(false);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        selectedPositions.clear();
        selectedIndex = 0;
        selectedCount = 0;
        notifyDataSetChanged();

        SessionPrefs.editor.putBoolean("KEY_MULTIPLE_SELECTED", false).commit();
        Vibrations.vibrate(context);
    }


    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, see getItemId, so they cannot stay attached to a message when
        // rows shift.
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Kinds: 0 any other system message, 1 a system message of type USER_JOINED, 2 sent by the
        // current user, 3 sent by anyone else. The system flag is checked first, so a system
        // message from the current user is still 0 or 1.
        MeetupChatMessage item = messages.get(position);
        boolean isMe = SessionPrefs.isCurrentUserId(item.getFromUserId());
        if (item.isSystemGenerated()) {
            // equals is called on getType, so a system message must carry a non-null type.
            if (item.getType().equals("USER_JOINED")) {
                return 1;
            }
            return 0;
        }
        if (!isMe) {
            return 3;
        }
        return 2;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of kinds getItemViewType returns; getView casts a recycled
        // convertView to the card class of the row's kind, which holds because the list recycles
        // views per kind.
        return 4;
    }




    /**
     * Collects message ids in selection order; unlike clearSelection, a position past the end of
     * the list throws here.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            ids.add(((MeetupChatMessage) getItem(selectedPositions.get(i))).getId());
        }
        return ids;
    }

    public int getFirstSelectedPosition() {
        // -1 signals an empty selection.
        if (selectedPositions.size() == 0) {
            return -1;
        }
        return selectedPositions.get(0);
    }

    /**
     * Returns the sender id, then the sender first name, of the first selected message. Needs at
     * least one selection: with none, the lookup is made at position -1.
     */
    public ArrayList<String> getSelectedUserInfo() {
        ArrayList<String> userInfo = new ArrayList<>();
        userInfo.add(((MeetupChatMessage) getItem(getFirstSelectedPosition())).getFromUserId());
        userInfo.add(((MeetupChatMessage) getItem(getFirstSelectedPosition())).getFromUserFirstName());
        return userInfo;
    }

    /**
     * Keeps the caller's list itself, so changes made to it appear after notifyDataSetChanged. One
     * ItemListener is shared by every card this adapter builds.
     */
    public ChatMessageAdapter(Context context, List<MeetupChatMessage> objects) {
        this.context = context;
        messages = objects;
        selectedPositions = new ArrayList<>();
        chatItemListener = new ItemListener(this);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    // This is where the magic is done, must apply here all the ui transformations
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Neighbours are null at the ends of the list; previousMessage feeds the day header and
        // bubble merging, nextMessage the timestamp rule.
        final MeetupChatMessage chatMessage = messages.get(position);
        final MeetupChatMessage previousMessage = (position == 0) ? null : (MeetupChatMessage) getItem(position - 1);
        final MeetupChatMessage nextMessage = (position == getCount() - 1) ? null : (MeetupChatMessage) getItem(position + 1);
        SessionPrefs.isCurrentUserId(chatMessage.getFromUserId());
        // An empty date stands for a missing neighbour; parsing it throws ParseException and the
        // matching time stays 0.
        String previousDate = "";
        if(position > 0){
            previousDate = previousMessage.getCreatedAtTS();
        }
        String nextDate = "";
        if (nextMessage != null) {
            nextDate = nextMessage.getCreatedAtTS();

        }
        // The unread count from the hosting activity is kept only on the one row where it equals
        // min(size, 50) minus the position, and is 0 everywhere else. For example, with 80
        // messages and an unread count of 5, only position 45 keeps 5, and that row later shows
        // the recent message bar.
        int initialLastMessageIndex = ((LiveMeetupActivity) context).unreadCount;

        if (initialLastMessageIndex != (messages.size() <50?messages.size():50) - position) {
            initialLastMessageIndex = 0;
        }
        //region MessageHeader
        String date = chatMessage.getCreatedAtTS();

        // Parses this and the previous timestamp; if this one fails both stay 0, and if only the
        // previous one fails, as on the first row where the previous date is empty, the previous
        // time stays 0.
        SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" +
                ".SSS'Z'");
        long millisecondsSinceEpoch = 0, millisecondsSinceEpoch1 = 0;
        try {

            millisecondsSinceEpoch = dateParser.parse(date).getTime();
            millisecondsSinceEpoch1 = dateParser.parse(previousDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM dd, " +
                "yyyy");
        TimeZone zone = TimeZone.getDefault();
        formatter.setTimeZone(zone);

        // The header text is formatted in the device's default zone, the same zone the Calendar
        // comparison below uses.
        String dayHeader = formatter.format(millisecondsSinceEpoch);
        formatter.format(millisecondsSinceEpoch);
        // Two messages count as the same day when their local year and day of year match. On the
        // first row the previous time is 0, so the header shows unless the message falls on that
        // same local day.
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        date1.setTimeInMillis(millisecondsSinceEpoch);
        date2.setTimeInMillis(millisecondsSinceEpoch1);
        boolean sameDay = date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
        // The date header is shown only when the day changes from the previous message
        if (sameDay) {
            dayHeader = null;
        }
        //EndregionMessageHeader

        //region MessageFooter
        date = chatMessage.getCreatedAtTS();
        getCount();

        // Parses this and the next timestamp for the timestamp rule; on the last row the next date
        // is empty, but nextMessage is null there so the parsed value is never read.
        SimpleDateFormat dateParser1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" +
                ".SSS'Z'");
        long millisecondsSinceEpoch2 = 0, millisecondsSinceEpoch3 = 0;
        try {

            millisecondsSinceEpoch2 = dateParser1.parse(date).getTime();
            millisecondsSinceEpoch3 = dateParser1.parse(nextDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //EndregionMessageFooter
        //region CellForRowAtIndex

        boolean st_time = true;
        // The time shows unless the next message is from the same sender and less than 15 minutes
        // (900000 ms) later. For example, a message at 10:00 followed by one from the same sender
        // at 10:05 hides its time, since 300000 is under 900000; the last row and any change of
        // sender show it.
        if (nextMessage != null) {
            if (!chatMessage.getFromUserId().equals(nextMessage.getFromUserId())) {
                st_time = true;
            } else {
                long diff_in_minutes = (millisecondsSinceEpoch3 - millisecondsSinceEpoch2);
                if (diff_in_minutes < 15 * 60 * 1000) {
                    st_time = false;
                }
            }
        }

        int type = getItemViewType(position);

        // Join notice: the sender name in bold and in the card's name colour, followed by the rest
        // of the text.
        if (type == 1) {

            LiveMeetupUserJoinSystemMessageCard view;
            if (convertView == null) {
                view = new LiveMeetupUserJoinSystemMessageCard(context);
            } else {
                view = (LiveMeetupUserJoinSystemMessageCard) convertView;
            }

            view.message = chatMessage;


            String message = (view.message).getText().trim();
            // Blank text returns the card without touching its text or image views.
            if (TextUtils.isEmpty(message)) {
                return view;
            }

            String username = null;

            // Without a first name the sender is the first space-separated word; a one-word text
            // is set as plain text, with no colour, markup or profile image.
            if (TextUtils.isEmpty(view.message.getFromUserFirstName())) {
                String[] messageParts = message.split(" ");
                if (messageParts.length == 1) {
                    username = messageParts[0];
                    view.systemMessage.setText(username);
                    return view;
                }
                username = messageParts[0];
            } else {
                // With a first name, the text is still cut at the name's length below, so it is
                // expected to begin with that name.
                username = view.message.getFromUserFirstName();
            }


            String userTextColor = view.getUserNameColor();

            // Name and remainder are both HTML-encoded, so only the font and bold tags added here
            // are read as markup.
            String user = "<font color=\"" + userTextColor + "\"><b>" + TextUtils.htmlEncode(username) + "</b></font>";

            String remainingMessage = TextUtils.substring(message, username.length(), message.length());
            // A remainder over 40 characters has the text between its first '(' and last ')' cut
            // to 30 characters plus an ellipsis. For example, 45 characters inside the parentheses
            // become their first 30 followed by the ellipsis; 30 or fewer are left alone.
            if (remainingMessage.length() > 40) {
                try {
                    int open = TextUtils.indexOf(remainingMessage, '(');
                    int close = TextUtils.lastIndexOf(remainingMessage, ')');
                    String jobInfo = TextUtils.substring(remainingMessage, open+1, close);
                    if (jobInfo.length() > 30) {
                        String trimmedJobInfo = TextUtils.substring(jobInfo, 0, 30);
                        remainingMessage = TextUtils.substring(remainingMessage, 0, open) + "(" + trimmedJobInfo + "…) " + TextUtils.substring(remainingMessage, close + 1, remainingMessage.length());
                    }
                } catch (NullPointerException | StringIndexOutOfBoundsException e) {
                    // Missing or misordered parentheses can give invalid substring bounds; the
                    // exception is logged and the remainder is shown as it was.
                    FirebaseCrashlytics.getInstance().log("Catch error while setting join message " + remainingMessage);
                }
            }

            message = user + TextUtils.htmlEncode(remainingMessage);
            Spanned markedMessage = null;
            if (!TextUtils.isEmpty(message)) {
                markedMessage = AppUtils.htmlToSpanned(message);
            }

            view.systemMessage.setText(markedMessage);
            AppUtils.loadImageSimple( view.userImage, view.message.getFromUserProfilePic() );
            return view;
        }
        // Any other system message shows its trimmed text at full width under a 12 dp top margin.
        if(type == 0 ) {
            //region system generated message
            SystemMessageView v;

            if (convertView != null) {
                v = (SystemMessageView) convertView;
            } else {
                v = new SystemMessageView(context);
            }

            v.message = chatMessage;

            // The params are rewritten on every bind, so recycled views get the same size and
            // margins.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.rootView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setMargins(AppUtils.dpToPx(v.getResources(), 0), AppUtils.dpToPx(v.getResources(), 12), AppUtils.dpToPx(v.getResources(), 0),
                    AppUtils.dpToPx(v.getResources(), 0));
            v.rootView.setLayoutParams(params);

            String text = v.message.getText().trim();
            if (text.isEmpty()) {
                return v;
            }

            v.titleView.setText(text);

            return v;
            //endregion


        }
        else if (type ==2){
            //region ChatItemRightCardView
            LiveMeetupChatItemRightCardView view;
            // Recycled cards already carry chatItemListener from when they were built, so it is
            // set only on new ones. All drawing of the current user's messages is left to
            // bindData.
            if (convertView != null) {
                view = (LiveMeetupChatItemRightCardView) convertView;
            } else {
                view = new LiveMeetupChatItemRightCardView(context);

                view.setMeetupChatItemListener(chatItemListener);
            }
            // bindData gets the day header (null when the day has not changed), the timestamp flag
            // and the unread marker worked out above.
            view.bindData(chatMessage, previousMessage, dayHeader, st_time, position, initialLastMessageIndex);

            return view;
            //endregion
        }
        else {
            //region ChatItemLeftCardView
            LiveMeetupChatItemLeftCardView view;
            // Each view this branch may hide is set explicitly on every pass, since a recycled
            // card keeps the state of the message it showed before.
            if (convertView != null) {
                view = (LiveMeetupChatItemLeftCardView) convertView;
            } else {
                view = new LiveMeetupChatItemLeftCardView(context);
                view.setMeetupChatItemListener(chatItemListener);
            }

            view.item = chatMessage;

            view.profilePicture.setVisibility(View.GONE);
            FrameLayout.LayoutParams msgParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Becomes true when this message is merged into the bubble above, which later hides
            // the name and the moderator badge.
            boolean combineMessages = false;

            ImageView bgBubble = (ImageView) view.findViewById(R.id.iv_bg_bubble);
            // Merging needs a previous message that is not system generated, from the same sender
            // and under 15 minutes apart by AppUtils.diffMillis. Every other case, including the
            // first row where previousMessage is null, goes through bindMessage.
            if (previousMessage != null) {

                if (previousMessage.isSystemGenerated()) {
                    view.bindMessage(previousMessage, bgBubble, msgParams);
                } else {
                    if (view.item.getFromUserId().equals(previousMessage.getFromUserId())) {
                        if (AppUtils.diffMillis(view.item.getCreatedAtTS(), previousMessage.getCreatedAtTS()) < 15 * 60 * 1000) {
                            bgBubble.setBackgroundResource(R.drawable.rounded_corner_6dp_bg_white);
                            // setMargins takes pixels, so the 120 right margin is not scaled by
                            // density, unlike the 3 dp top margin below.
                            msgParams.setMargins(msgParams.leftMargin, 0, 120, 0);

                            ViewGroup.MarginLayoutParams curContLp = (ViewGroup.MarginLayoutParams) view.messageLayout.getLayoutParams();
                            curContLp.topMargin = AppUtils.dpToPx(view.getResources(), 3);
                            combineMessages = true;
                        } else {
                            view.bindMessage(previousMessage, bgBubble, msgParams);
                        }
                    } else {
                        view.bindMessage(previousMessage, bgBubble, msgParams);
                    }
                }


            } else {
                view.bindMessage(previousMessage, bgBubble, msgParams);
            }

            // Applies the params filled in above, by the merge branch or by bindMessage.
            view.messageLayout.setLayoutParams(msgParams);

            if (st_time) {

                // Clock time of the message, shown only when the timestamp rule allows it.
                date = AppUtils.formatClockTime(view.item.getCreatedAtTS());

                view.messageTimestamp.setText(date);

                view.messageTimestamp.setVisibility(View.VISIBLE);

            } else {
                view.messageTimestamp.setVisibility(View.GONE);
            }

            view.messageLayout2.setVisibility(View.GONE);

            // The text line is hidden for an empty text, but removed and deleted messages show it
            // again with their notice.
            String text3 = view.item.getText();


            if (text3.equals("")) {
                    view.textviewSender.setVisibility(View.GONE);
            } else {
                view.textviewSender.setVisibility(View.VISIBLE);
            }
            // The raw text is kept for URL detection while the encoded copy is displayed. The URL
            // from extractUrl is encoded the same way so it can be found in the encoded text, and
            // replace turns every occurrence of it into a link.
            String rawText = text3;
            text3 = TextUtils.htmlEncode(rawText);
            if (AppUtils.containsUrl(rawText)) {
                String url = TextUtils.htmlEncode(AppUtils.extractUrl(rawText));
                String linkDesc = "<a href=\"" + url + "\">" + url + "</a>";
                text3 = text3.replace(url, linkDesc);
            }

            // Three spaces are replaced before two. Otherwise "   " would become "&#160; ". For
            // example, "a   b" becomes "a&#160;b".
            text3 = text3.replace("\n", "<br/>").replace("   ","&#160;").replace("  ","&#160;");



            view.messageLayout2.setVisibility(View.VISIBLE);

            view.userNameText.setText(view.item.getFromUserFirstName());
            int visibility;
            visibility = combineMessages ? View.GONE : View.VISIBLE;
            view.userNameText.setVisibility(visibility);
            view.moderatorBadge.setVisibility(!combineMessages && view.item.isAdmin() ? View.VISIBLE : View.GONE);

            view.userNameText.setTextColor(Color.parseColor(view.item.getUserNameColor()));

            // Removed is checked before deleted, so a message that is both shows the moderator
            // notice; either notice replaces the prepared HTML entirely.
            if (view.item.isRemoved()) {
                view.textviewSender.setTextColor(Color.parseColor("#B1B1B1"));
                view.textviewSender.setVisibility(View.VISIBLE);
                text3 = "This message was deleted by Moderators ";
            } else if (view.item.isDeleted()) {
                view.textviewSender.setTextColor(Color.parseColor("#B1B1B1"));
                view.textviewSender.setVisibility(View.VISIBLE);
                text3 = "This message was deleted ";
            } else {
                view.textviewSender.setTextColor(Color.parseColor("#4A434E"));
            }


            SpannableString finalText = new SpannableString(AppUtils.htmlToSpanned(text3));


            // Mention spans are added only when the message is neither deleted, hidden nor
            // removed.
            if (!view.item.isDeleted() && !view.item.isHidden() && !view.item.isRemoved() ) {
                finalText = MentionClickableSpan.buildSpannedText(view.getContext(), finalText, " meetup comment ", view.item.getId(), view.item.getMentions());
            }
            AppUtils.setLinkifiedText(view.getContext(), view.textviewSender, finalText);

            view.textviewSender.requestLayout();

            view.textviewSender.invalidate();
            //endregion


            if (dayHeader != null) {

                // The day header shows only on the first message of a local day.
                view.topTimestampLayout.setVisibility(View.VISIBLE);
                view.dayTimestamp.setText(dayHeader);

            } else {

                // Overridden right below by the unread marker, so only that later call decides the
                // bar.
                view.setRecentMessageBarVisibility(false);

                view.topTimestampLayout.setVisibility(View.GONE);

            }

            // The bar shows only on the one row that kept the unread count at the start of
            // getView.
            if (initialLastMessageIndex != 0) {
                view.setRecentMessageBarVisibility(true);
            } else {
                view.setRecentMessageBarVisibility(false);
            }
            view.resetTextScroll();
            view.findViewById(R.id.chat_preview_layout).setVisibility(View.GONE);


            //region BindAttachments
            TextView replyTv = (TextView) view.findViewById(R.id.tv_reply_text);
            ImageView replyView = (ImageView) view.findViewById(R.id.reply_view_image);

            // Both reply views start hidden and are shown only when there is something to reply
            // to; removed or deleted messages never show one.
            view.replyView.setVisibility(View.GONE);
            replyView.setVisibility(View.GONE);

            if (!view.item.isRemoved() && !view.item.isDeleted()) {
                try {
                    // A reply to another message is shown as name, colon, text with the name
                    // greyed; without one, a non-empty topic reply string is shown plain with a
                    // different indicator colour.
                    MeetupChatMessage replyMsg = view.item.getReplyMessage();
                    if (replyMsg != null) {

                        view.replyView.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.iv_reply_indicator).setBackgroundColor(Color.parseColor("#FDB715"));

                        // The media placeholder appears when the replied message has no text.
                        if (replyMsg.getText().equals(""))
                            view.findViewById(R.id.empty_text_media_layout).setVisibility(View.VISIBLE);
                        else
                            view.findViewById(R.id.empty_text_media_layout).setVisibility(View.GONE);
                        String repliedUserName = replyMsg.getFromUserFirstName();

                        // Replies from the current user are labelled You.
                        if (SessionPrefs.isCurrentUserId(replyMsg.getFromUserId())) {
                            repliedUserName = "You";
                        }
                        // The grey span below covers the first repliedUserName.length()
                        // characters, which is the name because the reply text starts with it.
                        String rawReply = repliedUserName + ": " + replyMsg.getText();
                        String text2 = TextUtils.htmlEncode(rawReply);

                        if (AppUtils.containsUrl(rawReply)) {
                            String url = TextUtils.htmlEncode(AppUtils.extractUrl(rawReply));
                            text2 = text2.replace(url, "<a href=\"" + url + "\">" + url + "</a>");
                        }

                        SpannableString finalTextReply = new SpannableString(Html.fromHtml(text2));
                        finalTextReply.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, repliedUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        replyTv.setOnTouchListener(new LinkTouchListener(finalTextReply));
                        replyTv.setText(finalTextReply);
                        replyTv.setOnClickListener(new LeftCardSpanClickListener(view, replyTv, finalTextReply));

                        if (replyMsg.hasImage()) {
                            replyView.setVisibility(View.VISIBLE);

                            AppUtils.loadUriImage(replyView, replyMsg.getImageUri());

                            Uri imageUri = replyMsg.getImageUri();
                            replyView.setOnClickListener(new ChatImageClickListener(view, imageUri, replyView));
                        }
                    } else {
                        // For topic reply, the reply is a string
                        if (!view.item.getTopicReply().isEmpty()) {

                            view.replyView.setVisibility(View.VISIBLE);

                            view.findViewById(R.id.iv_reply_indicator).setBackgroundColor(Color.parseColor("#36B0E4"));

                            replyTv.setText(view.item.getTopicReply());
                        }

                    }
                } catch (Exception e) {
                    // Any failure while building the reply is recorded with Crashlytics and the
                    // row is still returned, with whatever reply views were set before the
                    // failure.
                    FirebaseCrashlytics.getInstance().recordException( e);
                }
            }


            // Media shows for messages with an image flag that are neither deleted nor removed;
            // hidden messages still show it.
            if (view.item.hasImage() && !view.item.isDeleted() && !view.item.isRemoved()) {
                view.postMediaLayout.setVisibility(View.VISIBLE);

                Uri imageUri, videoUri;
                String imageUrl = "";
                String videoUrl = "";

                imageUri = view.item.getImageUri();
                videoUri = view.item.getVideoUri();

                // A missing URI leaves its path empty, which picks the branch below: an image
                // wins, a path containing gif loads with defaults, and otherwise a video, or one
                // still uploading, loads its URI into the same image view.
                if (imageUri != null)
                    imageUrl = imageUri.getPath();

                if (videoUri != null)
                    videoUrl = videoUri.getPath();

                if(!imageUrl.isEmpty()) {

                    if(imageUri.getPath().contains("gif")) {
                        AppUtils.loadUriWithDefaults( view.postImage, imageUri );
                    } else {
                        AppUtils.loadUriImage( view.postImage, imageUri );
                    }

                } else if(!videoUrl.isEmpty() || view.item.isVideoUploading()) {

                    AppUtils.loadUriImage( view.postImage, videoUri );
                }

                // The play icon marks a video with a non-empty path, whether or not an image was
                // loaded too.
                if (videoUri != null && !videoUri.getPath().isEmpty()) {
                    view.playIcon.setVisibility(View.VISIBLE);
                } else {
                    view.playIcon.setVisibility(View.GONE);
                }
                // Final copies for the gesture listener, which gets the video URI, the image path
                // string and the image URI.
                final Uri vUri = videoUri;
                final Uri img = imageUri;
                final String videoMediaURl = imageUrl;

                final GestureDetector gesture = new GestureDetector(new LeftCardGestureListener(view, vUri, videoMediaURl, img));

                // Touches on the media area go through the gesture detector rather than a click
                // listener.
                view.postMediaLayout.setOnTouchListener( new LeftCardTouchListener( gesture ) );
            } else {
                view.postMediaLayout.setVisibility(View.GONE);
            }

            // The link preview shows only on visible messages with a non-empty preview. Each of
            // image, title, description and source is shown only when that field is non-empty, so
            // a recycled card never keeps an old field.
            if (!view.item.isDeleted() && !view.item.isRemoved() && !view.item.isHidden()) {
                if (view.item.hasPreview()) {
                    if (!view.item.getPreview().isEmpty()) {
                        view.preViewContainer.setVisibility( View.VISIBLE );

                        if (!TextUtils.isEmpty( view.item.getPreview().getImage_url() )) {
                            view.preViewImage.setVisibility( View.VISIBLE );

                            AppUtils.loadImageSimple( view.preViewImage, view.item.getPreview().getImage_url() );
                        } else {
                            view.preViewImage.setVisibility( View.GONE );
                        }
                        if (!TextUtils.isEmpty( view.item.getPreview().getTitle() )) {
                            view.preViewTitle.setVisibility( View.VISIBLE );
                            view.preViewTitle.setText( view.item.getPreview().getTitle() );
                        } else {
                            view.preViewTitle.setVisibility( View.GONE );
                        }

                        if (!TextUtils.isEmpty( view.item.getPreview().getDescription() )) {
                            view.preViewDescription.setVisibility( View.VISIBLE );
                            view.preViewDescription.setText( view.item.getPreview().getDescription() );
                        } else {
                            view.preViewDescription.setVisibility( View.GONE );
                        }

                        if (!TextUtils.isEmpty( view.item.getPreview().getSource() )) {
                            view.preViewSource.setVisibility( View.VISIBLE );
                            view.preViewSource.setText( view.item.getPreview().getSource() );
                        } else {
                            view.preViewSource.setVisibility( View.GONE );
                        }
                    } else {
                        view.preViewContainer.setVisibility( View.GONE );
                    }
                } else {
                    view.preViewContainer.setVisibility( View.GONE );
                }
            } else {
                view.preViewContainer.setVisibility( View.GONE );
            }



            // Actions and selection are bound last, after all content views are set, each with the
            // row position.
            view.bindActions(view.item, position);
            //endregion
            view.bindItem(view.item, view.selectionLayout,position);

            return  view;


        }

    }

    /**
     * Callbacks for selection mode turning on or off, and for the counts of selected messages and
     * selected users.
     */
    public interface MeetupChatAdapterListener {
        void onSelectionModeChanged(boolean visible);

        void onSelectionChanged(int selectedMessages, int selectedUsers);
    }

    /**
     * Handed to each message card, which reaches the adapter through it to update the selection.
     */
    public static class ItemListener implements MeetupChatItemCardView.MeetupChatItemListener {
        /**
         * Set once by the constructor; each ChatMessageAdapter builds exactly one of these
         * listeners.
         */
        public final ChatMessageAdapter adapter;

        public ItemListener(ChatMessageAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
