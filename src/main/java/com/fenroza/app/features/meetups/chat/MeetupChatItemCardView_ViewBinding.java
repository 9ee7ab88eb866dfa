/*
 * Looks up six views in a row's layout by id and assigns them to the matching fields of
 * MeetupChatItemCardView.
 */
package com.fenroza.app.features.meetups.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class MeetupChatItemCardView_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws when an id is absent from source, and castView throws when the found
     * view has the wrong type. The three EmojiconTextView fields are not assigned here.
     */
    public MeetupChatItemCardView_ViewBinding(MeetupChatItemCardView target, View source) {
        target.imageviewChatActionLike = Utils.castView(Utils.findRequiredView(source, R.id.imageview_chat_action_like, "field 'imageviewChatActionLike'"), R.id.imageview_chat_action_like, "field 'imageviewChatActionLike'", ImageView.class);
        target.imageviewChatActionReply = Utils.castView(Utils.findRequiredView(source, R.id.imageview_chat_action_reply, "field 'imageviewChatActionReply'"), R.id.imageview_chat_action_reply, "field 'imageviewChatActionReply'", ImageView.class);
        target.textviewLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.textview_like_count, "field 'textviewLikeCount'"), R.id.textview_like_count, "field 'textviewLikeCount'", TextView.class);
        target.linearLayoutLikeAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_like_action, "field 'linearLayoutLikeAction'"), R.id.linearlayout_like_action, "field 'linearLayoutLikeAction'", LinearLayout.class);
        target.linearLayoutChatAction = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_chat_action, "field 'linearLayoutChatAction'"), R.id.linearlayout_chat_action, "field 'linearLayoutChatAction'", LinearLayout.class);
        target.linearLayoutRecentMessageBar = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_recent_message_bar, "field 'linearLayoutRecentMessageBar'"), R.id.linearlayout_recent_message_bar, "field 'linearLayoutRecentMessageBar'", LinearLayout.class);
    }

    /**
     * Clears nothing, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
