/*
 * Connects each @BindView field of AnnouncementPostCardView to the matching child of the card
 * layout. ButterKnife.bind(this, itemView) in the holder's constructor finds this class by its
 * name and runs its constructor with the holder as target and the item view as source. Every
 * lookup goes through Utils.findRequiredView, so a layout that lacks any of these ids fails at
 * bind time instead of leaving a null field behind.
 */
package com.fenroza.app.features.announcements;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

public class AnnouncementPostCardView_ViewBinding implements Unbinder {
    /**
     * The string passed with each id names the target field and appears in the error message if
     * that view is missing or has the wrong type.
     */
    public AnnouncementPostCardView_ViewBinding(AnnouncementPostCardView target, View source) {
        // Fields declared as plain View are assigned directly, with no type check.
        target.llAnnouncementPostCardLayout = Utils.findRequiredView(source, R.id.linearlayout_announcement_post_card_layout, "field 'llAnnouncementPostCardLayout'");
        // Typed fields go through Utils.castView, which checks the found view against the given
        // class and fails with a message naming the field if it does not match.
        target.textviewPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_post_title, "field 'textviewPostTitle'"), R.id.textview_post_title, "field 'textviewPostTitle'", TextView.class);
        target.textviewPostText = Utils.castView(Utils.findRequiredView(source, R.id.textview_feed_post_text, "field 'textviewPostText'"), R.id.textview_feed_post_text, "field 'textviewPostText'", TextView.class);
        target.llPostImageContainer = Utils.findRequiredView(source, R.id.ll_post_image_container, "field 'llPostImageContainer'");
        target.framelayoutPostImageContainer = Utils.findRequiredView(source, R.id.framelayout_post_image_container, "field 'framelayoutPostImageContainer'");
        // The custom ProportionalLayout is checked the same way, so the layout must use that class
        // for this id.
        target.proportionLayoutPostImageContainer = Utils.castView(Utils.findRequiredView(source, R.id.proportion_layout_post_image_container, "field 'proportionLayoutPostImageContainer'"), R.id.proportion_layout_post_image_container, "field 'proportionLayoutPostImageContainer'", ProportionalLayout.class);
        target.imageviewPostImage = Utils.castView(Utils.findRequiredView(source, R.id.imageview_post_image, "field 'imageviewPostImage'"), R.id.imageview_post_image, "field 'imageviewPostImage'", ImageView.class);
        target.llNoPreviewImageLayout = Utils.findRequiredView(source, R.id.ll_no_preview_image_layout, "field 'llNoPreviewImageLayout'");
        target.textviewLinkSourceWithOutImage = Utils.castView(Utils.findRequiredView(source, R.id.textview_link_source_without_image, "field 'textviewLinkSourceWithOutImage'"), R.id.textview_link_source_without_image, "field 'textviewLinkSourceWithOutImage'", TextView.class);
        target.llSourceLink = Utils.findRequiredView(source, R.id.ll_source_link, "field 'llSourceLink'");
        target.imageviewSourceLogo = Utils.castView(Utils.findRequiredView(source, R.id.imageview_source_logo, "field 'imageviewSourceLogo'"), R.id.imageview_source_logo, "field 'imageviewSourceLogo'", ImageView.class);
        target.textviewLinkSourceWithImage = Utils.castView(Utils.findRequiredView(source, R.id.textview_link_source_with_image, "field 'textviewLinkSourceWithImage'"), R.id.textview_link_source_with_image, "field 'textviewLinkSourceWithImage'", TextView.class);
        target.imageviewPostPlayIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_post_play_icon, "field 'imageviewPostPlayIcon'"), R.id.imageview_post_play_icon, "field 'imageviewPostPlayIcon'", ImageView.class);
        target.proportionLayoutPostVideoContainer = Utils.castView(Utils.findRequiredView(source, R.id.proportion_layout_post_video_container, "field 'proportionLayoutPostVideoContainer'"), R.id.proportion_layout_post_video_container, "field 'proportionLayoutPostVideoContainer'", ProportionalLayout.class);
        // This PlayerView is what the holder returns from getPlayerView for the Toro container to
        // render into.
        target.videoPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.exo_video_player_view, "field 'videoPlayerView'"), R.id.exo_video_player_view, "field 'videoPlayerView'", PlayerView.class);
        target.llLike = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike'");
        target.imageviewLike = Utils.castView(Utils.findRequiredView(source, R.id.imageview_like, "field 'imageviewLike'"), R.id.imageview_like, "field 'imageviewLike'", ImageView.class);
        target.textviewLike = Utils.castView(Utils.findRequiredView(source, R.id.textview_like, "field 'textviewLike'"), R.id.textview_like, "field 'textviewLike'", TextView.class);
        target.textviewLikeCount = Utils.castView(Utils.findRequiredView(source, R.id.textview_like_count, "field 'textviewLikeCount'"), R.id.textview_like_count, "field 'textviewLikeCount'", TextView.class);
        target.llComment = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
        target.imageviewComment = Utils.castView(Utils.findRequiredView(source, R.id.imageview_comment, "field 'imageviewComment'"), R.id.imageview_comment, "field 'imageviewComment'", ImageView.class);
        target.textviewComment = Utils.castView(Utils.findRequiredView(source, R.id.textview_comment, "field 'textviewComment'"), R.id.textview_comment, "field 'textviewComment'", TextView.class);
        target.textviewCommentCount = Utils.castView(Utils.findRequiredView(source, R.id.textview_comment_count, "field 'textviewCommentCount'"), R.id.textview_comment_count, "field 'textviewCommentCount'", TextView.class);
        target.textviewPostTime = Utils.castView(Utils.findRequiredView(source, R.id.textview_post_time, "field 'textviewPostTime'"), R.id.textview_post_time, "field 'textviewPostTime'", TextView.class);
        // The three-dot icon is bound here, but the holder's popupMenu field is not set by this
        // binding.
        target.imageViewThreeDot = Utils.castView(Utils.findRequiredView(source, R.id.three_dot_menu, "field 'imageViewThreeDot'"), R.id.three_dot_menu, "field 'imageViewThreeDot'", ImageView.class);
        target.ctaBg = Utils.castView(Utils.findRequiredView(source, R.id.cta_bg, "field 'ctaBg'"), R.id.cta_bg, "field 'ctaBg'", FrameLayout.class);
        target.ctaText = Utils.castView(Utils.findRequiredView(source, R.id.cta_text, "field 'ctaText'"), R.id.cta_text, "field 'ctaText'", TextView.class);
        target.pinnedPostLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_pinned_post, "field 'pinnedPostLayout'"), R.id.linearlayout_pinned_post, "field 'pinnedPostLayout'", LinearLayout.class);
    }

    /**
     * The body is empty, so the holder's fields still point at their views after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
