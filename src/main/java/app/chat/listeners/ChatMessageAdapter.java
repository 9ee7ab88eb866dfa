/*
 * Feeds a ListView of chat messages, drawing the current user's messages on right-side cards and
 * everyone else's on left-side cards. For each position getView looks at the neighbouring
 * messages. The previous message decides whether a day header is shown, and the next one decides
 * whether this message closes a run by the same sender. Day headers parse timestamps in UTC and
 * compare days in the device's default zone.
 */
package app.chat.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.util.SessionPrefs;

import com.fenroza.app.features.chat.ChatItemLeftCardView;
import com.fenroza.app.features.chat.ChatItemRightCardView;

import app.model.ChatMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ChatMessageAdapter extends BaseAdapter {

    public Context context;
    public List<ChatMessage> messages;
    public String roomId;
    public String currentUserId;

    public ChatMessageAdapter(Context context, String roomId, List<ChatMessage> messages, String currentUserId) {
        super();
        this.roomId = roomId;
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the current user's messages and 1 everyone else's. With getViewTypeCount
        // returning 2, the list only hands back a recycled view of the same type, which keeps the
        // casts in getView valid.
        return SessionPrefs.isCurrentUserId(this.messages.get(position).getFromUserId()) ? 0 : 1;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * One listener is shared by every card this adapter creates, left or right; it overrides no
     * methods.
     */
    public ChatItemLeftCardView.RedirectionListener redirectionListener = new ChatItemLeftCardView.RedirectionListener() {};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = this.messages.get(position);
        // Neighbours are null at the list edges: there is no previous message at position 0 and no
        // next one at the last position.
        ChatMessage previousMessage = null;
        if (position != 0) {
            previousMessage = (ChatMessage) getItem(position - 1);
        }
        int msgCount = getCount();
        boolean isLastInGroup = true;
        ChatMessage nextMessage = null;
        if (position != msgCount - 1) {
            nextMessage = (ChatMessage) getItem(position + 1);
        }
        boolean isCurrentUser = SessionPrefs.isCurrentUserId(message.getFromUserId());
        String previousMessageDate = "";
        if (position > 0) {
            previousMessageDate = previousMessage.getCreatedAtTS();
        }
        String nextMessageDate = "";
        if (nextMessage != null) {
            nextMessageDate = nextMessage.getCreatedAtTS();
        }
        String currentDate = message.getCreatedAtTS();
        // 'Z' is a quoted literal, so the parser's time zone is set to UTC explicitly.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long currentDateLong = 0L;
        long prevDateLong = 0L;
        // At position 0 the previous date is the empty string, so its parse throws after
        // currentDateLong is already set. prevDateLong then stays 0, the epoch, and the first
        // message keeps its header unless it falls on the epoch's day. If the current timestamp
        // itself fails to parse, both values stay 0, the days match and no header is shown.
        try {
            currentDateLong = simpleDateFormat.parse(currentDate).getTime();
            prevDateLong = simpleDateFormat.parse(previousMessageDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Date header; hidden when the previous message is from the same day
        SimpleDateFormat headerFormat = new SimpleDateFormat("EEE, MMM dd, yyyy");
        headerFormat.setTimeZone(TimeZone.getDefault());
        String formatedDate = headerFormat.format(Long.valueOf(currentDateLong));
        headerFormat.format(Long.valueOf(currentDateLong));
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(currentDateLong);
        calendar2.setTimeInMillis(prevDateLong);
        // Both must match for the same day.
        boolean sameDay = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        if (sameDay) {
            formatedDate = null;
        }
        String currentDate2 = message.getCreatedAtTS();
        getCount();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        long curDatelong = 0L;
        long nextDateLong = 0L;
        // For the last message nextMessageDate is empty, so the parse throws and nextDateLong
        // stays 0. The group check below is still skipped because nextMessage is null.
        try {
            curDatelong = simpleDateFormat2.parse(currentDate2).getTime();
            nextDateLong = simpleDateFormat2.parse(nextMessageDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Messages from the same sender within 15 minutes belong to one group
        long groupWindowMs = 15 * 60 * 1000;
        // Example: same sender, next message 10 minutes later gives 600000 ms, under the 900000 ms
        // window, so this message is not last in its group. At 20 minutes (1200000 ms), or with
        // another sender, it stays last.
        if (nextMessage != null && message.getFromUserId().equals(nextMessage.getFromUserId()) && nextDateLong - curDatelong < groupWindowMs) {
            isLastInGroup = false;
        }
        if (isCurrentUser) {
            ChatItemRightCardView view = null;
            // A non-null convertView here is a recycled right card, which the view type of this
            // position guarantees. A new card gets the shared redirection listener once, at
            // creation.
            if (convertView != null) {
                view = (ChatItemRightCardView) convertView;
            } else {
                view = new ChatItemRightCardView(this.context, isCurrentUser);
                view.setRedirectionListener(this.redirectionListener);
            }
            view.bindMessage(message, previousMessage, formatedDate, isLastInGroup);
            return view;
        }
        // Other users' messages take the same path with a left card.
        ChatItemLeftCardView view = null;
        if (convertView != null) {
            view = (ChatItemLeftCardView) convertView;
        } else {
            view = new ChatItemLeftCardView(this.context, isCurrentUser);
            view.setRedirectionListener(this.redirectionListener);
        }
        view.bindMessage(message, previousMessage, formatedDate, isLastInGroup);
        return view;
    }
}
