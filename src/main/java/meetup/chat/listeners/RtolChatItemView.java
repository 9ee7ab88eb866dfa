/*
 * Builds the row for the current user's own messages in the meetup chat, with three bubble slots
 * that each hold a message layout, an emoji text view and a status icon. The constructor inflates
 * the layout into this view, caches the children and hides all three status icons. The caller sets
 * message before bindBubbleMargins, which spaces the bubble against a neighbouring message and
 * gives the status icons one shared layout. applyRightPadding widens a text view's right padding.
 */
package meetup.chat.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.features.chat.ChatItemLeftCardView;
import com.fenroza.moschool.R;

import app.model.MessageStatus;
import app.util.AppUtils;

public class RtolChatItemView extends RelativeLayout {
    public TextView dayTimeStampView;
    /**
     * The current row's message. bindBubbleMargins compares its sender with the neighbour's and
     * dereferences it whenever the neighbour is a non-system message.
     */
    public MessageStatus message;
    public RelativeLayout messageLayout;
    public RelativeLayout rootView;
    public RelativeLayout topTimeStampLayout;
    public TextView messageTimestampView;

    public View messageLayout1;
    public EmojiconTextView messageText1;
    public ImageView statusIcon1;

    public View messageLayout2;
    public EmojiconTextView messageText2;
    public ImageView statusIcon2;

    public View messageLayout3;
    public EmojiconTextView messageText3;
    public ImageView statusIcon3;

    public RtolChatItemView(Context context) {
        super(context);

        View rootview = LayoutInflater.from(context).inflate(R.layout.cardview_meetup_chat_item_rtol, this);

        this.rootView = (RelativeLayout) rootview.findViewById(R.id.root_view);
        messageLayout = (RelativeLayout) rootview.findViewById(R.id.messageLayout);

        messageLayout1 = rootview.findViewById(R.id.measage_layout1);
        messageText1 = rootview.findViewById(R.id.message1);
        TextView timestampView1 = rootview.findViewById(R.id.timestamp1);
        statusIcon1 = rootview.findViewById(R.id.imageview_message_status1);

        messageLayout2 = rootview.findViewById(R.id.measage_layout2);
        messageText2 = rootview.findViewById(R.id.message2);
        TextView timestampView2 = rootview.findViewById(R.id.timestamp2);
        statusIcon2 = rootview.findViewById(R.id.imageview_message_status2);

        messageLayout3 = rootview.findViewById(R.id.measage_layout3);
        messageText3 = rootview.findViewById(R.id.message3);
        TextView timestampView3 = rootview.findViewById(R.id.timestamp3);
        statusIcon3 = rootview.findViewById(R.id.imageview_message_status3);

        dayTimeStampView = rootview.findViewById(R.id.day_timeStamp);
        topTimeStampLayout = rootview.findViewById(R.id.top_time_stamp);
        messageTimestampView = rootview.findViewById(R.id.message_timestamp);
        // The status icons start hidden, and no method in this class makes them visible again.
        statusIcon1.setVisibility(View.GONE);
        statusIcon2.setVisibility(View.GONE);
        statusIcon3.setVisibility(View.GONE);
    }

    /**
     * Only the right padding changes, to 16 dp converted to pixels; left, top and bottom keep
     * their current values.
     */
    public final void applyRightPadding(TextView textView) {
        int padding = AppUtils.dpToPxInt(getContext(), 16);
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), padding, textView.getPaddingBottom());
    }

    /**
     * messageStatus is the neighbouring message. Top margins: a system neighbour gets 12 dp, the
     * same sender as this.message gets 0, and any other case, including a null neighbour, gets 8
     * dp. The right margin is 10 dp and the left margin 120 raw pixels in every case.
     */
    public final void bindBubbleMargins(MessageStatus messageStatus, ImageView imageView, LinearLayout.LayoutParams messageLayoutParams, LinearLayout.LayoutParams messageStatusParams) {
        imageView.setBackgroundResource(R.drawable.meetup_right_chat_first_bubble_grey_3x);
        MessageStatus message2;

        if (messageStatus != null && messageStatus.isSystemMessage) {
            int margin = AppUtils.dpToPxInt(getContext(), 10);
            int marginTop = AppUtils.dpToPx(getResources(), 12);
            messageLayoutParams.setMargins(120, marginTop, margin, 0);
        } else {
            message2 = this.message;
            // The null check comes first, so with no neighbour this.message is never dereferenced
            // and may be null.
            if (messageStatus != null && message2.getUserId().equals(messageStatus.getUserId())) {
                int margin = AppUtils.dpToPxInt(getContext(), 10);
                messageLayoutParams.setMargins(120, 0, margin, 0);
            } else {
                int margin = AppUtils.dpToPxInt(getContext(), 10);
                int marginTop = AppUtils.dpToPx(getResources(), 8);
                messageLayoutParams.setMargins(120, marginTop, margin, 0);
            }
        }

        int marginTop = AppUtils.dpToPxInt(getContext(), 4);
        int marginRight = AppUtils.dpToPxInt(getContext(), 14);

        // Places the status icons 4 dp from the top and 14 dp from the right.
        messageStatusParams.setMargins(0, marginTop, marginRight, 0);
        // One LayoutParams object is shared by all three icons, so a later change to
        // messageStatusParams affects every one of them.
        this.statusIcon1.setLayoutParams(messageStatusParams);
        this.statusIcon2.setLayoutParams(messageStatusParams);
        this.statusIcon3.setLayoutParams(messageStatusParams);
        // These padding values are raw pixels, so the 8 is not scaled by density.
        messageTimestampView.setPadding(0, 0, 8, 0);
    }

    public void setRedirectionListener(ChatItemLeftCardView.RedirectionListener listener) {
    }
}
