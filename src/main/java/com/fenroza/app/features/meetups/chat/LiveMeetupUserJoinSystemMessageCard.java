/*
 * Shows a system card for a user-join event. It inflates its layout into itself, binds its image
 * and text through ButterKnife, and sends its own clicks to UserJoinMessageClickListener.
 * getUserNameColor maps the sender's id onto a fixed palette, so a given numeric id always gets
 * the same color.
 */
package com.fenroza.app.features.meetups.chat;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import meetup.chat.listeners.UserJoinMessageClickListener;
import app.model.MeetupChatMessage;

import com.fenroza.moschool.R;

public class LiveMeetupUserJoinSystemMessageCard extends FrameLayout {
    public static String[] userNameColors = {"#7c8c9c", "#b63ac2", "#94c42d", "#ff6c13", "#906f68", "#57a07d", "#0a92df", "#c48e5b", "#f19f46", "#f55a86", "#af63e4",
            "#dd6b47", "#2ac0a6", "#aa5940", "#b7ad15", "#6f544c", "#4b82b7", "#35a5a4", "#e3403f", "#1fac40", "#852a1f", "#15abcb"};
    @BindView(R.id.user_image)
    public ImageView userImage;
    @BindView(R.id.system_message)
    public TextView systemMessage;
    public MeetupChatMessage message;

    public LiveMeetupUserJoinSystemMessageCard(Context context) {
        super(context);
        FrameLayout.inflate(getContext(), R.layout.meetup_system_user_join_message_card, this);
        ButterKnife.bind(this, this);
        this.setOnClickListener(new UserJoinMessageClickListener(this));

    }


    public String getUserNameColor() {
        String[] colors = userNameColors;
        try {
            // The id is parsed as a long and cut to its low 32 bits, so 4294967341 becomes 45; 45
            // % 22 is 1, which picks the second color.
            long value = Long.parseLong(message.getFromUserId());
            int userId = Long.valueOf(value).intValue();
            int index = userId % colors.length;
            return colors[index];
        } catch (Exception e) {
            return colors[0];
        }
    }
}
