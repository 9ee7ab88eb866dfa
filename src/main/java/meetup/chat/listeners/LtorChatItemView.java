/*
 * Builds the row for a message from another user in the meetup chat and styles it against the
 * neighbouring message. The constructor inflates the layout, caches child views, and wires the
 * username and avatar to open the sender's profile through listeners that read message at click
 * time. The caller must set message before bindMessage. bindMessage then picks the bubble's top
 * spacing from who sent the neighbouring message and how far apart the two are, loads the avatar
 * and colours the name from the user id.
 */
package meetup.chat.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import app.model.MessageStatus;
import app.util.AppUtils;

public class LtorChatItemView extends RelativeLayout {
    // User name colours, picked by user id.
    public static String[] colors = {
            "#7c8c9c", "#b63ac2", "#94c42d", "#ff6c13", "#906f68", "#57a07d", "#0a92df", "#c48e5b",
            "#f19f46", "#f55a86", "#af63e4", "#dd6b47", "#2ac0a6", "#aa5940", "#b7ad15", "#6f544c",
            "#4b82b7", "#35a5a4", "#e3403f", "#1fac40", "#852a1f", "#15abcb"
    };
    public TextView dayTimeStampView;
    public View secondaryLayout;
    /**
     * The current row's message. Both click listeners and bindMessage read it, and bindMessage
     * dereferences it without a null check.
     */
    public MessageStatus message;
    public RelativeLayout messageLayout;
    public EmojiconTextView messageText;
    public RelativeLayout rootView;
    public CircularImageView avatarView;
    public RelativeLayout topTimeStampLayout;
    public TextView messageTimestampView;
    public TextView usernameView;
    public ImageView moderatorBadge;

    public LtorChatItemView(Context context) {
        super(context);
        // Inflating with this as parent attaches the layout inside this view, so the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_meetup_chat_item_ltor, this);
        this.rootView = view.findViewById(R.id.root_view);

        avatarView = view.findViewById(R.id.profile_picture);
        avatarView.setBorderWidth(0);

        secondaryLayout = view.findViewById(R.id.measage_layout2);
        usernameView = view.findViewById(R.id.txt_user_name2);
        usernameView.setTypeface(usernameView.getTypeface(), Typeface.BOLD);

        messageText = view.findViewById(R.id.message2);
        messageLayout = view.findViewById(R.id.messageLayout);
        dayTimeStampView = view.findViewById(R.id.day_timeStamp);
        topTimeStampLayout = view.findViewById(R.id.top_time_stamp);
        messageTimestampView = view.findViewById(R.id.message_timestamp);
        usernameView.setOnClickListener(new LtorUsernameClickListener(this));
        avatarView.setOnClickListener(new LtorAvatarClickListener(this));
        moderatorBadge = view.findViewById(R.id.iv_moderator_badge);
    }

    /**
     * message is the neighbouring row's message and is compared against this.message; the
     * ImageView parameter named messageLayout shadows the field, so the background goes onto the
     * passed view. Top margins in dp: a null neighbour gets 8; a non-system neighbour from the
     * same user under the time limit gets 2; one from another user gets 8; a system message, or
     * the same user at or above 900000 ms, gets 12. The left margin is always 0 and the right
     * margin 120 raw pixels.
     */
    public final void bindMessage(MessageStatus message, ImageView messageLayout, LinearLayout.LayoutParams messageLayoutParams) {
        messageLayout.setBackgroundResource(R.drawable.rounded_corner_8dp_bg_white);

        if (message != null) {
            MessageStatus messageItem = this.message;

            long diff = AppUtils.diffDates(messageItem.getTimestampStr(), message.getTimestampStr());
            // 15 minutes
            boolean flag = diff >= 900000;

            // Example: the same user with a diff of 300000 leaves flag false and takes the 2 dp
            // margin. The same user with a diff of 1200000 sets flag and falls through to 12 dp.
            if (!message.isSystemMessage && (!messageItem.getUserId().equals(message.getUserId()) || !flag)) {
                if (messageItem.getUserId().equals(message.getUserId())) {
                    int margin = AppUtils.dpToPx(getResources(), 2);
                    messageLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), margin, 120, 0);
                } else {
                    int margin = AppUtils.dpToPx(getResources(), 8);
                    messageLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), margin, 120, 0);
                }
            } else {
                int margin = AppUtils.dpToPx(getResources(), 12);
                messageLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), margin, 120, 0);
            }
        } else {
            int margin = AppUtils.dpToPx(getResources(), 8);
            messageLayoutParams.setMargins(AppUtils.dpToPxInt(getContext(), 0), margin, 120, 0);
        }

        MessageStatus message2 = this.message;
        // getUser() must be non-null here; profilePicture is passed to the image loader as it is.
        String profilePicture = message2.getUser().profilePicture;
        AppUtils.loadImageSimple(avatarView, profilePicture);

        String[] colors = LtorChatItemView.colors;
        try {
            long userId = Long.parseLong(message2.getUserId());
            // The index is the id, narrowed to int, modulo 22; for id 45, 45 % 22 = 1, which picks
            // the second colour. A negative remainder throws ArrayIndexOutOfBoundsException and a
            // non-numeric id throws NumberFormatException; both land in the catch and use the
            // first colour.
            int index = Long.valueOf(userId).intValue() % colors.length;
            this.usernameView.setTextColor(Color.parseColor(colors[index]));
        } catch (Exception e) {
            this.usernameView.setTextColor(Color.parseColor(colors[0]));
        }

        this.avatarView.setVisibility(View.VISIBLE);
        // This uses the messageLayout field, not the parameter. The params object is changed in
        // place to an 8 dp top margin without calling setLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.messageLayout.getLayoutParams();
        params.topMargin = AppUtils.dpToPx(this.getResources(), 8);
        // setPadding takes raw pixels, so this 8 is not scaled by density like the dp margins
        // above.
        this.messageTimestampView.setPadding(8, 0, 0, 0);
    }
}
