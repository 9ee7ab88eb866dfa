/*
 * Connects LiveMeetupActivity to the views of a layout that is already inflated. The constructor
 * looks up each view by resource id inside source, checks it against the type of the matching
 * field and stores it in that field on target. Every lookup is required, so a layout that lacks
 * one of these ids, or uses another view class for one, makes construction throw instead of
 * leaving a null field. All fields are set in one pass in the constructor, so the target can use
 * them as soon as it returns, and unbind releases nothing.
 */
package com.fenroza.app.features.meetups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.ContextMenuTopBar;
import com.fenroza.app.custom.widgets.LinkPreview;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.features.meetups.chat.EntryQuestionView;
import com.fenroza.app.features.meetups.chat.LiveChatQuestionsBar;
import com.fenroza.moschool.R;

/**
 * Keeps no state of its own; every view it finds is written straight into a field of the target.
 */
public class LiveMeetupActivity_ViewBinding implements Unbinder {
  /**
   * source must already hold the full meetup chat layout. Butter Knife's findRequiredView throws
   * IllegalStateException naming the field when an id is absent, and castView throws the same kind
   * of exception when the found view is not of the requested class. A layout change therefore
   * fails here at bind time with the field's name, not later as a null or a bad cast.
   */
  public LiveMeetupActivity_ViewBinding(LiveMeetupActivity target, View source) {
    target.expiringTimeHeader = Utils.castView(Utils.findRequiredView(source, R.id.expiring_time_header, "field 'expiringTimeHeader'"), R.id.expiring_time_header, "field 'expiringTimeHeader'", FrameLayout.class);
    target.timerImageView = Utils.castView(Utils.findRequiredView(source, R.id.timer_animation, "field 'timerImageView'"), R.id.timer_animation, "field 'timerImageView'", LottieAnimationView.class);
    target.timerText = Utils.castView(Utils.findRequiredView(source, R.id.timer_text, "field 'timerText'"), R.id.timer_text, "field 'timerText'", TextView.class);
    target.timerCounter = Utils.castView(Utils.findRequiredView(source, R.id.timer_counter, "field 'timerCounter'"), R.id.timer_counter, "field 'timerCounter'", TextView.class);
    // The id and the field name differ here: the title text comes from chat_user_name. Renaming
    // that id in the layout means changing both id arguments on this line.
    target.meetupTitleText = Utils.castView(Utils.findRequiredView(source, R.id.chat_user_name, "field 'meetupTitleText'"), R.id.chat_user_name, "field 'meetupTitleText'", TextView.class);
    target.messagesListView = Utils.castView(Utils.findRequiredView(source, R.id.messageListView, "field 'messagesListView'"), R.id.messageListView, "field 'messagesListView'", ListView.class);
    target.keyBoardSwitchButton = Utils.castView(Utils.findRequiredView(source, R.id.keyboard_switch_action, "field 'keyBoardSwitchButton'"), R.id.keyboard_switch_action, "field 'keyBoardSwitchButton'", KeyBoardSwitchButton.class);
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    target.sendButton = Utils.castView(Utils.findRequiredView(source, R.id.sendBtn, "field 'sendButton'"), R.id.sendBtn, "field 'sendButton'", ImageView.class);
    target.imageUpload = Utils.castView(Utils.findRequiredView(source, R.id.image_upload_button, "field 'imageUpload'"), R.id.image_upload_button, "field 'imageUpload'", ImageView.class);
    target.uploadGif = Utils.castView(Utils.findRequiredView(source, R.id.gif_upload_button, "field 'uploadGif'"), R.id.gif_upload_button, "field 'uploadGif'", ImageView.class);
    // rootView must be a RelativeLayout in the layout. Changing the root to another container type
    // breaks this cast even though the id still matches.
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // Found without castView, so any view type carrying c_footer_active is accepted and only its
    // presence is checked.
    target.sendActionButtonView = Utils.findRequiredView(source, R.id.c_footer_active, "field 'sendActionButtonView'");
    // The forum photo is read from chat_user_picture, another place where the id does not follow
    // the field name.
    target.communityForumPhoto = Utils.castView(Utils.findRequiredView(source, R.id.chat_user_picture, "field 'communityForumPhoto'"), R.id.chat_user_picture, "field 'communityForumPhoto'", CircularImageView.class);
    target.backIcon = Utils.castView(Utils.findRequiredView(source, R.id.back_button, "field 'backIcon'"), R.id.back_button, "field 'backIcon'", ImageView.class);
    target.chatEditText = Utils.castView(Utils.findRequiredView(source, R.id.chat_edit_text, "field 'chatEditText'"), R.id.chat_edit_text, "field 'chatEditText'", MentionEditText.class);
    // Like sendActionButtonView, this is bound as a plain View with no type check.
    target.chatFooter = Utils.findRequiredView(source, R.id.chat_footer, "field 'chatFooter'");
    target.shadowImage = Utils.castView(Utils.findRequiredView(source, R.id.shadow_image, "field 'shadowImage'"), R.id.shadow_image, "field 'shadowImage'", ImageView.class);
    target.contextMenuTopBar = Utils.castView(Utils.findRequiredView(source, R.id.context_menu_top_bar, "field 'contextMenuTopBar'"), R.id.context_menu_top_bar, "field 'contextMenuTopBar'", ContextMenuTopBar.class);
    target.liveChatQuestionsBar = Utils.castView(Utils.findRequiredView(source, R.id.top_questions_bar, "field 'liveChatQuestionsBar'"), R.id.top_questions_bar, "field 'liveChatQuestionsBar'", LiveChatQuestionsBar.class);
    target.entryQuestionView = Utils.castView(Utils.findRequiredView(source, R.id.entry_question, "field 'entryQuestionView'"), R.id.entry_question, "field 'entryQuestionView'", EntryQuestionView.class);
    target.typingStatusFooterView = Utils.castView(Utils.findRequiredView(source, R.id.imageview_typing_frame, "field 'typingStatusFooterView'"), R.id.imageview_typing_frame, "field 'typingStatusFooterView'", RelativeLayout.class);
    target.userTypingImage = Utils.castView(Utils.findRequiredView(source, R.id.user_typing_image, "field 'userTypingImage'"), R.id.user_typing_image, "field 'userTypingImage'", ImageView.class);
    target.replyImage = Utils.castView(Utils.findRequiredView(source, R.id.reply_view_image, "field 'replyImage'"), R.id.reply_view_image, "field 'replyImage'", ImageView.class);
    target.groupChatMembersContainer = Utils.castView(Utils.findRequiredView(source, R.id.group_chat_members_container, "field 'groupChatMembersContainer'"), R.id.group_chat_members_container, "field 'groupChatMembersContainer'", LinearLayout.class);
    target.groupChatMembersCount = Utils.castView(Utils.findRequiredView(source, R.id.group_chat_user_count, "field 'groupChatMembersCount'"), R.id.group_chat_user_count, "field 'groupChatMembersCount'", TextView.class);
    // The layout must declare OverlappingQueueLayout, or a subclass of it, at group_chat_members
    // for the cast to pass.
    target.groupChatMembers = Utils.castView(Utils.findRequiredView(source, R.id.group_chat_members, "field 'groupChatMembers'"), R.id.group_chat_members, "field 'groupChatMembers'", OverlappingQueueLayout.class);
    target.addInviteMemberLayout = Utils.castView(Utils.findRequiredView(source, R.id.add_invite_group_layout, "field 'addInviteMemberLayout'"), R.id.add_invite_group_layout, "field 'addInviteMemberLayout'", RelativeLayout.class);
    target.copyInviteLinkButton = Utils.castView(Utils.findRequiredView(source, R.id.copy_button_layout, "field 'copyInviteLinkButton'"), R.id.copy_button_layout, "field 'copyInviteLinkButton'", RelativeLayout.class);
    target.addMemberButton = Utils.castView(Utils.findRequiredView(source, R.id.add_members_button, "field 'addMemberButton'"), R.id.add_members_button, "field 'addMemberButton'", RelativeLayout.class);
    target.addButtonText = Utils.castView(Utils.findRequiredView(source, R.id.add_button_text, "field 'addButtonText'"), R.id.add_button_text, "field 'addButtonText'", TextView.class);
    target.inviteLinkDescriptionText = Utils.castView(Utils.findRequiredView(source, R.id.invite_link_description, "field 'inviteLinkDescriptionText'"), R.id.invite_link_description, "field 'inviteLinkDescriptionText'", TextView.class);
    target.addMemberIcon = Utils.castView(Utils.findRequiredView(source, R.id.add_members_icon, "field 'addMemberIcon'"), R.id.add_members_icon, "field 'addMemberIcon'", ImageView.class);
    // viewLatestButton is bound as a ThemeFrameLayout, not a button class, so the layout entry at
    // view_latest_button has to be that container type.
    target.viewLatestButton = Utils.castView(Utils.findRequiredView(source, R.id.view_latest_button, "field 'viewLatestButton'"), R.id.view_latest_button, "field 'viewLatestButton'", ThemeFrameLayout.class);
    target.freezeText = Utils.castView(Utils.findRequiredView(source, R.id.freeze_text, "field 'freezeText'"), R.id.freeze_text, "field 'freezeText'", TextView.class);
    target.previewLayout = Utils.castView(Utils.findRequiredView(source, R.id.preview_layout, "field 'previewLayout'"), R.id.preview_layout, "field 'previewLayout'", LinkPreview.class);
  }

  /**
   * Empty: the target's fields keep their view references after unbind, and further calls change
   * nothing.
   */
  @Override
  public void unbind() {
  }
}
