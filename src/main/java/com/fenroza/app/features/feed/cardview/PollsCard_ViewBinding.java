/*
 * Fills PollsCard's fifteen bound fields from its inflated layout by id, checking each view's
 * class as it goes. ButterKnife.bind() in the PollsCard constructor reaches this class by its
 * name. The constructor uses pollsRecycler, threeDotMenu and others right after that call, so all
 * of them must be set here first.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class PollsCard_ViewBinding implements Unbinder {
  /**
   * A missing id makes findRequiredView throw IllegalStateException naming the field, and a view
   * of another class makes castView throw. Fields above the failing line stay set and the rest
   * stay null.
   */
  public PollsCard_ViewBinding(PollsCard target, View source) {
    // root_view must be a CardView; onClick() also uses this id to open poll details.
    target.pollsCard = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'pollsCard'"), R.id.root_view, "field 'pollsCard'", CardView.class);
    target.pollsBgImage = Utils.castView(Utils.findRequiredView(source, R.id.polls_bg_image, "field 'pollsBgImage'"), R.id.polls_bg_image, "field 'pollsBgImage'", ImageView.class);
    target.threeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.three_dot_menu, "field 'threeDotMenu'"), R.id.three_dot_menu, "field 'threeDotMenu'", ImageView.class);
    // Stored uncast as a View, so any widget type works; bindPoll() only changes its visibility.
    target.pollsBgGradient = Utils.findRequiredView(source, R.id.polls_bg_image_gradient, "field 'pollsBgGradient'");
    target.pollQuestion = Utils.castView(Utils.findRequiredView(source, R.id.poll_title, "field 'pollQuestion'"), R.id.poll_title, "field 'pollQuestion'", TextView.class);
    // Must be a RecyclerView, because the card attaches the option adapter and a layout manager to
    // it.
    target.pollsRecycler = Utils.castView(Utils.findRequiredView(source, R.id.options_recycler, "field 'pollsRecycler'"), R.id.options_recycler, "field 'pollsRecycler'", RecyclerView.class);
    target.expiresTv = Utils.castView(Utils.findRequiredView(source, R.id.expires_text, "field 'expiresTv'"), R.id.expires_text, "field 'expiresTv'", TextView.class);
    target.voteCount = Utils.castView(Utils.findRequiredView(source, R.id.poll_count, "field 'voteCount'"), R.id.poll_count, "field 'voteCount'", TextView.class);
    target.voteText = Utils.castView(Utils.findRequiredView(source, R.id.votes_text, "field 'voteText'"), R.id.votes_text, "field 'voteText'", TextView.class);
    target.commentCount = Utils.castView(Utils.findRequiredView(source, R.id.comment_count, "field 'commentCount'"), R.id.comment_count, "field 'commentCount'", TextView.class);
    target.overlappingQueueLayout = Utils.castView(Utils.findRequiredView(source, R.id.group_chat_members, "field 'overlappingQueueLayout'"), R.id.group_chat_members, "field 'overlappingQueueLayout'", OverlappingQueueLayout.class);
    target.creatorProfilePic = Utils.castView(Utils.findRequiredView(source, R.id.circular_imageview_creator_profile_pic, "field 'creatorProfilePic'"), R.id.circular_imageview_creator_profile_pic, "field 'creatorProfilePic'", CircularImageView.class);
    target.creatorName = Utils.castView(Utils.findRequiredView(source, R.id.textview_creator_name, "field 'creatorName'"), R.id.textview_creator_name, "field 'creatorName'", TextView.class);
    // bindPoll() later casts this container's layout params to MarginLayoutParams, so its parent
    // in the layout must supply margin-capable params.
    target.creatorInfoContainer = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_creator_info_container, "field 'creatorInfoContainer'"), R.id.linearlayout_creator_info_container, "field 'creatorInfoContainer'", LinearLayout.class);
    target.moderatePollRootView = Utils.castView(Utils.findRequiredView(source, R.id.ll_container, "field 'moderatePollRootView'"), R.id.ll_container, "field 'moderatePollRootView'", LinearLayout.class);
  }

  /**
   * Clears nothing; the fields keep their views after unbind().
   */
  @Override
  public void unbind() {
  }
}
