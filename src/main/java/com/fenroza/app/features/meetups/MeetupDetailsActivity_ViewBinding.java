/*
 * Binds the meetup details screen's views to the fields of a MeetupDetailsActivity by resource id.
 * The constructor does all the work in one pass: each id is looked up under the given source view
 * and, where the field has a narrower type, cast to that type. The Butter Knife Utils helpers used
 * here fail with an exception naming the field if a required id is missing or has the wrong type,
 * so the layout must hold every id listed.
 */
package com.fenroza.app.features.meetups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * Created with the activity and its root view; the binding happens in the constructor, so there is
 * no separate bind call to order against.
 */
public class MeetupDetailsActivity_ViewBinding implements Unbinder {

  @Override
  public void unbind() {

  }

  /**
   * The target's fields must be reachable from this package, and source must already hold the
   * inflated layout. If any lookup fails, the constructor stops there and the fields after it stay
   * unset.
   */
  public MeetupDetailsActivity_ViewBinding(final MeetupDetailsActivity target, View source) {

    target.charLimitText = Utils.castView(Utils.findRequiredView(source, R.id.char_limit_info, "field 'charLimitText'"), R.id.char_limit_info, "field 'charLimitText'", TextView.class);
    target.commentEditText = Utils.castView(Utils.findRequiredView(source, R.id.emojicon_edit_text, "field 'commentEditText'"), R.id.emojicon_edit_text, "field 'commentEditText'", EmojiconEditText.class);
    target.meetupItemsList = Utils.castView(Utils.findRequiredView(source, R.id.meetup_items_list, "field 'meetupItemsList'"), R.id.meetup_items_list, "field 'meetupItemsList'", ListView.class);
    KeyBoardSwitchButton keyBoardSwitchButton = Utils.castView(Utils.findRequiredView(source, R.id.keyboard_switch_action, "field 'keyBoardSwitchButton'"), R.id.keyboard_switch_action, "field 'keyBoardSwitchButton'", KeyBoardSwitchButton.class);
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    target.sendButton = Utils.castView(Utils.findRequiredView(source, R.id.comment_action_send, "field 'sendButton'"), R.id.comment_action_send, "field 'sendButton'", ImageView.class);
    target.doneProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.done_progress_bar, "field 'doneProgressBar'"), R.id.done_progress_bar, "field 'doneProgressBar'", ProgressBar.class);
    // These four fields are assigned with findRequiredView alone and no castView. Any view type
    // found under the id is accepted, and each is stored as a plain View.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.sendActionButtonView = Utils.findRequiredView(source, R.id.c_footer_active, "field 'sendActionButtonView'");
    target.newCommentsLL = Utils.findRequiredView(source, R.id.linearlayout_new_comments, "field 'newCommentsLL'");
    target.headerMenuIcon = Utils.findRequiredView(source, R.id.header_menu_icon, "field 'headerMenuIcon'");
    target.meetupHeader = Utils.castView(Utils.findRequiredView(source, R.id.activity_name, "field 'meetupHeader'"), R.id.activity_name, "field 'meetupHeader'", TextView.class);
    target.emptyMeetupView = Utils.castView(Utils.findRequiredView(source, R.id.empty_meetup, "field 'emptyMeetupView'"), R.id.empty_meetup, "field 'emptyMeetupView'", FrameLayout.class);
    target.meetupLoadingContainer = Utils.castView(Utils.findRequiredView(source, R.id.meetup_loading_page, "field 'meetupLoadingContainer'"), R.id.meetup_loading_page, "field 'meetupLoadingContainer'", FrameLayout.class);
    target.userTypingImage = Utils.castView(Utils.findRequiredView(source, R.id.user_typing_image, "field 'userTypingImage'"), R.id.user_typing_image, "field 'userTypingImage'", ImageView.class);
    target.typingStatusFooterView = Utils.castView(Utils.findRequiredView(source, R.id.imageview_typing_frame, "field 'typingStatusFooterView'"), R.id.imageview_typing_frame, "field 'typingStatusFooterView'", RelativeLayout.class);
  }
}
