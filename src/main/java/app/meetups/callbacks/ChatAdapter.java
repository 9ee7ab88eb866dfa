/*
 * Adapts chat messages for a ListView. parseMessage turns one server JSON message into a
 * MessageStatus. The rows are the messages list followed by pendingMessages, and getMessageAt maps
 * a row position onto the right list. getView looks at each row's previous and next neighbours to
 * decide whether to show a day header and a time, and whether the bubble continues a group. It
 * then binds one of three row views picked by getViewType: a system divider, the current user's
 * message, or another user's message.
 */
package app.meetups.callbacks;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.comment.ui.CommentActionListener;
import meetup.chat.listeners.LtorChatItemView;
import meetup.chat.listeners.RtolChatItemView;
import meetup.chat.listeners.SystemMessageSimpleView;
import app.model.MessageStatus;
import app.ui.mention.MentionClickableSpan;
import app.ui.mention.MentionUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

/**
 * Adapter Class For Displaying Messages In Chats
 */
@SuppressWarnings("SameParameterValue")
public class ChatAdapter extends BaseAdapter {

    /**
     * Rows shown after every entry of messages; getMessageAt reaches them by subtracting
     * messages.size() from the position. The list object never changes, but flushPendingMessages
     * empties it.
     */
    public final ArrayList<MessageStatus> pendingMessages;
    /**
     * Confirmed messages, shown first; the field can be reassigned. getCount and getView read both
     * lists directly, so after either list changes notifyDataSetChanged must run before the
     * ListView reads the new count.
     */
    public ArrayList<MessageStatus> messages;
    /**
     * Built by UiHelpers.createGson; parseMessage uses it to map the created_by object to a User
     * and user_mentions to MentionUtils entries.
     */
    public final Gson gson;


    /**
     * Context used to build a new row view when no recycled view of the right class is supplied.
     */
    public Context context;

    /**
     * Both lists start empty, so getCount is 0 until messages are added.
     */
    public ChatAdapter(Context context, CommentActionListener commentActionListener) {
        this.context = context;
        gson = UiHelpers.createGson();
        messages = new ArrayList<>();
        pendingMessages = new ArrayList<>();

    }

    /**
     * Does nothing when no rows are pending. Otherwise it clears the list and then notifies
     * observers, so getCount drops by the number that were pending.
     */
    public void flushPendingMessages() {
        if (pendingMessages.size() > 0) {
            pendingMessages.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Required members (id, text, timestamp, created_by and its id, names and picture) are read
     * with getAsJsonPrimitive; Gson returns null for an absent member, so a missing one makes
     * getAsString throw instead of giving a default.
     */
    public final MessageStatus parseMessage(JsonObject messageObject) {
        String messageId = messageObject.getAsJsonPrimitive("id").getAsString();
        JsonObject createdBy = messageObject.getAsJsonObject("created_by");
        String messageString = messageObject.getAsJsonPrimitive("text").getAsString();
        String timeStampStr = messageObject.getAsJsonPrimitive("timestamp").getAsString();
        String userId = createdBy.getAsJsonPrimitive("id").getAsString();
        // First and last names are trimmed before being joined with one space, so " Ana " and "Li"
        // become "Ana Li", while an empty last name leaves "Ana " with a trailing space.
        String firstName = createdBy.getAsJsonPrimitive("first_name").getAsString().trim();
        String lastName = createdBy.getAsJsonPrimitive("last_name").getAsString().trim();
        String userPicUrl = createdBy.getAsJsonPrimitive("profile_picture").getAsString();
        JsonArray arrayOfMentions = messageObject.getAsJsonArray("user_mentions");
        // Optional members: type and system_message_type fall back to "" when absent, which keeps
        // the later equals calls in getView free of nulls.
        String type = messageObject.has("type") ? messageObject.getAsJsonPrimitive("type").getAsString() : "";
        String systemMessageType = messageObject.has("system_message_type") ? messageObject.getAsJsonPrimitive("system_message_type").getAsString() : "";
        String imageUrl = null;
        String imageId = null;
        // The image member may be missing, JSON null or an object; only an object sets imageId and
        // imageUrl, otherwise both stay null.
        if (messageObject.has("image")) {
            JsonElement imageElement = messageObject.get("image");
            if (!imageElement.isJsonNull()) {
                JsonObject imageObject = messageObject.getAsJsonObject("image");
                imageId = imageObject.get("id").getAsString();
                imageUrl = imageObject.get("image").getAsString();
            }
        }

        // Parse mentions
        Type mentionsArrayListType = new TypeToken<List<MentionUtils>>() {
        }.getType();


        // created_by is read twice: field by field above, and whole here into a User; system rows
        // and the moderator badge later read this User object.
        User createdByUser = gson.fromJson(messageObject.getAsJsonObject("created_by"), User.class);
        // The TypeToken keeps the generic element type so Gson builds MentionUtils objects; if
        // user_mentions is absent the array is null and Gson returns null for the list.
        List<MentionUtils> mentionsList = gson.fromJson(arrayOfMentions, mentionsArrayListType);

        MessageStatus newMessage = new MessageStatus();
        newMessage.setId(messageId);
        newMessage.setUserId(userId);
        newMessage.setName(firstName + " " + lastName);
        newMessage.setUserPic(userPicUrl);
        newMessage.setMessage(messageString);
        newMessage.setTimestampStr(timeStampStr);
        newMessage.setType(type);
        newMessage.setImageUrl(imageUrl);
        newMessage.setImageId(imageId);
        newMessage.setMentions(mentionsList);
        newMessage.setUser(createdByUser);
        newMessage.setSystemMessageType(systemMessageType);
        // Absent is_system_generated counts as false, which makes the row a normal message in
        // getViewType.
        newMessage.setIsSystemMessage(messageObject.has("is_system_generated") && messageObject.getAsJsonPrimitive("is_system_generated").getAsBoolean());

        return newMessage;
    }

    public MessageStatus getMessageAt(int index) {
        // Example: with 10 messages and 2 pending, index 9 reads messages.get(9) and index 11
        // reads pendingMessages.get(1); an index at or past getCount throws.
        return index < messages.size() ? messages.get(index) : pendingMessages.get(index - messages.size());
    }

    /**
     * A system row is type 2 whoever sent it; other rows are 900 when the sender is the current
     * user, 950 otherwise. These codes are not returned from getItemViewType, so the ListView may
     * hand any recycled view to any row, which is why getView checks the view's class before
     * reusing it.
     */
    public int getViewType(MessageStatus messageStatus) {
        if (messageStatus.isSystemMessage) { // divider view
            return 2;
        } else { // message view
            return SessionPrefs.isCurrentUserId(messageStatus.getUserId()) ? 900 : 950;
        }
    }


    @Override
    public int getCount() {
        int actualListSize = messages.size();

        // The count includes pending rows, so they appear below the confirmed messages.
        return actualListSize + pendingMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageStatus messageDataModel = getMessageAt(position);

        MessageStatus currentItem;
        MessageStatus prevItem;
        MessageStatus nextItem;
        View myView = null;

        // prevItem is null on the first row and nextItem is null on the last, and both later
        // branches treat null as "start of group" or "end of group".
        prevItem = position == 0 ? null : getMessageAt(position - 1);
        nextItem = position == getCount() - 1 ? null : getMessageAt(position + 1);
        String currentTs = messageDataModel.getTimestampStr();
        // An empty string stands for "no neighbour" in the timestamp checks that follow.
        String prevTs = position > 0 ? prevItem.getTimestampStr() : "";
        String nextTs = nextItem == null ? "" : nextItem.getTimestampStr();


        String textToShowInHeader = null;
        // Show a date header when the previous message is from another day
        if (!(prevTs == null || prevTs.length() == 0)) {
            long first = AppUtils.parseDateTime(currentTs).getTime();
            long second = AppUtils.parseDateTime(prevTs).getTime();
            // The label is the current message's date as weekday, month, day and year, formatted
            // in the device time zone, the same zone Calendar.getInstance uses for the comparison
            // below.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd, yyyy");
            TimeZone gmtTime = TimeZone.getDefault();
            sdf.setTimeZone(gmtTime);
            String yesterDate = sdf.format((long) first);
            Calendar todayCal = Calendar.getInstance();
            Calendar yesterCal = Calendar.getInstance();
            todayCal.setTimeInMillis(first);
            yesterCal.setTimeInMillis(second);

            boolean sameDay;
            // Same day means equal YEAR and DAY_OF_YEAR, so messages at 23:50 and 00:10 on the
            // next day differ and the later one gets a header.
            sameDay = todayCal.get(Calendar.YEAR) == yesterCal.get(Calendar.YEAR) &&
                    todayCal.get(Calendar.DAY_OF_YEAR) == yesterCal.get(Calendar.DAY_OF_YEAR);

            if (!sameDay) {
                textToShowInHeader = yesterDate;
            }
        }

        // Hide the time only when the next message continues the same user's messages within 15 minutes
        boolean needToShowTime;
        // The last row has no next timestamp, so its time is shown.
        if (nextTs == null || nextTs.length() == 0) {
            needToShowTime = true;
        } else {
            long first = AppUtils.parseDateTime(currentTs).getTime();
            long second = AppUtils.parseDateTime(nextTs).getTime();

            if (nextItem != null) {
                // The time is hidden only when the next row has the same view type, is not a
                // divider, comes from the same user and is less than 900000 ms later. Example:
                // three messages from one user a minute apart show a time only on the third.
                if (getViewType(messageDataModel) == getViewType(nextItem) && getViewType(nextItem) != 2) {
                    if (!messageDataModel.getUserId().equals(nextItem.getUserId())) {
                        needToShowTime = true;
                    } else {
                        if (second - first < 900000L) {
                            needToShowTime = false;
                        } else {
                            needToShowTime = true;
                        }
                    }
                } else {
                    needToShowTime = true;
                }
            } else {
                needToShowTime = true;
            }
        }

        // Each branch below reuses convertView only when it is already the matching view class;
        // otherwise it builds a new one from context.
        int viewType = getViewType(messageDataModel);
        if (viewType == 2) {
            SystemMessageSimpleView messageView;
            if (convertView != null && convertView instanceof SystemMessageSimpleView) {
                messageView = (SystemMessageSimpleView) convertView;
            } else {
                messageView = new SystemMessageSimpleView(context);
            }
            MessageStatus systemMessage = getMessageAt(position);

            messageView.message = systemMessage;

            // The root view's layout params must already be MarginLayoutParams for this cast. The
            // divider gets full width and a 12 dp top margin.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) messageView.rootView.getLayoutParams();
            mlp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mlp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mlp.setMargins(AppUtils.dpToPx(messageView.getResources(), 0), AppUtils.dpToPx(messageView.getResources(), 12), AppUtils.dpToPx(messageView.getResources(), 0), AppUtils.dpToPx(messageView.getResources(), 0));
            messageView.rootView.setLayoutParams(mlp);

            String messageString = messageView.message.getMessage();

            // For the current user's own system rows, the four known types get a fixed
            // first-person sentence; any other type keeps the server text.
            if (SessionPrefs.isCurrentUserId(messageView.message.getUserId())) {
                if (systemMessage.getSystemMessageType().equals("USER_JOINED"))
                    messageString = "You joined this activity.";
                else if (systemMessage.getSystemMessageType().equals("USER_LEFT"))
                    messageString = "You left this activity.";
                else if (systemMessage.getSystemMessageType().equals("USER_EDITED"))
                    messageString = "You edited this activity.";
                else if (systemMessage.getSystemMessageType().equals("USER_CREATED"))
                    messageString = "You created this activity.";
            } else {
                if (systemMessage.getSystemMessageType().equals("USER_JOINED") ||
                        systemMessage.getSystemMessageType().equals("USER_LEFT") ||
                        systemMessage.getSystemMessageType().equals("USER_EDITED") ||
                        systemMessage.getSystemMessageType().equals("USER_CREATED")) {
                    // String.replace swaps every occurrence of "User" for the sender's first name
                    // from the parsed User object.
                    messageString = messageString.replace("User", messageView.message.getUser().firstName);
                }
            }
            // An empty result after trimming leaves titleView untouched.
            messageString = messageString.trim();
            if (!messageString.isEmpty())
                messageView.titleView.setText(messageString);
            myView = messageView;
        } else if (viewType == 900) {
            RtolChatItemView rtolChatItemView;
            if (convertView != null && convertView instanceof RtolChatItemView) {
                rtolChatItemView = (RtolChatItemView) convertView;
                myView = rtolChatItemView;
            } else {
                rtolChatItemView = new RtolChatItemView(context);
                myView = rtolChatItemView;
            }
            rtolChatItemView.message = messageDataModel;


            // Fresh layout params are built on every bind, so margins set for an earlier position
            // do not carry over on a recycled view. The status icons are 16 dp square, for example
            // 32 px at density 2.0.
            LinearLayout.LayoutParams rl_est_params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams avatars_param = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            avatars_param.width = (int) (16 * myView.getContext().getResources().getDisplayMetrics().density);
            avatars_param.height = (int) (16 * myView.getContext().getResources().getDisplayMetrics().density);

            ImageView bg_bubble = (ImageView) myView.findViewById(R.id.iv_bg_bubble);
            // bubbleparam is the same object as rl_est_params, so margins set on it take effect
            // when rl_est_params is applied to messageLayout below.
            LinearLayout.LayoutParams bubbleparam = ((LinearLayout.LayoutParams) rl_est_params);
            boolean needSpaceAtBottom = false;

            // A bubble continues a group only when the previous row is a non-system message from
            // the same user and AppUtils.diffDates gives less than 900000. Every other case,
            // including the first row with a null prevItem, goes through bindBubbleMargins and
            // marks the row as starting a group.
            if (prevItem != null) {
                if (prevItem.isSystemMessage) { // messages below a divider
                    rtolChatItemView.bindBubbleMargins(prevItem, bg_bubble, rl_est_params, avatars_param);
                    needSpaceAtBottom = true;
                } else { // messages below a message
                    if (rtolChatItemView.message.getUserId().equals(prevItem.getUserId())) { // same message coming from same user
                        long first = AppUtils.diffDates(rtolChatItemView.message.getTimestampStr(), prevItem.getTimestampStr());
                        if (first < 900000L) { // coming within 15 minutes
                            bg_bubble.setBackgroundResource(R.drawable.meetup_right_chat_second_bubble_grey_3x);
                            // Continuation bubble: left margin is 120 raw pixels, right margin 16
                            // dp, and each of the three status icons gets a 4 dp top and 8 dp
                            // right margin.
                            bubbleparam.setMargins(120, 0, AppUtils.dpToPxInt(myView.getContext(), 16), 0);
                            avatars_param.setMargins(0, AppUtils.dpToPxInt(myView.getContext(), 4), AppUtils.dpToPxInt(myView.getContext(), 8), 0);
                            rtolChatItemView.statusIcon1.setLayoutParams(avatars_param);
                            rtolChatItemView.statusIcon2.setLayoutParams(avatars_param);
                            rtolChatItemView.statusIcon3.setLayoutParams(avatars_param);
                        } else { // coming after more time
                            needSpaceAtBottom = true;
                            rtolChatItemView.bindBubbleMargins(prevItem, bg_bubble, rl_est_params, avatars_param);
                        }
                    } else { // message from a different user
                        rtolChatItemView.bindBubbleMargins(prevItem, bg_bubble, rl_est_params, avatars_param);
                        needSpaceAtBottom = true;
                    }
                }
            } else { // no prev item
                rtolChatItemView.bindBubbleMargins(prevItem, bg_bubble, rl_est_params, avatars_param);
                needSpaceAtBottom = true;
            }

            // messageLayout2 is set to wrap content in both directions so that short single-line
            // text hugs its bubble.
            rtolChatItemView.messageLayout.setLayoutParams(rl_est_params);
            rtolChatItemView.messageLayout2.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            rtolChatItemView.messageLayout2.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;

            String timeStampStr;
            if (needToShowTime) {
                timeStampStr = AppUtils.formatDate(AppUtils.parseDateTime(rtolChatItemView.message.getTimestampStr()), false);
                rtolChatItemView.messageTimestampView.setText(timeStampStr);
                rtolChatItemView.messageTimestampView.setVisibility(View.VISIBLE);
            } else {
                rtolChatItemView.messageTimestampView.setVisibility(View.GONE);
            }
            // All three text layouts are hidden first, so a recycled view shows only the one
            // picked by length below.
            rtolChatItemView.messageLayout1.setVisibility(View.GONE);
            rtolChatItemView.messageLayout2.setVisibility(View.GONE);
            rtolChatItemView.messageLayout3.setVisibility(View.GONE);

            // HTML-encoding the user's text makes its characters display literally, so only the
            // link and line-break tags added below act as markup.
            String messageString = TextUtils.htmlEncode(rtolChatItemView.message.getMessage());

            // Only the URL that extractUrl returns is turned into a link, but replace wraps every
            // occurrence of that exact string.
            if (AppUtils.containsUrl(messageString)) {
                String url = AppUtils.extractUrl(messageString);
                String linkfiedText = "<a href=\"" + url + "\">" + url + "</a>";
                messageString = messageString.replace(url, linkfiedText);
            }
            // Raw newlines have no effect in HTML, so they become <br/> tags before the text is
            // converted to spans.
            messageString = messageString.replace("\n", "<br/>");
            // Triple spaces are replaced before double spaces. For example, "a   b" becomes
            // "a&#160;b", and four spaces become "&#160; ".
            messageString = messageString.replace("   ", "&#160;");
            messageString = messageString.replace("  ", "&#160;");


            // Layout choice: text with a line break goes to layout 3 with one more <br/> appended;
            // otherwise up to 23 characters goes to layout 2, 24 to 38 to layout 3, and longer
            // text to layout 1. Lengths count the encoded markup, so "a & b" counts as 9
            // characters ("a &amp; b").
            if (messageString.contains("<br/>")) {
                messageString = UiHelpers.concatStrings(messageString, "<br/>");
                rtolChatItemView.messageLayout3.setVisibility(View.VISIBLE);
                SpannableString spanned = new SpannableString(AppUtils.htmlToSpanned(messageString));
                // Mention spans are added after the HTML conversion, using the message id and its
                // mention list.
                spanned = MentionClickableSpan.buildSpannedTextFromList(myView.getContext(), spanned, " meetup comment ", rtolChatItemView.message.getId(), rtolChatItemView.message.getMentions());
                AppUtils.setLinkifiedText(myView.getContext(), rtolChatItemView.messageText3, spanned);
                // Extra right padding is added only on rows that start a group.
                if (needSpaceAtBottom) {
                    rtolChatItemView.applyRightPadding(rtolChatItemView.messageText3);
                }
                // The layout is requested again because the text and the visible layout may change
                // while the view is recycled.
                rtolChatItemView.messageText3.requestLayout();
                rtolChatItemView.messageText3.invalidate();
            } else {
                if (messageString.length() <= 23) {
                    rtolChatItemView.messageLayout2.setVisibility(View.VISIBLE);

                    SpannableString spanned = new SpannableString(AppUtils.htmlToSpanned(messageString));
                    spanned = MentionClickableSpan.buildSpannedTextFromList(myView.getContext(), spanned, " meetup comment ", rtolChatItemView.message.getId(), rtolChatItemView.message.getMentions());
                    AppUtils.setLinkifiedText(myView.getContext(), rtolChatItemView.messageText2, spanned);
                    if (needSpaceAtBottom) {
                        rtolChatItemView.applyRightPadding(rtolChatItemView.messageText2);
                    }
                    rtolChatItemView.messageText2.requestLayout();
                    rtolChatItemView.messageText2.invalidate();
                } else {
                    if (messageString.length() <= 38) {
                        rtolChatItemView.messageLayout3.setVisibility(View.VISIBLE);


                        SpannableString spanned = new SpannableString(AppUtils.htmlToSpanned(messageString));
                        spanned = MentionClickableSpan.buildSpannedTextFromList(myView.getContext(), spanned, " meetup comment ", rtolChatItemView.message.getId(), rtolChatItemView.message.getMentions());
                        AppUtils.setLinkifiedText(myView.getContext(), rtolChatItemView.messageText3, spanned);
                        if (needSpaceAtBottom) {
                            rtolChatItemView.applyRightPadding(rtolChatItemView.messageText3);
                        }
                        rtolChatItemView.messageText3.requestLayout();
                        rtolChatItemView.messageText3.invalidate();
                    } else {
                        rtolChatItemView.messageLayout1.setVisibility(View.VISIBLE);


                        SpannableString spanned = new SpannableString(AppUtils.htmlToSpanned(messageString));
                        spanned = MentionClickableSpan.buildSpannedTextFromList(myView.getContext(), spanned, " meetup comment ", rtolChatItemView.message.getId(), rtolChatItemView.message.getMentions());
                        AppUtils.setLinkifiedText(myView.getContext(), rtolChatItemView.messageText1, spanned);
                        if (needSpaceAtBottom) {
                            rtolChatItemView.applyRightPadding(rtolChatItemView.messageText1);
                        }
                        rtolChatItemView.messageText1.requestLayout();
                        rtolChatItemView.messageText1.invalidate();
                    }
                }
            }
            // The header is set visible or gone in both cases, so a recycled row does not keep an
            // old day header.
            if (textToShowInHeader != null) {
                rtolChatItemView.topTimeStampLayout.setVisibility(View.VISIBLE);
                rtolChatItemView.dayTimeStampView.setText(textToShowInHeader);
            } else {
                rtolChatItemView.topTimeStampLayout.setVisibility(View.GONE);
            }

            // chat_preview_layout is hidden on every bind.
            myView.findViewById(R.id.chat_preview_layout).setVisibility(View.GONE);
        } else if (viewType == 950) {
            // Another user's message.
            LtorChatItemView otherMessageView;
            if (convertView != null && convertView instanceof LtorChatItemView) {
                otherMessageView = (LtorChatItemView) convertView;
                myView = otherMessageView;
            } else {
                otherMessageView = new LtorChatItemView(context);
                myView = otherMessageView;
            }

            otherMessageView.message = messageDataModel;
            // post_media_layout is hidden on every bind.
            otherMessageView.findViewById(R.id.post_media_layout).setVisibility(View.GONE);
            LinearLayout.LayoutParams rl_est_params;

            rl_est_params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ImageView bg_bubble = (ImageView) myView.findViewById(R.id.iv_bg_bubble);
            LinearLayout.LayoutParams bubbleparam = rl_est_params;
            // same is set only for a continuation bubble, and it hides the username and moderator
            // badge below.
            boolean same = false;

            // The grouping rule is the same as for own messages (same user, previous row not a
            // divider, diffDates below 900000), but the non-continuation cases go through
            // bindMessage.
            if (prevItem != null) {
                if (prevItem.isSystemMessage) { // prev item is system message
                    otherMessageView.bindMessage(prevItem, bg_bubble, rl_est_params);
                } else { // prev item is message
                    if (otherMessageView.message.getUserId().equals(prevItem.getUserId())) { // if same user
                        // check time
                        long first = AppUtils.diffDates(otherMessageView.message.getTimestampStr(), prevItem.getTimestampStr());
                        if (first < 900000L) {
                            same = true;
                            bg_bubble.setBackgroundResource(R.drawable.rounded_corner_8dp_bg_white);
                            // Continuation: the existing left margin is kept, the right margin is
                            // 120 raw pixels, and the secondary layout gets a 3 dp top margin.
                            bubbleparam.setMargins(bubbleparam.leftMargin, 0, 120, 0);
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) otherMessageView.secondaryLayout.getLayoutParams();
                            mlp.topMargin = AppUtils.dpToPx(otherMessageView.getResources(), 3);
                        } else {
                            otherMessageView.bindMessage(prevItem, bg_bubble, rl_est_params);
                        }
                    } else {
                        otherMessageView.bindMessage(prevItem, bg_bubble, rl_est_params);
                    }
                }
            } else {
                otherMessageView.bindMessage(prevItem, bg_bubble, rl_est_params);
            }

            otherMessageView.messageLayout.setLayoutParams(rl_est_params);
            otherMessageView.secondaryLayout.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            otherMessageView.secondaryLayout.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;

            String timeStampStr;
            if (needToShowTime) {
                timeStampStr = AppUtils.formatDate(AppUtils.parseDateTime(otherMessageView.message.getTimestampStr()), false);
                otherMessageView.messageTimestampView.setText(timeStampStr);
                otherMessageView.messageTimestampView.setVisibility(View.VISIBLE);
            } else {
                otherMessageView.messageTimestampView.setVisibility(View.GONE);
            }
            otherMessageView.messageLayout.setVisibility(View.GONE);

            String messageString = TextUtils.htmlEncode(otherMessageView.message.getMessage());
            if (AppUtils.containsUrl(messageString)) {
                String url = AppUtils.extractUrl(messageString);
                String linkfiedText = "<a href=\"" + url + "\">" + url + "</a>";
                messageString = messageString.replace(url, linkfiedText);
            }
            messageString = messageString.replace("\n", "<br/>");
            // Same whitespace handling as for own messages: triple spaces are replaced first, then
            // double spaces.
            messageString = messageString.replace("   ", "&#160;");
            messageString = messageString.replace("  ", "&#160;");

            otherMessageView.messageLayout.setVisibility(View.VISIBLE);
            otherMessageView.usernameView.setText(otherMessageView.message.getName());
            otherMessageView.usernameView.setVisibility(same ? View.GONE : View.VISIBLE);

            // The badge needs both a group start and an admin sender, as read from the User parsed
            // out of created_by.
            otherMessageView.moderatorBadge.setVisibility(!same && otherMessageView.message.getUser().isAdmin ? View.VISIBLE : View.GONE);
            // Text of any length goes into the single messageText view; this branch has no choice
            // of layout by length.
            SpannableString spanned = new SpannableString(AppUtils.htmlToSpanned(messageString));
            AppUtils.setLinkifiedText(otherMessageView.getContext(), otherMessageView.messageText, spanned);
            otherMessageView.messageText.requestLayout();
            otherMessageView.messageText.invalidate();

            if (textToShowInHeader != null) {
                otherMessageView.topTimeStampLayout.setVisibility(View.VISIBLE);
                otherMessageView.dayTimeStampView.setText(textToShowInHeader);
            } else {
                otherMessageView.topTimeStampLayout.setVisibility(View.GONE);
            }

            myView.findViewById(R.id.chat_preview_layout).setVisibility(View.GONE);
        }


        // getViewType returns only 2, 900 or 950, so one branch always sets myView; its params are
        // then replaced with full width and wrapped height.
        if (myView != null) {
            myView.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        return myView;

    }

}
