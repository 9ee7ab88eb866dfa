/*
 * Fills each view field of PollDetailsCardView with the child found by its resource id in a source
 * view, and checks its type where the field is narrower than View. unbind reverses this by nulling
 * every field and may run only once. The card itself does not use this class: its constructor
 * calls ButterKnife.bind(this, this), which uses the card as both target and source.
 */
package com.fenroza.app.features.polls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class PollDetailsCardView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private PollDetailsCardView target;


    /**
     * Each lookup carries a description of the field for the error raised when the id is missing.
     * castView then checks the view against the field's type; pollsBgGradient and
     * previousCommentsLink are plain View fields, so they need no cast.
     */
    public PollDetailsCardView_ViewBinding(PollDetailsCardView target, View source) {
        this.target = target;
        target.pollsBgImage = Utils.castView(
                Utils.findRequiredView(source, R.id.polls_bg_image, "field 'pollsBgImage'"), R.id.polls_bg_image, "field 'pollsBgImage'", ImageView.class);
        target.pollsBgGradient = Utils.findRequiredView(source, R.id.polls_bg_image_gradient, "field 'pollsBgGradient'");
        target.pollQuestion = Utils.castView(
                Utils.findRequiredView(source, R.id.poll_title, "field 'pollQuestion'"), R.id.poll_title, "field 'pollQuestion'", TextView.class);
        target.pollsRecycler = Utils.castView(
                Utils.findRequiredView(source, R.id.options_recycler, "field 'pollsRecycler'"), R.id.options_recycler, "field 'pollsRecycler'", RecyclerView.class);
        target.expiresTv = Utils.castView(
                Utils.findRequiredView(source, R.id.expires_text, "field 'expiresTv'"), R.id.expires_text, "field 'expiresTv'", TextView.class);
        target.voteCount = Utils.castView(
                Utils.findRequiredView(source, R.id.poll_count, "field 'voteCount'"), R.id.poll_count, "field 'voteCount'", TextView.class);
        target.voteText = Utils.castView(
                Utils.findRequiredView(source, R.id.votes_text, "field 'voteText'"), R.id.votes_text, "field 'voteText'", TextView.class);
        target.commentCount = Utils.castView(
                Utils.findRequiredView(source, R.id.comment_count, "field 'commentCount'"), R.id.comment_count, "field 'commentCount'", TextView.class);
        target.previousCommentsLink = Utils.findRequiredView(source, R.id.show_previous_comments, "field 'previousCommentsLink'");
        target.postDetailNumCommentsTV = Utils.castView(
                Utils.findRequiredView(source, R.id.activity_post_detail_num_comments, "field 'postDetailNumCommentsTV'"), R.id.activity_post_detail_num_comments, "field 'postDetailNumCommentsTV'", TextView.class);
        target.overlappingQueueLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.group_chat_members, "field 'overlappingQueueLayout'"), R.id.group_chat_members, "field 'overlappingQueueLayout'", OverlappingQueueLayout.class);
        target.creatorProfilePic = Utils.castView(
                Utils.findRequiredView(source, R.id.circular_imageview_creator_profile_pic, "field 'creatorProfilePic'"), R.id.circular_imageview_creator_profile_pic, "field 'creatorProfilePic'", CircularImageView.class);
        target.creatorName = Utils.castView(
                Utils.findRequiredView(source, R.id.textview_creator_name, "field 'creatorName'"), R.id.textview_creator_name, "field 'creatorName'", TextView.class);
        target.creatorInfoContainer = Utils.castView(
                Utils.findRequiredView(source, R.id.linearlayout_creator_info_container, "field 'creatorInfoContainer'"), R.id.linearlayout_creator_info_container, "field 'creatorInfoContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PollDetailsCardView target = this.target;
        // A second call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, all the card's bound fields are null, so card methods that touch views can
        // no longer run on it.
        target.pollsBgImage = null;
        target.pollsBgGradient = null;
        target.pollQuestion = null;
        target.pollsRecycler = null;
        target.expiresTv = null;
        target.voteCount = null;
        target.voteText = null;
        target.commentCount = null;
        target.previousCommentsLink = null;
        target.postDetailNumCommentsTV = null;
        target.overlappingQueueLayout = null;
        target.creatorProfilePic = null;
        target.creatorName = null;
        target.creatorInfoContainer = null;
    }
}
